// Stand-in for the Unity Ads SDK, which no registry here serves: no network, loads succeed at once.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    // The banner is a plain grey bar, handed to the listener.
    public static void loadBanner(Activity activity, String placementId) {
        View banner = new View(activity);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * activity.getResources().getDisplayMetrics().density)));
        // The listener is called before loadBanner returns, while the real SDK calls it later,
        // after its fetch completes.
        listener.onUnityBannerLoaded(placementId, banner);
    }
}
