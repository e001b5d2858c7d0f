// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, loads succeed at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean ready;

    /**
     * The activity is ignored here.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready at once with no request, unlike the real asynchronous load.
     */
    public void loadAd() {
        ready = true;
        listener.onAdLoaded(new MaxAd() {});
    }

    public boolean isReady() {
        return ready;
    }

    // Displayed and closed at once.
    public void showAd() {
        if (ready) {
            ready = false;
            Log.i("Ads", "MAX interstitial shown: " + adUnitId);
            MaxAd ad = new MaxAd() {};
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
