/*
 * Stand-in for the Google Mobile Ads SDK's ad listener, which no registry here serves.
 * The screens override its callbacks.
 */
package com.google.android.gms.ads;

public class AdListener {

    /** An ad was loaded. */
    public void d() {
    }

    /** The shown ad was closed. */
    public void a() {
    }

    /** No ad could be loaded. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
