package com.dordevex.btswallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.dordevex.btswallpaper.Launch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the screens as the app does: from the launcher, through Start and a tap on the grid. */
final class Screens {

    static StartActivity start() throws ClassNotFoundException {
        return (StartActivity) Launch.start();
    }

    /** Start, with the permission granted. */
    static ListActivity list(StartActivity start) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start.startText.performClick();
        return next(start, ListActivity.class);
    }

    /** A tap on cell i. */
    static FullScreenViewActivity fullScreen(ListActivity list, int i) {
        list.imageGrid.performItemClick(null, i, i);
        return next(list, FullScreenViewActivity.class);
    }

    /** Runs what was posted, then opens the screen that from started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The colour of a wallpaper, each one of a single colour. */
    static int colour(int picture) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), picture).getPixel(0, 0);
    }
}
