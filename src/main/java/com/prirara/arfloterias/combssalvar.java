/*
 * Lets the user review a set of lottery combination codes, name them and save them as a list file
 * in internal storage. Another page fills it by calling _initgame and then _addcombination for
 * each code. Each code becomes both a row in _lista and an entry in _combinations, and the two are
 * kept index-aligned. Each change refreshes the cost label. Saving starts in bSalvar_Click, which
 * checks the free-save quota and may route through a rewarded ad whose callback is
 * _rewardad_rewarded; both paths end in _salvar2, which resolves name clashes and writes the file.
 * The resumable subs are state machines that return at each Sleep or WaitFor and carry on when
 * resumed with the result.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class combssalvar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Table from sub name to Method, shared by every instance. The first instance's
     * innerInitialize fills it once, and it is passed into each new BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pageview = null;
    public B4XViewWrapper.XUI _xuihelper = null;
    /**
     * Page name of the game that opened this page. When it is not empty, a successful save also
     * closes that page.
     */
    public String _currentgamename = "";
    /**
     * Number of marks per combination, either given by _initgame or derived from the first added
     * code; 0 means not yet known.
     */
    public int _markcount = 0;
    /**
     * Range count, used only when the lottery type uses the range table; 0 means not yet known.
     */
    public int _rangecount = 0;
    /**
     * Holds the raw codes in the same order as the rows of _lista, so one index refers to the same
     * combination in both. This list is what gets written to the file.
     */
    public List _combinations = null;
    public LabelWrapper _lcusto = null;
    public LabelWrapper _bnomearquivo = null;
    public LabelWrapper _lloteria = null;
    /**
     * Running number shown as [#n] on each row. It restarts at 1 when a code is added to an empty
     * list view and is not decremented when a row is removed.
     */
    public int _combinationcount = 0;
    public customlistview _lista = null;
    /**
     * Point at the labels of the row most recently loaded by _createcomborow.
     */
    public autotextsizelabel _pslbl1 = null;
    public B4XViewWrapper _pslbl2 = null;
    public ImageViewWrapper _adimage = null;
    public b4xdialog _dialog = null;
    public dateutils _dateutils = null;
    public main _mainmodule = null;
    public alarmloterias _alarmmodule = null;
    public arfcommon _commonmodule = null;
    public firebasemessaging _firebasemodule = null;
    public gcombs _combsmodule = null;
    public geral _generalmodule = null;
    public starter _startermodule = null;
    public b4xpages _pagesmodule = null;
    public b4xcollections _collectionsmodule = null;
    public httputils2service _httpservice = null;
    public xuiviewsutils _viewutils = null;

    /**
     * Creates this instance's BA only once and loads the shared sub table if no instance has done
     * so yet. It then runs class_globals, reflectively in shell mode and through the event system
     * otherwise, which allocates all the wrapper fields.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.prirara.arfloterias.combssalvar");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", combssalvar.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Builds one list row: the panel takes the list's current width and a height of 100 dip, then
     * the row layout is loaded into it. Loading the layout rebinds _pslbl1 and _pslbl2 to this
     * row's views, so their texts must be set afterwards.
     */
    public PanelWrapper _createcomborow(String title, String details, String index) throws Exception {
        PanelWrapper row = new PanelWrapper();
        row.Initialize(ba, "");
        row.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(100));
        row.LoadLayout("d_ListaCombs3", ba);
        arfcommon._adjustfontscale(ba,
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), row.getObject()));
        _pslbl1._settext(title);
        // Example: details 'x | y' with index '3' give the second label the text '[#3]', then 'x'
        // and 'y' on separate lines.
        _pslbl2.setText(BA.ObjectToCharSequence("[#" + index + "]\n" + details.replace(" | ", "\n")));
        return row;
    }

    /**
     * Finds the first free default name by counting up from 1 and testing the prefixed file name
     * in internal storage. The returned name has no prefix or extension; callers add them back
     * when they build the path. Example: if the prefixed files jogo-001 and jogo-002 exist, it
     * returns 'jogo-003'.
     */
    public String _nextdefaultname() throws Exception {
        int n = 1;
        while (File.Exists(File.getDirInternal(),
                starter._lotterytype.Prefixo + "jogo-" + Common.NumberFormat(n, 3, 0) + ".arfl")) {
            n++;
        }
        return "jogo-" + Common.NumberFormat(n, 3, 0);
    }

    public String _b4xpage_appear() throws Exception {
        // The rewarded ad object lives in the starter module and is shared, so its callback is
        // pointed at this page again on every appearance.
        starter._rewardedad._setcallback(this);
        // Scrolls to the top only when there is a row, since an empty list has no item to jump to.
        if (_lista._getsize() > 0) {
            _lista._jumptoitem(0);
        }
        _showads();
        return "";
    }

    /**
     * Runs the close-request sub at once. It finishes on its first step, so the wrapper returned
     * here already holds its result.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Called once by the page framework with the root view. Loading the layout binds the designer
     * views to the fields, and the dialog is initialised on the root here so bNomeArquivo_Click
     * can show it later.
     */
    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _pageview = root;
        root.LoadLayout("d_CombsSalvar", ba);
        arfcommon._adjustfontscale(ba, _pageview);
        _dialog._initialize(ba, _pageview);
        geral._styledialog(ba, _dialog);
        return "";
    }

    /**
     * Does nothing for premium users. Otherwise the anchored ad size drives both a placeholder
     * image and the banner, and any failure is only logged, so the page stays usable.
     */
    public String _showads() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            starter._rewardedad._setcallback(this);
            geral._adsize ad = geral._getanchoredadsize(ba);
            // The placeholder is built only on the first call, so the list is shrunk by the ad
            // height just once; later calls find it initialised and skip this block.
            if (Common.Not(_adimage.IsInitialized())) {
                // placeholder image shown at the bottom until the banner loads
                _adimage.Initialize(ba, "iAds");
                _adimage.setVisible(true);
                _adimage.setHeight(ad.Height);
                // Anchors the placeholder to the bottom edge of the page. Its top is then reused
                // as the banner's top below.
                _adimage.setTop(_pageview.getHeight() - ad.Height);
                _adimage.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", ad.Width,
                        ad.Height, false).getObject());
                _lista._base_resize(_lista._asview().getWidth(), _lista._asview().getHeight() - ad.Height);
                _pageview.AddView(_adimage.getObject(), 0, _adimage.getTop(), ad.Width, ad.Height);
            }
            // The banner belongs to the main page and is shared across pages. It is created and
            // loaded on first use; otherwise it is detached from its current parent so it can be
            // added here.
            if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
                b4xpages._mainpage(ba)._bannerad.Initialize2(ba, "BannerAd",
                        b4xpages._mainpage(ba)._bannerunitid, ad.Native);
                b4xpages._mainpage(ba)._bannerad.LoadAd();
            } else {
                b4xpages._mainpage(ba)._bannerad.RemoveView();
            }
            // Added after the placeholder at the same position, so the banner is drawn over it.
            _pageview.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0, _adimage.getTop(), ad.Width,
                    ad.Height);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("14352409", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public void _bnomearquivo_click() throws Exception {
        new ResumableSub_bNomeArquivo_Click(this).resume(ba, null);
    }

    public void _bsalvar_click() throws Exception {
        new ResumableSub_bSalvar_Click(this).resume(ba, null);
    }

    public String _btlimpar_click() throws Exception {
        _limpar();
        return "";
    }

    /**
     * Closes this page by looking it up under its registered name.
     */
    public String _bvoltar_click() throws Exception {
        b4xpages._closepage(ba, b4xpages._getpage(ba, "CombsSalvar"));
        return "";
    }

    /**
     * Allocates every wrapper field. It runs from innerInitialize, and _combinations stays a bare
     * wrapper here until _initialize calls Initialize on it.
     */
    public String _class_globals() throws Exception {
        _pageview = new B4XViewWrapper();
        _xuihelper = new B4XViewWrapper.XUI();
        _currentgamename = "";
        _markcount = 0;
        _rangecount = 0;
        _combinations = new List();
        _lcusto = new LabelWrapper();
        _bnomearquivo = new LabelWrapper();
        _lloteria = new LabelWrapper();
        _combinationcount = 0;
        _lista = new customlistview();
        _pslbl1 = new autotextsizelabel();
        _pslbl2 = new B4XViewWrapper();
        _adimage = new ImageViewWrapper();
        _dialog = new b4xdialog();
        return "";
    }

    /**
     * Adds one combination code. It returns false and adds nothing when the same code is already
     * in _combinations, and returns true after a row was added. The duplicate check is skipped
     * when the list view is empty; in that case numbering restarts at 1 instead.
     */
    public boolean _addcombination(String code) throws Exception {
        if (_lista._getsize() == 0) {
            _combinationcount = 0;
        } else {
            int size = _combinations.getSize();
            for (int i = 0; i < size; i++) {
                if (BA.ObjectToString(_combinations.Get(i)).equals(code)) {
                    return false;
                }
            }
        }
        _combinationcount++;
        // The row title is the formatted numbers with ' | ' turned into line breaks. The details
        // come from the 'info_parcial' entry of the statistics map for the code.
        _lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _createcomborow(gcombs.formatNumbers(ba, code).replace(" | ", "\n"),
                BA.ObjectToString(gcombs._computestatistics(ba, code).Get("info_parcial")),
                BA.NumberToString(_combinationcount)).getObject()), Common.Null);
        _combinations.Add(code);
        // Derives the mark count from the first code when none was given; '|' is turned into '-'
        // so both separators are counted. Example: '01-02-03|04' becomes '01-02-03-04', which has
        // 3 dashes, so 4 marks.
        if (_markcount == 0) {
            _markcount = arfcommon._countchar(ba, code.replace("|", "-"), BA.ObjectToChar("-")) + 1;
        }
        // The range count is taken from the text after the first comma, as dashes plus one. With
        // no comma, indexOf gives -1 and substring(0) uses the whole code. Example: 'a,1-2' gives
        // 2.
        if (_rangecount == 0 && starter._lotterytype.UsarTabelaFaixas) {
            _rangecount = arfcommon._countchar(ba, code.substring(code.indexOf(",") + 1),
                    BA.ObjectToChar("-")) + 1;
        }
        _updatecostlabel();
        return true;
    }

    /**
     * Shows the row count and an estimated cost with two decimals, passed through
     * _swapdecimalseparators. The price is chosen by case: a plain bet price when the mark count
     * equals the lottery's standard count and no range table is used; otherwise a value looked up
     * for _markcount. Example for the plain case: 4 rows at a bet price of 2.5 give 10 before
     * formatting.
     */
    public String _updatecostlabel() throws Exception {
        if (_lista._getsize() > 0) {
            if (_markcount == starter._lotterytype.QtdMarca
                    && Common.Not(starter._lotterytype.UsarTabelaFaixas)) {
                _lcusto.setText(BA.ObjectToCharSequence("(" + Common.NumberFormat2(_lista._getsize(), 0, 0, 0, true)
                        + ") Valor estimado em R$ " + arfcommon._swapdecimalseparators(ba,
                        Common.NumberFormat2(starter._lotterytype.ValorAposta * _lista._getsize(), 0, 2, 2, true))));
            } else if (Common.Not(starter._lotterytype.UsarTabelaFaixas)) {
                _lcusto.setText(BA.ObjectToCharSequence("(" + Common.NumberFormat2(_lista._getsize(), 0, 0, 0, true)
                        + ") Valor estimado em R$ " + arfcommon._swapdecimalseparators(ba,
                        Common.NumberFormat2(gcombs._getprizevalue(ba, starter._lotterytype.Id, 0,
                        BA.NumberToString(_markcount), starter._lotterytype.QtdSorteio, 0)
                        * _lista._getsize(), 0, 2, 2, true))));
            } else {
                // Range-table case: the lookup key is '<marks>,<ranges>', with each count
                // formatted by the smart string formatter using the pattern '1.0'.
                _lcusto.setText(BA.ObjectToCharSequence("(" + Common.NumberFormat2(_lista._getsize(), 0, 0, 0, true)
                        + ") Valor estimado em R$ " + arfcommon._swapdecimalseparators(ba,
                        Common.NumberFormat2(gcombs._getprizevalue(ba, starter._lotterytype.Id, 0,
                        Common.SmartStringFormatter("1.0", Integer.valueOf(_markcount)) + ","
                        + Common.SmartStringFormatter("1.0", Integer.valueOf(_rangecount)), 1, 0)
                        * _lista._getsize(), 0, 2, 2, true))));
            }
        } else {
            // With no rows, the label says there are no combinations instead of showing a zero
            // cost.
            _lcusto.setText(BA.ObjectToCharSequence("Nenhuma combina\u00e7\u00e3o"));
        }
        return "";
    }

    /**
     * Must run before any other member. class_globals, called from innerInitialize, is what
     * creates the List, so Initialize can only follow that call.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _combinations.Initialize();
        return this;
    }

    /**
     * Clears codes and rows together to keep them aligned. _markcount and _rangecount are left as
     * they are.
     */
    public String _limpar() throws Exception {
        _combinations.Clear();
        _lista._clear();
        _updatecostlabel();
        return "";
    }

    /**
     * A long press removes the row and its code at the same position from both lists, then
     * refreshes the cost. The [#n] labels of the remaining rows keep their numbers.
     */
    public String _lista_itemlongclick(int position, Object value) throws Exception {
        _combinations.RemoveAt(position);
        _lista._removeat(position);
        _updatecostlabel();
        return "";
    }

    /**
     * Prepares the page for a new game. The counts are set before _limpar, which does not reset
     * them, so they survive the clear; passing 0 lets _addcombination derive them from the first
     * code. An empty file name yields the next default name; any other name is cleaned by
     * _sanitizefilename.
     */
    public String _initgame(int mark, int range, String name, String fileName) throws Exception {
        _markcount = mark;
        _rangecount = range;
        _currentgamename = name;
        if (fileName.equals("")) {
            _bnomearquivo.setText(BA.ObjectToCharSequence(_nextdefaultname()));
        } else {
            _bnomearquivo.setText(BA.ObjectToCharSequence(_sanitizefilename(fileName)));
        }
        _limpar();
        _lloteria.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName() + " - " + starter._lotterytype.Nome
                + "\nCombina\u00e7\u00f5es"));
        // The header colour follows the current lottery type held by the starter module.
        _lloteria.setColor(starter._lotterytype.Cor);
        return "";
    }

    /**
     * Sets the free-save counter to 1 and saves, without going through the quota check in
     * bSalvar_Click.
     */
    public String _rewardad_rewarded(Object reward) throws Exception {
        geral._initialrowcount = 1;
        _salvar2();
        return "";
    }

    public void _salvar2() throws Exception {
        new ResumableSub_Salvar2(this).resume(ba, null);
    }

    /**
     * Replaces slashes and backslashes with '-' and spaces with '_', trims, then strips every
     * character outside letters, digits, '.', '_' and '-'. If nothing is left, or the prefixed
     * file already exists, the next default name is returned instead. Example: 'Meu jogo/2' gives
     * 'Meu_jogo-2'.
     */
    public String _sanitizefilename(String text) throws Exception {
        String cleaned = text.replace("/", "-").replace("\\", "-").replace(" ", "_").trim();
        String safe = Regex.Replace("[^a-zA-Z0-9._\\-]", cleaned, "");
        return File.Exists(File.getDirInternal(), starter._lotterytype.Prefixo + safe + ".arfl") || safe.equals("")
                ? _nextdefaultname() : safe;
    }

    /**
     * Fast dispatch path: only B4XPAGE_CREATED is matched by name here, and every other sub name
     * gets SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender so the called sub can read it as the event sender.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(int result) throws Exception {}

    public void _msgbox_result(int result) throws Exception {}

    /**
     * Save sub as a state machine: resume returns at each Sleep or WaitFor and is called again
     * later, with result holding the message box answer. States 9 to 28 run under catchState 30,
     * so an exception there jumps to the error handler instead of propagating.
     */
    public static class ResumableSub_Salvar2 extends BA.ResumableSub {
        /**
         * Whether the write should go ahead after the name check.
         */
        boolean _arqok = false;
        int _result = 0;
        combssalvar parent;

        public ResumableSub_Salvar2(combssalvar parent) {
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
                                // Non-premium users get a 350 ms pause first; when the sleep ends,
                                // state 32 moves on to state 6.
                                if (Common.Not(geral._premiumactive)) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                Common.Sleep(ba, this, 350);
                                state = 32;
                                return;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 31;
                                catchState = 30;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 30;
                                _arqok = true;
                                continue;
                            case 10:
                                state = 19;
                                // Only an existing file with the same prefixed name leads to the
                                // question; otherwise the flow goes straight to the write check at
                                // state 19.
                                if (File.Exists(File.getDirInternal(),
                                        starter._lotterytype.Prefixo + parent._bnomearquivo.getText() + ".arfl")) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                {
                                    state = 13;
                                    CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                            new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                                    // The button 'Vou trocar' gives POSITIVE, the cancel label is
                                    // empty, and 'Troque para mim' gives NEGATIVE. The answer
                                    // arrives in state 33.
                                    Common.Msgbox2Async(BA.ObjectToCharSequence("O nome escolhido j\u00e1 existe. O que fazer?"),
                                            BA.ObjectToCharSequence("Combina\u00e7\u00f5es"), "Vou trocar", "", "Troque para mim",
                                            icon, ba, false);
                                    Common.WaitFor("msgbox_result", ba, this, null);
                                    state = 33;
                                    return;
                                }
                            case 13:
                                state = 18;
                                // Only NEGATIVE renames automatically. Any other answer clears
                                // _arqok, so nothing is written and the page stays open for the
                                // user to pick a name.
                                if (_result == DialogResponse.NEGATIVE) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                // let the app pick a free name
                                state = 18;
                                parent._bnomearquivo.setText(BA.ObjectToCharSequence(parent._nextdefaultname()));
                                continue;
                            case 17:
                                state = 18;
                                _arqok = false;
                                continue;
                            case 18:
                                state = 19;
                                continue;
                            case 19:
                                state = 28;
                                if (_arqok) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                // Writes every code of _combinations under the prefixed name,
                                // shows a confirmation toast and closes this page.
                                File.WriteList(File.getDirInternal(),
                                        starter._lotterytype.Prefixo + parent._bnomearquivo.getText() + ".arfl",
                                        parent._combinations);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Jogo salvo com o nome '"
                                        + parent._bnomearquivo.getText() + "'\nBoa sorte!"), false);
                                b4xpages._closepage(ba, b4xpages._getpage(ba, "CombsSalvar"));
                                continue;
                            case 22:
                                state = 27;
                                // When _initgame set a game page name, that page is closed too
                                // after the save.
                                if (!parent._currentgamename.equals("")) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 27;
                                b4xpages._closepage(ba, b4xpages._getpage(ba, parent._currentgamename));
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 31;
                                continue;
                            // catchState is reset to 0 first, so a failure inside the handler
                            // itself is rethrown. Then the error text is shown in a long toast and
                            // logged.
                            case 30:
                                state = 31;
                                catchState = 0;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Deu problema! Veja o erro: \n"
                                        + BA.ObjectToString(Common.LastException(ba))), true);
                                Common.LogImpl("14090263", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 31:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 32:
                                state = 6;
                                continue;
                            case 33:
                                state = 13;
                                // Stores the button code from the message box before branching at
                                // state 13.
                                _result = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside a protected region the exception propagates. Inside one, execution
                    // continues at the handler state, with the exception recorded for
                    // LastException.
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
     * Save button flow: refuses an empty list and lets premium users save directly. Other users
     * either use up one free save or, once _initialrowcount reaches _maxrowcount, are asked
     * whether to watch an ad, cancel or go premium.
     */
    public static class ResumableSub_bSalvar_Click extends BA.ResumableSub {
        int _result = 0;
        combssalvar parent;

        public ResumableSub_bSalvar_Click(combssalvar parent) {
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
                        continue;
                    case 1:
                        state = 4;
                        // Checks the list view rather than _combinations. With no rows, a toast is
                        // shown and resume returns for good.
                        if (parent._lista._getsize() == 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o h\u00e1 combina\u00e7\u00f5es para salvar!"), false);
                        return;
                    case 4:
                        state = 27;
                        if (Common.Not(geral._premiumactive)) {
                            state = 6;
                            continue;
                        }
                        state = 26;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        // free saves used up: ask for an ad or premium
                        state = 24;
                        if (geral._initialrowcount >= geral._maxrowcount) {
                            state = 9;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 9:
                        {
                            state = 10;
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            // 'Anúncio' gives POSITIVE, 'Cancelar' gives CANCEL and 'Premium'
                            // gives NEGATIVE. The box is cancelable, and any answer other than
                            // POSITIVE or NEGATIVE just ends the sub.
                            Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()),
                                    BA.ObjectToCharSequence(""), "An\u00fancio", "Cancelar", "Premium", icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 28;
                            return;
                        }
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
                        // The ad is only shown when it is already loaded. Saving then continues
                        // from the reward callback rather than from here.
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
                        Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel encontrar um an\u00fancio"), false);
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
                        // Still under quota: one free save is counted before saving.
                        geral._initialrowcount++;
                        parent._salvar2();
                        continue;
                    case 24:
                        state = 27;
                        continue;
                    case 26:
                        state = 27;
                        parent._salvar2();
                        continue;
                    case 27:
                        state = -1;
                        continue;
                    case 28:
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
     * Rename flow: shows the input dialog prefilled with the current name and waits for
     * 'complete'. On OK with non-blank text, it cleans the name the same way as _sanitizefilename.
     * It falls back to the next default name when the result is empty or already taken.
     */
    public static class ResumableSub_bNomeArquivo_Click extends BA.ResumableSub {
        b4xinputtemplate _inputtemplate = null;
        int _result = 0;
        combssalvar parent;

        public ResumableSub_bNomeArquivo_Click(combssalvar parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        parent._xuihelper = new B4XViewWrapper.XUI();
                        parent._dialog._title = "Nome do jogo";
                        (_inputtemplate = new b4xinputtemplate())._initialize(ba);
                        geral._styleinputtemplate(ba, _inputtemplate);
                        _inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Original: "
                                + parent._bnomearquivo.getText()));
                        _inputtemplate._text = parent._bnomearquivo.getText();
                        // Waits on the dialog's own resumable result; state 9 then stores the
                        // button code and moves to state 1.
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._showtemplate(_inputtemplate, "Ok!", "", "Cancelar"));
                        state = 9;
                        break;
                    case 1:
                        state = 8;
                        // Blank input, or any button other than OK, leaves the current name
                        // unchanged.
                        if (_result == DialogResponse.POSITIVE
                                && !_inputtemplate._text.replace(" ", "").trim().equals("")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._bnomearquivo.setText(BA.ObjectToCharSequence(_inputtemplate._text));
                        parent._bnomearquivo.setText(BA.ObjectToCharSequence(parent._bnomearquivo.getText()
                                .replace("/", "-").replace("\\", "-").replace(" ", "_").trim()));
                        parent._bnomearquivo.setText(BA.ObjectToCharSequence(Regex.Replace("[^a-zA-Z0-9._\\-]",
                                parent._bnomearquivo.getText(), "")));
                        continue;
                    case 4:
                        state = 7;
                        // The same 'already exists' toast is shown when the cleaned name is empty
                        // and when the file exists.
                        if (File.Exists(File.getDirInternal(),
                                starter._lotterytype.Prefixo + parent._bnomearquivo.getText() + ".arfl")
                                || parent._bnomearquivo.getText().equals("")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        parent._bnomearquivo.setText(BA.ObjectToCharSequence(parent._nextdefaultname()));
                        Common.ToastMessageShow(BA.ObjectToCharSequence("O nome escolhido j\u00e1 existe"), false);
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        continue;
                    case 9:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                // Reached only after a break, from state -1 or from the wait in state 0; either
                // way resume returns until the framework calls it again.
                return;
            }
        }
    }

    /**
     * Close request handler: closes any open dialog with CANCEL and returns true, which lets the
     * page close.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        combssalvar parent;

        public ResumableSub_B4XPage_CloseRequest(combssalvar parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int current = this.state;
                if (current == -1) {
                    break;
                }
                if (current != 0) {
                    continue;
                }
                this.state = -1;
                parent._dialog._close(DialogResponse.CANCEL);
                Common.ReturnFromResumableSub(this, true);
                return;
            }
            // Reached only if resume is entered after completion; it then reports a null result.
            Common.ReturnFromResumableSub(this, null);
        }
    }
}
