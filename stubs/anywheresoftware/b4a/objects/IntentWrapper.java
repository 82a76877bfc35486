// Stand-in for the B4A runtime (outside code): Intent, a wrapper of android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void SetType(String type) {
        Uri data = getObject().getData();
        if (data == null) getObject().setType(type);
        else getObject().setDataAndType(data, type);
    }

    public void PutExtra(String name, Object value) {
        value = anywheresoftware.b4a.BA.unwrap(value);
        if (value instanceof Parcelable) getObject().putExtra(name, (Parcelable) value);
        else if (value instanceof CharSequence) getObject().putExtra(name, (CharSequence) value);
        else getObject().putExtra(name, (Serializable) value);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
}
