// Stand-in for B4A's Canvas (outside code): draws on a Bitmap (or a page's canvas) with android.graphics.Canvas; Bitmap and Rect wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.InputStream;

public class CanvasWrapper {
    public Canvas canvas;
    public Bitmap bitmap;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void Initialize2(Bitmap b) { bitmap = b; canvas = new Canvas(b); }
    public Bitmap getBitmap() { return bitmap; }

    public void DrawRect(Rect r, int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(r, paint);
    }

    /** Width in pixels of text drawn with the typeface at the text size (sp). */
    public float MeasureStringWidth(String text, Typeface t, float size) {
        Paint p = new Paint(paint);
        p.setTypeface(t);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, BA.applicationContext.getResources().getDisplayMetrics()));
        return p.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        static InputStream open(String dir, String file) throws java.io.IOException {
            return "AssetsDir".equals(dir) ? BA.applicationContext.getAssets().open(file) : new java.io.FileInputStream(new java.io.File(dir, file));
        }
        public void Initialize(String dir, String file) throws java.io.IOException {
            try (InputStream in = open(dir, file)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new java.io.IOException("Error loading bitmap: " + file);
                setObject(b);
            }
        }
        public void InitializeResize(String dir, String file, int width, int height, boolean keepAspect) throws java.io.IOException {
            Initialize(dir, file);
            Bitmap b = getObject();
            if (keepAspect) { float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight()); width = Math.round(b.getWidth() * r); height = Math.round(b.getHeight() * r); }
            setObject(Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
        }
        public void InitializeMutable(int width, int height) { setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)); }
        /** A copy of the bitmap. */
        public void Initialize3(Bitmap b) { setObject(b.copy(b.getConfig() == null ? Bitmap.Config.ARGB_8888 : b.getConfig(), true)); }
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public void WriteToStream(java.io.OutputStream out, int quality, Bitmap.CompressFormat format) { getObject().compress(format, quality, out); }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) { setObject(new Rect(left, top, right, bottom)); }
        Rect r() { if (getObjectOrNull() == null) setObject(new Rect()); return getObject(); }
        public void setLeft(int x) { r().left = x; }
        public void setTop(int y) { r().top = y; }
        public void setWidth(int w) { r().right = r().left + w; }
        public void setHeight(int h) { r().bottom = r().top + h; }
    }
}
