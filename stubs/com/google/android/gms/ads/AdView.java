// Stand-in for the AdMob SDK (Google Mobile Ads), which no registry here serves: no network, loads succeed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

// A banner: loading puts a plain blue bar in it.
public class AdView extends FrameLayout {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    // No ad is fetched, so the unit is not needed.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ignores the request and fills synchronously; the real AdView loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        View bar = new View(getContext());
        bar.setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.heightDp * getResources().getDisplayMetrics().density)));
    }
}
