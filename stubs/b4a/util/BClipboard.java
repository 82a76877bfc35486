// Stand-in for the BClipboard library (outside code): puts text on Android's clipboard (ClipboardManager).
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import anywheresoftware.b4a.BA;

public class BClipboard {
    public void setText(BA ba, String text) {
        ((ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
