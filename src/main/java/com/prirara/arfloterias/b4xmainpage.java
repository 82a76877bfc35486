/*
 * Runs the app's main page: it builds the drawer, the side menu and the lottery list, registers
 * the other pages, and handles list taps, side-menu taps and the back key. Most handlers are B4A
 * resumable subs. A nested class keeps the locals as fields, and its resume method walks a switch
 * on state, returning at each Sleep or WaitFor and going on from the stored state when called
 * again. _b4xpage_appear, _checkupdate and _atualizacaostatus turn the alarmloterias flags into
 * status text. _preferencesdialog, dialog and the global DateTime formats are shared, so each user
 * clears or sets them first.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;
import android.text.Layout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.sql.SQL;
import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import b4a.util.BClipboard;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods; filled once by innerInitialize and, being static, shared by every
     * instance of the page.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper contentView = null;
    /**
     * Shows the status glyph whose colour _atualizacaostatus picks from the status code.
     */
    public LabelWrapper _linfo = null;
    /**
     * Holds the last update time and the next-results note; AtualizacaoStatusLog overwrites it
     * with the animated progress text while an update runs.
     */
    public LabelWrapper _linfo2 = null;
    public LabelWrapper _ltitulo = null;
    /**
     * Belongs to the d_MensagemFCM layout and is refilled by both message subs; its measured
     * height decides the height of the dialog panel.
     */
    public LabelWrapper _lmensagemfcm = null;
    public LabelWrapper _lpdtitulo = null;
    public LabelWrapper _lblopcoes = null;
    /**
     * Main list. Row values are either lottery ids (Integer) or the strings "ajuda", "sorteio",
     * "addconc" and "premium", which _cvloterias_itemclick dispatches on.
     */
    public customlistview _cvloterias = null;
    /**
     * The _ps fields point at the views of the most recently loaded d_ListaItem2 row, so
     * createListItem must fill them right after LoadLayout, before the next row replaces them.
     */
    public B4XViewWrapper _pslbl1 = null;
    public B4XViewWrapper _pslbl2 = null;
    public B4XViewWrapper _pslbl3 = null;
    public B4XViewWrapper _pslbl4 = null;
    public B4XViewWrapper _pslbl5 = null;
    public B4XViewWrapper _pstitulo = null;
    public B4XViewWrapper _pshoje = null;
    public B4XViewWrapper _psimagem = null;
    public B4XViewWrapper _pspanel = null;
    public B4XViewWrapper _pstopo = null;
    public B4XViewWrapper _pditem7 = null;
    /**
     * Visible while the splash runs; checkAppVersion and both message subs poll its visibility
     * every 100 ms and wait until it is hidden.
     */
    public PanelWrapper _psplash = null;
public com.prirara.arfloterias.painel _painel = null;
public com.prirara.arfloterias.alarmloterias _loteriasa = null;
public com.prirara.arfloterias.geral _geral = null;
    /**
     * Made visible at the end of the splash; loadAds puts the placeholder image and the banner on
     * it.
     */
    public PanelWrapper _pfundo = null;
    /**
     * checkAppVersion sets its tag to "feedback" or "titulo", and that tag decides what
     * _pditem_click does when this item is tapped.
     */
    public PanelWrapper _pditem1 = null;
    public PanelWrapper _ptitulo2 = null;
    public ImageViewWrapper _isplash = null;
    /**
     * Bottom placeholder that loadAds creates only once; the banner is then placed at the same
     * position.
     */
    public ImageViewWrapper logoImage = null;
    public AdViewWrapper adBanner1 = null;
    public AdViewWrapper adBanner2 = null;
    public AdViewWrapper adBanner3 = null;
    /**
     * Initialized and loaded only once by loadAds; on later appearances it is detached and added
     * back.
     */
    public AdViewWrapper _bannerad = null;
    public String adUnitIdA = "";
    public String adUnitIdB = "";
    public String adUnitIdC = "";
    public String _bannerunitid = "";
    public String _largeadunitid = "";
    public String adUnitIdF = "";
    public b4xdrawer drawer = null;
    public ImageViewWrapper _imganuncio = null;
    public ImageViewWrapper _imgarf = null;
    public ImageViewWrapper _imgfacebook = null;
    public ImageViewWrapper _imgfeedback = null;
    public ImageViewWrapper _imgdlogo = null;
    public ImageViewWrapper _imgmsg = null;
    public ImageViewWrapper _imgopcoes = null;
    /**
     * Shows either the app and database version or a red new-version notice, chosen by
     * checkAppVersion.
     */
    public LabelWrapper _lpdversao = null;
    /**
     * True only while an AtualizacaoStatusLog loop runs, so a second call to _showstatuslog
     * returns at once instead of starting another loop.
     */
    public boolean isLoaded = false;
    /**
     * Time in milliseconds of the last status check started by _b4xpage_appear; it starts at 0, so
     * the first appearance always checks.
     */
    public long lastRefreshTime = 0;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;

public starter _starter = null;
public com.prirara.arfloterias.b4xpages _pages = null;

/**
 * Starts a resumable sub for each tap; the call returns at its first wait and the rest runs when
 * the dialog result arrives.
 */
public void  _cvloterias_itemclick(int _index,Object _value) throws Exception{
ResumableSub_cvLoterias_ItemClick rsub = new ResumableSub_cvLoterias_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * Dispatches a list tap: help and naming for "ajuda", the manual-contest flow for "addconc", the
 * premium page, the random draw, or the panel of a lottery id. Every branch except the busy one
 * ends by logging the tap.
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

    // Each "if (true) break" leaves the switch and the loop runs again with the new state;
    // "continue" jumps straight to it; state -1 ends the sub.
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
if (anywheresoftware.b4a.keywords.Common.Not(parent._loteriasa._processrunning)) { 
this.state = 3;
}
else {
// While an update runs, no action is taken: the log animation starts, the side menu opens and a
// wait message is shown, and no event is logged.
this.state = 63;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
// Ensures lotterytype exists before the default branch writes Id and InfoNome into it.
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
// switchObjectToInt gives the index of the first equal candidate, or -1. An Integer id never
// equals a string, so lottery rows reach the default case; "" matches case 4, which does nothing
// but is still logged.
switch (BA.switchObjectToInt(_value,"ajuda","addconc","premium","sorteio","")) {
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
// The help text is built as one styled CharSequence: a centered 50 dip logo, a bold title, bullet
// lines, the naming question and a small grey notice.
_builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,("ALIGN_CENTER"))).Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"i_logo.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),true).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),true).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).PopAll();
_builder.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,("ALIGN_CENTER"))).Bold().RelativeSize((float) (1.1f)).Append(BA.ObjectToCharSequence("Bem vindo(a) ao Palpite Certo!")).PopAll().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,("ALIGN_NORMAL")));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Os resultados das loterias são atualizados diariamente após às 22h (horário de Brasília)."));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Algumas configurações, como tamanho das fontes, estão no ")).Color(Colors.Blue).Append(BA.ObjectToCharSequence("menu lateral")).Pop().Append(BA.ObjectToCharSequence("."));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Nesta tela estão os últimos resultados, se clicar sobre uma loteria irá para o ")).Color(Colors.Blue).Append(BA.ObjectToCharSequence("Painel da Loteria")).Pop().Append(BA.ObjectToCharSequence(", onde poderá analisar a loteria, desdobrar jogos, conferir resultados, entre outros."));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.Red).Bold().Append(BA.ObjectToCharSequence("Posso te ajudar em uma decisão? ")).Pop().Pop().Append(BA.ObjectToCharSequence(" Quer usar as siglas (LF, MS, S7, etc) e depois escolher os nomes das loterias ")).Bold().Append(BA.ObjectToCharSequence("OU")).Pop().Append(BA.ObjectToCharSequence(" quer usar as siglas e os nomes mais comuns das loterias?"));
_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.DarkGray).RelativeSize((float) (0.7f)).Bold().Append(BA.ObjectToCharSequence("(Informação)")).Pop().Append(BA.ObjectToCharSequence(" Este app não realiza apostas, apenas faz análises estatísticas, desdobramentos e conferências de jogos simulados. E ainda é preciso de sorte!")).Pop().Pop();
_builder.PopAll();
// Positive button is "Nomes comuns", negative is "Somente siglas", and there is no cancel text;
// the answer arrives through the msgbox_result event.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_builder.getObject()),BA.ObjectToCharSequence(""),"Nomes comuns","","Somente siglas",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
// WaitFor registers this sub for msgbox_result; state 65 is stored before returning, so the next
// resume reads the button code from result[0].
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
// Any other response, such as dismissing the box, skips both toasts; the welcome row is still
// removed.
if (_result==DialogResponse.POSITIVE) { 
this.state = 15;
}
else if (_result==DialogResponse.NEGATIVE) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Nicknames are stored first, so the following reload shows them in every row title.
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
// Row 0 is the welcome item that _loadlotteries puts first while "upddia" is missing. The removal
// comes after any reload, because the reload would add it again.
parent._cvloterias._removeat(0);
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
// Counts manual-contest uses without premium. If, say, maxrowcount were 3, the uses at counts 0, 1
// and 2 each add one; at 3 the ad-or-premium box appears instead.
if (parent._geral._initialrowcount>=parent._geral._maxrowcount) { 
this.state = 26;
}
else {
this.state = 40;
}if (true) break;

case 26:
this.state = 27;
// Uses the premium text built in _b4xpage_created. "Anúncio" is positive, "Cancelar" is cancel and
// "Premium" is negative, so the negative branch opens TelaPremium.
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
// Showing the ad does not open the dialog here; _rewardad_rewarded resets the counter and opens
// it.
if (parent._starter._rewardedad._isloaded()) { 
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
// The counter grows before the dialog opens, so a cancelled dialog still uses one action.
parent._geral._initialrowcount++;
parent._concursomanual();
 if (true) break;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
// Premium users open the dialog directly, with no counting.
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
if (DateTime.GetDayOfYear(parent._geral._lastchecktime)==DateTime.GetDayOfYear(DateTime.getNow()) || DateTime.GetDayOfYear(parent._geral._lastchecktime)==DateTime.GetDayOfYear(DateTime.Add(DateTime.getNow(),0,0,-1))) { 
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
// The row value is the lottery id. InfoNome stays empty when the last check was today or
// yesterday; _loadpainel runs before ShowPage so the panel is filled when it appears.
parent._starter._lotterytype.Id = (int) BA.ObjectToNumber(_value);
parent._starter._lotterytype.InfoNome = "";
parent._painel._loadpainel();
parent._pages._showpage(ba,"Painel");
 if (true) break;

case 57:
this.state = 60;
parent._starter._lotterytype.Id = (int) BA.ObjectToNumber(_value);
// An older check still opens the panel, but the " [offline]" suffix marks the results as possibly
// stale.
parent._starter._lotterytype.InfoNome = " [offline]";
parent._painel._loadpainel();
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
// Every branch that reaches state 61 sends "main_" plus the row value, for example "main_3" or
// "main_sorteio", together with the current hour.
parent._starter._analytics.SendEvent("main_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_value)),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"h",(Object)(DateTime.GetHour(DateTime.getNow()))}));
parent._starter._facebooksdk._logatvevent(parent._starter._facebooksdk._atv_pageview,"main_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_value)));
 if (true) break;

case 63:
this.state = 64;
parent._showstatuslog();
parent.drawer._setleftopen(true);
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
 * Opens the manual-contest flow; it returns at the first wait, and the dialogs continue it later.
 */
public void  _concursomanual() throws Exception{
ResumableSub_ConcursoManual rsub = new ResumableSub_ConcursoManual(this);
rsub.resume(ba, null);
}
/**
 * Lists the ten fixed lotteries, then either removes a stored manual contest or asks for a new one
 * and stores it in the key-value store as "ConcManual-L<id>", with the special numbers under id +
 * 10.
 */
public static class ResumableSub_ConcursoManual extends BA.ResumableSub {
public ResumableSub_ConcursoManual(com.prirara.arfloterias.b4xmainpage parent) {
this.parent = parent;
}

com.prirara.arfloterias.b4xmainpage parent;
b4xlisttemplate _options = null;
int _result = 0;
int _index = 0;
gcombs._typeconcursomanual _conc = null;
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
gcombs._typeconcursomanual _concpe = null;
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
int stepAddCasas;
int limitAddCasas;
int stepAddColunas;
int limitAddColunas;
String[] especialParts;
int especialIndex;
int especialPartsLen;
int stepReadCasas;
int limitReadCasas;
int stepReadColunas;
int limitReadColunas;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
//if
case 1:
//if
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.Not(parent._geral._premiumactive)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// Non-premium users come here right after a message box or an ad; a 350 ms pause runs before the
// lottery list is built.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,350);
this.state = 166;
return;
case 166:
this.state = 6;
;
case 6:
this.state = 7;
;
// The shared dialog's title is set for this choice only; other subs set their own before showing
// it.
parent.dialog._title = "Qual loteria?";
_options = new b4xlisttemplate();
_options._initialize(ba);
parent._geral._stylelisttemplate(ba,_options);
if (true) break;

case 7:
//if
this.state = 14;
// The ten entries are added in a fixed order, so the position of an entry plus one is the lottery
// id and the key suffix. An entry starts with "REMOVER:" when a manual contest is already stored
// for that id.
if (parent._starter._keyvaluestore._containskey("ConcManual-L1")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 14;
_options._options.Add((Object)("REMOVER: [LF] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LF",""))));
 if (true) break;

case 11:
this.state = 14;
_options._options.Add((Object)("[LF] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LF",""))));
 if (true) break;

case 14:
this.state = 15;
;
if (true) break;

case 15:
//if
this.state = 22;
if (parent._starter._keyvaluestore._containskey("ConcManual-L2")) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 22;
_options._options.Add((Object)("REMOVER: [MS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MS",""))));
 if (true) break;

case 19:
this.state = 22;
_options._options.Add((Object)("[MS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MS",""))));
 if (true) break;

case 22:
this.state = 23;
;
if (true) break;

case 23:
//if
this.state = 30;
if (parent._starter._keyvaluestore._containskey("ConcManual-L3")) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 30;
_options._options.Add((Object)("REMOVER: [QN] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_QN",""))));
 if (true) break;

case 27:
this.state = 30;
_options._options.Add((Object)("[QN] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_QN",""))));
 if (true) break;

case 30:
this.state = 31;
;
if (true) break;

case 31:
//if
this.state = 38;
if (parent._starter._keyvaluestore._containskey("ConcManual-L4")) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 38;
_options._options.Add((Object)("REMOVER: [LM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LM",""))));
 if (true) break;

case 35:
this.state = 38;
_options._options.Add((Object)("[LM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LM",""))));
 if (true) break;

case 38:
this.state = 39;
;
if (true) break;

case 39:
//if
this.state = 46;
if (parent._starter._keyvaluestore._containskey("ConcManual-L5")) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 46;
// Positions 5 and 6 are the two draws of the same lottery; both show the "Apelido_DS" nickname but
// map to ids 5 and 6.
_options._options.Add((Object)("REMOVER: [DS 1ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",""))));
 if (true) break;

case 43:
this.state = 46;
_options._options.Add((Object)("[DS 1ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",""))));
 if (true) break;

case 46:
this.state = 47;
;
if (true) break;

case 47:
//if
this.state = 54;
if (parent._starter._keyvaluestore._containskey("ConcManual-L6")) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 54;
_options._options.Add((Object)("REMOVER: [DS 2ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",""))));
 if (true) break;

case 51:
this.state = 54;
_options._options.Add((Object)("[DS 2ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",""))));
 if (true) break;

case 54:
this.state = 55;
;
if (true) break;

case 55:
//if
this.state = 62;
if (parent._starter._keyvaluestore._containskey("ConcManual-L7")) { 
this.state = 57;
}else {
this.state = 59;
}if (true) break;

case 57:
this.state = 62;
_options._options.Add((Object)("REMOVER: [TM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_TM",""))));
 if (true) break;

case 59:
this.state = 62;
_options._options.Add((Object)("[TM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_TM",""))));
 if (true) break;

case 62:
this.state = 63;
;
if (true) break;

case 63:
//if
this.state = 70;
if (parent._starter._keyvaluestore._containskey("ConcManual-L8")) { 
this.state = 65;
}else {
this.state = 67;
}if (true) break;

case 65:
this.state = 70;
_options._options.Add((Object)("REMOVER: [DDS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DM",""))));
 if (true) break;

case 67:
this.state = 70;
_options._options.Add((Object)("[DDS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DM",""))));
 if (true) break;

case 70:
this.state = 71;
;
if (true) break;

case 71:
//if
this.state = 78;
if (parent._starter._keyvaluestore._containskey("ConcManual-L9")) { 
this.state = 73;
}else {
this.state = 75;
}if (true) break;

case 73:
this.state = 78;
_options._options.Add((Object)("REMOVER: [S7] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_SS",""))));
 if (true) break;

case 75:
this.state = 78;
_options._options.Add((Object)("[S7] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_SS",""))));
 if (true) break;

case 78:
this.state = 79;
;
if (true) break;

case 79:
//if
this.state = 86;
if (parent._starter._keyvaluestore._containskey("ConcManual-L10")) { 
this.state = 81;
}else {
this.state = 83;
}if (true) break;

case 81:
this.state = 86;
_options._options.Add((Object)("REMOVER: [MM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MM",""))));
 if (true) break;

case 83:
this.state = 86;
_options._options.Add((Object)("[MM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MM",""))));
 if (true) break;

case 86:
this.state = 87;
// Shows the list with Ok and Cancelar buttons; the dialog result comes back through the "complete"
// event.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.dialog._showtemplate(_options,"Ok!","","Cancelar"));
this.state = 167;
return;
case 167:
this.state = 87;
_result = (Integer) result[0];
;
if (true) break;

case 87:
//if
this.state = 165;
// -1 is the positive dialog response
if (_result==-1 && _options._selecteditem.equals("") == false) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
// Converts the chosen entry back to its id: picking the third entry, "[QN] …", gives 3, the key
// "ConcManual-L3" and the query id=3.
_index = _options._options.IndexOf((Object)(_options._selecteditem))+1;
if (true) break;

case 90:
//if
this.state = 93;
if (parent._starter._keyvaluestore._containskey("ConcManual-L"+BA.NumberToString(_index))) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
parent._starter._keyvaluestore._remove("ConcManual-L"+BA.NumberToString(_index));
// Also removes the special-number companion stored under id + 10; for lotteries without one, that
// key is simply absent.
parent._starter._keyvaluestore._remove("ConcManual-L"+BA.NumberToString((_index+10)));
parent._loadlotteries();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Concurso manual removido"),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 93:
this.state = 94;
;
// DateTime formats are global, so this format also affects later date text until another sub
// changes it.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_conc = new gcombs._typeconcursomanual();
_conc.Initialize();
// The manual contest takes the number after the last stored contest: if the last one is 3000, this
// one is 3001.
_conc.N /*long*/  = parent._combsgenerator.getConcurso(ba,_index,anywheresoftware.b4a.keywords.Common.False).N+1L;
_conc.Data /*long*/  = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (true) break;

case 94:
//if
this.state = 97;
// Without an open database the lottery row can't be read, so the flow stops after an error toast.
if (anywheresoftware.b4a.keywords.Common.Not(parent._starter._database.IsInitialized())) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Algum erro aconteceu..."),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 97:
this.state = 98;
;
_loteria = "";
_qtdsorteio = 0;
_gruposn = 0;
_inicion = 0;
_totaln = 0;
_intnf = 0;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the lottery's name, count of drawn numbers, column count, first number and highest number;
// position 0 expects that id to exist.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._database.ExecQuery("SELECT * FROM loterias WHERE id="+BA.NumberToString(_index)));
_cursor.setPosition(0);
_loteria = _cursor.GetString("Nome");
_qtdsorteio = _cursor.GetInt("QtdSorteio");
_gruposn = _cursor.GetInt("GruposN");
_inicion = _cursor.GetInt("InicioN");
_totaln = _cursor.GetInt("TotalN");
_cursor.Close();
if (true) break;

case 98:
//if
this.state = 105;
// Minimum number of integer digits when the answers are formatted: with TotalN 60, a 7 becomes
// "07"; with TotalN 10 or less it stays "7".
if (_totaln>10) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 105;
_intnf = 2;
if (true) break;

case 102:
this.state = 105;
_intnf = 1;
if (true) break;

case 105:
this.state = 106;
;
// The shared preferences dialog is cleared and rebuilt on each run, so no items are left over from
// Meu Sorteio or an earlier contest.
parent._preferencesdialog._clear();
parent._preferencesdialog._settheme(parent._preferencesdialog._theme_light);
parent._preferencesdialog._settitle("Concurso manual");
parent._preferencesdialog._addseparator("Sigla da loteria: "+_loteria);
parent._preferencesdialog._addbooleanitem("acm","Acumulado");
if (true) break;

case 106:
//if
this.state = 119;
// A single-group lottery gets one field per drawn number ("Casa"); a multi-column lottery gets one
// field per column ("Coluna").
if (_gruposn==1) { 
this.state = 108;
}else {
this.state = 114;
}if (true) break;

case 108:
this.state = 109;
if (true) break;

case 109:
//for
this.state = 112;
stepAddCasas = 1;
limitAddCasas = _qtdsorteio;
_i = 1 ;
this.state = 168;
if (true) break;

case 168:
this.state = 112;
if ((stepAddCasas > 0 && _i <= limitAddCasas) || (stepAddCasas < 0 && _i >= limitAddCasas)) this.state = 111;
if (true) break;

case 169:
this.state = 168;
_i = ((int)(0 + _i + stepAddCasas)) ;
if (true) break;

case 111:
this.state = 169;
// Keys are "n1", "n2", …, the same keys the read loop uses. Casa i starts at InicioN + i - 1, so
// with InicioN 1 the third field cannot go below 3.
parent._preferencesdialog._addnumericrangeitem("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i),"Casa "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i),_inicion+_i-1,_totaln,1.0);
parent._preferencesdialog._getprefitem("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i)).Required /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 112:
this.state = 119;
;
 if (true) break;

case 114:
this.state = 115;
if (true) break;

case 115:
//for
this.state = 118;
stepAddColunas = 1;
limitAddColunas = _gruposn;
_i = 1 ;
this.state = 170;
if (true) break;

case 170:
this.state = 118;
if ((stepAddColunas > 0 && _i <= limitAddColunas) || (stepAddColunas < 0 && _i >= limitAddColunas)) this.state = 117;
if (true) break;

case 171:
this.state = 170;
_i = ((int)(0 + _i + stepAddColunas)) ;
if (true) break;

case 117:
this.state = 171;
// Each column accepts the full range from InicioN to TotalN.
parent._preferencesdialog._addnumericrangeitem("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i),"Coluna "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i),_inicion,_totaln,1.0);
parent._preferencesdialog._getprefitem("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i)).Required /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 118:
this.state = 119;
;
 if (true) break;

case 119:
//if
this.state = 138;
// Ids 7, 8 and 10 also have a special value, offered as an options item built from the Especial
// column.
if (_index == 7 || _index == 8 || _index == 10) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 122;
_especial = new anywheresoftware.b4a.objects.collections.List();
_especial.Initialize();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._database.ExecQuery2("SELECT Especial FROM loterias WHERE id=?",new String[]{BA.NumberToString(_index)}));
_cursor.setPosition(0);
 if (true) break;

case 122:
//for
this.state = 137;
// The Especial column holds a comma-separated list; each part is checked by the select below.
especialParts = Regex.Split(",",_cursor.GetString("Especial"));
especialIndex = 0;
especialPartsLen = especialParts.length;
this.state = 172;
if (true) break;

case 172:
this.state = 137;
if (especialIndex < especialPartsLen) {
this.state = 124;
_esp = especialParts[especialIndex];
}
if (true) break;

case 173:
this.state = 172;
especialIndex++;
if (true) break;

case 124:
this.state = 125;
;
if (true) break;

case 125:
//select
this.state = 136;
// Id 10 keeps only some entries, unchanged; ids 7 and 8 keep every entry in upper case.
switch (BA.switchObjectToInt(_index,10)) {
case 0: {
this.state = 127;
break; }
default: {
this.state = 135;
break; }
}
;
 if (true) break;

case 127:
this.state = 128;
if (true) break;

case 128:
//if
this.state = 133;
// An entry is kept when _countchar for '-' plus one equals 2.
if (parent.commonHelper._countchar(ba,_esp,BA.ObjectToChar("-"))+1==2) { 
this.state = 130;
}if (true) break;

case 130:
this.state = 133;
_especial.Add((Object)(_esp));
 if (true) break;

case 133:
this.state = 136;
;
 if (true) break;

case 135:
this.state = 136;
_especial.Add((Object)(_esp.toUpperCase()));
 if (true) break;

case 136:
this.state = 173;
;
 if (true) break;

case 137:
this.state = 138;
_cursor.Close();
// The cursor is closed before the options item is added with the filtered list.
parent._preferencesdialog._addoptionsitem("especial","Especial",_especial);
 if (true) break;

case 138:
this.state = 139;
;
_data = new anywheresoftware.b4a.objects.collections.Map();
// An empty map makes every field start blank; the dialog writes the answers into this map.
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{});
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._preferencesdialog._showdialog(_data,"Ok","Cancelar"));
this.state = 174;
return;
case 174:
this.state = 139;
_result = (Integer) result[0];
;
if (true) break;

case 139:
//if
this.state = 164;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 141;
}if (true) break;

case 141:
this.state = 142;
if (true) break;

case 142:
//if
this.state = 159;
if (_gruposn==1) { 
this.state = 144;
}else {
this.state = 154;
}if (true) break;

case 144:
this.state = 145;
if (true) break;

case 145:
//for
this.state = 152;
stepReadCasas = 1;
limitReadCasas = _qtdsorteio;
_i = 1 ;
this.state = 175;
if (true) break;

case 175:
this.state = 152;
if ((stepReadCasas > 0 && _i <= limitReadCasas) || (stepReadCasas < 0 && _i >= limitReadCasas)) this.state = 147;
if (true) break;

case 176:
this.state = 175;
_i = ((int)(0 + _i + stepReadCasas)) ;
if (true) break;

case 147:
this.state = 148;
// Each drawn number is formatted with the digit count chosen above and followed by "-": with two
// digits, 7 becomes "07-".
_n = anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_data.Get((Object)("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i)))),_intnf,0)+"-";
if (true) break;

case 148:
//if
this.state = 151;
// A number that is already in OC aborts the whole add, so nothing is stored and the list is not
// reloaded.
if (_conc.OC /*String*/ .contains(_n)) { 
this.state = 150;
}if (true) break;

case 150:
this.state = 151;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não pode haver números repetidos. Concurso manual não adicionado."),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 151:
this.state = 176;
;
_conc.OC /*String*/  = _conc.OC /*String*/ +_n;
 if (true) break;

case 152:
this.state = 159;
// _sortandjoin is applied to the "-" separated numbers before they are stored.
_conc.OC /*String*/  = parent._combsgenerator._splits._sortandjoin(_conc.OC /*String*/ ,"-");
 if (true) break;

case 154:
this.state = 155;
if (true) break;

case 155:
//for
this.state = 158;
stepReadColunas = 1;
limitReadColunas = _gruposn;
_i = 1 ;
this.state = 177;
if (true) break;

case 177:
this.state = 158;
if ((stepReadColunas > 0 && _i <= limitReadColunas) || (stepReadColunas < 0 && _i >= limitReadColunas)) this.state = 157;
if (true) break;

case 178:
this.state = 177;
_i = ((int)(0 + _i + stepReadColunas)) ;
if (true) break;

case 157:
this.state = 178;
// Columns keep their order and are joined by "|": answers 1, 4 and 7 give "1|4|7|" before the trim
// below.
_n = anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_data.Get((Object)("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i)))),_intnf,0);
_conc.OC /*String*/  = _conc.OC /*String*/ +_n+"|";
 if (true) break;

case 158:
this.state = 159;
// Drops the final "|", so "1|4|7|" becomes "1|4|7".
_conc.OC /*String*/  = _conc.OC /*String*/ .substring(0,_conc.OC /*String*/ .length()-1);
 if (true) break;

case 159:
this.state = 160;
// The Acumulado switch is stored with the contest.
_conc.Acm /*boolean*/  = BA.ObjectToBoolean(_data.Get("acm"));
// Overwrites any earlier manual contest for this id.
parent._starter._keyvaluestore._put("ConcManual-L"+BA.NumberToString(_index),(Object)(_conc));
if (true) break;

case 160:
//select
this.state = 163;
// All three ids with special values go to the same state, which stores the companion record.
switch (BA.switchObjectToInt(_index,7,8,10)) {
case 0: {
this.state = 162;
break; }
case 1: {
this.state = 162;
break; }
case 2: {
this.state = 162;
break; }
}
;
 if (true) break;

case 162:
this.state = 163;
// the special numbers are stored under the lottery index + 10
_concpe = new gcombs._typeconcursomanual();
_concpe.Initialize();
_concpe.N /*long*/  = _conc.N /*long*/ ;
_concpe.Data /*long*/  = _conc.Data /*long*/ ;
_concpe.Acm /*boolean*/  = _conc.Acm /*boolean*/ ;
// The companion copies number, date and Acumulado from the main record; its OC is the chosen
// special option as text.
_concpe.OC /*String*/  = BA.ObjectToString(_data.Get("especial"));
parent._starter._keyvaluestore._put("ConcManual-L"+BA.NumberToString((_index+10)),(Object)(_concpe));
 if (true) break;

case 163:
this.state = 164;
;
// The reload shows the new manual row at once.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Concurso manual adicionado com rateio copiado do último concurso"),anywheresoftware.b4a.keywords.Common.True);
parent._loadlotteries();
 if (true) break;

case 164:
this.state = 165;
;
if (true) break;

case 165:
this.state = -1;
;
if (true) break;
}
}
}
}

/**
 * Shows the last stored push message; it returns at the first Sleep.
 */
public void  _exibirmensagemfcm() throws Exception{
ResumableSub_ExibirMensagemFCM rsub = new ResumableSub_ExibirMensagemFCM(this);
rsub.resume(ba, null);
}
/**
 * Waits for the splash to end, then turns the stored message into styled text with clickable links
 * and shows it in a custom dialog with its receive time.
 */
public static class ResumableSub_ExibirMensagemFCM extends BA.ResumableSub {
public ResumableSub_ExibirMensagemFCM(com.prirara.arfloterias.b4xmainpage parent) {
this.parent = parent;
}
com.prirara.arfloterias.b4xmainpage parent;
B4XViewWrapper _p = null;
String _body = "";
String[] _limiteurl = null;
CSBuilder _builder = null;
int _index = 0;
String _c = "";
String _link = "";
String[] group20;
int index20;
int groupLen20;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
// The try sits inside the loop; when catchState is not 0 an exception jumps to that state instead
// of leaving the sub.
try {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
break;

case 1:
//if: wait while the splash panel is visible
this.state = 4;
if (parent._psplash.getVisible()) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 1;
parent.__c.Sleep(ba,this,100);
this.state = 45;
return;

case 45:
//C
this.state = 1;
break;

case 4:
//C
this.state = 5;
// The side menu is closed first, since this sub can be started from one of its items.
parent.drawer._setleftopen(false);
break;

case 5:
//if
this.state = 44;
// With no stored "ultimamsg" a toast says there is no message.
if (starter._keyvaluestore._containskey("ultimamsg")) { 
this.state = 7;
}else {
this.state = 43;
}
break;

case 7:
//C
this.state = 8;
break;

case 8:
//Try
this.state = 41;
// From here until state 41, any exception goes to state 40.
this.catchState = 40;
this.state = 10;
break;

case 10:
//C
this.state = 11;
this.catchState = 40;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
// The panel starts at 80% of the page's width and height; its height is recalculated after the
// text is set.
_p.SetLayoutAnimated(0,0,0,(int) (0.8 * parent.contentView.getWidth()),(int) (0.8 * parent.contentView.getHeight()));
// Loading d_MensagemFCM points _lmensagemfcm at this panel's label.
_p.LoadLayout("d_MensagemFCM",ba);
_body = BA.ObjectToString(starter._keyvaluestore._get("ultimamsg"));
// characters that end a link inside the message
_limiteurl = new String[]{"<",">","{","}","(",")","^","|",","," ",parent.__c.QUOTE,parent.__c.TAB,parent.__c.CRLF};
_builder = new CSBuilder();
_builder.Initialize();
break;

case 11:
//do while the body is not empty
this.state = 38;
if (!_body.equals("")) { 
this.state = 13;
}
break;

case 13:
//C
this.state = 14;
break;

case 14:
//if
this.state = 37;
if (_body.contains("http")) { 
this.state = 16;
}else {
this.state = 36;
}
break;

case 16:
//C
this.state = 17;
// Plain text before "http" is appended unstyled: for "see httpX, ok" that is "see ", and the body
// becomes "httpX, ok".
_index = _body.indexOf("http");
_builder.Append(BA.ObjectToCharSequence(_body.substring(0,_index)));
_body = _body.substring(_index);
// Starts at the body length, so if no limit character occurs the whole rest of the body is the
// link.
_index = _body.length();
break;

case 17:
//for each limit character
this.state = 26;
group20 = _limiteurl;
index20 = 0;
groupLen20 = group20.length;
this.state = 46;
break;

case 19:
//C
this.state = 20;
break;

case 20:
//if
this.state = 25;
if (_body.contains(_c)) { 
this.state = 22;
}
break;

case 22:
//C
this.state = 25;
// Keeps the smallest position of any limit character: in "httpX, ok" the comma is at 5 and the
// space at 6, so the link ends at 5.
_index = (int) (parent.__c.Min(_index,_body.indexOf(_c)));
break;

case 25:
//C
this.state = 47;
break;

case 26:
//C: append the link as clickable text
this.state = 27;
_link = _body.substring(0,_index);
// The link is blue, underlined and clickable with the "MensagemFCM" event and the link as its tag,
// which _mensagemfcm_click opens.
_builder.Color(parent.__c.Colors.Blue).Underline().Clickable(ba,"MensagemFCM",_link).Append(BA.ObjectToCharSequence(_link)).PopAll();
break;

case 27:
//if
this.state = 34;
// Text after the link loops again; a link at the very end empties the body and ends the loop.
if (_index<_body.length()) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
//C
this.state = 34;
_body = _body.substring(_index);
break;

case 31:
//C
this.state = 34;
_body = "";
break;

case 34:
//C
this.state = 37;
break;

case 36:
//C: no more links, append the rest and leave the loop
this.state = 37;
_builder.Append(BA.ObjectToCharSequence(_body));
this.state = 38;
break;

case 37:
//C
this.state = 11;
break;

case 38:
//C
this.state = 41;
// Adds the receive date and time in smaller text; without "ultimamsg-data" the current time is
// shown.
_builder.RelativeSize(0.8f).Append(BA.ObjectToCharSequence(parent.__c.CRLF + parent.__c.CRLF + "(recebida em " + DateTime.Date(BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("ultimamsg-data",(Object)(DateTime.getNow())))) + " \u00e0s " + DateTime.Time(BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("ultimamsg-data",(Object)(DateTime.getNow())))) + ")")).PopAll();
// Clickable spans only react after click events are enabled on the label.
_builder.EnableClickEvents(parent._lmensagemfcm.getObject());
parent._lmensagemfcm.setText(BA.ObjectToCharSequence(_builder.getObject()));
parent._lmensagemfcm.setHeight(starter._stringutils.MeasureMultilineTextHeight(parent._lmensagemfcm.getObject(),BA.ObjectToCharSequence(_builder.getObject())));
// Panel height is the smaller of 70% of the screen height and the label's bottom plus 10 dip, so
// long messages are capped.
_p.setHeight((int) (parent.__c.Min(parent.__c.PerYToCurrent(70.0f,ba),parent._lmensagemfcm.getTop() + parent._lmensagemfcm.getHeight() + parent.__c.DipToCurrent(10))));
parent.dialog._title = "";
// The dialog is shown without waiting for its result, so the sub ends here.
parent.dialog._showcustom(_p,"","","Ok!");
break;

case 40:
//C
this.state = 41;
this.catchState = 0;
// A message that fails to render is deleted, so the next attempt shows the no-message toast
// instead of failing again.
starter._keyvaluestore._remove("ultimamsg");
parent.__c.LogImpl("8912944",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 41:
//C
this.state = 44;
this.catchState = 0;
break;

case 43:
//C
this.state = 44;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o h\u00e1 mensagem para exibir"),false);
break;

case 44:
//C
this.state = -1;
break;

case 46:
//for
this.state = 26;
if (index20 < groupLen20) {
this.state = 19;
_c = group20[index20];
}
break;

case 47:
//C
this.state = 46;
index20++;
break;

default:
break;
}
} 
       catch (Exception e) {
            // Outside a try block the exception propagates; inside one it is stored for
            // LastException and handling goes on at catchState.
            if (catchState == 0) throw e;
            state = catchState;
			ba.setLastException(e);
       }
}
}
}

/**
 * Shows any plain text in the message dialog once the splash is gone; an empty text shows nothing.
 */
public void  _exibirmensagemcomum(String _msg) throws Exception{
ResumableSub_ExibirMensagemComum rsub = new ResumableSub_ExibirMensagemComum(this,_msg);
rsub.resume(ba, null);
}
public static class ResumableSub_ExibirMensagemComum extends BA.ResumableSub {
public ResumableSub_ExibirMensagemComum(com.prirara.arfloterias.b4xmainpage parent,String _msg) {
this.parent = parent;
this._msg = _msg;
}
com.prirara.arfloterias.b4xmainpage parent;
String _msg;
B4XViewWrapper _p = null;
CSBuilder _builder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
break;

case 1:
//if: nothing to show for an empty message
this.state = 6;
if (_msg.equals("")) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 6;
return;

case 6:
//C
this.state = 7;
break;

case 7:
//if: wait while the splash panel is visible
this.state = 10;
if (parent._psplash.getVisible()) { 
this.state = 9;
}
break;

case 9:
//C
this.state = 7;
parent.__c.Sleep(ba,this,100);
this.state = 11;
return;

case 11:
//C
this.state = 7;
break;

case 10:
//C
this.state = -1;
// Same panel and height rule as the push-message dialog, but the text is shown as given, without
// link parsing or a receive time.
parent.drawer._setleftopen(false);
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.SetLayoutAnimated(0,0,0,(int) (0.8 * parent.contentView.getWidth()),(int) (0.8 * parent.contentView.getHeight()));
_p.LoadLayout("d_MensagemFCM",ba);
_builder = new CSBuilder();
_builder.Initialize();
_builder.Append(BA.ObjectToCharSequence(_msg));
parent._lmensagemfcm.setText(BA.ObjectToCharSequence(_builder.getObject()));
parent._lmensagemfcm.setHeight(starter._stringutils.MeasureMultilineTextHeight(parent._lmensagemfcm.getObject(),BA.ObjectToCharSequence(_builder.getObject())));
_p.setHeight((int) (parent.__c.Min(parent.__c.PerYToCurrent(70.0f,ba),parent._lmensagemfcm.getTop() + parent._lmensagemfcm.getHeight() + parent.__c.DipToCurrent(10))));
parent.dialog._title = "";
parent.dialog._showcustom(_p,"","","Ok!");
break;

default:
break;
}
}
}
}



	//-----------------------------------------
	//monta a lista: ajuda (sempre no topo), uma linha por loteria com o último concurso e os itens extras
	public String _loadlotteries() throws Exception{
		// Abbreviations by position: lottery id n uses entry n - 1, so id 3 is "QN"; ids above 10
		// use the table's prefix.
		String[] siglas = {"LF","MS","QN","LM","DS 1ºR","DS 2ºR","TM","DDS","S7","MM"};
		_cvloterias._clear();
		_cvloterias._defaulttextcolor = Common.Colors.Black;
		_cvloterias._defaulttextbackgroundcolor = Common.Colors.White;
		//boas-vindas até a primeira atualização
		if(Common.Not(starter._keyvaluestore._containskey("upddia"))){
			// Tapping this row runs the "ajuda" branch of _cvloterias_itemclick, which later
			// removes row 0.
			_cvloterias._addtextitem("Bem-vindo(a)! Toque aqui para a ajuda inicial e os nomes das loterias","ajuda");
		}
		SQL.CursorWrapper cur = new SQL.CursorWrapper();
		// Rows are ordered by id, so the list order follows the ids and matches the order of the
		// manual-contest list.
		cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._database.ExecQuery("SELECT id, Nome, Prefixo, DDS FROM loterias ORDER BY id"));
		for(int i = 0; i < cur.getRowCount(); i++){
			cur.setPosition(i);
			int id = cur.GetInt("id");
			// Prefixes are stored with a trailing "-": "ms-" becomes "MS", which later forms the
			// image name, the nickname key and the row tag.
			String prefixo = cur.GetString("Prefixo").toUpperCase().replace("-","");
			String sigla = id <= siglas.length ? siglas[id - 1] : prefixo;
			// A contest number of 0 means no results are stored for this id.
			gcombs._typeconcurso conc = gcombs.getConcurso(ba,id,false);
			//sem arquivo de concursos: só o nome (o clique avisa que falta a atualização)
			if(conc.N == 0){
				// The row still carries the id, so a tap takes the date-based branch, which warns
				// when no update was ever made.
				_cvloterias._addtextitem("[" + sigla + "] " + cur.GetString("Nome") + "\nSem resultados", id);
				continue;
			}
			//timemania, dia de sorte e +milionária: o time, o mês ou os trevos ficam no arquivo de id + 10
			gcombs._typeconcurso concAO = null;
			if(id == 7 || id == 8 || id == 10){
				concAO = gcombs.getConcurso(ba,id + 10,false);
				// An empty companion is treated as absent, so no extra line is shown in the row.
				if(concAO.N == 0) concAO = null;
			}
			// The DDS column lists draw weekdays as digits; if it holds "246" and today's weekday
			// number is 4, the today icon is shown.
			boolean hoje = cur.GetString("DDS").contains(BA.NumberToString(DateTime.GetDayOfWeek(DateTime.getNow())));
			// The row view is built by createListItem and tagged with the lottery id as its value.
			_cvloterias._add(createListItem(sigla, "i_" + prefixo.toLowerCase() + ".png", conc, concAO, prefixo, hoje), id);
		}
		cur.Close();
		// The closing rows carry string values that match the cases in _cvloterias_itemclick;
		// "premium" is only added for non-premium users.
		_cvloterias._addtextitem("Meu Sorteio: sorteie números", "sorteio");
		_cvloterias._addtextitem("Concurso manual: adicionar ou remover", "addconc");
		if(Common.Not(geral._premiumactive)){
			_cvloterias._addtextitem("Quero ser Premium!", "premium");
		}
		return "";
	}

	/**
	 * Builds one lottery row: it loads d_ListaItem2 into a new panel, then fills the _ps views
	 * with colour, title, nickname, numbers, prize text and saved-file counts.
	 */
	public B4XViewWrapper createListItem(String AlfaOcNum, String AlfaArquivo, final gcombs._typeconcurso AlfaConcurso, gcombs._typeconcurso AlfaConcurso_AO, String AlfaPrefixo, boolean AlfaHoje) throws Exception{

		B4XViewWrapper ABp_Linha = new B4XViewWrapper();
		ABp_Linha = xui.CreatePanel(ba,"");

		//definindo o tamanho do layout
		ABp_Linha.SetLayoutAnimated(0, 0, 0, _cvloterias._asview().getWidth(), Common.DipToCurrent(100));
		ABp_Linha.LoadLayout("d_ListaItem2",ba);

		//altura do item da lista baseado no tamanho do panel
		ABp_Linha.setHeight(_pspanel.getHeight() + Common.DipToCurrent(2));

		// Font scaling is applied to the new row before its texts are set.
		arfcommon._adjustfontscale(ba,ABp_Linha);

		//retorna a linha da tabela de loterias referente ao prefixo da loteria
		SQL.CursorWrapper cur_fundo = new SQL.CursorWrapper();
		// Turns the row prefix back into the stored form: "MS" becomes "ms-" for the query.
		cur_fundo = (SQL.CursorWrapper) (cur_fundo.ConvertToWrapper(cur_fundo,starter._database.ExecQuery2("SELECT Cor FROM loterias WHERE Prefixo=?",new String[]{AlfaPrefixo.toLowerCase() + "-"})));
		cur_fundo.setPosition(0);
		String[] cor_fundo = Regex.Split(",",cur_fundo.GetString("Cor"));
		// Cor holds "R,G,B". For "32,152,105" the top band gets ARGB(50, 32, 152, 105), a mostly
		// transparent tint.
		_pstopo.setColor(Common.Colors.ARGB(50,(int)(Double.parseDouble(cor_fundo[0])),(int)(Double.parseDouble(cor_fundo[1])),(int)(Double.parseDouble(cor_fundo[2]))));
		cur_fundo.Close();


		//definindo os textos variaveis
		String AlfaAntigo = "";
		// se o concurso não EXISTE (manual), não guardo a informação
		if(AlfaConcurso_AO != null){
			// A companion contest adds a second line in brackets with its OC value.
			AlfaAntigo = "\n(" + AlfaConcurso_AO.OC + ")";
		}

		//titulo do concurso
		CSBuilder cb = new CSBuilder();
		cb.Initialize();


		cb.Bold().Append(BA.ObjectToCharSequence("[")).Append(BA.ObjectToCharSequence(AlfaOcNum)).Append(BA.ObjectToCharSequence("] ")).PopAll();

		// The nickname key is "Apelido_" plus the prefix, for example "Apelido_MS"; an empty value
		// shows a small grey "(adicionar nome)" instead.
		String ALAguardando_Apelido = BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_" + Common.SmartStringFormatter("",AlfaPrefixo),""));
		if("".equals(ALAguardando_Apelido)){
			cb.RelativeSize(0.5f).Color(Common.Colors.Gray).Append(BA.ObjectToCharSequence("(adicionar nome)")).PopAll();
		}else{
			cb.RelativeSize(0.8f).Bold().Append(BA.ObjectToCharSequence(starter._keyvaluestore._getdefault("Apelido_" + Common.SmartStringFormatter("",AlfaPrefixo),""))).PopAll();
		}



		_pstitulo.setText(BA.ObjectToCharSequence(cb.getObject()));
		// The tag holds the prefix so that a long click on the title can build the matching
		// nickname key.
		_pstitulo.setTag(AlfaPrefixo);

		//se hoje há concurso, habilito o icone
		if(AlfaHoje){
			// Only turned on here; a row without a draw today keeps the layout's setting.
			_pshoje.setVisible(true);
		}

		//carregando a imagem do resultado
		_psimagem.SetBitmap(Common.LoadBitmapResize(Common.File.getDirAssets(),AlfaArquivo, Common.DipToCurrent(45), Common.DipToCurrent(45),true).getObject());

		_pslbl1.setText(BA.ObjectToCharSequence(AlfaConcurso.N));
		_pslbl2.setText(BA.ObjectToCharSequence(AlfaConcurso.Data));


		if(AlfaPrefixo.equals("LF")){ //só lotofácil tem até 5 ocorrencias
			// LF numbers wrap at 5 per line, all others at 10.
			_pslbl3.setText(BA.ObjectToCharSequence(gcombs._wrapnumbers(ba,AlfaConcurso.OC,5) + AlfaAntigo));
		}else{
			_pslbl3.setText(BA.ObjectToCharSequence(gcombs._wrapnumbers(ba,AlfaConcurso.OC,10) + AlfaAntigo));
		}

		//concurso manual?
		if(AlfaConcurso.Manual==true){
			// Manual contests show this blue note in place of the prize text.
			_pslbl4.setText(BA.ObjectToCharSequence("Concurso manual"));
			_pslbl4.setTextColor(Common.Colors.Blue);
		}else{
			//acumulado ou rateio
			if(AlfaConcurso.Acm==true){
				if(starter._keyvaluestore._containskey("VlAcm_" + Common.SmartStringFormatter("",AlfaPrefixo))){
					try{
						// A stored jackpot value is formatted with two decimals and grouping, then
						// passed through _swapdecimalseparators; if that fails, the plain
						// "Acumulado" text is shown and the error logged.
						_pslbl4.setText(BA.ObjectToCharSequence("Acumulado - R$ " + arfcommon._swapdecimalseparators(ba,anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(starter._keyvaluestore._get("VlAcm_" + Common.SmartStringFormatter("",AlfaPrefixo))),1,2,2,true))));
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
					// Uses the last Rateio entry, and entry 1 for MM: with four entries the text
					// uses index 3.
					ATAqual_rateio=AlfaConcurso.Rateio.length - 1;
				}
				_pslbl4.setText(BA.ObjectToCharSequence("Rateio de R$ " + arfcommon._swapdecimalseparators(ba,anywheresoftware.b4a.keywords.Common.NumberFormat2(AlfaConcurso.Rateio[ATAqual_rateio],1,2,2,true))));
			}
		}


		//contando os arquivos .arfl e .confra da loteria na pasta interna
		BA.IterableList ALArquivos = File.ListFiles(Common.File.getDirInternal());
		// Counts saved files in internal storage whose names contain the prefix plus "-" and the
		// extension ".arfl" or ".confra".
		int ALTotal = ALArquivos.getSize();
		int REcont=0;
		int REcont_confra=0;
		for(int i5 = 0; i5 < ALTotal; i5++){
			String ALArq_loc = BA.ObjectToString(ALArquivos.Get(i5));
			if(ALArq_loc.contains((AlfaPrefixo.toLowerCase() + "-")) && ALArq_loc.contains(".arfl")){
				REcont++;
			}

			if(ALArq_loc.contains((AlfaPrefixo.toLowerCase() + "-")) && ALArq_loc.contains(".confra")){
				REcont_confra++;
			}
		}

		if(REcont_confra>0){
			// If any .confra files exist, both counts are shown with their icons, even an .arfl
			// count of 0; otherwise only a non-zero .arfl count is shown, and otherwise the label
			// is blank.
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
		// Long click on a row title; the label that raised the event is read through Sender.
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
						// Sender is the title label that was long-pressed.
						_lbl.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
						if (true) break;

					case 1:
						//só edita o nome se o label tiver o prefixo da loteria
						this.state = 8;
						// Labels with an empty tag are not edited.
						if ((_lbl.getTag().equals("")) == false) { 
							this.state = 3; 
						}
						if (true) break;

					case 3:
						this.state = 4;
						parent.dialog._title = "Nome da loteria";
						_text1 = new b4xinputtemplate();
						_text1._initialize(ba);
						geral._styleinputtemplate(ba,_text1);
						// Both the title and the start text show the current nickname for this
						// prefix.
						_text1._lbltitle.setText(BA.ObjectToCharSequence("Original: "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lbl.getTag()),""))));
						_text1._text = BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lbl.getTag()),""));
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.dialog._showtemplate(_text1,"Ok!","","Cancelar"));
						this.state = 9;
						return;
					case 9:
						this.state = 4;
						_result = (Integer) result[0];
						if (true) break;

					case 4:
						this.state = 7;
						// Only a positive answer with non-blank text saves; a blank entry leaves
						// the nickname as it was.
						if (_result==parent.xui.DialogResponse_Positive && (_text1._text.trim().equals("")== false)) { 
							this.state = 6;
						}
						if (true) break;

					case 6:
						this.state = 7;
						// Nicknames are stored trimmed and in upper case, and the reload shows
						// them in the row.
						starter._keyvaluestore._put("Apelido_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lbl.getTag()),_text1._text.toUpperCase().trim());
						parent._loadlotteries();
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

	/**
	 * Reward handler: it sets the use counter back to 1 and opens the dialog directly. If
	 * maxrowcount were 3, two more counted uses follow before the ad box appears again.
	 */
	public String _rewardad_rewarded(Object rewardItem) throws Exception{

		//a recompensa foi concedida
		geral._initialrowcount = 1;

		_concursomanual();

		return "";
	}

	//-----------------------------------------
	//splash screen do app
	public Common.ResumableSubWrapper showSplashScreen() throws Exception{
		// Returns a wrapper so callers can wait for the splash to end; _b4xpage_created starts it
		// without waiting.
		ResumableSub_SplashScreen rsub = new ResumableSub_SplashScreen(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	/**
	 * Grows the splash image, fades the splash panel out, shows the main background and returns
	 * True.
	 */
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
						// Grows the image to 1.8 times its size over 2500 ms while moving its
						// corner by 0.4 of the size, so its center stays put: a 100 px image at
						// left 50 goes to left 10 and 180 px wide.
						parent._isplash.SetLayoutAnimated(2500,(int)(parent._isplash.getLeft()-(parent._isplash.getWidth()*0.40)),(int)(parent._isplash.getTop()-(parent._isplash.getHeight()*0.40)),(int)(parent._isplash.getWidth()*1.8),(int)(parent._isplash.getHeight()*1.8));
						// Waits 3500 ms, which covers the 2500 ms animation plus one more second.
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(3500));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						// The splash fades over 500 ms; the sub waits the same time before showing
						// the background.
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
		// Starts the version check; it returns at once and resumes after the splash.
		new ResumableSub_VersaoApp(this).resume(ba, null);
	}

	/**
	 * Waits for the splash, turns the drawer gesture on, and shows either a new-version notice or
	 * the version text; a failure clears the stored version and runs the check again.
	 */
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
							anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(100));
							this.state = 17;
							return;
						case 17:
							this.state = 1;
							if (true) break;

						case 4:
							this.state = 5;
							// The drawer gesture stays off from page creation until the splash has
							// ended.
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
							// "NovaVersaoAPP" defaults to the current version code, so with
							// nothing stored the two are equal and the normal text is shown.
							if (B4AApplication.getVersionCode()<BA.ObjectToNumber(parent._starter._keyvaluestore._getdefault("NovaVersaoAPP",B4AApplication.getVersionCode()))) { 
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
							// The "feedback" tag makes a tap on this item run the store action in
							// _pditem_click.
							parent._pditem1.setTag("feedback");
							//abre o menu lateral para avisar da nova versão
							parent.drawer._setleftopen(anywheresoftware.b4a.keywords.Common.True);
							if (true) break;

						case 12:
							this.state = 13;
							// Shows the version name plus the stored "versaobd" value (0 if
							// absent), for example "3.1.0" for version 3.1 with none stored.
							parent._lpdversao.setText(BA.ObjectToCharSequence(B4AApplication.getVersionName()+"."+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("versaobd",(int)(0)))));
							// "titulo" matches no case in _pditem_click, so a tap only closes the
							// drawer.
							parent._pditem1.setTag("titulo");
							parent._lpdversao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
							if (true) break;

						case 13:
							this.state = 16;
							if (true) break;

						case 15:
							//catch: descarta a versão guardada e verifica de novo
							this.state = 16;
							this.catchState = 0;
							// With the stored value removed, the second run falls back to the
							// default, compares equal and shows the normal version text.
							parent._starter._keyvaluestore._remove("NovaVersaoAPP");
							parent.checkAppVersion();
							anywheresoftware.b4a.keywords.Common.LogImpl("8650772",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
							if (true) break;

						case 16:
							this.state = -1;
							this.catchState = 0;
							if (true) break;
					}
				} catch (Exception e) {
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
		// Stores the sender so that Sender can be read inside the called sub.
		BA.senderHolder.set(sender);
		// Only these two subs are dispatched here; any other name returns SubNotFound.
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
    /**
     * Shared by the manual-contest and Meu Sorteio flows; each clears it before adding its own
     * items.
     */
    public preferencesdialog _preferencesdialog = null;

    public void _meusorteio() throws Exception {
        ResumableSub_MeuSorteio rsub = new ResumableSub_MeuSorteio(this);
        rsub.resume(ba, null);
    }
    // Draws random numbers with the options chosen in the dialog, then shows and optionally shares them.
    public static class ResumableSub_MeuSorteio extends BA.ResumableSub {
        public ResumableSub_MeuSorteio(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        int limit;
        int step;
        Map _data = null;
        int _result = 0;
        List _sorteio = null;
        int _q = 0;
        int _n = 0;
        CSBuilder _builder = null;
        int _i = 0;
        String _texto = "";
        socialshare _ss = null;
        BClipboard _bc = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._preferencesdialog._clear();
parent._preferencesdialog._settitle("Meu Sorteio");
// The dialog items come from sorteio.json; the code below reads the keys "inicio", "final", "qtd",
// "repetir" and "ordem".
parent._preferencesdialog._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"sorteio.json"));
// Starts from an empty map so that no earlier values are shown
_data = new Map();
_data = parent.__c.createMap((Object[])(new Object[]{}));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._preferencesdialog._showdialog(_data,"Ok","Cancelar")));
this.state = 41;
return;
case 41:
this.state = 1;
_result = (int) result[0];
if (true) break;

case 1:
this.state = 40;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (BA.ObjectToNumber(_data.Get("final"))<BA.ObjectToNumber(_data.Get("inicio"))) { 
this.state = 6;
}if (true) break;

case 6:
// Swaps the limits when they were entered in reverse order
this.state = 7;
// "inicio2" is only a temporary slot for the swap: start 10 and end 1 become start 1 and end 10.
_data.Put("inicio2",_data.Get("inicio"));
_data.Put("inicio",_data.Get("final"));
_data.Put("final",_data.Get("inicio2"));
 if (true) break;

case 7:
this.state = 10;
// The range holds end - start + 1 numbers: for 1 to 10 that is 10, so asking for 11 is refused.
// The check applies even when repeats are allowed.
if (BA.ObjectToNumber(_data.Get("qtd"))>BA.ObjectToNumber(_data.Get("final"))-BA.ObjectToNumber(_data.Get("inicio"))+1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("A quantidade de sorteios deve ser menor ou igual que a quantidade de n\u00fameros."),parent.__c.True);
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
_sorteio = new List();
_sorteio.Initialize();
_q = 0;
if (true) break;

case 11:
this.state = 20;
// Ends when qtd numbers are accepted; case 7 leaves a free number for each of them.
if (_q<BA.ObjectToNumber(_data.Get("qtd"))) {
this.state = 13;
}
if (true) break;

case 13:
this.state = 14;
// Rnd excludes its upper bound, so end + 1 lets the end value be drawn: for 1 to 10 it returns 1
// through 10.
_n = parent.__c.Rnd((int)(BA.ObjectToNumber(_data.Get("inicio"))),(int)(BA.ObjectToNumber(_data.Get("final"))+1));
if (true) break;

case 14:
this.state = 19;
// A number is accepted when it is new or when repeats are on; otherwise the loop draws again
// without counting it.
if (_sorteio.IndexOf((Object)(_n))==-1 || BA.ObjectToBoolean(_data.GetDefault("repetir",(Object)(parent.__c.False)))) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_sorteio.Add((Object)(_n));
_q = (int) (_q+1);
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 11;
 if (true) break;

case 20:
this.state = 25;
if (BA.ObjectToBoolean(_data.GetDefault("ordem",(Object)(parent.__c.False)))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
// Sorts ascending only when "ordem" is on; otherwise the draw order is kept.
_sorteio.Sort(parent.__c.True);
 if (true) break;

case 25:
this.state = 26;
_builder = new CSBuilder();
_builder.Initialize();
_builder.Alignment((Layout.Alignment)(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER"))).Image((Bitmap)(parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"i_sorteio.png",parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),parent.__c.True).getObject()),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),parent.__c.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).PopAll();
_builder.Alignment((Layout.Alignment)(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER"))).Bold().RelativeSize(1.1f).Append(BA.ObjectToCharSequence("Meu Sorteio")).PopAll().Alignment((Layout.Alignment)(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_NORMAL"))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
if (true) break;

case 26:
this.state = 29;
step = 1;
limit = (int) (_sorteio.getSize()-1);
_i = 0 ;
this.state = 42;
if (true) break;

case 42:
this.state = 29;
if (step > 0 && _i <= limit || step < 0 && _i >= limit) this.state = 28;
if (true) break;

case 43:
this.state = 42;
_i = ((int)(_i + 0 + step));
if (true) break;

case 28:
this.state = 43;
// One line per number, numbered from 1: "1º sorteio: 7".
_builder.Bold().Append(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+"\u00ba sorteio: ")).Pop().Append(BA.ObjectToCharSequence(_sorteio.Get(_i))).Append(BA.ObjectToCharSequence("\n"));
 if (true) break;

case 29:
this.state = 30;
_builder.PopAll();
// "Ok!" is positive and "Compartilhar" is negative; there is no cancel text.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_builder.getObject()),BA.ObjectToCharSequence("Meu Sorteio"),"Ok!","","Compartilhar",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 44;
return;
case 44:
this.state = 30;
_result = (int) result[0];
if (true) break;

case 30:
// The negative button is "Compartilhar"
this.state = 39;
if (_result==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
// The shared text is a download line followed by the plain text of the result.
_texto = "Link para download: download.example/links/loterias"+"\n"+_builder.ToString();
if (true) break;

case 33:
this.state = 38;
this.catchState = 37;
this.state = 35;
if (true) break;

case 35:
this.state = 38;
this.catchState = 37;
_ss = new socialshare();
_ss._initialize(ba,parent,parent);
// Opens the system share chooser; if that throws, state 37 copies the same text to the clipboard.
_ss._sharetext(_texto,_ss._getchoosertitle());
 if (true) break;

case 37:
// Sharing failed: copies the text to the clipboard instead
this.state = 38;
this.catchState = 0;
_bc = new BClipboard();
_bc.setText(ba,_texto);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Copiado para \u00e1rea de transfer\u00eancia!"),parent.__c.False);
parent.__c.LogImpl("9437238",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = -1;
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
    }
    /**
     * Shared dialog for list choices, input and custom panels; _b4xpage_created initializes and
     * styles it.
     */
    public b4xdialog dialog = null;

	// Back key: the preferences dialog, then the main dialog, takes it first; with none open the page closes.
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						// The preferences dialog gets the back key first; if it used it, the page
						// stays open.
						if (parent._preferencesdialog._backkeypressed()) {
							state = 3;
							continue;
						}
						continue;
					case 3:
						state = 6;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						state = -1;
						// An open dialog takes the back key: it is cancelled and the page stays.
						if (parent.dialog._close(DialogResponse.CANCEL)) {
							Common.ReturnFromResumableSub(this, false);
							return;
						}
						// No dialog was open, so True lets the page close.
						Common.ReturnFromResumableSub(this, true);
						return;
				}
			}
		}
	}

	// Animates the status label with the latest log entry while the alarm service is running.
	public static class ResumableSub_AtualizacaoStatusLog extends BA.ResumableSub {
		public ResumableSub_AtualizacaoStatusLog(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		String _l = "";
		String _texto = "";
		int _itexto = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							continue;
						case 1:
							state = 6;
							// A loop is already running, so this call ends without starting
							// another.
							if (parent.isLoaded) {
								state = 3;
								continue;
							}
							continue;
						case 3:
							state = 6;
							return;
						case 6:
							state = 7;
							parent.isLoaded = true;
							_l = "";
							_texto = "";
							_itexto = 0;
							continue;
						case 7:
							state = 30;
							// The loop runs while the alarm service reports an update in progress;
							// when that ends, state 30 clears isLoaded.
							if (alarmloterias._processrunning) {
								state = 9;
								continue;
							}
							continue;
						case 9:
							state = 10;
							_itexto = _itexto+1;
							continue;
						case 10:
							state = 15;
							// The counter runs 1 to 6: 1 sets "Atualizando" and 2 to 6 add one dot
							// each, so the text grows to five dots and then starts over.
							if (_itexto > 6) {
								state = 12;
								continue;
							}
							continue;
						case 12:
							state = 15;
							_itexto = 1;
							continue;
						case 15:
							state = 16;
							continue;
						case 16:
							state = 23;
							if (_itexto==1) {
								state = 18;
								continue;
							}
							else
								state = 20;
							continue;
						case 18:
							state = 23;
							_texto = "Atualizando";
							continue;
						case 20:
							state = 23;
							_texto = _texto+".";
							continue;
						case 23:
							state = 24;
							continue;
						case 24:
							state = 29;
							catchState = 28;
							state = 26;
							if (true) break;
						case 26:
							state = 29;
							catchState = 28;
							// Shows the part of the newest log entry after its first "|":
							// "10:02|Baixando" gives "Baixando".
							_l = BA.ObjectToString(alarmloterias._loglist.Get(alarmloterias._loglist.getSize()-1));
							_l = _l.substring(_l.indexOf("|")+1);
							if (true) break;
						case 28:
							state = 29;
							catchState = 0;
							// An empty log list, or any other failure reading it, shows "Em
							// processo" instead.
							_l = "Em processo";
							if (true) break;

						case 29:
							state = 7;
							catchState = 0;
							// The dotted text and the log line fill _linfo2 until the update ends.
							parent._linfo2.setText(BA.ObjectToCharSequence(_texto+"\n"+_l));
							// Updates every 350 ms; on resume the loop re-checks _processrunning
							// before the next update.
							Common.Sleep(ba, this, 350);
							state = 31;
							return;
						case 30:
							state = -1;
							// Clearing the flag lets a later _showstatuslog start a new loop.
							parent.isLoaded = false;
							continue;
						case 31:
							state = 7;
							continue;

					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

    /**
     * The page objects below are initialized and registered under their page names in
     * _b4xpage_created, so ShowPage calls by name can find them.
     */
    public opcoesapp opcoesAppPage = null;
    public telapremium premiumScreen = null;
    // ANÁLISES DE DADOS DE CONCURSOS
    public analisesbase analisesBasePage = null;
    public analisesconcursos analisesConcursosPage = null;
    public analisesgrupos analisesGruposPage = null;
    public analisesciclos analisesCiclosPage = null;
    // PÁGINAS PARA COMBINAÇÃO
    public combssalvar _shareddata = null;
    public combspersonalizada combsPersonalizadaPage = null;
    public combssurpresinha combsSurpresinhaPage = null;
    public combsdesdobramento combsDesdobramentoPage = null;
    public combsfechamento closingCombs = null;
    // GERENCIAMENTOS
    public gerenciarfiltrar filterManager = null;
    public gerenciarjogos gameManager = null;
    public gerenciaranalisejogo gameAnalysisManager = null;

    /**
     * Builds the page once: drawer and layouts, side menu, images, service and splash start, list,
     * dialogs, premium help text, and the registration of every other page.
     */
    public String _b4xpage_created(B4XViewWrapper defaultView) throws Exception {
        contentView = defaultView;
        // The drawer wraps the page root; its side menu is 275 dip wide.
        drawer._initialize(ba, this, "Drawer", contentView, Common.DipToCurrent(275));
        drawer._getcenterpanel().LoadLayout("d_MainPage", ba);
        ScrollViewWrapper svRight = new ScrollViewWrapper();
        svRight.Initialize(ba, drawer._getleftpanel().getHeight());
        svRight.getPanel().setWidth(drawer._getleftpanel().getWidth());
        svRight.getPanel().LoadLayout("d_SideMenuMain", ba);
        // The menu panel ends 10 dip below its last item, _pditem7, so the scroll view can reach
        // every item.
        svRight.getPanel().setHeight(_pditem7.getHeight() + _pditem7.getTop() + Common.DipToCurrent(10));
        drawer._getleftpanel().setColor(Colors.RGB(211, 211, 211));
        drawer._getleftpanel().AddView(svRight.getObject(), 0, 0,
                drawer._getleftpanel().getWidth(),
                drawer._getleftpanel().getHeight());
        // Stays off until checkAppVersion runs after the splash, so the menu can't be swiped open
        // over the splash.
        drawer._setgestureenabled(false);
        _imgdlogo.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_logo.png", _imgdlogo.getWidth(), _imgdlogo.getHeight(), true).getObject());
        _imgfacebook.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_menufacebook.png", _imgfacebook.getWidth(), _imgfacebook.getHeight(), true).getObject());
        _imgarf.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_menuarf.png", _imgarf.getWidth(), _imgarf.getHeight(), true).getObject());
        _imgfeedback.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_menuplaystore.jpg", _imgfeedback.getWidth(), _imgfeedback.getHeight(), true).getObject());
        _imgmsg.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_msg.png", _imgmsg.getWidth(), _imgmsg.getHeight(), true).getObject());
        _imganuncio.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_logoanuncio.png", _imganuncio.getWidth(), _imganuncio.getHeight(), true).getObject());
        _imgopcoes.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_opcoes.png", _imgopcoes.getWidth(), _imgopcoes.getHeight(), true).getObject());
        _ltitulo.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
        // Substitui o marcador @APPNAME@ do layout pelo nome do aplicativo
        _lpdtitulo.setText(BA.ObjectToCharSequence(_lpdtitulo.getText().replace("@APPNAME@", B4AApplication.getLabelName())));
        // The update service is started on every page creation; its flags drive the status shown
        // by _b4xpage_appear.
        Common.StartService(ba, alarmloterias.getObject());
        // The splash, the version check and the list load start in this order; the first two
        // return at their first wait.
        showSplashScreen();
        checkAppVersion();
        _loadlotteries();
        // The preferences dialog sits on the drawer's center panel and takes 80% of the width and
        // 60% of the height.
        _preferencesdialog._initialize(ba, drawer._getcenterpanel(), B4AApplication.getLabelName(), Common.PerXToCurrent(80, ba), Common.PerYToCurrent(60, ba));

        arfcommon._adjustfontscale(ba, drawer._getleftpanel());
        arfcommon._adjustfontscale(ba, drawer._getcenterpanel());

        // Configurando o dialog
        dialog._initialize(ba, contentView);
        // The shared dialog must be initialized and styled here, before any list tap can show it.
        geral._styledialog(ba, dialog);

        // Ajustando o help builder
        geral._helpbuilder.Initialize();
        // The premium-limit text is built once here and shown by the "addconc" branch of
        // _cvloterias_itemclick.
        geral._helpbuilder.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                .Image(Common.LoadBitmapResize(File.getDirAssets(), "i_logo.png", Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject(),
                        Common.DipToCurrent(50), Common.DipToCurrent(50), true)
                .Append(BA.ObjectToCharSequence("\n")).PopAll();
        geral._helpbuilder.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                .Bold().RelativeSize(1.1f).Append(BA.ObjectToCharSequence("Premium")).PopAll()
                .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_NORMAL"));
        geral._helpbuilder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("Você usou todas as suas ")).Bold().Append(BA.ObjectToCharSequence("ações Premium")).Pop()
                .Append(BA.ObjectToCharSequence("!")).Pop().Append(BA.ObjectToCharSequence("\n"));
        geral._helpbuilder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Para continuar há duas opções: recarregar as ações assistindo um anúncio ou tornar-se "))
                .Bold().Append(BA.ObjectToCharSequence("usuário Premium")).PopAll();

        _painel._initialize(ba);
        // AddPageAndCreate creates the page now, while AddPage, used for OpcoesApp and
        // TelaPremium, creates it on first show; each is initialized before it is registered.
        b4xpages._addpageandcreate(ba, "Painel", _painel);
        opcoesAppPage._initialize(ba);
        b4xpages._addpage(ba, "OpcoesApp", opcoesAppPage);
        premiumScreen._initialize(ba);
        b4xpages._addpage(ba, "TelaPremium", premiumScreen);
        analisesBasePage._initialize(ba);
        b4xpages._addpageandcreate(ba, "AnalisesBase", analisesBasePage);
        analisesConcursosPage._initialize(ba);
        b4xpages._addpageandcreate(ba, "AnalisesConcursos", analisesConcursosPage);
        analisesGruposPage._initialize(ba);
        b4xpages._addpageandcreate(ba, "AnalisesGrupos", analisesGruposPage);
        analisesCiclosPage._initialize(ba);
        b4xpages._addpageandcreate(ba, "AnalisesCiclos", analisesCiclosPage);
        _shareddata._initialize(ba);
        b4xpages._addpageandcreate(ba, "CombsSalvar", _shareddata);
        combsPersonalizadaPage._initialize(ba);
        b4xpages._addpageandcreate(ba, "CombsPersonalizada", combsPersonalizadaPage);
        combsSurpresinhaPage._initialize(ba);
        b4xpages._addpageandcreate(ba, "CombsSurpresinha", combsSurpresinhaPage);
        combsDesdobramentoPage._initialize(ba);
        b4xpages._addpageandcreate(ba, "CombsDesdobramento", combsDesdobramentoPage);
        closingCombs._initialize(ba);
        b4xpages._addpageandcreate(ba, "CombsFechamento", closingCombs);
        gameManager._initialize(ba);
        b4xpages._addpageandcreate(ba, "GerenciarJogos", gameManager);
        filterManager._initialize(ba);
        b4xpages._addpageandcreate(ba, "GerenciarFiltrar", filterManager);
        gameAnalysisManager._initialize(ba);
        b4xpages._addpageandcreate(ba, "GerenciarAnaliseJogo", gameAnalysisManager);

        // Log events
        starter._facebooksdk._logatvevent(starter._facebooksdk._atv_startedapp, "");
        // An app-start event is logged once page creation has finished.
        return "";
    }

    /**
     * Runs on every appearance; premium users get no ads and the list keeps its full height.
     */
    public String loadAds() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            // Registers this page as the callback target of the rewarded ad.
            starter._rewardedad._setcallback(this);
            // The anchored banner size gives the height used for the placeholder and the banner,
            // and the amount the list shrinks.
            geral._adsize adSize = geral._getanchoredadsize(ba);
            // Imagem que ocupa o espaço do banner no rodapé
            if (Common.Not(logoImage.IsInitialized())) {
                // The placeholder is set up only once, so the list is shrunk only once however
                // often the page appears.
                logoImage.Initialize(ba, "iAds");
                logoImage.setVisible(true);
                logoImage.setHeight(adSize.Height);
                _cvloterias._base_resize(_cvloterias._asview().getWidth(), _cvloterias._asview().getHeight() - adSize.Height);
                logoImage.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", adSize.Width, adSize.Height, false).getObject());
                // Puts the placeholder at the bottom of the screen: the top is the screen height
                // minus the ad height.
                logoImage.setTop(Common.PerYToCurrent(100, ba) - adSize.Height);
                _pfundo.AddView(logoImage.getObject(), 0, logoImage.getTop(), adSize.Width, adSize.Height);
            }
            // The banner is created and loaded only once; later it is detached so it can be added
            // again.
            if (Common.Not(_bannerad.IsInitialized())) {
                _bannerad.Initialize2(ba, "BannerAd", _bannerunitid, adSize.Native);
                _bannerad.LoadAd();
            }
            else {
                // An Android view can have only one parent, so the banner is detached before the
                // AddView below.
                _bannerad.RemoveView();
            }
            // The banner is added after the placeholder and at its position, so it is drawn over
            // it.
            _pfundo.AddView(_bannerad.getObject(), 0, logoImage.getTop(), adSize.Width, adSize.Height);
        } catch (Exception e) {
            // An ad failure is only logged; the rest of the page works as before.
            ba.setLastException(e);
            Common.LogImpl("9633817", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * The menu button only opens the side menu.
     */
    public String _btnsidemenu_click() throws Exception {
        drawer._setleftopen(true);
        return "";
    }
    /**
     * The side menu items (d_SideMenuMain) share this event; the item's tag picks the action.
     */
    public String _pditem_click() throws Exception {
        // Sender is the tapped side-menu item; its tag picks the action after the drawer closes.
        B4XViewWrapper _item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
        drawer._setleftopen(false);
        switch (BA.switchObjectToInt(_item.getTag(), "opcoes", "mensagem", "premium", "feedback")) {
            case 0: _pages._showpage(ba, "OpcoesApp"); break;
            case 1: _exibirmensagemfcm(); break;
            case 2: _pages._showpage(ba, "TelaPremium"); break;
            // Uses the store action of the premium page without showing that page.
            case 3: premiumScreen._bplaystore_click(); break;
        }
        return "";
    }
    /** A link of the last message (ExibirMensagemFCM, CSBuilder.Clickable "MensagemFCM") opens in the browser. */
    public String _mensagemfcm_click(Object _tag) throws Exception {
        // The tag set by Clickable holds the link text, which is opened in the browser.
        Common.StartActivity(ba, (Object) (anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_tag))));
        return "";
    }
    public dateutils dateUtils = null;
    public main mainModule = null;
    public arfcommon commonHelper = null;
    public firebasemessaging messagingService = null;
    public gcombs _combsgenerator = null;
    public b4xcollections collectionsHelper = null;
    public httputils2service httpService = null;
    public xuiviewsutils viewsUtils = null;
/**
 * Creates the view wrappers, the drawer, the dialogs and the page objects, and resets isLoaded and
 * lastRefreshTime; innerInitialize runs it.
 */
public String  _class_globals() throws Exception{
contentView = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_linfo = new anywheresoftware.b4a.objects.LabelWrapper();
_linfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
_lmensagemfcm = new anywheresoftware.b4a.objects.LabelWrapper();
_lpdtitulo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblopcoes = new anywheresoftware.b4a.objects.LabelWrapper();
_lpdversao = new anywheresoftware.b4a.objects.LabelWrapper();
_cvloterias = new b4a.example3.customlistview();
_pslbl1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pslbl2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pslbl3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pslbl4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pslbl5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pstitulo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pshoje = new anywheresoftware.b4a.objects.B4XViewWrapper();
_psimagem = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pspanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pstopo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pditem7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_psplash = new anywheresoftware.b4a.objects.PanelWrapper();
_pfundo = new anywheresoftware.b4a.objects.PanelWrapper();
_pditem1 = new anywheresoftware.b4a.objects.PanelWrapper();
_ptitulo2 = new anywheresoftware.b4a.objects.PanelWrapper();
_isplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
logoImage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imganuncio = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgarf = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgfacebook = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgfeedback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgdlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgmsg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgopcoes = new anywheresoftware.b4a.objects.ImageViewWrapper();
adBanner1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
adBanner2 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
adBanner3 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
drawer = new com.prirara.arfloterias.b4xdrawer();
dialog = new com.prirara.arfloterias.b4xdialog();
_preferencesdialog = new com.prirara.arfloterias.preferencesdialog();
isLoaded = false;
lastRefreshTime = 0L;
_painel = new com.prirara.arfloterias.painel();
opcoesAppPage = new com.prirara.arfloterias.opcoesapp();
premiumScreen = new com.prirara.arfloterias.telapremium();
analisesBasePage = new com.prirara.arfloterias.analisesbase();
analisesConcursosPage = new com.prirara.arfloterias.analisesconcursos();
analisesGruposPage = new com.prirara.arfloterias.analisesgrupos();
analisesCiclosPage = new com.prirara.arfloterias.analisesciclos();
_shareddata = new com.prirara.arfloterias.combssalvar();
combsPersonalizadaPage = new com.prirara.arfloterias.combspersonalizada();
combsSurpresinhaPage = new com.prirara.arfloterias.combssurpresinha();
combsDesdobramentoPage = new com.prirara.arfloterias.combsdesdobramento();
closingCombs = new com.prirara.arfloterias.combsfechamento();
filterManager = new com.prirara.arfloterias.gerenciarfiltrar();
gameManager = new com.prirara.arfloterias.gerenciarjogos();
gameAnalysisManager = new com.prirara.arfloterias.gerenciaranalisejogo();
return "";
}
private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA context is created only once per instance; the sub table is loaded once per
            // process and reused through the static htSubs.
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it runs through the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Returns the page itself after the BA context and globals are set up.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
 // mode: -1 = erro, 1 = atualização concluída, outro = verifica se é preciso iniciar o serviço de atualização
 public String  _checkupdate(int _mode) throws Exception{
// Mode -1 only shows the error status and does not reset processresult, so each appearance shows
// it again while the result stays -1.
if (_mode==-1) { 
_atualizacaostatus((int)(-1));
if (true) return "";
 }else 
{ 
if (_mode==1) { 
// Resetting the result to 0 keeps _b4xpage_appear from handling the same success twice.
alarmloterias._processresult = (int)(0);
_atualizacaostatus((int)(1));
_loadlotteries();
geral._processpendingconfirmations(ba);
if (true) return "";
 }}
;
// The last check time is loaded from "upddia" only while the value in memory is still 0.
if (geral._lastchecktime==0L) { 
geral._lastchecktime = BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("upddia",(Object)(0)));
 };
 // última verificação foi ontem
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int)(0),(int)(0),(int)(-1)))==anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear((long) (geral._lastchecktime))) { 
// With an alarm hour of 22, a check at 10h keeps yesterday's results and a check at 22h starts the
// service.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>=alarmloterias._alarmhour) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8388631","Chamando serviço de atualização #1",0);
_atualizacaostatus((int)(0));
// The alive and fired flags are set before StartService; "#1", "#2" and "#3" in the logs tell the
// three start paths apart.
alarmloterias._servicealive = anywheresoftware.b4a.keywords.Common.True;
alarmloterias._alarmfired = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(alarmloterias.getObject()));
 }else {
_atualizacaostatus((int)(1));
// The list is built only if it is still empty, so an existing list is not rebuilt.
if (_cvloterias._getsize()==0) { 
_loadlotteries();
 };
geral._processpendingconfirmations(ba);
 };
 }else 
{ // última verificação foi hoje
// A check made today needs a new update only if it ran before the alarm hour and that hour has now
// been reached.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear((long) (geral._lastchecktime))) { 
// Example with alarm hour 22: last check 15h, now 22h starts an update; last check 22h30 does not.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetHour((long) (geral._lastchecktime))<alarmloterias._alarmhour) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>=alarmloterias._alarmhour) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8388647","Chamando serviço de atualização #2",0);
_atualizacaostatus((int)(0));
alarmloterias._servicealive = anywheresoftware.b4a.keywords.Common.True;
alarmloterias._alarmfired = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(alarmloterias.getObject()));
if (true) return "";
 };
 };
// Otherwise today's results count as current: success status, the list if empty, then pending
// confirmations.
_atualizacaostatus((int)(1));
if (_cvloterias._getsize()==0) { 
_loadlotteries();
 };
geral._processpendingconfirmations(ba);
 }else {
// A last check older than yesterday, or none at all (0), always starts the update service.
anywheresoftware.b4a.keywords.Common.LogImpl("8388661","Chamando serviço de atualização #3",0);
_atualizacaostatus((int)(0));
alarmloterias._servicealive = anywheresoftware.b4a.keywords.Common.True;
alarmloterias._alarmfired = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(alarmloterias.getObject()));
 }}
;
return "";
}
/**
 * Sets _linfo2 to the last-update text and _linfo to a glyph and colour: 1 is success, -1 is
 * failure with a retry note, and any other value means running and starts the log animation.
 */
public String  _atualizacaostatus(int _status) throws Exception{
// These formats are global and stay in force for later Date and Time calls elsewhere in the app.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_linfo2.setText(BA.ObjectToCharSequence("Atualizado em "+anywheresoftware.b4a.keywords.Common.DateTime.Date(geral._lastchecktime)+" às "+anywheresoftware.b4a.keywords.Common.DateTime.Time(geral._lastchecktime)+"\nNovos resultados após às 22h\n(horário de Brasília)"));
switch (_status) {
case 1: {
_linfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf058))));
 // verde
_linfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(32),(int)(152),(int)(105)));
 break; }
case -1: {
_linfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf088))));
 // vermelho
_linfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(166),(int)(19),(int)(36)));
// The retry note is added to the text just set above, as a third line.
_linfo2.setText(BA.ObjectToCharSequence(_linfo2.getText()+anywheresoftware.b4a.keywords.Common.CRLF+"Nova tentativa em alguns minutos..."));
 break; }
default: {
_linfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf01e))));
 // laranja
_linfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(247),(int)(129),(int)(0)));
// _showstatuslog starts the animation only when none is running, so repeated running calls do not
// stack loops.
_showstatuslog();
 break; }
}
;
return "";
}
/**
 * Starts the status animation; it returns at once and keeps updating every 350 ms.
 */
public void  _showstatuslog() throws Exception{
ResumableSub_AtualizacaoStatusLog rsub = new ResumableSub_AtualizacaoStatusLog(this);
rsub.resume(ba, null);
}
/**
 * Ads are set up on every appearance; then the service flags pick between running status, success,
 * failure or a new check.
 */
public String  _b4xpage_appear() throws Exception{
loadAds();
 // processo em andamento
if (alarmloterias._processrunning) { 
// While an update runs, only the running status and its animation are shown.
_atualizacaostatus((int)(0));
 }else if(alarmloterias._processresult==1) { 
 // processo concluído com sucesso
_checkupdate((int)(1));
 }else if(alarmloterias._processresult==-1) { 
 // processo concluído com falha
_checkupdate((int)(-1));
 }else 
{ // verifica de novo no máximo a cada 5 minutos
// Checks again only if more than 300000 ms, five minutes, have passed since the last check started
// here.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-lastRefreshTime>300000L) { 
lastRefreshTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_checkupdate((int)(0));
 }}
;
return "";
}
/**
 * The back key waits on this sub, and its result decides whether the page closes.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
