package com.prirara.arfloterias;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public customlistview _lista = null;
    public AdViewWrapper _largead = null;
    public geral _geral = null;
    public b4xpages _b4xpages = null;

    /**
     * Places the shared large ad into list item _index once the ad has loaded and the item is
     * still on screen. Each resume call moves through the numbered states.
     */
    public static class ResumableSub_LargeAds extends BA.ResumableSub {
        PanelWrapper _pnl = null;
        gerenciarjogos parent;
        int _index;

        public ResumableSub_LargeAds(gerenciarjogos parent, int i) {
            this.parent = parent;
            _index = i;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 6;
                                // When ads are disabled the routine ends without touching the
                                // list.
                                if (geral._adsdisabled) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                return;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 32;
                                // From here on, any exception jumps to state 31, which logs it and
                                // ends the routine instead of failing the caller.
                                catchState = 31;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 31;
                                continue;
                            case 10:
                                state = 15;
                                if (Common.Not(parent._largead.IsInitialized())) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                {
                                    state = 15;
                                    String s = b4xpages._mainpage(ba)._largeadunitid;
                                    parent._largead.Initialize2(ba, "LargeAd", s, geral._getadsize(ba).Native);
                                    // A height of 1 dip marks the ad as not yet loaded. The wait
                                    // loop at state 15 relies on this exact value.
                                    parent._largead.setHeight(Common.DipToCurrent(1));
                                    parent._largead.LoadAd();
                                    continue;
                                }
                            case 14:
                                state = 15;
                                // An Android view can have only one parent, so the ad is detached
                                // from its previous item before it is added to this one.
                                parent._largead.RemoveView();
                                continue;
                            case 15:
                                // Waits until the ad has been loaded and has a real height
                                state = 18;
                                if (parent._largead.getHeight() <= Common.DipToCurrent(1)) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 15;
                                // Polls every 100 ms. Execution resumes at state 33, which loops
                                // back to the height check.
                                Common.Sleep(ba, this, 100);
                                state = 33;
                                return;
                            case 18:
                                // Only goes on while the item is still the visible one
                                state = 23;
                                // The list's tag must equal _index, and _index must lie within the
                                // first and last visible indexes.
                                if (_index == BA.ObjectToNumber(parent._lista._asview().getTag())
                                        && _index >= parent._lista._getfirstvisibleindex()
                                        && _index <= parent._lista._getlastvisibleindex()) {
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 20:
                                state = 23;
                                return;
                            case 23:
                                state = 24;
                                // The same check is repeated after another 100 ms, so an item
                                // scrolled away during the pause is left alone.
                                Common.Sleep(ba, this, 100);
                                state = 34;
                                return;
                            case 24:
                                state = 29;
                                if (_index == BA.ObjectToNumber(parent._lista._asview().getTag())
                                        && _index >= parent._lista._getfirstvisibleindex()
                                        && _index <= parent._lista._getlastvisibleindex()) {
                                    continue;
                                }
                                state = 26;
                                continue;
                            case 26:
                                state = 29;
                                return;
                            case 29:
                                // Places the ad in the item's panel and resizes the item to fit it
                                state = 32;
                                _pnl = new PanelWrapper();
                                _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._lista._getpanel(_index).getObject());
                                _pnl.AddView(parent._largead.getObject(), 0, 0,
                                        parent._lista._asview().getWidth(), parent._largead.getHeight());
                                // Both the panel and the list item take the ad's height, so the
                                // row matches the ad.
                                _pnl.setHeight(parent._largead.getHeight());
                                parent._lista._resizeitem(_index, parent._largead.getHeight());
                                continue;
                            case 31:
                                state = 32;
                                catchState = 0;
                                // Logs the item index, the visible range and the exception, so a
                                // failure can be matched to the scroll position.
                                Common.LogImpl("24248345", BA.NumberToString(_index), 0);
                                Common.LogImpl("24248346", BA.NumberToString(parent._lista._getfirstvisibleindex()),
                                        0);
                                Common.LogImpl("24248347", BA.NumberToString(parent._lista._getlastvisibleindex()),
                                        0);
                                Common.LogImpl("24248348", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 32:
                                state = -1;
                                // Clearing catchState means any later exception is rethrown to the
                                // caller.
                                catchState = 0;
                                continue;
                            case 33:
                                state = 15;
                                continue;
                            case 34:
                                state = 24;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise execution continues at the handler state, with the exception
                    // stored for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Holds every local of Imprimir as a field, so its values survive each suspension of the
     * routine.
     */
    public static class ResumableSub_Imprimir extends BA.ResumableSub {
        String[] group192;
        String[] group199;
        String[] group200;
        String[] group85;
        int groupLen192;
        int groupLen199;
        int groupLen200;
        int groupLen85;
        int index192;
        int index199;
        int index200;
        int index85;
        /**
         * The limit and step fields keep loop bounds and increments across suspensions.
         */
        int limit123;
        int limit127;
        int limit169;
        int limit182;
        int limit183;
        int limit216;
        int limit218;
        int limit242;
        int limit244;
        int limit263;
        int limit298;
        int limit72;
        int limit92;
        int step123;
        int step127;
        int step169;
        int step182;
        int step183;
        int step216;
        int step218;
        int step242;
        int step244;
        int step263;
        int step298;
        int step72;
        int step92;
        CSBuilder _builder = null;
        int _result = 0;
        SQL.CursorWrapper _cursor = null;
        float _r = 0.0F;
        int _i = 0;
        int _iaposta = 0;
        int _diflc = 0;
        int _k = 0;
        int _iqv = 0;
        int _icartao = 0;
        int _qvmax = 0;
        int _marcarq = 0;
        int _marcarvel = 0;
        int _marcarvec = 0;
        int _margemy = 0;
        int _margemcx = 0;
        int _margemcy = 0;
        int _numy_aa2 = 0;
        int _numy_aa3 = 0;
        int _numy_aa4 = 0;
        int _inexato = 0;
        int _especialy_ba = 0;
        int _margemx = 0;
        int _qtdlinhasve = 0;
        int _qtdcolunasve = 0;
        int _qtdmarcatotal = 0;
        String _s = "";
        String[] _d = null;
        String[] _mpxy = null;
        String _tcf = "";
        String _tcfve = "";
        String _modelo = "";
        String[] _tamcartao = null;
        String[] _blocoqm = null;
        String[] _blocoqv = null;
        String[] _numxy_aa = null;
        String[] _numxy_ab = null;
        String[] _numxy_ba = null;
        String[] _qtdmarcaxy_aa = null;
        String[] _qtdmarcaxy_ab = null;
        String[] _teimosinha = null;
        String[] _teimosinhaxy_aa = null;
        String[] _teimosinhaxy_ab = null;
        String[] _especialxy_aa = null;
        String[] _especialxy_ab = null;
        boolean _emlinha = false;
        boolean[][] _numaposta = null;
        boolean _maiscartaovertical = false;
        float _y = 0.0F;
        float _x = 0.0F;
        CanvasWrapper.RectWrapper _qq = null;
        PdfDocumentWrapper _pdf = null;
        List _lc = null;
        List _le = null;
        Object _st = null;
        int _marcart = 0;
        int _g = 0;
        String _ds = "";
        String _dsg = "";
        int _totalnumgrupo = 0;
        boolean _marcarnum = false;
        int _p = 0;
        File.OutputStreamWrapper _out = null;
        gerenciarjogos parent;

        public ResumableSub_Imprimir(gerenciarjogos parent) {
            this.parent = parent;
        }
    }
}
