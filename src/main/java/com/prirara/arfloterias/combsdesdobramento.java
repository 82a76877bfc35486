/*
 * Builds lottery number combinations from numbers the user marks on a grid of buttons, where each
 * button cycles between unselected, selected and fixed. _configure must run before use: it resets
 * the two number maps, the mode and the sampling option lists, and lays out one button per number
 * cell. Every button click and sampling choice leads to _updatestatus, which recomputes
 * _combtotal, _combcount and _multiplier and enables the process button when the count is
 * positive. Processing checks count limits and the non-premium run quota, then calculate starts
 * ResumableSub_Desdobrar. That sub passes the joined map keys to gcombs._splits, stores the
 * returned list in the main page's shared data and opens CombsSalvar. The cancel flag on
 * gcombs._splits is raised whenever the page goes to the background or closes.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.widget.TextView;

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
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class combsdesdobramento extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it through
     * loadHtSubs and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    // Template label used to create each number button
    public LabelWrapper _buttonlabel = null;
    /**
     * Extra button for the special value; its text holds the current choice and is read back by
     * the generator.
     */
    public LabelWrapper _especiallabel = null;
    // Views loaded from the designer layout
    public autotextsizelabel _linfo = null;
    public PanelWrapper _pnumeros = null;
    public LabelWrapper _btajuda = null;
    public LabelWrapper _bamostragem = null;
    public LabelWrapper _lloteria = null;
    public LabelWrapper _bprocessar = null;
    // Combination Mode Selection Constants
    public byte _ngt_total = 0;
    public byte _ngt_prob = 0;
    public byte _ngt_amostral = 0;
    /**
     * Holds one of the three constants above and picks the count formula used in _updatestatus.
     */
    public byte _currentmode = 0;
    /**
     * Numbers per bet and extra numbers, both set by _configure.
     */
    public int _markedcount = 0;
    public int _extracount = 0;
    public int _selectedindex = 0; // Index of the selected sampling method
    /**
     * Level parsed from the chosen sampling option; in Completo mode _updatestatus sets it to
     * _markedcount.
     */
    public int _fixedcount = 0;
    public double _combtotal = 0.0; // Total possible combinations without sampling
    public double _combcount = 0.0; // The required number of combinations
    public double _multiplier = 0.0; // Multiplier for probabilistic generation
    public Map _fixednumbers = null; // Tags of the fixed numbers
    public Map _excludednumbers = null; // Tags of the selected, non-fixed numbers
    /**
     * Sampling options shown when at most QtdMarca numbers are marked; _sampleoptionsb is used
     * when more are marked.
     */
    public List _sampleoptionsa = null;
    public List _sampleoptionsb = null;
    /**
     * One dialog shared by the sampling and special-number pickers, which only change its title.
     */
    public b4xdialog _dialog = null;
    public ImageViewWrapper _adimageview = null;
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
     * Creates this instance's BA only once, then runs _class_globals so every field gets its
     * starting object; until then the wrappers and maps are null.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.prirara.arfloterias.combsdesdobramento");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is called by reflection; otherwise it is raised as the
        // class_globals event through BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", combsdesdobramento.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Passes this page to _setcallback on each appearance, as _showads also does, so the page
     * shown most recently is the last one handed to the rewarded ad.
     */
    public String _b4xpage_appear() throws Exception {
        starter._rewardedad._setcallback(this);
        return "";
    }

    /**
     * Called when the page goes to the background. Stops any running generation.
     */
    public String _b4xpage_background() throws Exception {
        gcombs._splits._cancelar = true;
        return "";
    }

    /**
     * Called when the page closes. Stops any running generation and closes the dialog.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // The close request is a resumable sub that runs straight to completion here; the wrapper
        // carries its result back to B4XPages.
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

	/**
	 * State machine form of the close request: state 0 does the work and finishes, and state -1
	 * returns nothing if it is resumed again.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(combsdesdobramento parent) {
			this.parent = parent;
		}
		combsdesdobramento parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						this.state = -1;
						gcombs._splits._cancelar = true;
						parent._dialog._close(DialogResponse.CANCEL);
						// Returning true lets B4XPages close the page; closing the dialog with
						// CANCEL first ends any list dialog still open.
						Common.ReturnFromResumableSub(this, true);
						return;
				}
			}
		}
	}

	/**
	 * Initializes the page, loads the layout and prepares the dialog.
	 */
	public String _b4xpage_created(B4XViewWrapper Root1) throws Exception {
		_rootview = Root1;
		// Loading the layout binds the designer views to _linfo, _pnumeros and the button labels,
		// so it must come before any of them is touched.
		Root1.LoadLayout("d_CombsDesdobramento", ba);
		arfcommon._adjustfontscale(ba, _rootview);
		_linfo._vvvvvvvvvvvvvvvvvvvvvvv3(6, 14, 0.0F);
		// The maps are created here only once and _configure later just clears them, so _configure
		// depends on this page having been created.
		_excludednumbers.Initialize();
		_fixednumbers.Initialize();
		// Creating the label with event prefix BotaoEspecial routes its clicks to
		// _botaoespecial_click; _configure later hands it to layoutNumbers.
		_especiallabel.Initialize(ba, "BotaoEspecial");
		_dialog._initialize(ba, _rootview);
		geral._styledialog(ba, _dialog);
		return "";
	}

	/**
	 * Lets the user pick the sampling method.
	 */
	public void _bamostragem_click() throws Exception {
		// Runs as a resumable sub so the list dialog can be awaited without blocking; see
		// ResumableSub_bAmostragem_Click.
		new ResumableSub_bAmostragem_Click(this).resume(ba, null);
	}

	/**
	 * Displays the advertisement view after checking if the user has premium.
	 * A placeholder image is shown under the banner ad.
	 */
	public String _showads() throws Exception {
		// Premium users get no ad views at all, so _pnumeros keeps its full height.
		if (geral._premiumactive) {
			return "";
		}
		try {
			starter._rewardedad._setcallback(this);
			geral._adsize adSize = geral._getanchoredadsize(ba);
			// The placeholder is built only once per page, and this guard keeps _pnumeros from
			// shrinking again each time _configure calls here; with an ad height of 50, the panel
			// loses 50 the first time only.
			if (Common.Not(_adimageview.IsInitialized())) {
				_adimageview.Initialize(ba, "iAds");
				_adimageview.setVisible(true);
				_adimageview.setHeight(adSize.Height);
				_adimageview.setTop(Common.PerYToCurrent(100.0F, ba) - adSize.Height);
				_pnumeros.setHeight(_pnumeros.getHeight() - adSize.Height);
				_adimageview.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", adSize.Width,
						adSize.Height, false).getObject());
				_rootview.AddView(_adimageview.getObject(), 0,
						Common.PerYToCurrent(100.0F, ba) - adSize.Height, adSize.Width, adSize.Height);
			}
			// The banner belongs to the main page and is shared across pages: the first call
			// creates and loads it, and later calls detach it from its current parent, since an
			// Android view can have only one parent.
			if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
				b4xpages._mainpage(ba)._bannerad.Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid,
						adSize.Native);
				b4xpages._mainpage(ba)._bannerad.LoadAd();
			} else {
				b4xpages._mainpage(ba)._bannerad.RemoveView();
			}
			// Added after the placeholder and at the same top, so the banner covers the
			// placeholder image.
			_rootview.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0,
					_adimageview.getTop(), adSize.Width, adSize.Height);
		} catch (Exception e) {
			// Ad setup failures are only logged, so the page still works without ads.
			ba.setLastException(e);
			Common.LogImpl("10616857", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Cycles a number button through three states: unselected (1), selected (2) and fixed (3).
	 * Updates the number maps and the status text accordingly.
	 */
	public String _botao_click() throws Exception {
		try {
			LabelWrapper btn = new LabelWrapper();
			btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba)); // Get the clicked button
			// A B4XView wrapper is needed to read the background colour with getColor.
			B4XViewWrapper view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), btn.getObject());

			// The button colour is the only record of its state, so these checks must match the
			// colours applyState applies. Each tag lives in at most one map: selected tags in
			// _excludednumbers, fixed tags in _fixednumbers.
			if (view.getColor() == b4xpages._mainpage(ba)._painel.corDestaque) {
				// Fixed -> unselected
				b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), btn.getObject()), 1);
				_fixednumbers.Remove(btn.getTag());
			} else if (view.getColor() == b4xpages._mainpage(ba)._painel.corPrincipal) {
				// Selected -> fixed
				b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), btn.getObject()), 3);
				_fixednumbers.Put(btn.getTag(), true);
				_excludednumbers.Remove(btn.getTag());
			} else {
				// Unselected -> selected
				b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), btn.getObject()), 2);
				_excludednumbers.Put(btn.getTag(), true);
			}

			_updatestatus(); // Refresh status display
		} catch (Exception e1) {
			ba.setLastException(e1);
			Common.LogImpl("10158097", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Also called by ResumableSub_Desdobrar after it sets the label to Random, which makes the
	 * picker skip its dialog.
	 */
	public void _botaoespecial_click() throws Exception {
		new ResumableSub_BotaoEspecial_Click(this).resume(ba, null);
	}

	/**
	 * Validates the combination count and, for non-premium users, handles the usage limit
	 * before generating the combinations.
	 */
	public void _bprocessar_click() throws Exception {
		new ResumableSub_bProcessar_Click(this).resume(ba, null);
	}

	/**
	 * Opens the help dialog.
	 */
	public String _btajuda_click() throws Exception {
		geral._showhelp(ba, 20);
		return "";
	}

	public String _bvercombs_click() throws Exception {
		// Opens the same CombsSalvar page that a finished generation shows.
		b4xpages._showpage(ba, "CombsSalvar");
		return "";
	}

	/**
	 * Resets the page for a game of marked numbers plus extras and must run before the user starts
	 * selecting; the maps, labels and panel it uses come from _b4xpage_created.
	 */
	public String _configure(int marked, int extras) throws Exception {
		_showads();
		_markedcount = marked;
		_extracount = extras;
		b4xpages._mainpage(ba)._shareddata._initgame(_markedcount, _extracount, "CombsDesdobramento", "");
		// Re-initializing the option lists drops options from an earlier call, so repeated calls
		// do not pile up entries.
		_sampleoptionsa.Initialize();
		_sampleoptionsb.Initialize();
		_sampleoptionsa.Add("Completo");
		_sampleoptionsb.Add("Completo");
		// List B, used when more numbers are marked than QtdMarca, also offers the full QtdSorteio
		// level right after Completo.
		_sampleoptionsb.Add(Common.SmartStringFormatter("", starter._lotterytype.QtdSorteio) + " - Método de varredura");
		_sampleoptionsb.Add(Common.SmartStringFormatter("", starter._lotterytype.QtdSorteio) + " - Método do corte");
		final int lowest = starter._lotterytype.AcertoMin;
		// Each level from QtdSorteio - 1 down to AcertoMin adds a varredura entry at an odd index
		// and a corte entry at the next even index. Example: QtdSorteio 6 and AcertoMin 4 give A =
		// Completo, 5 varredura, 5 corte, 4 varredura, 4 corte, and B adds 6 varredura and 6 corte
		// at indexes 1 and 2.
		for (int n = starter._lotterytype.QtdSorteio - 1; n >= lowest; n--) {
			_sampleoptionsa.Add(Common.SmartStringFormatter("", n) + " - Método de varredura");
			_sampleoptionsa.Add(Common.SmartStringFormatter("", n) + " - Método do corte");
			_sampleoptionsb.Add(Common.SmartStringFormatter("", n) + " - Método de varredura");
			_sampleoptionsb.Add(Common.SmartStringFormatter("", n) + " - Método do corte");
		}
		// Back to Completo in total mode with both maps empty, matching the fresh button grid
		// built below.
		_selectedindex = 0;
		_fixedcount = starter._lotterytype.QtdSorteio;
		_currentmode = _ngt_total;
		_excludednumbers.Clear();
		_fixednumbers.Clear();
		_linfo._settext("Selecione os números");
		_bamostragem.setText(BA.ObjectToCharSequence("Completo"));
		// Processing stays disabled until _updatestatus finds a positive count.
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
				_bprocessar.getObject()), false);
		_pnumeros.RemoveAllViews();
		// For lottery type Id 9 the sampling button is locked, leaving _selectedindex at 0
		// (Completo).
		if (starter._lotterytype.Id == 9) {
			_bamostragem.setEnabled(false);
		} else {
			_bamostragem.setEnabled(true);
		}
		// The extras count appears in the title only when above 1; for example, 7 marked and 2
		// extras shows (7+2).
		if (_extracount > 1) {
			_lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
					+ " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
					+ "\n" + " Desdobramento profissional ("
					+ Common.SmartStringFormatter("1.0", Integer.valueOf(_markedcount)) + "+"
					+ Common.SmartStringFormatter("1.0", Integer.valueOf(_extracount)) + ")"));
		} else {
			_lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
					+ " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
					+ "\n" + " Desdobramento profissional ("
					+ Common.SmartStringFormatter("1.0", Integer.valueOf(_markedcount)) + ")"));
		}
		_lloteria.setColor(starter._lotterytype.Cor);

		List templateList = new List();
		templateList.Initialize();
		// One button per number per group: (TotalN + 1 - InicioN) * GruposN. Numbers 1 to 25 in
		// one group give 25 buttons, and numbers 0 to 9 in five groups give 50.
		int totalCells = (starter._lotterytype.TotalN + 1 - starter._lotterytype.InicioN) * starter._lotterytype.GruposN;
		for (int i = 1; i <= totalCells; i++) {
			// Re-initializing the same wrapper creates a new label on each pass with event prefix
			// Botao, so every button's clicks reach _botao_click; the list keeps each underlying
			// view.
			_buttonlabel.Initialize(ba, "Botao");
			templateList.Add(_buttonlabel.getObject());
		}
		// The panel helper on the main page lays out the buttons and the special label inside
		// _pnumeros.
		b4xpages._mainpage(ba)._painel.layoutNumbers(_pnumeros, templateList,
				(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _especiallabel.getObject()),
				Common.createMap(new Object[0]));
		return "";
	}

	/**
	 * switchObjectToInt in _updatestatus maps _currentmode to the position of the matching
	 * constant, so the order total, prob, amostral must match its cases 0, 1 and 2.
	 */
	public String _class_globals() throws Exception {
		_rootview = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_buttonlabel = new LabelWrapper();
		_especiallabel = new LabelWrapper();
		_linfo = new autotextsizelabel();
		_pnumeros = new PanelWrapper();
		_btajuda = new LabelWrapper();
		_bamostragem = new LabelWrapper();
		_lloteria = new LabelWrapper();
		_bprocessar = new LabelWrapper();
		_ngt_total = 0;
		_ngt_prob = 1;
		_ngt_amostral = 2;
		_currentmode = 0;
		_markedcount = 0;
		_extracount = 0;
		_selectedindex = 0;
		_fixedcount = 0;
		_combtotal = 0.0;
		_combcount = 0.0;
		_multiplier = 0.0;
		_fixednumbers = new Map();
		_excludednumbers = new Map();
		_sampleoptionsa = new List();
		_sampleoptionsb = new List();
		_dialog = new b4xdialog();
		_adimageview = new ImageViewWrapper();
		return "";
	}

	/**
	 * Generates the combinations, either by the single group or by the multi-group method.
	 */
	public void calculate() throws Exception {
		// The Desdobrar sub returns to this method at its first Sleep, so callers continue before
		// generation finishes.
		new ResumableSub_Desdobrar(this).resume(ba, null);
	}

	/**
	 * Updates the sampling button, the number of combinations and the status text.
	 */
	public String _updatestatus() throws Exception {
		// Must pick the same list as the sampling dialog, since _selectedindex is an index into
		// whichever list that dialog showed.
		if (_markedcount > starter._lotterytype.QtdMarca) {
			_bamostragem.setText(BA.ObjectToCharSequence(_sampleoptionsb.Get(_selectedindex)));
		} else {
			_bamostragem.setText(BA.ObjectToCharSequence(_sampleoptionsa.Get(_selectedindex)));
		}

		String statusText;
		boolean readyToProcess;
		// Needs at least one more selected number than free slots. Example: 6 marked with 2 fixed
		// leaves 4 slots, so 5 selected are needed; with 3 selected the text asks for 2 more.
		if (_excludednumbers.getSize() < _markedcount - _fixednumbers.getSize() + 1) {
			statusText = "Falta(m) " + Common.SmartStringFormatter("1.0",
					_markedcount - _fixednumbers.getSize() + 1 - _excludednumbers.getSize()) + " número(s)";
			readyToProcess = false;
		} else {
			statusText = "";
			readyToProcess = true;
		}
		// At least one slot must stay free, so fixed numbers are capped at marked - 1; this check
		// overrides the missing-numbers text.
		if (_fixednumbers.getSize() >= _markedcount) {
			statusText = "Máx " + Common.SmartStringFormatter("1.0", _markedcount - 1) + " fixo(s)";
			readyToProcess = false;
		}

		int totalColumns = starter._lotterytype.GruposN;
		int[] columnFixed = null;
		// Column limits apply only to grids with more than one group; otherwise columnFixed stays
		// null.
		if (totalColumns > 1) {
			// Tags are "column,number"; count the fixed numbers per column
			columnFixed = new int[totalColumns + 1];
			BA.IterableList keys = _fixednumbers.Keys();
			int size = keys.getSize();
			for (int i = 0; i < size; i++) {
				String[] parts = Regex.Split(",", BA.ObjectToString(keys.Get(i)));
				// The column part is parsed as a double, truncated and used directly as an index,
				// so it must lie between 1 and GruposN; slot 0 stays unused.
				int column = (int) Double.parseDouble(parts[0]);
				columnFixed[column]++;
			}
			int maxFixedPerColumn;
			// Example: 7 marked over 5 columns allows floor(7 / 5) + 1 = 2 fixed per column, while
			// 3 marked over 5 columns allows 1.
			if (_markedcount > totalColumns) {
				maxFixedPerColumn = (int) (Common.Floor((double) _markedcount / (double) totalColumns) + 1.0);
			} else {
				maxFixedPerColumn = 1;
			}
			for (int col = 1; col <= totalColumns; col++) {
				if (columnFixed[col] > maxFixedPerColumn) {
					statusText = "Máx " + Common.SmartStringFormatter("", maxFixedPerColumn) + " fixo/coluna";
					readyToProcess = false;
					break;
				}
			}
		}

		if (readyToProcess) {
			if (starter._lotterytype.GruposN == 1) {
				// _binomial gets the selected count and the free slots: with 8 selected, 6 marked
				// and 2 fixed it is given 8 and 4. Only the varredura case below changes
				// _multiplier from 1.
				_combtotal = gcombs._splits._binomial(_excludednumbers.getSize(), _markedcount - _fixednumbers.getSize());
				_multiplier = 1.0;

				switch (BA.switchObjectToInt(_currentmode, _ngt_total, _ngt_prob, _ngt_amostral)) {
					case 0:
						// Completo uses every combination; _fixedcount is set to the marked count
						// here, and the sampling dialog replaces it when another option is chosen.
						_combcount = _combtotal;
						_fixedcount = _markedcount;
						break;
					case 1:
						// Corte mode: the second argument is the chosen level, and the first is
						// the selected count minus the marked slots beyond that level. Example: 10
						// selected, 6 marked and level 5 give arguments 9 and 5. A result above
						// the full total is treated as an invalid setup.
						_combcount = gcombs._splits._binomial(_excludednumbers.getSize() - (_markedcount - _fixedcount), _fixedcount);
						if (_combcount > _combtotal) {
							_combcount = 0.0;
						}
						break;
					case 2:
						// Varredura mode: _multiplier is the full total divided by the estimated
						// count, so 210 over 30 gives 7; a ratio under 1, NaN or infinity marks
						// the setup invalid.
						_combcount = gcombs._splits._binomialratio(_excludednumbers.getSize(),
								_markedcount - _fixednumbers.getSize(), _fixedcount);
						_multiplier = _combtotal / _combcount;
						if (_multiplier < 1.0
								|| gcombs._isnotanumber(ba, _multiplier)
								|| gcombs._isinfinite(ba, _multiplier)) {
							_combcount = 0.0;
						}
						break;
				}

				// A zero count disables processing and asks for more numbers.
				if (_combcount <= 0.0) {
					b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
							_bprocessar.getObject()), false);
					statusText = "(?) Mais números";
				} else {
					// Exact counts are shown plainly; estimated counts (multiplier not 1) are
					// rounded and prefixed with ~.
					if (_multiplier == 1.0) {
						statusText = Common.NumberFormat2(_combcount, 0, 0, 0, true) + " combinações";
					} else {
						statusText = "~" + Common.NumberFormat2(Common.Round(_combcount), 0, 0, 0, true) + " combinações";
					}
					// Example: 210 total and 30 generated give 1 - 30/210 ≈ 0.857, shown as 85.7%;
					// Min keeps the fraction at 0.9999 or below.
					if (_combtotal != _combcount) {
						statusText = statusText + " (redução de " +
								Common.NumberFormat2(Common.Min(0.9999, 1.0 - _combcount / _combtotal) * 100.0, 1, 1, 1, false) + "%)";
					}
					b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
							_bprocessar.getObject()), true);
				}
			} else {
				// Multi-group grids count the selected non-fixed numbers per group, splitting each
				// tag on the comma as done for the fixed ones above.
				int[] selectedPerGroup = new int[starter._lotterytype.GruposN + 1];
				BA.IterableList keys = _excludednumbers.Keys();
				int size = keys.getSize();
				for (int i = 0; i < size; i++) {
					String[] parts = Regex.Split(",", BA.ObjectToString(keys.Get(i)));
					int group = (int) Double.parseDouble(parts[0]);
					selectedPerGroup[group]++;
				}

				// A column holding only fixed numbers still counts as one choice
				if (_fixednumbers.getSize() > 0) {
					for (int col = 1; col <= columnFixed.length - 1; col++) {
						if (columnFixed[col] > 0 && selectedPerGroup[col] == 0) {
							selectedPerGroup[col] = 1;
						}
					}
				}

				_combtotal = gcombs._splits._product(selectedPerGroup);
				// An exact figure is shown only with no fixed numbers and exactly QtdMarca marked.
				// Any other positive total shows a pending message, yet _combcount still takes the
				// total, so processing is enabled.
				if (_fixednumbers.getSize() == 0 && _combtotal > 0.0
						&& starter._lotterytype.QtdMarca == _markedcount) {
					statusText = Common.NumberFormat2(_combtotal, 0, 0, 0, true);
				} else if (_combtotal > 0.0) {
					statusText = "Combinações à determinar";
				} else {
					statusText = "(?) Mais números";
				}
				_combcount = _combtotal;
				_multiplier = 1.0;

				if (_combcount <= 0.0) {
					b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
							_bprocessar.getObject()), false);
				} else {
					b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
							_bprocessar.getObject()), true);
				}
			}
		} else {
			// Clearing both counts makes bProcessar refuse to run even if it is reached.
			_combtotal = 0.0;
			_combcount = 0.0;
			b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
					_bprocessar.getObject()), false);
		}

		// The first line counts selected and fixed numbers together, so 5 selected plus 2 fixed
		// reads 7 with 2 fixed.
		_linfo._settext("Selecionados " + Common.SmartStringFormatter("1.0",
				_excludednumbers.getSize() + _fixednumbers.getSize())
				+ " número(s) com "
				+ Common.SmartStringFormatter("1.0", _fixednumbers.getSize()) + " fixo(s)"
				+ "\n" + statusText);
		return "";
	}

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	/**
	 * Runs generation directly, without the quota check in ResumableSub_bProcessar_Click;
	 * resetting the counter to 1 counts this run as the first of a new quota.
	 */
	public String _rewardad_rewarded(Object rewardItem) throws Exception {
		geral._initialrowcount = 1;
		calculate();
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Only B4XPAGE_CREATED is dispatched directly, with the sender stored first so Sender
		// works inside it; other names return SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(int result) throws Exception {
	}

	public void _msgbox_result(int result) throws Exception {
	}

	/**
	 * Generation state machine: it resolves the special value, joins the map keys into strings,
	 * waits for gcombs._splits, then copies the result into shared data. Its fields hold locals
	 * that must survive the Sleep and WaitFor returns.
	 */
	public static class ResumableSub_Desdobrar extends BA.ResumableSub {
		public ResumableSub_Desdobrar(combsdesdobramento parent) {
			this.parent = parent;
		}

		BA.IterableList group;
		int groupLen;
		int index;
		String _especial = "";
		String _numsc = "";
		String _numsf = "";
		List _lista = null;
		Object _comb = null;
		combsdesdobramento parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_especial = "";
						// 'if (true) break' leaves the switch so the while loop dispatches the
						// next state.
						if (true) break;

					case 1:
						this.state = 8;
						// Only lotteries with a special value go through states 3 to 7; all others
						// keep _especial empty.
						if (starter._lotterytype.TemEspecial) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						if (true) break;

					case 4:
						this.state = 7;
						// With Aleatório still on the label, the text is changed to Random before
						// _botaoespecial_click is called. The picker then skips its dialog and
						// finishes synchronously, so state 7 reads the random pick.
						if (parent._especiallabel.getText().equals("Aleatório")) {
							this.state = 6;
						}
						if (true) break;

					case 6:
						this.state = 7;
						parent._especiallabel.setText(BA.ObjectToCharSequence("Random"));
						parent._botaoespecial_click();
						if (true) break;

					case 7:
						this.state = 8;
						_especial = parent._especiallabel.getText();
						if (true) break;

					case 8:
						this.state = 9;
						// _joinkeys turns each map's tags into one string for the generator,
						// keeping non-fixed and fixed numbers separate.
						_numsc = geral._joinkeys(ba, parent._excludednumbers);
						_numsf = geral._joinkeys(ba, parent._fixednumbers);
						if (true) break;

					case 9:
						this.state = 14;
						if (starter._lotterytype.GruposN == 1) {
							this.state = 11;
						} else {
							this.state = 13;
						}
						if (true) break;

					case 11:
						this.state = 14;
						// Sleep(0) returns to the message loop once so the progress dialog is
						// drawn before the long call starts; execution resumes in state 24.
						Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Processando"), false);
						Common.Sleep(ba, this, 0);
						this.state = 24;
						return;
					case 24:
						this.state = 14;
						// Passes the counts computed in _updatestatus; the generator's list
						// arrives through the complete event as result[0] in state 25.
						Common.WaitFor("complete", ba, this, gcombs._splits._combinenumbers(parent._markedcount,
								parent._fixednumbers.getSize(), _numsc, _numsf, parent._multiplier, parent._combtotal,
								parent._combcount, _especial));
						this.state = 25;
						return;
					case 25:
						this.state = 14;
						_lista = (List) result[0];
						if (true) break;

					case 13:
						this.state = 14;
						// Same progress and Sleep(0) step as state 11, resuming in state 26 for
						// the multi-group generator.
						Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Processando"), false);
						Common.Sleep(ba, this, 0);
						this.state = 26;
						return;
					case 26:
						this.state = 14;
						// Multi-group generation needs only the joined tags and the marked count.
						Common.WaitFor("complete", ba, this, gcombs._splits._arrangegroups(_numsc, _numsf, parent._markedcount));
						this.state = 27;
						return;
					case 27:
						this.state = 14;
						_lista = (List) result[0];
						if (true) break;

					case 14:
						this.state = 23;
						// Both generator paths meet here; an empty list leaves the shared data
						// untouched and only shows a toast.
						if (_lista.getSize() == 0) {
							this.state = 16;
						} else {
							this.state = 18;
						}
						if (true) break;

					case 16:
						this.state = 23;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma combinação foi gerada, configure de forma diferente."), false);
						if (true) break;

					case 18:
						this.state = 19;
						// Earlier combinations are cleared only after a non-empty result exists.
						b4xpages._mainpage(ba)._shareddata._limpar();
						if (true) break;

					case 19:
						this.state = 28;
						// States 28, 21 and 29 form a for-each over _lista that adds each
						// combination as a string; state 22 runs after the loop.
						group = _lista;
						index = 0;
						groupLen = group.getSize();
						if (true) break;

					case 21:
						this.state = 29;
						b4xpages._mainpage(ba)._shareddata._addcombination(BA.ObjectToString(_comb));
						if (true) break;

					case 22:
						this.state = 23;
						b4xpages._showpage(ba, "CombsSalvar");
						if (true) break;

					case 23:
						this.state = -1;
						// Both outcomes end here, hiding the progress dialog.
						Common.ProgressDialogHide();
						if (true) break;

					case 28:
						this.state = 22;
						if (index < groupLen) {
							this.state = 21;
							_comb = group.Get(index);
						}
						if (true) break;

					case 29:
						this.state = 28;
						index++;
						if (true) break;
				}
			}
		}
	}

	/**
	 * Processing gate: it rejects counts over 5000 or under 1. Non-premium users then either spend
	 * one free run or, once the quota is used, are offered an ad or the premium page.
	 */
	public static class ResumableSub_bProcessar_Click extends BA.ResumableSub {
		public ResumableSub_bProcessar_Click(combsdesdobramento parent) {
			this.parent = parent;
		}

		combsdesdobramento parent;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 4;
						if (parent._combcount > 5000.0) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						Common.ToastMessageShow(BA.ObjectToCharSequence("A quantidade de combinações não é viável de ser processada. O limite é cinco mil combinações."), false);
						return;

					case 4:
						this.state = 7;
						// A count below 1 means _updatestatus found no valid setup.
						if (parent._combcount < 1.0) {
							this.state = 6;
						}
						if (true) break;

					case 6:
						this.state = 7;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Ainda não está totalmente configurado o desdobramento."), false);
						return;

					case 7:
						this.state = 30;
						if (Common.Not(geral._premiumactive)) {
							this.state = 9;
						} else {
							this.state = 29;
						}
						if (true) break;

					case 9:
						this.state = 10;
						if (true) break;

					case 10:
						this.state = 27;
						// With the quota used up, the user gets a three-button message box;
						// otherwise the counter goes up by one and generation starts.
						if (geral._initialrowcount >= geral._maxrowcount) {
							this.state = 12;
						} else {
							this.state = 26;
						}
						if (true) break;

					case 12:
						this.state = 13;
						CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
								new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
						// Positive is Anúncio, cancel is Cancelar and negative is Premium; the
						// answer comes back as result[0] in state 31.
						Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()), BA.ObjectToCharSequence(""),
								"Anúncio", "Cancelar", "Premium", icon, ba, true);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 31;
						return;
					case 31:
						this.state = 13;
						_result = (Integer) result[0];
						if (true) break;

					case 13:
						this.state = 24;
						// Cancel matches neither branch and ends the sub with nothing run.
						if (_result == DialogResponse.POSITIVE) {
							this.state = 15;
						} else if (_result == DialogResponse.NEGATIVE) {
							this.state = 23;
						}
						if (true) break;

					case 15:
						this.state = 16;
						if (true) break;

					case 16:
						this.state = 21;
						// Generation is not started here; _rewardad_rewarded is the member of this
						// page that runs it.
						if (starter._rewardedad._isloaded()) {
							this.state = 18;
						} else {
							this.state = 20;
						}
						if (true) break;

					case 18:
						this.state = 21;
						starter._rewardedad._show();
						if (true) break;

					case 20:
						this.state = 21;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível encontrar um anúncio"), false);
						if (true) break;

					case 21:
						this.state = 24;
						if (true) break;

					case 23:
						this.state = 24;
						b4xpages._showpage(ba, "TelaPremium");
						if (true) break;

					case 24:
						this.state = 27;
						if (true) break;

					case 26:
						this.state = 27;
						geral._initialrowcount++;
						parent.calculate();
						if (true) break;

					case 27:
						this.state = 30;
						if (true) break;

					case 29:
						this.state = 30;
						// Premium users skip the quota and generate directly.
						parent.calculate();
						if (true) break;

					case 30:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}

	/**
	 * Special-value picker: it builds the options with Aleatório first, shows the dialog unless
	 * the label reads Random, and sets the label to the chosen option or a random one.
	 */
	public static class ResumableSub_BotaoEspecial_Click extends BA.ResumableSub {
		public ResumableSub_BotaoEspecial_Click(combsdesdobramento parent) {
			this.parent = parent;
		}

		String[] group;
		int groupLen;
		int index;
		int _sel = 0;
		b4xlisttemplate _options = null;
		List _especial = null;
		String _s = "";
		int _result = 0;
		combsdesdobramento parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						parent._dialog._title = "Qual especial?";
						_sel = 0;
						_options = new b4xlisttemplate();
						_options._initialize(ba);
						geral._stylelisttemplate(ba, _options);
						_options._options.Add("Aleatório");
						if (true) break;

					case 1:
						this.state = 16;
						// For lottery type Id 10 the Especial entries are filtered by extras
						// count; every other type gets all entries.
						if (starter._lotterytype.Id == 10) {
							this.state = 3;
						} else {
							this.state = 15;
						}
						if (true) break;

					case 3:
						this.state = 4;
						_especial = new List();
						_especial.Initialize();
						if (true) break;

					case 4:
						this.state = 29;
						// States 29, 6 to 9, 12 and 30 loop over Especial; with 2 extras, an entry
						// containing one hyphen has two parts and is kept.
						group = starter._lotterytype.Especial;
						index = 0;
						groupLen = group.length;
						if (true) break;

					case 6:
						this.state = 7;
						if (true) break;

					case 7:
						this.state = 12;
						// Keep only the options with as many parts as extra numbers
						if (arfcommon._countchar(ba, _s, BA.ObjectToChar("-")) + 1 == parent._extracount) {
							this.state = 9;
						}
						if (true) break;

					case 9:
						this.state = 12;
						_especial.Add(_s);
						if (true) break;

					case 12:
						this.state = 30;
						if (true) break;

					case 13:
						this.state = 16;
						_options._options.AddAll(_especial);
						if (true) break;

					case 15:
						this.state = 16;
						_options._options.AddAll(Common.ArrayToList(starter._lotterytype.Especial));
						if (true) break;

					case 16:
						this.state = 23;
						// Random skips the dialog, so _sel stays 0 and a random option is drawn
						// below.
						if (!parent._especiallabel.getText().equals("Random")) {
							this.state = 18;
						}
						if (true) break;

					case 18:
						this.state = 19;
						Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_options, "Ok!", "", "Cancelar"));
						this.state = 31;
						return;
					case 31:
						this.state = 19;
						_result = (Integer) result[0];
						if (true) break;

					case 19:
						this.state = 22;
						// Cancel or an empty choice also leaves _sel at 0, which likewise draws a
						// random option.
						if (_result == parent._xui.DialogResponse_Positive && !_options._selecteditem.equals("")) {
							this.state = 21;
						}
						if (true) break;

					case 21:
						this.state = 22;
						_sel = _options._options.IndexOf(_options._selecteditem);
						if (true) break;

					case 22:
						this.state = 23;
						if (true) break;

					case 23:
						this.state = 28;
						// Rnd's upper bound is exclusive, so with 4 options the draw is index 1, 2
						// or 3.
						if (_sel == 0) {
							this.state = 25;
						}
						if (true) break;

					case 25:
						this.state = 28;
						// Random pick, skipping the "Aleatório" entry at index 0
						_sel = Common.Rnd(1, _options._options.getSize());
						if (true) break;

					case 28:
						this.state = -1;
						// This text is what ResumableSub_Desdobrar reads as the special value.
						parent._especiallabel.setText(BA.ObjectToCharSequence(_options._options.Get(_sel)));
						arfcommon._autofittextsize(ba,
								(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._especiallabel.getObject()),
								8, (int) BA.ObjectToNumber(parent._especiallabel.getTag()));
						if (true) break;

					case 29:
						this.state = 13;
						if (index < groupLen) {
							this.state = 6;
							_s = group[index];
						}
						if (true) break;

					case 30:
						this.state = 29;
						index++;
						if (true) break;
				}
			}
		}
	}

	/**
	 * Sampling picker: it shows list A or B, and on a positive choice stores the index, level and
	 * mode, then refreshes the status.
	 */
	public static class ResumableSub_bAmostragem_Click extends BA.ResumableSub {
		public ResumableSub_bAmostragem_Click(combsdesdobramento parent) {
			this.parent = parent;
		}

		b4xlisttemplate _options = null;
		int _result = 0;
		combsdesdobramento parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						parent._dialog._title = "Qual amostragem?";
						_options = new b4xlisttemplate();
						_options._initialize(ba);
						geral._stylelisttemplate(ba, _options);
						if (true) break;

					case 1:
						this.state = 6;
						// Same test as in _updatestatus, so the stored index points into the list
						// that _updatestatus will read.
						if (parent._markedcount > starter._lotterytype.QtdMarca) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						if (true) break;

					case 3:
						this.state = 6;
						_options._options.AddAll(parent._sampleoptionsb);
						if (true) break;

					case 5:
						this.state = 6;
						_options._options.AddAll(parent._sampleoptionsa);
						if (true) break;

					case 6:
						this.state = 7;
						Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_options, "Ok!", "", "Cancelar"));
						this.state = 25;
						return;
					case 25:
						this.state = 7;
						_result = (Integer) result[0];
						if (true) break;

					case 7:
						this.state = 24;
						// Cancel or an empty choice leaves the index, level and mode unchanged and
						// skips the refresh.
						if (_result == parent._xui.DialogResponse_Positive && !_options._selecteditem.equals("")) {
							this.state = 9;
						}
						if (true) break;

					case 9:
						this.state = 10;
						parent._selectedindex = _options._options.IndexOf(_options._selecteditem);
						if (true) break;

					case 10:
						this.state = 23;
						// Index 0 is Completo, which needs no level.
						if (parent._selectedindex == 0) {
							this.state = 12;
						} else {
							this.state = 14;
						}
						if (true) break;

					case 12:
						this.state = 23;
						parent._currentmode = parent._ngt_total;
						parent._fixedcount = 0;
						if (true) break;

					case 14:
						this.state = 15;
						// The option text starts with the number, e.g. "14 - Método do corte"
						parent._fixedcount = (int) Double.parseDouble(_options._selecteditem.substring(0, 2).trim());
						if (true) break;

					case 15:
						this.state = 22;
						// Parity picks the method in both lists: odd indexes are varredura entries
						// (amostral mode) and even ones corte (prob mode). In list A with
						// QtdSorteio 6, index 3 is 4 varredura.
						if (parent._selectedindex % 2 == 0) {
							this.state = 17;
						} else {
							this.state = 19;
						}
						if (true) break;

					case 17:
						this.state = 22;
						parent._currentmode = parent._ngt_prob;
						if (true) break;

					case 19:
						this.state = 22;
						parent._currentmode = parent._ngt_amostral;
						if (true) break;

					case 22:
						this.state = 23;
						if (true) break;

					case 23:
						this.state = 24;
						// Recomputes the counts and the button label for the new method.
						parent._updatestatus();
						if (true) break;

					case 24:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}
}
