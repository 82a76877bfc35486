/*
 * Drives an options page where the user chooses, per lottery, whether notifications are on, and
 * where the premium status is shown. _b4xpage_created loads the layout and restores the nine
 * checkboxes from the "Aviso_Notificacao" map in the shared key-value store; every checkbox change
 * writes that whole map back. _b4xpage_appear refreshes the checkbox captions from the stored
 * nicknames and builds the status message, storing in the status label's tag a code that
 * _lpdassinatura_click later acts on. The nicknames button updates the names, reloads the main
 * page's lotteries and closes this page.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class opcoesapp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates one BA per instance and caches the sub table in the static htSubs for all instances,
     * then sets field defaults through _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.opcoesapp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", opcoesapp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Maps each lottery key, such as "LF", to a Boolean notification flag. It is shared by the restore
 * loop and the checkbox handler, and it is persisted whole under "Aviso_Notificacao".
 */
public anywheresoftware.b4a.objects.collections.Map _notificationsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _lloteria = null;
public anywheresoftware.b4a.objects.LabelWrapper _lpdassinatura = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria6 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria7 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria8 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ckloteria9 = null;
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
public com.prirara.arfloterias.httputils2service _httputils2service = null;
public com.prirara.arfloterias.xuiviewsutils _xuiviewsutils = null;
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csmessage = null;
// Each caption is a bracketed code plus the stored nickname, or just the code and a space when no
// "Apelido_" entry exists. Checkboxes 7 and 8 read the "Apelido_DM" and "Apelido_SS" keys, while
// their captions show "[DDS]" and "[S7]".
_ckloteria1.setText(BA.ObjectToCharSequence("[LF] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_LF",""))));
_ckloteria2.setText(BA.ObjectToCharSequence("[MS] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_MS",""))));
_ckloteria3.setText(BA.ObjectToCharSequence("[QN] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_QN",""))));
_ckloteria4.setText(BA.ObjectToCharSequence("[LM] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_LM",""))));
_ckloteria5.setText(BA.ObjectToCharSequence("[DS] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_DS",""))));
_ckloteria6.setText(BA.ObjectToCharSequence("[TM] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_TM",""))));
_ckloteria7.setText(BA.ObjectToCharSequence("[DDS] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_DM",""))));
_ckloteria8.setText(BA.ObjectToCharSequence("[S7] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_SS",""))));
_ckloteria9.setText(BA.ObjectToCharSequence("[MM] "+BA.ObjectToString(starter._keyvaluestore._getdefault("Apelido_MM",""))));
if (geral._premiumactive) { 
_csmessage = new anywheresoftware.b4a.objects.CSBuilder();
_csmessage.Initialize().Append(BA.ObjectToCharSequence("Você é um usuário ")).Bold().Append(BA.ObjectToCharSequence("Premium!")).Pop().Append(BA.ObjectToCharSequence("\n"));
// A positive alarm time is shown as a date and a time; zero or less falls back to a generic
// "enabled" message.
if (alarmloterias._alarmtime>0) { 
// These calls set the DateTime formats for the whole app, not only for this message, and they stay
// in effect afterwards.
DateTime.setDateFormat("dd/MMM");
DateTime.setTimeFormat("HH:mm");
_csmessage.Append(BA.ObjectToCharSequence("Atualização automática das loterias em "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",DateTime.Date(alarmloterias._alarmtime))+" às "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",DateTime.Time(alarmloterias._alarmtime))+" (horário de Brasília)"));
 }else {
_csmessage.Append(BA.ObjectToCharSequence("Atualização automática das loterias ativada"));
 };
// The stored value is compared as a number, so 1 and 1.0 both match, and a missing entry reads as
// 0. For example, a premium user with "retirarads-v" = 1 gets tag "0", and any other value gives
// tag "1".
if (1.0==anywheresoftware.b4a.BA.ObjectToNumber(starter._keyvaluestore._getdefault("retirarads-v",0))) { 
_csmessage.Append(anywheresoftware.b4a.keywords.Common.CRLF).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Append(BA.ObjectToCharSequence("Aproveite o app!")).PopAll();
_lpdassinatura.setTag(BA.ObjectToString(0));
 }else {
_csmessage.Append(anywheresoftware.b4a.keywords.Common.CRLF).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Append(BA.ObjectToCharSequence("Gerencie sua assinatura no Google Play")).PopAll();
_lpdassinatura.setTag(BA.ObjectToString(1));
 };
 }else {
// Non-premium users get tag "2", which the click handler turns into opening the premium page.
_csmessage = new anywheresoftware.b4a.objects.CSBuilder();
_csmessage.Initialize().Append(BA.ObjectToCharSequence("Você ainda não é um usuário ")).Bold().Append(BA.ObjectToCharSequence("Premium!")).Pop().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_csmessage.Append(BA.ObjectToCharSequence("Que tal conhecer as vantagens?")).Append(BA.ObjectToCharSequence("\n"));
_csmessage.Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Underline().Append(BA.ObjectToCharSequence("Quero ser Premium!")).PopAll();
_lpdassinatura.setTag(BA.ObjectToString(2));
 };
_lpdassinatura.setText(BA.ObjectToCharSequence(_csmessage.getObject()));
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
Object _loteriakey = null;
boolean _initialvalue = false;
_root = _root1;
_root.LoadLayout("d_OpcoesApp",ba);
_lloteria.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+anywheresoftware.b4a.keywords.Common.CRLF+"Opções do app"));
// The map is initialized before the lookup so that an empty map can serve as the default when
// nothing has been saved yet; the stored map then replaces it.
_notificationsettings.Initialize();
_notificationsettings = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(starter._keyvaluestore._getdefault("Aviso_Notificacao",_notificationsettings.getObject())));
// Restore the notification checkbox of each lottery from the saved settings
{
final anywheresoftware.b4a.BA.IterableList keys = _notificationsettings.Keys();
final int keyCount = keys.getSize()
;int index = 0;
;
// Only keys present in the saved map touch a checkbox, so a lottery that was never toggled keeps
// the state its layout gives it. Keys outside the nine codes match no case and are skipped.
for (; index < keyCount;index++){
_loteriakey = keys.Get(index);
_initialvalue = BA.ObjectToBoolean(_notificationsettings.GetDefault(_loteriakey,(Object)(anywheresoftware.b4a.keywords.Common.True)));
// switchObjectToInt returns the index of the matching string; for example, "TM" gives 5, which
// sets _ckloteria6.
switch (BA.switchObjectToInt(_loteriakey,"LF","MS","QN","LM","DS","TM","DM","SS","MM")) {
case 0: {
_ckloteria1.setChecked(_initialvalue);
 break; }
case 1: {
_ckloteria2.setChecked(_initialvalue);
 break; }
case 2: {
_ckloteria3.setChecked(_initialvalue);
 break; }
case 3: {
_ckloteria4.setChecked(_initialvalue);
 break; }
case 4: {
_ckloteria5.setChecked(_initialvalue);
 break; }
case 5: {
_ckloteria6.setChecked(_initialvalue);
 break; }
case 6: {
_ckloteria7.setChecked(_initialvalue);
 break; }
case 7: {
_ckloteria8.setChecked(_initialvalue);
 break; }
case 8: {
_ckloteria9.setChecked(_initialvalue);
 break; }
}
;
 }
};
return "";
}
public String  _bapelidos_click() throws Exception{
// Nicknames are updated before the main page reloads its lotteries, so the reload picks up the new
// names, and this page is closed only after that.
geral._setappnicknames(ba);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nomes das loterias atualizados."),anywheresoftware.b4a.keywords.Common.False);
b4xpages._mainpage(ba)._loadlotteries();
b4xpages._closepage(ba,b4xpages._getpage(ba,"OpcoesApp"));
return "";
}
public String  _ckloteria_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// Sender identifies which of the nine checkboxes fired, so this one handler serves them all.
_cb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The checkbox tag holds the lottery key
_notificationsettings.Put(_cb.getTag(),(Object)(_checked));
// The whole map is saved on every change, so the stored settings always reflect the latest toggle.
starter._keyvaluestore._put("Aviso_Notificacao",_notificationsettings.getObject());
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_notificationsettings = new anywheresoftware.b4a.objects.collections.Map();
_lloteria = new anywheresoftware.b4a.objects.LabelWrapper();
_lpdassinatura = new anywheresoftware.b4a.objects.LabelWrapper();
_ckloteria1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria7 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria8 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ckloteria9 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Returns the instance itself after setup.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _lpdassinatura_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Tag "1": manage the subscription in Google Play; tag "2": show the premium page
switch (BA.switchObjectToInt(_lpdassinatura.getTag(),"1","2")) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser("https://play.google.com/store/account/subscriptions?sku=premium_6meses&package=com.prirara.arfloterias")));
 break; }
case 1: {
b4xpages._showpage(ba,"TelaPremium");
 break; }
}
;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    // Only the page-created event is dispatched here, with the first argument cast to the root
    // view; every other name is reported as not found.
    if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
        return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
    }
    return BA.SubDelegator.SubNotFound;
}
}
