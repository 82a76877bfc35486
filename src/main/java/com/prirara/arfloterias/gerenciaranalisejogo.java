/*
 * Runs a screen that opens a saved file of number combinations, lists each one, and scores it
 * against a chosen range of past draws. It also tries number swaps that raise the hit count.
 * Picking a file in _listaarqs runs ResumableSub_AbrirOriginal, which fills _lista with "Original"
 * rows. bProcessar shows the range dialog and, once past the non-premium gate,
 * ResumableSub_Analisar calls _processanalysis for every line of the file and adds result rows.
 * Rows are plain analisesconcursos._tabela1 records whose views are built only when they scroll
 * into sight, and BANNER placeholders between them receive the large ad on demand. The resumable
 * subs share _concursorange, _backgrounded, _bestcombs and _modifiedcombs with the page, and
 * bVerCombs copies those lists to the "CombsSalvar" page.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Gets its B4A events through the BA built in innerInitialize, which loads this class's methods
 * into htSubs. callSub itself only dispatches B4XPAGE_CREATED.
 */
public class gerenciaranalisejogo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance: the first innerInitialize fills it from the
     * class, and later instances reuse the same table.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public LabelWrapper _lloteria = null;
    public LabelWrapper _bvercombs = null;
    public LabelWrapper _bprocessar = null;
    public preoptimizedclv _preoptimizedlist = null;
    public customlistview _lista = null;
    public customlistview _listaarqs = null;
    public autotextsizelabel _pslbl3 = null;
    public B4XViewWrapper _pslbl1 = null;
    public B4XViewWrapper _pslbl2 = null;
    public B4XViewWrapper _pslbl4 = null;
    public autotextsizelabel _pslbl5 = null;
    public PanelWrapper _psnumeros = null;
    /**
     * Index of the highlighted row in _listaarqs. _resetselection sets it to -1 for "nothing
     * selected", and _listaarqs_itemclick repaints the old row only when it is not -1.
     */
    public int _selectedindex = 0;
    /**
     * Name of the saved game picked in _listaarqs. Both file readers open
     * starter._lotterytype.Prefixo + this name + ".arfl" in the internal directory.
     */
    public String _selectedname = "";
    public AdViewWrapper _largead = null;
    public ImageViewWrapper _bannerimage = null;
    /**
     * Stop flag for running work. It is set by _b4xpage_background and by the close request, and
     * cleared when ResumableSub_Analisar starts. The loops of Analisar and ProcessoAnalise check
     * it and end early when it is true.
     */
    public boolean _backgrounded = false;
    /**
     * Draw range under the keys "conci" (first) and "concf" (last). The values are 1-based draw
     * numbers, since every loop subtracts 1 before indexing starter._lotterytype.Concursos. The
     * preferences dialog edits this map in place.
     */
    public Map _concursorange = null;
    public preferencesdialog _prefsdialog = null;
    /**
     * One entry per line whose single swap beat the original: the sorted combination, or
     * "combination,pe" when the line has a paired value. ResumableSub_ProcessoAnalise fills it and
     * bVerCombs reads it.
     */
    public List _bestcombs = null;
    /**
     * One entry per line where repeating swaps improved on the first pass, in the same text form
     * as _bestcombs. ResumableSub_Analisar fills it and bVerCombs reads it.
     */
    public List _modifiedcombs = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public alarmloterias _alarmloterias = null;
    public arfcommon _arfcommon = null;
    public firebasemessaging _firebasemessaging = null;
    public gcombs _gcombs = null;
    public geral _geral = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA only when none exists, so calling _initialize again keeps the existing event
     * wiring and method table.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.prirara.arfloterias.gerenciaranalisejogo");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event. Either way the view and collection fields are replaced with new objects.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", gerenciaranalisejogo.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts asynchronously: resume returns to the caller at the first Sleep, so the list is
     * filled after this method has already returned.
     */
    public void _openoriginal() throws Exception {
        new ResumableSub_AbrirOriginal(this).resume(ba, null);
    }

    /**
     * Returns to the caller at the sub's first Sleep (350 ms for non-premium, 100 ms otherwise),
     * before any line has been analysed.
     */
    public void _analyze() throws Exception {
        new ResumableSub_Analisar(this).resume(ba, null);
    }

    /**
     * Registers this page as the rewarded-ad callback each time it appears, so a reward earned
     * here reaches _rewardad_rewarded.
     */
    public String _b4xpage_appear() throws Exception {
        starter._rewardedad._setcallback(this);
        return "";
    }

    public String _b4xpage_background() throws Exception {
        // Running analysis loops stop at their next check of the flag. ResumableSub_Analisar
        // resets it when the next run starts.
        _backgrounded = true;
        return "";
    }

    /**
     * Returns the resumable sub as a wrapper, so the page framework can wait for its true or false
     * answer before closing the page.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    /**
     * Must run before _refreshlist or _loadads, because those use _rootview, _lista and
     * _prefsdialog, which are set up here.
     */
    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _rootview = root;
        root.LoadLayout("d_GerenciarAnaliseJogo", ba);
        arfcommon._adjustfontscale(ba, _rootview);
        // _preoptimizedlist wraps _lista and raises its events with the prefix "PCLV". Rows added
        // through it stay empty until _lista_visiblerangechanged builds their views.
        _preoptimizedlist._initialize(ba, this, "PCLV", _lista);
        _preoptimizedlist._showscrollbar = false;
        _prefsdialog._initialize(ba, _rootview, "An\u00e1lise do jogo", Common.PerXToCurrent(80.0F, ba),
                Common.DipToCurrent(210));
        // The dialog's items, including the "conci" and "concf" range items that _refreshlist
        // caps, come from the asset filtro2.json.
        _prefsdialog._loadfromjson(File.ReadString(File.getDirAssets(), "filtro2.json"));
        return "";
    }

    /**
     * Does nothing for premium users. The placeholder banner image is created once. The main
     * page's shared banner ad is created and loaded on the first call, and on later calls it is
     * moved onto this page.
     */
    public String _loadads() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            starter._rewardedad._setcallback(this);
            geral._adsize adsize = geral._getanchoredadsize(ba);
            // Runs only the first time, so the list is shortened by the ad height once, not again
            // on every refresh.
            if (Common.Not(_bannerimage.IsInitialized())) {
                _bannerimage.Initialize(ba, "iAds");
                _bannerimage.setVisible(true);
                _bannerimage.setHeight(adsize.Height);
                // leaves room for the banner at the bottom of the list
                _lista._base_resize(_lista._asview().getWidth(), _lista._asview().getHeight() - adsize.Height);
                _bannerimage.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", adsize.Width,
                        adsize.Height, false).getObject());
                // PerYToCurrent(100) is the full page height, so the image sits flush with the
                // bottom. For example, a 1000 px page and a 150 px ad give a top of 850.
                _bannerimage.setTop(Common.PerYToCurrent(100.0F, ba) - adsize.Height);
                _rootview.AddView(_bannerimage.getObject(), 0, _bannerimage.getTop(), adsize.Width, adsize.Height);
            }
            if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
                b4xpages._mainpage(ba)._bannerad
                        .Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid, adsize.Native);
                b4xpages._mainpage(ba)._bannerad.LoadAd();
            } else {
                // The ad view is shared with the main page, so it is detached from its current
                // parent first; an Android view cannot be added to a second parent.
                b4xpages._mainpage(ba)._bannerad.RemoveView();
            }
            // The ad takes the same top and size as the placeholder image. It is added after the
            // image, so it is drawn above it.
            _rootview.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0, _bannerimage.getTop(), adsize.Width,
                    adsize.Height);
        } catch (Exception e) {
            // Ad failures are only logged, so the rest of the page keeps working without ads.
            ba.setLastException(e);
            Common.LogImpl("20840473", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public void _bprocessar_click() throws Exception {
        new ResumableSub_bProcessar_Click(this).resume(ba, null);
    }

    public String _btajuda_click() throws Exception {
        geral._showhelp(ba, 30);
        return "";
    }

    public void _bvercombs_click() throws Exception {
        new ResumableSub_bVerCombs_Click(this).resume(ba, null);
    }

    /**
     * Resets the page for the current lottery type: ads, file list, result list, draw range and
     * header.
     */
    public String _refreshlist() throws Exception {
        _loadads();
        _resetselection();
        _lista._clear();
        _concursorange.Clear();
        // Caps both range items of the dialog at starter._lotterytype.UC, and starts and ends the
        // default range at that same value. A fresh range therefore covers one draw, giving _qtd 0
        // in ResumableSub_Analisar.
        _prefsdialog._getprefitem("conci").Extra.Put("end", starter._lotterytype.UC);
        _prefsdialog._getprefitem("concf").Extra.Put("end", starter._lotterytype.UC);
        _concursorange.Put("conci", starter._lotterytype.UC);
        _concursorange.Put("concf", starter._lotterytype.UC);
        // The header shows the app label and the lottery name, coloured with the lottery type's
        // colour.
        _lloteria.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName() + " - " + starter._lotterytype.Nome
                + "\nAnalisar jogos"));
        _lloteria.setColor(starter._lotterytype.Cor);
        starter._keyvaluestore._containskey("SizeListMax");
        return "";
    }

    /**
     * Reached through innerInitialize. It only creates wrappers, so _initialize still has to call
     * Initialize on the lists and the map afterwards.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _lloteria = new LabelWrapper();
        _bvercombs = new LabelWrapper();
        _bprocessar = new LabelWrapper();
        _preoptimizedlist = new preoptimizedclv();
        _lista = new customlistview();
        _listaarqs = new customlistview();
        _pslbl3 = new autotextsizelabel();
        _pslbl1 = new B4XViewWrapper();
        _pslbl2 = new B4XViewWrapper();
        _pslbl4 = new B4XViewWrapper();
        _pslbl5 = new autotextsizelabel();
        _psnumeros = new PanelWrapper();
        _selectedindex = 0;
        _selectedname = "";
        _largead = new AdViewWrapper();
        _bannerimage = new ImageViewWrapper();
        _backgrounded = false;
        _concursorange = new Map();
        _prefsdialog = new preferencesdialog();
        _bestcombs = new List();
        _modifiedcombs = new List();
        return "";
    }

    /**
     * Builds one row record. lbl1 is the "#n" label, lbl2 the row kind or swap text, lbl3 the
     * combination, and lbl4 the hit text. lbl5 is either statistics text or "*" to compute it at
     * render time. PE is the paired value from the file, and RC holds the swapped-in numbers to
     * highlight, each followed by "-".
     */
    public analisesconcursos._tabela1 _createrow(String _lbl1, String _lbl2, String _lbl3, String _lbl4,
            String _lbl5, String _pe, String _rc, boolean _manual) throws Exception {
        analisesconcursos._tabela1 _t = new analisesconcursos._tabela1();
        _t.Initialize();
        _t.lbl1 = _lbl1;
        _t.lbl2 = _lbl2;
        _t.lbl3 = _lbl3;
        _t.lbl4 = _lbl4;
        _t.lbl5 = _lbl5;
        _t.PE = _pe;
        _t.RC = _rc;
        _t.Manual = _manual;
        return _t;
    }

    /**
     * Order matters: innerInitialize runs class_globals, which replaces the collections with new
     * uninitialized objects, so they can only be initialized after it.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _bestcombs.Initialize();
        _modifiedcombs.Initialize();
        _concursorange.Initialize();
        return this;
    }

    /**
     * Event raised when the large ad arrives. The pixel height set here is what ends the waiting
     * loop in ResumableSub_LargeAds.
     */
    public String _largead_receivead() throws Exception {
        if (Common.Not(_largead.IsInitialized())) {
            return "";
        }
        try {
            // The ad size is read through JavaObject on the native ad view; getHeightInPixels
            // needs the app context as its argument.
            JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _largead.getObject());
            JavaObject _context = new JavaObject();
            _context.InitializeContext(ba);
            int _height = (int) BA.ObjectToNumber(_jo.RunMethodJO("getAdSize", (Object[]) Common.Null)
                    .RunMethod("getHeightInPixels", new Object[]{_context.getObject()}));
            // The height is at least 1 dip, and values gcombs._isnotanumber rejects become exactly 1
            // dip. ResumableSub_LargeAds still treats 1 dip as not received.
            _height = gcombs._isnotanumber(ba, _height) ? Common.DipToCurrent(1)
                    : (int) Common.Max(_height, Common.DipToCurrent(1));
            _largead.setHeight(_height);
        } catch (Exception e) {
            ba.setLastException(e);
            // If the size cannot be read, a fixed 250 dip height is used, so the waiting loop
            // still ends and the row gets a usable size.
            _largead.setHeight(Common.DipToCurrent(250));
            Common.LogImpl("20971531", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts ResumableSub_LargeAds for the placeholder at _index. Apart from the premium case, it
     * returns at its first Sleep while the ad loads or settles.
     */
    public void _loadlargead(int _index) throws Exception {
        new ResumableSub_LargeAds(this, _index).resume(ba, null);
    }

    /**
     * Called on scroll with the first and last visible indices. It places the large ad, then
     * builds the views of the rows the optimized list reports.
     */
    public String _lista_visiblerangechanged(int _first, int _lastvisible) throws Exception {
        if (Common.Not(geral._premiumactive)) {
            // loads the large ad into the first visible banner placeholder that does not hold it yet
            for (int _i = _first; _i <= _lastvisible; _i++) {
                try {
                    // The list view's tag holds the index of the placeholder that last received
                    // the ad (-1 after a rebuild), so a placeholder that already has it is
                    // skipped. The break allows one ad request per call. For example, with rows
                    // 10..20 visible, BANNER at 16 and tag 5, the tag becomes 16 and the ad loads
                    // there.
                    if (_lista._getvalue(_i).equals("BANNER") && _i != BA.ObjectToNumber(_lista._asview().getTag())) {
                        _lista._asview().setTag(_i);
                        _loadlargead(_i);
                        break;
                    }
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    Common.LogImpl("20381706", BA.ObjectToString(Common.LastException(this.ba)), 0);
                }
            }
        }
        BA.IterableList _indices = _preoptimizedlist._visiblerangechangedhandler(_first, _lastvisible);
        int _size = _indices.getSize();
        for (int _n = 0; _n < _size; _n++) {
            int _itemindex = (int) BA.ObjectToNumber(_indices.Get(_n));
            customlistview._clvitem _listitem = _lista._getrawlistitem(_itemindex);
            // Non-BANNER rows hold the record built by _createrow; its fields are written back
            // below, so later renders reuse the prepared text.
            analisesconcursos._tabela1 _t = (analisesconcursos._tabela1) _listitem.Value;
            PanelWrapper _pnl = new PanelWrapper();
            _pnl.Initialize(this.ba, "");
            _pnl.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(170));
            // Loading d_ListaCombs2 into a new panel binds _pslbl1.._pslbl5 and _psnumeros to that
            // panel's views, so the writes below fill this row only.
            _pnl.LoadLayout("d_ListaCombs2", this.ba);
            _listitem.Panel.AddView(_pnl.getObject(), 0, 0, _listitem.Panel.getWidth(), _listitem.Panel.getHeight());
            arfcommon._adjustfontscale(this.ba,
                    (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()));
            _pslbl1.setText(BA.ObjectToCharSequence(_t.lbl1));
            _pslbl2.setText(BA.ObjectToCharSequence(_t.lbl2));
            // A combination without "|" is sorted and joined with "-", and the result is stored
            // back in the record so the next render shows the same text.
            if (Common.Not(_t.lbl3.contains("|"))) {
                _t.lbl3 = gcombs._splits._sortandjoin(_t.lbl3, "-");
            }
            // Moves "00" to the end: "00-05-12" becomes "05-12-00".
            if (_t.lbl3.contains("00-")) {
                _t.lbl3 = _t.lbl3.replace("00-", "") + "-00";
            }
            _pslbl3._settext(gcombs.formatNumbersShort(this.ba, _t.lbl3));
            // RC lists the swapped-in numbers, each ending in "-", such as "07-12-". Split on "-",
            // those numbers are shown in yellow within the displayed combination.
            if (!_t.RC.equals("")) {
                Object[] _highlighted = arfcommon._buildhighlightedtext(this.ba, BA.ObjectToString(_pslbl3._gettext()),
                        Regex.Split("-", _t.RC), Colors.Yellow, false);
                _pslbl3._settext(_highlighted[0]);
            }
            _pslbl4.setText(BA.ObjectToCharSequence(_t.lbl4));
            // A lbl5 of "*" means the statistics have not been computed yet; they are computed
            // once from lbl3 and cached in the record.
            if (_t.lbl5.equals("*")) {
                _t.lbl5 = BA.ObjectToString(gcombs._computestatistics(this.ba, _t.lbl3).Get("info_completo"));
            }
            _pslbl5._settext(_t.lbl5);
            // Text colour by row kind: Blue by default, Black for "Original" rows and Red for
            // "Total" rows.
            _pslbl2.setTextColor(Colors.Blue);
            if (_t.lbl2.equals("Original")) {
                _pslbl2.setTextColor(Colors.Black);
            }
            if (_t.lbl2.equals("Total")) {
                _pslbl2.setTextColor(Colors.Red);
            }
            // Each "00" becomes "100" and a "-" is appended before the text is split on
            // starter._lotterytype.SepCN into groups for the grid.
            String _shown = _t.lbl3.replace("00", "100") + "-";
            String[] _groups = Regex.Split(starter._lotterytype.SepCN, _shown);
            // group,number -> 4 for numbers that were changed, 2 for the others
            Map _d = new Map();
            _d.Initialize();
            // Each map key joins the group number and a number, and the value marks whether that
            // number is in RC (4) or not (2). With several groups the key carries the 1-based
            // group index; with one group every key uses group 1.
            if (starter._lotterytype.GruposN > 1) {
                for (int _g = 0; _g <= _groups.length - 1; _g++) {
                    String[] _numbers = Regex.Split("-", _groups[_g]);
                    for (int _k = 0; _k <= _numbers.length - 1; _k++) {
                        // The RC test looks for the number followed by "-", so number "07" against
                        // RC "07-12-" is marked 4.
                        if (_t.RC.contains(_numbers[_k] + "-")) {
                            _d.Put(Common.SmartStringFormatter("1.0", _g + 1) + ","
                                    + Common.SmartStringFormatter("1.0", _numbers[_k]), 4);
                        } else {
                            _d.Put(Common.SmartStringFormatter("1.0", _g + 1) + ","
                                    + Common.SmartStringFormatter("1.0", _numbers[_k]), 2);
                        }
                    }
                }
            } else {
                for (int _k = 0; _k <= _groups.length - 1; _k++) {
                    if (_t.RC.contains(_groups[_k] + "-")) {
                        _d.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _groups[_k]),
                                4);
                    } else {
                        _d.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _groups[_k]),
                                2);
                    }
                }
            }
            // The main page's panel draws the number grid for this row into _psnumeros from the
            // map.
            b4xpages._mainpage(this.ba)._painel.fillGrid(_psnumeros, _d, false);
        }
        return "";
    }

    /**
     * Clicking a file repaints the old selection light grey and highlights the new row. It enables
     * only bProcessar; bVerCombs stays off until an analysis finishes. The file is then reopened.
     */
    public String _listaarqs_itemclick(int _index, Object _value) throws Exception {
        if (_selectedindex != -1) {
            PanelWrapper _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _listaarqs._getpanel(_selectedindex).getObject());
            _pnl.setColor(Colors.RGB(245, 245, 245));
        }
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _listaarqs._getpanel(_index).getObject())).setColor(starter._lotterytype.CorSuave);
        _selectedindex = _index;
        _selectedname = BA.ObjectToString(_value);
        b4xpages._mainpage(ba)._painel
                ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bvercombs.getObject()), false);
        b4xpages._mainpage(ba)._painel
                ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bprocessar.getObject()), true);
        // Shared game data on the main page is prepared under the key "analise-" plus the file
        // name before the file's rows are listed.
        b4xpages._mainpage(ba)._shareddata
                ._initgame(0, 0, "GerenciarAnaliseJogo", "analise-" + _selectedname);
        _openoriginal();
        return "";
    }

    /**
     * Setting -1 before the list is refilled tells _listaarqs_itemclick that no old row needs
     * repainting.
     */
    public String _resetselection() throws Exception {
        _listaarqs._clear();
        _selectedindex = -1;
        b4xpages._mainpage(ba).gameManager.loadSavedGames(_listaarqs);
        b4xpages._mainpage(ba)._painel
                ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bprocessar.getObject()), false);
        b4xpages._mainpage(ba)._painel
                ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bvercombs.getObject()), false);
        return "";
    }

    /**
     * Wraps ResumableSub_ProcessoAnalise so a caller can WaitFor its "complete" result: a String
     * array of hit sum, best combination and swapped-in number.
     */
    public Common.ResumableSubWrapper _processanalysis(String _sanalise, String _sanalisepe, int _i, int _qtd,
            boolean _somenteanalise) throws Exception {
        ResumableSub_ProcessoAnalise analise = new ResumableSub_ProcessoAnalise(this, _sanalise, _sanalisepe, _i, _qtd,
                _somenteanalise);
        analise.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), analise);
    }

    /**
     * A reward sets geral._initialrowcount to 1 and starts the analysis at once, without going
     * back through the gate in bProcessar.
     */
    public String _rewardad_rewarded(Object _rewarditem) throws Exception {
        geral._initialrowcount = 1;
        _analyze();
        return "";
    }

    /**
     * Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(Object[] result) throws Exception {}

    public void _msgbox_result(int result) throws Exception {}

    // Tries every number swap in one combination and keeps the one with most hits over the selected draws.
    public static class ResumableSub_ProcessoAnalise extends BA.ResumableSub {
        /**
         * Loop bookkeeping for the state machine: each for or for-each loop keeps its list, index,
         * length, limit and step here so they survive across resume calls.
         */
        BA.IterableList group13;
        BA.IterableList group32;
        int groupLen13;
        int groupLen32;
        int index13;
        int index32;
        int limit21;
        int limit22;
        int limit27;
        int limit7;
        int step21;
        int step22;
        int step27;
        int step7;
        /**
         * _p is the position being swapped, _k the candidate number, _j the draw index, _r the hit
         * sum of the candidate, and _ro the best sum so far, starting with the original's.
         */
        int _p = 0;
        int _k = 0;
        int _j = 0;
        int _r = 0;
        int _ro = 0;
        String _s = "";
        /**
         * _n holds the pieces of the combination split on starter._lotterytype.SepCN; each piece
         * is replaced in turn by every candidate.
         */
        String[] _n = null;
        String[] _retorno = null;
        /**
         * Holds the "Trocou a -> b" text for the best swap; it is only built when _somenteanalise
         * is false.
         */
        String _melhorn = "";
        gcombs._typeconcurso _conc = null;
        List _rl = null;
        int _rg = 0;
        gcombs._typegrupo _grupo = null;
        gerenciaranalisejogo parent;
        String _sanalise;
        String _sanalisepe;
        /**
         * _i is the line index used in row labels, and _qtd is the range length minus one. When
         * _somenteanalise is true, no rows or list entries are added; only the result array is
         * produced.
         */
        int _i;
        int _qtd;
        boolean _somenteanalise;

        public ResumableSub_ProcessoAnalise(gerenciaranalisejogo parent, String _sanalise, String _sanalisepe, int _i,
                int _qtd, boolean _somenteanalise) {
            this.parent = parent;
            this._sanalise = _sanalise;
            this._sanalisepe = _sanalisepe;
            this._i = _i;
            this._qtd = _qtd;
            this._somenteanalise = _somenteanalise;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case is one step, and setting state then continuing moves to the next, so every
            // loop appears as a pair of test and increment states.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _p = 0;
                        _k = 0;
                        _j = 0;
                        _r = 0;
                        _ro = 0;
                        _s = "";
                        _n = new String[0];
                        Arrays.fill(_n, "");
                        _retorno = new String[3];
                        Arrays.fill(_retorno, "");
                        _melhorn = "";
                        _n = Regex.Split(starter._lotterytype.SepCN, _sanalise);
                        // _retorno starts as {"0", "", ""}, which is what a run with no better
                        // swap returns.
                        _retorno[0] = BA.NumberToString(0);
                        _retorno[2] = "";
                        continue;
                    case 1:
                        state = 20;
                        step7 = 1;
                        // Draw numbers are 1-based, so j runs from conci-1 to concf-1 inclusive.
                        // For example, the range 100..102 checks indices 99, 100 and 101.
                        limit7 = (int) (BA.ObjectToNumber(this.parent._concursorange.Get("concf")) - 1.0);
                        _j = (int) (BA.ObjectToNumber(this.parent._concursorange.Get("conci")) - 1.0);
                        state = 71;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 9;
                        // A backgrounded page skips the remaining draws of the original count; the
                        // swap phase then returns at its own check.
                        if (this.parent._backgrounded) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 20;
                        continue;
                    case 9:
                        state = 10;
                        _conc = new gcombs._typeconcurso();
                        _conc = gcombs._parseconcurso(ba,BA.ObjectToString(starter._lotterytype.Concursos.Get(_j)),
                                starter._lotterytype.Id);
                        _rl = new List();
                        // _rg collects this draw's best group hit and starts at 0 for every draw.
                        _rl = gcombs._matchgroups(ba, _sanalise, _conc.OC, true);
                        _rg = 0;
                        continue;
                    case 10:
                        state = 19;
                        group13 = _rl;
                        index13 = 0;
                        groupLen13 = group13.getSize();
                        state = 73;
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 18;
                        // Keeps the largest Qtd among the groups, so a draw adds its best group's
                        // hits rather than their total. For example, groups with 2 and 4 hits add
                        // 4.
                        if (_grupo.Qtd > _rg) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        _rg = (int) _grupo.Qtd;
                        continue;
                    case 18:
                        state = 74;
                        continue;
                    case 19:
                        state = 72;
                        // After the last draw, _ro is the original's total, the baseline every
                        // swap has to beat.
                        _ro += _rg;
                        continue;
                    case 20:
                        state = 23;
                        if (Common.Not(_somenteanalise)) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        {
                            state = 23;
                            // Percentage of the maximum possible hits, where the maximum is
                            // QtdSorteio * (_qtd + 1). For example, 9 hits with QtdSorteio 6 over
                            // 3 draws is 9/18 = 50.0%.
                            String _pct = BA.NumberToString(_ro) + "at = "
                                    + Common.NumberFormat((double) _ro / (starter._lotterytype.QtdSorteio * (_qtd + 1)) * 100.0, 1, 0)
                                    + "%";
                            // The Original row gets an empty RC, since _retorno[2] is still "" at
                            // this point.
                            this.parent._preoptimizedlist._additem(Common.DipToCurrent(170), Colors.White,
                                    this.parent._createrow("#" + BA.NumberToString(_i + 1), "Original", _sanalise, _pct, "*",
                                    _sanalisepe, _retorno[2], false));
                            continue;
                        }
                    case 23:
                        state = 61;
                        step21 = 1;
                        // The outer loop runs over the positions of _n; the inner loop runs over
                        // every number from InicioN to TotalN inclusive.
                        limit21 = _n.length - 1;
                        _p = 0;
                        state = 75;
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 60;
                        step22 = 1;
                        limit22 = starter._lotterytype.TotalN;
                        _k = starter._lotterytype.InicioN;
                        state = 77;
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 59;
                        // only numbers that are not already in the combination
                        if (!_sanalise.contains(Common.NumberFormat(_k, starter._lotterytype.IntNF, 0))) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 37;
                        // When the page is backgrounded, the sub returns the best result found so
                        // far straight away, skipping the remaining candidates and the T row.
                        if (this.parent._backgrounded) {
                            state = 34;
                        }
                        continue;
                    case 34:
                        state = 37;
                        Common.ReturnFromResumableSub(this, _retorno);
                        return;
                    case 37:
                        state = 38;
                        // String.replace swaps every occurrence of the piece. The new combination
                        // is then counted over the same draws as the original.
                        _s = _sanalise.replace(_n[_p], Common.NumberFormat(_k, starter._lotterytype.IntNF, 0));
                        _r = 0;
                        continue;
                    case 38:
                        state = 51;
                        step27 = 1;
                        limit27 = (int) (BA.ObjectToNumber(this.parent._concursorange.Get("concf")) - 1.0);
                        _j = (int) (BA.ObjectToNumber(this.parent._concursorange.Get("conci")) - 1.0);
                        state = 79;
                        continue;
                    case 40:
                        state = 41;
                        _conc = new gcombs._typeconcurso();
                        _conc = gcombs._parseconcurso(ba,BA.ObjectToString(starter._lotterytype.Concursos.Get(_j)),
                                starter._lotterytype.Id);
                        _rl = new List();
                        _rl = gcombs._matchgroups(ba, _s, _conc.OC, true);
                        _rg = 0;
                        continue;
                    case 41:
                        state = 50;
                        group32 = _rl;
                        index32 = 0;
                        groupLen32 = group32.getSize();
                        state = 81;
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        state = 49;
                        if (_grupo.Qtd > _rg) {
                            state = 46;
                        }
                        continue;
                    case 46:
                        state = 49;
                        _rg = (int) _grupo.Qtd;
                        continue;
                    case 49:
                        state = 82;
                        continue;
                    case 50:
                        state = 80;
                        _r += _rg;
                        continue;
                    case 51:
                        state = 58;
                        // Strict comparison: a candidate whose sum equals the best keeps the
                        // earlier swap.
                        if (_r > _ro) {
                            state = 53;
                        }
                        continue;
                    case 53:
                        state = 54;
                        _retorno[0] = BA.NumberToString(_r);
                        _retorno[1] = _s;
                        // The swapped-in number with a trailing "-", the form expected by the RC
                        // highlighting and the grid test in _lista_visiblerangechanged.
                        _retorno[2] = Common.NumberFormat(_k, starter._lotterytype.IntNF, 0) + "-";
                        continue;
                    case 54:
                        state = 57;
                        if (Common.Not(_somenteanalise)) {
                            state = 56;
                        }
                        continue;
                    case 56:
                        state = 57;
                        _melhorn = "Trocou " + _n[_p] + " -> " + Common.NumberFormat(_k, starter._lotterytype.IntNF, 0);
                        continue;
                    case 57:
                        state = 58;
                        // Raising the baseline means later candidates must beat this swap, not the
                        // original.
                        _ro = _r;
                        continue;
                    case 58:
                        state = 59;
                        continue;
                    case 59:
                        state = 78;
                        continue;
                    case 60:
                        state = 76;
                        continue;
                    case 61:
                        state = 70;
                        // A "T" row is added only for a full run in which some swap beat the
                        // original; its best combination also goes to _bestcombs.
                        if (Common.Not(_somenteanalise) && Double.parseDouble(_retorno[0]) > 0.0) {
                            state = 63;
                        }
                        continue;
                    case 63:
                        {
                            state = 64;
                            String _pct = _retorno[0] + "at = "
                                    + Common.NumberFormat(Double.parseDouble(_retorno[0])
                                    / (starter._lotterytype.QtdSorteio * (_qtd + 1)) * 100.0, 1, 0) + "%";
                            this.parent._preoptimizedlist._additem(Common.DipToCurrent(170), Colors.White,
                                    this.parent._createrow("#" + BA.NumberToString(_i + 1) + "T", _melhorn, _retorno[1], _pct,
                                    "*", _sanalisepe, _retorno[2], false));
                            continue;
                        }
                    case 64:
                        state = 69;
                        // Lines with a paired value store "combination,pe"; other lines store only
                        // the sorted combination.
                        if (!_sanalisepe.equals("")) {
                            state = 66;
                            continue;
                        }
                        state = 68;
                        continue;
                    case 66:
                        state = 69;
                        this.parent._bestcombs.Add(gcombs._splits._sortandjoin(_retorno[1], "-") + ","
                                + _sanalisepe);
                        continue;
                    case 68:
                        state = 69;
                        this.parent._bestcombs.Add(gcombs._splits._sortandjoin(_retorno[1], "-"));
                        continue;
                    case 69:
                        state = 70;
                        continue;
                    case 70:
                        state = -1;
                        // Returns the String array; ResumableSub_Analisar reads it back as an
                        // Object[].
                        Common.ReturnFromResumableSub(this, _retorno);
                        return;
                    case 71:
                        state = 20;
                        if (step7 > 0 && _j <= limit7 || step7 < 0 && _j >= limit7) {
                            state = 3;
                        }
                        continue;
                    case 72:
                        state = 71;
                        _j = _j + 0 + step7;
                        continue;
                    case 73:
                        state = 19;
                        if (index13 < groupLen13) {
                            state = 12;
                            _grupo = (gcombs._typegrupo) group13.Get(index13);
                        }
                        continue;
                    case 74:
                        state = 73;
                        index13++;
                        continue;
                    case 75:
                        state = 61;
                        if (step21 > 0 && _p <= limit21 || step21 < 0 && _p >= limit21) {
                            state = 25;
                        }
                        continue;
                    case 76:
                        state = 75;
                        _p = _p + 0 + step21;
                        continue;
                    case 77:
                        state = 60;
                        if (step22 > 0 && _k <= limit22 || step22 < 0 && _k >= limit22) {
                            state = 28;
                        }
                        continue;
                    case 78:
                        state = 77;
                        _k = _k + 0 + step22;
                        continue;
                    case 79:
                        state = 51;
                        if (step27 > 0 && _j <= limit27 || step27 < 0 && _j >= limit27) {
                            state = 40;
                        }
                        continue;
                    case 80:
                        state = 79;
                        _j = _j + 0 + step27;
                        continue;
                    case 81:
                        state = 50;
                        if (index32 < groupLen32) {
                            state = 43;
                            _grupo = (gcombs._typegrupo) group32.Get(index32);
                        }
                        continue;
                    case 82:
                        state = 81;
                        index32++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Moves the single large ad into the BANNER placeholder at _index and resizes that row to the
     * ad height. It waits in 100 ms steps until _largead_receivead gives the ad a height above 1
     * dip. It then checks twice, 100 ms apart, that the placeholder is still the tagged one and
     * visible, and quits without placing the ad if the user scrolled away.
     */
    public static class ResumableSub_LargeAds extends BA.ResumableSub {
        PanelWrapper _pnl = null;
        gerenciaranalisejogo parent;
        int _index;

        public ResumableSub_LargeAds(gerenciaranalisejogo parent, int _index) {
            this.parent = parent;
            this._index = _index;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // An exception jumps to catchState; when catchState is 0 it is rethrown, so only
                // steps inside the try region are logged.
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
                                if (geral._premiumactive) {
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
                                state = 15;
                                parent._largead.Initialize2(ba, "LargeAd", b4xpages._mainpage(ba)._largeadunitid,
                                        geral._getlargeadsize(ba).Native);
                                // A 1 dip height marks the ad as not received yet; the waiting
                                // loop at state 15 relies on this value.
                                parent._largead.setHeight(Common.DipToCurrent(1));
                                parent._largead.LoadAd();
                                continue;
                            case 14:
                                state = 15;
                                // A reused ad is first detached from the placeholder it was in
                                // before, since a view can have only one parent.
                                parent._largead.RemoveView();
                                continue;
                            case 15:
                                // waits until the ad has been received and sized
                                state = 18;
                                if (parent._largead.getHeight() <= Common.DipToCurrent(1)) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 15;
                                // Sleep returns from resume; the sub is resumed later at state 33,
                                // which goes back to the height check.
                                Common.Sleep(ba, this, 100);
                                state = 33;
                                return;
                            case 18:
                                state = 23;
                                // The user may scroll while waiting, so the ad is placed only if
                                // this index is still the tagged placeholder and still on screen.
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
                                state = 32;
                                _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._lista._getpanel(_index).getObject());
                                // The ad fills the list width. The placeholder panel and the list
                                // item are both resized to the ad height, so the row does not clip
                                // it.
                                _pnl.AddView(parent._largead.getObject(), 0, 0,
                                        parent._lista._asview().getWidth(), parent._largead.getHeight());
                                _pnl.setHeight(parent._largead.getHeight());
                                parent._lista._resizeitem(_index, parent._largead.getHeight());
                                continue;
                            case 31:
                                state = 32;
                                catchState = 0;
                                // Any error while loading or placing the ad is only logged, and
                                // the sub ends.
                                Common.LogImpl("20906009", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 32:
                                state = -1;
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
     * Sends the analysis results to the main page's shared data and opens the "CombsSalvar" page.
     * When _modifiedcombs has entries, the user picks which set to send; otherwise option 3 is
     * used.
     */
    public static class ResumableSub_bVerCombs_Click extends BA.ResumableSub {
        BA.IterableList group18;
        BA.IterableList group22;
        BA.IterableList group26;
        BA.IterableList group29;
        int groupLen18;
        int groupLen22;
        int groupLen26;
        int groupLen29;
        int index18;
        int index22;
        int index26;
        int index29;
        int _opcao = 0;
        int _result = 0;
        Object _comb = null;
        gerenciaranalisejogo parent;

        public ResumableSub_bVerCombs_Click(gerenciaranalisejogo parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _opcao = 0;
                        // Shared data is cleared first, so only this run's combinations reach the
                        // next page.
                        b4xpages._mainpage(ba)._shareddata._limpar();
                        continue;
                    case 1:
                        state = 14;
                        if (parent._modifiedcombs.getSize() > 0) {
                            state = 3;
                            continue;
                        }
                        state = 13;
                        continue;
                    case 3:
                        state = 4;
                        // Buttons are given as positive, cancel, negative: "Completa" returns
                        // POSITIVE, "Única" returns NEGATIVE, and "Ambas" returns the cancel
                        // result, which falls to option 3.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Quais combina\u00e7\u00f5es modificadas deseja exibir?"),
                                BA.ObjectToCharSequence("Analisar jogos"), "Completa", "Ambas", "\u00danica",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 37;
                        return;
                    case 4:
                        state = 11;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 6;
                            continue;
                        }
                        if (_result == DialogResponse.NEGATIVE) {
                            state = 8;
                            continue;
                        }
                        state = 10;
                        continue;
                    case 6:
                        state = 11;
                        _opcao = 1;
                        continue;
                    case 8:
                        state = 11;
                        _opcao = 2;
                        continue;
                    case 10:
                        state = 11;
                        _opcao = 3;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        _opcao = 3;
                        continue;
                    case 14:
                        // 1: complete combinations, 2: single swaps, 3: both
                        state = 36;
                        if (_opcao == 1) {
                            state = 16;
                        } else if (_opcao == 2) {
                            state = 22;
                        } else if (_opcao == 3) {
                            state = 28;
                        }
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 20;
                        // Option 1 sends only the complete combinations built by repeated swaps.
                        group18 = parent._modifiedcombs;
                        index18 = 0;
                        groupLen18 = group18.getSize();
                        state = 38;
                        continue;
                    case 19:
                        state = 39;
                        b4xpages._mainpage(ba)._shareddata._addcombination(BA.ObjectToString(_comb));
                        continue;
                    case 20:
                        state = 36;
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 26;
                        // Option 2 sends only the best single-swap combinations.
                        group22 = parent._bestcombs;
                        index22 = 0;
                        groupLen22 = group22.getSize();
                        state = 40;
                        continue;
                    case 25:
                        state = 41;
                        b4xpages._mainpage(ba)._shareddata._addcombination(BA.ObjectToString(_comb));
                        continue;
                    case 26:
                        state = 36;
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 32;
                        // Option 3 sends _bestcombs first and then _modifiedcombs, so single swaps
                        // come before complete combinations on the next page.
                        group26 = parent._bestcombs;
                        index26 = 0;
                        groupLen26 = group26.getSize();
                        state = 42;
                        continue;
                    case 31:
                        state = 43;
                        b4xpages._mainpage(ba)._shareddata._addcombination(BA.ObjectToString(_comb));
                        continue;
                    case 32:
                        state = 35;
                        group29 = parent._modifiedcombs;
                        index29 = 0;
                        groupLen29 = group29.getSize();
                        state = 44;
                        continue;
                    case 34:
                        state = 45;
                        b4xpages._mainpage(ba)._shareddata._addcombination(BA.ObjectToString(_comb));
                        continue;
                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        state = -1;
                        b4xpages._showpage(ba, "CombsSalvar");
                        continue;
                    case 37:
                        state = 4;
                        // The dialog's response code arrives through WaitFor as result[0].
                        _result = (Integer) result[0];
                        continue;
                    case 38:
                        state = 20;
                        if (index18 < groupLen18) {
                            state = 19;
                            _comb = group18.Get(index18);
                        }
                        continue;
                    case 39:
                        state = 38;
                        index18++;
                        continue;
                    case 40:
                        state = 26;
                        if (index22 < groupLen22) {
                            state = 25;
                            _comb = group22.Get(index22);
                        }
                        continue;
                    case 41:
                        state = 40;
                        index22++;
                        continue;
                    case 42:
                        state = 32;
                        if (index26 < groupLen26) {
                            state = 31;
                            _comb = group26.Get(index26);
                        }
                        continue;
                    case 43:
                        state = 42;
                        index26++;
                        continue;
                    case 44:
                        state = 35;
                        if (index29 < groupLen29) {
                            state = 34;
                            _comb = group29.Get(index29);
                        }
                        continue;
                    case 45:
                        state = 44;
                        index29++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the range dialog and, when the user confirms, runs the analysis. Multi-draw analyses
     * for non-premium users are limited by a counter in geral.
     */
    public static class ResumableSub_bProcessar_Click extends BA.ResumableSub {
        int _result = 0;
        gerenciaranalisejogo parent;

        public ResumableSub_bProcessar_Click(gerenciaranalisejogo parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The dialog edits _concursorange in place, and the sub waits for its
                        // "complete" result before reading the range.
                        Common.WaitFor("complete", ba, this,
                                parent._prefsdialog._showdialog(parent._concursorange, "Analisar", "Cancelar"));
                        state = 29;
                        return;
                    case 1:
                        state = 28;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        // analyses over more than one draw are limited for non-premium users
                        state = 27;
                        // A single-draw range, or an active premium, goes straight to _analyze;
                        // otherwise the counter decides.
                        if (BA.ObjectToNumber(parent._concursorange.Get("concf"))
                                - BA.ObjectToNumber(parent._concursorange.Get("conci")) > 0.0
                                && Common.Not(geral._premiumactive)) {
                            state = 6;
                            continue;
                        }
                        state = 26;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 24;
                        // Each free multi-draw run increments geral._initialrowcount, and once it
                        // reaches geral._maxrowcount the user must watch an ad or go premium. For
                        // example, with a maximum of 3, a counter at 2 runs and becomes 3, and the
                        // next attempt shows the dialog.
                        if (geral._initialrowcount >= geral._maxrowcount) {
                            state = 9;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 9:
                        state = 10;
                        // "Anúncio" returns POSITIVE and shows the rewarded ad, "Premium" returns
                        // NEGATIVE and opens TelaPremium, and "Cancelar" does nothing.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()),
                                BA.ObjectToCharSequence(""), "An\u00fancio", "Cancelar", "Premium",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 30;
                        return;
                    case 10:
                        state = 21;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 12;
                            continue;
                        }
                        if (_result == DialogResponse.NEGATIVE) {
                            state = 20;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 18;
                        // Without a loaded rewarded ad, a toast says so and no analysis starts. A
                        // shown ad leads to _rewardad_rewarded, which starts the run.
                        if (starter._rewardedad._isloaded()) {
                            state = 15;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 15:
                        state = 18;
                        starter._rewardedad._show();
                        continue;
                    case 17:
                        state = 18;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel encontrar um an\u00fancio"),
                                false);
                        continue;
                    case 18:
                        state = 21;
                        continue;
                    case 20:
                        state = 21;
                        b4xpages._showpage(ba, "TelaPremium");
                        continue;
                    case 21:
                        state = 24;
                        continue;
                    case 23:
                        state = 24;
                        geral._initialrowcount++;
                        parent._analyze();
                        continue;
                    case 24:
                        state = 27;
                        continue;
                    case 26:
                        state = 27;
                        parent._analyze();
                        continue;
                    case 27:
                        state = 28;
                        continue;
                    case 28:
                        state = -1;
                        continue;
                    case 29:
                        state = 1;
                        // The range dialog's response arrives as result[0]; only POSITIVE goes on
                        // to the checks.
                        _result = (Integer) result[0];
                        continue;
                    case 30:
                        state = 10;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Answers the page close request. It first sets _backgrounded so any running analysis stops.
     * It then returns false (stay on the page) when the preferences dialog handled the back key,
     * otherwise true.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        gerenciaranalisejogo parent;

        public ResumableSub_B4XPage_CloseRequest(gerenciaranalisejogo parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        this.parent._backgrounded = true;
                        continue;
                    case 1:
                        state = 6;
                        if (this.parent._prefsdialog._backkeypressed()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 6:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Analyses the selected file. For each line it counts the original, adds the best single swap,
     * and, when the range has more than one draw, repeats swaps from the best result until the hit
     * sum stops rising. It keeps the device awake while working, and the run is bounded by
     * SizeListMax and by free memory. Even after an error in the loop, it ends by enabling
     * bVerCombs, committing the list, inserting banners and hiding the progress dialog.
     */
    public static class ResumableSub_Analisar extends BA.ResumableSub {
        int limit24;
        int limit76;
        int step24;
        int step76;
        Reflection _r = null;
        /**
         * _memtotal is the maximum heap and _memfree the currently allocated heap, both in MB;
         * they are only measured while no SizeListMax is stored.
         */
        float _memtotal = 0.0F;
        long _lasttime = 0L;
        /**
         * _qtd is concf - conci, so 0 means a single draw.
         */
        int _qtd = 0;
        /**
         * _ro is the best hit sum before the latest repeat. _melhorretorno is the best combination
         * from the repeats, and _src collects the swapped-in numbers along the way.
         */
        int _ro = 0;
        String _melhorretorno = "";
        String _src = "";
        List _l = null;
        int _i = 0;
        Object[] _retorno = null;
        float _memfree = 0.0F;
        PanelWrapper _pnl = null;
        gerenciaranalisejogo parent;

        public ResumableSub_Analisar(gerenciaranalisejogo parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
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
                                if (Common.Not(geral._premiumactive)) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                Common.Sleep(ba, this, 350);
                                state = 79;
                                return;
                            case 6:
                                state = 7;
                                // The user cannot dismiss this dialog; closing or backgrounding
                                // the page stops the loop through _backgrounded.
                                Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Analisando"), false);
                                continue;
                            case 7:
                                state = 70;
                                catchState = 69;
                                state = 9;
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    catchState = 69;
                                    // Reset here so that a flag left over from an earlier
                                    // background or close does not stop this run at once.
                                    this.parent._backgrounded = false;
                                    this.parent._lista._clear();
                                    // The list is emptied and committed, and both result lists are
                                    // cleared, so no row or combination from an earlier run
                                    // survives.
                                    this.parent._preoptimizedlist._listchangedexternally();
                                    this.parent._preoptimizedlist._commit();
                                    this.parent._bestcombs.Clear();
                                    this.parent._modifiedcombs.Clear();
                                    b4xpages._mainpage(ba)._painel
                                            ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                            this.parent._bvercombs.getObject()), false);
                                    // The 100 ms Sleep lets the empty list draw. On resume (state
                                    // 80), the wake lock is taken and main._processing is set
                                    // before the work starts.
                                    Common.Sleep(ba, this, 100);
                                    state = 80;
                                    return;
                                }
                            case 10:
                                state = 13;
                                // Memory is measured only until a SizeListMax limit has been
                                // stored; after that, the stored limit alone bounds the run.
                                if (Common.Not(starter._keyvaluestore._containskey("SizeListMax"))) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                // maximum heap size in MB
                                state = 13;
                                _r = new Reflection();
                                _r.Target = _r.RunStaticMethod("java.lang.Runtime", "getRuntime", (Object[]) Common.Null,
                                        (String[]) Common.Null);
                                // Divides bytes by 1024 * 1024 to get MB.
                                _memtotal = (float) (BA.ObjectToNumber(_r.RunMethod("maxMemory")) / 1.048576E06);
                                continue;
                            case 13:
                                state = 14;
                                _lasttime = DateTime.getNow();
                                // For example, conci 50 and concf 52 give _qtd 2, meaning three
                                // draws.
                                _qtd = (int) (BA.ObjectToNumber(this.parent._concursorange.Get("concf"))
                                        - BA.ObjectToNumber(this.parent._concursorange.Get("conci")));
                                _ro = 0;
                                _melhorretorno = "";
                                _src = "";
                                _l = new List();
                                // Each line is "combination" or "combination,pe", separated later
                                // by gcombs._splitpair.
                                _l = File.ReadList(File.getDirInternal(),
                                        starter._lotterytype.Prefixo + this.parent._selectedname + ".arfl");
                                continue;
                            case 14:
                                state = 67;
                                step24 = 1;
                                limit24 = _l.getSize() - 1;
                                _i = 0;
                                state = 81;
                                continue;
                            case 16:
                                state = 17;
                                continue;
                            case 17:
                                state = 22;
                                // A backgrounded or closing page ends the loop; the rows found so
                                // far stay, and the cleanup still runs.
                                if (this.parent._backgrounded) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 67;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                // lets the UI refresh about once a second
                                state = 26;
                                if (DateTime.getNow() - _lasttime > 1000L) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _lasttime = DateTime.getNow();
                                // Sleep(0) hands control back so the UI and progress dialog can
                                // update; resume continues at state 83 with the same line.
                                Common.Sleep(ba, this, 0);
                                state = 83;
                                return;
                            case 26:
                                {
                                    state = 27;
                                    // The paired value of the line is passed on unchanged into
                                    // rows and lists.
                                    String _comb = gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[0];
                                    String _pe = gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[1];
                                    // Waits for _processanalysis with _somenteanalise false, which
                                    // adds the Original and T rows and fills _bestcombs; the
                                    // result is read at state 84.
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._processanalysis(_comb, _pe, _i, _qtd, false));
                                    state = 84;
                                    return;
                                }
                            case 27:
                                state = 49;
                                // Repeating swaps only happens when the first pass found a gain
                                // and the range has more than one draw.
                                if (BA.ObjectToNumber(_retorno[0]) > 0.0 && _qtd > 0) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 32;
                                continue;
                            case 32:
                                {
                                    // keeps swapping numbers while the result improves
                                    state = 33;
                                    // Each pass starts from the last improved combination and
                                    // remembers its sum in _ro. _somenteanalise true keeps these
                                    // passes from adding rows or _bestcombs entries.
                                    _ro = (int) BA.ObjectToNumber(_retorno[0]);
                                    String _pe = gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[1];
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._processanalysis(BA.ObjectToString(_retorno[1]), _pe, _i, _qtd,
                                            true));
                                    state = 85;
                                    return;
                                }
                            case 33:
                                state = 38;
                                // A gain keeps the new combination, appends its swapped number to
                                // _src and loops; the first pass without a gain leaves the loop.
                                // For example, an original of 8, a first pass of 10, then one
                                // repeat reaching 11 and none after gives a Completa row with 11
                                // hits.
                                if (BA.ObjectToNumber(_retorno[0]) > _ro) {
                                    state = 35;
                                    continue;
                                }
                                state = 37;
                                continue;
                            case 35:
                                state = 38;
                                _melhorretorno = BA.ObjectToString(_retorno[1]);
                                _src = _src + BA.ObjectToString(_retorno[2]);
                                continue;
                            case 37:
                                state = 39;
                                continue;
                            case 38:
                                state = 30;
                                continue;
                            case 39:
                                state = 48;
                                // Only lines where a repeat improved on the first pass get a
                                // "Completa" row and a _modifiedcombs entry.
                                if (!_melhorretorno.equals("")) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                {
                                    state = 42;
                                    // _src holds the first pass's number and each repeat's. It is
                                    // sorted and joined with "-", then given the trailing "-" that
                                    // the RC tests look for.
                                    _src = gcombs._splits._sortandjoin(_src, "-") + "-";
                                    String _pct = BA.NumberToString(_ro) + "at = "
                                            + Common.NumberFormat((double) _ro / (starter._lotterytype.QtdSorteio * (_qtd + 1)) * 100.0,
                                            1, 0) + "%";
                                    String _pe = gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[1];
                                    this.parent._preoptimizedlist._additem(Common.DipToCurrent(170), Colors.White,
                                            this.parent._createrow("#" + BA.NumberToString(_i + 1) + "C", "Completa",
                                            _melhorretorno, _pct, "*", _pe, _src, false));
                                    continue;
                                }
                            case 42:
                                state = 47;
                                if (!gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[1].equals("")) {
                                    state = 44;
                                    continue;
                                }
                                state = 46;
                                continue;
                            case 44:
                                state = 47;
                                this.parent._modifiedcombs.Add(gcombs._splits._sortandjoin(_melhorretorno, "-") + ","
                                        + gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[1]);
                                continue;
                            case 46:
                                state = 47;
                                this.parent._modifiedcombs.Add(gcombs._splits._sortandjoin(_melhorretorno, "-"));
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 49;
                                continue;
                            case 49:
                                state = 54;
                                // Stops once the line index passes the stored SizeListMax, or
                                // 10000 when none is stored.
                                if (_i > BA.ObjectToNumber(starter._keyvaluestore._getdefault("SizeListMax", 10000))) {
                                    state = 51;
                                }
                                continue;
                            case 51:
                                state = 67;
                                continue;
                            case 54:
                                state = 55;
                                continue;
                            case 55:
                                state = 66;
                                if (Common.Not(starter._keyvaluestore._containskey("SizeListMax"))) {
                                    state = 57;
                                }
                                continue;
                            case 57:
                                state = 58;
                                continue;
                            case 58:
                                state = 65;
                                if (_i % 250 == 0 && _i > 1000) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 61;
                                Common.Sleep(ba, this, 10);
                                state = 86;
                                return;
                            case 61:
                                state = 64;
                                // Stops when the allocated heap leaves less than a quarter of the
                                // maximum. For example, a 256 MB maximum with 200 MB allocated
                                // leaves 56, which is under 64.
                                if (_memtotal - _memfree < _memtotal * 0.25) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                // memory is running low: remember how far the list can go and stop
                                state = 64;
                                Common.LogImpl("20250699",
                                        "Final Memory | " + Common.SmartStringFormatter("", _memfree) + " | "
                                        + Common.SmartStringFormatter("", _memtotal) + " | "
                                        + Common.SmartStringFormatter("", _i), 0);
                                // The line index reached is stored as SizeListMax, so later runs
                                // stop there without measuring memory again.
                                starter._keyvaluestore._put("SizeListMax", _i);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Exibindo resultados parciais de an\u00e1lise. Reduza a quantidade de combina\u00e7\u00f5es por jogo ou selecione menos concursos para an\u00e1lise."),
                                        true);
                                state = 67;
                                continue;
                            case 64:
                                state = 65;
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 82;
                                continue;
                            case 67:
                                state = 70;
                                continue;
                            case 69:
                                state = 70;
                                catchState = 0;
                                // An error in the loop is logged, and the run goes on to the same
                                // cleanup as a normal end.
                                Common.LogImpl("20250710",
                                        "Erro no arquivo: " + BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 70:
                                state = 71;
                                catchState = 0;
                                b4xpages._mainpage(ba)._painel
                                        ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        this.parent._bvercombs.getObject()), true);
                                // Rows are committed before the banners are inserted, and Sleep(0)
                                // lets the list lay them out first.
                                this.parent._preoptimizedlist._commit();
                                Common.Sleep(ba, this, 0);
                                state = 87;
                                return;
                            case 71:
                                state = 78;
                                if (Common.Not(geral._premiumactive)) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                // banner placeholder every 11 items, starting at the sixth
                                state = 77;
                                step76 = 11;
                                // The limit is taken before inserting, and each insert shifts
                                // later rows down by one. Placeholders therefore land after the
                                // first five rows and then after every ten more; for example, 30
                                // rows give inserts at 5, 16 and 27.
                                limit76 = this.parent._lista._getsize() - 1;
                                _i = 5;
                                state = 88;
                                continue;
                            case 76:
                                state = 89;
                                _pnl = new PanelWrapper();
                                _pnl.Initialize(ba, "");
                                _pnl.setColor(Colors.White);
                                _pnl.setWidth(this.parent._lista._asview().getWidth());
                                _pnl.setHeight(Common.DipToCurrent(50));
                                _pnl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "i_anuncio.png").getObject());
                                this.parent._lista._insertat(_i,
                                        (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        _pnl.getObject()), "BANNER");
                                continue;
                            case 77:
                                state = 78;
                                this.parent._preoptimizedlist._listchangedexternally();
                                // Tag -1 means no placeholder holds the large ad yet, so the next
                                // scroll event loads it into the first visible BANNER.
                                this.parent._lista._asview().setTag(-1);
                                continue;
                            case 78:
                                state = -1;
                                // Clears the processing flag and releases the wake lock taken at
                                // state 80.
                                main._processing = false;
                                Phone.PhoneWakeState.ReleaseKeepAlive();
                                Common.ProgressDialogHide();
                                continue;
                            case 79:
                                state = 6;
                                continue;
                            case 80:
                                state = 10;
                                main._processing = true;
                                Phone.PhoneWakeState.KeepAlive(ba, true);
                                continue;
                            case 81:
                                state = 67;
                                if (step24 > 0 && _i <= limit24 || step24 < 0 && _i >= limit24) {
                                    state = 16;
                                }
                                continue;
                            case 82:
                                state = 81;
                                _i = _i + 0 + step24;
                                continue;
                            case 83:
                                state = 26;
                                continue;
                            case 84:
                                state = 27;
                                // The result array from _processanalysis arrives as result[0].
                                // _src starts with the first pass's swapped number, and
                                // _melhorretorno is cleared for this line.
                                _retorno = (Object[]) result[0];
                                _melhorretorno = "";
                                _src = BA.ObjectToString(_retorno[2]);
                                continue;
                            case 85:
                                state = 33;
                                _retorno = (Object[]) result[0];
                                continue;
                            case 86:
                                // allocated heap in MB
                                state = 61;
                                _memfree = (float) (BA.ObjectToNumber(_r.RunMethod("totalMemory")) / 1.048576E06);
                                Common.LogImpl("20250697",
                                        "Memory | " + Common.SmartStringFormatter("", _memfree) + " | "
                                        + Common.SmartStringFormatter("", _memtotal) + " | "
                                        + Common.SmartStringFormatter("", _i), 0);
                                continue;
                            case 87:
                                state = 71;
                                continue;
                            case 88:
                                state = 77;
                                if (step76 > 0 && _i <= limit76 || step76 < 0 && _i >= limit76) {
                                    state = 76;
                                }
                                continue;
                            case 89:
                                state = 88;
                                _i = _i + 0 + step76;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
     * Lists every line of the selected file as an "Original" row with "---" as its hit text, then
     * inserts banner placeholders for non-premium users. Errors while reading are logged, and the
     * commit, banners and dialog hiding still run.
     */
    public static class ResumableSub_AbrirOriginal extends BA.ResumableSub {
        int limit10;
        int limit21;
        int step10;
        int step21;
        int _i = 0;
        String _comb = "";
        List _listacombs = null;
        PanelWrapper _pnl = null;
        gerenciaranalisejogo parent;

        public ResumableSub_AbrirOriginal(gerenciaranalisejogo parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Abrindo"));
                                continue;
                            case 1:
                                state = 16;
                                catchState = 15;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 15;
                                _i = 0;
                                _comb = "";
                                _listacombs = new List();
                                // The file is read before the list is cleared, so if reading fails
                                // the earlier rows stay, and the cleanup still runs.
                                _listacombs = File.ReadList(File.getDirInternal(),
                                        starter._lotterytype.Prefixo + this.parent._selectedname + ".arfl");
                                this.parent._lista._clear();
                                this.parent._preoptimizedlist._listchangedexternally();
                                this.parent._preoptimizedlist._commit();
                                // Sleep(10) lets the cleared list redraw before the rows are
                                // added.
                                Common.Sleep(ba, this, 10);
                                state = 25;
                                return;
                            case 4:
                                state = 13;
                                step10 = 1;
                                limit10 = _listacombs.getSize() - 1;
                                _i = 0;
                                state = 26;
                                continue;
                            case 6:
                                state = 7;
                                _comb = BA.ObjectToString(_listacombs.Get(_i));
                                continue;
                            case 7:
                                state = 12;
                                if (gcombs._splitpair(ba, _comb)[0].contains("00-")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                {
                                    state = 12;
                                    String[] _pair = gcombs._splitpair(ba, _comb);
                                    // Moves "00" to the end and keeps the paired value:
                                    // "00-05-12,3" becomes "05-12-00,3".
                                    _comb = _pair[0].replace("00-", "") + "-00" + (_pair[1].equals("") ? "" : "," + _pair[1]);
                                    continue;
                                }
                            case 12:
                                state = 27;
                                // Rows are added empty through _preoptimizedlist; their views are
                                // built later in _lista_visiblerangechanged.
                                this.parent._preoptimizedlist._additem(Common.DipToCurrent(170), Colors.White,
                                        this.parent._createrow("#" + BA.NumberToString(_i + 1), "Original",
                                        gcombs._splitpair(ba, _comb)[0], "---", "*", gcombs._splitpair(ba, _comb)[1], "",
                                        false));
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 0;
                                Common.LogImpl("20709395", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 16:
                                state = 17;
                                catchState = 0;
                                this.parent._preoptimizedlist._commit();
                                Common.Sleep(ba, this, 0);
                                state = 28;
                                return;
                            case 17:
                                state = 24;
                                if (Common.Not(geral._premiumactive)) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                // banner placeholder every 11 items, starting at the sixth
                                state = 23;
                                step21 = 11;
                                // Same placeholder spacing as in ResumableSub_Analisar, counted
                                // from the row total after the commit.
                                limit21 = this.parent._lista._getsize() - 1;
                                _i = 5;
                                state = 29;
                                continue;
                            case 22:
                                state = 30;
                                _pnl = new PanelWrapper();
                                _pnl.Initialize(ba, "");
                                _pnl.setColor(Colors.White);
                                _pnl.setWidth(this.parent._lista._asview().getWidth());
                                _pnl.setHeight(Common.DipToCurrent(50));
                                _pnl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "i_anuncio.png").getObject());
                                this.parent._lista._insertat(_i,
                                        (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        _pnl.getObject()), "BANNER");
                                continue;
                            case 23:
                                state = 24;
                                this.parent._preoptimizedlist._listchangedexternally();
                                // Tag -1 lets the next visible-range change load the large ad into
                                // a placeholder.
                                this.parent._lista._asview().setTag(-1);
                                continue;
                            case 24:
                                state = -1;
                                Common.ProgressDialogHide();
                                continue;
                            case 25:
                                state = 4;
                                continue;
                            case 26:
                                state = 13;
                                if (step10 > 0 && _i <= limit10 || step10 < 0 && _i >= limit10) {
                                    state = 6;
                                }
                                continue;
                            case 27:
                                state = 26;
                                _i = _i + 0 + step10;
                                continue;
                            case 28:
                                state = 17;
                                continue;
                            case 29:
                                state = 23;
                                if (step21 > 0 && _i <= limit21 || step21 < 0 && _i >= limit21) {
                                    state = 22;
                                }
                                continue;
                            case 30:
                                state = 29;
                                _i = _i + 0 + step21;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
