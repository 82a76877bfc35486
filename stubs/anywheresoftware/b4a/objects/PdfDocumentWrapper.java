// Stand-in for B4A's PdfDocument (outside code): pages drawn through a CanvasWrapper on android.graphics.pdf.PdfDocument.
package anywheresoftware.b4a.objects;

import android.graphics.pdf.PdfDocument;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class PdfDocumentWrapper extends AbsObjectWrapper<PdfDocument> {
    private PdfDocument.Page page;
    private final CanvasWrapper canvas = new CanvasWrapper();

    public void Initialize() { setObject(new PdfDocument()); }
    public void StartPage(int width, int height) {
        page = getObject().startPage(new PdfDocument.PageInfo.Builder(width, height, getObject().getPages().size() + 1).create());
        canvas.canvas = page.getCanvas();
    }
    public CanvasWrapper getCanvas() { return canvas; }
    public void FinishPage() { getObject().finishPage(page); page = null; }
    public void WriteToStream(java.io.OutputStream out) throws java.io.IOException { getObject().writeTo(out); }
    public void Close() { getObject().close(); }
}
