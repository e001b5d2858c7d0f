// Stand-in for the Unity Ads SDK, which no registry here serves: no network, loads succeed at once.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError {}

    private static IUnityAdsListener listener;
    private static final Set<String> readyPlacements = new HashSet<>();

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    /**
     * Always true here, even before any initialization.
     */
    public static boolean isInitialized() {
        return true;
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /**
     * Marks the placement ready and calls onUnityAdsReady synchronously, with no network load,
     * unlike the real SDK.
     */
    public static void load(String placementId) {
        readyPlacements.add(placementId);
        listener.onUnityAdsReady(placementId);
    }

    // A full-screen ad (interstitial or rewarded video), watched to the end at once.
    public static void show(Activity activity, String placementId) {
        if (readyPlacements.remove(placementId)) {
            Log.i("Ads", "Unity fullscreen shown: " + placementId);
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
