// Stand-in for the AdMob SDK (Google Mobile Ads), which no registry here serves: no network, loads succeed at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    // An anchored banner as wide as asked and of the standard banner height.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Fixed 50 dp; the real method derives the height from the device.
        return new AdSize(widthDp, 50);
    }
}
