// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, loads succeed at once.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

// A banner: loading puts a plain green bar in it.
public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills synchronously without a request and ignores the unit id; the real MaxAdView loads
     * asynchronously.
     */
    public void loadAd() {
        View bar = new View(getContext());
        bar.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onAdLoaded(new MaxAd() {});
    }
}
