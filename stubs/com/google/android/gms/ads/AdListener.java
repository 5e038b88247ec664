/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK isn't served here): the callbacks
 * the activities override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
