// Stand-in for B4A's ImageView (outside code): wraps an ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override protected View newView(Context c) { ImageView i = new ImageView(c); i.setScaleType(ImageView.ScaleType.FIT_XY); return i; }
    public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }
    /** Gravity.FILL stretches the image over the view; any other value centres it. */
    public void setGravity(int g) { getObject().setScaleType(g == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER); }
}
