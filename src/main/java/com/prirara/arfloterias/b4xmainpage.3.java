package com.prirara.arfloterias;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c=null;
	public customlistview _cvloterias=null;

	public B4XViewWrapper _pslbl1=null;
	public B4XViewWrapper _pslbl2=null;
	public B4XViewWrapper _pslbl3=null;
	public B4XViewWrapper _pslbl4=null;
	public B4XViewWrapper _pslbl5=null;
	public B4XViewWrapper _pstitulo=null;
	public B4XViewWrapper _pshoje=null;
	public B4XViewWrapper _psimagem=null;
	public B4XViewWrapper _pspanel=null;
	public B4XViewWrapper _pstopo=null;

	public PanelWrapper _psplash=null;
	public PanelWrapper _pfundo=null;
	public PanelWrapper _pditem1=null;

	public ImageViewWrapper _isplash=null;

	public b4xdrawer drawer=null;

	public LabelWrapper _lpdversao=null;

	public B4XViewWrapper.XUI xui=null;

	public b4xdialog _dialog=null;

	public geral _generalHelper=null;
	public starter _starterModule=null;


	public B4XViewWrapper createListItem(String AlfaOcNum, String AlfaArquivo, final gcombs._typeconcurso AlfaConcurso, gcombs._typeconcurso AlfaConcurso_AO, String AlfaPrefixo, boolean AlfaHoje) throws Exception{

		B4XViewWrapper ABp_Linha = new B4XViewWrapper();
		ABp_Linha = xui.CreatePanel(ba,"");

		//definindo o tamanho do layout
		ABp_Linha.SetLayoutAnimated(0, 0, 0, _cvloterias._asview().getWidth(), Common.DipToCurrent(100));
		// LoadLayout binds the layout's views to the _ps fields, so they refer to this row until
		// the next call.
		ABp_Linha.LoadLayout("d_ListaItem2",ba);

		//altura do item da lista baseado no tamanho do panel
		ABp_Linha.setHeight(_pspanel.getHeight() + Common.DipToCurrent(2));

		arfcommon.adjustFontScale(ba,ABp_Linha);

		//retorna a linha da tabela de loterias referente ao prefixo da loteria
		SQL.CursorWrapper cur_fundo = new SQL.CursorWrapper();
		// Prefixo is stored in lowercase with a trailing "-". At least one row is needed, because
		// position 0 is read without a check.
		cur_fundo = (SQL.CursorWrapper) (cur_fundo.ConvertToWrapper(cur_fundo,starter.database.ExecQuery2("SELECT Cor FROM loterias WHERE Prefixo=?",new String[]{AlfaPrefixo.toLowerCase() + "-"})));
		cur_fundo.setPosition(0);
		String[] cor_fundo = Regex.Split(",",cur_fundo.GetString("Cor"));
		// Cor holds "r,g,b" parts parsed as doubles and truncated. "200,30,40" gives
		// ARGB(50,200,30,40), a mostly transparent tint.
		_pstopo.setColor(Common.Colors.ARGB(50,(int)(Double.parseDouble(cor_fundo[0])),(int)(Double.parseDouble(cor_fundo[1])),(int)(Double.parseDouble(cor_fundo[2]))));
		cur_fundo.Close();


		//definindo os textos variaveis
		String AlfaAntigo = "";
		// se o concurso não EXISTE (manual), não guardo a informação
		if(AlfaConcurso_AO != null){
			AlfaAntigo = "\n(" + AlfaConcurso_AO.OC + ")";
		}

		//titulo do concurso
		CSBuilder cb = new CSBuilder();
		cb.Initialize();


		cb.Bold().Append(BA.ObjectToCharSequence("[")).Append(BA.ObjectToCharSequence(AlfaOcNum)).Append(BA.ObjectToCharSequence("] ")).PopAll();

		String ALAguardando_Apelido = BA.ObjectToString(starter.keyValueStore._getdefault("Apelido_" + Common.SmartStringFormatter("",AlfaPrefixo),""));
		// With no nickname stored, a small gray placeholder is shown instead.
		if("".equals(ALAguardando_Apelido)){
			cb.RelativeSize(0.5f).Color(Common.Colors.Gray).Append(BA.ObjectToCharSequence("(adicionar nome)")).PopAll();
		}else{
			cb.RelativeSize(0.8f).Bold().Append(BA.ObjectToCharSequence(starter.keyValueStore._getdefault("Apelido_" + Common.SmartStringFormatter("",AlfaPrefixo),""))).PopAll();
		}



		_pstitulo.setText(BA.ObjectToCharSequence(cb.getObject()));
		// The long-click handler reads this tag to build the "Apelido_" key, and an empty tag
		// disables editing.
		_pstitulo.setTag(AlfaPrefixo);

		//se hoje há concurso, habilito o icone
		if(AlfaHoje){
			// This is only ever made visible, so for a false AlfaHoje the layout's own visibility
			// applies.
			_pshoje.setVisible(true);
		}

		//carregando a imagem do resultado
		_psimagem.SetBitmap(Common.LoadBitmapResize(Common.File.getDirAssets(),AlfaArquivo, Common.DipToCurrent(45), Common.DipToCurrent(45),true).getObject());

		_pslbl1.setText(BA.ObjectToCharSequence(AlfaConcurso.N));
		_pslbl2.setText(BA.ObjectToCharSequence(AlfaConcurso.Data));


		if(AlfaPrefixo.equals("LF")){ //só lotofácil tem até 5 ocorrencias
			// LF passes 5 to wrapNumbers and every other lottery passes 10.
			_pslbl3.setText(BA.ObjectToCharSequence(gcombs.wrapNumbers(ba,AlfaConcurso.OC,5) + AlfaAntigo));
		}else{
			_pslbl3.setText(BA.ObjectToCharSequence(gcombs.wrapNumbers(ba,AlfaConcurso.OC,10) + AlfaAntigo));
		}

		//concurso manual?
		if(AlfaConcurso.Manual==true){
			_pslbl4.setText(BA.ObjectToCharSequence("Concurso manual"));
			_pslbl4.setTextColor(Common.Colors.Blue);
		}else{
			//acumulado ou rateio
			if(AlfaConcurso.Acm==true){
				if(starter.keyValueStore._containskey("VlAcm_" + Common.SmartStringFormatter("",AlfaPrefixo))){
					try{
						// NumberFormat2 gives at least 1 integer digit, exactly 2 decimals and
						// grouping: 1234567.5 becomes "1,234,567.50" before the separators are
						// swapped. If the stored value cannot be read as a number, the label falls
						// back to plain "Acumulado".
						_pslbl4.setText(BA.ObjectToCharSequence("Acumulado - R$ " + arfcommon.swapDecimalSeparators(ba,anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(starter.keyValueStore._get("VlAcm_" + Common.SmartStringFormatter("",AlfaPrefixo))),1,2,2,true))));
					}catch(Exception e){
						ba.setLastException(e);
						_pslbl4.setText(BA.ObjectToCharSequence("Acumulado"));
						Common.LogImpl("9109551", BA.ObjectToString(Common.LastException(ba)), 0);
					}
				}else{
					_pslbl4.setText(BA.ObjectToCharSequence("Acumulado!"));
				}
				_pslbl4.setTextColor(Common.Colors.Red);
			}else{
				int ATAqual_rateio;
				if(AlfaPrefixo.equals("MM")){
					ATAqual_rateio=1;
				}else{
					// Every lottery except MM shows the last Rateio entry, and MM always shows
					// index 1. The array must hold at least 2 entries for MM and at least 1 for
					// the others.
					ATAqual_rateio=AlfaConcurso.Rateio.length - 1;
				}
				_pslbl4.setText(BA.ObjectToCharSequence("Rateio de R$ " + arfcommon.swapDecimalSeparators(ba,anywheresoftware.b4a.keywords.Common.NumberFormat2(AlfaConcurso.Rateio[ATAqual_rateio],1,2,2,true))));
			}
		}


		//contando os arquivos .arfl e .confra da loteria na pasta interna
		BA.IterableList ALArquivos = File.ListFiles(Common.File.getDirInternal());
		int ALTotal = ALArquivos.getSize();
		int REcont=0;
		int REcont_confra=0;
		for(int i5 = 0; i5 < ALTotal; i5++){
			String ALArq_loc = BA.ObjectToString(ALArquivos.Get(i5));
			// This is a substring test, not a suffix test. A name containing both ".arfl" and
			// ".confra" is counted in both totals.
			if(ALArq_loc.contains((AlfaPrefixo.toLowerCase() + "-")) && ALArq_loc.contains(".arfl")){
				REcont++;
			}

			if(ALArq_loc.contains((AlfaPrefixo.toLowerCase() + "-")) && ALArq_loc.contains(".confra")){
				REcont_confra++;
			}
		}

		if(REcont_confra>0){
			// The "1.0" format prints counts as whole numbers. When any .confra file exists, the
			// .arfl count is shown too, even if it is 0.
			_pslbl5.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.0",REcont_confra) + " " + Common.SmartStringFormatter("",Common.Chr(0xf079)) + "  " + Common.SmartStringFormatter("1.0",REcont) + " " + Common.SmartStringFormatter("",Common.Chr(0xf0c7)) + "  "));
		}else{
			if(REcont>0){
				_pslbl5.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.0",REcont) + " " + Common.SmartStringFormatter("",Common.Chr(0xf0c7)) + "  "));
			}else{
				_pslbl5.setText(BA.ObjectToCharSequence(""));
			}
		}

		return ABp_Linha;
	}



	//-----------------------------------------
	//resume sub para abrir apelido do jogo
	public void _pstitulo_longclick() throws Exception{
		new ResumableSub_PSTitulo_LongClick(this).resume(ba, null);
	}

	public static class ResumableSub_PSTitulo_LongClick extends BA.ResumableSub {
		public ResumableSub_PSTitulo_LongClick(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		LabelWrapper _lbl = null;
		b4xinputtemplate _text1 = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_lbl = new LabelWrapper();
						// Sender is the long-clicked title label, which callSub placed in
						// senderHolder.
						_lbl.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
						if (true) break;

					case 1:
						//só edita o nome se o label tiver o prefixo da loteria
						this.state = 8;
						if ((_lbl.getTag().equals("")) == false) { 
							this.state = 3; 
						}
						if (true) break;

					case 3:
						this.state = 4;
						parent._dialog._title = "Nome da loteria";
						_text1 = new b4xinputtemplate();
						_text1._initialize(ba);
						geral.styleInputTemplate(ba,_text1);
						_text1._lbltitle.setText(BA.ObjectToCharSequence("Original: "+BA.ObjectToString(starter.keyValueStore._getdefault("Apelido_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lbl.getTag()),""))));
						_text1._text = BA.ObjectToString(starter.keyValueStore._getdefault("Apelido_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lbl.getTag()),""));
						// The sub returns here and resumes at state 9 when the dialog completes,
						// with the response in result[0].
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_text1,"Ok!","","Cancelar"));
						this.state = 9;
						return;
					case 9:
						this.state = 4;
						_result = (Integer) result[0];
						if (true) break;

					case 4:
						this.state = 7;
						// Blank input or Cancel keeps the current nickname, so this dialog can
						// never clear it.
						if (_result==parent.xui.DialogResponse_Positive && (_text1._text.trim().equals("")== false)) { 
							this.state = 6;
						}
						if (true) break;

					case 6:
						this.state = 7;
						// The nickname is stored uppercased and trimmed, and the list is reloaded
						// so the row shows it.
						starter.keyValueStore._put("Apelido_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lbl.getTag()),_text1._text.toUpperCase().trim());
						parent.loadLotteries();
						if (true) break;

					case 7:
						this.state = 8;
						if (true) break;

					case 8:
						this.state = -1;
						if (true) break;
				}
			}
		}

	}

	public String _rewardad_rewarded(Object rewardItem) throws Exception{

		//a recompensa foi concedida
		geral.initialRowCount = 1;

		runConcursoManual();

		return "";
	}

	//-----------------------------------------
	//splash screen do app
	public Common.ResumableSubWrapper showSplashScreen() throws Exception{
		ResumableSub_SplashScreen rsub = new ResumableSub_SplashScreen(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public static class ResumableSub_SplashScreen extends BA.ResumableSub {
		public ResumableSub_SplashScreen(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;

		@Override
		public void resume(final BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
						return;
					case 0:
						this.state = -1;
						//a imagem da splash screen, ampliada aos poucos
						parent._isplash.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"i_splash.png",(int)(parent._isplash.getWidth()),(int)(parent._isplash.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject());
						// Zoom keeps the image centred: shifting left and top by 0.4 of the size
						// while growing to 1.8 times it leaves the centre in place. With width 100
						// at left 0, the new box is left -40, width 180, centre 50.
						parent._isplash.SetLayoutAnimated(2500,(int)(parent._isplash.getLeft()-(parent._isplash.getWidth()*0.40)),(int)(parent._isplash.getTop()-(parent._isplash.getHeight()*0.40)),(int)(parent._isplash.getWidth()*1.8),(int)(parent._isplash.getHeight()*1.8));
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(3500));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						parent._psplash.SetVisibleAnimated((int)(500),anywheresoftware.b4a.keywords.Common.False);
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(500));
						this.state = 2;
						return;
					case 2:
						this.state = -1;
						parent._pfundo.setVisible(parent.__c.True);
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
						return;
				}
			}
		}
	}

	//resume sub para saber a versão do App e exibir na etiqueta se há nova versão
	public void checkAppVersion() throws Exception{
		new ResumableSub_VersaoApp(this).resume(ba, null);
	}

	public static class ResumableSub_VersaoApp extends BA.ResumableSub {
		public ResumableSub_VersaoApp(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;

		@Override
		public void resume(final BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							//Return
							return;
						case 0:
							this.state = 1;
							if (true) break;

						case 1:
							//aguarda a splash screen terminar
							this.state = 4;
							if (parent._psplash.getVisible()==anywheresoftware.b4a.keywords.Common.True) {
								this.state = 3;
							}
							if (true) break;

						case 3:
							this.state = 1;
							// Polls every 100 ms until the splash panel is no longer visible.
							anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(100));
							this.state = 17;
							return;
						case 17:
							this.state = 1;
							if (true) break;

						case 4:
							this.state = 5;
							// Drawer gestures are enabled only after the splash has gone.
							parent.drawer._setgestureenabled(anywheresoftware.b4a.keywords.Common.True);
							if (true) break;

						case 5:
							//try
							this.state = 16;
							this.catchState = 15;
							this.state = 7;
							break;
						case 7:
							this.state = 8;
							this.catchState = 15;
							if (true) break;

						case 8:
							this.state = 13;
							// The default is the running version code, so a missing key compares
							// equal and counts as no new version.
							if (B4AApplication.getVersionCode()<BA.ObjectToNumber(parent._starterModule.keyValueStore._getdefault("NovaVersaoAPP",B4AApplication.getVersionCode()))) { 
								this.state = 10;
							}
							else {
								this.state = 12;
							}
							if (true) break;

						case 10:
							this.state = 13;
							parent._lpdversao.setText(BA.ObjectToCharSequence("Nova vers\u00e3o dispon\u00edvel!"));
							parent._lpdversao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
							parent._pditem1.setTag((Object)("feedback"));
							//abre o menu lateral para avisar da nova versão
							parent.drawer._setleftopen(anywheresoftware.b4a.keywords.Common.True);
							if (true) break;

						case 12:
							this.state = 13;
							// Shows the version name, a dot and the versaobd value, which defaults
							// to 0. For example "2.1" and 14 give "2.1.14".
							parent._lpdversao.setText(BA.ObjectToCharSequence(B4AApplication.getVersionName()+"."+BA.ObjectToString(parent._starterModule.keyValueStore._getdefault("versaobd",(int)(0)))));
							parent._pditem1.setTag((Object)("titulo"));
							parent._lpdversao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
							if (true) break;

						case 13:
							this.state = 16;
							if (true) break;

						// Catch block. The stored NovaVersaoAPP is removed before checking again,
						// so the second run uses the default, finds no newer version and cannot
						// fail on the same value. catchState is reset to 0 first, so an error
						// raised here is rethrown instead of looping.
						case 15:
							//catch: descarta a versão guardada e verifica de novo
							this.state = 16;
							this.catchState = 0;
							parent._starterModule.keyValueStore._remove("NovaVersaoAPP");
							parent.checkAppVersion();
							anywheresoftware.b4a.keywords.Common.LogImpl("8650772",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
							if (true) break;

						case 16:
							this.state = -1;
							this.catchState = 0;
							if (true) break;
					}
				} catch (Exception e) {
					// catchState 0 means no try block is active, so the exception leaves the sub.
					// Otherwise execution resumes at the catch state.
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception{
		// The sender is stored first so Common.Sender works inside the called sub. Names other
		// than these two return SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "ATUALIZACAOSTATUS")) {
			return _atualizacaostatus(((Number) args[0]).intValue());
		}
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(int result)throws Exception{
	}
	public void _msgbox_result(int Result)throws Exception{
	}
}
