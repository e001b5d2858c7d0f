// Stand-in for the IronSource SDK, which no registry here serves: no network, loads succeed at once.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

// A banner: loading puts a plain purple bar in it.
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener listener;

    IronSourceBannerLayout(Context context, ISBannerSize size) {
        super(context);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Fills synchronously and reports loaded with no request, unlike the real asynchronous banner
     * load.
     */
    void load() {
        View bar = new View(getContext());
        bar.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (size.heightDp * getResources().getDisplayMetrics().density)));
        listener.onBannerAdLoaded();
    }
}
