/*
 * Robolectric tests of the full-screen picture screen, reached as a user would: launcher, start
 * screen with the permission granted, then a tap on grid cell i. They check that the shown bitmap
 * has the wallpaper's colour, that a temporary copy on disk lasts until back is pressed, that Set
 * gives the shown bitmap to WallpaperManager, and that Download writes a JPEG under
 * Pictures/Wallpapers or reports that it failed.
 */
package com.dordevex.btswallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.dordevex.btswallpaper.R;

import lib.app.core.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FullScreenViewActivityTest {

    private static FullScreenViewActivity open(int i) throws Exception {
        return Screens.fullScreen(Screens.list(Screens.start()), i);
    }

    private static Bitmap shown(FullScreenViewActivity full) {
        return ((BitmapDrawable) full.fullscreenImage.getDrawable()).getBitmap();
    }

    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers");
    }

    @Test
    public void showsPictureAndKeepsItsTemporaryCopyUntilBack() throws Exception {
        FullScreenViewActivity full = open(2);
        // Each wallpaper is one colour, so pixel (0, 0) stands for the whole picture.
        int colour = Screens.colour(AppUtils.images[2]);
        assertEquals(colour, shown(full).getPixel(0, 0));
        File copy = new File(full.savedImagePath);
        int copied = BitmapFactory.decodeFile(copy.getPath()).getPixel(0, 0);
        // Compares blue, green and red (shifts 0, 8, 16), each within 4, so a copy whose encoding
        // moves a channel slightly still passes; alpha at shift 24 is left out.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((colour >> shift) & 0xFF, (copied >> shift) & 0xFF, 4);
        }

        full.onBackPressed();
        assertFalse(copy.exists());
    }

    @Test
    public void setAsWallpaperGivesShownPictureToWallpaperManager() throws Exception {
        FullScreenViewActivity full = open(1);
        full.findViewById(R.id.llSetWallpaper).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(full)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(wallpaper.sameAs(shown(full)));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesJpegUnderPicturesAppName() throws Exception {
        FullScreenViewActivity full = open(3);
        full.findViewById(R.id.llDownloadWallpaper).performClick();
        File[] saved = folder().listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // A JPEG file starts with the bytes 0xFF 0xD8; the two are joined into one int to check
        // both at once.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        assertEquals("Wallpaper saved to \"Wallpapers\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        FullScreenViewActivity full = open(0);
        // A plain file at the folder's path keeps a directory from being made there, which makes
        // the download fail.
        folder().getParentFile().mkdirs();
        assertTrue(folder().createNewFile());
        full.findViewById(R.id.llDownloadWallpaper).performClick();
        assertEquals("Wallpaper could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
