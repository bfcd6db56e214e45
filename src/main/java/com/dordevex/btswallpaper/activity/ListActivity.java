package com.dordevex.btswallpaper.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dordevex.btswallpaper.R;

import lib.app.core.adapter.GridAdapter;
import lib.app.core.util.AppUtils;

/**
 * The Class ListActivity.
 *
 * @Class description List of images are displayed in Grid (colum size=2)
 */
@SuppressWarnings("deprecation")
public class ListActivity extends AppCompatActivity {

    /** The image grid. */
    public GridView imageGrid;

    /** The column width. */
    public int columnWidth;

    /** The Admob interestial ad view. */
    public InterstitialAd interstitialAd;

    /** The Admob AD view. */
    public AdView mAdView;

    /** The Admob Ad request. */
    public AdRequest adRequest;

    /**
     * Sets up the banner and interstitial ads, then a two-column grid of AppUtils.images.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);

        // onImageSelected uses interstitialAd, which exists only when this block runs without an
        // exception.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            try {
                // Find the ad view by the id you gave it in the layout.
                mAdView = findViewById(R.id.adView);
                adRequest = new AdRequest.Builder().build();
                if (AppUtils.canShowAds(this))
                    mAdView.setVisibility(View.VISIBLE);
                else
                    mAdView.setVisibility(View.GONE);
                mAdView.loadAd(adRequest);
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(this.getString(R.string.INTRESTITIAL_AD_PUB_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        imageGrid = findViewById(R.id.gvHDwallpaper);

        // 4dp converted to pixels, used for the grid padding and for the spacing between cells.
        float gridPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        // Two columns leave three gaps: left padding, the middle spacing and right padding. E.g. a
        // width of 1080px at density 3 gives 12px gaps, so (1080 - 36) / 2 = 522.
        columnWidth = (int) ((getScreenWidth() - (3 * gridPadding)) / 2);

        // Setting number of grid columns
        imageGrid.setNumColumns(2);
        imageGrid.setColumnWidth(columnWidth);
        // NO_STRETCH keeps the computed width, so cells match the size given to the adapter.
        imageGrid.setStretchMode(GridView.NO_STRETCH);
        // The padding and spacing must equal gridPadding, or the width formula above no longer
        // adds up.
        imageGrid.setPadding((int) gridPadding, (int) gridPadding, (int) gridPadding,
                (int) gridPadding);
        imageGrid.setHorizontalSpacing((int) gridPadding);
        imageGrid.setVerticalSpacing((int) gridPadding);

        GridAdapter gridAdapter = new GridAdapter(ListActivity.this, AppUtils.images, columnWidth);
        imageGrid.setAdapter(gridAdapter);

        // Add the image click event on image
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Grid position i indexes AppUtils.images, the same array the adapter was built
                // from.
                onImageSelected(i);
            }
        });

    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.a();
        }
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.b();
        }
        super.onPause();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.c();
        }
    }

    /**
     * On click of image from Grid. Rest of call will be done by {@link ImageAdListener}
     *
     * @param i
     *            the i
     */
    public void onImageSelected(int i) {
        // Without an interstitial (ads off, or their setup threw) the image opens as when an ad
        // fails to load.
        if (interstitialAd == null) {
            new ImageAdListener(i).onAdFailedToLoad(0);
            return;
        }
        // The full-screen view opens only from the listener callbacks. If none of them fires, the
        // tap has no visible effect.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new ImageAdListener(i));
    }

    /**
     * The Class ImageAdListener.
     */
    public class ImageAdListener extends AdListener {

        /** The image index. */
        public int imageIndex;

        /**
         * Instantiates a new image ad listener.
         *
         * @param imageIndex
         *            the image index
         */
        public ImageAdListener(int imageIndex) {
            super();
            this.imageIndex = imageIndex;
        }

        @Override
        public void d() {
            // show the interstitial once it is ready
            if (interstitialAd.a_5.b())
                interstitialAd.a_5.c();
        }

        @Override
        public void a() {
            Intent i = new Intent(ListActivity.this, FullScreenViewActivity.class);
            // Passes the drawable resource id under "selectedImage", the key
            // FullScreenViewActivity reads.
            i.putExtra("selectedImage", AppUtils.images[imageIndex]);
            startActivity(i);
        }

        /**
         * A failed ad still opens the image, so a tap is never lost to an ad error.
         */
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Even though Ad Failed, continue with the full screen image
            Intent i = new Intent(ListActivity.this, FullScreenViewActivity.class);
            i.putExtra("selectedImage", AppUtils.images[imageIndex]);
            startActivity(i);
        }
    }

    /**
     * Gets the screen width.
     *
     * @return the screen width
     */
    @SuppressWarnings("all")
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point point = new Point();
        try {
            // Old devices without Display.getSize throw NoSuchMethodError. They fall back to the
            // older getWidth and getHeight.
            display.getSize(point);
        } catch (NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point.x;
    }

}
