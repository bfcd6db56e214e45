/*
 * Robolectric tests of the start screen: its three labelled actions and banner, Start opening the
 * grid once write permission is granted with or without an interstitial, request code 100 and
 * staying put on denial, Rate preferring a market uri over the web store page, and Share sending
 * the store page as plain text through a chooser.
 */
package com.dordevex.btswallpaper.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The rate test uses this page as the fallback, and the share test expects its https form.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.dordevex.btswallpaper";

    @Test
    public void startScreenShowsItsActionsAndBanner() throws Exception {
        StartActivity start = Screens.start();
        assertEquals("Start", start.startText.getText().toString());
        assertEquals("Rate", start.rateText.getText().toString());
        assertEquals("Share", start.shareText.getText().toString());
        assertEquals(View.VISIBLE, start.mAdView.getVisibility());
    }

    @Test
    public void startWithPermissionOpensListWhenInterstitialFailsOrIsMissing() throws Exception {
        // With the interstitial in place, its load ends in onAdFailedToLoad, so this pass checks
        // that the failure path still reaches the list.
        Screens.list(Screens.start());

        StartActivity start = Screens.start();
        start.interstitialAd = null; // as when ads are off or their setup threw
        Screens.list(start);
    }

    @Test
    public void startAsksForPermissionAndStaysWhenDenied() throws Exception {
        StartActivity start = Screens.start();
        start.startText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // 100 is REQUEST_APP_PERMISSIONS from BaseActivity.
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(start).getNextStartedActivity(); // the system's permission dialog

        start.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Running everything the denial posted makes the null below mean no screen was started,
        // not merely that none has started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).getNextStartedActivity());

        start.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.next(start, ListActivity.class);
    }

    @Test
    public void rateOpensStoreAppOrElseStorePage() throws Exception {
        StartActivity start = Screens.start();
        // With checkActivities on, starting an intent that nothing resolves throws, so the first
        // click, with only the web page resolvable, must fall back to it.
        shadowOf(start.getApplication()).checkActivities(true);
        handle(start, STORE_PAGE);
        start.rateText.performClick();
        assertEquals(STORE_PAGE, shadowOf(start).getNextStartedActivity().getDataString());

        // Once a market uri has a handler, the same click opens that uri instead.
        handle(start, "market://details?id=com.dordevex.btswallpaper");
        start.rateText.performClick();
        assertEquals("market://details?id=com.dordevex.btswallpaper",
                shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersStoreLinkAsText() throws Exception {
        StartActivity start = Screens.start();
        start.shareText.performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // STORE_PAGE with its leading "http" swapped for "https".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https" + STORE_PAGE.substring(4)));
    }

    /** Installs an app that views the uri. */
    private static void handle(StartActivity start, String uri) {
        // A minimal ResolveInfo is enough for the package manager to report an activity for
        // ACTION_VIEW of exactly this uri.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "viewer";
        app.activityInfo.name = "viewer.Main";
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), app);
    }
}
