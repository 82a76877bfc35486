package com.prirara.arfloterias;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

// Manages the game list and shows the conference results.
public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public customlistview _lista = null;
	public preoptimizedclv listView = null;
	public B4XViewWrapper _pslbl1 = null;
	public int _rowcount = 0;
	public List _prejogos = null;
	public Map _concursos = null;
	public boolean _lastrowinited = false;
	public arfcommon arfcommonModule = null;
	public geral geralModule = null;
	public starter starterModule = null;

	// Checks the games against the selected contests and shows a summary of the results.
	public static class ResumableSub_Conferir extends BA.ResumableSub {
		public ResumableSub_Conferir(com.prirara.arfloterias.gerenciarjogos parent) {
			this.parent = parent;
		}
		com.prirara.arfloterias.gerenciarjogos parent;
		anywheresoftware.b4a.BA.IterableList group18;
		int groupLen18;
		int index18;
		int limit16;
		int limit32;
		int limit80;
		int step16;
		int step32;
		int step80;
		int _i = 0;
		float _total = 0f;
		boolean _ok = false;
		anywheresoftware.b4a.objects.collections.Map _sintese = null;
		anywheresoftware.b4a.objects.CSBuilder _builder = null;
		int _c = 0;
		anywheresoftware.b4a.objects.collections.Map _parcial = null;
		Object _k = null;
		String _pe = "";
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Conferindo"),parent.__c.False);
						_i = 0;
						_total = 0f;
						_ok = parent.__c.False;
						_sintese = new Map();
						_builder = new CSBuilder();
						_builder.Initialize();
						_builder.RelativeSize((float) (1.3)).Bold().Append(BA.ObjectToCharSequence("S\u00edntese de resultados")).PopAll().Append(BA.ObjectToCharSequence("\n"));
						parent._lastrowinited = parent.__c.False;
						parent._rowcount = (int) (0);
						parent._lista._clear();
						parent.listView._forcepopulatecache();
						parent.listView._updatevisibleindexes();
						// The pause lets the progress dialog and the cleared list draw before the
						// contest loop starts. State 55 then initializes _sintese on resume, so
						// the map must not be read or written before this point.
						parent.__c.Sleep(ba,this,10);
						this.state = 55;
						return;

					case 1:
						this.state = 12;
						step16 = 1;
						// The contest loop runs over the inclusive range conci-1 to concf-1. For
						// example, conci=3 and concf=5 give _c = 2, 3, 4. If concf is below conci,
						// the step is +1 and the loop runs zero times.
						limit16 = (int) (BA.ObjectToNumber(parent._concursos.Get((Object)("concf")))-1);
						_c = (int) (BA.ObjectToNumber(parent._concursos.Get((Object)("conci")))-1);
						this.state = 56;
						if (true) break;

					case 3:
						this.state = 4;
						// The sub suspends until startConferir raises "complete". State 58 then
						// takes that contest's partial map from result[0].
						parent.__c.WaitFor("complete", ba, this, parent.startConferir(parent._prejogos,_c));
						this.state = 58;
						return;

					case 4:
						this.state = 7;
						group18 = _parcial.Keys();
						index18 = 0;
						groupLen18 = group18.getSize();
						this.state = 59;
						if (true) break;

					case 6:
						this.state = 60;
						// Here _total is only a scratch holder for the running sum of key _k.
						// GetDefault yields 0 the first time a key appears. State 62 resets _total
						// before the prize total is summed.
						_total = (float) (BA.ObjectToNumber(_sintese.GetDefault(_k,(Object)(0))));
						_sintese.Put(_k,(Object)(BA.ObjectToNumber(_parcial.Get(_k))+_total));
						if (true) break;

					case 7:
						this.state = 8;
						// This yields once per contest so the UI stays responsive between
						// contests.
						parent.__c.Sleep(ba,this,0);
						this.state = 61;
						return;

					case 8:
						this.state = 11;
						// The row limit defaults to 10000 when SizeListMax is unset. It is checked
						// only after a whole contest has been added, so the list can exceed it by
						// one contest's rows.
						if (parent._rowcount>BA.ObjectToNumber(starter._settings._getlong("SizeListMax",10000))) {
							this.state = 10;
						}
						if (true) break;

					case 10:
						this.state = 11;
						// Exceeding the limit marks the summary as partial and leaves the loop
						// through state 12. The remaining contests are skipped.
						_builder.Color(Colors.Red).Append(BA.ObjectToCharSequence("Resultados parciais de confer\u00eancia ("+parent.__c.SmartStringFormatter("",(Object)(parent._rowcount))+" linhas)")).Pop().Append(BA.ObjectToCharSequence("\n"));
						parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Exibindo resultados parciais de confer\u00eancia. Tente a confer\u00eancia somente com premia\u00e7\u00e3o, ou reduza a quantidade de combina\u00e7\u00f5es por jogo ou selecione menos concursos para confer\u00eancia."),parent.__c.True);
						this.state = 12;
						if (true) break;

					case 11:
						this.state = 57;
						if (true) break;

					case 12:
						this.state = 13;
						parent.listView._updatevisibleindexes();
						parent.__c.Sleep(ba,this,0);
						this.state = 62;
						return;

					case 13:
						this.state = 30;
						step32 = 1;
						// Bands run from MenorFaixa to MaiorFaixa inclusive. Only bands with a
						// "qtd-" key get a line.
						limit32 = starter._loteria.MaiorFaixa;
						_i = starter._loteria.MenorFaixa;
						this.state = 63;
						if (true) break;

					case 15:
						this.state = 16;
						if (true) break;

					case 16:
						this.state = 29;
						if (_sintese.ContainsKey((Object)("qtd-"+BA.NumberToString(_i)))) {
							this.state = 18;
						}
						if (true) break;

					case 18:
						this.state = 19;
						// _ok becomes true only if some band or the "qtd-pe" entry exists.
						// Otherwise the summary says "Sem resultados".
						_ok = parent.__c.True;
						_total = (float) (_total+BA.ObjectToNumber(_sintese.Get((Object)("valor-"+BA.NumberToString(_i)))));
						if (true) break;

					case 19:
						if (starter._loteria.UsarTabelaFaixas) {
							this.state = 21;
						}
						else {
							this.state = 23;
						}
						if (true) break;

					case 21:
						this.state = 24;
						_builder.Bold().Append(BA.ObjectToCharSequence("Faixa "+BA.NumberToString(_i))).Pop();
						if (true) break;

					case 23:
						this.state = 24;
						_builder.Bold().Append(BA.ObjectToCharSequence(BA.NumberToString(_i)+" acerto(s)")).Pop();
						if (true) break;

					case 24:
						this.state = 25;
						_builder.Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" "+arfcommon._formatarnumero(ba,parent.__c.NumberFormat(BA.ObjectToNumber(_sintese.Get((Object)("qtd-"+BA.NumberToString(_i)))),1,0))+"x"));
						if (true) break;

					case 25:
						this.state = 28;
						// The money amount is appended only for a positive "valor-" entry. Bands
						// with hits but no prize show just the count.
						if (BA.ObjectToNumber(_sintese.Get((Object)("valor-"+BA.NumberToString(_i))))>0) {
							this.state = 27;
						}
						if (true) break;

					case 27:
						this.state = 28;
						_builder.Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" R$ "+arfcommon._formatarnumero(ba,parent.__c.NumberFormat2(BA.ObjectToNumber(_sintese.Get((Object)("valor-"+BA.NumberToString(_i)))),1,2,2,parent.__c.True))));
						if (true) break;

					case 28:
						this.state = 29;
						_builder.Append(BA.ObjectToCharSequence("\n"));
						if (true) break;

					case 29:
						this.state = 64;
						if (true) break;

					case 30:
						this.state = 41;
						if (_sintese.ContainsKey((Object)("qtd-pe"))) {
							this.state = 32;
						}
						if (true) break;

					case 32:
						this.state = 33;
						_pe = "";
						if (true) break;

					case 33:
						// Id 7 maps to case 0 and Id 8 to case 1. Any other Id gets the "Especial"
						// label.
						switch (BA.switchObjectToInt(starter._loteria.Id,7,8)) {
							case 0:
								this.state = 35;
								break;
							case 1:
								this.state = 37;
								break;
							default:
								this.state = 39;
								break;
						}
						if (true) break;

					case 35:
						this.state = 40;
						_pe = "Time do cora\u00e7\u00e3o";
						if (true) break;

					case 37:
						this.state = 40;
						_pe = "M\u00eas da sorte";
						if (true) break;

					case 39:
						this.state = 40;
						_pe = "Especial";
						if (true) break;

					case 40:
						this.state = 41;
						_ok = parent.__c.True;
						_total = (float) (_total+BA.ObjectToNumber(_sintese.Get((Object)("valor-pe"))));
						// "valor-pe" is read with Get, not GetDefault. This relies on it being
						// present whenever "qtd-pe" is.
						_builder.Bold().Append(BA.ObjectToCharSequence(_pe)).Pop().Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" "+arfcommon._formatarnumero(ba,parent.__c.NumberFormat(BA.ObjectToNumber(_sintese.Get((Object)("qtd-pe"))),1,0)))).Append(BA.ObjectToCharSequence("x ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" R$ "+arfcommon._formatarnumero(ba,parent.__c.NumberFormat2(BA.ObjectToNumber(_sintese.Get((Object)("valor-pe"))),1,2,2,parent.__c.True)))).Append(BA.ObjectToCharSequence("\n"));
						if (true) break;

					case 41:
						if (parent.__c.Not(_ok)) {
							this.state = 43;
						}
						else {
							this.state = 45;
						}
						if (true) break;

					case 43:
						this.state = 46;
						_builder.Append(BA.ObjectToCharSequence("Sem resultados"));
						if (true) break;

					case 45:
						this.state = 46;
						_builder.Append(BA.ObjectToCharSequence("Total estimado de ")).Bold().Append(BA.ObjectToCharSequence("R$ "+arfcommon._formatarnumero(ba,parent.__c.NumberFormat2(_total,1,2,2,parent.__c.True)))).Pop();
						if (true) break;

					case 46:
						this.state = 47;
						_builder.PopAll();
						_pnl = new PanelWrapper();
						_pnl.Initialize(ba,"");
						// The 40dip height is only a starting size. The label and panel are
						// resized to the measured text below.
						_pnl.SetLayout((int) (0),(int) (0),parent._lista._asview().getWidth(),parent.__c.DipToCurrent((int) (40)));
						_pnl.LoadLayout("d_ListaItem3",ba);
						arfcommon._aplicarestilo(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_pnl.getObject())));
						_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.DarkGray).RelativeSize((float) (0.7)).Bold().Append(BA.ObjectToCharSequence("(Informa\u00e7\u00e3o)")).Pop().Append(BA.ObjectToCharSequence(" Os valores apresentados n\u00e3o tem validade real, sendo apenas estimativas de ganho das combina\u00e7\u00f5es conferidas.")).Pop().Pop();
						parent._pslbl1.setText(BA.ObjectToCharSequence(_builder.getObject()));
						// The height is the measured text height plus 5dip. It must be measured on
						// the same builder text just assigned to the label.
						parent._pslbl1.setHeight((int) (parent.__c.DipToCurrent((int) (5))+starter._stringutils.MeasureMultilineTextHeight((TextView)(parent._pslbl1.getObject()),BA.ObjectToCharSequence(_builder.getObject()))));
						_pnl.setHeight(parent._pslbl1.getHeight());
						// The summary goes at index 0, above all result rows. It is inserted
						// before the banners, so banner positions count it.
						parent._lista._insertat((int) (0),(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_pnl.getObject())),(Object)("SINTESE"));
						parent.listView._forcepopulatecache();
						if (true) break;

					case 47:
						this.state = 54;
						if (parent.__c.Not(geral._premium)) {
							this.state = 49;
						}
						if (true) break;

					case 49:
						this.state = 50;
						if (true) break;

					case 50:
						// An ad banner every 11 rows, starting at row 5
						this.state = 53;
						step80 = 11;
						// The limit is taken once from the size before any banner is added. With
						// 30 items, banners land at 5, 16 and 27. Each insert shifts later rows,
						// so 10 other items sit between banners. Rows added to the grown tail get
						// no banner.
						limit80 = (int) (parent._lista._getsize()-1);
						_i = (int) (5);
						this.state = 65;
						if (true) break;

					case 52:
						this.state = 66;
						_pnl = new PanelWrapper();
						_pnl.Initialize(ba,"");
						_pnl.setColor(Colors.White);
						_pnl.setWidth(parent._lista._asview().getWidth());
						_pnl.setHeight(parent.__c.DipToCurrent((int) (50)));
						_pnl.SetBackgroundImageNew((android.graphics.Bitmap)(parent.__c.LoadBitmap(File.getDirAssets(),"i_anuncio.png").getObject()));
						parent._lista._insertat(_i,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_pnl.getObject())),(Object)("BANNER"));
						if (true) break;

					case 53:
						this.state = 54;
						parent.listView._forcepopulatecache();
						parent._lista._asview().setTag((Object)(-1));
						if (true) break;

					case 54:
						this.state = -1;
						// State 54 is reached whether or not banners were added, so the dialog is
						// always hidden at the end.
						parent.__c.ProgressDialogHide();
						if (true) break;

					case 55:
						this.state = 1;
						_sintese.Initialize();
						if (true) break;

					case 56:
						this.state = 12;
						if ((step16 > 0 && _c <= limit16) || (step16 < 0 && _c >= limit16)) {
							this.state = 3;
						}
						if (true) break;

					case 57:
						this.state = 56;
						_c = ((int)(0 + _c + step16));
						if (true) break;

					case 58:
						this.state = 4;
						_parcial = (Map) result[0];
						if (true) break;

					case 59:
						this.state = 7;
						if (index18 < groupLen18) {
							this.state = 6;
							_k = group18.Get(index18);
						}
						if (true) break;

					case 60:
						this.state = 59;
						index18++;
						if (true) break;

					case 61:
						this.state = 8;
						if (true) break;

					case 62:
						this.state = 13;
						_total = 0f;
						if (true) break;

					case 63:
						this.state = 30;
						if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) {
							this.state = 15;
						}
						if (true) break;

					case 64:
						this.state = 63;
						_i = ((int)(0 + _i + step32));
						if (true) break;

					case 65:
						this.state = 53;
						if ((step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80)) {
							this.state = 52;
						}
						if (true) break;

					case 66:
						this.state = 65;
						_i = ((int)(0 + _i + step80));
						if (true) break;

					default:
						break;
				}
			}
		}
	}
}
