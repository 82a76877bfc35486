package com.prirara.arfloterias;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class painel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public B4XViewWrapper rootView = null;
	public PanelWrapper _pdias = null;
	public LabelWrapper _lloteria = null;
	public LabelWrapper _lseg = null;
	public LabelWrapper _lter = null;
	public LabelWrapper _lqua = null;
	public LabelWrapper _lqui = null;
	public LabelWrapper _lsex = null;
	public LabelWrapper _lsab = null;
	public LabelWrapper _ldom = null;
	public ImageViewWrapper dayImage = null;
	public PanelWrapper menuPanel = null;

	/**
	 * Rebuilds the panel for the active lottery and fills starter.lotteryType from the database
	 * and data files. It always returns "", including when it stops early or fails.
	 */
	public String loadPainel() throws Exception {
		rootView.RemoveAllViews();
		dayImage = new ImageViewWrapper();
		rootView.LoadLayout("d_painel", ba);
		arfcommon.adjustFontScale(ba, rootView);
		
		
		 try {
 			// An Id already in memory wins; otherwise the last saved lottery is used. 0 means
 			// there is none, so the layout stays without data.
 			int _id = (int) (starter.lotteryType.Id != 0 ? starter.lotteryType.Id : BA.ObjectToNumber(starter.keyValueStore.getSetting("UltimaLoteriaAtiva", 0)));
			if (_id == 0 || starter.database.IsInitialized()==false) return "";

			 String[] _args = new String[0];
			 Arrays.fill(_args,"");

			 SQL.CursorWrapper _cursor = new SQL.CursorWrapper();

			_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter.database.ExecQuery("SELECT * FROM loterias WHERE id=" + BA.NumberToString(_id)));
			// This assumes the row exists. A missing id throws here and ends in the catch, leaving
			// the layout unfilled.
			_cursor.setPosition((int) (0));

			starter.lotteryType.Id = _id;
			starter.lotteryType.Nome = _cursor.GetString("Nome");
			starter.lotteryType.Prefixo = _cursor.GetString("Prefixo");
			starter.lotteryType.ValorAposta = _cursor.GetDouble("ValorAposta");
			String[] _cc = Common.Regex.Split(",",_cursor.GetString("Cor"));
			// Cor is stored as "r,g,b" text, e.g. "32,152,105" gives RGB(32,152,105). Fewer than
			// three parts throws.
			starter.lotteryType.Cor = Common.Colors.RGB((int) (Double.parseDouble(_cc[0])),(int) (Double.parseDouble(_cc[1])),
					(int) (Double.parseDouble(_cc[2])));
			starter.lotteryType.DDS = _cursor.GetString("DDS");
			starter.lotteryType.InicioN = _cursor.GetInt("InicioN");
			starter.lotteryType.TotalN = _cursor.GetInt("TotalN");
			starter.lotteryType.GruposN = _cursor.GetInt("GruposN");
			starter.lotteryType.QtdSorteio = _cursor.GetInt("QtdSorteio");
			starter.lotteryType.AcertoMin = _cursor.GetInt("AcertoMin");
			starter.lotteryType.QtdMarca = _cursor.GetInt("QtdMarca");
			starter.lotteryType.QtdMarcaMax = _cursor.GetInt("QtdMarcaMax");
			starter.lotteryType.QtdHV = _cursor.GetInt("QtdHV");

			if (1 == _cursor.GetInt("UsarFaixas")) {
				starter.lotteryType.UsarTabelaFaixas = true;

				SQL.CursorWrapper _cfx1 = new SQL.CursorWrapper();
				String[] _args1 = new String[0];
				_args1 = new String[]{starter.lotteryType.Prefixo};
				_cfx1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter.database.ExecQuery2("SELECT Faixa FROM faixas WHERE Prefixo=? ORDER BY Faixa ASC", _args1));
				// The first row of the ascending query is the smallest Faixa, and the first row of
				// the descending one is the largest. A prefix with no rows throws.
				_cfx1.setPosition((int) (0));
				starter.lotteryType.MenorFaixa = _cfx1.GetInt("Faixa");

				SQL.CursorWrapper _cfx2 = new SQL.CursorWrapper();
				String[] _arg2 = new String[0];
				_arg2 = new String[]{starter.lotteryType.Prefixo};
				_cfx2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter.database.ExecQuery2("SELECT Faixa FROM faixas WHERE Prefixo=? ORDER BY Faixa DESC", _arg2));
				_cfx2.setPosition((int) (0));
				starter.lotteryType.MaiorFaixa = _cfx2.GetInt("Faixa");
			} else {
				starter.lotteryType.UsarTabelaFaixas = false;
				// Without a faixas table, the range runs from the minimum hits to the number of
				// drawn numbers.
				starter.lotteryType.MenorFaixa = starter.lotteryType.AcertoMin;
				starter.lotteryType.MaiorFaixa = starter.lotteryType.QtdSorteio;
			}

			if (1 == _cursor.GetInt("OrdemH")) {
				starter.lotteryType.OrdemH = true;
			} else {
				starter.lotteryType.OrdemH = false;
			}

			String _e = _cursor.GetString("Especial");
			// "*" marks a lottery with no special entries. Otherwise the list is upper-cased
			// before the comma split.
			if (_e.equals("*") == false) {
				starter.lotteryType.Especial = Common.Regex.Split(",", _e.toUpperCase());
			} else {
				String[] _espec = new String[0];
				starter.lotteryType.Especial = _espec;
			}

			if (starter.lotteryType.Especial.length > 0) starter.lotteryType.TemEspecial = true;
			else starter.lotteryType.TemEspecial = false;

			_lloteria.setColor(starter.lotteryType.Cor);
			String[] _dds = Common.Regex.Split(",",starter.lotteryType.DDS);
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
			int[] _rgb = arfcommon.splitArgb(ba, starter.lotteryType.Cor);
			// The soft colour keeps the same RGB with alpha 100. The indices 1..3 skip the alpha
			// at index 0.
			starter.lotteryType.CorSuave = Common.Colors.ARGB(100, _rgb[1], _rgb[2], _rgb[3]);

			starter.lotteryType.Concursos.Initialize();
			// The list read from the file replaces the one initialized above.
			starter.lotteryType.Concursos = Common.File.ReadList(geral.dataDirPath, geral.getLotteryFileName(ba, starter.lotteryType.Id));

			if (starter.lotteryType.TemEspecial) {
				starter.lotteryType.ConcursosPE.Initialize();
				// Id 10 shares one list for both. Other lotteries read the file of Id + 10, e.g.
				// Id 3 reads file 13.
				if (_id == 10) starter.lotteryType.ConcursosPE = starter.lotteryType.Concursos;
				else starter.lotteryType.ConcursosPE = Common.File.ReadList(geral.dataDirPath, geral.getLotteryFileName(ba, starter.lotteryType.Id + 10));
			}

			gcombs._typeconcurso _c = gcombs.getConcurso(ba, _id, false);
			starter.lotteryType.UC = (int) (_c.N);

			if (_c.Manual) {
				starter.lotteryType.Concursos.Add("MANUAL");
				if (starter.lotteryType.TemEspecial) starter.lotteryType.ConcursosPE.Add("MANUAL");
			}

			//primes
			if (starter.lotteryType.TotalN > 10) {
				// Primes are zero-padded to two digits to match stored numbers. The loop stops at
				// the first prime above TotalN, e.g. TotalN 25 gives 02..23, which is 9 entries.
				String[] _pri = {"02","03","05","07","11","13","17","19","23","29","31","37","41","43","47","53","59","61","67","71","73","79","83","89","97","101"};
				List _prilist = new List();
				_prilist.Initialize();
				for (int i = 0; i < 26; i++) {
					String _p = _pri[i];
					if (Double.parseDouble(_p) > starter.lotteryType.TotalN) break;
					_prilist.Add(_p);
				}
				gcombs.primes = arfcommon.listToStringArray(ba, _prilist);
			} else gcombs.primes = new String[]{"1","2","3","5","7"};

			//anterior
			starter.keyValueStore.putSetting("UltimaLoteriaAtiva", starter.lotteryType.Id);

			//internos
			if (starter.lotteryType.TotalN > 10) starter.lotteryType.IntNF = 2;
			else starter.lotteryType.IntNF = 1;
			// SepCN is used as a regex. The pipe is escaped because a bare "|" means alternation.
			if (starter.lotteryType.GruposN > 1) starter.lotteryType.SepCN = "\\|";
			else starter.lotteryType.SepCN = "-";

			//Contar os acessos para a analise
			float _lgtotal = (float) (BA.ObjectToNumber(geral.resultCache.GetDefault(starter.lotteryType.Prefixo, 0)) + 1.0);
			geral.resultCache.Put(starter.lotteryType.Prefixo,_lgtotal);
			starter.keyValueStore.putSetting(starter.lotteryType.Prefixo+"loteriaacesso",_lgtotal);
			Common.LogImpl("25165950","Prefixo: "+ Common.SmartStringFormatter("",starter.lotteryType.Prefixo) +" ID: "+ Common.SmartStringFormatter("",_id) +" Acesso: "+ Common.SmartStringFormatter("",_lgtotal),0);

			//Acima de 1000 acessos, os contadores passam a ser percentuais do maior
			if (_lgtotal > 1000) {
				for (int i = 0; i <= geral.resultCache.getSize() - 1; i++) {
					if (BA.ObjectToNumber(geral.resultCache.GetValueAt(i)) > _lgtotal) _lgtotal = (float) (BA.ObjectToNumber(geral.resultCache.GetValueAt(i)));
				}
				for (int i = 0; i <= geral.resultCache.getSize() - 1; i++) {
					geral.resultCache.Put(geral.resultCache.GetKeyAt(i), Common.NumberFormat((BA.ObjectToNumber(geral.resultCache.GetValueAt(i)) / _lgtotal * 100), 1, 0));
					starter.keyValueStore.putSetting(BA.ObjectToString(geral.resultCache.GetKeyAt(i)), geral.resultCache.GetValueAt(i));
					Common.LogImpl("25165960",BA.ObjectToString(geral.resultCache.GetKeyAt(i)) +" -> "+ BA.ObjectToString(geral.resultCache.GetValueAt(i)),0);
				}
			}
			
			

			 B4XViewWrapper _l = new B4XViewWrapper();
			// GetDayOfWeek returns 1 for Sunday through 7 for Saturday, so case 0 is the Sunday
			// label.
			switch (BA.switchObjectToInt(DateTime.GetDayOfWeek(DateTime.getNow()),1,2,3,4,5,6,7)) {
			case 0: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ldom.getObject());break;
			case 1: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lseg.getObject());break;
			case 2: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lter.getObject());break;
			case 3: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lqua.getObject());break;
			case 4: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lqui.getObject());break;
			case 5: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lsex.getObject());break;
			case 6: _l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lsab.getObject());break;
			}

			// This is a substring test on the DDS text. It works because each day code is one
			// digit.
			if (starter.lotteryType.DDS.contains(BA.NumberToString(DateTime.GetDayOfWeek(DateTime.getNow())))) {
				_l.SetColorAndBorder(starter.lotteryType.Cor, Common.DipToCurrent(4), Common.Colors.Black, Common.DipToCurrent(10));
				_l.setTextColor(Common.Colors.White);
			} else _l.SetColorAndBorder(_l.getColor(),Common.DipToCurrent(4),Common.Colors.Black,Common.DipToCurrent(10));

			 _lloteria.setText(BA.ObjectToCharSequence(Common.Application.getLabelName() + " - " + starter.lotteryType.Nome));
			// The nickname key upper-cases the prefix and drops hyphens, e.g. "a-b" gives
			// "Apelido_AB".
			if (BA.ObjectToString(starter.keyValueStore.getSetting("Apelido_" + Common.SmartStringFormatter("",starter.lotteryType.Prefixo.toUpperCase().replace("-","")), "")).equals("") == false) {
				_lloteria.setText(BA.ObjectToCharSequence(Common.Application.getLabelName() + " - " + starter.lotteryType.Nome + "\n" + BA.ObjectToString(starter.keyValueStore.getSetting("Apelido_" + Common.SmartStringFormatter("",starter.lotteryType.Prefixo.toUpperCase().replace("-","")), ""))));
			}

			_pdias.setColor(starter.lotteryType.CorSuave);

			menuPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) Common.Null);
			_pmenu_click();


			starter.analytics.SendEvent("painel_loterias",Common.createMap(new Object[]{"id",starter.lotteryType.Id, "h", DateTime.GetHour(DateTime.getNow())}));

		} catch (Exception e1) {
			ba.setLastException(e1);
            Common.LogImpl("25166002",BA.ObjectToString(Common.LastException(ba)),0);
		}
		
		
		
		
		
		
		
		return "";
	}
}
