/*
 * Drives a page where the user picks a saved file of combinations, sets filter criteria, and has
 * the surviving combinations handed to shared game data. Page creation loads the root layout.
 * `_setuppanel` then loads the filter panel, fills the number spinners, group maps, line/column
 * maps and sum range for the current lottery type, and clears the selection. Clicking a list item
 * records the file name and reads its first line to size the count controls, which enables the
 * filter button. The filter button checks premium status and a free-use counter before starting
 * `ResumableSub_Filtrar`, which rereads the file, marks rejected lines with "*" pass by pass, then
 * adds unmarked lines to shared data and writes a summary; a rewarded-ad callback resets the
 * counter and starts the same run.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * B4X page class whose view fields are bound by the layouts loaded in `_b4xpage_created` and
 * `_setuppanel`. The empty wrappers created in `_class_globals` hold them until then. Event subs
 * are found by name through the BA and the static sub table.
 */
public class gerenciarfiltrar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by all instances; it is filled from the first instance's BA and
     * reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * List of saved games filled by `_clearselection` through the main page's game manager;
     * clicking an item selects the file to filter.
     */
    public customlistview _listaarqs = null;
    public B4XViewWrapper _pnlfiltrar = null;
    /**
     * Lower bound of the sum filter. `_setuppanel` gives it the same range as `_dsomamax`, so the
     * two can be set in either order and Filtrar swaps them if min ends up above max.
     */
    public b4xplusminus _dsomamin = null;
    public b4xplusminus _dsomamax = null;
    /**
     * Target count for the "par" statistic; its range is 0.._combsize, set whenever a file is
     * selected.
     */
    public b4xplusminus _dpar = null;
    public b4xplusminus _dprimo = null;
    public b4xplusminus _dfibonacci = null;
    /**
     * Each number spinner holds "N/A" at index 0 followed by every number of the lottery,
     * formatted with `IntNF` digits; "N/A" means the spinner adds nothing to the number filter.
     */
    public SpinnerWrapper _dnum3 = null;
    public SpinnerWrapper _dnum2 = null;
    public SpinnerWrapper _dnum1 = null;
    /**
     * Shows `_combsize` minus the value chosen in `_dpar`, updated by `_dpar_valuechanged`.
     */
    public LabelWrapper _limpar = null;
    public LabelWrapper _lresultado = null;
    public LabelWrapper _lnaoprimo = null;
    public LabelWrapper _lnaofibonacci = null;
    /**
     * Label used as a button; it is enabled only after a filter run leaves at least one
     * combination and has added the survivors to shared data.
     */
    public LabelWrapper _bvercombs = null;
    public LabelWrapper _bcoluna = null;
    public ButtonWrapper _bfiltrar = null;
    public ButtonWrapper _bgrupo0 = null;
    public ButtonWrapper _bgrupo1 = null;
    /**
     * Enables the "par" count check in the statistics pass; its mode comes from `_ckparimparop`.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _ckparimpar = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cknumeros = null;
    /**
     * Mode checkbox: checked shows "Eliminar" and drops matching combinations, unchecked shows
     * "Manter" and drops the non-matching ones. The other "...op" boxes follow the same rule.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _ckparimparop = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cknumerosop = null;
    /**
     * Enables the limiter, which cuts the surviving combinations down to the count typed in
     * `_dlimitador`.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _cklimitar = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckprimo = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cksomatorio = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckprimoop = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cksomatorioop = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckfibonacci = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckfibonacciop = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckgrupos = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckgruposop = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cklincol = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cklincolop = null;
    /**
     * Limiter text, parsed with `Double.parseDouble` during filtering; non-numeric or empty text
     * throws there, and the run ends in the logging state.
     */
    public EditTextWrapper _dlimitador = null;
    public LabelWrapper _lloteria = null;
    /**
     * Bare file name chosen in the list; the file read is the lottery prefix plus this name plus
     * ".arfl", in internal storage.
     */
    public String _selectedfile = "";
    /**
     * Two maps from formatted number to Boolean "selected", edited through `InputMapAsync` by
     * `_bgrupo_click`; the clicked label's tag picks the map. Each map is a separate group filter.
     */
    public Map[] _groupmaps = null;
    /**
     * Index 0 holds row keys, or single integers for multi-group lotteries; index 1 holds column
     * keys. Values are Boolean "selected" flags.
     */
    public Map[] _lincolmaps = null;
    /**
     * Numbers per combination in the selected file, taken from its first line; it bounds the count
     * controls and feeds the complement labels.
     */
    public int _combsize = 0;
    /**
     * Position of the highlighted list item, or -1 after `_clearselection` when nothing is
     * highlighted.
     */
    public int _selectedindex = 0;
    public ImageViewWrapper _adimage = null;
    public ScrollViewWrapper _scrollview1 = null;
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
     * Creates the BA only on the first call. The shared sub table is loaded from this class only
     * if no instance has loaded it yet. `_class_globals` then runs, through reflection in shell
     * mode or as a raised event otherwise, so every field gets its wrapper before any layout
     * loads.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.prirara.arfloterias.gerenciarfiltrar");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", gerenciarfiltrar.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Re-registers this page as the rewarded-ad callback each time it appears, so a reward earned
     * here reaches `_rewardad_rewarded` on this instance.
     */
    public String _b4xpage_appear() throws Exception {
        starter._rewardedad._setcallback(this);
        return "";
    }

    /**
     * Keeps the root view for later AddView calls, loads the page layout that binds the view
     * fields, then applies the shared font scaling to the whole tree.
     */
    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _rootview = root;
        root.LoadLayout("d_GerenciarFiltrar", ba);
        arfcommon._adjustfontscale(ba, _rootview);
        return "";
    }

    // Places the ad placeholder image and the banner at the bottom of the page (skipped for premium users)
    public String _showbanner() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            starter._rewardedad._setcallback(this);
            geral._adsize adSize = geral._getanchoredadsize(ba);
            // The placeholder image is built only once. The scroll view is shortened by the ad
            // height the same single time, so repeated calls do not keep shrinking it.
            if (Common.Not(_adimage.IsInitialized())) {
                _adimage.Initialize(ba, "iAds");
                _adimage.setVisible(true);
                _adimage.setHeight(adSize.Height);
                // `PerYToCurrent(100)` is the full usable height, so the image's top sits exactly
                // one ad height above the bottom edge.
                _adimage.setTop(Common.PerYToCurrent(100.0F, ba) - adSize.Height);
                _adimage.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", adSize.Width,
                        adSize.Height, false).getObject());
                _scrollview1.setHeight(_scrollview1.getHeight() - adSize.Height);
                _rootview.AddView(_adimage.getObject(), 0,
                        Common.PerYToCurrent(100.0F, ba) - adSize.Height, adSize.Width, adSize.Height);
            }
            // The banner object belongs to the main page and is shared between pages. The first
            // call creates and loads it; later calls detach it from its current parent, since an
            // Android view can have only one parent before it is added again here.
            if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
                b4xpages._mainpage(ba)._bannerad
                        .Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid, adSize.Native);
                b4xpages._mainpage(ba)._bannerad.LoadAd();
            } else {
                b4xpages._mainpage(ba)._bannerad.RemoveView();
            }
            // The banner is added after the placeholder at the same top and size, so it is drawn
            // over the image.
            _rootview.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0,
                    _adimage.getTop(), adSize.Width, adSize.Height);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("22544409", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts the resumable click handler. It returns to the caller as soon as that handler first
     * waits on the message box, or once it finishes.
     */
    public void _bfiltrar_click() throws Exception {
        new ResumableSub_bFiltrar_Click(this).resume(ba, null);
    }

    /**
     * Starts the group editor. The dialog edits `_groupmaps` in place, and the map is chosen by
     * the clicked label's tag.
     */
    public void _bgrupo_click() throws Exception {
        new ResumableSub_bGrupo_Click(this).resume(ba, null);
    }

    /**
     * Starts the line/column editor. It edits `_lincolmaps[0]` or `[1]` in place, depending on the
     * tag of the clicked label.
     */
    public void _blincol_click() throws Exception {
        new ResumableSub_bLinCol_Click(this).resume(ba, null);
    }

    /**
     * Opens help entry 24 through the shared help routine.
     */
    public String _btajuda_click() throws Exception {
        geral._showhelp(ba, 24);
        return "";
    }

    /**
     * Shows the page registered as "CombsSalvar". That button is only enabled after a filter run
     * has put surviving combinations into shared data.
     */
    public String _bvercombs_click() throws Exception {
        b4xpages._showpage(ba, "CombsSalvar");
        return "";
    }

    // Loads the filter panel and fills the spinners, group maps and sum ranges for the current lottery
    public String _setuppanel() throws Exception {
        _showbanner();
        // Old views are removed before the panel layout is loaded again, so repeated calls do not
        // stack copies of the filter controls.
        _scrollview1.getPanel().RemoveAllViews();
        _scrollview1.getPanel().LoadLayout("d_GerenciarFiltrarPanel", ba);
        // The inner panel is made as tall as the bottom edge of `_pnlfiltrar`, so the scroll view
        // can reach every filter control.
        _scrollview1.getPanel().setHeight(_pnlfiltrar.getTop() + _pnlfiltrar.getHeight());
        _lloteria.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName() + " - " + starter._lotterytype.Nome
                + "\nFiltrar jogos"));
        _lloteria.setColor(starter._lotterytype.Cor);
        painel mainPanel = b4xpages._mainpage(ba)._painel;
        B4XViewWrapper verCombsView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bvercombs.getObject());
        int minSum = 0;
        // Shared initial value: every group and line/column key starts as not selected.
        Boolean unchecked = false;
        // The view-combinations button stays disabled until a filter run succeeds.
        mainPanel._setenabled(verCombsView, false);
        // "N/A" goes in first, so it is each spinner's default item and Filtrar can tell an unused
        // spinner by that text.
        _dnum1.Add("N/A");
        _dnum2.Add("N/A");
        _dnum3.Add("N/A");
        // `Initialize` clears the maps, so keys from an earlier lottery type do not remain.
        _groupmaps[0].Initialize();
        _groupmaps[1].Initialize();
        _lincolmaps[0].Initialize();
        _lincolmaps[1].Initialize();
        int lastNumber = starter._lotterytype.TotalN;
        // The spinners and both group maps get the same formatted keys, from `InicioN` to `TotalN`
        // inclusive. For example, with `IntNF` 2 the number 5 becomes "05", so group keys match
        // how numbers appear in the filter strings.
        for (int n = starter._lotterytype.InicioN; n <= lastNumber; n++) {
            double value = n;
            _dnum1.Add(Common.NumberFormat(value, starter._lotterytype.IntNF, 0));
            _dnum2.Add(Common.NumberFormat(value, starter._lotterytype.IntNF, 0));
            _dnum3.Add(Common.NumberFormat(value, starter._lotterytype.IntNF, 0));
            _groupmaps[0].Put(Common.NumberFormat(value, starter._lotterytype.IntNF, 0), unchecked);
            _groupmaps[1].Put(Common.NumberFormat(value, starter._lotterytype.IntNF, 0), unchecked);
        }
        // Single-group lotteries get both row and column maps; any other value hides the column
        // button and builds a plain number list instead.
        if (starter._lotterytype.GruposN == 1) {
            _bcoluna.setVisible(true);
            // The row count is `TotalN` / `QtdHV`, truncated. For example, `TotalN` 25 and `QtdHV`
            // 5 give 5 rows, and row 2 spans start 6 to end 10, giving the key "06-07-08-09-10"
            // with `IntNF` 2. Rows always start counting at 1, whatever `InicioN` is.
            int rows = (int) ((double) starter._lotterytype.TotalN / (double) starter._lotterytype.QtdHV);
            for (int row = 1; row <= rows; row++) {
                int end = starter._lotterytype.QtdHV * row;
                int start = (row - 1) * starter._lotterytype.QtdHV + 1;
                String line = "";
                for (; start <= end; start++) {
                    line = line + Common.NumberFormat(start, starter._lotterytype.IntNF, 0) + "-";
                }
                // Drops the trailing "-" added after the last number of the row.
                _lincolmaps[0].Put(line.substring(0, line.length() - 1), unchecked);
            }
            // Lottery `Id` 8 also gets a row key "31" on its own, after the computed rows.
            if (starter._lotterytype.Id == 8) {
                _lincolmaps[0].Put("31", unchecked);
            }
            // Column `col` takes `col`, `col`+`QtdHV`, `col`+2·`QtdHV`, … up to `TotalN`. With
            // `TotalN` 25 and `QtdHV` 5, column 2 is "02-07-12-17-22".
            int columns = starter._lotterytype.QtdHV;
            for (int col = 1; col <= columns; col++) {
                int step = starter._lotterytype.QtdHV;
                int last = starter._lotterytype.TotalN;
                String column = "";
                for (int n = col; step > 0 && n <= last || step < 0 && n >= last; n += step) {
                    column = column + Common.NumberFormat(n, starter._lotterytype.IntNF, 0) + "-";
                }
                _lincolmaps[1].Put(column.substring(0, column.length() - 1), unchecked);
            }
        } else {
            // Here map 0 is keyed by plain integers from `InicioN` to `TotalN`, unlike the
            // formatted string keys of the other branch, and map 1 stays empty.
            _bcoluna.setVisible(false);
            int last = starter._lotterytype.TotalN;
            for (int n = starter._lotterytype.InicioN; n <= last; n++) {
                _lincolmaps[0].Put(n, unchecked);
            }
        }
        int maxSum;
        // For multi-group lotteries the sum range is `InicioN`×`GruposN` to `TotalN`×`GruposN`.
        // For example, `InicioN` 0, `TotalN` 9 and `GruposN` 7 give 0 to 63.
        if (starter._lotterytype.GruposN > 1) {
            maxSum = starter._lotterytype.TotalN * starter._lotterytype.GruposN;
            minSum = starter._lotterytype.InicioN * starter._lotterytype.GruposN;
        } else {
            // Highest sum: the QtdSorteio largest numbers; lowest: 1 + 2 + ... + QtdSorteio
            int lowest = starter._lotterytype.TotalN - starter._lotterytype.QtdSorteio + 1;
            // With `TotalN` 60 and `QtdSorteio` 6, `lowest` is 55 and the loop adds
            // 60+59+58+57+56+55 = 345; the loop below gives 1+…+6 = 21.
            maxSum = 0;
            for (int n = starter._lotterytype.TotalN; n >= lowest; n--) {
                maxSum += n;
            }
            int drawn = starter._lotterytype.QtdSorteio;
            for (int n = 1; n <= drawn; n++) {
                minSum += n;
            }
        }
        // Both sum controls get the same range with step 1, so each can take any value between the
        // extremes.
        _dsomamin._setnumericrange(minSum, maxSum, 1.0);
        _dsomamax._setnumericrange(minSum, maxSum, 1.0);
        // Rebuilding the list also drops any earlier selection, so a freshly loaded panel needs a
        // file chosen before filtering.
        _clearselection();
        return "";
    }

    /**
     * The caption follows the checked state that the statistics pass reads for the "fibonacci"
     * check: checked means matching combinations are removed.
     */
    public String _ckfibonacciop_checkedchange(boolean checked) throws Exception {
        if (checked) {
            _ckfibonacciop.setText(BA.ObjectToCharSequence("Eliminar"));
        } else {
            _ckfibonacciop.setText(BA.ObjectToCharSequence("Manter"));
        }
        return "";
    }

    /**
     * Caption toggle for the group filter mode. Checked drops combinations whose match total
     * reaches the number of selected keys; unchecked drops the ones that fall short.
     */
    public String _ckgruposop_checkedchange(boolean checked) throws Exception {
        if (checked) {
            _ckgruposop.setText(BA.ObjectToCharSequence("Eliminar"));
        } else {
            _ckgruposop.setText(BA.ObjectToCharSequence("Manter"));
        }
        return "";
    }

    /**
     * Caption toggle for the line/column mode, read in the line/column pass for every selected
     * key.
     */
    public String _cklincolop_checkedchange(boolean checked) throws Exception {
        if (checked) {
            _cklincolop.setText(BA.ObjectToCharSequence("Eliminar"));
        } else {
            _cklincolop.setText(BA.ObjectToCharSequence("Manter"));
        }
        return "";
    }

    /**
     * Caption toggle for the individual-number mode. Checked drops combinations with any match to
     * the spinner numbers; unchecked drops those with none.
     */
    public String _cknumerosop_checkedchange(boolean checked) throws Exception {
        if (checked) {
            _cknumerosop.setText(BA.ObjectToCharSequence("Eliminar"));
        } else {
            _cknumerosop.setText(BA.ObjectToCharSequence("Manter"));
        }
        return "";
    }

    /**
     * Caption toggle for the "par" check, read together with `_dpar` in the statistics pass.
     */
    public String _ckparimparop_checkedchange(boolean checked) throws Exception {
        if (checked) {
            _ckparimparop.setText(BA.ObjectToCharSequence("Eliminar"));
        } else {
            _ckparimparop.setText(BA.ObjectToCharSequence("Manter"));
        }
        return "";
    }

    /**
     * Gives every view field an empty wrapper before layouts bind the real views. It also builds
     * two-element map arrays for groups and lines/columns and resets the counters.
     * `_selectedindex` starts at 0 here; `_clearselection` later sets it to -1.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _listaarqs = new customlistview();
        _pnlfiltrar = new B4XViewWrapper();
        _dsomamin = new b4xplusminus();
        _dsomamax = new b4xplusminus();
        _dpar = new b4xplusminus();
        _dprimo = new b4xplusminus();
        _dfibonacci = new b4xplusminus();
        _dnum3 = new SpinnerWrapper();
        _dnum2 = new SpinnerWrapper();
        _dnum1 = new SpinnerWrapper();
        _limpar = new LabelWrapper();
        _lresultado = new LabelWrapper();
        _lnaoprimo = new LabelWrapper();
        _lnaofibonacci = new LabelWrapper();
        _bvercombs = new LabelWrapper();
        _bcoluna = new LabelWrapper();
        _bfiltrar = new ButtonWrapper();
        _bgrupo0 = new ButtonWrapper();
        _bgrupo1 = new ButtonWrapper();
        _ckparimpar = new CompoundButtonWrapper.CheckBoxWrapper();
        _cknumeros = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckparimparop = new CompoundButtonWrapper.CheckBoxWrapper();
        _cknumerosop = new CompoundButtonWrapper.CheckBoxWrapper();
        _cklimitar = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckprimo = new CompoundButtonWrapper.CheckBoxWrapper();
        _cksomatorio = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckprimoop = new CompoundButtonWrapper.CheckBoxWrapper();
        _cksomatorioop = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckfibonacci = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckfibonacciop = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckgrupos = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckgruposop = new CompoundButtonWrapper.CheckBoxWrapper();
        _cklincol = new CompoundButtonWrapper.CheckBoxWrapper();
        _cklincolop = new CompoundButtonWrapper.CheckBoxWrapper();
        _dlimitador = new EditTextWrapper();
        _lloteria = new LabelWrapper();
        _selectedfile = "";
        _groupmaps = new Map[2];
        for (int i = 0; i < _groupmaps.length; i++) {
            _groupmaps[i] = new Map();
        }
        _lincolmaps = new Map[2];
        for (int i = 0; i < _lincolmaps.length; i++) {
            _lincolmaps[i] = new Map();
        }
        _combsize = 0;
        _selectedindex = 0;
        _adimage = new ImageViewWrapper();
        _scrollview1 = new ScrollViewWrapper();
        return "";
    }

    /**
     * Shows the complement of the chosen value. With `_combsize` 15 and 9 selected, the label
     * reads "6". `NumberFormat` with one minimum integer digit and no decimals prints whole
     * numbers.
     */
    public String _dfibonacci_valuechanged(Object value) throws Exception {
        double current = BA.ObjectToNumber(_dfibonacci._getselectedvalue());
        _lnaofibonacci.setText(BA.ObjectToCharSequence(Common.NumberFormat(_combsize - current, 1, 0)));
        return "";
    }

    /**
     * Same complement rule for the "par" control. `_combsize` 15 with 7 chosen shows 8 in
     * `_limpar`.
     */
    public String _dpar_valuechanged(Object value) throws Exception {
        double current = BA.ObjectToNumber(_dpar._getselectedvalue());
        _limpar.setText(BA.ObjectToCharSequence(Common.NumberFormat(_combsize - current, 1, 0)));
        return "";
    }

    /**
     * Same complement rule for the "primo" control, written to `_lnaoprimo`.
     */
    public String _dprimo_valuechanged(Object value) throws Exception {
        double current = BA.ObjectToNumber(_dprimo._getselectedvalue());
        _lnaoprimo.setText(BA.ObjectToCharSequence(Common.NumberFormat(_combsize - current, 1, 0)));
        return "";
    }

    /**
     * Entry point of the filter run. It is called from the filter button flow and from the
     * rewarded-ad callback, and returns once the state machine first sleeps.
     */
    public void _filtrar() throws Exception {
        new ResumableSub_Filtrar(this).resume(ba, null);
    }

    /**
     * Framework initializer; it sets up the BA and globals and returns this instance.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public String _listaarqs_itemclick(int index, Object value) throws Exception {
        // Restores the light gray background of the previously highlighted item. This is skipped
        // when nothing is selected (-1).
        if (_selectedindex != -1) {
            PanelWrapper previous = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _listaarqs._getpanel(_selectedindex).getObject());
            previous.setColor(Colors.RGB(245, 245, 245));
        }
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _listaarqs._getpanel(index).getObject())).setColor(starter._lotterytype.CorSuave);
        // The new index and file are stored, and the old result text is cleared. The view button
        // is disabled because any earlier result no longer matches the chosen file.
        _selectedindex = index;
        _selectedfile = BA.ObjectToString(value);
        _lresultado.setText(BA.ObjectToCharSequence(""));
        b4xpages._mainpage(this.ba)._painel
                ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bvercombs.getObject()), false);
        try {
            // The first line of the saved file gives the size of each combination
            String firstComb = gcombs._splitpair(this.ba,
                    BA.ObjectToString(File.ReadList(File.getDirInternal(),
                    starter._lotterytype.Prefixo + _selectedfile + ".arfl").Get(0))
                    .replace("|", "-"))[0];
            // The size is the number of "-" in the first element of the first line, plus one; for
            // example, "01-02-03-04-05-06" has five dashes and gives 6. An empty file makes
            // `Get(0)` throw, which goes to the toast below.
            _combsize = arfcommon._countchar(this.ba, firstComb, BA.ObjectToChar("-")) + 1;
            // Only the "par" and "primo" complement labels are reset to the full size here; the
            // count controls get ranges 0.._combsize.
            _limpar.setText(BA.ObjectToCharSequence(_combsize));
            _lnaoprimo.setText(BA.ObjectToCharSequence(_combsize));
            _dpar._setnumericrange(0.0, _combsize, 1.0);
            _dprimo._setnumericrange(0.0, _combsize, 1.0);
            _dfibonacci._setnumericrange(0.0, _combsize, 1.0);
            // The filter button is enabled only after the file's first line has been read and the
            // controls sized.
            b4xpages._mainpage(this.ba)._painel
                    ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _bfiltrar.getObject()), true);
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("21495833", BA.ObjectToString(Common.LastException(this.ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Algo deu errado com esse jogo! Veja: "
                    + BA.ObjectToString(Common.LastException(this.ba))), false);
        }
        return "";
    }

    /**
     * Empties and refills the saved-games list through the main page's game manager, forgets the
     * highlight, and disables both the filter and the view buttons until a new item is clicked.
     */
    public String _clearselection() throws Exception {
        _listaarqs._clear();
        _selectedindex = -1;
        b4xpages._mainpage(ba).gameManager.loadSavedGames(_listaarqs);
        b4xpages._mainpage(ba)._painel
                ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bfiltrar.getObject()), false);
        b4xpages._mainpage(ba)._painel
                ._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bvercombs.getObject()), false);
        return "";
    }

    /**
     * After a rewarded ad, the free-use counter is set back to 1 and filtering starts at once,
     * without the premium and counter checks of the button flow.
     */
    public String _rewardad_rewarded(Object item) throws Exception {
        geral._initialrowcount = 1;
        _filtrar();
        return "";
    }

    /**
     * Only "B4XPAGE_CREATED" is dispatched directly here. For any other name this returns
     * `SubNotFound` and leaves lookup to the BA's sub table.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Does nothing; the map dialog's outcome is consumed by the resumable sub that waits on
     * "inputmap_result".
     */
    public void _inputmap_result() throws Exception {}

    /**
     * Does nothing; the dialog result reaches `ResumableSub_bFiltrar_Click` through its resume
     * arguments.
     */
    public void _msgbox_result(int result) throws Exception {}

    /**
     * State machine for one filter run. Each case sets the next state, loops are split into header
     * and increment states (242 onward), and `Sleep(0)` returns so the UI can update before the
     * run resumes in a later state. Rejected lines of `_l` are overwritten with "*", each line at
     * most once, and the per-filter counters are summed at the end.
     */
    public static class ResumableSub_Filtrar extends BA.ResumableSub {
        /**
         * Iterator, length, index, limit and step fields hold loop positions across `Sleep`
         * returns; each numeric suffix belongs to one loop.
         */
        BA.IterableList group168;
        BA.IterableList group18;
        BA.IterableList group31;
        BA.IterableList group48;
        BA.IterableList group55;
        BA.IterableList group80;
        int groupLen168;
        int groupLen18;
        int groupLen31;
        int groupLen48;
        int groupLen55;
        int groupLen80;
        int index168;
        int index18;
        int index31;
        int index48;
        int index55;
        int index80;
        int limit134;
        int limit143;
        int limit15;
        int limit27;
        int limit45;
        int limit51;
        int limit76;
        int limit92;
        int step134;
        int step143;
        int step15;
        int step27;
        int step45;
        int step51;
        int step76;
        int step92;
        /**
         * Temporary used only to swap the two sum bounds.
         */
        int _k = 0;
        int _i = 0;
        int _r = 0;
        int _p = 0;
        int _f = 0;
        /**
         * One rejection counter per filter; `_feliminados` becomes their total plus the limiter
         * count.
         */
        int _fgrupo = 0;
        int _flincol = 0;
        int _fnums = 0;
        int _fpar = 0;
        int _fprimo = 0;
        int _fsoma = 0;
        int _flim = 0;
        int _ffibonacci = 0;
        int _feliminados = 0;
        /**
         * Hyphen-joined number string used as the match pattern in the group, line/column and
         * number passes.
         */
        String _filtron = "";
        /**
         * Lines of the selected file, in file order; filtering overwrites rejected entries with
         * "*" rather than removing them, so indices stay stable.
         */
        List _l = null;
        String _key = "";
        /**
         * Match results for the current line, each carrying a `Qtd` that is summed into `_r`.
         */
        List _rl = null;
        gcombs._typegrupo _rgrupo = null;
        Map _mcombinfo = null;
        CSBuilder _builder = null;
        Object _comb = null;
        gerenciarfiltrar parent;

        public ResumableSub_Filtrar(gerenciarfiltrar parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            // Runs states one after another until a case returns, either at the end (-1) or to
            // sleep or wait.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 8;
                            // The sum bounds are checked before the protected region starts
                            // (`catchState` is still 0), so an exception here propagates to the
                            // caller.
                            if (parent._cksomatorio.getChecked()) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            break;
                        case 4:
                            state = 7;
                            // If min is above max, for example min 200 and max 150, state 6 swaps
                            // them, so the controls then show 150 and 200 and the range test uses
                            // those.
                            if (BA.ObjectToNumber(parent._dsomamin._getselectedvalue())
                                    > BA.ObjectToNumber(parent._dsomamax._getselectedvalue())) {
                                state = 6;
                            }
                            break;
                        case 6:
                            // Swap the sum limits when the minimum is above the maximum
                            state = 7;
                            _k = (int) BA.ObjectToNumber(parent._dsomamax._getselectedvalue());
                            parent._dsomamax._setselectedvalue(parent._dsomamin._getselectedvalue());
                            parent._dsomamin._setselectedvalue(_k);
                            break;
                        case 7:
                            state = 8;
                            break;
                        case 8:
                            // From here on, `catchState` 240 sends any exception to the logging
                            // state and then to 241, which hides the progress dialog.
                            state = 241;
                            catchState = 240;
                            state = 10;
                            break;
                        case 10:
                            state = 11;
                            catchState = 240;
                            _i = 0;
                            _r = 0;
                            _p = 0;
                            _f = 0;
                            _fgrupo = 0;
                            _flincol = 0;
                            _fnums = 0;
                            _fpar = 0;
                            _fprimo = 0;
                            _fsoma = 0;
                            _flim = 0;
                            _ffibonacci = 0;
                            _feliminados = 0;
                            _filtron = "";
                            // Shows a progress dialog that cannot be cancelled; it is closed in
                            // state 241 on every ending.
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Filtrando"), false);
                            // Starts a shared game named "filtrado-" plus the file name. Survivors
                            // are added to it near the end, and only when some but not all lines
                            // were removed.
                            b4xpages._mainpage(ba)._shareddata
                                    ._initgame(0, 0, "GerenciarFiltrar", "filtrado-" + parent._selectedfile);
                            _l = new List();
                            // The file is read anew each run, so marks from an earlier run never
                            // carry over.
                            _l = File.ReadList(File.getDirInternal(),
                                    starter._lotterytype.Prefixo + parent._selectedfile + ".arfl");
                            break;
                        case 11:
                            state = 51;
                            // The group filter runs only when its checkbox is on. It then
                            // processes both group maps in turn, `_p` = 0 and 1.
                            if (parent._ckgrupos.getChecked()) {
                                state = 13;
                            }
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = 50;
                            step15 = 1;
                            limit15 = parent._groupmaps.length - 1;
                            _p = 0;
                            state = 242;
                            break;
                        case 16:
                            state = 17;
                            // `_filtron` and the selected-key count `_f` are reset for each map,
                            // so each group map filters on its own.
                            _filtron = "";
                            _f = 0;
                            break;
                        case 17:
                            state = 24;
                            group18 = parent._groupmaps[_p].Keys();
                            index18 = 0;
                            groupLen18 = group18.getSize();
                            state = 244;
                            break;
                        case 19:
                            state = 20;
                            break;
                        case 20:
                            state = 23;
                            // Only keys marked true in the dialog join the pattern, and each one
                            // adds to `_f`.
                            if (BA.ObjectToBoolean(parent._groupmaps[_p].Get(_key))) {
                                state = 22;
                            }
                            break;
                        case 22:
                            state = 23;
                            _filtron = _filtron + _key + "-";
                            _f++;
                            break;
                        case 23:
                            state = 245;
                            break;
                        case 24:
                            state = 25;
                            _filtron = _filtron.replace("100-", "00-");
                            break;
                        case 25:
                            state = 30;
                            // The trailing "-" is removed only when at least one key was selected;
                            // an empty pattern stays empty.
                            if (!_filtron.equals("")) {
                                state = 27;
                            }
                            break;
                        case 27:
                            state = 30;
                            _filtron = _filtron.substring(0, _filtron.length() - 1);
                            break;
                        case 30:
                            state = 31;
                            break;
                        case 31:
                            state = 49;
                            // A map with no selected keys leaves every line untouched.
                            if (_f > 0) {
                                state = 33;
                            }
                            break;
                        case 33:
                            state = 34;
                            break;
                        case 34:
                            state = 48;
                            step27 = 1;
                            limit27 = _l.getSize() - 1;
                            _i = 0;
                            state = 246;
                            break;
                        case 36:
                            state = 37;
                            break;
                        case 37:
                            state = 47;
                            // Lines already rejected are skipped and do not yield, so each line is
                            // counted by at most one filter.
                            if (!_l.Get(_i).equals("*")) {
                                state = 39;
                            }
                            break;
                        case 39:
                            state = 40;
                            _r = 0;
                            _rl = new List();
                            // Only the first element of the split line is matched against the
                            // pattern. The matches' `Qtd` values are summed into `_r` by states
                            // 248/42/249.
                            _rl = gcombs._matchgroups(ba, gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[0],
                                    _filtron, false);
                            break;
                        case 40:
                            state = 43;
                            group31 = _rl;
                            index31 = 0;
                            groupLen31 = group31.getSize();
                            state = 248;
                            break;
                        case 42:
                            state = 249;
                            _r = (int) (_r + _rgrupo.Qtd);
                            break;
                        case 43:
                            // Checked means "Eliminar": drop matches; otherwise drop the rest
                            state = 46;
                            // With 3 selected keys (`_f` = 3), a line whose matches sum to 3 is
                            // dropped when "Eliminar" is checked. With "Manter", a line summing to
                            // 2 is dropped because it falls short of 3.
                            if ((_r >= _f && parent._ckgruposop.getChecked())
                                    || (_r < _f && !parent._ckgruposop.getChecked())) {
                                state = 45;
                            }
                            break;
                        case 45:
                            state = 46;
                            _l.Set(_i, "*");
                            _fgrupo++;
                            break;
                        case 46:
                            state = 47;
                            // Yields once per unrejected line. The run resumes in state 250, which
                            // goes to 47 and then to the increment at 247.
                            Common.Sleep(ba, this, 0);
                            state = 250;
                            return;
                        case 47:
                            state = 247;
                            break;
                        case 48:
                            state = 49;
                            break;
                        case 49:
                            state = 243;
                            break;
                        case 50:
                            state = 51;
                            break;
                        case 51:
                            state = 81;
                            // The line/column filter runs only when its checkbox is on, over map 0
                            // (rows or single numbers) and then map 1 (columns).
                            if (parent._cklincol.getChecked()) {
                                state = 53;
                            }
                            break;
                        case 53:
                            state = 54;
                            break;
                        case 54:
                            state = 80;
                            step45 = 1;
                            limit45 = parent._lincolmaps.length - 1;
                            _p = 0;
                            state = 251;
                            break;
                        case 56:
                            state = 57;
                            _filtron = "";
                            // `_f` is fixed at 1 here: each selected key is applied as a separate
                            // filter, and a line reaches the threshold with a match total of at
                            // least 1.
                            _f = 1;
                            break;
                        case 57:
                            state = 79;
                            group48 = parent._lincolmaps[_p].Keys();
                            index48 = 0;
                            groupLen48 = group48.getSize();
                            state = 253;
                            break;
                        case 59:
                            state = 60;
                            break;
                        case 60:
                            state = 78;
                            // For every selected key the whole list is scanned again. A line can
                            // therefore be dropped by any one selected row or column, and later
                            // keys see only the lines left over.
                            if (BA.ObjectToBoolean(parent._lincolmaps[_p].Get(_key))) {
                                state = 62;
                            }
                            break;
                        case 62:
                            state = 63;
                            _filtron = _key.replace("-100", "-00");
                            break;
                        case 63:
                            state = 77;
                            step51 = 1;
                            limit51 = _l.getSize() - 1;
                            _i = 0;
                            state = 255;
                            break;
                        case 65:
                            state = 66;
                            break;
                        case 66:
                            state = 76;
                            if (!_l.Get(_i).equals("*")) {
                                state = 68;
                            }
                            break;
                        case 68:
                            state = 69;
                            _r = 0;
                            _rl = new List();
                            _rl = gcombs._matchgroups(ba, gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[0],
                                    _filtron, false);
                            break;
                        case 69:
                            state = 72;
                            group55 = _rl;
                            index55 = 0;
                            groupLen55 = group55.getSize();
                            state = 257;
                            break;
                        case 71:
                            state = 258;
                            _r = (int) (_r + _rgrupo.Qtd);
                            break;
                        case 72:
                            state = 75;
                            // With `_f` 1, "Eliminar" drops lines whose match total is at least 1
                            // for this key, and "Manter" drops lines whose total is 0.
                            if ((_r >= _f && parent._cklincolop.getChecked())
                                    || (_r < _f && !parent._cklincolop.getChecked())) {
                                state = 74;
                            }
                            break;
                        case 74:
                            state = 75;
                            _l.Set(_i, "*");
                            _flincol++;
                            break;
                        case 75:
                            state = 76;
                            // Yields once per unrejected line; the run resumes in state 259, then
                            // 76 and the increment at 256.
                            Common.Sleep(ba, this, 0);
                            state = 259;
                            return;
                        case 76:
                            state = 256;
                            break;
                        case 77:
                            state = 78;
                            break;
                        case 78:
                            state = 254;
                            break;
                        case 79:
                            state = 252;
                            break;
                        case 80:
                            state = 81;
                            break;
                        case 81:
                            state = 127;
                            // The individual-number filter runs only when its checkbox is on; its
                            // pattern comes from the three spinners.
                            if (parent._cknumeros.getChecked()) {
                                state = 83;
                            }
                            break;
                        case 83:
                            state = 84;
                            _filtron = "";
                            break;
                        case 84:
                            state = 89;
                            // Spinners showing "N/A" add nothing. For example, "05", "N/A" and
                            // "12" build "05-12-", which the steps below trim to "05-12".
                            if (!parent._dnum1.getSelectedItem().equals("N/A")) {
                                state = 86;
                            }
                            break;
                        case 86:
                            state = 89;
                            _filtron = parent._dnum1.getSelectedItem() + "-";
                            break;
                        case 89:
                            state = 90;
                            break;
                        case 90:
                            state = 95;
                            if (!parent._dnum2.getSelectedItem().equals("N/A")) {
                                state = 92;
                            }
                            break;
                        case 92:
                            state = 95;
                            _filtron = _filtron + parent._dnum2.getSelectedItem() + "-";
                            break;
                        case 95:
                            state = 96;
                            break;
                        case 96:
                            state = 101;
                            if (!parent._dnum3.getSelectedItem().equals("N/A")) {
                                state = 98;
                            }
                            break;
                        case 98:
                            state = 101;
                            _filtron = _filtron + parent._dnum3.getSelectedItem() + "-";
                            break;
                        case 101:
                            state = 102;
                            _filtron = _filtron.replace("100-", "00-");
                            break;
                        case 102:
                            state = 107;
                            if (!_filtron.equals("")) {
                                state = 104;
                            }
                            break;
                        case 104:
                            state = 107;
                            _filtron = _filtron.substring(0, _filtron.length() - 1);
                            break;
                        case 107:
                            state = 108;
                            break;
                        case 108:
                            state = 126;
                            // If all three spinners are "N/A", the pattern is empty and the whole
                            // pass is skipped.
                            if (!_filtron.equals("")) {
                                state = 110;
                            }
                            break;
                        case 110:
                            state = 111;
                            break;
                        case 111:
                            state = 125;
                            step76 = 1;
                            limit76 = _l.getSize() - 1;
                            _i = 0;
                            state = 260;
                            break;
                        case 113:
                            state = 114;
                            break;
                        case 114:
                            state = 124;
                            if (!_l.Get(_i).equals("*")) {
                                state = 116;
                            }
                            break;
                        case 116:
                            state = 117;
                            _r = 0;
                            _rl = new List();
                            _rl = gcombs._matchgroups(ba, gcombs._splitpair(ba, BA.ObjectToString(_l.Get(_i)))[0],
                                    _filtron, false);
                            break;
                        case 117:
                            state = 120;
                            group80 = _rl;
                            index80 = 0;
                            groupLen80 = group80.getSize();
                            state = 262;
                            break;
                        case 119:
                            state = 263;
                            _r = (int) (_r + _rgrupo.Qtd);
                            break;
                        case 120:
                            state = 123;
                            // This test uses `_r` alone, not `_f`: "Eliminar" drops lines with any
                            // match to the chosen numbers, and "Manter" drops lines with none.
                            if ((_r > 0 && parent._cknumerosop.getChecked())
                                    || (_r == 0 && !parent._cknumerosop.getChecked())) {
                                state = 122;
                            }
                            break;
                        case 122:
                            state = 123;
                            _l.Set(_i, "*");
                            _fnums++;
                            break;
                        case 123:
                            state = 124;
                            // Yields once per unrejected line; the run resumes in state 264, then
                            // 124 and the increment at 261.
                            Common.Sleep(ba, this, 0);
                            state = 264;
                            return;
                        case 124:
                            state = 261;
                            break;
                        case 125:
                            state = 126;
                            break;
                        case 126:
                            state = 127;
                            break;
                        case 127:
                            state = 179;
                            // This loop always runs, even when every statistics checkbox is off.
                            // Statistics are computed once per unrejected line and up to four
                            // checks are applied in order, each skipping the line if an earlier
                            // check already marked it.
                            step92 = 1;
                            limit92 = _l.getSize() - 1;
                            _i = 0;
                            state = 265;
                            break;
                        case 129:
                            state = 130;
                            break;
                        case 130:
                            state = 178;
                            if (!_l.Get(_i).equals("*")) {
                                state = 132;
                            }
                            break;
                        case 132:
                            state = 133;
                            _mcombinfo = new Map();
                            // The full line, not just its first split element, is passed to
                            // `_computestatistics`; its "par", "primo", "fibonacci" and
                            // "somatorio" entries feed the checks below.
                            _mcombinfo = gcombs._computestatistics(ba, BA.ObjectToString(_l.Get(_i)));
                            break;
                        case 133:
                            state = 144;
                            if (parent._ckparimpar.getChecked()) {
                                state = 135;
                            }
                            break;
                        case 135:
                            state = 136;
                            break;
                        case 136:
                            state = 143;
                            if (!_l.Get(_i).equals("*")) {
                                state = 138;
                            }
                            break;
                        case 138:
                            state = 139;
                            break;
                        case 139: {
                            state = 142;
                            // Exact-match test: with 7 chosen in `_dpar`, a line whose "par" value
                            // is 7 is dropped under "Eliminar". Under "Manter", a line with 8 is
                            // dropped.
                            boolean equal = (int) BA.ObjectToNumber(_mcombinfo.Get("par"))
                                    == BA.ObjectToNumber(parent._dpar._getselectedvalue());
                            if ((equal && parent._ckparimparop.getChecked())
                                    || (!equal && !parent._ckparimparop.getChecked())) {
                                state = 141;
                            }
                            break;
                        }
                        case 141:
                            state = 142;
                            _l.Set(_i, "*");
                            _fpar++;
                            break;
                        case 142:
                            state = 143;
                            break;
                        case 143:
                            state = 144;
                            break;
                        case 144:
                            state = 155;
                            if (parent._ckprimo.getChecked()) {
                                state = 146;
                            }
                            break;
                        case 146:
                            state = 147;
                            break;
                        case 147:
                            state = 154;
                            if (!_l.Get(_i).equals("*")) {
                                state = 149;
                            }
                            break;
                        case 149:
                            state = 150;
                            break;
                        case 150: {
                            state = 153;
                            // Same exact-match rule for "primo" against `_dprimo`, with the mode
                            // taken from `_ckprimoop`.
                            boolean equal = (int) BA.ObjectToNumber(_mcombinfo.Get("primo"))
                                    == BA.ObjectToNumber(parent._dprimo._getselectedvalue());
                            if ((equal && parent._ckprimoop.getChecked())
                                    || (!equal && !parent._ckprimoop.getChecked())) {
                                state = 152;
                            }
                            break;
                        }
                        case 152:
                            state = 153;
                            _l.Set(_i, "*");
                            _fprimo++;
                            break;
                        case 153:
                            state = 154;
                            break;
                        case 154:
                            state = 155;
                            break;
                        case 155:
                            state = 166;
                            if (parent._ckfibonacci.getChecked()) {
                                state = 157;
                            }
                            break;
                        case 157:
                            state = 158;
                            break;
                        case 158:
                            state = 165;
                            if (!_l.Get(_i).equals("*")) {
                                state = 160;
                            }
                            break;
                        case 160:
                            state = 161;
                            break;
                        case 161: {
                            state = 164;
                            // Same exact-match rule for "fibonacci" against `_dfibonacci`, with
                            // the mode taken from `_ckfibonacciop`.
                            boolean equal = (int) BA.ObjectToNumber(_mcombinfo.Get("fibonacci"))
                                    == BA.ObjectToNumber(parent._dfibonacci._getselectedvalue());
                            if ((equal && parent._ckfibonacciop.getChecked())
                                    || (!equal && !parent._ckfibonacciop.getChecked())) {
                                state = 163;
                            }
                            break;
                        }
                        case 163:
                            state = 164;
                            _l.Set(_i, "*");
                            _ffibonacci++;
                            break;
                        case 164:
                            state = 165;
                            break;
                        case 165:
                            state = 166;
                            break;
                        case 166:
                            state = 177;
                            if (parent._cksomatorio.getChecked()) {
                                state = 168;
                            }
                            break;
                        case 168:
                            state = 169;
                            break;
                        case 169:
                            state = 176;
                            if (!_l.Get(_i).equals("*")) {
                                state = 171;
                            }
                            break;
                        case 171:
                            state = 172;
                            break;
                        case 172: {
                            state = 175;
                            // Both bounds are inclusive: with min 180 and max 220, a sum of 220 is
                            // in range, and 221 is out.
                            boolean inRange = (int) BA.ObjectToNumber(_mcombinfo.Get("somatorio"))
                                    >= BA.ObjectToNumber(parent._dsomamin._getselectedvalue())
                                    && (int) BA.ObjectToNumber(_mcombinfo.Get("somatorio"))
                                    <= BA.ObjectToNumber(parent._dsomamax._getselectedvalue());
                            if ((inRange && parent._cksomatorioop.getChecked())
                                    || (!inRange && !parent._cksomatorioop.getChecked())) {
                                state = 174;
                            }
                            break;
                        }
                        case 174:
                            state = 175;
                            _l.Set(_i, "*");
                            _fsoma++;
                            break;
                        case 175:
                            state = 176;
                            break;
                        case 176:
                            state = 177;
                            break;
                        case 177:
                            state = 178;
                            // Yields once per line that was unrejected when the pass reached it;
                            // the run resumes in state 267, then 178 and the increment at 266.
                            Common.Sleep(ba, this, 0);
                            state = 267;
                            return;
                        case 178:
                            state = 266;
                            break;
                        case 179:
                            state = 180;
                            // Since each line is marked at most once, this sum equals the number
                            // of "*" entries in `_l` at this point.
                            _feliminados = _fnums + _fgrupo + _flincol + _fpar + _fprimo + _ffibonacci
                                    + _fsoma;
                            break;
                        case 180:
                            state = 220;
                            // With the limiter off, `_flim` keeps its initial 0, so the total and
                            // the report are unaffected.
                            if (parent._cklimitar.getChecked()) {
                                state = 182;
                            }
                            break;
                        case 182:
                            // Combinations left above the chosen limit
                            state = 183;
                            // For example, 1000 lines with 400 rejected and a limit of "500" give
                            // `_flim` 100. A result of 0 or below means nothing needs cutting.
                            _flim = (int) ((double) (_l.getSize() - _feliminados)
                                    - Double.parseDouble(parent._dlimitador.getText()));
                            break;
                        case 183:
                            state = 219;
                            // A non-positive excess goes to state 218, which sets `_flim` to 0 so
                            // the report shows no limiter removals.
                            if (_flim > 0) {
                                state = 185;
                                break;
                            }
                            state = 218;
                            break;
                        case 185:
                            state = 186;
                            break;
                        case 186:
                            // First pass removes combinations spread evenly over the list
                            state = 199;
                            // The stride is the list size divided by the excess, truncated. For
                            // example, 1000 / 100 = 10 visits indices 0, 10, 20, …, and only
                            // visited lines not yet rejected are removed. A stride of 0 fails the
                            // loop test at once and skips this pass.
                            step134 = (int) ((double) _l.getSize() / (double) _flim);
                            limit134 = _l.getSize() - 1;
                            _i = 0;
                            state = 268;
                            break;
                        case 188:
                            state = 189;
                            break;
                        case 189:
                            state = 198;
                            if (!_l.Get(_i).equals("*")) {
                                state = 191;
                            }
                            break;
                        case 191:
                            state = 192;
                            _flim--;
                            _l.Set(_i, "*");
                            break;
                        case 192:
                            state = 197;
                            // Once `_flim` reaches 0, state 194 jumps to 199 and leaves the stride
                            // loop early.
                            if (_flim == 0) {
                                state = 194;
                            }
                            break;
                        case 194:
                            state = 197;
                            state = 199;
                            break;
                        case 197:
                            state = 198;
                            break;
                        case 198:
                            state = 269;
                            // Yields after every visited index, including ones already rejected.
                            // The run resumes in state 270, then 269, which adds the stride.
                            Common.Sleep(ba, this, 0);
                            state = 270;
                            return;
                        case 199:
                            state = 216;
                            // If the stride pass fell short, for example 100 needed but 20 visits
                            // hit rejected lines, the rest (20) are removed in order from the
                            // start of the list.
                            if (_flim > 0) {
                                state = 201;
                            }
                            break;
                        case 201:
                            state = 202;
                            break;
                        case 202:
                            state = 215;
                            step143 = 1;
                            limit143 = _l.getSize() - 1;
                            _i = 0;
                            state = 271;
                            break;
                        case 204:
                            state = 205;
                            break;
                        case 205:
                            state = 214;
                            if (!_l.Get(_i).equals("*")) {
                                state = 207;
                            }
                            break;
                        case 207:
                            state = 208;
                            // Removes the next unrejected line from the front of the list, one for
                            // each count still owed.
                            _flim--;
                            _l.Set(_i, "*");
                            break;
                        case 208:
                            state = 213;
                            if (_flim == 0) {
                                state = 210;
                            }
                            break;
                        case 210:
                            state = 213;
                            state = 215;
                            break;
                        case 213:
                            state = 214;
                            break;
                        case 214:
                            state = 272;
                            // Yields after every index of the front sweep; the run resumes in
                            // state 273, then 272, which adds 1.
                            Common.Sleep(ba, this, 0);
                            state = 273;
                            return;
                        case 215:
                            state = 216;
                            break;
                        case 216:
                            state = 219;
                            // Neither the list size nor `_feliminados` has changed, so this brings
                            // back the original excess. The passes counted `_flim` down, and it is
                            // restored for the total and the report.
                            _flim = (int) ((double) (_l.getSize() - _feliminados)
                                    - Double.parseDouble(parent._dlimitador.getText()));
                            break;
                        case 218:
                            state = 219;
                            _flim = 0;
                            break;
                        case 219:
                            state = 220;
                            // Adds the limiter's removals to the total that decides which summary
                            // is shown.
                            _feliminados += _flim;
                            break;
                        case 220:
                            state = 221;
                            // The view button is disabled again before the summary is built; it is
                            // re-enabled only when survivors are added.
                            b4xpages._mainpage(ba)._painel._setenabled(
                                    (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    parent._bvercombs.getObject()), false);
                            _builder = new CSBuilder();
                            _builder.Initialize();
                            // Each summary line is a bold label (`Pop` ends the bold span)
                            // followed by a plain number, starting with the file's line count and
                            // the count left after filtering.
                            _builder.Bold()
                                    .Append(BA.ObjectToCharSequence(" Combina\u00e7\u00f5es iniciais: "))
                                    .Pop().Append(BA.ObjectToCharSequence(_l.getSize()))
                                    .Append(BA.ObjectToCharSequence("\n"));
                            _builder.Bold()
                                    .Append(BA.ObjectToCharSequence(" Combina\u00e7\u00f5es ap\u00f3s filtros: "))
                                    .Pop()
                                    .Append(BA.ObjectToCharSequence(_l.getSize() - _feliminados));
                            break;
                        case 221:
                            state = 238;
                            // There are three outcomes: nothing removed, everything removed, or a
                            // partial result. Only the partial case adds survivors to shared data
                            // and lists per-filter counts. An empty file has 0 removed and takes
                            // the first branch.
                            if (_feliminados == 0) {
                                state = 223;
                                break;
                            }
                            if (_l.getSize() - _feliminados == 0) {
                                state = 225;
                                break;
                            }
                            state = 227;
                            break;
                        case 223:
                            state = 238;
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t"))
                                    .Append(BA.ObjectToCharSequence("Nenhuma combina\u00e7\u00e3o foi filtrada"));
                            break;
                        case 225:
                            state = 238;
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t"))
                                    .Append(BA.ObjectToCharSequence("Todas as combina\u00e7\u00f5es foram filtradas"));
                            break;
                        case 227:
                            state = 228;
                            break;
                        case 228:
                            state = 237;
                            group168 = _l;
                            index168 = 0;
                            groupLen168 = group168.getSize();
                            state = 274;
                            break;
                        case 230:
                            state = 231;
                            break;
                        case 231:
                            state = 236;
                            // Lines without the "*" mark are added to the shared game in file
                            // order.
                            if (!_comb.equals("*")) {
                                state = 233;
                            }
                            break;
                        case 233:
                            state = 236;
                            b4xpages._mainpage(ba)._shareddata._addcombination(BA.ObjectToString(_comb));
                            break;
                        case 236:
                            state = 275;
                            break;
                        case 237:
                            state = 238;
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("Grupos num\u00e9ricos completos: "))
                                    .Pop().Append(BA.ObjectToCharSequence(_fgrupo));
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("Linhas e Colunas: ")).Pop()
                                    .Append(BA.ObjectToCharSequence(_flincol));
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("N\u00fameros Individuais: "))
                                    .Pop().Append(BA.ObjectToCharSequence(_fnums));
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("Par e \u00edmpar: ")).Pop()
                                    .Append(BA.ObjectToCharSequence(_fpar));
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("Primo e n\u00e3o primo: "))
                                    .Pop().Append(BA.ObjectToCharSequence(_fprimo));
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("Fibonacci e comuns: ")).Pop()
                                    .Append(BA.ObjectToCharSequence(_ffibonacci));
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("Somat\u00f3rio: ")).Pop()
                                    .Append(BA.ObjectToCharSequence(_fsoma));
                            // The limiter line shows `_flim`, which is 0 whenever the limiter was
                            // off or had no excess.
                            _builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\t")).Bold()
                                    .Append(BA.ObjectToCharSequence("Limitador de combina\u00e7\u00f5es: "))
                                    .Pop().Append(BA.ObjectToCharSequence(_flim));
                            // The view button is enabled only here, after the survivors have been
                            // stored.
                            b4xpages._mainpage(ba)._painel._setenabled(
                                    (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    parent._bvercombs.getObject()), true);
                            break;
                        case 238:
                            state = 241;
                            // `PopAll` closes any open span, and the text is shown for every
                            // outcome that reaches state 238.
                            parent._lresultado.setText(BA.ObjectToCharSequence(_builder.PopAll().getObject()));
                            break;
                        case 240:
                            state = 241;
                            // Error path: `catchState` is reset and the stored exception is logged
                            // with a file-error prefix; flow then falls into 241. The result label
                            // is not updated on this path.
                            catchState = 0;
                            Common.LogImpl("21561559",
                                    "Erro no arquivo: " + BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        case 241:
                            state = -1;
                            catchState = 0;
                            // Final state for both normal and error endings; it closes the
                            // progress dialog and ends the machine.
                            Common.ProgressDialogHide();
                            break;
                        // From here down are loop headers and increments: each header tests its
                        // counter against the limit and enters the body or exits, and each
                        // increment adds the step and returns to the header.
                        case 242:
                            state = 50;
                            if (step15 > 0 && _p <= limit15 || step15 < 0 && _p >= limit15) {
                                state = 16;
                            }
                            break;
                        case 243:
                            state = 242;
                            _p = _p + 0 + step15;
                            break;
                        case 244:
                            state = 24;
                            if (index18 < groupLen18) {
                                state = 19;
                                _key = BA.ObjectToString(group18.Get(index18));
                            }
                            break;
                        case 245:
                            state = 244;
                            index18++;
                            break;
                        case 246:
                            state = 48;
                            if (step27 > 0 && _i <= limit27 || step27 < 0 && _i >= limit27) {
                                state = 36;
                            }
                            break;
                        case 247:
                            state = 246;
                            _i = _i + 0 + step27;
                            break;
                        case 248:
                            state = 43;
                            if (index31 < groupLen31) {
                                state = 42;
                                _rgrupo = (gcombs._typegrupo) group31.Get(index31);
                            }
                            break;
                        case 249:
                            state = 248;
                            index31++;
                            break;
                        case 250:
                            state = 47;
                            break;
                        case 251:
                            state = 80;
                            if (step45 > 0 && _p <= limit45 || step45 < 0 && _p >= limit45) {
                                state = 56;
                            }
                            break;
                        case 252:
                            state = 251;
                            _p = _p + 0 + step45;
                            break;
                        case 253:
                            state = 79;
                            if (index48 < groupLen48) {
                                state = 59;
                                _key = BA.ObjectToString(group48.Get(index48));
                            }
                            break;
                        case 254:
                            state = 253;
                            index48++;
                            break;
                        case 255:
                            state = 77;
                            if (step51 > 0 && _i <= limit51 || step51 < 0 && _i >= limit51) {
                                state = 65;
                            }
                            break;
                        case 256:
                            state = 255;
                            _i = _i + 0 + step51;
                            break;
                        case 257:
                            state = 72;
                            if (index55 < groupLen55) {
                                state = 71;
                                _rgrupo = (gcombs._typegrupo) group55.Get(index55);
                            }
                            break;
                        case 258:
                            state = 257;
                            index55++;
                            break;
                        case 259:
                            state = 76;
                            break;
                        case 260:
                            state = 125;
                            if (step76 > 0 && _i <= limit76 || step76 < 0 && _i >= limit76) {
                                state = 113;
                            }
                            break;
                        case 261:
                            state = 260;
                            _i = _i + 0 + step76;
                            break;
                        case 262:
                            state = 120;
                            if (index80 < groupLen80) {
                                state = 119;
                                _rgrupo = (gcombs._typegrupo) group80.Get(index80);
                            }
                            break;
                        case 263:
                            state = 262;
                            index80++;
                            break;
                        case 264:
                            state = 124;
                            break;
                        case 265:
                            state = 179;
                            if (step92 > 0 && _i <= limit92 || step92 < 0 && _i >= limit92) {
                                state = 129;
                            }
                            break;
                        case 266:
                            state = 265;
                            _i = _i + 0 + step92;
                            break;
                        case 267:
                            state = 178;
                            break;
                        case 268:
                            state = 199;
                            if (step134 > 0 && _i <= limit134 || step134 < 0 && _i >= limit134) {
                                state = 188;
                            }
                            break;
                        case 269:
                            state = 268;
                            _i = _i + 0 + step134;
                            break;
                        case 270:
                            state = 269;
                            break;
                        case 271:
                            state = 215;
                            if (step143 > 0 && _i <= limit143 || step143 < 0 && _i >= limit143) {
                                state = 204;
                            }
                            break;
                        case 272:
                            state = 271;
                            _i = _i + 0 + step143;
                            break;
                        case 273:
                            state = 272;
                            break;
                        case 274:
                            state = 237;
                            if (index168 < groupLen168) {
                                state = 230;
                                _comb = group168.Get(index168);
                            }
                            break;
                        case 275:
                            state = 274;
                            index168++;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Outside the protected region (`catchState` 0) the exception is rethrown.
                    // Inside, it is stored and the machine continues in the handler state.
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
     * Opens a checklist dialog over one line/column map and waits until it closes. The map's
     * Boolean values are edited in place, and the next filter run reads them.
     */
    public static class ResumableSub_bLinCol_Click extends BA.ResumableSub {
        LabelWrapper _b = null;
        gerenciarfiltrar parent;

        public ResumableSub_bLinCol_Click(gerenciarfiltrar parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        _b = new LabelWrapper();
                        // The sender is the clicked label. Its tag, converted to a number, picks
                        // map 0 or 1, and its text becomes the dialog title.
                        _b = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) Common.Sender(ba));
                        // The label's tag selects which line/column map is edited
                        Common.InputMapAsync(parent._lincolmaps[(int) BA.ObjectToNumber(_b.getTag())],
                                BA.ObjectToCharSequence(_b.getText()), ba, true);
                        // Suspends until the dialog closes; the handler then resumes in state 1,
                        // which ends it.
                        Common.WaitFor("inputmap_result", ba, this, null);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens a checklist dialog over one of the two group maps, chosen by the clicked label's tag,
     * and waits until it is closed. The selections stay in the map for the next run.
     */
    public static class ResumableSub_bGrupo_Click extends BA.ResumableSub {
        LabelWrapper _b = null;
        gerenciarfiltrar parent;

        public ResumableSub_bGrupo_Click(gerenciarfiltrar parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        _b = new LabelWrapper();
                        _b = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) Common.Sender(ba));
                        // The label's tag selects which group map is edited
                        Common.InputMapAsync(parent._groupmaps[(int) BA.ObjectToNumber(_b.getTag())],
                                BA.ObjectToCharSequence(_b.getText()), ba, true);
                        // Suspends until the dialog closes; nothing else happens after that.
                        Common.WaitFor("inputmap_result", ba, this, null);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Gate in front of the filter run. Premium users filter at once; free users filter while the
     * shared counter is below its maximum, and otherwise get a dialog offering an ad or the
     * premium page.
     */
    public static class ResumableSub_bFiltrar_Click extends BA.ResumableSub {
        int _result = 0;
        gerenciarfiltrar parent;

        public ResumableSub_bFiltrar_Click(gerenciarfiltrar parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 24;
                        // Premium goes to state 23, which starts filtering without touching the
                        // counter.
                        if (Common.Not(geral._premiumactive)) {
                            state = 3;
                            break;
                        }
                        state = 23;
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        // Free users get a limited number of filters before an ad is required
                        state = 21;
                        // Below the maximum, state 20 adds 1 and filters. For example, with a
                        // maximum of 3 and the counter at 1, two runs are allowed (1→2, 2→3), and
                        // the third click shows the dialog.
                        if (geral._initialrowcount >= geral._maxrowcount) {
                            state = 6;
                            break;
                        }
                        state = 20;
                        break;
                    case 6: {
                        state = 7;
                        CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        // Buttons: positive "Anúncio", cancel "Cancelar", negative "Premium". The
                        // message is the shared help builder's text, with an empty title and no
                        // icon.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()),
                                BA.ObjectToCharSequence(""), "An\u00fancio", "Cancelar", "Premium", noIcon,
                                ba, true);
                        // Suspends until the dialog closes; the run resumes in state 25 with the
                        // chosen button in `args[0]`.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 25;
                        return;
                    }
                    case 7:
                        state = 18;
                        // Positive shows the rewarded ad if one is loaded, or a toast if not.
                        // Filtering then happens only through `_rewardad_rewarded`. Negative opens
                        // "TelaPremium", and cancel does nothing.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 9;
                            break;
                        }
                        if (_result == DialogResponse.NEGATIVE) {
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
                            break;
                        }
                        state = 14;
                        break;
                    case 12:
                        state = 15;
                        starter._rewardedad._show();
                        break;
                    case 14:
                        state = 15;
                        Common.ToastMessageShow(
                                BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel encontrar um an\u00fancio"), false);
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
                        parent._filtrar();
                        break;
                    case 21:
                        state = 24;
                        break;
                    case 23:
                        state = 24;
                        parent._filtrar();
                        break;
                    case 24:
                        state = -1;
                        break;
                    case 25:
                        state = 7;
                        // Stores the dialog's button code so state 7 can branch on it.
                        _result = (Integer) args[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
