// Stand-in for the Google Mobile Ads SDK (not served by any registry here); see README.
package com.google.android.gms.ads;

/** Hears how an ad load ends. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
