package lib.app.core.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.dordevex.btswallpaper.R;

import java.io.IOException;

/**
 * Sets a picture as the device's wallpaper.
 */
public class WallpaperUtils {

    /** The context, for strings and toasts. */
    public Context context;

    /** The log tag. */
    public String tag = "WallpaperUtils";

    public WallpaperUtils(Context context) {
        this.context = context;
    }

    /**
     * Gives the bitmap to the system's wallpaper manager and tells the user.
     *
     * @param bitmap the bitmap
     */
    public void setAsWallpaper(Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            Toast.makeText(context, context.getString(R.string.toast_wallpaper_set), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e(tag, "Wallpaper not set", e);
            Toast.makeText(context, context.getString(R.string.toast_wallpaper_set_failed), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
