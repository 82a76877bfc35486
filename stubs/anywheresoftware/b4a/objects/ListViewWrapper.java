// Stand-in for B4A's ListView (outside code): a ListView whose row layouts (single line, two lines, two lines and bitmap) hold template labels.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
    /** The labels whose text settings the rows of one kind copy. */
    public static class ListLayout {
        public final LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
        ListLayout(Context c, float size) {
            Label.setObject(new TextView(c)); Label.setTextSize(size);
            SecondLabel.setObject(new TextView(c)); SecondLabel.setTextSize(size * 0.8f);
        }
    }
    public static class SimpleListView extends ListView {
        final ListLayout single, two, twoBitmap;
        public SimpleListView(Context c) { super(c); single = new ListLayout(c, 20); two = new ListLayout(c, 20); twoBitmap = new ListLayout(c, 20); }
    }
    @Override protected View newView(Context c) { return new SimpleListView(c); }
    public ListLayout getSingleLineLayout() { return getObject().single; }
    public ListLayout getTwoLinesLayout() { return getObject().two; }
    public ListLayout getTwoLinesAndBitmap() { return getObject().twoBitmap; }
}
