/*
 * Builds the premium-subscription page. When the page is created, it loads a layout and styles
 * three label buttons. It then asks the billing client for the free-trial length and price of the
 * "premium_6meses" subscription and renders a BBCode text that shows those values with the buttons
 * embedded. Three resumable state machines do the waiting: page creation waits on the loader's
 * "complete" event, and both the loader and the purchase handler wait on "billing_connected" and
 * then "billing_skuquerycompleted". The page fields hold the shared views, so _initialize must run
 * before B4XPage_Created. Taps reach the bSemestral, bVoltar and bPlayStore click subs through the
 * event names given when the labels are initialized.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class telapremium extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by the first instance and reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call, then creates all view wrappers through
     * class_globals, either by reflection in shell mode or by raising the event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.telapremium");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", telapremium.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltitulo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsemestral = null;
public anywheresoftware.b4a.objects.LabelWrapper _bvoltar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplaystore = null;
/**
 * Renders the page text and hosts the three labels through its views map, keyed by the names used
 * in the [View=...] tags.
 */
public com.prirara.arfloterias.bbcodeview _linfo = null;
public com.prirara.arfloterias.bctextengine _texteng = null;
public b4a.example.dateutils _dateutils = null;
public com.prirara.arfloterias.main _main = null;
public com.prirara.arfloterias.alarmloterias _alarmloterias = null;
public com.prirara.arfloterias.arfcommon _arfcommon = null;
public com.prirara.arfloterias.firebasemessaging _firebasemessaging = null;
public com.prirara.arfloterias.gcombs _gcombs = null;
public com.prirara.arfloterias.geral _geral = null;
public com.prirara.arfloterias.starter _starter = null;
public com.prirara.arfloterias.b4xpages _b4xpages = null;
public com.prirara.arfloterias.b4xcollections _b4xcollections = null;
public com.prirara.arfloterias.httputils2service _httputilsservice = null;
public com.prirara.arfloterias.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs the creation state machine until its first suspension; later steps continue when the
 * awaited events resume it.
 */
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _ref) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_ref);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(com.prirara.arfloterias.telapremium parent,anywheresoftware.b4a.objects.B4XViewWrapper _ref) {
this.parent = parent;
this._ref = _ref;
}
com.prirara.arfloterias.telapremium parent;
anywheresoftware.b4a.objects.B4XViewWrapper _ref;
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
String[] _info = null;
/**
 * group11 holds the three label objects for the for-each loop that moves through states 11, 3 and
 * 12; groupLen11Index is the loop position.
 */
Object[] group11;
int groupLen11;
int groupLen11Index;

// state machine: each return suspends until the awaited event resumes it
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._root = _ref;
// The layout is loaded into root before the font scale is adjusted and before the text engine is
// initialized, because both steps take root as input.
parent._root.LoadLayout("d_TelaPremium",ba);
parent._arfcommon._adjustfontscale(ba,parent._root);
parent._texteng._initialize(ba,parent._root);
// The event prefix given here routes taps on this label to _bsemestral_click; the other two labels
// are routed the same way.
parent._lblsemestral.Initialize(ba,"bSemestral");
parent._lblsemestral.setText(BA.ObjectToCharSequence("Assinar"+parent.__c.CRLF+"Premium"));
parent._bvoltar.Initialize(ba,"bVoltar");
parent._bvoltar.setText(BA.ObjectToCharSequence("Continuar com o"+parent.__c.CRLF+"app grátis"));
parent._lblplaystore.Initialize(ba,"bPlayStore");
parent._lblplaystore.setText(BA.ObjectToCharSequence("Feedback"));
if (true) break;

// Sets up the for-each loop over the three labels; state 11 does the bounds check, and once the
// loop ends control continues at state 4.
case 1:
//for
this.state = 4;
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
this.group11 = new Object[]{(Object)(parent._lblsemestral.getObject()),(Object)(parent._bvoltar.getObject()),(Object)(parent._lblplaystore.getObject())};
this.groupLen11Index = 0;
this.groupLen11 = group11.length;
this.state = 11;
 if (true) break;

// Gives each label the same look: 14-point white centred text in a 150x50 dip box, with a dark
// gray fill, a 3 dip lighter gray border and a 360 dip corner radius, which rounds the ends fully.
case 3:
this.state = 12;
_b.setTextSize((float) (14));
_b.setTextColor(parent.__c.Colors.White);
_b.SetTextAlignment("CENTER","CENTER");
_b.SetLayoutAnimated(0,0,0,parent.__c.DipToCurrent(150),parent.__c.DipToCurrent(50));
_b.SetColorAndBorder(parent.__c.Colors.RGB(105,105,105),parent.__c.DipToCurrent(3),parent.__c.Colors.RGB(169,169,169),parent.__c.DipToCurrent(360));
 if (true) break;

// Registers the labels under the same names that the [View=...] tags in the BBCode text use, so
// the text view can place them inline.
case 4:
this.state = 5;
parent._linfo._getviews().Put("bSemestral",(Object)(parent._lblsemestral.getObject()));
parent._linfo._getviews().Put("bVoltar",(Object)(parent._bvoltar.getObject()));
parent._linfo._getviews().Put("bPlayStore",(Object)(parent._lblplaystore.getObject()));
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Carregando informações"));
// Sleep(0) yields once so that the progress dialog can draw before the billing work starts.
parent.__c.Sleep(ba,this,0);
this.state = 13;
return;
case 13:
this.state = 5;
// Waits for the loader's "complete" event; result[0] is a two-element String[] holding the trial
// days and the price, or the fallback pair.
parent.__c.WaitFor("complete", ba, this, parent._loadpremiumdata());
this.state = 14;
return;
case 14:
this.state = 5;
_info = (String[])(result[0]);
parent.__c.ProgressDialogHide();
if (true) break;

// Opens the try block: any exception thrown while the text is set jumps to state 9.
case 5:
//try
this.state = 10;
this.catchState = 9;
this.state = 7;
if (true) break;

case 7:
this.state = 10;
this.catchState = 9;
// _info[0] fills in the trial days and _info[1] fills in the price. If loading failed, both show
// the fallback text "(sob consulta)".
parent._linfo._settext("[Alignment=Center][img FileName=\"i_logo.png\" width=100/][/Alignment]"+parent.__c.CRLF+parent.__c.CRLF+"[Alignment=Justify][color=#800000][b]O que é este app?[/b][/color]"+parent.__c.CRLF+"O [b]"+parent.__c.SmartStringFormatter("",(Object)(parent.__c.Application.getLabelName()))+"[/b]"+" tem o objetivo de auxiliar na escolha de números utilizando análises estatísticas e desdobramentos, são várias funções interessantes! Mas é claro, ainda é preciso de um pouco de sorte para formar um bom palpite! "+parent.__c.CRLF+parent.__c.CRLF+"[color=#800000][b]O app é GRÁTIS![/b][/color]"+parent.__c.CRLF+"Mas você pode ser um colaborador da manutenção do app tornando-se um [b]usuário Premium[/b] e ainda ter algumas vantagens."+parent.__c.CRLF+parent.__c.CRLF+"[color=#800000][b]Como posso testar o Premium?[/b][/color]"+parent.__c.CRLF+"Você pode [color=blue]experimentar gratuitamente o Premium por "+parent.__c.SmartStringFormatter("",(Object)(_info[0]))+" dias[/color] e, se não gostar, poderá cancelar sem custo. Depois desse período você será cobrado no valor de [color=blue]"+parent.__c.SmartStringFormatter("",(Object)(_info[1]))+" a cada seis meses[/color]."+parent.__c.CRLF+parent.__c.CRLF+"Após o período experimental você ainda poderá cancelar a assinatura, mas não será reembolsado. No entanto, continuará usufruindo do Premium até o término do período adquirido."+parent.__c.CRLF+parent.__c.CRLF+"[color=#800000][b]Quais as vantagens de ser Premium?[/b][/color]"+parent.__c.CRLF+"- Colaborar na manutenção do app;"+parent.__c.CRLF+"- Não ter mais publicidades nas telas;"+parent.__c.CRLF+"- Ações Premium sem precisar assistir anúncios."+parent.__c.CRLF+parent.__c.CRLF+"[View=bSemestral Vertical=15/]     [View=bVoltar Vertical=15/]"+parent.__c.CRLF+parent.__c.CRLF+parent.__c.CRLF+"[color=#800000][b]Quer nos ajudar de outra forma?[/b][/color]"+parent.__c.CRLF+"Conte-nos sua experiência 5 estrelas na Play Store!"+parent.__c.CRLF+parent.__c.CRLF+"[View=bPlayStore Vertical=15/]"+parent.__c.CRLF+parent.__c.CRLF+parent.__c.CRLF+"[b]E no mais... Boa sorte! =)[/b][/Alignment]"+parent.__c.CRLF+parent.__c.CRLF+"Contate-nos, caso tenha alguma dúvida: "+parent.__c.CRLF+"[color=blue]contato@empresa.example[/color]"+parent.__c.CRLF);
if (true) break;

// On failure the sub logs the exception, shows a retry toast and closes the page through the back
// button's handler.
case 9:
this.state = 10;
this.catchState = 0;
parent.__c.LogImpl("26738751", BA.ObjectToString(parent.__c.LastException(ba)), 0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Tentar mais tarde..."),parent.__c.False);
parent._bvoltar_click();
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

// While the index is below the group length, wraps the current label and goes to the styling state
// 3; otherwise it falls through to state 4.
case 11:
//for each
this.state = 4;
if (this.groupLen11Index < this.groupLen11) {
this.state = 3;
_b = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group11[this.groupLen11Index]);
}
if (true) break;

// Moves to the next label and returns to the bounds check.
case 12:
this.state = 11;
this.groupLen11Index++;
if (true) break;

            }
} catch (Exception e0) {
// A catchState of 0 means no try block is active, so the exception propagates. Otherwise the state
// machine jumps to the catch state and records the exception for LastException.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
}
        }
    }
}
/**
 * Opens the store listing through a market: URI. Any exception from starting the activity is only
 * logged, and the sub always returns an empty string.
 */
public String  _bplaystore_click() throws Exception{
try {
__c.StartActivity(ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("market://details?id=com.example.loterias")));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
__c.LogImpl("26869765", BA.ObjectToString(__c.LastException(ba)), 0);
 };
return "";
}
/**
 * Starts the purchase state machine; the tap returns at the first billing wait.
 */
public void  _bsemestral_click() throws Exception{
ResumableSub_bSemestral_Click rsub = new ResumableSub_bSemestral_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_bSemestral_Click extends BA.ResumableSub {
public ResumableSub_bSemestral_Click(com.prirara.arfloterias.telapremium parent) {
this.parent = parent;
}
com.prirara.arfloterias.telapremium parent;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;

// state machine: each return suspends until the awaited event resumes it
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
// Connects only if needed. The call returns the sender object that the "billing_connected" event
// is awaited on, and result[0] carries the connection outcome.
parent.__c.WaitFor("billing_connected", ba, this, (Object)(parent._starter._billing /*anywheresoftware.b4a.objects.BillingClientWrapper*/ .ConnectIfNeeded(ba)));
this.state = 21;
return;
case 21:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 4:
//if
this.state = 17;
// A failed connection skips straight to state 17, which shows the unavailable toast.
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Queries subscription-type details for one product id; the completion event delivers the result
// and the list of details.
_sf = parent._starter._billing /*anywheresoftware.b4a.objects.BillingClientWrapper*/ .QuerySkuDetails(ba,"subs",parent.__c.ArrayToList((Object[])(new Object[]{"premium_6meses"})));
parent.__c.WaitFor("billing_skuquerycompleted", ba, this, (Object)(_sf));
this.state = 22;
return;
case 22:
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 7:
//if
this.state = 16;
// Proceeds only when the query succeeded and returned exactly one item, because the purchase uses
// item 0.
if (_result.getIsSuccess()==parent.__c.True && _skudetails.getSize()==1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// _result is overwritten with the outcome of launching the purchase screen.
_result = parent._starter._billing /*anywheresoftware.b4a.objects.BillingClientWrapper*/ .LaunchBillingFlow(ba,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.SkuDetails)(_skudetails.Get(0))));
if (true) break;

case 10:
//if
this.state = 15;
if (_result.getIsSuccess()) { 
this.state = 12;
}if (true) break;

// A successful launch returns here and ends the sub, so the toast in state 17 is skipped.
case 12:
this.state = 15;
if (true) return ;
 if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 17;
 if (true) break;

// Reached on each non-success path: connection failure, query failure or a count other than one,
// and launch failure.
case 17:
this.state = 20;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Não disponível neste momento [#S]"),parent.__c.False);
if (true) break;

// Exceptions inside the try are logged only; no toast is shown on this path.
case 19:
this.state = 20;
this.catchState = 0;
parent.__c.LogImpl("26935312", BA.ObjectToString(parent.__c.LastException(ba)), 0);
 if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
}
        }
    }
}
/**
 * Looks the page up by its registered id "TelaPremium" and closes it. The creation error path also
 * calls this method.
 */
public String  _bvoltar_click() throws Exception{
com.prirara.arfloterias.b4xpages._closepage(ba,com.prirara.arfloterias.b4xpages._getpage(ba,"TelaPremium"));
return "";
}
/**
 * Creates fresh wrappers for the view fields; innerInitialize runs it before any page event.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_ltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsemestral = new anywheresoftware.b4a.objects.LabelWrapper();
_bvoltar = new anywheresoftware.b4a.objects.LabelWrapper();
_lblplaystore = new anywheresoftware.b4a.objects.LabelWrapper();
_linfo = new com.prirara.arfloterias.bbcodeview();
_texteng = new com.prirara.arfloterias.bctextengine();
return "";
}
/**
 * Starts the loader and returns its wrapper, so that the caller can WaitFor "complete" on it and
 * receive the value passed to ReturnFromResumableSub.
 */
public Common.ResumableSubWrapper  _loadpremiumdata() throws Exception{
ResumableSub_DadosPremium rsub = new ResumableSub_DadosPremium(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DadosPremium extends BA.ResumableSub {
public ResumableSub_DadosPremium(com.prirara.arfloterias.telapremium parent) {
this.parent = parent;
}
com.prirara.arfloterias.telapremium parent;
String[] _erro = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
String _sku = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _gratis = "";
String _valor = "";

// state machine: each return suspends until the awaited event resumes it
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Fallback pair returned when connecting, querying or parsing fails, so the caller always gets two
// strings.
_erro = new String[]{"(sob consulta)","(sob consulta)"};
if (true) break;

case 1:
//try
this.state = 14;
// Any exception in states 3 to 9 jumps to state 13, which returns the fallback pair.
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
parent.__c.WaitFor("billing_connected", ba, this, (Object)(parent._starter._billing /*anywheresoftware.b4a.objects.BillingClientWrapper*/ .ConnectIfNeeded(ba)));
this.state = 15;
return;
case 15:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 4:
//if
this.state = 11;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_sf = parent._starter._billing /*anywheresoftware.b4a.objects.BillingClientWrapper*/ .QuerySkuDetails(ba,"subs",parent.__c.ArrayToList((Object[])(new Object[]{"premium_6meses"})));
parent.__c.WaitFor("billing_skuquerycompleted", ba, this, (Object)(_sf));
this.state = 16;
return;
case 16:
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 7:
//if
this.state = 10;
// Same rule as the purchase flow: the query must succeed and yield exactly one item before it is
// parsed.
if (_result.getIsSuccess()==parent.__c.True && _skudetails.getSize()==1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The item's string form is "SkuDetails: " followed by a JSON object. Removing the prefix leaves
// JSON that the parser reads as a map.
_sku = BA.ObjectToString(_skudetails.Get(0));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_sku.replace("SkuDetails: ",""));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
// A missing key yields _erro[0], so the page shows "(sob consulta)" in place of a value.
_gratis = BA.ObjectToString(_m.GetDefault("freeTrialPeriod",(Object)(_erro[0])));
// trial period such as "P7D" becomes "7"
_gratis = _gratis.replace("P","").replace("D","");
// The price string is used as delivered, with no reformatting.
_valor = BA.ObjectToString(_m.GetDefault("price",(Object)(_erro[0])));
if (true) {
// Returns the pair of trial days and price, for example {"7", price}, and ends the sub at once.
parent.__c.ReturnFromResumableSub(this,(Object)(new String[]{_gratis,_valor}));return;};
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

// Reached when the connection or the query did not succeed; returns the fallback pair.
case 11:
this.state = 14;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(_erro));return;};
 if (true) break;

// After logging, the fallback pair is still returned, so the caller's WaitFor resumes with a
// String[] in every case.
case 13:
this.state = 14;
this.catchState = 0;
parent.__c.LogImpl("27000855", BA.ObjectToString(parent.__c.LastException(ba)), 0);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(_erro));return;};
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
}
        }
    }
}
/**
 * Must be called before the page is shown; it returns the instance itself.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * Records the sender, then always answers SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty handlers. Each waiting state machine receives these events' arguments as result[0] and
 * result[1] instead.
 */
public void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public void  _complete(String[] _info) throws Exception{
}
public void  _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
}
