// Stand-in for Google Mobile Ads' LoadAdError (outside code): the load-error type of the ad callbacks (the stand-in ads always load).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
