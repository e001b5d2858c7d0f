// Stand-in for the Vungle SDK, which no registry here serves: no network, loads succeed at once.
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        BANNER_SHORT(50);

        final int heightDp;

        AdSize(int heightDp) {
            this.heightDp = heightDp;
        }
    }
}
