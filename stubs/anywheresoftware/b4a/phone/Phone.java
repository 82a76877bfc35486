// Stand-in for the B4A Phone library (outside code): browser intents and keeping the screen on.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneIntents {
        /** An intent that opens the address in a browser (or the store, for market: links). */
        public static Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }

    /** Keeps the screen of the current activity on while a long task runs. */
    public static class PhoneWakeState {
        private static Activity held;

        /**
         * brightScreen is ignored in this stub, which only sets the window's keep-screen-on flag;
         * B4A's PhoneWakeState takes a wake lock instead, with a bright or dimmed screen as that
         * flag asks.
         */
        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            held = ba.activity != null ? ba.activity : ba.context instanceof Activity ? (Activity) ba.context : null;
            if (held != null) held.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        public static void ReleaseKeepAlive() {
            if (held != null) held.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            held = null;
        }
    }
}
