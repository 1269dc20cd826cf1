// Stand-in for the Google Mobile Ads SDK (not served by any registry here); see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A full-screen ad; its loads end in no fill, so it never has an ad to show. */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.load("Interstitial " + adUnitId, new AdRequest.ListenerSource() {
            @Override
            public AdListener listener() {
                return adListener;
            }
        });
    }

    public void show() {
        Log.w("Ads", "Interstitial " + adUnitId + " has no ad to show");
    }
}
