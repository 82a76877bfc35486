// Stand-in for Google Mobile Ads' AdError (outside code): the error type of the ad callbacks (the stand-in ads never fail).
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
