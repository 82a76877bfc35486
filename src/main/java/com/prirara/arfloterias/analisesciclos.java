/*
 * Shows, for the selected lottery, the current or an earlier numeric cycle: the stretch of
 * contests until every possible number of every group has been drawn at least once. load prepares
 * the title, one label per possible number and a banner ad. _computecycles then scans the contest
 * window, averages the lengths of completed cycles to estimate where the open cycle ends, and
 * hands the drawn-number map to the main page's panel for layout. The back and next handlers move
 * the shared offset field and recompute. For non-premium users, stepping back past a counter limit
 * needs a rewarded ad or the premium page.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class analisesciclos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table built by the first instance and, being static, reused by every later one.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Runs only once per instance; the BA object ties this class to the caller's context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.analisesciclos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which must happen before any view field is used.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", analisesciclos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper rootView = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lloteria = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltexto = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnumeros = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bvoltar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bproximo = null;
/**
 * One label per possible number, filled by _initscreen and laid out by the main page's panel.
 */
public anywheresoftware.b4a.objects.collections.List buttons = null;
public anywheresoftware.b4a.objects.ImageViewWrapper adImage = null;
/**
 * Contests cut from the end of the list: 0 means the latest cycle and negative values look back.
 * The handlers keep it between -contestWindow+2 and 0.
 */
public int offset = 0;
/**
 * How many of the most recent contests are scanned; set to 250 and lowered to the list size when
 * fewer exist.
 */
public int contestWindow = 0;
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
public String  _b4xpage_appear() throws Exception{
// The rewarded ad object is shared, so this page registers itself again each time it appears in
// order to receive the reward event.
starter._rewardedad._setcallback(this);
 
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
 
rootView = _root1;
_root1.LoadLayout("d_AnalisesCiclos",ba);
 
arfcommon._adjustfontscale(ba,rootView);
 
return "";
}
public String  _loadbannerad() throws Exception{
// Premium users get no banner and keep the full number panel height.
if (geral._premiumactive) return "";
try {
	starter._rewardedad._setcallback(this);
	geral._adsize _adsize1 = geral._getanchoredadsize(ba);
	//Placeholder image shown in the banner area until the ad is loaded
	if(Common.Not(adImage.IsInitialized())) {
		adImage.Initialize(ba,"iAds");
		adImage.setVisible(true);
		adImage.setHeight(_adsize1.Height);
		adImage.setTop(Common.PerYToCurrent((float) (100),ba)-_adsize1.Height);
		// Guarded by the IsInitialized check above, so the panel loses the ad height only the
		// first time this runs.
		_pnumeros.setHeight(_pnumeros.getHeight()-_adsize1.Height);
		adImage.setBitmap((Common.LoadBitmapResize(File.getDirAssets(),"i_anuncio.png",(int) (_adsize1.Width),(int) (_adsize1.Height),false)).getObject());
        rootView.AddView((android.view.View)(adImage.getObject()),0,(int) (Common.PerYToCurrent((float) (100),ba)-_adsize1.Height),(int) (_adsize1.Width),(int) (_adsize1.Height));
	}
        //Only initialize AdView if it hasn't been initialized yet.
        if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())){
            b4xpages._mainpage(ba)._bannerad.Initialize2(ba,"BannerAd",b4xpages._mainpage(ba)._bannerunitid,_adsize1.Native);
            b4xpages._mainpage(ba)._bannerad.LoadAd();
        }else{
            //Remove the current ad view from its previous parent because it is reused here.
            b4xpages._mainpage(ba)._bannerad.RemoveView();
        }

// Added after the placeholder at the same top, so the banner is drawn over it once loaded.
rootView.AddView((android.view.View)(b4xpages._mainpage(ba)._bannerad.getObject()),0,(int) (adImage.getTop()),(int) (_adsize1.Width),(int) (_adsize1.Height));
			} catch (Exception e) {
				// A failure is logged and swallowed, leaving the page usable without an ad.
				ba.setLastException(e);
Common.LogImpl("3276825",BA.ObjectToString(Common.LastException(ba)),0);
}	return "";
}
public String  _rewardad_rewarded(Object _rewarditem) throws Exception{
// Resets the counter of counted backward steps after a watched ad, then takes the step the user
// asked for.
geral._initialrowcount=1;
_showpreviouscycle();
return "";
}
/**
 * Starts the back-step coroutine, which returns at its first Sleep, so callers continue before the
 * cycle is recomputed.
 */
public void  _showpreviouscycle() throws Exception{
ResumableSub_BotaoVoltar rsub = new ResumableSub_BotaoVoltar(this);
rsub.resume(ba, null);
}
public static class ResumableSub_BotaoVoltar extends BA.ResumableSub {
public ResumableSub_BotaoVoltar(com.prirara.arfloterias.analisesciclos parent) {
this.parent = parent;
}
com.prirara.arfloterias.analisesciclos parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 7;
// Short pause before the progress dialog is shown.
Common.Sleep(ba,this,100);
return;

case 7:
//C
this.state = 8;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Aguarde"),false);
// Sleep(0) yields to the message loop so the dialog is drawn before the blocking computation runs.
Common.Sleep(ba,this,0);
return;

case 8:
//C
this.state = 1;
parent.offset--;
break;

case 1:
//if
this.state = 6;
//Do not go back further than the loaded contest window allows
if (parent.offset < -parent.contestWindow+2) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
//C
this.state = 6;
// The clamp keeps at least two contests in range. With contestWindow 250 the limit is -248, so the
// scan runs from size-250 to size-249. The back button is hidden at this limit.
parent.offset = -parent.contestWindow+2;
parent._bvoltar.setVisible(false);
break;

case 5:
//C
this.state = 6;
// A step back that stays within the limit makes a forward step possible again.
parent._bproximo.setVisible(true);
break;

case 6:
//C
this.state = -1;
parent._computecycles();
Common.ProgressDialogHide();
break;

default:
break;
    }
}
}
}
public void  _bproximo_click() throws Exception{
ResumableSub_bProximo_Click rsub = new ResumableSub_bProximo_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_bProximo_Click extends BA.ResumableSub {
public ResumableSub_bProximo_Click(com.prirara.arfloterias.analisesciclos parent) {
this.parent = parent;
}
com.prirara.arfloterias.analisesciclos parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 7;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Aguarde"),false);
Common.Sleep(ba,this,0);
return;

case 7:
//C
this.state = 1;
parent.offset++;
break;

case 1:
//if
this.state = 6;
// Offset never goes above 0, the newest contest; reaching it hides the next button.
if (parent.offset > 0) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
//C
this.state = 6;
parent.offset = 0;
parent._bproximo.setVisible(false);
break;

case 5:
//C
this.state = 6;
parent._bvoltar.setVisible(true);
break;

case 6:
//C
this.state = -1;
parent._computecycles();
Common.ProgressDialogHide();
break;

default:
break;
    }
}
}
}
public String  _btajuda_click() throws Exception{
 
geral._showhelp(ba,5);
return "";
}
public void  _bvoltar_click() throws Exception{
ResumableSub_bVoltar_Click rsub = new ResumableSub_bVoltar_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_bVoltar_Click extends BA.ResumableSub {
public ResumableSub_bVoltar_Click(com.prirara.arfloterias.analisesciclos parent) {
this.parent = parent;
}
com.prirara.arfloterias.analisesciclos parent;
int _result = 0;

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
//if
this.state = 24;
//Going back to previous cycles is limited for non-premium users
if (Common.Not(geral._premiumactive) && parent.offset<=-1) { 
this.state = 3;
}else {
this.state = 23;
}break;

case 3:
//C
this.state = 4;
break;

case 4:
//if
this.state = 21;
// initialrowcount counts backward steps since the last reward; the first step from offset 0 is not
// counted. At maxrowcount the user is offered an ad or premium instead of a step.
if (geral._initialrowcount>=geral._maxrowcount) { 
this.state = 6;
}else {
this.state = 20;
}break;

case 6:
//C
this.state = 7;
// The positive button is the ad and the negative one opens the premium page; cancel leaves the
// state unchanged.
Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()), BA.ObjectToCharSequence(""), "An\u00fancio", "Cancelar", "Premium", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, true);
// Resumes in state 25 with the pressed button in result[0].
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 25;
return;

case 25:
//C
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
//if
this.state = 18;
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}else if(_result==DialogResponse.NEGATIVE) { 
this.state = 17;
}break;

case 9:
//C
this.state = 10;
break;

case 10:
//if
this.state = 15;
// Showing the ad does not step back by itself; the step happens in _rewardad_rewarded once the
// reward is granted.
if (starter._rewardedad._isloaded()) { 
this.state = 12;
}else {
this.state = 14;
}break;

case 12:
//C
this.state = 15;
starter._rewardedad._show();
break;

case 14:
//C
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel encontrar um an\u00fancio"),false);
break;

case 15:
//C
this.state = 18;
break;

case 17:
//C
this.state = 18;
b4xpages._showpage(ba,"TelaPremium");
break;

case 18:
//C
this.state = 21;
break;

case 20:
//C
this.state = 21;
// Below the limit, this step is counted and the page goes back one contest.
geral._initialrowcount = (int) (geral._initialrowcount+1);
parent._showpreviouscycle();
break;

case 21:
//C
this.state = 24;
break;

case 23:
//C
this.state = 24;
parent._showpreviouscycle();
break;

case 24:
//C
this.state = -1;
break;

default:
break;
    }
}
}
}
// Opens the page on the current cycle with the default window, as _class_globals sets them.
public String  load() throws Exception{
offset = 0;
contestWindow = 250;
return _initscreen();
}
/**
 * Builds the screen for the current lottery. contestWindow must already be set, as load does,
 * because it is clamped here before the scan.
 */
public String  _initscreen() throws Exception{
 
_loadbannerad();
_bproximo.setVisible(false);

_lloteria.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()+" - "+starter._lotterytype.Nome+"\nCiclos num\u00e9ricos"));
_lloteria.setColor(starter._lotterytype.Cor);

// Clamp so the window start, size-contestWindow, is never a negative index; with 180 contests, 250
// becomes 180.
if ((double)(starter._lotterytype.Concursos.getSize()-contestWindow)<0) { 
contestWindow = (int) (starter._lotterytype.Concursos.getSize());};
// Reinitialized on each call so repeated loads do not append a second set of labels.
buttons.Initialize();
int _denom = 0;
// One label per possible number in every group: TotalN 25, InicioN 1 and GruposN 1 give 25 labels.
_denom = ((int) (starter._lotterytype.TotalN+1-starter._lotterytype.InicioN)* starter._lotterytype.GruposN);
{
final int step16 = 1;
final int limit16 = _denom;
for (int _i = 1 ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16)) ) {
anywheresoftware.b4a.objects.LabelWrapper _botao = new anywheresoftware.b4a.objects.LabelWrapper();
 

_botao.Initialize(ba,"Botao");
buttons.Add(_botao.getObject());

}
};

_computecycles();
 
return "";
}
/**
 * Runs from innerInitialize before any other method and gives every view field a fresh wrapper.
 */
public String  _class_globals() throws Exception{
 
rootView = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lloteria = new anywheresoftware.b4a.objects.LabelWrapper();
_ltexto = new anywheresoftware.b4a.objects.LabelWrapper();
_pnumeros = new anywheresoftware.b4a.objects.PanelWrapper();
_bvoltar = new anywheresoftware.b4a.objects.ButtonWrapper();
_bproximo = new anywheresoftware.b4a.objects.ButtonWrapper();
buttons = new anywheresoftware.b4a.objects.collections.List();
adImage = new anywheresoftware.b4a.objects.ImageViewWrapper();
offset = 0;
contestWindow = 250;
return "";
}
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Scans contests from the window start to the one selected by offset, marking each group/number
 * pair when it first appears. A cycle closes once all pairs have been seen.
 */
public String  _computecycles() throws Exception{
gcombs._typeconcurso _tempconc = new gcombs._typeconcurso();
String[] _numeros = new String[0];
Arrays.fill(_numeros, "");
anywheresoftware.b4a.objects.collections.Map _cyclemap = new anywheresoftware.b4a.objects.collections.Map();
_cyclemap.Initialize();
_pnumeros.RemoveAllViews();
_ltexto.setText(BA.ObjectToCharSequence("Processando..."));
// Replaced by the first contest's number inside the loop; the clamp on offset keeps the loop from
// being empty.
long _inicio = starter._lotterytype.Concursos.getSize()-contestWindow;
// Index of the last contest counted; offset -3 stops the scan three contests before the latest.
int _last = starter._lotterytype.Concursos.getSize()-1+offset;
long _sumlengths = 0L;
long _count = 0L;
long _found = 0L;
//A cycle ends once every number of every group has been drawn at least once
for (int _i = starter._lotterytype.Concursos.getSize()-contestWindow; _i <= _last; _i++) {
_tempconc = gcombs._parseconcurso(ba,BA.ObjectToString(starter._lotterytype.Concursos.Get(_i)),starter._lotterytype.Id);
// The first cycle starts at the first contest of the window (contest numbers throughout).
if (_i==starter._lotterytype.Concursos.getSize()-contestWindow) {
_inicio = _tempconc.N;}
_numeros = Regex.Split(starter._lotterytype.SepCN,_tempconc.OC);
for (int _j = 0; _j <= _numeros.length-1; _j++) {
int _grupo;
// With several groups, the position of a drawn number decides its group: the j-th number belongs
// to group j+1.
if (starter._lotterytype.GruposN==1) {
_grupo = 1;
} else {
_grupo = _j+1;
}
// A drawn "00" is stored as number 100.
if (_numeros[_j].equals("00")) {
_numeros[_j] = "100";
}
// The key joins group and formatted number, so group 2 with a drawn "07" gives "2,7".
String _key = Common.SmartStringFormatter("1.0",_grupo)+","+Common.SmartStringFormatter("1.0",_numeros[_j]);
if (Common.Not(_cyclemap.ContainsKey(_key))) {
_cyclemap.Put(_key,2);
_found += 1L;
}
}
// A cycle is complete when the distinct pairs reach the number of possible pairs, e.g. 25 for
// numbers 1 to 25 in one group. A cycle starting at contest 100 and closing at 104 adds 4 to the
// sum, and the next cycle starts at 105.
if (_found>=(starter._lotterytype.TotalN-starter._lotterytype.InicioN+1)*starter._lotterytype.GruposN) {
_count += 1L;
_sumlengths += _tempconc.N-_inicio;
// The next cycle starts at the contest after this one.
_inicio = _tempconc.N+1L;
_cyclemap.Clear();
_found = 0L;
}
}
// Average length of the completed cycles, truncated. With no completed cycle, 0/0 gives NaN, which
// Java casts to 0.
long _favg = (long) ((double) _sumlengths/(double) _count);
// Estimated last contest of the open cycle.
long _fim = _inicio+_favg;
_ltexto.setText(BA.ObjectToCharSequence("In\u00edcio do ciclo: "+BA.NumberToString(_inicio)+"\nProv\u00e1vel final: "+BA.NumberToString(_fim)));
// Compares the estimate with UC shifted by offset. Below it, the label adds how many contests have
// gone past the estimate; above it, how many remain; when equal, nothing is added.
if (_fim<starter._lotterytype.UC+offset) {
_ltexto.setText(BA.ObjectToCharSequence(_ltexto.getText()+" (passou "+BA.NumberToString(starter._lotterytype.UC+offset-_fim)+")"));
} else if (_fim>starter._lotterytype.UC+offset) {
_ltexto.setText(BA.ObjectToCharSequence(_ltexto.getText()+" (falta "+BA.NumberToString(_fim-(starter._lotterytype.UC+offset))+")"));
}
_ltexto.setText(BA.ObjectToCharSequence(_ltexto.getText()+"\nM\u00e9dia geral: "+BA.NumberToString(_favg)));
if (offset<0) {
_ltexto.setText(BA.ObjectToCharSequence(_ltexto.getText()+"\nCiclo de "+BA.NumberToString(Common.Abs(offset))+" concurso(s) anterior(es)"));
} else {
_ltexto.setText(BA.ObjectToCharSequence(_ltexto.getText()+"\nCiclo atual da loteria"));
}
//Numbers already drawn in the current cycle are marked through the map
b4xpages._mainpage(ba)._painel.layoutNumbers(_pnumeros,buttons,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),Common.Null),_cyclemap);
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
 BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
public void _msgbox_result(int _result) throws Exception{
}
}
