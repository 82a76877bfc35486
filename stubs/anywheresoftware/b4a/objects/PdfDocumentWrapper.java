// Stand-in for B4A's PdfDocument (outside code): each page is drawn through a CanvasWrapper on a bitmap (two pixels a point) and written as a PDF file of image pages.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PdfDocumentWrapper extends AbsObjectWrapper<ArrayList<Bitmap>> {
    private final CanvasWrapper canvas = new CanvasWrapper();

    public void Initialize() { setObject(new ArrayList<>()); }
    public void StartPage(int width, int height) {
        // Each page is a bitmap, so the written PDF holds only images and its text cannot be
        // selected or searched, unlike Android's PdfDocument, which records the drawing operations
        // themselves.
        Bitmap b = Bitmap.createBitmap(2 * width, 2 * height, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        getObject().add(b);
        canvas.Initialize2(b);
        canvas.canvas.scale(2, 2);
    }
    public CanvasWrapper getCanvas() { return canvas; }
    /**
     * Does nothing, and StartPage never checks that the last page was finished; Android's
     * PdfDocument throws an IllegalStateException when a page is started or written before
     * finishPage.
     */
    public void FinishPage() { }

    /** PDF 1.4: catalog, page tree, then per page: page, content (draws the image over the page) and its RGB image. */
    public void WriteToStream(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        ArrayList<Integer> offsets = new ArrayList<>();
        int n = getObject().size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(3 + 3 * i).append(" 0 R ");
        write(pdf, "%PDF-1.4\n");
        obj(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        obj(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>", null);
        for (int i = 0; i < n; i++) {
            Bitmap b = getObject().get(i);
            int w = b.getWidth() / 2, h = b.getHeight() / 2, id = 3 + 3 * i;
            obj(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 " + (id + 2) + " 0 R >> >> /Contents " + (id + 1) + " 0 R >>", null);
            byte[] content = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            obj(pdf, offsets, "<< /Length " + content.length + " >>", content);
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            byte[] rgb = new byte[px.length * 3];
            for (int p = 0; p < px.length; p++) {
                rgb[3 * p] = (byte) (px[p] >> 16);
                rgb[3 * p + 1] = (byte) (px[p] >> 8);
                rgb[3 * p + 2] = (byte) px[p];
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { d.write(rgb); }
            obj(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + b.getWidth() + " /Height " + b.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + z.size() + " >>", z.toByteArray());
        }
        int xref = pdf.size();
        StringBuilder t = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) t.append(String.format("%010d 00000 n \n", o));
        t.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, t.toString());
        pdf.writeTo(out);
    }

    private static void obj(ByteArrayOutputStream pdf, ArrayList<Integer> offsets, String dict, byte[] stream) throws IOException {
        offsets.add(pdf.size());
        write(pdf, (offsets.size()) + " 0 obj\n" + dict + "\n");
        if (stream != null) {
            write(pdf, "stream\n");
            pdf.write(stream);
            write(pdf, "\nendstream\n");
        }
        write(pdf, "endobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String s) throws IOException { pdf.write(s.getBytes(StandardCharsets.US_ASCII)); }

    public void Close() { }
}
