/*
 * Shows one lottery's past draws in a list whose rows are filled lazily, in one of two modes
 * chosen by _setlotteryname: "concursos" rows carry prize details, and "repconcursos" rows
 * highlight numbers repeated from a chosen count of earlier draws. _setlotteryname resets the
 * title and filters and starts ResumableSub_Processo. That sub walks the stored draws backwards,
 * drops those failing _filtermap, adds _tabela1 rows to the preoptimizedclv builder, then inserts
 * ad placeholders and a summary header. _lista_visiblerangechanged later builds the panel of each
 * visible row and hands the large ad to a visible placeholder through ResumableSub_LargeAds. The
 * filter dialog, the previous-draws chooser and the rewarded-ad prompt all return to _processo by
 * changing _filtermap, _showprizerows or _previouscontests, and _b4xpage_created must run before
 * _setlotteryname because the latter reads filter-dialog items the former loads.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class driven by BA: events reach its public "_"-prefixed subs by name, and each
 * asynchronous flow is a nested ResumableSub state machine that keeps its locals in fields and
 * resumes by its state number after Sleep or WaitFor.
 */
public class analisesconcursos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub-name to Method table shared by every instance; the first innerInitialize fills it and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pageview = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Wraps _lista: rows are registered with it together with their _tabela1 values, and their
     * panels are only built when _lista_visiblerangechanged asks for them.
     */
    public preoptimizedclv _listitembuilder = null;
    public customlistview _lista = null;
    public LabelWrapper _lloteria = null;
    public LabelWrapper _btacao = null;
    public LabelWrapper _btacao2 = null;
    public autotextsizelabel _pslbl3 = null;
    public autotextsizelabel _pslbl5 = null;
    public B4XViewWrapper _pslbl1 = null;
    public B4XViewWrapper _pslbl2 = null;
    public B4XViewWrapper _pslbl4 = null;
    public PanelWrapper _psnumeros = null;
    public ImageViewWrapper _adimage = null;
    public AdViewWrapper _largead = null;
    /**
     * When true, Processo fills row.lbl3 from _conc.OC; when false, from _conc.OS. _setlotteryname
     * sets it to true, and the filter dialog changes it afterwards.
     */
    public boolean _showprizerows = false;
    /**
     * Count of earlier draws merged into each row's RC string; 0 in "concursos" mode, 1 to 5 in
     * "repconcursos" mode (1 by default, later picked in ResumableSub_Acao2).
     */
    public int _previouscontests = 0;
    /**
     * Title saved in "repconcursos" mode so that Processo can write "title (n)" from this base
     * each time, instead of appending to the label's current text.
     */
    public String _lotterytitle = "";
    /**
     * Mode string, compared against "concursos" and "repconcursos" by the click handlers and the
     * row builder.
     */
    public String _selectedtype = "";
    /**
     * Row height in pixels, 320 dip in "concursos" mode and 170 dip otherwise; used both when rows
     * are registered and when their panels are laid out, so the two sizes agree.
     */
    public float _listitemheight = 0.0F;
    /**
     * Picks the row layout (d_ListaCombs2G or d_ListaCombs2) and the number formatter in
     * _lista_visiblerangechanged.
     */
    public boolean _isconcursosmode = false;
    public b4xdialog _dialog = null;
    public preferencesdialog _filterdialog = null;
    /**
     * Values written by the filter dialog; Processo reads "ganhadores", "par", "primo",
     * "fibonacci" and "borda" through GetDefault with 0, and ResumableSub_btAcao2_Click reads
     * "odsorteio". Cleared on each _setlotteryname so filters from one lottery do not carry over.
     */
    public Map _filtermap = null;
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
     * Creates this page's BA only once, and then resets every field through class_globals, called
     * directly by reflection in shell mode or raised as an event otherwise.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.prirara.arfloterias.analisesconcursos");
            // Only the first instance loads the sub table; later ones get it already filled
            // through the constructor argument.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", analisesconcursos.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the "how many previous draws" chooser and returns at once; the chooser continues on
     * its own and ends by calling _processo.
     */
    public void _showpreviousdrawsdialog() throws Exception {
        new ResumableSub_Acao2(this).resume(ba, null);
    }

    /**
     * Registers this page again as the rewarded ad's callback on every appearance, so that reward
     * events lead to _rewardad_rewarded here.
     */
    public String _b4xpage_appear() throws Exception {
        starter._rewardedad._setcallback(this);
        return "";
    }

    /**
     * The caller waits on the returned wrapper: its result is false when the filter dialog takes
     * the back key and true after _dialog has been closed, which lets the page close.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    /**
     * Layout loading comes first, because it binds _lista and the other view fields that the
     * following steps use.
     */
    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _pageview = root;
        root.LoadLayout("d_AnalisesBase", this.ba);
        arfcommon._adjustfontscale(this.ba, _pageview);
        // The builder takes over _lista with event prefix "PCLV"; from here on, items are added
        // through the builder rather than directly to the list.
        _listitembuilder._initialize(this.ba, this, "PCLV", _lista);
        _listitembuilder._showscrollbar = false;
        // Filter dialog of 80% of the screen width by 350 dip, whose items are defined by the
        // filtroconcursos.json asset; _setlotteryname later edits the "end" values of four of
        // those items.
        _filterdialog._initialize(this.ba, _pageview, B4AApplication.getLabelName(),
                Common.PerXToCurrent(80.0F, this.ba), Common.DipToCurrent(350));
        _filtermap.Initialize();
        _filterdialog._loadfromjson(File.ReadString(File.getDirAssets(),
                "filtroconcursos.json"));
        (_dialog = new b4xdialog())._initialize(this.ba, _pageview);
        geral._styledialog(this.ba, _dialog);
        return "";
    }

    /**
     * Puts a placeholder image and the main page's shared banner at the bottom of the page,
     * skipping everything for premium users; failures are logged and never stop the caller.
     */
    public String _loadads() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            starter._rewardedad._setcallback(this);
            geral._adsize adSize = geral._getanchoredadsize(ba);
            // The image is created only once, so the list shrinks by the ad height once however
            // often _setlotteryname calls this.
            if (Common.Not(_adimage.IsInitialized())) {
                // placeholder image shown until the banner loads
                _adimage.Initialize(ba, "iAds");
                _adimage.setVisible(true);
                _adimage.setHeight(adSize.Height);
                // Shortens the list by the ad height so its last rows are not hidden under the
                // banner.
                _lista._base_resize(_lista._asview().getWidth(), _lista._asview().getHeight() - adSize.Height);
                _adimage.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", adSize.Width,
                        adSize.Height, false).getObject());
                // Bottom-aligns the ad: with a 2000 px tall screen and a 150 px ad, the top
                // becomes 1850.
                _adimage.setTop(Common.PerYToCurrent(100.0F, ba) - adSize.Height);
                _pageview.AddView(_adimage.getObject(), 0, _adimage.getTop(), adSize.Width, adSize.Height);
            }
            // The banner belongs to the main page and is created and loaded on first use only;
            // later calls detach it from its current parent, since an Android view can sit in only
            // one parent, before adding it here.
            if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
                b4xpages._mainpage(ba)._bannerad
                        .Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid, adSize.Native);
                b4xpages._mainpage(ba)._bannerad.LoadAd();
            } else {
                b4xpages._mainpage(ba)._bannerad.RemoveView();
            }
            _pageview.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0,
                    _adimage.getTop(), adSize.Width, adSize.Height);
        } catch (Exception e) {
            // Exceptions end up here and are only logged, so a failed ad never blocks the list
            // from being built.
            ba.setLastException(e);
            Common.LogImpl("4194329", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Opens help topic 8 in "concursos" mode and topic 10 in "repconcursos" mode; any other mode
     * matches neither branch and shows nothing.
     */
    public String _btacao_click() throws Exception {
        int switchObjectToInt = BA.switchObjectToInt(_selectedtype, "concursos", "repconcursos");
        if (switchObjectToInt != 0) {
            if (switchObjectToInt == 1) {
                geral._showhelp(ba, 10);
            }
        } else {
            geral._showhelp(ba, 8);
        }
        return "";
    }

    public void _btacao2_click() throws Exception {
        new ResumableSub_btAcao2_Click(this).resume(ba, null);
    }

    /**
     * Entry point for each lottery shown: loads ads, sets the title and colors from
     * starter._lotterytype, resets the filters, picks the mode and row height, and rebuilds the
     * list through _processo.
     */
    public String _setlotteryname(String name) throws Exception {
        _loadads();
        _selectedtype = name;
        // Title base is app name, lottery name and a line break; the mode branch below appends the
        // second line.
        _lloteria.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName() + " - " + starter._lotterytype.Nome + "\n"));
        _lloteria.setColor(starter._lotterytype.Cor);
        _lista._defaulttextcolor = starter._lotterytype.Cor;
        _btacao.setVisible(true);
        _btacao2.setVisible(true);
        // Clears old filter values, then caps the four numeric filters at the lottery's QtdSorteio
        // so the dialog cannot ask for more numbers than a draw has.
        _filtermap.Clear();
        _filterdialog._getprefitem("par").Extra
                .Put("end", starter._lotterytype.QtdSorteio);
        _filterdialog._getprefitem("primo").Extra
                .Put("end", starter._lotterytype.QtdSorteio);
        _filterdialog._getprefitem("fibonacci").Extra
                .Put("end", starter._lotterytype.QtdSorteio);
        _filterdialog._getprefitem("borda").Extra
                .Put("end", starter._lotterytype.QtdSorteio);
        // Mode and row height must be set before _processo, which reads both when it registers
        // rows.
        if (_selectedtype.equals("concursos")) {
            _isconcursosmode = true;
            _listitemheight = Common.DipToCurrent(320);
        } else {
            _isconcursosmode = false;
            _listitemheight = Common.DipToCurrent(170);
        }
        int switchObjectToInt = BA.switchObjectToInt(_selectedtype, "concursos", "repconcursos");
        if (switchObjectToInt != 0) {
            if (switchObjectToInt == 1) {
                _lloteria.setText(BA.ObjectToCharSequence(_lloteria.getText() + "Rep. do concurso anterior"));
                // Stores the full two-line title, which Processo later extends with the selected
                // count in parentheses.
                _lotterytitle = _lloteria.getText();
                _previouscontests = 1;
            }
        } else {
            _lloteria.setText(BA.ObjectToCharSequence(_lloteria.getText() + "Concursos da loteria"));
            _previouscontests = 0;
        }
        // Each lottery selection starts with _showprizerows true, whatever the filter dialog set
        // before.
        _showprizerows = true;
        _processo();
        return "";
    }

    /**
     * Replaces every field with a new, empty object; the view wrappers get their real views only
     * when a layout is loaded.
     */
    public String _class_globals() throws Exception {
        _pageview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _listitembuilder = new preoptimizedclv();
        _lista = new customlistview();
        _lloteria = new LabelWrapper();
        _btacao = new LabelWrapper();
        _btacao2 = new LabelWrapper();
        _pslbl3 = new autotextsizelabel();
        _pslbl5 = new autotextsizelabel();
        _pslbl1 = new B4XViewWrapper();
        _pslbl2 = new B4XViewWrapper();
        _pslbl4 = new B4XViewWrapper();
        _psnumeros = new PanelWrapper();
        _adimage = new ImageViewWrapper();
        _largead = new AdViewWrapper();
        _showprizerows = false;
        _previouscontests = 0;
        _lotterytitle = "";
        _selectedtype = "";
        _listitemheight = 0.0F;
        _isconcursosmode = false;
        _dialog = new b4xdialog();
        _filterdialog = new preferencesdialog();
        _filtermap = new Map();
        return "";
    }

    /**
     * Packs one list row. Processo passes a number text as lbl1, the date as lbl2, the numbers as
     * lbl3, the top-tier count as lbl4, "*" as lbl5 so statistics are computed lazily, the
     * special-part text as PE, the collected earlier numbers as RC, and the Manual flag.
     */
    public _tabela1 _createrow(String lbl1, String lbl2, String lbl3, String lbl4, String lbl5, String pe,
            String rc, boolean manual) throws Exception {
        _tabela1 row = new _tabela1();
        row.Initialize();
        row.lbl1 = lbl1;
        row.lbl2 = lbl2;
        row.lbl3 = lbl3;
        row.lbl4 = lbl4;
        row.lbl5 = lbl5;
        row.PE = pe;
        row.RC = rc;
        row.Manual = manual;
        return row;
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Runs when the large ad arrives: reads its real pixel height through the Google Ads
     * AdSize.getHeightInPixels(Context) call and applies it; a height above 1 dip is what ends the
     * waiting loop in ResumableSub_LargeAds.
     */
    public String _largead_receivead() throws Exception {
        if (Common.Not(_largead.IsInitialized())) {
            return "";
        }
        try {
            new JavaObject();
            JavaObject adView = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                    _largead.getObject());
            JavaObject context = new JavaObject();
            context.InitializeContext(ba);
            // Reflection reaches the native ad view, since the wrapper exposes no size in pixels.
            int adHeight = (int) BA.ObjectToNumber(adView.RunMethodJO("getAdSize", (Object[]) Common.Null)
                    .RunMethod("getHeightInPixels", new Object[]{context.getObject()}));
            // A value that is not a number gives 1 dip, and any smaller value is raised to 1 dip,
            // so the height is never 0 or negative.
            int height = gcombs._isnotanumber(ba, adHeight) ? Common.DipToCurrent(1)
                    : (int) Common.Max(adHeight, Common.DipToCurrent(1));
            _largead.setHeight(height);
        } catch (Exception e) {
            ba.setLastException(e);
            // If the size cannot be read, a fixed 250 dip height is used, which still counts as
            // received for ResumableSub_LargeAds.
            _largead.setHeight(Common.DipToCurrent(250));
            Common.LogImpl("4325387", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public void _largeads(int index) throws Exception {
        new ResumableSub_LargeAds(this, index).resume(ba, null);
    }

    /**
     * In "concursos" mode, shows a message box with the payout and winners of each prize tier of
     * the clicked draw; placeholders and the header row carry the value "BANNER" and are ignored.
     */
    public String _lista_itemclick(int index, Object value) throws Exception {
        // Placeholder and header values are strings, so this check must come before the cast to
        // _tabela1 below.
        if (value.equals("BANNER")) {
            return "";
        }
        if (_selectedtype.equals("concursos")) {
            _tabela1 row = (_tabela1) value;
            // The row's first label, minus one, indexes the stored draws: lbl1 "2500" reads
            // Concursos entry 2499.
            gcombs._typeconcurso concurso = gcombs._parseconcurso(ba,
                    BA.ObjectToString(starter._lotterytype.Concursos.Get((int) (Double.parseDouble(row.lbl1) - 1.0))),
                    starter._lotterytype.Id);
            int maiorFaixa = starter._lotterytype.MaiorFaixa;
            int faixa = starter._lotterytype.MenorFaixa;
            String text = "";
            // One block per tier from MenorFaixa up to MaiorFaixa; payouts are formatted with two
            // decimals and grouping and then passed through _swapdecimalseparators.
            for (; faixa <= maiorFaixa; faixa++) {
                text = text + "Faixa " + Common.SmartStringFormatter("1.0", faixa) + ":" + Common.SmartStringFormatter("", "\n")
                        + "   Rateio: R$ " + Common.SmartStringFormatter("",
                        arfcommon._swapdecimalseparators(ba, Common.NumberFormat2(concurso.Rateio[faixa], 1, 2, 2, true)))
                        + Common.SmartStringFormatter("", "\n") + "   Ganhadores: "
                        + Common.SmartStringFormatter("", concurso.GRateio[faixa])
                        + Common.SmartStringFormatter("", "\n");
            }
            // Lottery Id 4 also lists tier 0, read from index 0 of the same arrays.
            if (starter._lotterytype.Id == 4) {
                text = text + "Faixa 0:" + Common.SmartStringFormatter("", "\n") + "   Rateio: R$ "
                        + Common.SmartStringFormatter("",
                        arfcommon._swapdecimalseparators(ba, Common.NumberFormat2(concurso.Rateio[0], 1, 2, 2, true)))
                        + Common.SmartStringFormatter("", "\n") + "   Ganhadores: "
                        + Common.SmartStringFormatter("", concurso.GRateio[0])
                        + Common.SmartStringFormatter("", "\n");
            }
            // For lotteries with a special part, except Id 10, the same index of ConcursosPE is
            // parsed with Id + 10, and its tier 1 is shown as the special tier.
            if (starter._lotterytype.TemEspecial && starter._lotterytype.Id != 10) {
                concurso = gcombs._parseconcurso(ba,
                        BA.ObjectToString(starter._lotterytype.ConcursosPE.Get((int) (Double.parseDouble(row.lbl1)
                        - 1.0))), starter._lotterytype.Id + 10);
                text = text + "Faixa Especial:" + Common.SmartStringFormatter("", "\n") + "   Rateio: R$ "
                        + Common.SmartStringFormatter("",
                        arfcommon._swapdecimalseparators(ba, Common.NumberFormat2(concurso.Rateio[1], 1, 2, 2, true)))
                        + Common.SmartStringFormatter("", "\n") + "   Ganhadores: "
                        + Common.SmartStringFormatter("", concurso.GRateio[1]);
            }
            // The box has only the positive "Ok!" button; the title formats the draw with no
            // decimals and no grouping.
            Common.Msgbox2Async(BA.ObjectToCharSequence(text),
                    BA.ObjectToCharSequence("Concurso "
                    + Common.SmartStringFormatter("", Common.NumberFormat2(concurso.N, 1, 0, 0, false))), "",
                    "Ok!", "",
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) Common.Null), ba, true);
        }
        return "";
    }

    /**
     * Gives the large ad to a visible placeholder and fills the panels of rows that the builder
     * reports as newly needing content.
     */
    public String _lista_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
        if (Common.Not(geral._premiumactive)) {
            // the first visible banner that does not hold the large ad yet receives it
            for (int i = firstIndex; i <= lastIndex; i++) {
                try {
                    // The tag holds the index of the banner that was last given the large ad (-1
                    // after a rebuild). The break limits this to one request per range change.
                    // Index 0 is never an ad placeholder: it holds either the summary header or a row.
                    if (i > 0 && _lista._getvalue(i).equals("BANNER") && i != BA.ObjectToNumber(_lista._asview().getTag())) {
                        _lista._asview().setTag(i);
                        _largeads(i);
                        break;
                    }
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    Common.LogImpl("4128778", BA.ObjectToString(Common.LastException(this.ba)), 0);
                }
            }
        }
        // The builder returns the indexes whose panels must be built now; only those are filled
        // below.
        BA.IterableList indexes = _listitembuilder._visiblerangechangedhandler(firstIndex,
                lastIndex);
        int size = indexes.getSize();
        for (int n = 0; n < size; n++) {
            int itemIndex = (int) BA.ObjectToNumber(indexes.Get(n));
            customlistview._clvitem item = _lista._getrawlistitem(itemIndex);
            _tabela1 row = (_tabela1) item.Value;
            // A new panel is built per row and then nested in the item's panel at its full size.
            PanelWrapper panel = new PanelWrapper();
            panel.Initialize(this.ba, "");
            panel.SetLayout(0, 0, _lista._asview().getWidth(), (int) _listitemheight);
            if (_isconcursosmode) {
                // LoadLayout rebinds _pslbl1 to _pslbl5 and _psnumeros to the views of the layout
                // just loaded, so every following setText in this loop writes into this row's
                // panel.
                panel.LoadLayout("d_ListaCombs2G", this.ba);
            } else {
                panel.LoadLayout("d_ListaCombs2", this.ba);
            }
            arfcommon._adjustfontscale(this.ba,
                    (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel.getObject()));
            item.Panel.AddView(panel.getObject(), 0, 0, item.Panel.getWidth(), item.Panel.getHeight());
            // Row number and date go straight to labels 1 and 2.
            _pslbl1.setText(BA.ObjectToCharSequence(row.lbl1));
            _pslbl2.setText(BA.ObjectToCharSequence(row.lbl2));
            if (row.lbl5.equals("*")) {
                // statistics are computed lazily, the first time the row is shown
                row.lbl5 = BA.ObjectToString(gcombs._computestatistics(this.ba, row.lbl3).Get("info_completo"));
            }
            _pslbl5._settext(row.lbl5);
            if (_isconcursosmode) {
                _pslbl3._settext(gcombs.formatNumbersWide(this.ba, row.lbl3));
            } else {
                _pslbl3._settext(gcombs.formatNumbersAlt(this.ba, row.lbl3));
            }
            // A non-empty PE is shown on a new line in parentheses below the numbers.
            if (!row.PE.equals("")) {
                _pslbl3._settext(BA.ObjectToString(_pslbl3._gettext()) + "\n("
                        + row.PE + ")");
            }
            // Manual draws replace the date with "Manual" in blue.
            if (row.Manual) {
                _pslbl2.setText(BA.ObjectToCharSequence("Manual"));
                _pslbl2.setTextColor(Colors.Blue);
            }
            // In "repconcursos" mode, label 4 shows the count of repeated numbers instead of the
            // prize status.
            if (_previouscontests > 0) {
                String text = BA.ObjectToString(_pslbl3._gettext());
                String[] repeated = Regex.Split("-", row.RC);
                // result: [0] highlighted text, [1] number of repeated numbers
                Object[] highlighted = arfcommon._buildhighlightedtext(this.ba, text, repeated, Colors.Yellow, false);
                _pslbl3._setvvvvvvvvvvvvvvvvvvvvvvvv2(false);
                _pslbl3._settext(highlighted[0]);
                _pslbl4.setText(BA.ObjectToCharSequence(BA.ObjectToString(highlighted[1]) + " reps."));
            } else if (Double.parseDouble(row.lbl4) > 0.0) {
                _pslbl4.setText(BA.ObjectToCharSequence("Premiado (" + Common.SmartStringFormatter("1.0", row.lbl4)
                        + ")"));
                _pslbl4.setTextColor(Colors.Blue);
            } else if (row.lbl4.equals(BA.NumberToString(0))) {
                _pslbl4.setText(BA.ObjectToCharSequence("Acumulado"));
                _pslbl4.setTextColor(Colors.Red);
            } else {
                _pslbl4.setText(BA.ObjectToCharSequence("Ver detalhes"));
                _pslbl4.setTextColor(Colors.Black);
            }
            // "00" stands for the number 100
            String previousNumbers = row.RC.replace("00", "100");
            // Example: the text "00-17" becomes "100-17" here, so it matches the same change
            // applied to RC.
            String drawnNumbers = row.lbl3.replace("00", "100");
            Map map = new Map();
            map.Initialize();
            // Numbers are split on the lottery's own separator SepCN, while RC is always joined
            // with "-".
            String[] numbers = Regex.Split(starter._lotterytype.SepCN, drawnNumbers);
            // key "group,number"; value 4 marks a number repeated from previous draws, 5 any other
            if (starter._lotterytype.GruposN > 1) {
                int last = numbers.length - 1;
                for (int k = 0; k <= last; k++) {
                    // A number counts as repeated when its text followed by "-" occurs anywhere in
                    // previousNumbers.
                    if (previousNumbers.contains(numbers[k] + "-")) {
                        map.Put(Common.SmartStringFormatter("1.0", k + 1) + ","
                                + Common.SmartStringFormatter("1.0", numbers[k]), 4);
                    } else {
                        map.Put(Common.SmartStringFormatter("1.0", k + 1) + ","
                                + Common.SmartStringFormatter("1.0", numbers[k]), 5);
                    }
                }
            } else {
                int last = numbers.length - 1;
                for (int k = 0; k <= last; k++) {
                    if (previousNumbers.contains(numbers[k] + "-")) {
                        map.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", numbers[k]),
                                4);
                    } else {
                        map.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", numbers[k]),
                                5);
                    }
                }
            }
            // The main page's _painel draws the number grid into the row's _psnumeros, using the
            // mode to pick its style.
            b4xpages._mainpage(this.ba)._painel
                    .fillGrid(_psnumeros, map, _isconcursosmode);
        }
        return "";
    }

    /**
     * Starts a full rebuild of the list and returns before it finishes; progress is shown by the
     * dialog that the sub opens.
     */
    public void _processo() throws Exception {
        new ResumableSub_Processo(this).resume(ba, null);
    }

    /**
     * A watched rewarded ad resets the shared free-use counter to 1 and opens the chooser right
     * away.
     */
    public String _rewardad_rewarded(Object amount) throws Exception {
        geral._initialrowcount = 1;
        _showpreviousdrawsdialog();
        return "";
    }

    /**
     * Only B4XPAGE_CREATED is dispatched directly here; every other name returns SubNotFound and
     * is left to BA's own lookup through htSubs.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) os[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Target of the "complete" events waited for by the resumable subs; they receive the result in
     * os[0], so this body stays empty.
     */
    public void _complete(int result) throws Exception {}

    /**
     * Target of the "msgbox_result" event waited for in ResumableSub_btAcao2_Click, which reads
     * the button code from os[0].
     */
    public void _msgbox_result(int result) throws Exception {}

    /**
     * Rebuilds the whole list: resets it, walks the draws from the last stored index down to _uca,
     * filters and adds rows, then inserts ad placeholders and the summary header.
     */
    public static class ResumableSub_Processo extends BA.ResumableSub {
        /**
         * Bounds and steps of three loops: Conc walks the draws by _i, Pe walks earlier draws by
         * _p, and List inserts placeholders by _i.
         */
        int limitConc;
        int limitPe;
        int limitList;
        int stepConc;
        int stepPe;
        int stepList;
        int _i = 0;
        int _p = 0;
        /**
         * Number of draws that pass every filter; compared against UC for the header.
         */
        int _tconc = 0;
        String _src = "";
        boolean _parteespecial = false;
        gcombs._typeconcurso _conc = null;
        gcombs._typeconcurso _concpe = null;
        gcombs._typeconcurso _concrc = null;
        boolean _ok = false;
        /**
         * Lowest index reached by the draw loop.
         */
        int _uca = 0;
        /**
         * Index into GRateio used both by the winners filter and by row.lbl4.
         */
        int _maiorfaixapremiacao = 0;
        Map _info = null;
        PanelWrapper _pnl = null;
        CSBuilder _builder = null;
        analisesconcursos parent;

        public ResumableSub_Processo(analisesconcursos parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            _i = 0;
                            _p = 0;
                            _tconc = 0;
                            _src = "";
                            _parteespecial = false;
                            _conc = new gcombs._typeconcurso();
                            _concpe = new gcombs._typeconcurso();
                            _concrc = new gcombs._typeconcurso();
                            _ok = false;
                            // Date format used by the rest of the rebuild.
                            DateTime.setDateFormat("dd/MM/yyyy");
                            // The progress dialog cannot be dismissed by the user and stays up
                            // until state 98.
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Processando"), false);
                            parent._lista._clear();
                            parent._listitembuilder._listchangedexternally();
                            parent._listitembuilder._commit();
                            // Empties the list and the builder's view of it, then sleeps 10 ms so
                            // the UI updates before the long loop; resumption comes through state
                            // 99.
                            Common.Sleep(ba, this, 10);
                            state = 99;
                            break;
                        }
                    // The special part is only parsed for lotteries that have one.
                    case 1:
                        state = 6;
                        if (starter._lotterytype.TemEspecial) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _parteespecial = true;
                        continue;
                    case 5:
                        state = 6;
                        // Without a special part, the empty text keeps row.PE empty, so no
                        // parenthesised line is added.
                        _concpe.OC = "";
                        continue;
                    case 6:
                        state = 7;
                        _uca = 0;
                        continue;
                    // Non-"repconcursos" modes keep _uca at 0 and so process every stored draw.
                    case 7:
                        state = 18;
                        if (parent._previouscontests > 0) {
                            state = 9;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 9:
                        {
                            state = 10;
                            String title = Common.SmartStringFormatter("", parent._lotterytitle);
                            parent._lloteria.setText(BA.ObjectToCharSequence(title + " ("
                                    + Common.SmartStringFormatter("", Integer.valueOf(parent._previouscontests))
                                    + ")"));
                            // only the last 100 draws are analysed
                            _uca = starter._lotterytype.Concursos.getSize() - 100;
                            continue;
                        }
                    case 10:
                        state = 15;
                        // With fewer than 100 draws, the difference is negative and the lower
                        // bound becomes _previouscontests: with 80 draws and 2 previous, _i runs
                        // from 79 down to 2.
                        if (_uca < 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        _uca = parent._previouscontests;
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 17:
                        state = 18;
                        _uca = 0;
                        continue;
                    case 18:
                        state = 19;
                        // Top tier defaults to QtdSorteio; lottery Id 10 uses 1 instead.
                        _maiorfaixapremiacao = starter._lotterytype.QtdSorteio;
                        continue;
                    case 19:
                        state = 24;
                        if (starter._lotterytype.Id == 10) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 24;
                        _maiorfaixapremiacao = 1;
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        // Counts down: with 2600 draws in "repconcursos" mode, _i runs from 2599
                        // to 2500, that is 100 draws.
                        state = 87;
                        stepConc = -1;
                        limitConc = _uca;
                        _i = starter._lotterytype.Concursos.getSize() - 1;
                        state = 100;
                        continue;
                    case 27:
                        {
                            state = 28;
                            // Parses the stored draw text at _i, using the lottery Id as the
                            // format.
                            String s = BA.ObjectToString(starter._lotterytype.Concursos.Get(_i));
                            _conc = gcombs._parseconcurso(ba, s, starter._lotterytype.Id);
                            continue;
                        }
                    case 28:
                        state = 33;
                        if (_parteespecial) {
                            state = 30;
                        }
                        continue;
                    case 30:
                        {
                            state = 33;
                            // ConcursosPE is read at the same index, so it needs at least as many
                            // entries as Concursos.
                            String s = BA.ObjectToString(starter._lotterytype.ConcursosPE.Get(_i));
                            _concpe = gcombs._parseconcurso(ba, s, starter._lotterytype.Id + 10);
                            continue;
                        }
                    case 33:
                        state = 34;
                        _ok = true;
                        continue;
                    case 34:
                        state = 81;
                        // Skips the draw when its top-tier count is below the "ganhadores" filter,
                        // except for -1, which always passes; with a filter of 1, a count of 0 is
                        // skipped and -1 is kept.
                        if (!(_conc.GRateio[_maiorfaixapremiacao]
                                >= BA.ObjectToNumber(parent._filtermap.GetDefault("ganhadores", 0)))
                                && _conc.GRateio[_maiorfaixapremiacao] != -1) {
                            continue;
                        }
                        state = 36;
                        continue;
                    case 36:
                        state = 37;
                        continue;
                    case 37:
                        state = 64;
                        // Statistics are computed only when at least one of the four minimum
                        // filters is above 0; otherwise _ok stays true.
                        if (!(BA.ObjectToNumber(parent._filtermap.GetDefault("par", 0)) > 0.0)
                                && !(BA.ObjectToNumber(parent._filtermap.GetDefault("primo", 0)) > 0.0)
                                && !(BA.ObjectToNumber(parent._filtermap.GetDefault("fibonacci", 0)) > 0.0)
                                && !(BA.ObjectToNumber(parent._filtermap.GetDefault("borda", 0)) > 0.0)) {
                            continue;
                        }
                        state = 39;
                        continue;
                    case 39:
                        state = 40;
                        _info = new Map();
                        // Each of the four checks that follow clears _ok when a statistic is below
                        // its filter; they act as minimums, so a "par" filter of 3 drops a draw
                        // with only 2.
                        _info = gcombs._computestatistics(ba, _conc.OC);
                        continue;
                    case 40:
                        state = 45;
                        if (BA.ObjectToNumber(_info.Get("par"))
                                < BA.ObjectToNumber(parent._filtermap.GetDefault("par", 0))) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 45;
                        _ok = false;
                        continue;
                    case 45:
                        state = 46;
                        continue;
                    case 46:
                        state = 51;
                        if (BA.ObjectToNumber(_info.Get("primo"))
                                < BA.ObjectToNumber(parent._filtermap.GetDefault("primo", 0))) {
                            state = 48;
                        }
                        continue;
                    case 48:
                        state = 51;
                        _ok = false;
                        continue;
                    case 51:
                        state = 52;
                        continue;
                    case 52:
                        state = 57;
                        if (BA.ObjectToNumber(_info.Get("fibonacci"))
                                < BA.ObjectToNumber(parent._filtermap.GetDefault("fibonacci", 0))) {
                            state = 54;
                        }
                        continue;
                    case 54:
                        state = 57;
                        _ok = false;
                        continue;
                    case 57:
                        state = 58;
                        continue;
                    case 58:
                        state = 63;
                        if (BA.ObjectToNumber(_info.Get("borda"))
                                < BA.ObjectToNumber(parent._filtermap.GetDefault("borda", 0))) {
                            state = 60;
                        }
                        continue;
                    case 60:
                        state = 63;
                        _ok = false;
                        continue;
                    case 63:
                        state = 64;
                        continue;
                    case 64:
                        state = 80;
                        if (_ok) {
                            state = 66;
                        }
                        continue;
                    case 66:
                        state = 67;
                        // Counted only after every filter has passed.
                        _tconc++;
                        continue;
                    case 67:
                        state = 74;
                        if (parent._previouscontests > 0) {
                            state = 69;
                        }
                        continue;
                    case 69:
                        state = 70;
                        _src = "";
                        continue;
                    case 70:
                        state = 73;
                        stepPe = -1;
                        // Collects the preceding _previouscontests draws, from _i - 1 down to no
                        // lower than index 0: with _i 50 and 2 previous, _p takes 49 and 48.
                        limitPe = (int) Common.Max(_i - parent._previouscontests, 0);
                        _p = _i - 1;
                        state = 102;
                        continue;
                    case 72:
                        {
                            state = 103;
                            String s = BA.ObjectToString(starter._lotterytype.Concursos.Get(_p));
                            _concrc = gcombs._parseconcurso(ba, s, starter._lotterytype.Id);
                            // Each earlier draw's numbers are joined with "-" and end with a "-",
                            // the form _lista_visiblerangechanged splits and searches.
                            _src = _src + _concrc.OC.replace("|", "-") + "-";
                            continue;
                        }
                    case 73:
                        state = 74;
                        continue;
                    case 74:
                        state = 79;
                        // Both branches add the same row except for lbl3, whose source is picked
                        // by _showprizerows.
                        if (parent._showprizerows) {
                            state = 76;
                            continue;
                        }
                        state = 78;
                        continue;
                    case 76:
                        {
                            state = 79;
                            int height = (int) parent._listitemheight;
                            parent._listitembuilder._additem(height,
                                    -1,
                                    parent._createrow(BA.NumberToString(_conc.N), _conc.Data, _conc.OC,
                                    BA.NumberToString(_conc.GRateio[_maiorfaixapremiacao]), "*", _concpe.OC, _src,
                                    _conc.Manual));
                            continue;
                        }
                    case 78:
                        {
                            state = 79;
                            int height = (int) parent._listitemheight;
                            // Rows register only their height and value; panels are built later
                            // for visible rows.
                            parent._listitembuilder._additem(height,
                                    -1,
                                    parent._createrow(BA.NumberToString(_conc.N), _conc.Data, _conc.OS,
                                    BA.NumberToString(_conc.GRateio[_maiorfaixapremiacao]), "*", _concpe.OC, _src,
                                    _conc.Manual));
                            continue;
                        }
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 81;
                        continue;
                    case 81:
                        state = 86;
                        // Every 100 indexes, Sleep(0) hands control to the message loop so the
                        // progress dialog stays responsive, resuming through state 104.
                        if (_i % 100 == 0) {
                            state = 83;
                        }
                        continue;
                    case 83:
                        state = 86;
                        Common.Sleep(ba, this, 0);
                        state = 104;
                        return;
                    case 86:
                        state = 101;
                        continue;
                    case 87:
                        state = 88;
                        // Commits all rows and yields once before inserting the placeholders.
                        parent._listitembuilder._commit();
                        Common.Sleep(ba, this, 0);
                        state = 105;
                        return;
                    case 88:
                        state = 95;
                        if (Common.Not(geral._premiumactive)) {
                            state = 90;
                        }
                        continue;
                    case 90:
                        state = 91;
                        continue;
                    case 91:
                        // a banner placeholder every 10 rows
                        state = 94;
                        // The bound is fixed before inserting, and each insert shifts later rows:
                        // with 30 rows, placeholders go to 1, 11 and 21, which leaves row 0 first
                        // and nine rows between placeholders.
                        stepList = 10;
                        limitList = parent._lista._getsize() - 1;
                        _i = 1;
                        state = 106;
                        continue;
                    case 93:
                        state = 107;
                        (_pnl = new PanelWrapper()).Initialize(ba, "");
                        _pnl.setColor(Colors.White);
                        _pnl.setWidth(parent._lista._asview().getWidth());
                        _pnl.setHeight(Common.DipToCurrent(50));
                        _pnl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "i_anuncio.png")
                                .getObject());
                        // The value "BANNER" marks the placeholder for the click handler and for
                        // the large-ad search.
                        parent._lista._insertat(_i,
                                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                _pnl.getObject()), "BANNER");
                        continue;
                    case 94:
                        state = 95;
                        parent._listitembuilder._listchangedexternally();
                        // Setting the tag to -1 makes every placeholder differ from the last one
                        // served, so the next range change requests the large ad again.
                        parent._lista._asview().setTag(-1);
                        continue;
                    case 95:
                        state = 98;
                        // The header only appears when the filters dropped some draws, that is
                        // when fewer than UC rows were kept.
                        if (_tconc < starter._lotterytype.UC) {
                            state = 97;
                        }
                        continue;
                    case 97:
                        {
                            state = 98;
                            (_pnl = new PanelWrapper()).Initialize(ba, "");
                            int width = parent._lista._asview().getWidth();
                            _pnl.SetLayout(0, 0, width, Common.DipToCurrent(30));
                            _pnl.LoadLayout("d_ListaItem3", ba);
                            arfcommon._adjustfontscale(ba,
                                    (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _pnl.getObject()));
                            (_builder = new CSBuilder()).Initialize();
                            // The header's first part is small, dark gray and bold; its second
                            // part shows the kept count and share.
                            CSBuilder header = _builder.Color(Colors.DarkGray).RelativeSize(0.7F).Bold()
                                    .Append(BA.ObjectToCharSequence("(Concursos filtrados)")).Pop();
                            String shown = Common.SmartStringFormatter("", _tconc);
                            double filtered = _tconc;
                            double total = starter._lotterytype.UC;
                            // The share has no decimals: 200 kept out of 600 shows "33%".
                            header.Append(BA.ObjectToCharSequence(" Exibindo " + shown + " concurso(s) - "
                                    + Common.SmartStringFormatter("1.0", filtered / total * 100.0) + "%")).PopAll();
                            parent._pslbl1.setText(BA.ObjectToCharSequence(_builder.getObject()));
                            parent._pslbl1.setHeight(Common.DipToCurrent(30));
                            _pnl.setHeight(parent._pslbl1.getHeight());
                            // Inserted at index 0 with the "BANNER" value, so taps ignore it and
                            // it is never read as a _tabela1.
                            parent._lista._insertat(0,
                                    (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _pnl.getObject()), "BANNER");
                            parent._listitembuilder._listchangedexternally();
                            continue;
                        }
                    case 98:
                        state = -1;
                        // The last state closes the progress dialog opened in state 0.
                        Common.ProgressDialogHide();
                        continue;
                    case 99:
                        state = 1;
                        continue;
                    case 100:
                        state = 87;
                        // Shared loop test for positive and negative steps; here the step is -1,
                        // so the loop runs while _i is at least limitConc.
                        if (stepConc > 0 && _i <= limitConc || stepConc < 0 && _i >= limitConc) {
                            state = 27;
                        }
                        continue;
                    case 101:
                        state = 100;
                        _i = _i + 0 + stepConc;
                        continue;
                    case 102:
                        state = 73;
                        if (stepPe > 0 && _p <= limitPe || stepPe < 0 && _p >= limitPe) {
                            state = 72;
                        }
                        continue;
                    case 103:
                        state = 102;
                        _p = _p + 0 + stepPe;
                        continue;
                    case 104:
                        state = 86;
                        continue;
                    case 105:
                        state = 88;
                        continue;
                    case 106:
                        state = 94;
                        if (stepList > 0 && _i <= limitList || stepList < 0 && _i >= limitList) {
                            state = 93;
                        }
                        continue;
                    case 107:
                        state = 106;
                        _i = _i + 0 + stepList;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Moves the one large ad into the placeholder at _index: creates or detaches it, waits until
     * it has a real height, checks twice that the placeholder is still the target and on screen,
     * then places it and resizes the item.
     */
    public static class ResumableSub_LargeAds extends BA.ResumableSub {
        PanelWrapper _pnl = null;
        analisesconcursos parent;
        int _index;

        public ResumableSub_LargeAds(analisesconcursos parent, int index) {
            this.parent = parent;
            _index = index;
        }

        /**
         * The outer try sends exceptions raised while catchState is set to the handler state 31;
         * with catchState 0 they propagate.
         */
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
                                // Premium users stop here and the sub is never resumed.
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
                                // From here on, errors are routed to state 31, which logs them.
                                catchState = 31;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 31;
                                continue;
                            case 10:
                                state = 15;
                                // First use creates and loads the ad; later uses detach it from
                                // its previous placeholder before it is added again.
                                if (Common.Not(parent._largead.IsInitialized())) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                {
                                    state = 15;
                                    String unitId = b4xpages._mainpage(ba)._largeadunitid;
                                    parent._largead.Initialize2(ba, "LargeAd", unitId, geral._getlargeadsize(ba).Native);
                                    // A 1 dip height marks the ad as not received yet;
                                    // _largead_receivead replaces it.
                                    parent._largead.setHeight(Common.DipToCurrent(1));
                                    parent._largead.LoadAd();
                                    continue;
                                }
                            case 14:
                                state = 15;
                                parent._largead.RemoveView();
                                continue;
                            case 15:
                                // wait until the ad has been received and resized
                                state = 18;
                                // Polls every 100 ms until the height is above 1 dip.
                                if (parent._largead.getHeight() <= Common.DipToCurrent(1)) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 15;
                                Common.Sleep(ba, this, 100);
                                state = 33;
                                return;
                            case 18:
                                state = 23;
                                // Goes on only when this placeholder is still the latest target
                                // (the list tag) and lies within the visible range; otherwise it
                                // ends silently.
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
                                // After another 100 ms the same checks repeat, so a scroll in
                                // between lets a newer request win.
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
                                _pnl = new PanelWrapper();
                                (_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._lista._getpanel(_index).getObject()))
                                        .AddView(parent._largead.getObject(), 0, 0,
                                        parent._lista._asview().getWidth(), parent._largead.getHeight());
                                _pnl.setHeight(parent._largead.getHeight());
                                // Panel and list item both take the ad height so that the rows
                                // below move down.
                                parent._lista._resizeitem(_index, parent._largead.getHeight());
                                continue;
                            case 31:
                                state = 32;
                                catchState = 0;
                                // Errors are only logged, and catchState is cleared before the end
                                // state.
                                Common.LogImpl("4259865", BA.ObjectToString(Common.LastException(ba)), 0);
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
                    // With no handler set, the exception leaves the sub.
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
     * Action button: in "concursos" mode opens the filter dialog and rebuilds on confirm; in
     * "repconcursos" mode opens the previous-draws chooser, limited for non-premium users by a
     * shared counter.
     */
    public static class ResumableSub_btAcao2_Click extends BA.ResumableSub {
        int _result = 0;
        analisesconcursos parent;

        public ResumableSub_btAcao2_Click(analisesconcursos parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        {
                            state = 40;
                            // Index 0 ("concursos") goes to the filter dialog at state 3, index 1
                            // to state 15, and any other mode goes to the end.
                            int switchObjectToInt = BA.switchObjectToInt(this.parent._selectedtype, "concursos",
                                    "repconcursos");
                            if (switchObjectToInt != 0) {
                                if (switchObjectToInt != 1) {
                                    continue;
                                }
                                state = 15;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case 3:
                        state = 4;
                        // Waits for the filter dialog; its result returns through state 41.
                        Common.WaitFor("complete", ba, this,
                                this.parent._filterdialog._showdialog(this.parent._filtermap,
                                "Filtrar", "Cancelar"));
                        state = 41;
                        return;
                    case 4:
                        state = 13;
                        // Only the positive "Filtrar" button, -1, applies the filters; any other
                        // result leaves the list as it is.
                        if (_result == -1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        // A true "odsorteio" value switches rows from _conc.OC to _conc.OS.
                        this.parent._showprizerows = Common.Not(BA.ObjectToBoolean(this.parent._filtermap.Get("odsorteio")));
                        continue;
                    case 7:
                        state = 12;
                        // Lottery Id 9 always uses the OS form, whatever was chosen.
                        if (starter._lotterytype.Id == 9) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        this.parent._showprizerows = false;
                        continue;
                    case 12:
                        state = 13;
                        // Clears the list and yields for 10 ms before _processo runs in state 42.
                        this.parent._lista._clear();
                        this.parent._listitembuilder._listchangedexternally();
                        this.parent._listitembuilder._commit();
                        Common.Sleep(ba, this, 10);
                        state = 42;
                        return;
                    case 13:
                        state = 40;
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 39;
                        // Premium users reach the chooser right away through state 38.
                        if (Common.Not(geral._premiumactive)) {
                            state = 18;
                            continue;
                        }
                        state = 38;
                        continue;
                    case 18:
                        state = 19;
                        continue;
                    case 19:
                        state = 36;
                        // Once the counter reaches _maxrowcount, a prompt replaces the chooser;
                        // with a maximum of 3 and a start of 1, two openings pass before the
                        // prompt.
                        if (geral._initialrowcount >= geral._maxrowcount) {
                            state = 21;
                            continue;
                        }
                        state = 35;
                        continue;
                    case 21:
                        {
                            state = 22;
                            CharSequence message = BA.ObjectToCharSequence(geral._helpbuilder.getObject());
                            CharSequence title = BA.ObjectToCharSequence("");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null);
                            // Buttons: positive "Anúncio", cancel "Cancelar" and negative
                            // "Premium"; the choice comes back through state 43.
                            Common.Msgbox2Async(message, title, "An\u00fancio", "Cancelar", "Premium", icon,
                                    ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 43;
                            return;
                        }
                    case 22:
                        state = 33;
                        // -1: positive (watch an ad), -2: negative (go premium)
                        if (_result == -1) {
                            state = 24;
                            continue;
                        }
                        if (_result == -2) {
                            state = 32;
                        }
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = 30;
                        // The ad is shown only when it has loaded; a reward then reaches
                        // _rewardad_rewarded, which resets the counter and opens the chooser.
                        if (starter._rewardedad._isloaded()) {
                            state = 27;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 27:
                        state = 30;
                        starter._rewardedad._show();
                        continue;
                    case 29:
                        state = 30;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel encontrar um an\u00fancio"), false);
                        continue;
                    case 30:
                        state = 33;
                        continue;
                    case 32:
                        state = 33;
                        // The negative button opens the premium page; cancel, -3, matches neither
                        // branch and does nothing.
                        b4xpages._showpage(ba, "TelaPremium");
                        continue;
                    case 33:
                        state = 36;
                        continue;
                    case 35:
                        state = 36;
                        // The counter is shared in geral, so uses add up across visits to this
                        // page.
                        geral._initialrowcount++;
                        this.parent._showpreviousdrawsdialog();
                        continue;
                    case 36:
                        state = 39;
                        continue;
                    case 38:
                        state = 39;
                        this.parent._showpreviousdrawsdialog();
                        continue;
                    case 39:
                        state = 40;
                        continue;
                    case 40:
                        state = -1;
                        continue;
                    case 41:
                        state = 4;
                        // Resume point after the filter dialog: stores the button code and returns
                        // to state 4.
                        _result = (Integer) os[0];
                        continue;
                    case 42:
                        state = 13;
                        this.parent._processo();
                        continue;
                    case 43:
                        state = 22;
                        _result = (Integer) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Back-key handling: if the filter dialog takes the key, the page stays open; otherwise
     * _dialog is closed and the page may close.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        analisesconcursos parent;

        public ResumableSub_B4XPage_CloseRequest(analisesconcursos parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                // The local copy is only read; every transition writes this.state.
                int state = this.state;
                if (state == -1) {
                    break;
                }
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 6) {
                                continue;
                            }
                            this.state = -1;
                            // -3: cancel
                            parent._dialog._close(-3);
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        }
                        this.state = 6;
                        // Returns false while the filter dialog has handled the back key.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    this.state = 6;
                    if (parent._filterdialog._backkeypressed()) {
                        this.state = 3;
                    }
                    continue;
                }
                this.state = 1;
            }
            // Reached only when resumed after finishing, and returns null.
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /**
     * Previous-draws chooser: non-premium users first wait 350 ms, then pick one to five earlier
     * draws in _dialog, and a confirmed pick rebuilds the list.
     */
    public static class ResumableSub_Acao2 extends BA.ResumableSub {
        b4xlisttemplate _options = null;
        int _result = 0;
        analisesconcursos parent;

        public ResumableSub_Acao2(analisesconcursos parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                // Nested state tests stand in for a switch: 0 goes to 1, 1 branches on premium, 3
                // sleeps, 6 shows the dialog, and 7 checks the result.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 6) {
                                if (state != 7) {
                                    switch (state) {
                                        case 9:
                                            this.state = 10;
                                            // the option position gives the number of previous draws
                                            parent._previouscontests = _options._options.IndexOf(_options._selecteditem)
                                                    + 1;
                                            // The index is zero-based, so "Três concursos" at
                                            // index 2 gives 3, and the rebuild shows "(3)" in the
                                            // title and gathers three earlier draws per row.
                                            parent._processo();
                                            continue;
                                        case 10:
                                            this.state = -1;
                                            continue;
                                        case 11:
                                            this.state = 6;
                                            continue;
                                        case 12:
                                            this.state = 7;
                                            _result = (Integer) os[0];
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                                this.state = 10;
                                // Rebuilds only after "Trocar", -1, with a non-empty selection;
                                // "Cancelar" or no selection ends without change.
                                if (_result == -1
                                        && !_options._selecteditem.equals("")) {
                                    this.state = 9;
                                }
                                continue;
                            }
                            this.state = 7;
                            // The title is set on the shared _dialog before the template is shown.
                            parent._dialog._title = "Quantos anteriores?";
                            (_options = new b4xlisttemplate())._initialize(ba);
                            geral._stylelisttemplate(ba, _options);
                            _options._options.Add("Um concurso");
                            _options._options.Add("Dois concursos");
                            _options._options.Add("Tr\u00eas concursos");
                            _options._options.Add("Quatro concursos");
                            _options._options.Add("Cinco concursos");
                            // Waits for the template dialog with "Trocar" as positive and
                            // "Cancelar" as cancel; the result returns through state 12.
                            Common.WaitFor("complete", ba, this,
                                    parent._dialog._showtemplate(_options,
                                    "Trocar", "", "Cancelar"));
                            this.state = 12;
                            return;
                        }
                        this.state = 6;
                        // Non-premium path only: waits 350 ms before the dialog, resuming at state
                        // 11.
                        Common.Sleep(ba, this, 350);
                        this.state = 11;
                        return;
                    }
                    this.state = 6;
                    if (Common.Not(geral._premiumactive)) {
                        this.state = 3;
                    }
                    continue;
                }
                this.state = 1;
            }
        }
    }

    /**
     * One list row built by Processo: lbl1 is read back as a number and used as an index, lbl3
     * holds the numbers split on SepCN, lbl4 the top-tier count, lbl5 "*" until statistics are
     * filled in, and RC the "-"-joined earlier numbers.
     */
    public static class _tabela1 {
        public boolean IsInitialized;
        public String lbl1;
        public String lbl2;
        public String lbl3;
        public String lbl4;
        public String lbl5;
        public String PE;
        public String RC;
        public boolean Manual;

        /**
         * Sets every field to an empty or false default; _createrow then overwrites all of them.
         */
        public void Initialize() {
            IsInitialized = true;
            lbl1 = "";
            lbl2 = "";
            lbl3 = "";
            lbl4 = "";
            lbl5 = "";
            PE = "";
            RC = "";
            Manual = false;
        }

        @Override
        public String toString() {
            // Text form produced by BA.TypeToString, used when a row is logged or printed.
            return BA.TypeToString(this, false);
        }
    }
}
