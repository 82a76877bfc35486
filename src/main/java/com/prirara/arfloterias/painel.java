/*
 * Builds and drives a lottery panel page. _loadpainel reads the active lottery's row from the
 * loterias table and its data files into starter._lotterytype and colours the weekday labels. It
 * then goes through _pmenu_click and _itenspainel to fill _lista with menu items, whose value
 * strings _lista_itemclick dispatches to dialogs, calculators and other pages. applyState,
 * fillGrid and layoutNumbers draw number cells coloured from a state map, using colour fields that
 * _loadpainel sets. _b4xpage_created must run before item clicks, _b4xpage_appear places the
 * banner and counts visits, and refreshMenu imports a game from the clipboard.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;
import android.view.ViewGroup;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;
import android.view.View;
import anywheresoftware.b4a.objects.collections.Map;
import android.graphics.Bitmap;
import android.text.Layout;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * Implements SubDelegator so the BA created in innerInitialize can call back into callSub; each
 * instance gets its own BA but shares the static method table.
 */
public class painel extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Method table shared by every instance; the first innerInitialize loads it from the class and
	 * later instances pass the same table to their BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
    /**
     * These two are read only to reach static members through parent in the resumable subs, such
     * as appStarter._lotterytype and generalModule._showhelp; Java resolves static access by type,
     * so they need no value.
     */
    public com.prirara.arfloterias.geral generalModule = null;
    public com.prirara.arfloterias.starter appStarter = null;
	public int _intvalue1 = 0;
	public int _intvalue2 = 0;
	public int _intvalue3 = 0;
	public int _intvalue4 = 0;
	public int _intvalue5 = 0;
	public int _intvalue6 = 0;
	/**
	 * _pdias and the day labels come from the d_painel layout loaded by _loadpainel; the day
	 * labels are chosen by day number, 1 for _ldom, then 2 for _lseg through 7 for _lsab.
	 */
	public PanelWrapper _pdias = null;
	public customlistview _lista = null;
	public LabelWrapper _lloteria = null;
	public LabelWrapper _lseg = null;
	public LabelWrapper _lter = null;
	public LabelWrapper _lqua = null;
	public LabelWrapper _lqui = null;
	public LabelWrapper _lsex = null;
	public LabelWrapper _lsab = null;
	public LabelWrapper _ldom = null;
	public ImageViewWrapper dayImage = null;
	/**
	 * Panel of the menu shown last; its Tag (ANALISAR, COMBINAR or GERENCIAR) picks the item set
	 * and names the analytics event after each item click, and an uninitialized wrapper makes
	 * _pmenu_click fall back to _panalisar.
	 */
	public PanelWrapper menuPanel = null;

	/**
	 * Rebuilds the panel for the active lottery and fills starter._lotterytype from the database
	 * and data files. It always returns "", including when it stops early or fails.
	 */
	public String _loadpainel() throws Exception {
		// Clearing the root first means each reload starts from a fresh layout, so colours given
		// to labels for a previous lottery are gone before the new ones are applied.
		rootView.RemoveAllViews();
		dayImage = new ImageViewWrapper();
		rootView.LoadLayout("d_painel", ba);
		arfcommon._adjustfontscale(ba, rootView);
		
		
		 try {
 			// The id already in starter._lotterytype wins; only a zero id falls back to the id
 			// saved under UltimaLoteriaAtiva, whose default 0 makes the next check stop the load.
 			int _id = (int) (starter._lotterytype.Id != 0 ? starter._lotterytype.Id : BA.ObjectToNumber(starter._keyvaluestore._getdefault("UltimaLoteriaAtiva", 0)));
			// With no lottery or no open database the page keeps just the bare layout and
			// starter._lotterytype is not touched.
			if (_id == 0 || starter._database.IsInitialized()==false) return "";

			 String[] _args = new String[0];
			 Arrays.fill(_args,"");

			 SQL.CursorWrapper _cursor = new SQL.CursorWrapper();

			// The id is concatenated into the query as a number and only the first row is read; a
			// missing row makes the cursor calls throw, which the catch at the end records and
			// logs.
			_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._database.ExecQuery("SELECT * FROM loterias WHERE id=" + BA.NumberToString(_id)));
			_cursor.setPosition(0);

			starter._lotterytype.Id = _id;
			starter._lotterytype.Nome = _cursor.GetString("Nome");
			starter._lotterytype.Prefixo = _cursor.GetString("Prefixo");
			starter._lotterytype.ValorAposta = _cursor.GetDouble("ValorAposta");
			// Cor holds three comma-separated channel values parsed as doubles and truncated, so
			// "32,152,105" gives RGB(32, 152, 105); fewer than three parts throws and ends the
			// load through the catch.
			String[] _cc = Common.Regex.Split(",",_cursor.GetString("Cor"));
			starter._lotterytype.Cor = Common.Colors.RGB((int) (Double.parseDouble(_cc[0])),(int) (Double.parseDouble(_cc[1])),
					(int) (Double.parseDouble(_cc[2])));
			starter._lotterytype.DDS = _cursor.GetString("DDS");
			starter._lotterytype.InicioN = _cursor.GetInt("InicioN");
			starter._lotterytype.TotalN = _cursor.GetInt("TotalN");
			starter._lotterytype.GruposN = _cursor.GetInt("GruposN");
			starter._lotterytype.QtdSorteio = _cursor.GetInt("QtdSorteio");
			starter._lotterytype.AcertoMin = _cursor.GetInt("AcertoMin");
			starter._lotterytype.QtdMarca = _cursor.GetInt("QtdMarca");
			starter._lotterytype.QtdMarcaMax = _cursor.GetInt("QtdMarcaMax");
			starter._lotterytype.QtdHV = _cursor.GetInt("QtdHV");

			// With UsarFaixas equal to 1 the lowest and highest prize tiers come from the faixas
			// rows of this prefix, one query ascending and one descending, each reading its first
			// row. Otherwise the tier range is AcertoMin to QtdSorteio, e.g. 11 through 15 for
			// AcertoMin 11 and QtdSorteio 15.
			if (1 == _cursor.GetInt("UsarFaixas")) {
				starter._lotterytype.UsarTabelaFaixas = true;

				SQL.CursorWrapper _cfx1 = new SQL.CursorWrapper();
				String[] _args1 = new String[0];
				_args1 = new String[]{starter._lotterytype.Prefixo};
				_cfx1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._database.ExecQuery2("SELECT Faixa FROM faixas WHERE Prefixo=? ORDER BY Faixa ASC", _args1));
				_cfx1.setPosition(0);
				starter._lotterytype.MenorFaixa = _cfx1.GetInt("Faixa");

				SQL.CursorWrapper _cfx2 = new SQL.CursorWrapper();
				String[] _arg2 = new String[0];
				_arg2 = new String[]{starter._lotterytype.Prefixo};
				_cfx2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._database.ExecQuery2("SELECT Faixa FROM faixas WHERE Prefixo=? ORDER BY Faixa DESC", _arg2));
				_cfx2.setPosition(0);
				starter._lotterytype.MaiorFaixa = _cfx2.GetInt("Faixa");
			} else {
				starter._lotterytype.UsarTabelaFaixas = false;
				starter._lotterytype.MenorFaixa = starter._lotterytype.AcertoMin;
				starter._lotterytype.MaiorFaixa = starter._lotterytype.QtdSorteio;
			}

			// OrdemH sets the fill order used by fillGrid and layoutNumbers: true fills rows left
			// to right, false fills columns top to bottom.
			if (1 == _cursor.GetInt("OrdemH")) {
				starter._lotterytype.OrdemH = true;
			} else {
				starter._lotterytype.OrdemH = false;
			}

			// An Especial value of "*" means no special options and gives an empty array; any
			// other text is upper-cased and split on commas, and TemEspecial then follows from the
			// array length.
			String _e = _cursor.GetString("Especial");
			if (_e.equals("*") == false) {
				starter._lotterytype.Especial = Common.Regex.Split(",", _e.toUpperCase());
			} else {
				String[] _espec = new String[0];
				starter._lotterytype.Especial = _espec;
			}

			if (starter._lotterytype.Especial.length > 0) starter._lotterytype.TemEspecial = true;
			else starter._lotterytype.TemEspecial = false;

			_lloteria.setColor(starter._lotterytype.Cor);
			// Only the day numbers "2" through "7" in DDS are matched, to _lseg through _lsab;
			// each matched label gets a light grey fill and black text.
			String[] _dds = Common.Regex.Split(",",starter._lotterytype.DDS);
			for (String _dd : _dds) {
				B4XViewWrapper _ldds = new B4XViewWrapper();
				switch (BA.switchObjectToInt(_dd,"2","3","4","5","6","7")) {
				case 0: _ldds = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lseg.getObject());break;
				case 1: _ldds = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lter.getObject());break;
				case 2: _ldds = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lqua.getObject());break;
				case 3: _ldds = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lqui.getObject());break;
				case 4: _ldds = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lsex.getObject());break;
				case 5: _ldds = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lsab.getObject());break;
				}
				_ldds.setColor(Common.Colors.LightGray);
				_ldds.setTextColor(Common.Colors.Black);
			}

			_cursor.Close();
			// _splitargb is read at indexes 1 to 3 as red, green and blue, so CorSuave keeps the
			// lottery hue with alpha fixed at 100 of 255; it tints _pdias further down.
			int[] _rgb = arfcommon._splitargb(ba, starter._lotterytype.Cor);
			starter._lotterytype.CorSuave = Common.Colors.ARGB(100, _rgb[1], _rgb[2], _rgb[3]);
			colorState1 = Common.Colors.White; corPrincipal = starter._lotterytype.Cor; corDestaque = Common.Colors.DarkGray; colorState4 = Common.Colors.Yellow; colorState5 = Common.Colors.Black; borderColor = Common.Colors.Gray; // number cells: plain, chosen, fixed, hit/repeated, drawn (applyState)

			// Concursos is replaced by the list read from the lottery's data file in
			// geral._datadirpath, named by geral._getlotteryfilename for this id.
			starter._lotterytype.Concursos.Initialize();
			starter._lotterytype.Concursos = Common.File.ReadList(geral._datadirpath, geral._getlotteryfilename(ba, starter._lotterytype.Id));

			// Lotteries with special options also load a second contest list: id 10 reuses the
			// Concursos list object itself, any other id reads the file named for its id plus 10,
			// e.g. id 7 reads the file of id 17.
			if (starter._lotterytype.TemEspecial) {
				starter._lotterytype.ConcursosPE.Initialize();
				if (_id == 10) starter._lotterytype.ConcursosPE = starter._lotterytype.Concursos;
				else starter._lotterytype.ConcursosPE = Common.File.ReadList(geral._datadirpath, geral._getlotteryfilename(ba, starter._lotterytype.Id + 10));
			}

			// gcombs.getConcurso supplies UC, the contest number later shown as the icon of the
			// first ANALISAR item; a Manual flag appends a "MANUAL" entry to the contest lists.
			gcombs._typeconcurso _c = gcombs.getConcurso(ba, _id, false);
			starter._lotterytype.UC = (int) (_c.N);

			if (_c.Manual) {
				starter._lotterytype.Concursos.Add("MANUAL");
				if (starter._lotterytype.TemEspecial) starter._lotterytype.ConcursosPE.Add("MANUAL");
			}

			//primes
			if (starter._lotterytype.TotalN > 10) {
				// Zero-padded primes up to 101; the loop stops at the first one above TotalN, so
				// TotalN 25 keeps "02" through "23", nine entries, which become gcombs._primes.
				// Lotteries with ten or fewer numbers use the fixed single-digit set instead.
				String[] _pri = {"02","03","05","07","11","13","17","19","23","29","31","37","41","43","47","53","59","61","67","71","73","79","83","89","97","101"};
				List _prilist = new List();
				_prilist.Initialize();
				for (int i = 0; i < 26; i++) {
					String _p = _pri[i];
					if (Double.parseDouble(_p) > starter._lotterytype.TotalN) break;
					_prilist.Add(_p);
				}
				gcombs._primes = arfcommon._listtostringarray(ba, _prilist);
			} else gcombs._primes = new String[]{"1","2","3","5","7"};

			//anterior
			starter._keyvaluestore._put("UltimaLoteriaAtiva", starter._lotterytype.Id);

			//internos
			if (starter._lotterytype.TotalN > 10) starter._lotterytype.IntNF = 2;
			else starter._lotterytype.IntNF = 1;
			// SepCN is a regex separator, an escaped pipe for multi-group lotteries and a hyphen
			// otherwise; IntNF, set just above, is the minimum digit count given to NumberFormat,
			// so with more than ten numbers 5 shows as "05".
			if (starter._lotterytype.GruposN > 1) starter._lotterytype.SepCN = "\\|";
			else starter._lotterytype.SepCN = "-";

			//Contar os acessos para a analise
			float _lgtotal = (float) (BA.ObjectToNumber(geral.resultCache.GetDefault(starter._lotterytype.Prefixo, 0)) + 1.0);
			// The count is kept both in geral.resultCache under the prefix and in the store under
			// the prefix plus "loteriaacesso"; after a rescale the cache holds formatted strings,
			// which ObjectToNumber turns back into numbers on the next visit.
			geral.resultCache.Put(starter._lotterytype.Prefixo,_lgtotal);
			starter._keyvaluestore._put(starter._lotterytype.Prefixo+"loteriaacesso",_lgtotal);
			Common.LogImpl("25165950","Prefixo: "+ Common.SmartStringFormatter("",starter._lotterytype.Prefixo) +" ID: "+ Common.SmartStringFormatter("",_id) +" Acesso: "+ Common.SmartStringFormatter("",_lgtotal),0);

			//Acima de 1000 acessos, os contadores passam a ser percentuais do maior
			if (_lgtotal > 1000) {
				// The first pass finds the largest cached count, never below the current one; the
				// second rewrites each entry as a whole percentage of it. Example: counts 1001 and
				// 500 become "100" and "50", so later increments continue from these small values.
				for (int i = 0; i <= geral.resultCache.getSize() - 1; i++) {
					if (BA.ObjectToNumber(geral.resultCache.GetValueAt(i)) > _lgtotal) _lgtotal = (float) (BA.ObjectToNumber(geral.resultCache.GetValueAt(i)));
				}
				for (int i = 0; i <= geral.resultCache.getSize() - 1; i++) {
					geral.resultCache.Put(geral.resultCache.GetKeyAt(i), Common.NumberFormat((BA.ObjectToNumber(geral.resultCache.GetValueAt(i)) / _lgtotal * 100), 1, 0));
					// Rescaled values are stored under the bare cache key, not the "loteriaacesso"
					// key written above.
					starter._keyvaluestore._put(BA.ObjectToString(geral.resultCache.GetKeyAt(i)), geral.resultCache.GetValueAt(i));
					Common.LogImpl("25165960",BA.ObjectToString(geral.resultCache.GetKeyAt(i)) +" -> "+ BA.ObjectToString(geral.resultCache.GetValueAt(i)),0);
				}
			}
			
			

			 B4XViewWrapper _l = new B4XViewWrapper();
			// GetDayOfWeek returns 1 for Sunday through 7 for Saturday, so case 0 picks _ldom and
			// case 6 picks _lsab.
			switch (BA.switchObjectToInt(DateTime.GetDayOfWeek(DateTime.getNow()),1,2,3,4,5,6,7)) {
			case 0: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ldom.getObject());break;
			case 1: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lseg.getObject());break;
			case 2: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lter.getObject());break;
			case 3: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lqua.getObject());break;
			case 4: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lqui.getObject());break;
			case 5: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lsex.getObject());break;
			case 6: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lsab.getObject());break;
			}

			// The test is a substring match on DDS: with DDS "2,4,6" on a Wednesday (4) today's
			// label takes the lottery colour and white text; on other days it keeps its colour. In
			// both cases it gains a 4dip black border with radius 10.
			if (starter._lotterytype.DDS.contains(BA.NumberToString(DateTime.GetDayOfWeek(DateTime.getNow())))) {
				_l.SetColorAndBorder(starter._lotterytype.Cor, Common.DipToCurrent(4), Common.Colors.Black, Common.DipToCurrent(10));
				_l.setTextColor(Common.Colors.White);
			} else _l.SetColorAndBorder(_l.getColor(),Common.DipToCurrent(4),Common.Colors.Black,Common.DipToCurrent(10));

			 // The header shows the app name and lottery name; a non-empty nickname stored under
			 // "Apelido_" plus the prefix upper-cased without hyphens, e.g. "Apelido_DS" for
			 // "ds-", adds a second line.
			 _lloteria.setText(BA.ObjectToCharSequence(Common.Application.getLabelName() + " - " + starter._lotterytype.Nome));
			if (BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_" + Common.SmartStringFormatter("",starter._lotterytype.Prefixo.toUpperCase().replace("-","")), "")).equals("") == false) {
				_lloteria.setText(BA.ObjectToCharSequence(Common.Application.getLabelName() + " - " + starter._lotterytype.Nome + "\n" + BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_" + Common.SmartStringFormatter("",starter._lotterytype.Prefixo.toUpperCase().replace("-","")), ""))));
			}

			_pdias.setColor(starter._lotterytype.CorSuave);

			// A null wrapper makes _pmenu_click treat the menu as unopened, so the list is filled
			// with the ANALISAR items.
			menuPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) Common.Null);
			_pmenu_click();


			// The analytics event carries the lottery id and the current hour.
			starter._analytics.SendEvent("painel_loterias",Common.createMap(new Object[]{"id",starter._lotterytype.Id, "h", DateTime.GetHour(DateTime.getNow())}));

		} catch (Exception e1) {
			// Any failure in the queries, parsing or file reads is recorded and logged; whatever
			// was set before the failure stays, and the method still returns "".
			ba.setLastException(e1);
            Common.LogImpl("25166002",BA.ObjectToString(Common.LastException(ba)),0);
		}
		
		
		
		
		
		
		
		return "";
	}
	/**
	 * These views are rebound by each item layout that _buildpainel loads, so they refer to the
	 * views of the item built last.
	 */
	public B4XViewWrapper _psimagem = null;
	public B4XViewWrapper _pslbl1 = null;
	public B4XViewWrapper _pslbl2 = null;
	public autotextsizelabel _pslblimagem = null;
	/**
	 * _iads is the placeholder image that sits under the banner ad; _panalisar is the menu panel
	 * used when none was clicked.
	 */
	public ImageViewWrapper _iads = null;
	public PanelWrapper _pcontainer = null;
	public PanelWrapper _panalisar = null;
    /**
     * viewHolder is the page root that both preferencesDialog and dialog attach to.
     */
    public B4XViewWrapper.XUI xui = null;
    public B4XViewWrapper viewHolder = null;
    public preferencesdialog preferencesDialog = null;
    public b4xdialog dialog = null;

    /**
     * Each state from 1 to 5 pairs one colour field with a text colour; the 1dip border and 360dip
     * radius turn square cells into circles. The colour fields are 0 until _loadpainel has run, so
     * cells drawn earlier get a zero fill.
     */
    public String applyState(B4XViewWrapper b, int state) throws Exception {
        if (state == 1) {
            b.SetColorAndBorder(colorState1, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.Black);
            return "";
        }
        if (state == 2) {
            b.SetColorAndBorder(corPrincipal, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.White);
            return "";
        }
        if (state == 3) {
            b.SetColorAndBorder(corDestaque, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.White);
            return "";
        }
        if (state == 4) {
            b.SetColorAndBorder(colorState4, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.Black);
            return "";
        }
        // States outside 1 to 5, including 0 and negatives, return without changing the view.
        if (state != 5) {
            return "";
        }
        b.SetColorAndBorder(colorState5, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
        b.setTextColor(Common.Colors.White);
        return "";
    }

    /**
     * Creates one new label per number and group, sized so the whole grid fits pane and centred in
     * it; with drawText false the cells are blank coloured circles. state maps "group,number" keys
     * to applyState codes.
     */
    public String fillGrid(PanelWrapper pane, Map state, boolean drawText) throws Exception {
        int cellSize;
        int offsetX;
        int offsetY;
        // With one group the grid has QtdHV columns and ceil(count / QtdHV) rows, count being
        // TotalN − InicioN + 1, and the cell is the smaller fit minus 1dip. Example: a 500×400
        // pane, numbers 1 to 25, QtdHV 5 and 1dip = 1px give min(100, 80) − 1 = 79, offsetX (500 −
        // 395) / 2 = 52 and offsetY (400 − 395) / 2 = 2.
        if (starter._lotterytype.GruposN == 1) {
            int cellSize2 = (int) (Common.Min(((double) pane.getWidth()) / ((double) starter._lotterytype.QtdHV), ((double) pane.getHeight()) / Common.Ceil(((double) ((starter._lotterytype.TotalN - starter._lotterytype.InicioN) + 1)) / ((double) starter._lotterytype.QtdHV))) - Common.DipToCurrent(1));
            offsetX = (int) ((((double) pane.getWidth()) - (((double) starter._lotterytype.QtdHV) * ((double) cellSize2))) / 2.0d);
            offsetY = (int) ((((double) pane.getHeight()) - (((double) cellSize2) * Common.Ceil(((double) ((starter._lotterytype.TotalN - starter._lotterytype.InicioN) + 1)) / ((double) starter._lotterytype.QtdHV)))) / 2.0d);
            cellSize = cellSize2;
        } else {
            // With several groups the sizing assumes one column per group and one row per number,
            // so 10 numbers in 2 groups on a 200×500 pane give min(100, 50) − 1dip.
            double min = Common.Min(((double) pane.getWidth()) / ((double) starter._lotterytype.GruposN), ((double) pane.getHeight()) / Common.Ceil((double) ((starter._lotterytype.TotalN - starter._lotterytype.InicioN) + 1)));
            double DipToCurrent = (double) Common.DipToCurrent(1);
            Double.isNaN(DipToCurrent);
            int cellSize3 = (int) (min - DipToCurrent);
            offsetX = (int) ((((double) pane.getWidth()) - (((double) starter._lotterytype.GruposN) * ((double) cellSize3))) / 2.0d);
            offsetY = (int) ((((double) pane.getHeight()) - (((double) ((starter._lotterytype.TotalN - starter._lotterytype.InicioN) + 1)) * ((double) cellSize3))) / 2.0d);
            cellSize = cellSize3;
        }
        // text size is cached per cell size
        int TextSize_B = (int) BA.ObjectToNumber(starter._keyvaluestore._getdefault("TextSize_B" + BA.NumberToString(cellSize), 0));
        if (TextSize_B == 0) {
            LabelWrapper fakeLabel = new LabelWrapper();
            fakeLabel.Initialize(ba, "");
            B4XViewWrapper t = new B4XViewWrapper();
            B4XViewWrapper t2 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(t, fakeLabel.getObject());
            t2.setWidth(cellSize);
            t2.setHeight(cellSize);
            t2.setText(BA.ObjectToCharSequence("100"));
            arfcommon._autofittextsize(ba, t2, 10, 50);
            double textSize = (double) t2.getTextSize();
            Double.isNaN(textSize);
            t2.setTextSize((float) (textSize * 0.85d));
            starter._keyvaluestore._put("TextSize_B" + BA.NumberToString(cellSize), t2.getTextSize());
            TextSize_B = (int) t2.getTextSize();
        }
        // x and y are not reset between groups, so each group continues from where the previous
        // one left off.
        int y = 0;
        int x = 0;
        int gr = 1;
        while (gr <= starter._lotterytype.GruposN) {
            // The position moves after each cell. With OrdemH a number that is a multiple of QtdHV
            // ends its row, so QtdHV 5 with numbers 1 to 10 puts 1–5 on row 0 and 6–10 on row 1;
            // without OrdemH the same rule ends a column. The n > 0 test stops a starting 0 from
            // ending a line alone.
            for (int n = starter._lotterytype.InicioN; n <= starter._lotterytype.TotalN; n++) {
                LabelWrapper l = new LabelWrapper();
                l.Initialize(ba, "");
                if (drawText) {
                    l.setGravity(Common.Gravity.CENTER);
                    // IntNF pads to two digits when TotalN exceeds 10, so 7 reads "07"; the number
                    // 100 is shown as "00".
                    l.setText(BA.ObjectToCharSequence(Common.NumberFormat((double) n, starter._lotterytype.IntNF, 0)));
                    if (l.getText().equals("100")) {
                        l.setText(BA.ObjectToCharSequence("00"));
                    }
                    l.setTextSize((float) TextSize_B);
                }
                B4XViewWrapper b1 = new B4XViewWrapper();
                b1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(b1, l.getObject());
                // SmartStringFormatter with "1.0" prints whole numbers, giving keys like "1,7"; a
                // key missing from state falls back to 1.
                applyState(b1, (int) BA.ObjectToNumber(state.GetDefault(Common.SmartStringFormatter("1.0", gr) + "," + Common.SmartStringFormatter("1.0", n), 1)));
                pane.AddView((View) b1.getObject(), ((x * cellSize) + offsetX), ((y * cellSize) + offsetY), cellSize, cellSize);
                if (starter._lotterytype.OrdemH) {
                    if (n % starter._lotterytype.QtdHV == 0 && n > 0) {
                        y++;
                        x = -1;
                    }
                    x++;
                } else {
                    if (n % starter._lotterytype.QtdHV == 0 && n > 0) {
                        x++;
                        y = -1;
                    }
                    y++;
                }
            }
            gr++;
        }
        return "";
    }

    /**
     * Reuses views from tabelaBotoes1 instead of creating them, one per number per group in list
     * order, so the list must hold GruposN × count views. Returns the lowest bottom edge placed,
     * that of the special button when it is shown, for the caller to lay out what follows.
     */
    public int layoutNumbers(PanelWrapper painel1, List tabelaBotoes1, B4XViewWrapper tabelaEspeciais, Map states) throws Exception {
        int cellSize;
        int x2;
        int Separator;
        // Id 1 divides the shorter side by 6 and every other id by 10, so a 600px shorter side
        // gives 100 or 60 pixels, minus 1dip.
        if (starter._lotterytype.Id == 1) {
            Separator = 6;
        } else {
            Separator = 10;
        }
        double side;
        if (painel1.getHeight() > painel1.getWidth()) {
            side = (double) painel1.getWidth();
        } else {
            side = (double) painel1.getHeight();
        }
        double d = (double) Separator;
        cellSize = ((int) (side / d)) - Common.DipToCurrent(1);
        // The centring width counts one column per group when groups are laid out vertically,
        // otherwise QtdHV columns.
        if (starter._lotterytype.GruposN > 1 && Common.Not(starter._lotterytype.OrdemH)) {
            x2 = (int) ((((double) painel1.getWidth()) - (((double) starter._lotterytype.GruposN) * ((double) cellSize))) / 2.0d);
        } else {
            x2 = (int) ((((double) painel1.getWidth()) - (((double) starter._lotterytype.QtdHV) * ((double) cellSize))) / 2.0d);
        }
        // Shares the TextSize_B cache with fillGrid; here the first button is the measuring view,
        // and its size and text are overwritten later in the loop.
        int TextSize_B = (int) BA.ObjectToNumber(starter._keyvaluestore._getdefault("TextSize_B" + BA.NumberToString(cellSize), 0));
        if (TextSize_B == 0) {
            B4XViewWrapper t = new B4XViewWrapper();
            B4XViewWrapper t2 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(t, tabelaBotoes1.Get(0));
            t2.setWidth(cellSize);
            t2.setHeight(cellSize);
            t2.setText(BA.ObjectToCharSequence("100"));
            arfcommon._autofittextsize(ba, t2, 10, 50);
            double textSize = (double) t2.getTextSize();
            Double.isNaN(textSize);
            t2.setTextSize((float) (textSize * 0.85d));
            starter._keyvaluestore._put("TextSize_B" + BA.NumberToString(cellSize), t2.getTextSize());
            TextSize_B = (int) t2.getTextSize();
        }
        int groups = starter._lotterytype.GruposN;
        B4XViewWrapper b3 = null;
        int topaux = 0;
        int btn = 0;
        int row = 0;
        int col = 0;
        for (int gr = 1; gr <= groups; gr++) {
            int last = starter._lotterytype.TotalN;
            for (int n = starter._lotterytype.InicioN; n <= last; n++) {
                B4XViewWrapper b4 = new B4XViewWrapper();
                // btn keeps counting across groups, so group 2 takes the views that follow those
                // of group 1.
                b3 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(b4, tabelaBotoes1.Get(btn));
                btn++;
                b3.RemoveViewFromParent();
                b3.setText(BA.ObjectToCharSequence(Common.NumberFormat((double) n, starter._lotterytype.IntNF, 0)));
                b3.setTextColor(Common.Colors.Black);
                b3.SetTextAlignment("CENTER", "CENTER");
                b3.setTextColor(Common.Colors.Black);
                // The tag uses the same "group,number" form as the state-map keys read a few lines
                // below, e.g. "2,15".
                b3.setTag(BA.NumberToString(gr) + "," + BA.NumberToString(n));
                double d3 = (double) x2;
                double d4 = (double) cellSize;
                double d5 = (double) col;
                // Left starts at the centring offset x2 and top at 5dip, and each column or row
                // step adds one cell size.
                b3.setLeft((int) (d3 + (d5 * 1.0d * d4)));
                double dipToCurrent = (double) Common.DipToCurrent(5);
                double d6 = (double) row;
                b3.setTop((int) (dipToCurrent + (d4 * (d6 * 1.0d))));
                b3.setWidth(cellSize);
                b3.setHeight(cellSize);
                b3.setTextSize((float) TextSize_B);
                applyState(b3, (int) BA.ObjectToNumber(states.GetDefault(Common.SmartStringFormatter("1.0", gr) + "," + Common.SmartStringFormatter("1.0", n), 1)));
                // topaux keeps the lowest bottom edge seen so far, which becomes the return value
                // when no special button is placed.
                topaux = (int) Common.Max((double) topaux, (double) (b3.getTop() + b3.getHeight()));
                painel1.AddView((View) b3.getObject(), b3.getLeft(), b3.getTop(), b3.getWidth(), b3.getHeight());
                if (starter._lotterytype.OrdemH) {
                    if (n % starter._lotterytype.QtdHV == 0 && n > 0) {
                        row++;
                        col = -1;
                    }
                    col++;
                } else {
                    if (n % starter._lotterytype.QtdHV == 0 && n > 0) {
                        col++;
                        row = -1;
                    }
                    row++;
                }
            }
        }
        // Only the last view placed gets the "100" to "00" change.
        if (b3.getText().equals("100")) {
            b3.setText(BA.ObjectToCharSequence("00"));
        }
        // The special button appears only when its view exists and the lottery has special
        // options: placed at 25 percent of the width, half the width wide, 40dip high and 10dip
        // below the numbers. Its text is fitted between 8 and the cached number size, and the
        // fitted size is kept in its Tag.
        if (tabelaEspeciais.IsInitialized() && starter._lotterytype.TemEspecial) {
            B4XViewWrapper b2 = tabelaEspeciais;
            b2.setText(BA.ObjectToCharSequence("Aleatório"));
            tabelaEspeciais.SetTextAlignment("CENTER", "CENTER");
            applyState(tabelaEspeciais, 1);
            painel1.AddView((View) b2.getObject(), Common.PerXToCurrent(25.0f, ba), topaux + Common.DipToCurrent(10), Common.PerXToCurrent(50.0f, ba), Common.DipToCurrent(40));
            arfcommon._autofittextsize(ba, b2, 8, (int) BA.ObjectToNumber(starter._keyvaluestore._getdefault("TextSize_B" + BA.NumberToString(cellSize), 0)));
            b2.setTag(b2.getTextSize());
            topaux = b2.getTop() + b2.getHeight();
        }
        return topaux;
    }

    /**
     * Runs once per instance from innerInitialize: creates empty wrappers for the views and
     * dialogs and zeroes the colour fields, which stay 0 until _loadpainel sets them.
     */
    public String _class_globals() throws Exception {
        this.rootView = new B4XViewWrapper();
        this.xui = new B4XViewWrapper.XUI();
        this.viewHolder = new B4XViewWrapper();
        this.borderColor = 0;
        this.colorState1 = 0;
        this.corPrincipal = 0;
        this.corDestaque = 0;
        this.colorState4 = 0;
        this.colorState5 = 0;
        this.preferencesDialog = new preferencesdialog();
        this.dialog = new b4xdialog();
        this._pdias = new PanelWrapper();
        this._lista = new customlistview();
        this._lloteria = new LabelWrapper();
        this._lseg = new LabelWrapper();
        this._lter = new LabelWrapper();
        this._lqua = new LabelWrapper();
        this._lqui = new LabelWrapper();
        this._lsex = new LabelWrapper();
        this._lsab = new LabelWrapper();
        this._ldom = new LabelWrapper();
        this._psimagem = new B4XViewWrapper();
        this._pslbl1 = new B4XViewWrapper();
        this._pslbl2 = new B4XViewWrapper();
        this._pslblimagem = new autotextsizelabel();
        this.dayImage = new ImageViewWrapper();
        this.menuPanel = new PanelWrapper();
        this._panalisar = new PanelWrapper();
        this._iads = new ImageViewWrapper();
        return "";
    }
	public dateutils _dateutils = null;
	public main _main = null;
	public alarmloterias _alarmloterias = null;
	public arfcommon arfCommon = null;
	public firebasemessaging _firebasemessaging = null;
	public gcombs gCombs = null;
	public b4xpages b4xPages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * The BA context is built only on the first call for this instance; htSubs is loaded from the
	 * class once and then handed to every later BA.
	 */
	private void innerInitialize(BA ba1) throws Exception {
		if (ba == null) {
			ba = new BA(ba1, this, htSubs, "com.prirara.arfloterias.painel");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// In shell mode _class_globals is invoked through reflection; otherwise it is raised as
		// the class_globals event through the BA.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", painel.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Returns the instance itself so the caller can use the result directly.
	 */
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	// The menu panels (Tag ANALISAR, COMBINAR or GERENCIAR) share the event name pMenu and fill the
	// list with that menu's items. _loadpainel clears menuPanel and calls this, which opens ANALISAR.
	public String _pmenu_click() throws Exception {
		// When a menu panel fires the click, Sender is that panel and it becomes menuPanel; when
		// menuPanel is uninitialized, as after _loadpainel clears it, the ANALISAR panel is used.
		if (menuPanel.IsInitialized()) menuPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) Common.Sender(ba));
		else menuPanel = _panalisar;
		// Clears the list and refills it with the items for the panel's Tag.
		_itenspainel(BA.ObjectToString(menuPanel.getTag()), _lista, true);
		return "";
	}

	// Builds a list item: shows the image file when one is given, otherwise a label with the title's first letter.
	public PanelWrapper _buildpainel(String title , String subTitle , String imageName , customlistview listView1) throws Exception{
		// The height is reset from the layout below, so the initial 50dip applies only while the
		// layout loads.
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		p.SetLayout(0, 0, listView1._asview().getWidth(), Common.DipToCurrent(50));
		// Text naming a .png or .jpg asset becomes a 45dip image; any other text, such as a
		// contest number, "P/I" or an icon character, becomes the round label's text, and null
		// falls back to the title's first letter.
		if (imageName == null || !(imageName.contains(".png") || imageName.contains(".jpg")))
		{
			if (imageName == null)
				imageName = title.substring(0, 1);
			p.LoadLayout("d_ListaItem4",ba);
			arfcommon._adjustfontscale(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject()));
			_pslblimagem._settext(imageName);
			_pslblimagem._setenabled(false);
		}
		else
		{
			p.LoadLayout("d_ListaItem",ba);
			arfcommon._adjustfontscale(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject()));
			_psimagem.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(),imageName,Common.DipToCurrent(45),Common.DipToCurrent(45),true).getObject());
		}
		// The panel ends at the subtitle's bottom edge, so each item's height follows its layout.
		p.setHeight(_pslbl2.getTop() + _pslbl2.getHeight());
		_pslbl1.setText(BA.ObjectToCharSequence(title));
		_pslbl2.setText(BA.ObjectToCharSequence(subTitle));
		
		return p;
	}

public String _b4xpage_appear() throws Exception{
// On each appearance the banner is placed first, then the feedback counter runs.
_loadbanner();
_solicitarfeedback();
return "";
}
// Counts the panel's appearances in "feedback" and, at the 10th, asks once for a review on the Play Store.
public void _solicitarfeedback() throws Exception{
// Starts the resumable sub at state 0; it returns at once unless the message box is shown, and
// then resumes at state 1 when msgbox_result arrives.
ResumableSub_SolicitarFeedback rsub = new ResumableSub_SolicitarFeedback(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SolicitarFeedback extends BA.ResumableSub {
public ResumableSub_SolicitarFeedback(painel parent) {
this.parent = parent;
}
painel parent;
int count = 0;
@Override
public void resume(BA ba, Object[] results) throws Exception{
switch (state) {
case 0:
state = -1;
// The counter is saved before the check, so it keeps rising past 10 and the question is asked at
// most once.
count = (int) (BA.ObjectToNumber(starter._keyvaluestore._getdefault("feedback", 0)) + 1);
starter._keyvaluestore._put("feedback", count);
if (count != 10) return;
Common.Msgbox2Async(BA.ObjectToCharSequence("Está gostando do app? Conte-nos sua experiência 5 estrelas na Play Store!"),BA.ObjectToCharSequence(B4AApplication.getLabelName()),"Avaliar","","Agora não",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
state = 1;
return;
case 1:
state = -1;
// Only the positive "Avaliar" button opens the store page; "Agora não" just closes the box.
if ((Integer) results[0] == DialogResponse.POSITIVE) Common.StartActivity(ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("market://details?id=com.example.loterias")));
}
}
}
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
// Returns a wrapper at once; the sub closes the shared dialog with CANCEL and completes with True,
// which lets the page close.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// rootView and viewHolder both take the page root; preferencesDialog gets 80 percent of the width
// and height and dialog is styled by geral._styledialog, and both must exist before
// _lista_itemclick uses them.
rootView = _root1;
viewHolder = _root1;
preferencesDialog._initialize(ba,viewHolder,B4AApplication.getLabelName(),Common.PerXToCurrent(80f,ba),Common.PerYToCurrent(80f,ba));
dialog._initialize(ba,viewHolder);
geral._styledialog(ba,dialog);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and answers SubNotFound for every name, so no sub is dispatched from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String _loadbanner() throws Exception{
geral._adsize _adsz = null;
// Premium users get neither the banner nor the placeholder image.
if (geral._premiumactive) { 
if (true) return "";};
try {
// geral._getanchoredadsize supplies the Width and Height used for both views and the Native size
// passed to the ad view.
_adsz = geral._getanchoredadsize(ba);
// The placeholder is created once per page, so the list is shrunk by the ad height only once;
// later appearances skip this block and reuse its top.
if (Common.Not(_iads.IsInitialized())) { 
_iads.Initialize(ba,"iAds");
_iads.setVisible(true);
_iads.setHeight(_adsz.Height);
_lista._base_resize(_lista._asview().getWidth(),_lista._asview().getHeight()-_adsz.Height);
_iads.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),"i_anuncio.png",_adsz.Width,_adsz.Height,false).getObject());
// the ad image sits at the bottom of the screen
_iads.setTop(Common.PerYToCurrent(100f,ba)-_adsz.Height);
rootView.AddView(_iads.getObject(),0,_iads.getTop(),_adsz.Width,_adsz.Height);
 };
// The banner view belongs to the main page and is shared between pages; the first call creates it
// and starts loading an ad, later calls detach it from its current parent so it can be added here.
if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) { 
b4xpages._mainpage(ba)._bannerad.Initialize2(ba,"BannerAd",b4xpages._mainpage(ba)._bannerunitid,_adsz.Native);
b4xpages._mainpage(ba)._bannerad.LoadAd();
 }else {
b4xpages._mainpage(ba)._bannerad.RemoveView();
 };
// The banner takes the placeholder's top and size and so covers the image.
rootView.AddView(b4xpages._mainpage(ba)._bannerad.getObject(),0,_iads.getTop(),_adsz.Width,_adsz.Height);
 } 
       catch (Exception e20) {
			// Failures are only logged; the page stays usable without a banner.
			ba.setLastException(e20);
Common.LogImpl("25690136",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
// Imports a game copied by Meus jogos (lines [app], [link], [loteria], [jogo], then "[#n]" and its
// numbers, as formatNumbers wrote them) from the clipboard into CombsSalvar. Text of another lottery
// or out of that pattern shows help 31.
public String refreshMenu() throws Exception{
String[] _lines = Common.Regex.Split("\n", new b4a.util.BClipboard().getText(ba).trim());
List _combs = new List();
_combs.Initialize();
String _comb = "";
String _name = "";
try {
_name = _lines[3].trim().substring(1, _lines[3].trim().length() - 1);
if (_lines.length < 6 || Common.Not(_lines[2].trim().equals("[" + starter._lotterytype.Nome.replace(" 1\u00baR", "").replace(" 2\u00baR", "") + "]"))) throw new Exception("formato");
for (int i = 5; i <= _lines.length; i++) {
// A "[#n]" line (or the end) closes the numbers before it; wrapped lines were split at a "-".
if (i == _lines.length || _lines[i].trim().startsWith("[#")) {
// Multi-group games separate groups with " | ", which becomes ",", so the split below sees numbers
// divided by hyphens and groups by commas.
_comb = _comb.replace(" | ", ",");
// The copy moved a leading 00 to the end; it goes back to the front.
if (_comb.endsWith("-00")) _comb = "00-" + _comb.substring(0, _comb.length() - 3);
// Every piece must parse as a number; an empty or text piece throws into the catch, which shows
// help 31 and imports nothing.
for (String _n : Common.Regex.Split("[-,|]", _comb)) Double.parseDouble(_n);
_combs.Add(_comb);
_comb = "";
} else _comb = _comb + (_comb.equals("") ? "" : "-") + _lines[i].trim();
}
} catch (Exception e) {
ba.setLastException(e);
geral._showhelp(ba, 31);
return "";
}
// Only after every combination has passed does the shared data start a new game under the imported
// name and receive them in order, then CombsSalvar opens.
b4xpages._mainpage(ba)._shareddata._initgame(0, 0, "", _name);
for (int i = 0; i < _combs.getSize(); i++) b4xpages._mainpage(ba)._shareddata._addcombination(BA.ObjectToString(_combs.Get(i)));
b4xpages._showpage(ba, "CombsSalvar");
return "";
}
// Enables or disables a round button and colours it to match its state.
public String _setenabled(B4XViewWrapper _button, boolean _enabled) throws Exception{
// The colour follows what the button reports after the change rather than the argument: a dark
// grey fill when enabled, and when disabled a fill equal to the light grey border.
_button.setEnabled(_enabled);
if (_button.getEnabled()) { 
_button.SetColorAndBorder(Colors.RGB(105,105,105),Common.DipToCurrent(3),Colors.RGB(169,169,169),Common.DipToCurrent(360));
 }else {
_button.SetColorAndBorder(Colors.RGB(169,169,169),Common.DipToCurrent(3),Colors.RGB(169,169,169),Common.DipToCurrent(360));
 };
return "";
}

	/**
	 * rootView is the page root, replaced in _b4xpage_created and used by _loadpainel and
	 * _loadbanner; borderColor and the state colours below are set per lottery by _loadpainel and
	 * read by applyState.
	 */
	public B4XViewWrapper rootView = null;
    public int borderColor = 0;
    public int colorState1 = 0;
    public int corPrincipal = 0;
    public int corDestaque = 0;
    public int colorState4 = 0;
    public int colorState5 = 0;


	public void _lista_itemclick(int _index, Object _value) throws Exception{
		// Starts the resumable sub with the clicked item's value string; it runs until its first
		// WaitFor and continues from the stored state when the dialog completes.
		ResumableSub_Lista_ItemClick rsub = new ResumableSub_Lista_ItemClick(this, _value);
		rsub.resume(ba, null);
	}
	// Handles a click on a panel menu item: opens the matching calculator, analysis or management page.
	public static class ResumableSub_Lista_ItemClick extends BA.ResumableSub {

		public ResumableSub_Lista_ItemClick(painel parent, Object value) {
			this.parent = parent;
			this.value = value;
		}
		painel parent;
		Object value;
		/**
		 * data holds the dialog answers keyed qm, qme and qtd; comb and combPe carry odds between
		 * states, and qm and qme carry the counts passed to the combination pages.
		 */
		Map data = null;
		int result = 0;
		double comb = 0;
		double cost = 0;
		CSBuilder builder = null;
		double combPe = 0;
		SQL.CursorWrapper cursor = null;
		int i = 0;
		/**
		 * The step and limit pairs are loop bounds kept as fields so the loops survive the returns
		 * at each WaitFor.
		 */
		int step45;
		int limit45;
		int p = 0;
		int step57;
		int limit57;
		int qm = 0;
		int qme = 0;
		b4xlisttemplate options = null;
		int minimum = 0;
		int maximum = 0;
		int step120;
		int limit120;
		int step121;
		int limit121;
		int step138;
		int limit138;
	String tag = "";

		@Override
		public void resume(BA ba, Object[] results) throws Exception{

			// Each case sets the next state and breaks out of the switch, so the loop walks the
			// states until -1 ends it, or returns at a WaitFor and later resumes at the stored
			// state.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						if (true) break;

					case 1:
						state = 157;
						// The strings here must match the values given to _add in
						// ResumableSub_ItensPainel; unknown values reach state 156 and are only
						// logged, and every path ends at state 157 for the analytics step.
						switch (BA.switchObjectToInt(value,"ajuda","premium","calculadora","concursos","repconcursos","melhores-col1","melhores-col2","melhores-col3","melhores-col4","melhores-col5","melhores-col6","melhores-col7","melhores-1","melhores-2","melhores-3","melhores-pe","somatorio","repsequencia","grupos-linha","grupos-col","grupos-quad","grupos-par","grupos-primo","grupos-borda","grupos-fibonacci","ciclos","combsrapido","combspersonalizada","combssurpresinha","combsfechamento","combsdesdobramento","gerenciarjogos","gerenciaranalisejogo","gerenciarfiltrar","gerenciarimportar")) {
							case 0: {
								state = 3;
								break;
							}
							case 1: {
								state = 5;
								break;
							}
							case 2: {
								state = 7;
								break;
							}
							case 3:
							case 4:
								state = 59;
								break;
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:
							case 10:
							case 11:
								state = 61;
								break;
							case 12:
							case 13:
							case 14:
							case 15:
							case 16:
							case 17:
								state = 63;
								break;
							case 18:
							case 19:
							case 20:
							case 21:
							case 22:
							case 23:
							case 24:
								state = 65;
								break;
							case 25:
								state = 67;
								break;
							case 26:
								state = 69;
								break;
							case 27:
							case 28:
							case 29:
							case 30:
								state = 89;
								break;
							case 31:
								state = 148;
								break;
							case 32:
								state = 150;
								break;
							case 33:
								state = 152;
								break;
							case 34:
								state = 154;
								break;
							default: {
								state = 156;
								break;
							}
						}
						if (true) break;

					case 3:
						state = 157;
						// Index 0 is removed because ResumableSub_ItensPainel adds the help item
						// first whenever it shows it.
						parent.generalModule._showhelp(ba, 1);
						parent._lista._removeat(0);
						if (true) break;

					case 5:
						state = 157;
						parent.b4xPages._showpage(ba,"TelaPremium");
						if (true) break;

					case 7:
						state = 8;
						data = new Map();
						data = parent.__c.createMap(new Object[]{});
						// The dialog is rebuilt on each click from combs.json with this title and
						// a 180dip height, and the qm range is limited to QtdMarca through
						// QtdMarcaMax.
						parent.preferencesDialog._initialize(ba,parent.viewHolder,"Calculadora de probabilidades",parent.__c.PerXToCurrent((float) (80),ba),parent.__c.DipToCurrent(180));
						parent.preferencesDialog._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"combs.json"));
						parent.preferencesDialog._getprefitem("qm").Extra.Put("start",(Object)(parent.appStarter._lotterytype.QtdMarca));
						parent.preferencesDialog._getprefitem("qm").Extra.Put("end",(Object)(parent.appStarter._lotterytype.QtdMarcaMax));
						if (true) break;

					case 8:
						state = 13;
						// Id 10 also asks for qme between 2 and 6; other ids put an empty qme into
						// data.
						if (parent.appStarter._lotterytype.Id==10) { 
							state = 10;
						}
						else {
							state = 12;
						}
						if (true) break;

					case 10:
						state = 13;
						parent.preferencesDialog._addnumericrangeitem("qme","Trevos",2,6,1);
						if (true) break;

					case 12:
						state = 13;
						data.Put("qme","");
						if (true) break;

					case 13:
						state = 14;
						// Pauses until the preferences dialog completes; its result arrives at
						// state 161.
						parent.__c.WaitFor("complete", ba, this, (Object)(parent.preferencesDialog._showdialog(data,"Ok","Cancelar")));
						this.state = 161;
						return;

					case 161:
						state = 14;
						result = (Integer) results[0];
						if (true) break;

					case 14:
						state = 57;
						// Any answer other than Ok skips to state 57 and nothing is shown.
						if (result==parent.xui.DialogResponse_Positive) { 
							state = 16;
						}
						if (true) break;

					case 16:
						state = 17;
						comb = 0;
						if (true) break;

					case 17:
						state = 22;
						// With prize tiers the cost key joins qm and qme, e.g. "8,2", and the
						// fifth argument is 1; without tiers the key is qm alone and qm is passed
						// again as the fifth argument.
						if (parent.appStarter._lotterytype.UsarTabelaFaixas) { 
							state = 19;
						}
						else {
							state = 21;
						}
						if (true) break;

					case 19:
						state = 22;
						cost = parent.gCombs._getprizevalue(ba,parent.appStarter._lotterytype.Id,0,BA.NumberToString((int) (BA.ObjectToNumber(data.Get("qm"))))+","+BA.NumberToString((int) (BA.ObjectToNumber(data.Get("qme")))),1,0);
						if (true) break;

					case 21:
						state = 22;
						cost = parent.gCombs._getprizevalue(ba,parent.appStarter._lotterytype.Id,0,BA.NumberToString((int) (BA.ObjectToNumber(data.Get("qm")))),(int) (BA.ObjectToNumber(data.Get("qm"))),0);
						if (true) break;

					case 22:
						state = 23;
						builder = new CSBuilder();
						builder.Initialize();
						if (true) break;

					case 23:
						state = 30;
						// The top-prize figure comes from _splits.hypergeometric for single-group
						// lotteries without tiers, from _splits.lookupValue for id 9, and from the
						// product of two hypergeometric values for id 10; any other lottery leaves
						// comb at 0.
						if (parent.appStarter._lotterytype.GruposN==1 && parent.__c.Not(parent.appStarter._lotterytype.UsarTabelaFaixas)) { 
							state = 25;
						}
						else if (parent.appStarter._lotterytype.Id==9) { 
							state = 27;
						}
						else if (parent.appStarter._lotterytype.Id==10) { 
							state = 29;
						}
						if (true) break;

					case 25:
						state = 30;
						comb = parent.gCombs._splits.hypergeometric(parent.appStarter._lotterytype.TotalN,(int) (BA.ObjectToNumber(data.Get("qm"))),parent.appStarter._lotterytype.QtdSorteio,parent.appStarter._lotterytype.QtdSorteio);
						if (true) break;

					case 27:
						state = 30;
						comb = parent.gCombs._splits.lookupValue((int) (BA.ObjectToNumber(data.Get("qm"))),parent.appStarter._lotterytype.QtdSorteio);
						if (true) break;

					case 29:
						state = 30;
						comb = parent.gCombs._splits.hypergeometric(parent.appStarter._lotterytype.TotalN,(int) (BA.ObjectToNumber(data.Get("qm"))),parent.appStarter._lotterytype.QtdSorteio,parent.appStarter._lotterytype.QtdSorteio);
						combPe = parent.gCombs._splits.hypergeometric(6,(int) (BA.ObjectToNumber(data.Get("qme"))),2,2);
						comb = comb*(combPe);
						if (true) break;

					case 30:
						state = 31;
						// The logo is centred above the text, followed by two blank lines.
						builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Image((Bitmap)(parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"i_logo.png",parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),parent.__c.True).getObject()),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),parent.__c.True).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).PopAll();
						// Every figure is formatted with grouping and passed through
						// arfcommon._swapdecimalseparators. The odds divide comb by the chosen
						// quantity qtd, so comb 1000000 with qtd 4 gives 250000 before formatting,
						// and the total cost is the single-game cost times qtd.
						builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Calculadora de probabilidades")).PopAll().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_NORMAL")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Existem ")).Bold().Append(BA.ObjectToCharSequence(parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb,1,0,0,parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(" de combinações nesta loteria, quando se combina de "+parent.__c.SmartStringFormatter("1.0",data.Get("qm"))+" em "+parent.__c.SmartStringFormatter("1.0",data.Get("qm"))+" números.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("O custo estimado de 1 jogo é de ")).Bold().Append(BA.ObjectToCharSequence("R$ "+parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(cost,1,2,2,parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Com ")).Bold().Append(BA.ObjectToCharSequence(parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(BA.ObjectToNumber(data.Get("qtd")),1,0,0,parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(" jogo(s) seu custo estimado será de ")).Bold().Append(BA.ObjectToCharSequence("R$ "+parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(cost*BA.ObjectToNumber(data.Get("qtd")),1,2,2,parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(" e a sua probabilidade de ganhar o prêmio máximo será de ")).Bold().Append(BA.ObjectToCharSequence("1 em "+parent.__c.SmartStringFormatter("",parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb/(double)BA.ObjectToNumber(data.Get("qtd")),1,0,0,parent.__c.True))))).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Há outras faixas de premiação, nestas as suas chances serão de:")).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
						if (true) break;

					case 31:
						state = 56;
						// Id 10 lists its tiers from the faixas rows with prefix 'mm-'; other
						// lotteries count hits down from QtdSorteio − 1 to AcertoMin.
						if (parent.appStarter._lotterytype.Id==10) { 
							state = 33;
						}
						else {
							state = 45;
						}
						if (true) break;

					case 33:
						state = 34;
						cursor = new SQL.CursorWrapper();
						cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.appStarter._database.ExecQuery("SELECT * FROM faixas WHERE Prefixo='mm-'"));
						if (true) break;

					case 34:
						// loop over the prize tiers, skipping the first row
						state = 43;
						step45 = 1;
						// With fewer than two rows the loop body never runs and no tier lines
						// appear.
						limit45 = (int) (cursor.getRowCount()-1);
						i = 1 ;
						this.state = 162;
						if (true) break;

					case 162:
						state = 43;
						if ((step45 > 0 && i <= limit45) || (step45 < 0 && i >= limit45)) this.state = 36;
						if (true) break;

					case 163:
						state = 162;
						i = ((int)(i + 0 + step45));
						if (true) break;

					case 36:
						state = 37;
						cursor.setPosition(i);
						// Each row's AcertoQP drives the main-number odds and AcertoQE the special
						// part; an AcertoQE of 0 uses _oddseither instead, and the two values are
						// multiplied before the line is written.
						comb = parent.gCombs._splits.hypergeometric(parent.appStarter._lotterytype.TotalN,(int) (BA.ObjectToNumber(data.Get("qm"))),parent.appStarter._lotterytype.QtdSorteio,cursor.GetInt("AcertoQP"));
						if (true) break;

					case 37:
						state = 42;
						if (cursor.GetInt("AcertoQE")==0) { 
							state = 39;
						}
						else {
							state = 41;
						}
						if (true) break;

					case 39:
						state = 42;
						combPe = parent.gCombs._splits._oddseither(6,(int) (BA.ObjectToNumber(data.Get("qme"))),2,0,1);
						if (true) break;

					case 41:
						state = 42;
						combPe = parent.gCombs._splits.hypergeometric(6,(int) (BA.ObjectToNumber(data.Get("qme"))),2,cursor.GetInt("AcertoQE"));
						if (true) break;

					case 42:
						state = 163;
						comb = comb*(combPe);
						builder.Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("1 em "+parent.__c.SmartStringFormatter("",parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb/(double)BA.ObjectToNumber(data.Get("qtd")),1,0,0,parent.__c.True))))).Pop().Append(BA.ObjectToCharSequence(" na faixa "+parent.__c.SmartStringFormatter("1.0",cursor.GetInt("Faixa")))).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
						if (true) break;

					case 43:
						state = 56;
						if (true) break;

					case 45:
						state = 46;
						if (true) break;

					case 46:
						// counts down from one hit below the jackpot to the lowest prize tier
						state = 55;
						step57 = -1;
						// Example: QtdSorteio 6 and AcertoMin 4 list tiers 5 and 4.
						limit57 = parent.appStarter._lotterytype.AcertoMin;
						p = parent.appStarter._lotterytype.QtdSorteio - 1;
						this.state = 164;
						if (true) break;

					case 164:
						state = 55;
						if ((step57 > 0 && p <= limit57) || (step57 < 0 && p >= limit57)) this.state = 48;
						if (true) break;

					case 165:
						state = 164;
						p = ((int)(p + 0 + step57));
						if (true) break;

					case 48:
						state = 49;
						if (true) break;

					case 49:
						state = 54;
						// Multi-group lotteries other than id 9 leave comb as it was before this
						// tier.
						if (parent.appStarter._lotterytype.GruposN==1) { 
							state = 51;
						}
						else if (parent.appStarter._lotterytype.Id==9) { 
							state = 53;
						}
						if (true) break;

					case 51:
						state = 54;
						comb = parent.gCombs._splits.hypergeometric(parent.appStarter._lotterytype.TotalN,(int) (BA.ObjectToNumber(data.Get("qm"))),parent.appStarter._lotterytype.QtdSorteio,p);
						if (true) break;

					case 53:
						state = 54;
						comb = parent.gCombs._splits.lookupValue((int) (BA.ObjectToNumber(data.Get("qm"))),p);
						if (true) break;

					case 54:
						state = 165;
						builder.Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("1 em "+parent.__c.SmartStringFormatter("",parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb/(double)BA.ObjectToNumber(data.Get("qtd")),1,0,0,parent.__c.True))))).Pop().Append(BA.ObjectToCharSequence(" na faixa "+parent.__c.SmartStringFormatter("1.0",p))).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
						if (true) break;

					case 55:
						state = 56;
						if (true) break;

					case 56:
						state = 57;
						// The box is shown without waiting, so the sub goes straight on to the
						// analytics step.
						builder.Bold().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.Red).Append(BA.ObjectToCharSequence("Boa sorte!")).PopAll();
						builder.PopAll();
						parent.xui.MsgboxAsync(ba,BA.ObjectToCharSequence(builder.getObject()),BA.ObjectToCharSequence("Calculadora"));
						if (true) break;

					case 57:
						state = 157;
						if (true) break;

					case 59:
						state = 157;
						// The value itself, "concursos" or "repconcursos", is handed to the
						// contests page before it opens.
						parent.b4xPages._mainpage(ba).analisesConcursosPage._setlotteryname(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesConcursos");
						if (true) break;

					// The best-number, sum and repetition values are passed unchanged as the
					// analysis mode of the same page.
					case 61:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesBasePage.setAnalysisMode(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesBase");
						if (true) break;

					case 63:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesBasePage.setAnalysisMode(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesBase");
						if (true) break;

					case 65:
						state = 157;
						// Each grupos value opens the matching filter on the groups page.
						parent.b4xPages._mainpage(ba).analisesGruposPage._openfilter(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesGrupos");
						if (true) break;

					case 67:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesCiclosPage.load();
						parent.b4xPages._showpage(ba,"AnalisesCiclos");
						if (true) break;

					case 69:
						state = 70;
						data = new Map();
						data = parent.__c.createMap(new Object[]{});
						// Jogo rápido reuses combs.json. Id 10 asks for qme, other lotteries fix
						// it to 1 with special options and 0 without, and the quantity qtd is
						// capped at 100.
						parent.preferencesDialog._initialize(ba,parent.viewHolder,"Jogo rápido",parent.__c.PerXToCurrent((float) (80),ba),parent.__c.DipToCurrent(180));
						parent.preferencesDialog._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"combs.json"));
						parent.preferencesDialog._getprefitem("qm").Extra.Put("start",(Object)(parent.appStarter._lotterytype.QtdMarca));
						parent.preferencesDialog._getprefitem("qm").Extra.Put("end",(Object)(parent.appStarter._lotterytype.QtdMarcaMax));
						if (true) break;

					case 70:
						state = 83;
						if (parent.appStarter._lotterytype.Id==10) { 
							state = 72;
						}
						else {
							state = 74;
						}
						if (true) break;

					case 72:
						state = 83;
						parent.preferencesDialog._addnumericrangeitem("qme","Trevos",2,6,1);
						if (true) break;

					case 74:
						state = 75;
						if (true) break;

					case 75:
						state = 82;
						if (parent.appStarter._lotterytype.TemEspecial) { 
							state = 77;
						}
						else {
							state = 79;
						}
						if (true) break;

					case 77:
						state = 82;
						data.Put("qme",(Object)(1));
						if (true) break;

					case 79:
						state = 82;
						data.Put("qme",(Object)(0));
						if (true) break;

					case 82:
						state = 83;
						if (true) break;

					case 83:
						state = 84;
						parent.preferencesDialog._getprefitem("qtd").Extra.Put("end",(Object)(100));
						parent.__c.WaitFor("complete", ba, this, (Object)(parent.preferencesDialog._showdialog(data,"Ok","Cancelar")));
						this.state = 166;
						return;

					case 166:
						state = 84;
						result = (Integer) results[0];
						if (true) break;

					case 84:
						state = 87;
						if (result==parent.xui.DialogResponse_Positive) { 
							state = 86;
						}
						if (true) break;

					case 86:
						state = 87;
						// On Ok the surpresinha page is loaded with the counts first and the
						// quantity after.
						parent.b4xPages._mainpage(ba).combsSurpresinhaPage._loadcombinations((int) (BA.ObjectToNumber(data.Get("qm"))),(int) (BA.ObjectToNumber(data.Get("qme"))));
						parent.b4xPages._mainpage(ba).combsSurpresinhaPage._onquantitychanged((int) (BA.ObjectToNumber(data.Get("qtd"))));
						if (true) break;

					case 87:
						state = 157;
						if (true) break;

					case 89:
						state = 90;
						// The four combination modes first settle qm and qme, then state 137 opens
						// the page for the value.
						qm = 0;
						qme = 0;
						if (true) break;

					case 90:
						state = 137;
						// When the marked count cannot vary, no question is asked and qme is 0.
						if (parent.appStarter._lotterytype.QtdMarca==parent.appStarter._lotterytype.QtdMarcaMax) { 
							state = 92;
						}
						else {
							state = 94;
						}
						if (true) break;

					case 92:
						state = 137;
						qm = parent.appStarter._lotterytype.QtdMarca;
						qme = 0;
						if (true) break;

					case 94:
						state = 95;
						parent.dialog._title = "Quantos números no cartão?";
						if (true) break;

					case 95:
						state = 136;
						if (parent.appStarter._lotterytype.UsarTabelaFaixas) { 
							state = 97;
						}
						else {
							state = 118;
						}
						if (true) break;

					case 97:
						state = 98;
						options = new b4xlisttemplate();
						options._initialize(ba);
						parent.generalModule._stylelisttemplate(ba,options);
						if (true) break;

					case 98:
						state = 103;
						// For id 10 each option pairs a number count with 2 to 6 specials; other
						// tiered ids show a short toast and keep minimum and maximum at 0, so
						// every option reads "n+0 números".
						if (parent.appStarter._lotterytype.Id==10) { 
							state = 100;
						}
						else {
							state = 102;
						}
						if (true) break;

					case 100:
						state = 103;
						minimum = 0;
						maximum = 0;
						minimum = 2;
						maximum = 6;
						if (true) break;

					case 102:
						state = 103;
						parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Configurar..."),parent.__c.False);
						if (true) break;

					case 103:
						state = 110;
						step120 = 1;
						limit120 = parent.appStarter._lotterytype.QtdMarcaMax;
						i = parent.appStarter._lotterytype.QtdMarca;
						this.state = 167;
						if (true) break;

					case 167:
						state = 110;
						if ((step120 > 0 && i <= limit120) || (step120 < 0 && i >= limit120)) this.state = 105;
						if (true) break;

					case 168:
						state = 167;
						i = ((int)(i + 0 + step120));
						if (true) break;

					case 105:
						state = 106;
						if (true) break;

					case 106:
						state = 109;
						step121 = 1;
						limit121 = maximum;
						p = minimum;
						this.state = 169;
						if (true) break;

					case 169:
						state = 109;
						if ((step121 > 0 && p <= limit121) || (step121 < 0 && p >= limit121)) this.state = 108;
						if (true) break;

					case 170:
						state = 169;
						p = ((int)(p + 0 + step121));
						if (true) break;

					case 108:
						state = 170;
						// Options cover every count from QtdMarca to QtdMarcaMax with every
						// special count, so counts 6 to 7 with specials 2 to 6 give "6+2 números"
						// through "7+6 números", ten entries.
						options._options.Add(parent.__c.SmartStringFormatter("1.0",i)+"+"+parent.__c.SmartStringFormatter("1.0",p)+" números");
						if (true) break;

					case 109:
						state = 168;
						if (true) break;

					case 110:
						state = 111;
						// Waits for the list dialog, where "Trocar" is the positive button; the
						// result arrives at state 171.
						parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog._showtemplate(options,"Trocar","","Padrão")));
						this.state = 171;
						return;

					case 171:
						state = 111;
						result = (Integer) results[0];
						if (true) break;

					case 111:
						state = 116;
						// Without a positive answer and a selection, qm falls back to QtdMarca and
						// qme to minimum.
						if (result==parent.xui.DialogResponse_Positive && options._selecteditem.equals("") == false) { 
							state = 113;
						}
						else {
							state = 115;
						}
						if (true) break;

					case 113:
						// the selected item reads "<numbers>+<specials> números"
						state = 116;
						// For example, "8+3 números" gives qm 8 and qme 3, with qme ending at the
						// first space.
						qm = (int) (Double.parseDouble(options._selecteditem.substring(0,options._selecteditem.indexOf("+"))));
						qme = (int) (Double.parseDouble(options._selecteditem.substring((int) (options._selecteditem.indexOf("+")+1),options._selecteditem.indexOf(" "))));
						if (true) break;

					case 115:
						state = 116;
						qm = parent.appStarter._lotterytype.QtdMarca;
						qme = minimum;
						if (true) break;

					case 116:
						state = 136;
						if (true) break;

					case 118:
						state = 119;
						options = new b4xlisttemplate();
						options._initialize(ba);
						parent.generalModule._stylelisttemplate(ba,options);
						// The first entry is the default count and each next one adds a number, so
						// the list covers QtdMarca to QtdMarcaMax.
						options._options.Add(BA.NumberToString(parent.appStarter._lotterytype.QtdMarca)+" números (padrão)");
						if (true) break;

					case 119:
						state = 122;
						step138 = 1;
						limit138 = parent.appStarter._lotterytype.QtdMarcaMax;
						i = parent.appStarter._lotterytype.QtdMarca + 1;
						this.state = 172;
						if (true) break;

					case 172:
						state = 122;
						if ((step138 > 0 && i <= limit138) || (step138 < 0 && i >= limit138)) this.state = 121;
						if (true) break;

					case 173:
						state = 172;
						i = ((int)(i + 0 + step138));
						if (true) break;

					case 121:
						state = 173;
						options._options.Add(BA.NumberToString(i)+" números");
						if (true) break;

					case 122:
						state = 123;
						parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog._showtemplate(options,"Trocar","","Padrão")));
						this.state = 174;
						return;

					case 174:
						state = 123;
						result = (Integer) results[0];
						if (true) break;

					case 123:
						state = 128;
						if (result==parent.xui.DialogResponse_Positive && options._selecteditem.equals("") == false) { 
							state = 125;
						}
						else {
							state = 127;
						}
						if (true) break;

					case 125:
						// the first option is the default quantity, each next one adds one number
						state = 128;
						// Example: QtdMarca 15 with the third entry (index 2) selected gives qm
						// 17.
						qm = (int) (parent.appStarter._lotterytype.QtdMarca+options._options.IndexOf((Object)(options._selecteditem)));
						if (true) break;

					case 127:
						state = 128;
						qm = parent.appStarter._lotterytype.QtdMarca;
						if (true) break;

					case 128:
						state = 135;
						// Without tiers qme is 1 when the lottery has special options and 0
						// otherwise.
						if (parent.appStarter._lotterytype.TemEspecial) { 
							state = 130;
						}
						else {
							state = 132;
						}
						if (true) break;

					case 130:
						state = 135;
						qme = 1;
						if (true) break;

					case 132:
						state = 135;
						qme = 0;
						if (true) break;

					case 135:
						state = 136;
						if (true) break;

					case 136:
						state = 137;
						if (true) break;

					case 137:
						state = 146;
						// Only these four values lead to state 89, so one of the cases always
						// matches; each page receives qm and qme before it is shown.
						switch (BA.switchObjectToInt(value,"combspersonalizada","combssurpresinha","combsdesdobramento","combsfechamento")) {
							case 0: {
								state = 139;
								break;
							}
							case 1: {
								state = 141;
								break;
							}
							case 2: {
								state = 143;
								break;
							}
							case 3: {
								state = 145;
								break;
							}
						}
						if (true) break;

					case 139:
						state = 146;
						parent.b4xPages._mainpage(ba).combsPersonalizadaPage._abrir(qm,qme);
						parent.b4xPages._showpage(ba,"CombsPersonalizada");
						if (true) break;

					case 141:
						state = 146;
						parent.b4xPages._mainpage(ba).combsSurpresinhaPage._loadcombinations(qm,qme);
						parent.b4xPages._showpage(ba,"CombsSurpresinha");
						if (true) break;

					case 143:
						state = 146;
						parent.b4xPages._mainpage(ba).combsDesdobramentoPage._configure(qm,qme);
						parent.b4xPages._showpage(ba,"CombsDesdobramento");
						if (true) break;

					case 145:
						state = 146;
						parent.b4xPages._mainpage(ba).closingCombs._start(qm,qme);
						parent.b4xPages._showpage(ba,"CombsFechamento");
						if (true) break;

					case 146:
						state = 157;
						if (true) break;

					case 148:
						state = 157;
						// The games manager is reset before its page opens.
						parent.b4xPages._mainpage(ba).gameManager.resetState();
						parent.b4xPages._showpage(ba,"GerenciarJogos");
						if (true) break;

					case 150:
						state = 157;
						parent.b4xPages._mainpage(ba).gameAnalysisManager._refreshlist();
						parent.b4xPages._showpage(ba,"GerenciarAnaliseJogo");
						if (true) break;

					case 152:
						state = 157;
						parent.b4xPages._mainpage(ba).filterManager._setuppanel();
						parent.b4xPages._showpage(ba,"GerenciarFiltrar");
						if (true) break;

					case 154:
						state = 157;
						// The import item reads the clipboard through refreshMenu, which picks the
						// page or help itself.
						parent.refreshMenu();
						if (true) break;

					case 156:
						state = 157;
						// Unknown values are only logged.
						parent.__c.LogImpl("25559229",BA.ObjectToString(value),0);
						if (true) break;

					case 157:
						state = 160;
						// The event is sent only when a menu panel has been set; its lower-cased
						// Tag names the event, e.g. "painel_analisar", with the lottery id and the
						// chosen value.
						if (parent.menuPanel.IsInitialized()) { 
							state = 159;
						}
						if (true) break;

					case 159:
						// reports the chosen option to analytics
						state = 160;
						tag = BA.ObjectToString(parent.menuPanel.getTag());
						parent.appStarter._analytics.SendEvent("painel_"+parent.__c.SmartStringFormatter("",(Object)(tag.toLowerCase())),parent.__c.createMap(new Object[]{"id",(Object)(parent.appStarter._lotterytype.Id),"opcao",value}));
						if (true) break;

					case 160:
						state = -1;
						if (true) break;

					default:
						if (true) break;
				}
			}
		}
	}

    public void _itenspainel(String _option, customlistview _listview, boolean _clearlist) throws Exception {
        // Starts filling at state 0; it runs without pausing up to the Sleep(0) at state 71, then
        // jumps to the first item when it resumes.
        ResumableSub_ItensPainel rsub = new ResumableSub_ItensPainel(this, _option, _listview, _clearlist);
        rsub.resume(ba, null);
    }
    // Resumable state machine of ItensPainel: fills the list with the panel items of the chosen option.
    public static class ResumableSub_ItensPainel extends BA.ResumableSub {
		public ResumableSub_ItensPainel(painel parent,String option,customlistview listView,boolean clearList) {
			this.parent = parent;
			this._opcao = option;
			this._listaclv = listView;
			this._limparlista = clearList;
		}

        /**
         * _i, step12 and limit12 drive the per-column loop for id 9; all fields live on the
         * instance so they survive the resume.
         */
        int limit12;
		int i = 0;
        int step12;
        String _a = "";
        int _i = 0;
        painel parent;
		String text = "";
        String _opcao;
        customlistview _listaclv;
        boolean _limparlista;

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
                        state = 6;
                        if (_limparlista) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _listaclv._clear();
                        continue;
                    case 6:
                        state = 7;
                        // The help marker is read from the store key "ajuda"; a value containing
                        // "A1," means the first help was already seen.
                        _a = BA.ObjectToString(parent.appStarter._keyvaluestore._getdefault("ajuda", ""));
                        continue;
                    case 7:
                        state = 18;
                        // help not yet seen: show the help item, otherwise offer premium
                        if (parent.__c.Not(_a.contains("A1,"))) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 9:
                        state = 18;
                        // The second argument of each _add is the value string that
                        // _lista_itemclick switches on.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Ajude-me, por favor!","Explicação inicial do Painel da Loteria","i_ajuda.png",_listaclv).getObject()))),"ajuda");
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 17;
                        // Once the help has been seen, only non-premium users get the premium
                        // item, so at most one of the two items leads the list.
                        if (parent.__c.Not(parent.generalModule._premiumactive)) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 17;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Quero ser Premium!","Colabore com a manutenção do app","i_logo.png",_listaclv).getObject()))),"premium");
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 71;
                        // An option other than these three leaves only the help or premium item.
                        switch (BA.switchObjectToInt(_opcao,"ANALISAR","COMBINAR","GERENCIAR")) {
                            case 0:
                                state = 20;
                                break;
                            case 1:
                                state = 56;
                                break;
                            case 2:
                                state = 64;
                                break;
                        }
                        continue;
                    case 20:
                        state = 21;
                        // The contest number UC is passed as the icon text, so the item shows it
                        // in its round label.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Concursos da loteria","Todas as informações dos concursos",BA.NumberToString(parent.appStarter._lotterytype.UC),_listaclv).getObject()))),"concursos");
                        continue;
                    case 21:
                        state = 30;
                        // Id 9 gets one best-numbers item per column 1 to 7 plus an all-columns
                        // item; other ids get a single item, and both forms of the combined item
                        // use the value melhores-1.
                        if (parent.appStarter._lotterytype.Id==9) {
                            state = 23;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        // For i = 1 To 7
                        state = 27;
                        step12 = 1;
                        limit12 = 7;
                        _i = 1;
                        state = 72;
                        continue;
                    case 26:
                        state = 73;
                        // Column items use "melhores-col" plus the column number as value and show
                        // that number as the icon.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores números ("+parent.__c.SmartStringFormatter("1.0",(Object)(_i))+"ª col)","Com base nos últimos concursos",BA.NumberToString(_i),_listaclv).getObject()))),"melhores-col"+BA.NumberToString(_i));
                        continue;
                    case 27:
                        state = 30;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores números (todas)","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61445)),_listaclv).getObject()))),"melhores-1");
                        continue;
                    case 29:
                        state = 30;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores números","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61445)),_listaclv).getObject()))),"melhores-1");
                        continue;
                    case 30:
                        state = 31;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("As melhores duplas","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61445))+BA.ObjectToString(parent.__c.Chr(61445)),_listaclv).getObject()))),"melhores-2");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("As melhores trincas","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61445))+BA.ObjectToString(parent.__c.Chr(61445))+"\n"+BA.ObjectToString(parent.__c.Chr(61445)),_listaclv).getObject()))),"melhores-3");
                        continue;
                    case 31:
                        state = 42;
                        // Special-option items exist only for ids 7, 8 and 10, each with the value
                        // melhores-pe and its own title; other ids with special options get none.
                        if (parent.appStarter._lotterytype.TemEspecial) {
                            state = 33;
                        }
                        continue;
                    case 33:
                        state = 34;
                        continue;
                    case 34:
                        state = 41;
                        if (parent.appStarter._lotterytype.Id==7) {
                            state = 36;
                            continue;
                        }
                        if (parent.appStarter._lotterytype.Id==8) {
                            state = 38;
                            continue;
                        }
                        if (parent.appStarter._lotterytype.Id==10) {
                            state = 40;
                        }
                        continue;
                    case 36:
                        state = 41;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores times","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61446)),_listaclv).getObject()))),"melhores-pe");
                        continue;
                    case 38:
                        state = 41;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores meses","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61446)),_listaclv).getObject()))),"melhores-pe");
                        continue;
                    case 40:
                        state = 41;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores trevos","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61446)),_listaclv).getObject()))),"melhores-pe");
                        continue;
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        state = 43;
                        // The four group analyses are added for every lottery.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Pares e ímpares","5 melhores arranjos dos últimos concursos","P/I",_listaclv).getObject()))),"grupos-par");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Primos e não primos","5 melhores arranjos dos últimos concursos","P/N",_listaclv).getObject()))),"grupos-primo");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Fibonacci e comuns","5 melhores arranjos dos últimos concursos","F/C",_listaclv).getObject()))),"grupos-fibonacci");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Quadrantes do cartão","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr(61449)),_listaclv).getObject()))),"grupos-quad");
                        continue;
                    case 43:
                        state = 48;
                        // Id 9 skips the border and column-sequence items.
                        if (parent.appStarter._lotterytype.Id!=9) {
                            state = 45;
                        }
                        continue;
                    case 45:
                        state = 48;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Borda e meio do cartão","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr(61846)),_listaclv).getObject()))),"grupos-borda");
                        continue;
                    case 48:
                        state = 49;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Sequências das linhas","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr(61761)),_listaclv).getObject()))),"grupos-linha");
                        continue;
                    case 49:
                        state = 54;
                        if (parent.appStarter._lotterytype.Id!=9) {
                            state = 51;
                        }
                        continue;
                    case 51:
                        state = 54;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Sequências das colunas","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr(61762)),_listaclv).getObject()))),"grupos-col");
                        continue;
                    case 54:
                        state = 71;
                        // The repetition, sum and cycle items close the ANALISAR list.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Repetição do concurso anterior","Compare até os últimos cinco concursos",BA.ObjectToString(parent.__c.Chr(61714)),_listaclv).getObject()))),"repconcursos");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Repetição em sequência","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61730)),_listaclv).getObject()))),"repsequencia");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Somatório dos concursos","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr(61643)),_listaclv).getObject()))),"somatorio");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Ciclos numéricos","Ciclo atual e anteriores",BA.ObjectToString(parent.__c.Chr(61708)),_listaclv).getObject()))),"ciclos");
                        continue;
                    case 56:
                        state = 57;
                        // COMBINAR always offers personalizada and surpresinha; fechamento is
                        // skipped for id 9, and the last three items are always added.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Combinações personalizadas","Adicione suas próprias combinações",BA.ObjectToString(parent.__c.Chr(61870)),_listaclv).getObject()))),"combspersonalizada");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Surpresinhas controladas","Use regras para criação de combinações semi-aleatórias",BA.ObjectToString(parent.__c.Chr(61547)),_listaclv).getObject()))),"combssurpresinha");
                        continue;
                    case 57:
                        state = 62;
                        if (parent.appStarter._lotterytype.Id!=9) {
                            state = 59;
                        }
                        continue;
                    case 59:
                        state = 62;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Fechamentos prontos","Combinações pré-planejadas",BA.ObjectToString(parent.__c.Chr(61874)),_listaclv).getObject()))),"combsfechamento");
                        continue;
                    case 62:
                        state = 71;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Desdobramento profissional","Desdobre com fixos, variáveis e amostragem",BA.ObjectToString(parent.__c.Chr(61875)),_listaclv).getObject()))),"combsdesdobramento");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Jogo rápido","Gere combinações rapidamente",BA.ObjectToString(parent.__c.Chr(62034)),_listaclv).getObject()))),"combsrapido");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Calculadora de probabilidades","Calcule suas chances de acerto e os custos",BA.ObjectToString(parent.__c.Chr(61932)),_listaclv).getObject()))),"calculadora");
                        continue;
                    case 64:
                        state = 65;
                        // GERENCIAR always lists Meus jogos first, then the analysis, filter and
                        // import items.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Meus jogos","Conferir, consultar, imprimir, compartilhar, excluir...",BA.ObjectToString(parent.__c.Chr(61639)),_listaclv).getObject()))),"gerenciarjogos");
                        continue;
                    case 65:
                        state = 70;
                        // For prefix "ds-" the analysis item's subtitle starts with the lottery
                        // name in brackets.
                        if (parent.appStarter._lotterytype.Prefixo.equals("ds-")) {
                            state = 67;
                            continue;
                        }
                        state = 69;
                        continue;
                    case 67:
                        state = 70;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Analisar jogos","["+parent.appStarter._lotterytype.Nome+"] Verifique como melhorar as combinações",BA.ObjectToString(parent.__c.Chr(61556)),_listaclv).getObject()))),"gerenciaranalisejogo");
                        continue;
                    case 69:
                        state = 70;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Analisar jogos","Verifique como melhorar as combinações",BA.ObjectToString(parent.__c.Chr(61556)),_listaclv).getObject()))),"gerenciaranalisejogo");
                        continue;
                    case 70:
                        state = 71;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Filtrar jogos","Reduza as combinações criadas",BA.ObjectToString(parent.__c.Chr(61616)),_listaclv).getObject()))),"gerenciarfiltrar");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Importar combinações","Compartilhe e receba combinações",BA.ObjectToString(parent.__c.Chr(61674)),_listaclv).getObject()))),"gerenciarimportar");
                        continue;
                    case 71:
                        // Sleep(0), then resume at state 74
                        state = -1;
                        // Sleep(0) hands control back to the message queue once, so the jump below
                        // runs after the current event has finished.
                        parent.__c.Sleep(ba,this,0);
                        state = 74;
                        return;
                    case 72:
                        state = 27;
                        // Runs _i from 1 to 7, adding one column item in state 26 and stepping in
                        // state 73, then moves to state 27.
                        if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) {
                            state = 26;
                        }
                        continue;
                    case 73:
                        state = 72;
                        _i = _i + 0 + step12;
                        continue;
                    case 74:
                        state = -1;
                        _listaclv._jumptoitem(0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        painel parent;

        public ResumableSub_B4XPage_CloseRequest(painel parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        // Closes the shared b4xdialog with a CANCEL result, then completes the sub
                        // with True.
                        parent.dialog._close(DialogResponse.CANCEL);
                        parent.__c.ReturnFromResumableSub(this, (Object)(parent.__c.True));
                        return;
                    default:
                        continue;
                }
            }
        }
    }
}
