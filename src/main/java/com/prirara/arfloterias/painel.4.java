package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class painel extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	// Handles a click on a panel menu item: opens the matching calculator, analysis or management page.
	public static class ResumableSub_Lista_ItemClick extends BA.ResumableSub {

		public ResumableSub_Lista_ItemClick(painel parent, Object value) {
			this.parent = parent;
			this.value = value;
		}
		painel parent;
		Object value;
		Map data = null;
		int result = 0;
		double comb = 0;
		double cost = 0;
		CSBuilder builder = null;
		double combPe = 0;
		SQL.CursorWrapper cursor = null;
		int i = 0;
		/**
		 * Loop bounds and counters are fields rather than locals because every wait returns from
		 * resume. Anything needed after re-entry has to live on the object.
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

			// Each case picks the next state and breaks out of the switch, and the loop dispatches
			// it. The routine ends only through state -1 or by returning at a wait.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						if (true) break;

					case 1:
						state = 157;
						// The index matches the position of value in this list, so inserting,
						// removing or reordering a string shifts every later case. Indices 3–4,
						// 5–11, 12–17 and 18–24 share one page each; 27–30 share the quantity
						// picker and are told apart again after it. An unknown value falls to the
						// default branch.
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
						parent.generalModule.showHelp(ba, 1);
						// After the help is shown, the first list entry is removed.
						parent._lista._removeat((int) (0));
						if (true) break;

					case 5:
						state = 157;
						parent.b4xPages._showpage(ba,"TelaPremium");
						if (true) break;

					case 7:
						state = 8;
						data = new Map();
						data = parent.__c.createMap(new Object[]{});
						parent.preferencesDialog._initialize(ba,parent.viewHolder,"Calculadora de probabilidades",parent.__c.PerXToCurrent((float) (80),ba),parent.__c.DipToCurrent((int) (180)));
						parent.preferencesDialog._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"combs.json"));
						// These limits bound the qm picker to QtdMarca..QtdMarcaMax of the current
						// lottery type.
						parent.preferencesDialog._getprefitem("qm").Extra.Put((Object)("start"),(Object)(parent.appStarter.lotteryType.QtdMarca));
						parent.preferencesDialog._getprefitem("qm").Extra.Put((Object)("end"),(Object)(parent.appStarter.lotteryType.QtdMarcaMax));
						if (true) break;

					case 8:
						state = 13;
						if (parent.appStarter.lotteryType.Id==10) { 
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
						// No Trevos item is added here, so qme is preset in the map instead.
						data.Put((Object)("qme"),(Object)(""));
						if (true) break;

					case 13:
						state = 14;
						parent.__c.WaitFor("complete", ba, this, (Object)(parent.preferencesDialog._showdialog(data,"Ok","Cancelar")));
						// This must be set after WaitFor and before return: the routine leaves
						// here, and the next resume call re-enters at state 161 with the dialog
						// result in results[0]. The same pattern repeats at every WaitFor below.
						this.state = 161;
						return;

					case 161:
						state = 14;
						result = (Integer) results[0];
						if (true) break;

					case 14:
						state = 57;
						// Any other result skips the message, but still reaches the analytics step
						// at 157.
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
						if (parent.appStarter.lotteryType.UsarTabelaFaixas) { 
							state = 19;
						}
						else {
							state = 21;
						}
						if (true) break;

					case 19:
						state = 22;
						// With a prize table, the lookup key joins both counts, e.g. qm 6 and qme
						// 2 give "6,2". Otherwise the key is qm alone and qm is also passed as a
						// number.
						cost = parent.gCombs.getPrizeValue(ba,parent.appStarter.lotteryType.Id,(int) (0),BA.NumberToString((int) (BA.ObjectToNumber(data.Get((Object)("qm")))))+","+BA.NumberToString((int) (BA.ObjectToNumber(data.Get((Object)("qme"))))),(int) (1),(int) (0));
						if (true) break;

					case 21:
						state = 22;
						cost = parent.gCombs.getPrizeValue(ba,parent.appStarter.lotteryType.Id,(int) (0),BA.NumberToString((int) (BA.ObjectToNumber(data.Get((Object)("qm"))))),(int) (BA.ObjectToNumber(data.Get((Object)("qm")))),(int) (0));
						if (true) break;

					case 22:
						state = 23;
						builder = new CSBuilder();
						builder.Initialize();
						if (true) break;

					case 23:
						state = 30;
						// The checks run in this order, so a type with GruposN 1 and no prize
						// table never reaches the Id tests. If no branch matches, comb keeps the 0
						// set in case 16.
						if (parent.appStarter.lotteryType.GruposN==1 && parent.__c.Not(parent.appStarter.lotteryType.UsarTabelaFaixas)) { 
							state = 25;
						}
						else if (parent.appStarter.lotteryType.Id==9) { 
							state = 27;
						}
						else if (parent.appStarter.lotteryType.Id==10) { 
							state = 29;
						}
						if (true) break;

					case 25:
						state = 30;
						comb = parent.gCombs.splits.hypergeometric(parent.appStarter.lotteryType.TotalN,(int) (BA.ObjectToNumber(data.Get((Object)("qm")))),parent.appStarter.lotteryType.QtdSorteio,parent.appStarter.lotteryType.QtdSorteio);
						if (true) break;

					case 27:
						state = 30;
						comb = parent.gCombs.splits.lookupValue((int) (BA.ObjectToNumber(data.Get((Object)("qm")))),parent.appStarter.lotteryType.QtdSorteio);
						if (true) break;

					case 29:
						state = 30;
						comb = parent.gCombs.splits.hypergeometric(parent.appStarter.lotteryType.TotalN,(int) (BA.ObjectToNumber(data.Get((Object)("qm")))),parent.appStarter.lotteryType.QtdSorteio,parent.appStarter.lotteryType.QtdSorteio);
						combPe = parent.gCombs.splits.hypergeometric((int) (6),(int) (2),(int) (2),(int) (2));
						// The jackpot count is the product of the main-number result and the
						// second-pool result.
						comb = comb*(combPe);
						if (true) break;

					case 30:
						state = 31;
						builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Image((Bitmap)(parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"i_logo.png",parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)),parent.__c.True).getObject()),parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)),parent.__c.True).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).PopAll();
						// The odds shown are comb divided by the number of games, e.g. comb
						// 1,000,000 and qtd 4 give "1 em 250,000". NumberFormat2 with 0 decimals
						// and grouping formats counts; money uses exactly 2 decimals.
						builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Bold().RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence("Calculadora de probabilidades")).PopAll().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_NORMAL")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Existem ")).Bold().Append(BA.ObjectToCharSequence(parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb,(int) (1),(int) (0),(int) (0),parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(" de combinações nesta loteria, quando se combina de "+parent.__c.SmartStringFormatter("1.0",data.Get((Object)("qm")))+" em "+parent.__c.SmartStringFormatter("1.0",data.Get((Object)("qm")))+" números.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("O custo estimado de 1 jogo é de ")).Bold().Append(BA.ObjectToCharSequence("R$ "+parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(cost,(int) (1),(int) (2),(int) (2),parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Com ")).Bold().Append(BA.ObjectToCharSequence(parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(BA.ObjectToNumber(data.Get((Object)("qtd"))),(int) (1),(int) (0),(int) (0),parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(" jogo(s) seu custo estimado será de ")).Bold().Append(BA.ObjectToCharSequence("R$ "+parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(cost*BA.ObjectToNumber(data.Get((Object)("qtd"))),(int) (1),(int) (2),(int) (2),parent.__c.True)))).Pop().Append(BA.ObjectToCharSequence(" e a sua probabilidade de ganhar o prêmio máximo será de ")).Bold().Append(BA.ObjectToCharSequence("1 em "+parent.__c.SmartStringFormatter("",parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb/(double)BA.ObjectToNumber(data.Get((Object)("qtd"))),(int) (1),(int) (0),(int) (0),parent.__c.True))))).Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("Há outras faixas de premiação, nestas as suas chances serão de:")).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
						if (true) break;

					case 31:
						state = 56;
						if (parent.appStarter.lotteryType.Id==10) { 
							state = 33;
						}
						else {
							state = 45;
						}
						if (true) break;

					case 33:
						state = 34;
						cursor = new SQL.CursorWrapper();
						cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.appStarter.database.ExecQuery("SELECT * FROM faixas WHERE Prefixo='mm-'"));
						if (true) break;

					case 34:
						// loop over the prize tiers, skipping the first row
						state = 43;
						step45 = 1;
						// Row 0 is skipped, so the last index is rowCount-1. With zero or one row,
						// no tier line is added.
						limit45 = (int) (cursor.getRowCount()-1);
						i = (int) (1) ;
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
						// The cursor must be moved before GetInt reads the row's columns.
						cursor.setPosition(i);
						comb = parent.gCombs.splits.hypergeometric(parent.appStarter.lotteryType.TotalN,(int) (BA.ObjectToNumber(data.Get((Object)("qm")))),parent.appStarter.lotteryType.QtdSorteio,cursor.GetInt("AcertoQP"));
						if (true) break;

					case 37:
						state = 42;
						// A tier that needs no special hit uses combinedProbability. Otherwise the
						// special-pool factor uses this row's AcertoQE.
						if (cursor.GetInt("AcertoQE")==0) { 
							state = 39;
						}
						else {
							state = 41;
						}
						if (true) break;

					case 39:
						state = 42;
						combPe = parent.gCombs.splits.combinedProbability((int) (6),(int) (BA.ObjectToNumber(data.Get((Object)("qme")))),(int) (2),(int) (0),(int) (1));
						if (true) break;

					case 41:
						state = 42;
						combPe = parent.gCombs.splits.hypergeometric((int) (6),(int) (BA.ObjectToNumber(data.Get((Object)("qme")))),(int) (2),cursor.GetInt("AcertoQE"));
						if (true) break;

					case 42:
						state = 163;
						// comb is overwritten per row, so each line shows only that tier's odds.
						comb = comb*(combPe);
						builder.Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("1 em "+parent.__c.SmartStringFormatter("",parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb/(double)BA.ObjectToNumber(data.Get((Object)("qtd"))),(int) (1),(int) (0),(int) (0),parent.__c.True))))).Pop().Append(BA.ObjectToCharSequence(" na faixa "+parent.__c.SmartStringFormatter("1.0",cursor.GetInt("Faixa")))).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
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
						limit57 = parent.appStarter.lotteryType.AcertoMin;
						// The tiers run from QtdSorteio-1 down to AcertoMin inclusive, e.g. 6 and
						// 4 give tiers 5 and 4. If AcertoMin is at least QtdSorteio, no lines are
						// added.
						p = parent.appStarter.lotteryType.QtdSorteio - 1;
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
						// If neither branch applies, comb keeps its previous value, the jackpot
						// count or the prior tier, and that value is printed for tier p.
						if (parent.appStarter.lotteryType.GruposN==1) { 
							state = 51;
						}
						else if (parent.appStarter.lotteryType.Id==9) { 
							state = 53;
						}
						if (true) break;

					case 51:
						state = 54;
						comb = parent.gCombs.splits.hypergeometric(parent.appStarter.lotteryType.TotalN,(int) (BA.ObjectToNumber(data.Get((Object)("qm")))),parent.appStarter.lotteryType.QtdSorteio,p);
						if (true) break;

					case 53:
						state = 54;
						comb = parent.gCombs.splits.lookupValue((int) (BA.ObjectToNumber(data.Get((Object)("qm")))),p);
						if (true) break;

					case 54:
						state = 165;
						builder.Append(BA.ObjectToCharSequence("- ")).Bold().Append(BA.ObjectToCharSequence("1 em "+parent.__c.SmartStringFormatter("",parent.arfCommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(comb/(double)BA.ObjectToNumber(data.Get((Object)("qtd"))),(int) (1),(int) (0),(int) (0),parent.__c.True))))).Pop().Append(BA.ObjectToCharSequence(" na faixa "+parent.__c.SmartStringFormatter("1.0",p))).Append(BA.ObjectToCharSequence(parent.__c.CRLF));
						if (true) break;

					case 55:
						state = 56;
						if (true) break;

					case 56:
						state = 57;
						// PopAll closes every style still open before the text is taken from the
						// builder.
						builder.Bold().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.Red).Append(BA.ObjectToCharSequence("Boa sorte!")).PopAll();
						builder.PopAll();
						parent.xui.MsgboxAsync(ba,BA.ObjectToCharSequence(builder.getObject()),BA.ObjectToCharSequence("Calculadora"));
						if (true) break;

					case 57:
						state = 157;
						if (true) break;

					case 59:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesConcursos.setOption(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesConcursos");
						if (true) break;

					case 61:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesBase.setOption(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesBase");
						if (true) break;

					case 63:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesBase.setOption(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesBase");
						if (true) break;

					case 65:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesGrupos.setOption(BA.ObjectToString(value));
						parent.b4xPages._showpage(ba,"AnalisesGrupos");
						if (true) break;

					case 67:
						state = 157;
						parent.b4xPages._mainpage(ba).analisesCiclos.load();
						parent.b4xPages._showpage(ba,"AnalisesCiclos");
						if (true) break;

					case 69:
						state = 70;
						data = new Map();
						data = parent.__c.createMap(new Object[]{});
						parent.preferencesDialog._initialize(ba,parent.viewHolder,"Jogo rápido",parent.__c.PerXToCurrent((float) (80),ba),parent.__c.DipToCurrent((int) (180)));
						parent.preferencesDialog._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"combs.json"));
						parent.preferencesDialog._getprefitem("qm").Extra.Put((Object)("start"),(Object)(parent.appStarter.lotteryType.QtdMarca));
						parent.preferencesDialog._getprefitem("qm").Extra.Put((Object)("end"),(Object)(parent.appStarter.lotteryType.QtdMarcaMax));
						if (true) break;

					case 70:
						state = 83;
						if (parent.appStarter.lotteryType.Id==10) { 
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
						if (parent.appStarter.lotteryType.TemEspecial) { 
							state = 77;
						}
						else {
							state = 79;
						}
						if (true) break;

					case 77:
						state = 82;
						// The special count is 1 if the lottery has a special number and 0
						// otherwise.
						data.Put((Object)("qme"),(Object)(1));
						if (true) break;

					case 79:
						state = 82;
						data.Put((Object)("qme"),(Object)(0));
						if (true) break;

					case 82:
						state = 83;
						if (true) break;

					case 83:
						state = 84;
						// The quick game caps the game count at 100.
						parent.preferencesDialog._getprefitem("qtd").Extra.Put((Object)("end"),(Object)(100));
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
						parent.b4xPages._mainpage(ba).combsSurpresinha.setParams((int) (BA.ObjectToNumber(data.Get((Object)("qm")))),(int) (BA.ObjectToNumber(data.Get((Object)("qme")))));
						parent.b4xPages._mainpage(ba).combsSurpresinha.setQuantity((int) (BA.ObjectToNumber(data.Get((Object)("qtd")))));
						if (true) break;

					case 87:
						state = 157;
						if (true) break;

					case 89:
						state = 90;
						qm = 0;
						qme = 0;
						if (true) break;

					case 90:
						state = 137;
						// With a single allowed quantity there is nothing to choose, so no dialog
						// is shown and qme is 0.
						if (parent.appStarter.lotteryType.QtdMarca==parent.appStarter.lotteryType.QtdMarcaMax) { 
							state = 92;
						}
						else {
							state = 94;
						}
						if (true) break;

					case 92:
						state = 137;
						qm = parent.appStarter.lotteryType.QtdMarca;
						qme = (int) (0);
						if (true) break;

					case 94:
						state = 95;
						// The title is set once for whichever template is shown next.
						parent.dialog._title = "Quantos números no cartão?";
						if (true) break;

					case 95:
						state = 136;
						if (parent.appStarter.lotteryType.UsarTabelaFaixas) { 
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
						parent.generalModule.styleListTemplate(ba,options);
						if (true) break;

					case 98:
						state = 103;
						if (parent.appStarter.lotteryType.Id==10) { 
							state = 100;
						}
						else {
							state = 102;
						}
						if (true) break;

					case 100:
						state = 103;
						minimum = (int) (0);
						maximum = (int) (0);
						// The earlier zeroing has no effect; these bounds give the Trevos range 2
						// to 6. In the other branch both stay 0.
						minimum = (int) (2);
						maximum = (int) (6);
						if (true) break;

					case 102:
						state = 103;
						parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Configurar..."),parent.__c.False);
						if (true) break;

					case 103:
						state = 110;
						step120 = 1;
						limit120 = parent.appStarter.lotteryType.QtdMarcaMax;
						i = parent.appStarter.lotteryType.QtdMarca;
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
						// The list gets (QtdMarcaMax-QtdMarca+1)*(maximum-minimum+1) entries, e.g.
						// 6..7 by 2..6 gives 10, from "6+2 números" to "7+6 números". When minimum
						// and maximum stay 0, each count gets a single "+0" entry.
						options._options.Add(parent.__c.SmartStringFormatter("1.0",i)+"+"+parent.__c.SmartStringFormatter("1.0",p)+" números");
						if (true) break;

					case 109:
						state = 168;
						if (true) break;

					case 110:
						state = 111;
						parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog._showtemplate(options,"Trocar","","Padrão")));
						this.state = 171;
						return;

					case 171:
						state = 111;
						result = (Integer) results[0];
						if (true) break;

					case 111:
						state = 116;
						// Only a positive result with a non-empty selection is parsed; anything
						// else falls back to the defaults.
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
						// This parses the text built by the nested loop, e.g. "7+3 números" gives
						// qm 7 and qme 3. The "+" and the first space are the delimiters, so
						// changing that label format breaks this parse.
						qm = (int) (Double.parseDouble(options._selecteditem.substring((int) (0),options._selecteditem.indexOf("+"))));
						qme = (int) (Double.parseDouble(options._selecteditem.substring((int) (options._selecteditem.indexOf("+")+1),options._selecteditem.indexOf(" "))));
						if (true) break;

					case 115:
						state = 116;
						qm = parent.appStarter.lotteryType.QtdMarca;
						// The default special count is the lowest offered, which is 0 when no
						// range was set.
						qme = minimum;
						if (true) break;

					case 116:
						state = 136;
						if (true) break;

					case 118:
						state = 119;
						options = new b4xlisttemplate();
						options._initialize(ba);
						parent.generalModule.styleListTemplate(ba,options);
						// The default entry has a different label, but selection maps by index, so
						// the label does not affect qm.
						options._options.Add(BA.NumberToString(parent.appStarter.lotteryType.QtdMarca)+" números (padrão)");
						if (true) break;

					case 119:
						state = 122;
						step138 = 1;
						limit138 = parent.appStarter.lotteryType.QtdMarcaMax;
						// The loop starts one above the default because the default was already
						// added.
						i = parent.appStarter.lotteryType.QtdMarca + 1;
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
						// E.g. with QtdMarca 6, picking the third entry (index 2) gives qm 8.
						qm = (int) (parent.appStarter.lotteryType.QtdMarca+options._options.IndexOf((Object)(options._selecteditem)));
						if (true) break;

					case 127:
						state = 128;
						qm = parent.appStarter.lotteryType.QtdMarca;
						if (true) break;

					case 128:
						state = 135;
						if (parent.appStarter.lotteryType.TemEspecial) { 
							state = 130;
						}
						else {
							state = 132;
						}
						if (true) break;

					case 130:
						state = 135;
						qme = (int) (1);
						if (true) break;

					case 132:
						state = 135;
						qme = (int) (0);
						if (true) break;

					case 135:
						state = 136;
						if (true) break;

					case 136:
						state = 137;
						if (true) break;

					case 137:
						state = 146;
						// Only the four values routed to case 89 reach this switch, and each has a
						// case.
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
						parent.b4xPages._mainpage(ba).combsPersonalizada.setParams(qm,qme);
						parent.b4xPages._showpage(ba,"CombsPersonalizada");
						if (true) break;

					case 141:
						state = 146;
						parent.b4xPages._mainpage(ba).combsSurpresinha.setParams(qm,qme);
						parent.b4xPages._showpage(ba,"CombsSurpresinha");
						if (true) break;

					case 143:
						state = 146;
						parent.b4xPages._mainpage(ba).combsDesdobramento.setParams(qm,qme);
						parent.b4xPages._showpage(ba,"CombsDesdobramento");
						if (true) break;

					case 145:
						state = 146;
						parent.b4xPages._mainpage(ba).combsFechamento.setParams(qm,qme);
						parent.b4xPages._showpage(ba,"CombsFechamento");
						if (true) break;

					case 146:
						state = 157;
						if (true) break;

					case 148:
						state = 157;
						parent.b4xPages._mainpage(ba).gerenciarJogos.load();
						parent.b4xPages._showpage(ba,"GerenciarJogos");
						if (true) break;

					case 150:
						state = 157;
						parent.b4xPages._mainpage(ba).gerenciarAnaliseJogo.load();
						parent.b4xPages._showpage(ba,"GerenciarAnaliseJogo");
						if (true) break;

					case 152:
						state = 157;
						parent.b4xPages._mainpage(ba).gerenciarFiltrar.load();
						parent.b4xPages._showpage(ba,"GerenciarFiltrar");
						if (true) break;

					case 154:
						state = 157;
						parent.refreshMenu();
						if (true) break;

					case 156:
						state = 157;
						// An unrecognised option is only logged.
						parent.__c.LogImpl("25559229",BA.ObjectToString(value),0);
						if (true) break;

					case 157:
						state = 160;
						// Every branch ends here, so the event is sent for each click, including
						// cancelled dialogs, but only once menuPanel is initialized.
						if (parent.menuPanel.IsInitialized()) { 
							state = 159;
						}
						if (true) break;

					case 159:
						// reports the chosen option to analytics
						state = 160;
						tag = BA.ObjectToString(parent.menuPanel.getTag());
						// The event name is "painel_" plus the lowercased panel tag, e.g. tag
						// "Menu" gives "painel_menu", and it carries the lottery id and the chosen
						// option.
						parent.appStarter.analytics.SendEvent("painel_"+parent.__c.SmartStringFormatter("",(Object)(tag.toLowerCase())),parent.__c.createMap(new Object[]{(Object)("id"),(Object)(parent.appStarter.lotteryType.Id),(Object)("opcao"),value}));
						if (true) break;

					case 160:
						// State -1 makes the next loop pass return, ending the routine.
						state = -1;
						if (true) break;

					default:
						if (true) break;
				}
			}
		}
	}
	/**
	 * Holds the arguments and loop state of the ItensPainel routine across its suspensions.
	 */
	public static class ResumableSub_ItensPainel extends BA.ResumableSub {
		public ResumableSub_ItensPainel(painel parent,String option,customlistview listView,boolean clearList) {
			this.parent = parent;
			this.option = option;
			this.listView = listView;
			this.clearList = clearList;
		}
		painel parent;
		String option;
		customlistview listView;
		boolean clearList;
		String text = "";
		int step12;
		int limit12;
		int i = 0;
	}

}
