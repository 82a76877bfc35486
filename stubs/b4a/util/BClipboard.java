// Stand-in for the BClipboard library (outside code): puts text on Android's clipboard (ClipboardManager) and reads it back.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import anywheresoftware.b4a.BA;

public class BClipboard {
    private static ClipboardManager manager(BA ba) {
        return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void setText(BA ba, String text) {
        manager(ba).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public String getText(BA ba) {
        ClipData clip = manager(ba).getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).coerceToText(ba.context));
    }
}
