// Stand-in for the AdMob SDK (Google Mobile Ads), which no registry here serves: no network, loads succeed at once.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
