// Stand-in for the Vungle SDK, which no registry here serves: no network, loads succeed at once.
package com.vungle.warren;

import android.app.ActivityThread;

import java.util.HashSet;
import java.util.Set;

public final class Banners {
    private static final Set<String> loadedPlacements = new HashSet<>();

    public static void loadBanner(String placementId, AdConfig.AdSize adSize, LoadAdCallback callback) {
        loadedPlacements.add(placementId);
        if (callback != null) {
            callback.onAdLoad(placementId);
        }
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return loadedPlacements.contains(placementId);
    }

    // Hands out the loaded banner once; this call takes no context, so the view is made with the application's.
    public static VungleBanner getBanner(String placementId, AdConfig.AdSize adSize, Object playAdCallback) {
        loadedPlacements.remove(placementId);
        return new VungleBanner(ActivityThread.currentApplication(), adSize);
    }
}
