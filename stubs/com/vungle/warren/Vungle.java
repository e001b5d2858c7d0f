// Stand-in for the Vungle SDK, which no registry here serves: no network, loads succeed at once.
package com.vungle.warren;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {
    private static final Set<String> playablePlacements = new HashSet<>();

    public static boolean canPlayAd(String placementId) {
        return playablePlacements.contains(placementId);
    }

    /**
     * Loads succeed here even without a prior Vungle.init, whereas the real SDK reports an
     * uninitialized error through the callback.
     */
    public static void loadAd(String placementId, LoadAdCallback callback) {
        playablePlacements.add(placementId);
        if (callback != null) {
            callback.onAdLoad(placementId);
        }
    }

    // A full-screen ad, played to the end at once; the play callback is not used here.
    public static void playAd(String placementId, AdConfig settings, Object playAdCallback) {
        if (playablePlacements.remove(placementId)) {
            Log.i("Ads", "Vungle fullscreen shown: " + placementId);
        }
    }
}
