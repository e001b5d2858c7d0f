// Stand-in for the IronSource SDK, which no registry here serves: no network, loads succeed at once.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {

    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    /**
     * Does nothing here, unlike the real initialization.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Ready at once, calling the listener synchronously, with no network load.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    // Opened and closed at once.
    public static void showInterstitial(String placementName) {
        if (interstitialReady) {
            interstitialReady = false;
            Log.i("Ads", "IronSource interstitial shown: " + placementName);
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.load();
    }

    /**
     * Empty here, as is onPause.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
