package com.prirara.arfloterias;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper _contentview = null;
public LabelWrapper _lmensagemfcm = null;
public PanelWrapper _psplash = null;
public b4xdrawer _drawer = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _dialog = null;
public starter _starter = null;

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
// Polls every 100 ms until the splash panel is hidden, so the dialog is never shown underneath it.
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
parent._drawer._setleftopen(false);
break;

case 5:
//if
this.state = 44;
if (starter._kvs._containskey("ultimamsg")) { 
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
// From here on, an exception jumps to state 40 instead of propagating.
this.catchState = 40;
this.state = 10;
break;

case 10:
//C
this.state = 11;
this.catchState = 40;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.SetLayoutAnimated(0,0,0,(int) (0.8 * parent._contentview.getWidth()),(int) (0.8 * parent._contentview.getHeight()));
_p.LoadLayout("d_MensagemFCM",ba);
_body = BA.ObjectToString(starter._kvs._get("ultimamsg"));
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
_index = _body.indexOf("http");
_builder.Append(BA.ObjectToCharSequence(_body.substring(0,_index)));
_body = _body.substring(_index);
// Starting at the full length means that, with no limit character present, the whole remainder is
// treated as the link.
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
// The check is needed because indexOf returns -1 for an absent character, and Min would then pick
// -1 as the link end.
if (_body.contains(_c)) { 
this.state = 22;
}
break;

case 22:
//C
this.state = 25;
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
_builder.Color(parent.__c.Colors.Blue).Underline().Clickable(ba,"MensagemFCM",_link).Append(BA.ObjectToCharSequence(_link)).PopAll();
break;

case 27:
//if
this.state = 34;
// Text after the link, such as " b" in the example, goes through the loop again and is appended as
// plain text.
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
// This overrides the state 37 set above, so the loop ends after the text without a link is
// appended.
this.state = 38;
break;

case 37:
//C
this.state = 11;
break;

case 38:
//C
this.state = 41;
// The receipt time is read from "ultimamsg-data" and falls back to the current time when that key
// is absent.
_builder.RelativeSize(0.8f).Append(BA.ObjectToCharSequence(parent.__c.CRLF + parent.__c.CRLF + "(recebida em " + DateTime.Date(BA.ObjectToLongNumber(starter._kvs._getdefault("ultimamsg-data",(Object)(DateTime.getNow())))) + " \u00e0s " + DateTime.Time(BA.ObjectToLongNumber(starter._kvs._getdefault("ultimamsg-data",(Object)(DateTime.getNow())))) + ")")).PopAll();
_builder.EnableClickEvents(parent._lmensagemfcm.getObject());
parent._lmensagemfcm.setText(BA.ObjectToCharSequence(_builder.getObject()));
parent._lmensagemfcm.setHeight(starter._stringutils.MeasureMultilineTextHeight(parent._lmensagemfcm.getObject(),BA.ObjectToCharSequence(_builder.getObject())));
// The dialog height is the label bottom plus 10dip, capped at 70% of the screen height.
_p.setHeight((int) (parent.__c.Min(parent.__c.PerYToCurrent(70.0f,ba),parent._lmensagemfcm.getTop() + parent._lmensagemfcm.getHeight() + parent.__c.DipToCurrent(10))));
parent._dialog._title = "";
parent._dialog._showcustom(_p,"","","Ok!");
break;

case 40:
//C
this.state = 41;
this.catchState = 0;
// On any failure the stored message is dropped, so a later call shows the "no message" toast
// instead of failing again.
starter._kvs._remove("ultimamsg");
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
            // catchState 0 means no Try block is active, so the exception is rethrown.
            if (catchState == 0) throw e;
            state = catchState;
			ba.setLastException(e);
       }
}
}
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
// An empty message ends the sub without waiting or showing a dialog.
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
parent._drawer._setleftopen(false);
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.SetLayoutAnimated(0,0,0,(int) (0.8 * parent._contentview.getWidth()),(int) (0.8 * parent._contentview.getHeight()));
_p.LoadLayout("d_MensagemFCM",ba);
_builder = new CSBuilder();
_builder.Initialize();
_builder.Append(BA.ObjectToCharSequence(_msg));
parent._lmensagemfcm.setText(BA.ObjectToCharSequence(_builder.getObject()));
parent._lmensagemfcm.setHeight(starter._stringutils.MeasureMultilineTextHeight(parent._lmensagemfcm.getObject(),BA.ObjectToCharSequence(_builder.getObject())));
_p.setHeight((int) (parent.__c.Min(parent.__c.PerYToCurrent(70.0f,ba),parent._lmensagemfcm.getTop() + parent._lmensagemfcm.getHeight() + parent.__c.DipToCurrent(10))));
parent._dialog._title = "";
parent._dialog._showcustom(_p,"","","Ok!");
break;

default:
break;
}
}
}
}
}
