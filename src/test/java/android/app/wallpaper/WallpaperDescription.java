/*
 * An empty copy of an SDK 36 class that Robolectric's WallpaperManager shadow names; without it
 * WallpaperManager can't load on SDK 35.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
