/*
 * Robolectric tests of the grid screen opened from the start screen: the column width derived from
 * the screen width, each cell's size and picture, the picture a tap opens with or without an
 * interstitial, and banners that hide when there is no active network.
 */
package com.dordevex.btswallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;

import lib.app.core.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void gridShowsEveryPictureInTwoColumnsOfComputedWidth() throws Exception {
        ListActivity list = Screens.list(Screens.start());
        // Four dp in pixels for this display; the assertion below expects that gap before, between
        // and after the two columns. For example, a 320 px screen with a 4 px gap gives (320 - 12)
        // / 2 = 154 per column, and the delta of 1 allows for rounding.
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, list.getResources().getDisplayMetrics());
        assertEquals(list.getScreenWidth(), 2 * list.columnWidth + 3 * gap, 1);
        assertEquals(2, list.imageGrid.getNumColumns());

        ListAdapter adapter = list.imageGrid.getAdapter();
        assertEquals(AppUtils.images.length, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convert view makes the adapter build a fresh cell for each
            // position.
            ImageView cell = (ImageView) adapter.getView(i, null, list.imageGrid);
            assertEquals(list.columnWidth, cell.getLayoutParams().width);
            assertEquals(list.columnWidth, cell.getLayoutParams().height);
            assertEquals(Screens.colour(AppUtils.images[i]), ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void tappingCellOpensItsPictureWithOrWithoutInterstitial() throws Exception {
        ListActivity list = Screens.list(Screens.start());
        assertEquals(AppUtils.images[2], Screens.fullScreen(list, 2).selectedImageId);

        list.interstitialAd = null; // as when ads are off or their setup threw
        assertEquals(AppUtils.images[1], Screens.fullScreen(list, 1).selectedImageId);
    }

    @Test
    public void bannersShowOnlyWithNetwork() throws Exception {
        StartActivity start = Screens.start();
        ListActivity list = Screens.list(start);
        assertEquals(View.VISIBLE, list.mAdView.getVisibility());
        assertEquals(View.VISIBLE, Screens.fullScreen(list, 0).mAdView.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network canShowAds returns false, so the screens are opened again
        // afterwards and their banners are expected to be gone.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start = Screens.start();
        list = Screens.list(start);
        for (AdView banner : new AdView[]{start.mAdView, list.mAdView, Screens.fullScreen(list, 0).mAdView}) {
            assertEquals(View.GONE, banner.getVisibility());
        }
    }
}
