// Stand-in for B4A's AdMob library (outside code): a banner is an empty view that shows nothing; loading it reports <event>_ReceiveAd.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import java.util.Locale;

public class AdViewWrapper extends ViewWrapper<AdView> {
    private BA ba;
    private String eventName;

    @Override
    protected View newView(Context c) { return new AdView(c); }

    /** Creates the banner of the given size (an AdSize, as geral's adaptive sizes give it). */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        Initialize(ba, eventName);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(Locale.ROOT);
        getObject().setAdSize(adSize instanceof AdSize ? (AdSize) adSize : null);
    }

    /** The stand-in has no ad network: the empty banner counts as received at once (posted), so the
     *  callers' waits for _ReceiveAd end and the app's placeholder image under the banner stays visible. */
    public void LoadAd() {
        ba.raiseEventFromUI(getObject(), eventName + "_receivead");
    }

    public static class AdRequestBuilderWrapper extends AbsObjectWrapper<AdRequest.Builder> {
        public void Initialize() { setObject(new AdRequest.Builder()); }

        public void NonPersonalizedAds() {
            Bundle b = new Bundle();
            b.putString("npa", "1");
            getObject().addNetworkExtras(b);
        }
    }

    public static class MobileAdsWrapper {
        public void Initialize(BA ba) { BA.Log("MobileAds initialized (stand-in: no ad network)"); }
    }
}
