// Stand-in for the Vungle SDK, which no registry here serves: no network, loads succeed at once.
package com.vungle.warren;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

// The banner is a plain red bar.
public class VungleBanner extends View {

    /**
     * This is a plain View, while the real VungleBanner is a RelativeLayout.
     */
    VungleBanner(Context context, AdConfig.AdSize adSize) {
        super(context);
        setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (adSize.heightDp * context.getResources().getDisplayMetrics().density)));
    }
}
