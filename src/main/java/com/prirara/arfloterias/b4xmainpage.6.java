package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

/**
 * Main page holding the lottery list and references to the drawer, panel, update alarm and shared
 * modules.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _cvloterias = null;
public com.prirara.arfloterias.b4xdrawer _drawer = null;
public com.prirara.arfloterias.painel _lotterypanel = null;
public com.prirara.arfloterias.alarmloterias _loteriasa = null;
public com.prirara.arfloterias.geral _geral = null;
public com.prirara.arfloterias.starter _starter = null;
public com.prirara.arfloterias.b4xpages _pages = null;

/**
 * Runs the list item click as a resumable state machine: each Wait For saves the next state and
 * returns, and resume re-enters the switch at that state.
 */
public static class ResumableSub_cvLoterias_ItemClick extends BA.ResumableSub {
public ResumableSub_cvLoterias_ItemClick(com.prirara.arfloterias.b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
com.prirara.arfloterias.b4xmainpage parent;
int _index;
Object _value;
anywheresoftware.b4a.objects.CSBuilder _builder = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // A break in the switch loops back to read the new state, and a continue jumps to it directly;
    // state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 64;
// an update still running blocks every action
if (anywheresoftware.b4a.keywords.Common.Not(parent._loteriasa._updating)) { 
this.state = 3;
}
else {
this.state = 63;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
// Initialized before the select so the lottery branch can write Id and InfoNome.
if (anywheresoftware.b4a.keywords.Common.Not(parent._starter._lotterytype.IsInitialized)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent._starter._lotterytype.Initialize();
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//select
this.state = 61;
// Tags map to 0-4. The "" tag does nothing but is still logged. Any other value is treated as a
// lottery id.
switch (BA.switchObjectToInt(_value,(Object)("ajuda"),(Object)("addconc"),(Object)("premium"),(Object)("sorteio"),(Object)(""))) {
case 0: {
this.state = 12;
if (true) continue;
}
case 1: {
this.state = 20;
if (true) continue;
}
case 2: {
this.state = 46;
if (true) continue;
}
case 3: {
this.state = 48;
if (true) continue;
}
case 4: {
this.state = 50;
if (true) continue;
}
default: {
this.state = 52;
if (true) continue;
}
}

case 12:
this.state = 13;
(_builder = new anywheresoftware.b4a.objects.CSBuilder()).Initialize();
_builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,("ALIGN_CENTER"))).Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"i_logo.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),true).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),true).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).PopAll();
_builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,("ALIGN_CENTER"))).Bold().RelativeSize((float) (1.1f)).Append(BA.ObjectToCharSequence("Bem vindo(a) ao Palpite Certo!")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,("ALIGN_NORMAL")));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Os resultados das loterias são atualizados diariamente após às 22h (horário de Brasília)."));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Algumas configurações, como tamanho das fontes, estão no ")).Color(Colors.Blue).Append(BA.ObjectToCharSequence("menu lateral")).Pop().Append(BA.ObjectToCharSequence("."));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Nesta tela estão os últimos resultados, se clicar sobre uma loteria irá para o ")).Color(Colors.Blue).Append(BA.ObjectToCharSequence("Painel da Loteria")).Pop().Append(BA.ObjectToCharSequence(", onde poderá analisar a loteria, desdobrar jogos, conferir resultados, entre outros."));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.Red).Bold().Append(BA.ObjectToCharSequence("Posso te ajudar em uma decisão? ")).Pop().Pop().Append(BA.ObjectToCharSequence(" Quer usar as siglas (LF, MS, S7, etc) e depois escolher os nomes das loterias ")).Bold().Append(BA.ObjectToCharSequence("OU")).Pop().Append(BA.ObjectToCharSequence(" quer usar as siglas e os nomes mais comuns das loterias?"));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.DarkGray).RelativeSize((float) (0.7f)).Bold().Append(BA.ObjectToCharSequence("(Informação)")).Pop().Append(BA.ObjectToCharSequence(" Este app não realiza apostas, apenas faz análises estatísticas, desdobramentos e conferências de jogos simulados. E ainda é preciso de sorte!")).Pop().Pop();
_builder.PopAll();
// Buttons in order: positive "Nomes comuns", cancel, negative "Somente siglas". The last argument
// makes the dialog cancelable, so closing it without a choice returns DialogResponse.CANCEL.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_builder.getObject()),BA.ObjectToCharSequence(""),"Nomes comuns","","Somente siglas",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
// Resumes at state 65, where result[0] holds the dialog response.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 65;
return;
case 65:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
//if
this.state = 18;
// Any other response skips both branches, but the item at index 0 is still removed.
if (_result==DialogResponse.POSITIVE) { 
this.state = 15;
}
else if (_result==DialogResponse.NEGATIVE) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._geral._setappnicknames(ba);
parent._loadlotteries();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Excelente decisão! Nomes das loterias atualizados. Para alterá-los faça um clique longo sobre o nome atual."),true);
 if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Excelente decisão! Caso queira incluir os nomes faça um clique longo sobre (adicionar nome)."),true);
 if (true) break;

case 18:
this.state = 61;
// Removes whatever item is at index 0. This branch relies on the help entry being first in the
// list.
parent._cvloterias._removeat((int) (0));
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
//if
this.state = 44;
// without premium an ad or the premium page comes first
if (anywheresoftware.b4a.keywords.Common.Not(parent._geral._premiumactive)) { 
this.state = 23;
}
else {
this.state = 43;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 41;
// Free users get manual entries up to _maxrowcount. For example, with a max of 3 and a start of 0,
// counts 0, 1 and 2 open the entry directly, and the fourth click shows the ad/premium dialog.
if (parent._geral._initialrowcount>=parent._geral._maxrowcount) { 
this.state = 26;
}
else {
this.state = 40;
}if (true) break;

case 26:
this.state = 27;
// Positive "Anúncio" tries a rewarded ad, negative "Premium" opens the premium page, and Cancelar
// or dismissing does nothing.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent._geral._helpbuilder.getObject()),BA.ObjectToCharSequence(""),"Anúncio","Cancelar","Premium",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 66;
return;
case 66:
this.state = 27;
_result = (Integer) result[0];
if (true) break;

case 27:
//if
this.state = 38;
if (_result==DialogResponse.POSITIVE) { 
this.state = 29;
}
else if (_result==DialogResponse.NEGATIVE) { 
this.state = 37;
}if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
//if
this.state = 35;
// When no ad is loaded the user only gets a toast, and no manual entry is opened.
if (parent._starter._rewardedad._isready()) { 
this.state = 32;
}
else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
parent._starter._rewardedad._show();
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível encontrar um anúncio"),false);
 if (true) break;

case 35:
this.state = 38;
if (true) break;

case 37:
this.state = 38;
parent._pages._showpage(ba,"TelaPremium");
 if (true) break;

case 38:
this.state = 41;
if (true) break;

case 40:
this.state = 41;
// Incremented before opening, so the count includes the entry being opened now.
parent._geral._initialrowcount++;
parent._concursomanual();
 if (true) break;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
parent._concursomanual();
 if (true) break;

case 44:
this.state = 61;
if (true) break;

case 46:
this.state = 61;
parent._pages._showpage(ba,"TelaPremium");
 if (true) break;

case 48:
this.state = 61;
parent._meusorteio();
 if (true) break;

case 50:
this.state = 61;
 if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
//if
this.state = 60;
// checked today or yesterday: open online; older check: offline; never checked: warn
if (parent._geral._lastchecktime==DateTime.GetDayOfYear(DateTime.getNow()) || parent._geral._lastchecktime==DateTime.GetDayOfYear(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-1)))) { 
this.state = 55;
}
else if (parent._geral._lastchecktime>0) { 
this.state = 57;
}
else if (parent._geral._lastchecktime==0) { 
this.state = 59;
}if (true) break;

case 55:
this.state = 60;
// Parsed as a number because every text tag was matched above.
parent._starter._lotterytype.Id = (int) BA.ObjectToNumber(_value);
// Id and InfoNome are set before _loadpainel, and the panel is loaded before the page is shown.
// The offline branch differs only in the " [offline]" label.
parent._starter._lotterytype.InfoNome = "";
parent._lotterypanel._loadpainel();
parent._pages._showpage(ba,"Painel");
 if (true) break;

case 57:
this.state = 60;
parent._starter._lotterytype.Id = (int) BA.ObjectToNumber(_value);
parent._starter._lotterytype.InfoNome = " [offline]";
parent._lotterypanel._loadpainel();
parent._pages._showpage(ba,"Painel");
 if (true) break;

case 59:
this.state = 60;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É preciso estar conectado a internet e efetuar a atualização das loterias."),false);
 if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 64;
// Every path except the blocked-update one reaches here, so each click logs one "main_<tag>" event
// with the current hour, including cancelled dialogs and the "" tag.
parent._starter._analytics.SendEvent("main_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_value)),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("h"),(Object)(DateTime.GetHour(DateTime.getNow()))}));
parent._starter._facebooksdk._logatvevent(parent._starter._facebooksdk._atv_pageview,"main_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_value)));
 if (true) break;

case 63:
this.state = 64;
// While updating, the status log is shown and the left drawer opened so progress is visible. This
// path skips analytics.
parent._showstatuslog();
parent._drawer._setleftopen(true);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aguarde o término da atualização"),false);
 if (true) break;

case 64:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Holds the state of the manual contest entry across its waits. Each field keeps its value between
 * resume calls.
 */
public static class ResumableSub_ConcursoManual extends BA.ResumableSub {
public ResumableSub_ConcursoManual(com.prirara.arfloterias.b4xmainpage parent) {
this.parent = parent;
}
com.prirara.arfloterias.b4xmainpage parent;
com.prirara.arfloterias.b4xlisttemplate _options = null;
int _result = 0;
int _index = 0;
com.prirara.arfloterias.gcombs._typeconcursomanual _conc = null;
String _loteria = "";
int _qtdsorteio = 0;
int _gruposn = 0;
int _inicion = 0;
int _totaln = 0;
int _intnf = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _especial = null;
String _esp = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
String _n = "";
com.prirara.arfloterias.gcombs._typeconcursomanual _concpe = null;
int groupIndex;
int groupLength;
int firstStep;
int secondStep;
int thirdStep;
int fourthStep;
int firstLimit;
int secondLimit;
int thirdLimit;
int fourthLimit;
String[] group;
}
}
