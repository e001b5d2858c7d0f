// Stand-in for the IronSource SDK, which no registry here serves: no network, loads succeed at once.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);

    final int heightDp;

    private ISBannerSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
