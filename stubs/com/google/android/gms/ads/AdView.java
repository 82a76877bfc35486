// Stand-in for Google Mobile Ads' AdView (outside code): a banner view that draws nothing; it only keeps its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View in this stub, whereas the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size) { adSize = size; }

    public AdSize getAdSize() { return adSize; }
}
