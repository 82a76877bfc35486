package com.prirara.arfloterias;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public LabelWrapper _bopcoes = null;
	public LabelWrapper _bconferir = null;
	public LabelWrapper _bimprimir = null;
	public LabelWrapper _bconferirauto = null;
	public LabelWrapper _bexcluir = null;
	
	public customlistview _lista = null;
	public customlistview _listaarqs = null;
	public preoptimizedclv listView = null;
	public autotextsizelabel _pslbl3 = null;
	public B4XViewWrapper _pslbl1 = null;
	public B4XViewWrapper _pslbl2 = null;
	public B4XViewWrapper _pslbl4 = null;
	public autotextsizelabel _pslbl5 = null;
	public PanelWrapper _psnumeros = null;

	public String selectedGame = "";
	public int selectedIndex = 0;
	public List items = null;
	public Map conferenceSettings = null;
	public int pendingAction = 0;

	//Mostra lista de combinações salvas
	public String _lista_visiblerangechanged(int FirstIndex,int LastIndex) throws Exception{
		//Banner
		if (Common.Not(geral.adsRemoved)) {
			for (int i = FirstIndex; i<=LastIndex; i++) {
				try {
					// The list view's tag holds the index of the last banner loaded, so a banner
					// is not reloaded while it stays in range. The break means at most one banner
					// loads per call.
					if (_lista._getvalue(i).equals("BANNER") && i!=BA.ObjectToNumber(_lista._asview().getTag())) {
						_lista._asview().setTag(i);
						loadBannerAt(i);
						break;
					}
				} catch (Exception e) {
					// A failure at one index is only logged. The loop carries on with the next
					// index.
					ba.setLastException(e);
					Common.LogImpl("24051722", BA.ObjectToString(Common.LastException(ba)), 0);
				}
			}
		}

		BA.IterableList _indices = listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(FirstIndex,LastIndex);
		int _total = _indices.getSize();
		for (int _i0 = 0; _i0 < _total; _i0++) {
			int i = (int) BA.ObjectToNumber(_indices.Get(_i0));
			
			customlistview._clvitem _nc = _lista._getrawlistitem(i);
			analisesconcursos._tabela1 Comb = (analisesconcursos._tabela1)(_nc.Value);

			PanelWrapper _ps = new PanelWrapper();
			_ps.Initialize(ba,"");

			if (Comb.Manual) {
				// Manual entries use a 40dip single-label row. Other entries use a 170dip layout
				// with numbers.
				_ps.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(40));
				_ps.LoadLayout("d_ListaItem3",ba);
				arfcommon.adjustLayout(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ps.getObject()));
				
				// The _pslbl fields are used only after LoadLayout, so they refer to the views of
				// this row.
				_nc.Panel.AddView((android.view.View)(_ps.getObject()),0,0,_nc.Panel.getWidth(),_nc.Panel.getHeight());
				_pslbl1.setText(BA.ObjectToCharSequence(Comb.lbl1));
			}

			else {
				_ps.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(170));
				_ps.LoadLayout("d_ListaCombs2",ba);
				arfcommon.adjustLayout(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ps.getObject()));
				
				_nc.Panel.AddView((android.view.View)(_ps.getObject()),0,0,_nc.Panel.getWidth(),_nc.Panel.getHeight());
				_pslbl1.setText(BA.ObjectToCharSequence(Comb.lbl1));
				_pslbl2.setText(BA.ObjectToCharSequence(Comb.lbl2));
			
				// "*" means the info has not been computed yet. The value is stored back into
				// Comb, so later scrolls reuse it.
				if (Comb.lbl5.equals("*")) Comb.lbl5 = BA.ObjectToString(gcombs.getCombinationInfo(ba,Comb.lbl3).Get("info_completo"));
				_pslbl5._setvvvvvvvvvvvvvvvvvvvvvvv0(Comb.lbl5);
				
				_pslbl4.setText(BA.ObjectToCharSequence(Comb.lbl4));
				if (_pslbl4.getText().contains("Premiado"))
				{
					_pslbl4.setTextColor(Colors.Red);
				}

				_pslbl3._setvvvvvvvvvvvvvvvvvvvvvvv0(gcombs.formatCombination(ba,Comb.lbl3));

				// PE is appended before highlighting, so the highlight works on the full text.
				if (Comb.PE.equals("") == false) {
					_pslbl3._setvvvvvvvvvvvvvvvvvvvvvvv0(BA.ObjectToString(_pslbl3._getvvvvvvvvvvvvvvvvvvvvvvv0())+"\n("+Comb.PE+")");
				}

				Object[] _destaque;
				// The only difference between the two branches is the last argument, which is true
				// just for lottery Id 9.
				if (starter.lotteryType.Id == 9) {
					_destaque = arfcommon.highlightNumbers(ba, BA.ObjectToString(_pslbl3._getvvvvvvvvvvvvvvvvvvvvvvv0()), Regex.Split("-", Comb.RC), Colors.Yellow, true);
				}
				else {
					_destaque = arfcommon.highlightNumbers(ba, BA.ObjectToString(_pslbl3._getvvvvvvvvvvvvvvvvvvvvvvv0()), Regex.Split("-", Comb.RC), Colors.Yellow, false);
				}
				_pslbl3._setvvvvvvvvvvvvvvvvvvvvvvvv2(false);
				_pslbl3._setvvvvvvvvvvvvvvvvvvvvvvv0(_destaque[0]);

				// Result and game get the same replacement so their numbers still compare equal.
				// Example: "00-15" becomes "100-15".
				String _resultado = Comb.RC.replace("00", "100");
				String _jogo = Comb.lbl3.replace("00", "100");
				String[] _grupos = Regex.Split(starter.lotteryType.SepCN, _jogo);
				String[] _sorteados = Regex.Split("-", _resultado);
				// chave "grupo,número": 4 = acerto, 2 = jogado sem acerto, 5 = sorteado (com exibirconc)
				Map _marcas = new Map();
				_marcas.Initialize();
				if (starter.lotteryType.GruposN > 1) {
					for (int g = 0; g <= _grupos.length - 1; g++) {
						// Resets for each group and starts true only when "exibirconc" is on.
						// Example: group numbers 3 and 7 with 7 drawn. At n=0, "g,3"=2 and "g,7"=5
						// are added. At n=1, the hit overwrites "g,7" with 4. So a drawn number
						// ends as 5 only when no number in the group matched it.
						boolean _semAcerto = BA.ObjectToBoolean(conferenceSettings.GetDefault("exibirconc", false));
						String[] _numeros = Regex.Split("-", _grupos[g]);
						for (int n = 0; n <= _numeros.length - 1; n++) {
							// Group g is compared with _sorteados[g], so the result needs at least
							// one drawn number per group.
							if (_sorteados[g].equals(_numeros[n])) {
								// Keys use the "1.0" number format, so padding does not change a
								// key. Example: "07" in group 2 gives the key "2,7".
								_marcas.Put(Common.SmartStringFormatter("1.0", g + 1) + "," + Common.SmartStringFormatter("1.0", _numeros[n]), 4);
								_semAcerto = false;
							}
							else {
								_marcas.Put(Common.SmartStringFormatter("1.0", g + 1) + "," + Common.SmartStringFormatter("1.0", _numeros[n]), 2);
							}
							if (BA.ObjectToBoolean(conferenceSettings.GetDefault("exibirconc", false)) && _semAcerto) {
								_marcas.Put(Common.SmartStringFormatter("1.0", g + 1) + "," + Common.SmartStringFormatter("1.0", _sorteados[g]), 5);
							}
						}
					}
				}
				else {
					for (int n = 0; n <= _grupos.length - 1; n++) {
						if (_resultado.contains(_grupos[n] + "-")) {
							_marcas.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _grupos[n]), 4);
						}
						else {
							_marcas.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _grupos[n]), 2);
						}
					}
					// Drawn numbers that were not played get 5. A key that already exists keeps
					// its 4 or 2.
					if (BA.ObjectToBoolean(conferenceSettings.GetDefault("exibirconc", false))) {
						for (int n = 0; n <= _sorteados.length - 1; n++) {
							if (Common.Not(_marcas.ContainsKey(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _sorteados[n])))) {
								_marcas.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _sorteados[n]), 5);
							}
						}
					}
				}
				b4xpages._vvvvvvvvvvv5(ba).viewHelper.paintNumbers(_psnumeros, _marcas, false);
			}
		}
		return "";
	}

//SELECIONAR
	
public String _listaarqs_itemclick(int Index,Object Value) throws Exception{
		
		// -1 means nothing is selected. Otherwise the previous row goes back to the neutral gray
		// before the new row is highlighted.
		if (selectedIndex!=-1) {
			PanelWrapper _psBranco = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_listaarqs._getpanel(selectedIndex).getObject())));
			_psBranco.setColor(Colors.RGB(245,245,245));
		}
    
		PanelWrapper _psSelecionado = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_listaarqs._getpanel(Index).getObject())));
		_psSelecionado.setColor(starter.lotteryType.CorSuave);
		
		selectedIndex = Index;
		selectedGame = BA.ObjectToString(Value);

		// Action buttons are enabled only once a game is selected. resetState disables them again.
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bopcoes.getObject())),true);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bexcluir.getObject())),true);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bimprimir.getObject())),true);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferirauto.getObject())),true);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferir.getObject())),true);

		updateSelectedGame();
		
		return "";
	}

	
public String resetState() throws Exception{
		items.Clear();
		_lista._clear();
		listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3();
		listView._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7();
		// Selection is cleared before the reload, so no old panel index is repainted on the next
		// click.
		selectedIndex = -1;
		loadSavedGames(_listaarqs);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bopcoes.getObject())),false);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bexcluir.getObject())),false);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bimprimir.getObject())),false);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferirauto.getObject())),false);
		b4xpages._vvvvvvvvvvv5(ba).viewHelper.setButtonEnabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferir.getObject())),false);

		return "";
	}

//Cria lista de arquivos salvos
public String loadSavedGames(customlistview SavedList) throws Exception{
		try {
			//Listar arquivos 
			SavedList._clear();
			CSBuilder _csb = new CSBuilder();
			List _arquivos = Common.File.ListFiles(Common.File.getDirInternal());
				
			//lista ordenada
			_arquivos.SortCaseInsensitive(false);
				
			int _total = _arquivos.getSize();
			for (int _i1= 0; _i1<_total; _i1++) {
				String basename = BA.ObjectToString(_arquivos.Get(_i1));
					
				//procurar apenas arquivos do tipo jogo
				if (basename.contains(starter.lotteryType.Prefixo) && basename.contains(".arfl")) {
					// DateTime.DateFormat is shared across the process and stays set after this
					// method.
					DateTime.setDateFormat("dd/MM/yyyy");

					String _nome = basename.replace(".arfl","").replace(starter.lotteryType.Prefixo,"");
						
					String _criado = DateTime.Date(Common.File.LastModified(Common.File.getDirInternal(),basename));
					// The count is the number of lines in the file.
					String _qtde = BA.NumberToString(Common.File.ReadList(Common.File.getDirInternal(),basename).getSize());
								
					// Counts of 0 and 1 both use the singular.
					if (Double.parseDouble(_qtde)<=1) _qtde = _qtde + " combinação";
					else _qtde = _qtde + " combinações";
							
					_csb.Initialize();
							
					_csb.Bold().RelativeSize(1.2F).Append(BA.ObjectToCharSequence(_nome)).PopAll();
					//se houver conferência gravada, mostra o intervalo de concursos
					if (Common.File.Exists(Common.File.getDirInternal(), basename.replace(".arfl",".confra"))) {
						Map _conf = Common.File.ReadMap(Common.File.getDirInternal(),basename.replace(".arfl",".confra"));

						_csb.Append(BA.ObjectToCharSequence("\n")).Bold().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xF079))).Pop().Pop().
								Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(Common.NumberFormat2(BA.ObjectToNumber(_conf.Get("conci")),1,0,0,false))).Append(BA.ObjectToCharSequence(" até ")).
								Append(BA.ObjectToCharSequence(Common.NumberFormat2(BA.ObjectToNumber(_conf.Get("concf")),1,0,0,false))).PopAll();
					}
					_csb.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Criado em ")).Bold().Append(BA.ObjectToCharSequence(_criado)).Pop().Append(BA.ObjectToCharSequence(" com ")).Bold().Append(BA.ObjectToCharSequence(_qtde)).PopAll();
					SavedList._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), createFileItem(SavedList,_csb).getObject())),_nome);
				}
			}
		}
		catch (Exception e) {
			ba.setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Não é possível acessar ou não há jogos gravados."), false);
			SavedList._clear();
			Common.LogImpl("23724061", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

/**
 * The resumable sub starts running at once. The wrapper returned lets callers wait for it to
 * finish.
 */
public Common.ResumableSubWrapper startConferir(List Items,int index) throws Exception{
		ResumableSub_ProcessoConferir rsub = new ResumableSub_ProcessoConferir(this,Items,index);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

public String _rewardad_rewarded(Object Item) throws Exception{
		// rewardStatus is set even when pendingAction is neither 1 nor 2. In that case nothing
		// else runs.
		geral.rewardStatus = 1;
		int _acao = pendingAction;
		if (_acao == 1) {
			onRewardPrimary();
		}
		else if (_acao == 2) {
			onRewardSecondary();
		}
		return "";
	}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched here. Any other name returns SubNotFound.
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

public void _complete(int Result) throws Exception{}

public void _inputlist_result(int Result) throws Exception{}

public void _msgbox_result(int Result) throws Exception{}

public static class ResumableSub_ProcessoConferir extends BA.ResumableSub {
		BA.IterableList group;
		int groupLen;
		int groupIndex;
		int limit;
		int step;
		long _lasttime = 0L;
		int _i = 0;
		int _cmbm = 0;
		String _cmb = "";
	}
}
