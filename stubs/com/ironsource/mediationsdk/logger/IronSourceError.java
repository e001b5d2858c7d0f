// Stand-in for the IronSource SDK, which no registry here serves: no network, loads succeed at once.
package com.ironsource.mediationsdk.logger;

/**
 * Has no code or message, unlike the real one.
 */
public class IronSourceError {
}
