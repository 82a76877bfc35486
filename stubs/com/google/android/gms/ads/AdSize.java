// Stand-in for Google Mobile Ads' AdSize (outside code): a banner size in dip; the adaptive sizes are the given width by 50 dip.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width, height;

    public AdSize(int width, int height) { this.width = width; this.height = height; }

    /**
     * The height is fixed at 50 dip here, whereas the SDK derives adaptive heights from the
     * screen.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) { return new AdSize(width, 50); }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) { return new AdSize(width, 50); }

    public int getWidthInPixels(Context context) { return Math.round(width * context.getResources().getDisplayMetrics().density); }

    public int getHeightInPixels(Context context) { return Math.round(height * context.getResources().getDisplayMetrics().density); }

    @Override
    public String toString() { return width + "x" + height + "_as"; }
}
