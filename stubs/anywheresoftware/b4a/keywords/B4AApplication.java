// Stand-in for the B4A runtime (outside code): Application, the app's package, label and version from the package manager.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    private static PackageInfo info() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static String getLabelName() {
        return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
    }

    public static String getVersionName() {
        return info().versionName;
    }

    public static int getVersionCode() {
        return (int) info().getLongVersionCode();
    }
}
