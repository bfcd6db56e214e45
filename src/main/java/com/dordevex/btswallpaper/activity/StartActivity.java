/*
 * Shows a start screen with three tappable texts: start, rate and share. Start asks for the app's
 * permissions through the base class, and a grant for REQUEST_APP_PERMISSIONS calls
 * showInterstitial. showInterstitial loads an interstitial whose listener opens ListActivity from
 * its a() callback or when loading fails. Ad objects are built only when the isAdVisible resource
 * is true; otherwise interstitialAd stays null and the list opens directly. The banner's calls in
 * onPause, onResume and onDestroy run only when it exists.
 */
package com.dordevex.btswallpaper.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.b.b.a.f.a.x32;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dordevex.btswallpaper.R;

import lib.app.core.base.BaseActivity;
import lib.app.core.util.AppUtils;

public class StartActivity extends BaseActivity {

    public TextView startText;
    public TextView rateText;
    public TextView shareText;
    /**
     * The Admob interestial ad view.
     */
    public InterstitialAd interstitialAd;

    /**
     * The Admob AD view.
     */
    public AdView mAdView;

    /**
     * The Admob Ad request.
     */
    public AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Any exception inside this block is only printed, and every field assigned after the
        // failing step stays null, which the null checks in showInterstitial and the lifecycle
        // methods rely on.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            try {

                // Initialize the Mobile Ads SDK
                OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                };
                x32.a().a(this, null, initListener);
                // Find the ad view by the id you gave it in the layout.
                mAdView = findViewById(R.id.adView);

                adRequest = new AdRequest.Builder().build();
                // canShowAds only decides whether the banner is visible; the banner ad is
                // requested either way.
                if (AppUtils.canShowAds(this))
                    mAdView.setVisibility(View.VISIBLE);
                else
                    mAdView.setVisibility(View.GONE);
                mAdView.loadAd(adRequest);
                // The interstitial is only created here. showInterstitial loads it later with the
                // same adRequest.
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(this.getString(R.string.INTRESTITIAL_AD_PUB_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        startText = findViewById(R.id.txtStart);
        rateText = findViewById(R.id.txtRateImages);
        shareText = findViewById(R.id.txtShareImages);

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome of this request arrives later in onPermissionsGranted or
                // onPermissionsDenied, not here.
                requestAppPermissions();
            }
        });


        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // On Lollipop and newer these flags open the store page in its own task and keep
                // it out of history, so going back returns here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the market scheme, the same details page is opened as a
                    // web address instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });


        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    // The link uses a fixed package name, while the rate action builds its link
                    // from getPackageName().
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.dordevex.btswallpaper" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, sAux);
                    // Any failure while building or launching the chooser is caught and ignored,
                    // so the tap then does nothing.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A denial does nothing; the start listener stays set, so a later tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Only the app's own permission request leads on to the list.
        if (requestCode == REQUEST_APP_PERMISSIONS) {
            showInterstitial();
        }
    }

    /**
     * Launch List Action Ad listener.
     */
    public class ListLaunchAdListener extends AdListener {

        @Override
        public void d() {
            // show the interstitial once it is ready
            if (interstitialAd.a_5.b())
                interstitialAd.a_5.c();
        }

        /**
         * Both this callback and onAdFailedToLoad open ListActivity, so the list appears whether
         * or not an ad is shown.
         */
        @Override
        public void a() {
            startActivity(new Intent(getApplicationContext(), ListActivity.class));

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            startActivity(new Intent(getApplicationContext(), ListActivity.class));
        }
    }

    /**
     * Show interstitial.
     */
    public void showInterstitial() {
        // interstitialAd is created only in the ad block of onCreate. Without it the list opens as
        // when the ad fails to load.
        if (interstitialAd == null) {
            new ListLaunchAdListener().onAdFailedToLoad(0);
            return;
        }
        // Each call loads a new ad and sets a new listener, so ListActivity is opened from the
        // listener's callbacks and not from this method.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new ListLaunchAdListener());
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        // mAdView is null when ads are off or its lookup threw, so the banner call is skipped.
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
        // Here the banner call runs after super.onResume, while onPause and onDestroy make theirs
        // before calling super.
        if (mAdView != null) {
            mAdView.c();
        }
    }

}
