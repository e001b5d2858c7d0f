// Stand-in for the AdMob SDK (Google Mobile Ads), which no registry here serves: no network, loads succeed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

// One loaded interstitial: it shows once.
public class InterstitialAd {
    private final String adUnitId;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Succeeds synchronously and never fails, unlike the real asynchronous load.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        if (!shown) {
            shown = true;
            Log.i("Ads", "AdMob interstitial shown: " + adUnitId);
        }
    }
}
