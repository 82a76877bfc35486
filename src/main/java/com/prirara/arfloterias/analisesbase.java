/*
 * Shows statistics over the past draws of the lottery in starter._lotterytype as rows of a custom
 * list view, with a bar chart on top and ad slots for users without premium. setAnalysisMode picks
 * the analysis, title and group size from a page id, then _acao2 builds the filter dialog, fills
 * or edits _filtermap and starts one of three resumable processes: group counting, sums per
 * contest, or runs of repetition. Each process clears _lista, adds rows through createCountPanel
 * or createMaxMinPanel, inserts the chart at index 0 and ends with addBannerAds. The large ad is
 * then placed into banner rows as they scroll into view, tracked through the list view's tag.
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
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A page whose event subs the framework finds by name; each nested ResumableSub_* class holds the
 * locals of one sub that waits through Sleep or WaitFor and continues from its saved state when
 * resumed.
 */
public class analisesbase extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Name-to-method table loaded from this class on the first initialization and reused by every
     * later instance through this static field.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Result list; its view tag holds the index of the banner row that currently hosts the large
     * ad, or -1 when none does.
     */
    public customlistview _lista = null;
    public LabelWrapper _lloteria = null;
    public LabelWrapper _btacao = null;
    public LabelWrapper _btacao2 = null;
    /**
     * The five row labels are re-pointed by every LoadLayout of a row layout, so they refer to the
     * labels of the row built last; createCountPanel and createMaxMinPanel fill them right after
     * loading.
     */
    public B4XViewWrapper _aclbl1 = null;
    public B4XViewWrapper _aclbl2 = null;
    public B4XViewWrapper _aclbl3 = null;
    public B4XViewWrapper _aclbl4 = null;
    public B4XViewWrapper _aclbl5 = null;
    /**
     * Each process configures this chart right after loading the chart layout into a new panel,
     * then draws it once all points are added.
     */
    public xchart _xchart1 = null;
    // Size of the analysed groups: 1 = numbers, 2 = pairs, 3 = triples
    public int _groupsize = 0;
    // Analyses the special numbers (teams, months or clovers) instead of the drawn numbers
    public boolean _isspecialmode = false;
    public ImageViewWrapper _adimageview = null;
    public AdViewWrapper _adview = null;
    /**
     * Heading prefix: app name, lottery name and a line break, followed by the analysis title;
     * _acao2 appends the contest count in parentheses.
     */
    public String _titletext = "";
    /**
     * One of "melhores-1", "melhores-2", "melhores-3", "melhores-pe", "somatorio" or
     * "repsequencia"; a "melhores-colN" page id is stored here as "melhores-1".
     */
    public String _analysistype = "";
    /**
     * Fixed column taken from a "melhores-colN" page id, or "0" for all columns; it is compared as
     * a string with BA.NumberToString(0).
     */
    public String _columntext = "";
    public preferencesdialog _filterdialog = null;
    /**
     * Current filter values under the keys "concm", "conci", "concf", "casai", "casaf",
     * "provaveis" and "primos"; when it is empty, _acao2 treats the run as a first run, fills
     * defaults and skips the dialog.
     */
    public Map _filtermap = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public alarmloterias _alarmloterias = null;
    public arfcommon _arfcommon = null;
    public firebasemessaging _firebasemessaging = null;
    public gcombs _combshelper = null;
    public geral generalHelper = null;
    public starter _starter = null;
    public b4xpages pagesManager = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA on the first call only and loads the sub table once per class. It then runs
     * _class_globals, by reflection in shell mode or as a raised event otherwise, so every view
     * and map field exists before the page is created.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.prirara.arfloterias.analisesbase");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", analisesbase.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the filter-and-analyse sequence; the call returns as soon as the resumable sub first
     * waits or finishes.
     */
    public void _acao2() throws Exception {
        new ResumableSub_Acao2(this).resume(ba, null);
    }

    /**
     * For users without premium, inserts white 50-dip placeholder panels valued "BANNER" into the
     * result list; ResumableSub_LargeAds later places the large ad into one of them.
     */
    public String addBannerAds() throws Exception {
        if (Common.Not(geral._premiumactive)) {
            // The bound is taken before any insert, so it counts only the original rows. With 25
            // rows (chart plus 24) last is 24 and banners go in at 1, 11 and 21; because each
            // insert shifts later rows down, nine result rows sit between two banners.
            int last = _lista._getsize() - 1;
            // A banner placeholder every ten items
            for (int i = 1; i <= last; i += 10) {
                PanelWrapper pnlNew = new PanelWrapper();
                pnlNew.Initialize(ba, "");
                pnlNew.setColor(Colors.White);
                pnlNew.setWidth(_lista._asview().getWidth());
                pnlNew.setHeight(Common.DipToCurrent(50));
                pnlNew.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "i_anuncio.png").getObject());
                _lista._insertat(i,
                        (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pnlNew.getObject()),
                        "BANNER");
            }
            // Resetting the tag to -1 makes the next visible-range event treat every banner as
            // empty and load the ad into the first one it sees.
            _lista._asview().setTag(-1);
        }
        return "";
    }

    /**
     * Registers this page again as the callback of the rewarded ad held in starter each time the
     * page appears.
     */
    public String _b4xpage_appear() throws Exception {
        starter._rewardedad._setcallback(this);
        return "";
    }

    /**
     * Wraps the close decision as a resumable result so the page manager can wait for it;
     * ResumableSub_B4XPage_CloseRequest gives the value.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Loads the page layout into the root given by the page manager, scales the fonts and sizes
     * the filter dialog to 80% of the width and 60% of the height; _acao2 initializes the dialog
     * again with its own title and height.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root1.LoadLayout("d_AnalisesBase", ba);
        arfcommon._adjustfontscale(ba, _root);
        _filterdialog._initialize(ba, _root, B4AApplication.getLabelName(),
                Common.PerXToCurrent(80.0F, ba), Common.PerYToCurrent(60.0F, ba));
        // The map must be initialized here because setAnalysisMode calls Clear on it and _acao2
        // reads its size.
        _filtermap.Initialize();
        return "";
    }

    /**
     * For users without premium, places a fixed banner at the bottom of the root: an image
     * placeholder with the banner ad over it at the same top. Any exception is logged and the page
     * goes on without the banner.
     */
    public String showAdBanner() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            starter._rewardedad._setcallback(this);
            geral._adsize adsize = geral._getanchoredadsize(ba);
            // The placeholder is built only once, so the list shrinks by the ad height only on the
            // first call; later calls leave the sizes as they are.
            if (Common.Not(_adimageview.IsInitialized())) {
                _adimageview.Initialize(ba, "iAds");
                _adimageview.setVisible(true);
                _adimageview.setHeight(adsize.Height);
                // Shrinking the list by the ad height keeps its last rows out from under the
                // banner.
                _lista._base_resize(_lista._asview().getWidth(), _lista._asview().getHeight() - adsize.Height);
                _adimageview.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", adsize.Width,
                        adsize.Height, false).getObject());
                // The placeholder's top is the screen bottom minus the ad height; the banner ad is
                // added at this same top, covering the placeholder.
                _adimageview.setTop(Common.PerYToCurrent(100.0F, ba) - adsize.Height);
                _root.AddView(_adimageview.getObject(), 0, _adimageview.getTop(), adsize.Width, adsize.Height);
            }
            // The banner ad is held by the main page: the first call creates and loads it, and
            // later calls detach it from its current parent so it can be added to this root again.
            if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
                b4xpages._mainpage(ba)._bannerad.Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid,
                        adsize.Native);
                b4xpages._mainpage(ba)._bannerad.LoadAd();
            } else {
                b4xpages._mainpage(ba)._bannerad.RemoveView();
            }
            _root.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0, _adimageview.getTop(), adsize.Width,
                    adsize.Height);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("2490393", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Shows the help topic for the current analysis: 3 for the four "melhores" types, 6 for sums
     * and 7 for repetition runs; any other type shows nothing.
     */
    public String _btacao_click() throws Exception {
        switch (BA.switchObjectToInt(_analysistype, "melhores-1", "melhores-2", "melhores-3", "melhores-pe",
                "somatorio", "repsequencia")) {
            case 0:
            case 1:
            case 2:
            case 3:
                geral._showhelp(ba, 3);
                break;
            case 4:
                geral._showhelp(ba, 6);
                break;
            case 5:
                geral._showhelp(ba, 7);
                break;
        }
        return "";
    }

    /**
     * Runs the analysis again; users without premium who have reached the run limit are first
     * offered a rewarded ad or premium.
     */
    public void _btacao2_click() throws Exception {
        new ResumableSub_btAcao2_Click(this).resume(ba, null);
    }

    /**
     * Entry point for a page id such as "melhores-2" or "melhores-col3": sets colors, title, group
     * size and special mode, resets the filters and starts _acao2. The banner is placed first, so
     * on the first call the list is already shrunk before any row is sized from it.
     */
    public String setAnalysisMode(String _pageID) throws Exception {
        showAdBanner();
        _analysistype = _pageID;
        _lloteria.setColor(starter._lotterytype.Cor);
        _lista._defaulttextcolor = starter._lotterytype.Cor;
        _btacao.setVisible(true);
        _btacao2.setVisible(true);
        _titletext = B4AApplication.getLabelName() + " - " + starter._lotterytype.Nome + "\n";
        // Clearing both the map and the dialog makes _acao2 treat this as a first run, filling
        // defaults instead of showing the dialog.
        _filtermap.Clear();
        _filterdialog._clear();
        _isspecialmode = false;
        // Example: "melhores-col3" leaves _columntext as "3" and becomes "melhores-1", so the
        // title ends with "(3ª col)" and the column filter is fixed to 3.
        if (_analysistype.contains("melhores-col")) {
            _columntext = _analysistype.replace("melhores-col", "");
            _analysistype = "melhores-1";
        } else {
            _columntext = BA.NumberToString(0);
        }
        switch (BA.switchObjectToInt(_analysistype, "melhores-1", "melhores-2", "melhores-3", "melhores-pe",
                "somatorio", "repsequencia")) {
            case 0:
                _titletext = _titletext + "Os melhores números";
                // The value is parsed as a number, so "0" adds no column suffix.
                if (Double.parseDouble(_columntext) > 0.0) {
                    _titletext = _titletext + " (" + _columntext + "ª col)";
                }
                _groupsize = 1;
                break;
            case 1:
                _titletext = _titletext + "As melhores duplas";
                _groupsize = 2;
                break;
            case 2:
                _titletext = _titletext + "As melhores trincas";
                _groupsize = 3;
                break;
            case 3:
                // The special-number analysis exists only for lottery ids 8, 7 and 10, titled
                // months, teams and clovers; each counts single items from ConcursosPE instead of
                // the drawn numbers.
                if (starter._lotterytype.Id == 8) {
                    _titletext = _titletext + "Os melhores meses";
                    _groupsize = 1;
                    _isspecialmode = true;
                } else if (starter._lotterytype.Id == 7) {
                    _titletext = _titletext + "Os melhores times";
                    _groupsize = 1;
                    _isspecialmode = true;
                } else if (starter._lotterytype.Id == 10) {
                    _titletext = _titletext + "Os melhores trevos";
                    _groupsize = 1;
                    _isspecialmode = true;
                } else {
                    // Any other lottery gets no special analysis: the page closes and the method
                    // returns before _acao2, so no process starts.
                    b4xpages._closepage(ba, b4xpages._getpage(ba, "AnalisesBase"));
                    return "";
                }
                break;
            // Sums and repetition runs leave _groupsize at its earlier value; their processes do
            // not read it.
            case 4:
                _titletext = _titletext + "Somatório dos concursos";
                break;
            case 5:
                _titletext = _titletext + "Repetição em sequência";
                break;
        }
        _acao2();
        return "";
    }

    /**
     * Creates fresh wrappers for every view, chart and map field and resets the plain values;
     * innerInitialize runs it once.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _lista = new customlistview();
        _lloteria = new LabelWrapper();
        _btacao = new LabelWrapper();
        _btacao2 = new LabelWrapper();
        _aclbl1 = new B4XViewWrapper();
        _aclbl2 = new B4XViewWrapper();
        _aclbl3 = new B4XViewWrapper();
        _aclbl4 = new B4XViewWrapper();
        _aclbl5 = new B4XViewWrapper();
        _xchart1 = new xchart();
        _groupsize = 0;
        _isspecialmode = false;
        _adimageview = new ImageViewWrapper();
        _adview = new AdViewWrapper();
        _titletext = "";
        _analysistype = "";
        _columntext = "";
        _filterdialog = new preferencesdialog();
        _filtermap = new Map();
        return "";
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    /**
     * Sets the large ad's height from the loaded ad size in pixels, at least 1 dip. A height of 1
     * dip keeps ResumableSub_LargeAds waiting, so the ad is placed only after this sets a larger
     * height.
     */
    public String _largead_receivead() throws Exception {
        if (Common.Not(_adview.IsInitialized())) {
            return "";
        }
        try {
            new JavaObject();
            JavaObject ad = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _adview.getObject());
            JavaObject Parent = new JavaObject();
            Parent.InitializeContext(ba);
            // Reads getAdSize().getHeightInPixels(context) by reflection, passing the page context
            // as the required argument.
            int Height = (int) BA.ObjectToNumber(ad.RunMethodJO("getAdSize", (Object[]) Common.Null)
                    .RunMethod("getHeightInPixels", new Object[]{Parent.getObject()}));
            // A height that is not a number falls back to 1 dip; otherwise the height is kept, but
            // never below 1 dip.
            int newHeight = gcombs._isnotanumber(ba, Height)
                    ? Common.DipToCurrent(1)
                    : (int) Common.Max(Height, Common.DipToCurrent(1));
            _adview.setHeight(newHeight);
        } catch (Exception e) {
            ba.setLastException(e);
            // When reading the size fails, a height of 250 dip is used, which also ends the wait
            // in ResumableSub_LargeAds.
            _adview.setHeight(Common.DipToCurrent(250));
            Common.LogImpl("2424843", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts placing the large ad into the banner row at _index.
     */
    public void _largeads(int _index) throws Exception {
        new ResumableSub_LargeAds(this, _index).resume(ba, null);
    }

    /**
     * For users without premium, finds the first visible row valued "BANNER" other than the one
     * already holding the large ad, records its index in the list tag and loads the ad there; each
     * call handles only one slot.
     */
    public String _lista_visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
        if (Common.Not(geral._premiumactive)) {
            // Loads the large ad into the first visible banner slot not yet filled
            for (int i3 = _firstindex; i3 <= _lastindex; i3++) {
                try {
                    // Comparing with the tag skips the slot that already hosts the ad; an
                    // exception on one index is logged and the scan moves to the next index.
                    if (_lista._getvalue(i3).equals("BANNER") && i3 != BA.ObjectToNumber(_lista._asview().getTag())) {
                        _lista._asview().setTag(i3);
                        _largeads(i3);
                        return "";
                    }
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("2228234", BA.ObjectToString(Common.LastException(ba)), 0);
                }
            }
        }
        return "";
    }

    /**
     * Turns the text of one contest into the groups to count: splits it by the separator regex,
     * keeps the filtered columns, then builds every unordered pair or triple in column order,
     * joined by _subseparator.
     */
    public List splitCombinations(String _stext, String _separator, String _subseparator) throws Exception {
        String[] items = Regex.Split(_separator, _stext);
        List combs = new List();
        combs.Initialize();
        List itemFilters = new List();
        itemFilters.Initialize();
        // A single item, such as one special number, is kept without column filtering.
        if (items.length > 1) {
            // Only the columns inside the range chosen in the filter
            int lastCol = (int) (BA.ObjectToNumber(_filtermap.Get("casaf")) - 1.0);
            for (int colIndex = (int) (BA.ObjectToNumber(_filtermap.Get("casai")) - 1.0); colIndex <= lastCol;
                    colIndex++) {
                itemFilters.Add(items[colIndex]);
            }
        } else {
            itemFilters.Add(items[0]);
        }
        // Example with the items 05, 12 and 33: size 1 gives 05, 12 and 33; size 2 gives 05-12,
        // 05-33 and 12-33; size 3 gives 05-12-33. Any other size returns an empty list.
        if (_groupsize == 1) {
            combs.AddAll(itemFilters);
        } else if (_groupsize == 2) {
            int last = itemFilters.getSize() - 1;
            for (int i4 = 0; i4 <= last; i4++) {
                for (int j2 = i4 + 1; j2 <= last; j2++) {
                    combs.Add(BA.ObjectToString(itemFilters.Get(i4)) + _subseparator
                            + BA.ObjectToString(itemFilters.Get(j2)));
                }
            }
        } else if (_groupsize == 3) {
            int last = itemFilters.getSize() - 1;
            for (int i4 = 0; i4 <= last; i4++) {
                for (int j2 = i4 + 1; j2 <= last; j2++) {
                    for (int k1 = j2 + 1; k1 <= last; k1++) {
                        combs.Add(BA.ObjectToString(itemFilters.Get(i4)) + _subseparator
                                + BA.ObjectToString(itemFilters.Get(j2)) + _subseparator
                                + BA.ObjectToString(itemFilters.Get(k1)));
                    }
                }
            }
        }
        return combs;
    }

    /**
     * Builds one row of the counting analysis: group, times drawn, average gap, last contest and
     * status. The panel gets the list width before its layout loads.
     */
    public PanelWrapper createCountPanel(String _text1, String _text2, String _text3, String _text4, String _text5)
            throws Exception {
        PanelWrapper _pnl = new PanelWrapper();
        _pnl.Initialize(ba, "");
        _pnl.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(60));
        _pnl.LoadLayout("d_ListaContagem", ba);
        arfcommon._adjustfontscale(ba,
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()));
        // The row height follows the loaded first label: twice its height.
        _pnl.setHeight(_aclbl1.getHeight() * 2);
        _aclbl1.setText(BA.ObjectToCharSequence(_text1));
        _aclbl2.setText(BA.ObjectToCharSequence(_text2));
        // The third value is written with a decimal comma, so 2.5 shows as 2,5.
        _aclbl3.setText(BA.ObjectToCharSequence(_text3.replace(".", ",")));
        _aclbl4.setText(BA.ObjectToCharSequence(_text4));
        _aclbl5.setText(BA.ObjectToCharSequence(_text5));
        // Only team names in special mode are shrunk to 70% of their size, with each "/" starting
        // a new line.
        if (starter._lotterytype.Id == 7 && _isspecialmode) {
            // Team names are long: smaller text, one line per part
            _aclbl1.setTextSize((float) (_aclbl1.getTextSize() * 0.7));
            _aclbl1.setText(BA.ObjectToCharSequence(_aclbl1.getText().replace("/", "\n")));
        }
        return _pnl;
    }

    /**
     * Builds a two-value row (title, two captions, two values) for the sums and repetition
     * analyses; its height equals the first label's height after the layout loads.
     */
    public PanelWrapper createMaxMinPanel(String _text1, String _text2, String _text3, String _text4, String _text5)
            throws Exception {
        PanelWrapper _pnl = new PanelWrapper();
        _pnl.Initialize(ba, "");
        _pnl.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(60));
        _pnl.LoadLayout("d_ListaMaxMin", ba);
        _pnl.setHeight(_aclbl1.getHeight());
        arfcommon._adjustfontscale(ba,
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()));
        // The repetition analysis stores number 00 at index 100, so its row title "Número 100" is
        // shown as "Número 00".
        String title = _text1.equals("Número 100") ? "Número 00" : _text1;
        _aclbl1.setText(BA.ObjectToCharSequence(title));
        _aclbl2.setText(BA.ObjectToCharSequence(_text2));
        _aclbl3.setText(BA.ObjectToCharSequence(_text3));
        _aclbl4.setText(BA.ObjectToCharSequence(_text4));
        _aclbl5.setText(BA.ObjectToCharSequence(_text5));
        return _pnl;
    }

    /**
     * Starts the counting analysis over the filtered contest range; the call returns at the
     * process's first wait.
     */
    public void _processcontagem() throws Exception {
        new ResumableSub_ProcessoContagem(this).resume(ba, null);
    }

    /**
     * Starts the repetition-run analysis; the call returns at its first Sleep.
     */
    public void _processrepsequencia() throws Exception {
        new ResumableSub_ProcessoRepSequencia(this).resume(ba, null);
    }

    /**
     * Starts the sums analysis; the call returns at its first Sleep.
     */
    public void _processsomatorio() throws Exception {
        new ResumableSub_ProcessoSomatorio(this).resume(ba, null);
    }

    /**
     * After a reward, resets the run counter to 1 so free runs are available again, and runs the
     * analysis again.
     */
    public String _rewardad_rewarded(Object _recompensa) throws Exception {
        geral._initialrowcount = 1;
        _acao2();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Target of the "complete" wait in ResumableSub_Acao2; the waiting sub reads the dialog value
     * from result[0].
     */
    public void _complete(int _result) throws Exception {}

    /**
     * Target of the "msgbox_result" wait in ResumableSub_btAcao2_Click, which reads the button
     * from result[0].
     */
    public void _msgbox_result(int _result) throws Exception {}

    /**
     * Sums the drawn numbers of each contest and shows the highest and lowest sums: the
     * theoretical range, the extremes over all contests, and the extremes over the last p contests
     * for several values of p, charted as bars. Like the other resumable subs, resume is a state
     * machine in which each case sets the next state, and Sleep or WaitFor return from resume,
     * which then comes back at the state stored just before the return.
     */
    public static class ResumableSub_ProcessoSomatorio extends BA.ResumableSub {
        String[] drawnNumbers;
        int drawnLen;
        int drawnIndex;
        int highLimit;
        int lowLimit;
        int contestLimit;
        int periodLimit;
        int rangeLimit;
        int highStep;
        int lowStep;
        int contestStep;
        int periodStep;
        int rangeStep;
        int _i = 0;
        int _p = 0;
        int _i1 = 0;
        int _i2 = 0;
        gcombs._typeconcurso _conc = null;
        /**
         * Sum of the drawn numbers per contest number, filled at state 61 after the first yield.
         */
        long[] _s = null;
        double _s1 = 0.0;
        double _s2 = 0.0;
        Object _n = null;
        PanelWrapper _pnl = null;
        int _passo = 0;
        int _qtdconc = 0;
        analisesbase parent;

        public ResumableSub_ProcessoSomatorio(analisesbase parent) {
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
                        _i = 0;
                        _p = 0;
                        _i1 = 0;
                        _i2 = 0;
                        _conc = new gcombs._typeconcurso();
                        _s = new long[0];
                        _s1 = 0.0;
                        _s2 = 0.0;
                        parent._lista._clear();
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Analisando"), false);
                        // Sleep(0) yields so the progress dialog can show; the sub comes back at
                        // state 61, which allocates the array of sums per contest.
                        Common.Sleep(ba, this, 0);
                        state = 61;
                        return;
                    case 1:
                        state = 13;
                        // With several number groups the bounds are per group: the highest total
                        // is TotalN times GruposN and the lowest is InicioN times GruposN.
                        if (starter._lotterytype.GruposN > 1) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 13;
                        _s1 = starter._lotterytype.TotalN * starter._lotterytype.GruposN;
                        _s2 = starter._lotterytype.InicioN * starter._lotterytype.GruposN;
                        break;
                    case 5:
                        state = 6;
                        break;
                    case 6:
                        state = 9;
                        highStep = -1;
                        // The highest possible sum adds the QtdSorteio largest numbers, counting
                        // down from TotalN; with TotalN 60 and QtdSorteio 6 it is 60+59+...+55 =
                        // 345.
                        highLimit = starter._lotterytype.TotalN - starter._lotterytype.QtdSorteio + 1;
                        _i = starter._lotterytype.TotalN;
                        state = 62;
                        break;
                    case 8:
                        state = 63;
                        _s1 = _s1 + _i;
                        break;
                    case 9:
                        state = 12;
                        lowStep = 1;
                        // The lowest possible sum adds 1 up to QtdSorteio; with 6 drawn it is
                        // 1+2+...+6 = 21.
                        lowLimit = starter._lotterytype.QtdSorteio;
                        _i = 1;
                        state = 64;
                        break;
                    case 11:
                        state = 65;
                        _s2 = _s2 + _i;
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 14;
                        // First row: the theoretical highest and lowest sums of one draw.
                        parent._lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                parent.createMaxMinPanel("Possível da loteria", "Últimos núms.", "Primeiros núms.",
                                        BA.NumberToString(_s1), BA.NumberToString(_s2)).getObject()), "");
                        // After the first row, _s1 and _s2 become the running maximum and minimum;
                        // the start value 99999 lets the first contest's sum become the minimum.
                        _s1 = 0.0;
                        _s2 = 99999.0;
                        break;
                    case 14:
                        state = 32;
                        contestStep = -1;
                        contestLimit = 0;
                        // Walks every stored contest from the last list entry to the first, not
                        // only the filtered range; the filter only sets how many recent contests
                        // the period rows cover.
                        _i = starter._lotterytype.Concursos.getSize() - 1;
                        state = 66;
                        break;
                    case 16:
                        state = 17;
                        _conc = gcombs._parseconcurso(ba, BA.ObjectToString(starter._lotterytype.Concursos.Get(_i)),
                                starter._lotterytype.Id);
                        break;
                    case 17:
                        state = 20;
                        // Splits the drawn numbers with the lottery's separator; each piece is
                        // converted to a number and added to the slot of this contest's number N.
                        drawnNumbers = Regex.Split(starter._lotterytype.SepCN, _conc.OC);
                        drawnIndex = 0;
                        drawnLen = drawnNumbers.length;
                        state = 68;
                        break;
                    case 19:
                        state = 69;
                        // _s has UC+1 slots indexed by contest number, so the period scan can
                        // count back from index UC.
                        _s[(int) _conc.N] = (long) (_s[(int) _conc.N] + BA.ObjectToNumber(_n));
                        break;
                    case 20:
                        state = 23;
                        // After each contest its sum is checked against the running extremes, and
                        // _i1 and _i2 keep the contest numbers where the extremes occurred.
                        if (_s[(int) _conc.N] > _s1) {
                            state = 22;
                        }
                        break;
                    case 22:
                        state = 23;
                        _s1 = _s[(int) _conc.N];
                        _i1 = (int) _conc.N;
                        break;
                    case 23:
                        state = 26;
                        if (_s[(int) _conc.N] < _s2) {
                            state = 25;
                        }
                        break;
                    case 25:
                        state = 26;
                        _s2 = _s[(int) _conc.N];
                        _i2 = (int) _conc.N;
                        break;
                    case 26:
                        state = 31;
                        // Yields on every tenth list index so the UI can update during long runs.
                        if (_i % 10 == 0) {
                            state = 28;
                        }
                        break;
                    case 28:
                        state = 31;
                        Common.Sleep(ba, this, 0);
                        state = 70;
                        return;
                    case 31:
                        state = 67;
                        break;
                    case 32:
                        state = 33;
                        // Second row: the largest and smallest sums over all contests, with the
                        // contest numbers where they occurred.
                        parent._lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                parent.createMaxMinPanel("Sorteados da loteria", "Conc. " + BA.NumberToString(_i1),
                                        "Conc. " + BA.NumberToString(_i2), BA.NumberToString(_s1),
                                        BA.NumberToString(_s2)).getObject()), "");
                        _pnl = new PanelWrapper();
                        _pnl.Initialize(ba, "");
                        // Chart panel: as wide as the list and as tall as the smaller of the
                        // list's height and width, minus the anchored ad height; it is filled now
                        // and inserted at the top once all rows exist.
                        _pnl.SetLayout(0, 0, parent._lista._asview().getWidth(),
                                (int) (Common.Min(parent._lista._asview().getHeight(),
                                        parent._lista._asview().getWidth()) - geral._getanchoredadsize(ba).Height));
                        _pnl.LoadLayout("d_ListaChart", ba);
                        parent._xchart1._setcharttype("BAR");
                        // The bar series go minimum first, then maximum, matching the {_s2, _s1}
                        // pair that each period adds.
                        parent._xchart1._addbar("Mínimo",
                                Colors.Red);
                        parent._xchart1._addbar("Máximo",
                                Colors.Blue);
                        parent._xchart1._setxaxisname("Últimos X concursos");
                        parent._xchart1._setyaxisname("Somatório");
                        parent._xchart1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(false);
                        _passo = 0;
                        // Number of contests in the filter range; conci 76 and concf 100 give 25.
                        _qtdconc = (int) (BA.ObjectToNumber(parent._filtermap.Get("concf"))
                                - BA.ObjectToNumber(parent._filtermap.Get("conci")) + 1.0);
                        break;
                    case 33:
                        state = 40;
                        // Period step: a tenth of the count when it divides by 10, a fifth when it
                        // divides by 5, else the rounded tenth. 25 gives 5 (periods 5, 10, ...
                        // 25), 30 gives 3 and 37 gives 4; below 5 the step rounds to 0, the period
                        // loop's condition fails at once and no period rows appear.
                        if (_qtdconc % 10 == 0) {
                            state = 35;
                        } else if (_qtdconc % 5 == 0) {
                            state = 37;
                        } else {
                            state = 39;
                        }
                        break;
                    case 35:
                        state = 40;
                        _passo = (int) (_qtdconc / 10.0);
                        break;
                    case 37:
                        state = 40;
                        _passo = (int) (_qtdconc / 5.0);
                        break;
                    case 39:
                        state = 40;
                        _passo = (int) Common.Round(_qtdconc / 10.0);
                        break;
                    case 40:
                        state = 60;
                        periodStep = _passo;
                        // Periods grow by _passo while they stay inside the array; state 43 also
                        // stops once _p exceeds the contest count.
                        periodLimit = _s.length - 1;
                        _p = _passo;
                        state = 71;
                        break;
                    case 42:
                        state = 43;
                        break;
                    case 43:
                        state = 48;
                        if (_p > _qtdconc) {
                            state = 45;
                        }
                        break;
                    case 45:
                        state = 60;
                        break;
                    case 48:
                        state = 49;
                        // Each period restarts its extremes, with the maximum starting at 1 and
                        // the minimum at 99999.
                        _s1 = 1.0;
                        _s2 = 99999.0;
                        break;
                    case 49:
                        state = 59;
                        rangeStep = -1;
                        // Scans the last _p contests, indexes UC down to UC-_p+1; with UC 100 and
                        // _p 5 these are contests 100 to 96.
                        rangeLimit = _s.length - 1 - _p + 1;
                        _i = _s.length - 1;
                        state = 73;
                        break;
                    case 51:
                        state = 52;
                        break;
                    case 52:
                        state = 55;
                        if (_s[_i] > _s1) {
                            state = 54;
                        }
                        break;
                    case 54:
                        state = 55;
                        _s1 = _s[_i];
                        _i1 = _i;
                        break;
                    case 55:
                        state = 58;
                        if (_s[_i] < _s2) {
                            state = 57;
                        }
                        break;
                    case 57:
                        state = 58;
                        _s2 = _s[_i];
                        _i2 = _i;
                        break;
                    case 58:
                        state = 74;
                        break;
                    case 59:
                        state = 72;
                        parent._lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                parent.createMaxMinPanel("Últimos " + BA.NumberToString(_p) + " concursos",
                                        "Conc. " + BA.NumberToString(_i1), "Conc. " + BA.NumberToString(_i2),
                                        BA.NumberToString(_s1), BA.NumberToString(_s2)).getObject()), "");
                        // The label is the period length formatted by SmartStringFormatter; the
                        // values are minimum, then maximum.
                        parent._xchart1._addbarmultiplepoint(""
                                + Common.SmartStringFormatter("1.0", _p), new double[]{_s2, _s1});
                        break;
                    case 60:
                        state = -1;
                        // The chart is drawn and inserted at index 0 only after every row exists;
                        // then the banners are added and the progress dialog closes.
                        parent._xchart1._drawchart();
                        parent._lista._insertat(0,
                                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        _pnl.getObject()), "");
                        parent.addBannerAds();
                        Common.ProgressDialogHide();
                        break;
                    case 61:
                        state = 1;
                        // Runs once, after the first yield; the array is sized UC+1, so index UC
                        // is the last contest.
                        _s = new long[starter._lotterytype.UC + 1];
                        break;
                    case 62:
                        state = 9;
                        if ((highStep > 0 && _i <= highLimit) || (highStep < 0 && _i >= highLimit)) {
                            state = 8;
                        }
                        break;
                    case 63:
                        state = 62;
                        _i = _i + 0 + highStep;
                        break;
                    case 64:
                        state = 12;
                        if ((lowStep > 0 && _i <= lowLimit) || (lowStep < 0 && _i >= lowLimit)) {
                            state = 11;
                        }
                        break;
                    case 65:
                        state = 64;
                        _i = _i + 0 + lowStep;
                        break;
                    case 66:
                        state = 32;
                        if ((contestStep > 0 && _i <= contestLimit) || (contestStep < 0 && _i >= contestLimit)) {
                            state = 16;
                        }
                        break;
                    case 67:
                        state = 66;
                        _i = _i + 0 + contestStep;
                        break;
                    case 68:
                        state = 20;
                        if (drawnIndex < drawnLen) {
                            state = 19;
                            _n = drawnNumbers[drawnIndex];
                        }
                        break;
                    case 69:
                        state = 68;
                        drawnIndex++;
                        break;
                    case 70:
                        state = 31;
                        break;
                    case 71:
                        state = 60;
                        if ((periodStep > 0 && _p <= periodLimit) || (periodStep < 0 && _p >= periodLimit)) {
                            state = 42;
                        }
                        break;
                    case 72:
                        state = 71;
                        _p = _p + 0 + periodStep;
                        break;
                    case 73:
                        state = 59;
                        if ((rangeStep > 0 && _i <= rangeLimit) || (rangeStep < 0 && _i >= rangeLimit)) {
                            state = 51;
                        }
                        break;
                    case 74:
                        state = 73;
                        _i = _i + 0 + rangeStep;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * For each number, finds the longest and shortest runs of consecutive contests in the filtered
     * range that drew it, ignoring runs of length 1. Rows list the numbers with both values above
     * 1, and the chart counts how many numbers have each run length as their longest or shortest.
     */
    public static class ResumableSub_ProcessoRepSequencia extends BA.ResumableSub {
        String[] drawnNumbers;
        int drawnLen;
        int drawnIndex;
        int contestLimit;
        int numberLimit;
        int listLimit;
        int initLimit;
        int chartLimit;
        int contestStep;
        int numberStep;
        int listStep;
        int initStep;
        int chartStep;
        int _i = 0;
        int _p = 0;
        /**
         * Length of the current run per number, reset when the number is missed.
         */
        int[] _totalctg = null;
        int[] _maiorrep = null;
        int[] _menorrep = null;
        /**
         * Flags for the numbers drawn in the contest being processed.
         */
        boolean[] _ctg = null;
        gcombs._typeconcurso _conc = null;
        Object _n = null;
        Map _grafmax = null;
        Map _grafmin = null;
        PanelWrapper _pnl = null;
        analisesbase parent;

        public ResumableSub_ProcessoRepSequencia(analisesbase parent) {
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
                        _i = 0;
                        _p = 0;
                        // The arrays have TotalN+1 slots, so a number indexes them directly.
                        _totalctg = new int[starter._lotterytype.TotalN + 1];
                        _maiorrep = new int[starter._lotterytype.TotalN + 1];
                        _menorrep = new int[starter._lotterytype.TotalN + 1];
                        _ctg = new boolean[starter._lotterytype.TotalN + 1];
                        _conc = new gcombs._typeconcurso();
                        break;
                    case 1:
                        state = 4;
                        initStep = 1;
                        initLimit = starter._lotterytype.TotalN;
                        _i = starter._lotterytype.InicioN;
                        state = 54;
                        break;
                    case 3:
                        state = 55;
                        // The shortest run starts at 99999 so the first recorded run replaces it;
                        // a number that never has a run above 1 keeps this value and is left out
                        // of the rows.
                        _menorrep[_i] = 99999;
                        break;
                    case 4:
                        state = 5;
                        parent._lista._clear();
                        // Yields once so the progress dialog shows before the long loop.
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Analisando"), false);
                        Common.Sleep(ba, this, 0);
                        state = 56;
                        return;
                    case 5:
                        state = 37;
                        contestStep = -1;
                        // Walks the filtered contests backwards, from list index concf-1 down to
                        // conci-1, treating contest number k as list index k-1; run lengths are
                        // the same in either direction.
                        contestLimit = (int) (BA.ObjectToNumber(parent._filtermap.Get("conci")) - 1.0);
                        _i = (int) (BA.ObjectToNumber(parent._filtermap.Get("concf")) - 1.0);
                        state = 57;
                        break;
                    case 7:
                        state = 8;
                        _conc = gcombs._parseconcurso(ba, BA.ObjectToString(starter._lotterytype.Concursos.Get(_i)),
                                starter._lotterytype.Id);
                        break;
                    case 8:
                        state = 11;
                        // Turning "-00" into "-100" stores a drawn 00 in slot 100 instead of slot
                        // 0; createMaxMinPanel labels "Número 100" back as "Número 00".
                        drawnNumbers = Regex.Split(starter._lotterytype.SepCN, _conc.OC.replace("-00", "-100"));
                        drawnIndex = 0;
                        drawnLen = drawnNumbers.length;
                        state = 59;
                        break;
                    case 10:
                        state = 60;
                        // Marks each number drawn in this contest; the number loop clears the
                        // flags as it updates the run counters.
                        _ctg[(int) BA.ObjectToNumber(_n)] = true;
                        break;
                    case 11:
                        state = 36;
                        numberStep = 1;
                        numberLimit = starter._lotterytype.TotalN;
                        _p = starter._lotterytype.InicioN;
                        state = 61;
                        break;
                    case 13:
                        state = 14;
                        break;
                    case 14:
                        state = 35;
                        // A drawn number extends its run and has its flag cleared for the next
                        // contest; an undrawn one closes its run.
                        if (_ctg[_p]) {
                            state = 16;
                        } else {
                            state = 18;
                        }
                        break;
                    case 16:
                        state = 35;
                        _totalctg[_p]++;
                        _ctg[_p] = false;
                        break;
                    case 18:
                        state = 19;
                        break;
                    case 19:
                        state = 33;
                        // Only a closed run longer than 1 updates the longest and shortest; a
                        // number drawn in 3 contests in a row and then missed records 3.
                        if (_totalctg[_p] > 1) {
                            state = 21;
                        }
                        break;
                    case 21:
                        state = 22;
                        break;
                    case 22:
                        state = 27;
                        if (_totalctg[_p] > _maiorrep[_p]) {
                            state = 24;
                        }
                        break;
                    case 24:
                        state = 27;
                        _maiorrep[_p] = _totalctg[_p];
                        break;
                    case 27:
                        state = 28;
                        break;
                    case 28:
                        state = 33;
                        if (_totalctg[_p] < _menorrep[_p]) {
                            state = 30;
                        }
                        break;
                    case 30:
                        state = 33;
                        _menorrep[_p] = _totalctg[_p];
                        break;
                    case 33:
                        state = 34;
                        // Every undrawn number resets its run, so its next draw starts a new run
                        // at 1.
                        _totalctg[_p] = 0;
                        break;
                    case 34:
                        state = 35;
                        break;
                    case 35:
                        state = 62;
                        break;
                    case 36:
                        state = 58;
                        // Yields after every contest.
                        Common.Sleep(ba, this, 0);
                        state = 63;
                        return;
                    case 37:
                        state = 38;
                        // A run still open after the last contest in range is recorded as case 19 does.
                        for (int p = starter._lotterytype.InicioN; p <= starter._lotterytype.TotalN; p++) {
                            if (_totalctg[p] > 1) {
                                _maiorrep[p] = Math.max(_maiorrep[p], _totalctg[p]);
                                _menorrep[p] = Math.min(_menorrep[p], _totalctg[p]);
                            }
                        }
                        // Maps from run length to how many numbers have that length as their
                        // longest run (_grafmax) or their shortest run (_grafmin).
                        _grafmax = new Map();
                        _grafmin = new Map();
                        _grafmax.Initialize();
                        _grafmin.Initialize();
                        break;
                    case 38:
                        state = 45;
                        listStep = 1;
                        listLimit = starter._lotterytype.TotalN;
                        _i = starter._lotterytype.InicioN;
                        state = 64;
                        break;
                    case 40:
                        state = 41;
                        break;
                    case 41:
                        state = 44;
                        // Both values must be above 1; closed runs update both together, so a
                        // number has both or neither.
                        if (_maiorrep[_i] > 1 && _menorrep[_i] > 1) {
                            state = 43;
                        }
                        break;
                    case 43:
                        state = 44;
                        // Counts are stored as doubles and read back with a default of 0, so the
                        // first number with a given length stores 1.0.
                        _grafmax.Put(_maiorrep[_i], BA.ObjectToNumber(_grafmax.GetDefault(_maiorrep[_i], 0)) + 1.0);
                        _grafmin.Put(_menorrep[_i], BA.ObjectToNumber(_grafmin.GetDefault(_menorrep[_i], 0)) + 1.0);
                        parent._lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                parent.createMaxMinPanel("Número "
                                        + Common.NumberFormat(_i, starter._lotterytype.IntNF, 0), "Maior sequência",
                                        "Menor sequência", BA.NumberToString(_maiorrep[_i]),
                                        BA.NumberToString(_menorrep[_i])).getObject()), "");
                        break;
                    case 44:
                        state = 65;
                        break;
                    case 45:
                        state = 46;
                        _pnl = new PanelWrapper();
                        _pnl.Initialize(ba, "");
                        _pnl.SetLayout(0, 0, parent._lista._asview().getWidth(),
                                (int) (Common.Min(parent._lista._asview().getHeight(),
                                        parent._lista._asview().getWidth()) - geral._getanchoredadsize(ba).Height));
                        _pnl.LoadLayout("d_ListaChart", ba);
                        parent._xchart1._setcharttype("BAR");
                        parent._xchart1._addbar("Menor",
                                Colors.Red);
                        parent._xchart1._addbar("Maior",
                                Colors.Blue);
                        parent._xchart1._setxaxisname("Sequência");
                        parent._xchart1._setyaxisname("Quantidade");
                        parent._xchart1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(false);
                        break;
                    case 46:
                        state = 53;
                        chartStep = 1;
                        // The chart's x values are run lengths 2 to 100; lengths missing from both
                        // maps are skipped, and a length found in only one map shows 0 for the
                        // other bar.
                        chartLimit = 100;
                        _i = 2;
                        state = 66;
                        break;
                    case 48:
                        state = 49;
                        break;
                    case 49:
                        state = 52;
                        if (_grafmin.ContainsKey(_i) || _grafmax.ContainsKey(_i)) {
                            state = 51;
                        }
                        break;
                    case 51:
                        state = 52;
                        parent._xchart1._addbarmultiplepoint(""
                                + Common.SmartStringFormatter("1.0", _i),
                                new double[]{BA.ObjectToNumber(_grafmin.GetDefault(_i, 0)),
                                        BA.ObjectToNumber(_grafmax.GetDefault(_i, 0))});
                        break;
                    case 52:
                        state = 67;
                        break;
                    case 53:
                        state = -1;
                        parent._xchart1._drawchart();
                        parent._lista._insertat(0,
                                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        _pnl.getObject()), "");
                        parent.addBannerAds();
                        Common.ProgressDialogHide();
                        break;
                    case 54:
                        state = 4;
                        if ((initStep > 0 && _i <= initLimit) || (initStep < 0 && _i >= initLimit)) {
                            state = 3;
                        }
                        break;
                    case 55:
                        state = 54;
                        _i = _i + 0 + initStep;
                        break;
                    case 56:
                        state = 5;
                        break;
                    case 57:
                        state = 37;
                        if ((contestStep > 0 && _i <= contestLimit) || (contestStep < 0 && _i >= contestLimit)) {
                            state = 7;
                        }
                        break;
                    case 58:
                        state = 57;
                        _i = _i + 0 + contestStep;
                        break;
                    case 59:
                        state = 11;
                        if (drawnIndex < drawnLen) {
                            state = 10;
                            _n = drawnNumbers[drawnIndex];
                        }
                        break;
                    case 60:
                        state = 59;
                        drawnIndex++;
                        break;
                    case 61:
                        state = 36;
                        if ((numberStep > 0 && _p <= numberLimit) || (numberStep < 0 && _p >= numberLimit)) {
                            state = 13;
                        }
                        break;
                    case 62:
                        state = 61;
                        _p = _p + 0 + numberStep;
                        break;
                    case 63:
                        state = 58;
                        break;
                    case 64:
                        state = 45;
                        if ((listStep > 0 && _i <= listLimit) || (listStep < 0 && _i >= listLimit)) {
                            state = 40;
                        }
                        break;
                    case 65:
                        state = 64;
                        _i = _i + 0 + listStep;
                        break;
                    case 66:
                        state = 53;
                        if ((chartStep > 0 && _i <= chartLimit) || (chartStep < 0 && _i >= chartLimit)) {
                            state = 48;
                        }
                        break;
                    case 67:
                        state = 66;
                        _i = _i + 0 + chartStep;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Counts how often each group (number, pair, triple or special item) was drawn in the filtered
     * contests, notes the last contest that drew it, and rates it from its average gap. Groups are
     * sorted by gcombs._sortgroups, thinned by a step when there are more than 100, filtered by
     * the "provaveis" and "primos" options, and a chart counts the visited groups per status.
     */
    public static class ResumableSub_ProcessoContagem extends BA.ResumableSub {
        BA.IterableList combGroup;
        BA.IterableList keyGroup;
        String[] numberGroup;
        BA.IterableList chartKeys;
        int combLen;
        int keyLen;
        int numberLen;
        int chartKeyLen;
        int combIndex;
        int keyIndex;
        int numberIndex;
        int chartKeyIndex;
        int contestLimit;
        int removeLimit;
        int groupLimit;
        int contestStep;
        int removeStep;
        int groupStep;
        int _i = 0;
        int _atraso = 0;
        /**
         * Running top count, used as the base for pruning and passed to _sortgroups.
         */
        int _maiorsaida = 0;
        int _saida = 0;
        String _satraso = "";
        String _separador = "";
        float _frequencia = 0.0F;
        float _passo = 0.0F;
        /**
         * Times drawn per group key.
         */
        Map _msaidas = null;
        /**
         * Highest contest number N that drew each group key.
         */
        Map _muconc = null;
        List _lcjt = null;
        boolean _okq = false;
        boolean _okp = false;
        gcombs._typeconcurso _conc = null;
        String _cjt = "";
        List _mrem = null;
        String _s = "";
        PanelWrapper _pnl = null;
        Map _mchart = null;
        gcombs._typegrupo _grupo = null;
        String _n = "";
        String _key = "";
        analisesbase parent;

        public ResumableSub_ProcessoContagem(analisesbase parent) {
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
                        _i = 0;
                        _atraso = 0;
                        _maiorsaida = 0;
                        _saida = 0;
                        _satraso = "";
                        _separador = "";
                        _frequencia = 0.0F;
                        _passo = 0.0F;
                        _msaidas = new Map();
                        _muconc = new Map();
                        _lcjt = new List();
                        _okq = false;
                        _okp = false;
                        _msaidas.Initialize();
                        _muconc.Initialize();
                        parent._lista._clear();
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Analisando"), false);
                        break;
                    case 1:
                        state = 30;
                        contestStep = 1;
                        // Walks the filtered contests forward, from list index conci-1 to concf-1.
                        contestLimit = (int) (BA.ObjectToNumber(parent._filtermap.Get("concf")) - 1.0);
                        _i = (int) (BA.ObjectToNumber(parent._filtermap.Get("conci")) - 1.0);
                        state = 110;
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 9;
                        if (parent._isspecialmode) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        break;
                    case 6:
                        state = 9;
                        // Special mode reads ConcursosPE, parsed with the lottery id plus 10, and
                        // splits on a literal "$", escaped because the separator is a regex.
                        _separador = "\\$";
                        _conc = gcombs._parseconcurso(ba,
                                BA.ObjectToString(starter._lotterytype.ConcursosPE.Get(_i)),
                                starter._lotterytype.Id + 10);
                        break;
                    case 8:
                        state = 9;
                        _separador = starter._lotterytype.SepCN;
                        _conc = gcombs._parseconcurso(ba, BA.ObjectToString(starter._lotterytype.Concursos.Get(_i)),
                                starter._lotterytype.Id);
                        break;
                    case 9:
                        state = 24;
                        // Every group of this contest is counted; pairs over six columns give 15
                        // groups.
                        combGroup = parent.splitCombinations(_conc.OC, _separador, "-");
                        combIndex = 0;
                        combLen = combGroup.getSize();
                        state = 112;
                        break;
                    case 11:
                        state = 12;
                        // Count so far for this group, 0 when it has not been seen.
                        _saida = (int) BA.ObjectToNumber(_msaidas.GetDefault(_cjt, 0));
                        break;
                    case 12:
                        state = 17;
                        if (_saida > _maiorsaida) {
                            state = 14;
                        }
                        break;
                    case 14:
                        state = 17;
                        // _saida is the count before this draw, so the new count is _saida + 1.
                        _maiorsaida = _saida + 1;
                        break;
                    case 17:
                        state = 18;
                        _msaidas.Put(_cjt, _saida + 1);
                        break;
                    case 18:
                        state = 23;
                        // Keeps the highest contest number N seen for the group, used later for
                        // the gap and the status.
                        if (_conc.N > BA.ObjectToNumber(_muconc.GetDefault(_cjt, 0))) {
                            state = 20;
                        }
                        break;
                    case 20:
                        state = 23;
                        _muconc.Put(_cjt, _conc.N);
                        break;
                    case 23:
                        state = 113;
                        break;
                    case 24:
                        state = 29;
                        // Yields on every tenth list index.
                        if (_i % 10 == 0) {
                            state = 26;
                        }
                        break;
                    case 26:
                        state = 29;
                        Common.Sleep(ba, this, 0);
                        state = 114;
                        return;
                    case 29:
                        state = 111;
                        break;
                    case 30:
                        state = 46;
                        // Pruning runs only with more than 100 distinct groups; if the top count
                        // is 8, groups seen fewer than 4 times are dropped and a group seen
                        // exactly 4 times stays.
                        if (_msaidas.getSize() > 100) {
                            state = 32;
                        }
                        break;
                    case 32:
                        state = 33;
                        _mrem = new List();
                        _mrem.Initialize();
                        break;
                    case 33:
                        state = 42;
                        keyGroup = _msaidas.Keys();
                        keyIndex = 0;
                        keyLen = keyGroup.getSize();
                        state = 115;
                        break;
                    case 35:
                        state = 36;
                        break;
                    case 36:
                        state = 41;
                        // Drops the groups drawn less than half as often as the most drawn one
                        if (BA.ObjectToNumber(_msaidas.Get(_s)) < _maiorsaida * 0.5) {
                            state = 38;
                        }
                        break;
                    case 38:
                        state = 41;
                        // Keys are collected first and removed in a second loop.
                        _mrem.Add(_s);
                        break;
                    case 41:
                        state = 116;
                        break;
                    case 42:
                        state = 45;
                        removeStep = 1;
                        removeLimit = _mrem.getSize() - 1;
                        _i = 0;
                        state = 117;
                        break;
                    case 44:
                        state = 118;
                        _msaidas.Remove(_mrem.Get(_i));
                        break;
                    case 45:
                        state = 46;
                        Common.Sleep(ba, this, 0);
                        state = 119;
                        return;
                    case 46:
                        state = 47;
                        _lcjt.Initialize();
                        // _sortgroups returns the group list that replaces the one initialized
                        // just before.
                        _lcjt = gcombs._sortgroups(ba, _msaidas, _maiorsaida);
                        break;
                    case 47:
                        state = 54;
                        // Sampling: 250 groups give a step of 2.5, cut to 2 when used, so indexes
                        // 0, 2, ... 248 are visited (at most 125 rows); 100 or fewer groups are
                        // all visited.
                        if (_lcjt.getSize() > 100) {
                            state = 49;
                        } else {
                            state = 51;
                        }
                        break;
                    case 49:
                        state = 54;
                        _passo = (float) (_lcjt.getSize() / 100.0);
                        break;
                    case 51:
                        state = 54;
                        _passo = 1.0F;
                        break;
                    case 54:
                        state = 55;
                        _pnl = new PanelWrapper();
                        _pnl.Initialize(ba, "");
                        _pnl.SetLayout(0, 0, parent._lista._asview().getWidth(),
                                (int) (Common.Min(parent._lista._asview().getHeight(),
                                        parent._lista._asview().getWidth()) - geral._getanchoredadsize(ba).Height));
                        _pnl.LoadLayout("d_ListaChart", ba);
                        // One bar series in the lottery's color, with status names as x labels at
                        // 45 degrees and no legend.
                        parent._xchart1._setcharttype("BAR");
                        parent._xchart1._addbar("Quantidade",
                                starter._lotterytype.Cor);
                        parent._xchart1._setxaxisname("Status");
                        parent._xchart1._setyaxisname("Quantidade");
                        parent._xchart1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(false);
                        parent._xchart1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(1,
                                1, 1, false);
                        parent._xchart1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(true);
                        parent._xchart1._setxscaletextorientation("45 DEGREES");
                        parent._xchart1._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                        parent._xchart1._setincludelegend("NONE");
                        _mchart = new Map();
                        _mchart.Initialize();
                        break;
                    case 55:
                        state = 106;
                        groupStep = (int) _passo;
                        groupLimit = _lcjt.getSize() - 1;
                        _i = 0;
                        state = 120;
                        break;
                    case 57:
                        state = 58;
                        _grupo = (gcombs._typegrupo) _lcjt.Get(_i);
                        break;
                    case 58:
                        state = 63;
                        // A group with a count of 0 gets frequency 0, and so the status "Pouco
                        // provável".
                        if (_grupo.Qtd == 0.0F) {
                            state = 60;
                        } else {
                            state = 62;
                        }
                        break;
                    case 60:
                        state = 63;
                        _frequencia = 0.0F;
                        break;
                    case 62:
                        state = 63;
                        // Average gap: the contests from conci to the group's last contest,
                        // divided by its count; conci 100, last contest 124 and count 5 give
                        // (124-100+1)/5 = 5.
                        _frequencia = (float) ((BA.ObjectToNumber(_muconc.Get(_grupo.Grupo))
                                - BA.ObjectToNumber(parent._filtermap.Get("conci")) + 1.0) / (double) _grupo.Qtd);
                        break;
                    case 63:
                        state = 68;
                        if (_frequencia == 0.0F) {
                            state = 65;
                        } else {
                            state = 67;
                        }
                        break;
                    case 65:
                        state = 68;
                        _atraso = 0;
                        break;
                    case 67:
                        state = 68;
                        // Predicted next contest minus the last contest UC: in the example
                        // round(124 + 5) - 125 = 4, giving "Provável em 4c."; 1 gives "Provável",
                        // a negative value "Atrasado" and 0 "Pouco provável".
                        _atraso = (int) (Common.Round(BA.ObjectToNumber(_muconc.Get(_grupo.Grupo)) + _frequencia)
                                - starter._lotterytype.UC);
                        break;
                    case 68:
                        state = 81;
                        if (_atraso > 0) {
                            state = 70;
                        } else if (_atraso < 0) {
                            state = 78;
                        } else {
                            state = 80;
                        }
                        break;
                    case 70:
                        state = 71;
                        break;
                    case 71:
                        state = 76;
                        if (_atraso == 1) {
                            state = 73;
                        } else {
                            state = 75;
                        }
                        break;
                    case 73:
                        state = 76;
                        _satraso = "Provável";
                        break;
                    case 75:
                        state = 76;
                        _satraso = "Provável em " + BA.NumberToString(_atraso) + "c.";
                        break;
                    case 76:
                        state = 81;
                        break;
                    case 78:
                        state = 81;
                        _satraso = "Atrasado";
                        break;
                    case 80:
                        state = 81;
                        _satraso = "Pouco provável";
                        break;
                    case 81:
                        state = 88;
                        // _okq is true only when the "provaveis" option is on and the delay is 0
                        // or more, that is, any status but "Atrasado".
                        if (BA.ObjectToBoolean(parent._filtermap.Get("provaveis")) && _atraso >= 0) {
                            state = 83;
                        } else {
                            state = 85;
                        }
                        break;
                    case 83:
                        state = 88;
                        _okq = true;
                        break;
                    case 85:
                        state = 88;
                        _okq = false;
                        break;
                    case 88:
                        state = 89;
                        break;
                    case 89:
                        state = 102;
                        // With "primos" on, the group passes when any of its numbers, split on
                        // "-", is prime; the scan stops at the first prime.
                        if (BA.ObjectToBoolean(parent._filtermap.Get("primos"))) {
                            state = 91;
                        } else {
                            state = 101;
                        }
                        break;
                    case 91:
                        state = 92;
                        _okp = false;
                        break;
                    case 92:
                        state = 99;
                        numberGroup = Regex.Split("-", _grupo.Grupo);
                        numberIndex = 0;
                        numberLen = numberGroup.length;
                        state = 122;
                        break;
                    case 94:
                        state = 95;
                        break;
                    case 95:
                        state = 98;
                        if (gcombs.isPrime(ba, (int) Double.parseDouble(_n))) {
                            state = 97;
                        }
                        break;
                    case 97:
                        // One prime number is enough
                        _okp = true;
                        state = 99;
                        break;
                    case 98:
                        state = 123;
                        break;
                    case 99:
                        state = 102;
                        break;
                    case 101:
                        state = 102;
                        _okp = false;
                        break;
                    case 102:
                        state = 105;
                        // A row is shown when each flag equals its option; with both options off,
                        // both flags are false and every visited group is shown.
                        if (_okq == BA.ObjectToBoolean(parent._filtermap.Get("provaveis"))
                                && _okp == BA.ObjectToBoolean(parent._filtermap.Get("primos"))) {
                            state = 104;
                        }
                        break;
                    case 104:
                        state = 105;
                        // The row value is the group's index in the sorted list, unlike the
                        // chart's "GRAFICO" and the banners' "BANNER".
                        parent._lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                parent.createCountPanel(_grupo.Grupo, BA.NumberToString(_grupo.Qtd),
                                        Common.NumberFormat(_frequencia, 1, 3),
                                        BA.ObjectToString(_muconc.Get(_grupo.Grupo)), _satraso).getObject()), _i);
                        break;
                    case 105:
                        state = 121;
                        // Every visited group adds to its status bar, including groups the filters
                        // keep out of the rows.
                        _mchart.Put(_satraso, BA.ObjectToNumber(_mchart.GetDefault(_satraso, 0)) + 1.0);
                        break;
                    case 106:
                        state = 109;
                        chartKeys = _mchart.Keys();
                        chartKeyIndex = 0;
                        chartKeyLen = chartKeys.getSize();
                        state = 124;
                        break;
                    case 108:
                        state = 125;
                        parent._xchart1._addbarpointdata(_key,
                                BA.ObjectToNumber(_mchart.Get(_key)));
                        break;
                    case 109:
                        state = -1;
                        parent._xchart1._drawchart();
                        parent._lista._insertat(0,
                                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        _pnl.getObject()), "GRAFICO");
                        parent.addBannerAds();
                        Common.ProgressDialogHide();
                        break;
                    case 110:
                        state = 30;
                        if ((contestStep > 0 && _i <= contestLimit) || (contestStep < 0 && _i >= contestLimit)) {
                            state = 3;
                        }
                        break;
                    case 111:
                        state = 110;
                        _i = _i + 0 + contestStep;
                        break;
                    case 112:
                        state = 24;
                        if (combIndex < combLen) {
                            state = 11;
                            _cjt = BA.ObjectToString(combGroup.Get(combIndex));
                        }
                        break;
                    case 113:
                        state = 112;
                        combIndex++;
                        break;
                    case 114:
                        state = 29;
                        break;
                    case 115:
                        state = 42;
                        if (keyIndex < keyLen) {
                            state = 35;
                            _s = BA.ObjectToString(keyGroup.Get(keyIndex));
                        }
                        break;
                    case 116:
                        state = 115;
                        keyIndex++;
                        break;
                    case 117:
                        state = 45;
                        if ((removeStep > 0 && _i <= removeLimit) || (removeStep < 0 && _i >= removeLimit)) {
                            state = 44;
                        }
                        break;
                    case 118:
                        state = 117;
                        _i = _i + 0 + removeStep;
                        break;
                    case 119:
                        state = 46;
                        break;
                    case 120:
                        state = 106;
                        if ((groupStep > 0 && _i <= groupLimit) || (groupStep < 0 && _i >= groupLimit)) {
                            state = 57;
                        }
                        break;
                    case 121:
                        state = 120;
                        _i = _i + 0 + groupStep;
                        break;
                    case 122:
                        state = 99;
                        if (numberIndex < numberLen) {
                            state = 94;
                            _n = numberGroup[numberIndex];
                        }
                        break;
                    case 123:
                        state = 122;
                        numberIndex++;
                        break;
                    case 124:
                        state = 109;
                        if (chartKeyIndex < chartKeyLen) {
                            state = 108;
                            _key = BA.ObjectToString(chartKeys.Get(chartKeyIndex));
                        }
                        break;
                    case 125:
                        state = 124;
                        chartKeyIndex++;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Puts the large ad into the banner row at _index. It creates and loads the ad once or
     * detaches it from its previous row, waits until the ad has a real height, then adds it to the
     * row's panel and resizes the row; exceptions inside the protected states are logged.
     */
    public static class ResumableSub_LargeAds extends BA.ResumableSub {
        PanelWrapper _pnl = null;
        analisesbase parent;
        int _index;

        public ResumableSub_LargeAds(analisesbase parent, int _index) {
            this.parent = parent;
            this._index = _index;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 6;
                            // Users with premium get no large ad.
                            if (geral._premiumactive) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 6;
                            return;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 26;
                            // catchState 25 sends any exception from here on to the logging state
                            // instead of out of resume.
                            catchState = 25;
                            state = 9;
                            break;
                        case 9:
                            state = 10;
                            catchState = 25;
                            break;
                        case 10:
                            state = 15;
                            if (Common.Not(parent._adview.IsInitialized())) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            break;
                        case 12:
                            state = 15;
                            // A new ad starts at 1 dip, the height the wait loop treats as not
                            // loaded yet.
                            parent._adview.Initialize2(ba, "LargeAd", b4xpages._mainpage(ba)._largeadunitid,
                                    geral._getlargeadsize(ba).Native);
                            parent._adview.setHeight(Common.DipToCurrent(1));
                            parent._adview.LoadAd();
                            break;
                        case 14:
                            state = 15;
                            // Detaching first lets the same ad view move into another banner row.
                            parent._adview.RemoveView();
                            break;
                        case 15:
                            state = 18;
                            // Waits until the ad has received its real height
                            if (parent._adview.getHeight() <= Common.DipToCurrent(1)) {
                                state = 17;
                            }
                            break;
                        case 17:
                            state = 15;
                            // Checks again every 100 ms; as long as the height stays at 1 dip, the
                            // wait goes on.
                            Common.Sleep(ba, this, 100);
                            state = 27;
                            return;
                        case 18:
                            state = 23;
                            // While waiting, the user may have scrolled so that another banner
                            // took the tag; only the banner still named there gets the ad.
                            if (_index != BA.ObjectToNumber(parent._lista._asview().getTag())) {
                                state = 20;
                            }
                            break;
                        case 20:
                            state = 23;
                            return;
                        case 23:
                            state = 26;
                            _pnl = new PanelWrapper();
                            // Wraps the list's item panel at _index so the ad can be added to it
                            // at the full list width.
                            _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._lista._getpanel(_index).getObject());
                            _pnl.AddView(parent._adview.getObject(), 0, 0, parent._lista._asview().getWidth(),
                                    parent._adview.getHeight());
                            _pnl.setHeight(parent._adview.getHeight());
                            // Resizing the list item, not only the panel, lets the list move later
                            // rows to the new height.
                            parent._lista._resizeitem(_index, parent._adview.getHeight());
                            break;
                        case 25:
                            state = 26;
                            catchState = 0;
                            Common.LogImpl("2359318", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        case 26:
                            state = -1;
                            catchState = 0;
                            break;
                        case 27:
                            state = 15;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume; otherwise the state machine
                    // jumps to the catch state with the exception stored for LastException.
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
     * Runs the analysis again, with a limit on free runs.
     */
    public static class ResumableSub_btAcao2_Click extends BA.ResumableSub {
        int _result = 0;
        analisesbase parent;

        public ResumableSub_btAcao2_Click(analisesbase parent) {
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
                        break;
                    case 1:
                        state = 24;
                        // Users with premium run again directly through state 23.
                        if (Common.Not(geral._premiumactive)) {
                            state = 3;
                        } else {
                            state = 23;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 21;
                        // Free users get runs while geral._initialrowcount is below _maxrowcount,
                        // each run adding 1; at the limit a dialog offers an ad or premium.
                        if (geral._initialrowcount >= geral._maxrowcount) {
                            state = 6;
                        } else {
                            state = 20;
                        }
                        break;
                    case 6:
                        state = 7;
                        // The message text comes from geral._helpbuilder; the buttons are positive
                        // "Anúncio", cancel "Cancelar" and negative "Premium", and the sub waits
                        // for msgbox_result.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()),
                                BA.ObjectToCharSequence(""), "Anúncio", "Cancelar", "Premium",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 25;
                        return;
                    case 7:
                        state = 18;
                        // Positive shows the rewarded ad when it is loaded, else a toast; negative
                        // opens the "TelaPremium" page; cancel does nothing. After a reward,
                        // _rewardad_rewarded resets the counter and runs the analysis again.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 9;
                        } else if (_result == DialogResponse.NEGATIVE) {
                            state = 17;
                        }
                        break;
                    case 9:
                        state = 10;
                        break;
                    case 10:
                        state = 15;
                        if (starter._rewardedad._isloaded()) {
                            state = 12;
                        } else {
                            state = 14;
                        }
                        break;
                    case 12:
                        state = 15;
                        starter._rewardedad._show();
                        break;
                    case 14:
                        state = 15;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível encontrar um anúncio"),
                                false);
                        break;
                    case 15:
                        state = 18;
                        break;
                    case 17:
                        state = 18;
                        b4xpages._showpage(ba, "TelaPremium");
                        break;
                    case 18:
                        state = 21;
                        break;
                    case 20:
                        state = 21;
                        geral._initialrowcount++;
                        parent._acao2();
                        break;
                    case 21:
                        state = 24;
                        break;
                    case 23:
                        state = 24;
                        parent._acao2();
                        break;
                    case 24:
                        state = -1;
                        break;
                    case 25:
                        state = 7;
                        // The dialog result arrives as the first element of the resume array.
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Completes the close request with false while the filter dialog reports that it handled the
     * back key, and with true otherwise.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        analisesbase parent;

        public ResumableSub_B4XPage_CloseRequest(analisesbase parent) {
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
                        break;
                    case 1:
                        state = 6;
                        if (parent._filterdialog._backkeypressed()) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 6:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Prepares the filter dialog for the current analysis, fills the default filters on a first
     * run or shows the dialog on later runs and corrects its values, writes the heading with the
     * contest count, and starts the process that matches _analysistype.
     */
    public static class ResumableSub_Acao2 extends BA.ResumableSub {
        int hundredLimit;
        int largeLimit;
        int hundredStep;
        int largeStep;
        List _options = null;
        int _i = 0;
        int _result = 0;
        analisesbase parent;

        public ResumableSub_Acao2(analisesbase parent) {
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
                        break;
                    case 1:
                        state = 6;
                        // When a filter is already set, free users wait 350 ms before the dialog.
                        if (Common.Not(geral._premiumactive) && parent._filtermap.getSize() > 0) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 6;
                        Common.Sleep(ba, this, 350);
                        state = 65;
                        return;
                    case 6:
                        state = 7;
                        break;
                    case 7:
                        state = 18;
                        // The four "melhores" types use filtro1.json with a height up to 450 dip,
                        // while sums and repetition use filtro2.json up to 250 dip; both are
                        // capped at 60% of the screen height.
                        switch (BA.switchObjectToInt(parent._analysistype, "melhores-1", "melhores-2", "melhores-3",
                                "melhores-pe", "somatorio", "repsequencia")) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                state = 9;
                                break;
                            case 4:
                            case 5:
                                state = 17;
                                break;
                        }
                        break;
                    case 9:
                        state = 10;
                        parent._filterdialog._initialize(ba, parent._root, "Filtro", Common.PerXToCurrent(80.0F, ba),
                                (int) Common.Min(Common.DipToCurrent(450), Common.PerYToCurrent(60.0F, ba)));
                        parent._filterdialog._loadfromjson(File.ReadString(File.getDirAssets(),
                                "filtro1.json"));
                        break;
                    case 10:
                        state = 15;
                        if (parent._columntext.equals(BA.NumberToString(0))) {
                            state = 12;
                        } else {
                            state = 14;
                        }
                        break;
                    case 12:
                        state = 15;
                        // Without a fixed column, the start and end column items can go up to
                        // QtdSorteio.
                        parent._filterdialog._getprefitem("casai").Extra
                                .Put("end", starter._lotterytype.QtdSorteio);
                        parent._filterdialog._getprefitem("casaf").Extra
                                .Put("end", starter._lotterytype.QtdSorteio);
                        break;
                    case 14:
                        state = 15;
                        // A single column: both ends of the range are fixed to it
                        parent._filterdialog._getprefitem("casai").Extra
                                .Put("start", parent._columntext);
                        parent._filterdialog._getprefitem("casaf").Extra
                                .Put("start", parent._columntext);
                        parent._filterdialog._getprefitem("casai").Extra
                                .Put("end", parent._columntext);
                        parent._filterdialog._getprefitem("casaf").Extra
                                .Put("end", parent._columntext);
                        break;
                    case 15:
                        state = 18;
                        break;
                    case 17:
                        state = 18;
                        parent._filterdialog._initialize(ba, parent._root, "Filtro", Common.PerXToCurrent(80.0F, ba),
                                (int) Common.Min(Common.DipToCurrent(250), Common.PerYToCurrent(60.0F, ba)));
                        parent._filterdialog._loadfromjson(File.ReadString(File.getDirAssets(),
                                "filtro2.json"));
                        break;
                    case 18:
                        state = 19;
                        // Contest-count options: "Manual", then 1, 5, 10, 25 and 50, followed by
                        // hundreds and then steps of 500.
                        _options = new List();
                        _options.Initialize();
                        _options.Add("Manual");
                        _options.Add(1);
                        _options.Add(5);
                        _options.Add(10);
                        _options.Add(25);
                        _options.Add(50);
                        break;
                    case 19:
                        state = 22;
                        hundredStep = 100;
                        // Hundreds go from 100 up to UC but no higher than 1000; with UC 2700 this
                        // adds 100 to 1000, and the next loop adds 1500, 2000 and 2500.
                        hundredLimit = (int) Common.Min(starter._lotterytype.UC, 1000);
                        _i = 100;
                        state = 66;
                        break;
                    case 21:
                        state = 67;
                        _options.Add(_i);
                        break;
                    case 22:
                        state = 25;
                        largeStep = 500;
                        largeLimit = starter._lotterytype.UC;
                        _i = 1500;
                        state = 68;
                        break;
                    case 24:
                        state = 69;
                        _options.Add(_i);
                        break;
                    case 25:
                        state = 26;
                        // The contest start and end items may not go past the last contest UC.
                        parent._filterdialog._setoptions("concm",
                                _options);
                        parent._filterdialog._getprefitem("conci").Extra
                                .Put("end", starter._lotterytype.UC);
                        parent._filterdialog._getprefitem("concf").Extra
                                .Put("end", starter._lotterytype.UC);
                        break;
                    case 26:
                        state = 56;
                        // An empty filter map means a first run, so defaults are set and the
                        // dialog is skipped; otherwise the dialog opens with the current values.
                        if (parent._filtermap.getSize() == 0) {
                            state = 28;
                        } else {
                            state = 36;
                        }
                        break;
                    case 28:
                        // First run: default filter with the last 25 contests
                        state = 29;
                        parent._filtermap.Put("concm", "Manual");
                        parent._filtermap.Put("conci", Common.Max(1, starter._lotterytype.UC - 24));
                        parent._filtermap.Put("concf", starter._lotterytype.UC);
                        break;
                    case 29:
                        state = 34;
                        if (parent._columntext.equals(BA.NumberToString(0))) {
                            state = 31;
                        } else {
                            state = 33;
                        }
                        break;
                    case 31:
                        state = 34;
                        // Without a fixed column the range covers all QtdSorteio columns; with
                        // one, both ends are that column.
                        parent._filtermap.Put("casai", 1);
                        parent._filtermap.Put("casaf", starter._lotterytype.QtdSorteio);
                        break;
                    case 33:
                        state = 34;
                        parent._filtermap.Put("casai", parent._columntext);
                        parent._filtermap.Put("casaf", parent._columntext);
                        break;
                    case 34:
                        state = 56;
                        // Both options start off, so _processcontagem shows every sampled group.
                        parent._filtermap.Put("provaveis", false);
                        parent._filtermap.Put("primos", false);
                        break;
                    case 36:
                        state = 37;
                        // Waits for the dialog's "complete" event; state 70 reads its result.
                        Common.WaitFor("complete", ba, this,
                                parent._filterdialog._showdialog(parent._filtermap,
                                        "Filtrar", "Cancelar"));
                        state = 70;
                        return;
                    case 37:
                        state = 55;
                        // Positive dialog response
                        if (_result == -1) {
                            state = 39;
                        }
                        break;
                    case 39:
                        state = 40;
                        break;
                    case 40:
                        state = 43;
                        // A chosen count replaces the manual range with the last concm contests:
                        // concm 50 with UC 2700 gives conci 2651 and concf 2700, and a count above
                        // UC clamps conci to 1.
                        if (!parent._filtermap.Get("concm").equals("Manual")) {
                            state = 42;
                        }
                        break;
                    case 42:
                        state = 43;
                        parent._filtermap.Put("conci", Common.Max(1.0, starter._lotterytype.UC
                                - BA.ObjectToNumber(parent._filtermap.Get("concm")) + 1.0));
                        parent._filtermap.Put("concf", starter._lotterytype.UC);
                        break;
                    case 43:
                        state = 48;
                        // An inverted contest range resets its start to 1 and keeps the end.
                        if (BA.ObjectToNumber(parent._filtermap.Get("conci"))
                                > BA.ObjectToNumber(parent._filtermap.Get("concf"))) {
                            state = 45;
                        }
                        break;
                    case 45:
                        state = 48;
                        parent._filtermap.Put("conci", 1);
                        break;
                    case 48:
                        state = 49;
                        break;
                    case 49:
                        state = 54;
                        // An inverted column range resets casai to 1, so casai 5 and casaf 3
                        // become columns 1 to 3.
                        if (BA.ObjectToNumber(parent._filtermap.Get("casai"))
                                > BA.ObjectToNumber(parent._filtermap.Get("casaf"))) {
                            state = 51;
                        }
                        break;
                    case 51:
                        state = 54;
                        parent._filtermap.Put("casai", 1);
                        break;
                    case 54:
                        state = 55;
                        break;
                    case 55:
                        state = 56;
                        break;
                    case 56:
                        state = 57;
                        // The heading count is concf minus conci plus 1, shown after the title;
                        // this step and the analysis run for any dialog result, a cancel included.
                        parent._lloteria.setText(BA.ObjectToCharSequence(parent._titletext + " ("
                                + BA.NumberToString(BA.ObjectToNumber(parent._filtermap.Get("concf"))
                                        - BA.ObjectToNumber(parent._filtermap.Get("conci")) + 1.0) + ")"));
                        break;
                    case 57:
                        state = 64;
                        // Every "melhores" type goes to the counting process; "somatorio" and
                        // "repsequencia" go to their own processes.
                        switch (BA.switchObjectToInt(parent._analysistype, "melhores-1", "melhores-2", "melhores-3",
                                "melhores-pe", "somatorio", "repsequencia")) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                state = 59;
                                break;
                            case 4:
                                state = 61;
                                break;
                            case 5:
                                state = 63;
                                break;
                        }
                        break;
                    case 59:
                        state = 64;
                        parent._processcontagem();
                        break;
                    case 61:
                        state = 64;
                        parent._processsomatorio();
                        break;
                    case 63:
                        state = 64;
                        parent._processrepsequencia();
                        break;
                    case 64:
                        state = -1;
                        break;
                    case 65:
                        state = 6;
                        break;
                    case 66:
                        state = 22;
                        if ((hundredStep > 0 && _i <= hundredLimit) || (hundredStep < 0 && _i >= hundredLimit)) {
                            state = 21;
                        }
                        break;
                    case 67:
                        state = 66;
                        _i = _i + 0 + hundredStep;
                        break;
                    case 68:
                        state = 25;
                        if ((largeStep > 0 && _i <= largeLimit) || (largeStep < 0 && _i >= largeLimit)) {
                            state = 24;
                        }
                        break;
                    case 69:
                        state = 68;
                        _i = _i + 0 + largeStep;
                        break;
                    case 70:
                        state = 37;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
