// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, loads succeed at once.
package com.applovin.mediation;

/**
 * Has no methods, unlike the real MaxAd.
 */
public interface MaxAd {
}
