/*
 * Builds the lottery group-analysis page: the user picks how many recent draws to scan, and the
 * page counts how often each number group of the card (rows, columns, quadrants, even/odd, primes,
 * border/middle, Fibonacci) appears in those draws. _openfilter is the entry point. It sets the
 * group key and title and rebuilds the filter dialog, then calls _acao2, which fills or asks for
 * the draw range in _params and starts _process. _process walks the draws inside a resumable state
 * machine, lists the most frequent hit patterns, adds one result panel per group plus a pie chart,
 * and then places a large ad. _btacao2_click gates repeat runs for non-premium users behind a run
 * counter, a rewarded ad or the premium page.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import java.util.Arrays;

public class analisesgrupos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub-name-to-method map: the first _initialize fills it
     * through loadHtSubs and later instances pass it straight to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pagewrapper = null;
    public B4XViewWrapper.XUI _xui = null;
    public ImageViewWrapper _aiad = null;
    public AdViewWrapper _laiad = null;
    public customlistview _lista = null;
    public autotextsizelabel _pslbl3 = null;
    public B4XViewWrapper _pslbl1 = null;
    public B4XViewWrapper _pslbl2 = null;
    public B4XViewWrapper _pslbl4 = null;
    public xchart _xchart1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _psnumeros = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lloteria = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lpi1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lpi2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _seqpi1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _seqpi2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _seqpi3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _seqpi4 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _seqpi5 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btacao2 = null;
    /**
     * Group key from _openfilter, for example "grupos-linha"; _buildgroups switches on it, and an
     * unknown key there yields null arrays.
     */
    public String _grupo = "";
    /**
     * Page title: app name, lottery name, a line break and the group description; _acao2 appends
     * the draw count in parentheses.
     */
    public String _ttl = "";
    public b4a.example.dateutils _dateutils = null;
    public com.prirara.arfloterias.main _main = null;
    public com.prirara.arfloterias.alarmloterias _alarmloterias = null;
    public com.prirara.arfloterias.arfcommon _arfcommon = null;
    public com.prirara.arfloterias.firebasemessaging _firebasemessaging = null;
    public com.prirara.arfloterias.gcombs _gcombs = null;
    public com.prirara.arfloterias.geral _geral = null;
    public com.prirara.arfloterias.starter _starter = null;
    public com.prirara.arfloterias.preferencesdialog _prefsdialog = null;
    /**
     * Filter state shared by _acao2, the filter dialog and _process: "concm" (the "Manual" option
     * or a draw count), "conci" and "concf" (first and last draw, 1-based) and "agrupar". An empty
     * map means the defaults have not been set yet.
     */
    public anywheresoftware.b4a.objects.collections.Map _params = null;
    public com.prirara.arfloterias.b4xpages _b4xpages = null;
    public com.prirara.arfloterias.b4xcollections _b4xcollections = null;
    public com.prirara.arfloterias.httputils2service _httputils2service = null;
    public com.prirara.arfloterias.xuiviewsutils _xuiviewsutils = null;

/**
 * Creates the BA only once per instance, then runs class_globals so every view wrapper field
 * exists before the layout is loaded. Shell mode calls it by reflection, and normal runs raise it
 * as an event.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.analisesgrupos");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", com.prirara.arfloterias.analisesgrupos.class).invoke(this, new Object[] {null});
    } else {
        ba.raiseEvent2(null, true, "class_globals", false);
    }
}
/**
 * Registers this page for rewarded-ad callbacks each time it appears, so a reward earned here
 * reaches _rewardad_rewarded on this page and not on another one.
 */
public String  _b4xpage_appear() throws Exception{
starter._rewardedad._setcallback(this);
return "";
}
/**
 * Returns a resumable result that resolves to false while the filter dialog is open and true
 * otherwise, so the first back press closes the dialog and leaves the page open.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.prirara.arfloterias.analisesgrupos parent) {
this.parent = parent;
}
com.prirara.arfloterias.analisesgrupos parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume call picks up at the stored state; states jump between each other until one
    // returns, either at the end or while waiting on a Sleep or WaitFor.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
break;

case 1:
state = 6;
// an open filter dialog keeps the page from closing
if (parent._prefsdialog._isshowing()) { 
state = 3;
}
break;

case 3:
state = 6;
Common.ReturnFromResumableSub(this,false);
return;

case 6:
state = -1;
Common.ReturnFromResumableSub(this,true);
return;
}
        }
    }
}
/**
 * Runs once when the page is created; _params must be initialized here because _openfilter clears
 * it and _acao2 reads its size. This first dialog setup uses the app name as title and 80% by 60%
 * of the screen.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pagewrapper = _root1;
_pagewrapper.LoadLayout("d_AnalisesGrupos",ba);
arfcommon._adjustfontscale(ba,_pagewrapper);
_prefsdialog._initialize(ba,_pagewrapper,B4AApplication.getLabelName(),__c.PerXToCurrent((float) (80),ba),__c.PerYToCurrent((float) (60),ba));
_params.Initialize();
return "";
}
/**
 * Premium users get no banner. Errors are only logged, so a failing ad never stops the page from
 * opening.
 */
public String  _loadbannerad() throws Exception{
if (geral._premiumactive) { 
return "";
}
try {
starter._rewardedad._setcallback(this);
geral._adsize _ads = geral._getanchoredadsize(ba);
// placeholder image shown under the banner until the ad arrives
if (Common.Not(_aiad.IsInitialized())) { 
_aiad.Initialize(ba,"iAds");
_aiad.setVisible(true);
_aiad.setHeight(_ads.Height);
// Shrinks the list by the ad height so its last rows are not hidden under the banner.
_lista._base_resize(_lista._asview().getWidth(),_lista._asview().getHeight()-_ads.Height);
_aiad.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),"i_anuncio.png",_ads.Width,_ads.Height,false).getObject());
// Anchors the placeholder at the screen bottom: 100% of the height minus the ad height.
_aiad.setTop(Common.PerYToCurrent((float) (100),ba)-_ads.Height);
_pagewrapper.AddView(_aiad.getObject(),0,_aiad.getTop(),_ads.Width,_ads.Height);
}
if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) { 
b4xpages._mainpage(ba)._bannerad.Initialize2(ba,"BannerAd",b4xpages._mainpage(ba)._bannerunitid,_ads.Native);
b4xpages._mainpage(ba)._bannerad.LoadAd();
}else {
// the shared banner is moved from the previous page to this one
b4xpages._mainpage(ba)._bannerad.RemoveView();
}
// The banner is placed over the placeholder at the same top and size; RemoveView above is needed
// because an Android view cannot be added while it still has a parent.
_pagewrapper.AddView(b4xpages._mainpage(ba)._bannerad.getObject(),0,_aiad.getTop(),_ads.Width,_ads.Height);
} 
catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("5439513",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * Starts the resumable click handler; it returns before any dialog it opens is answered.
 */
public void  _btacao2_click() throws Exception{
ResumableSub_btAcao2_Click rsub = new ResumableSub_btAcao2_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btAcao2_Click extends BA.ResumableSub {
public ResumableSub_btAcao2_Click(com.prirara.arfloterias.analisesgrupos parent) {
this.parent = parent;
}
com.prirara.arfloterias.analisesgrupos parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
state = 24;
// Premium users run the analysis straight away (state 23) with no run counting.
if (Common.Not(geral._premiumactive)) { 
state = 3;
}else {
state = 23;
}
break;

case 3:
state = 4;
break;

case 4:
state = 21;
// free users get a limited number of runs before an ad or premium is required
if (geral._initialrowcount>=geral._maxrowcount) { 
state = 6;
}else {
state = 20;
}
break;

case 6:
state = 7;
// The positive button offers an ad, the negative one opens premium, and cancel does nothing; the
// body text comes from the shared help builder.
Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()),BA.ObjectToCharSequence(""),"Anúncio","Cancelar","Premium",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
state = 25;
return;

case 25:
state = 7;
_result = (Integer) result[0];
break;

case 7:
state = 18;
// Only POSITIVE and NEGATIVE lead anywhere; cancel falls through to the end without running the
// analysis.
if (_result==DialogResponse.POSITIVE) { 
state = 9;
}else if(_result==DialogResponse.NEGATIVE) { 
state = 17;
}
break;

case 9:
state = 10;
break;

case 10:
state = 15;
// With no rewarded ad loaded, a toast is shown and the run is not unlocked; a loaded ad unlocks it
// later through _rewardad_rewarded.
if (starter._rewardedad._isloaded()) { 
state = 12;
}else {
state = 14;
}
break;

case 12:
state = 15;
starter._rewardedad._show();
break;

case 14:
state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível encontrar um anúncio"),false);
break;

case 15:
state = 18;
break;

case 17:
state = 18;
b4xpages._showpage(ba,"TelaPremium");
break;

case 18:
state = 21;
break;

case 20:
state = 21;
// Counts this free run before starting it, so once the counter reaches the maximum the next click
// shows the dialog.
geral._initialrowcount++;
parent._acao2();
break;

case 21:
state = 24;
break;

case 23:
state = 24;
parent._acao2();
break;

case 24:
state = -1;
break;
}
        }
    }
}
public String  _btajuda_click() throws Exception{
geral._showhelp(ba,4);
return "";
}
/**
 * Fills or asks for the draw range in _params and then calls _process; the dialog is awaited
 * without blocking the UI thread.
 */
public void  _acao2() throws Exception{
ResumableSub_Acao2 rsub = new ResumableSub_Acao2(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Acao2 extends BA.ResumableSub {
public ResumableSub_Acao2(com.prirara.arfloterias.analisesgrupos parent) {
this.parent = parent;
}
com.prirara.arfloterias.analisesgrupos parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
state = 6;
// Non-premium users who already have parameters get a 350 ms pause before the dialog opens.
if (Common.Not(geral._premiumactive) && parent._params.getSize()>0) { 
state = 3;
}
break;

case 3:
state = 6;
Common.Sleep(ba,this,350);
state = 21;
return;

case 21:
state = 6;
break;

case 6:
state = 7;
break;

case 7:
state = 20;
// first run uses default parameters, later runs ask through the filter dialog
if (parent._params.getSize()==0) { 
state = 9;
}else {
state = 11;
}
break;

case 9:
state = 20;
parent._params.Put("concm","Manual");
// Defaults cover the last 25 draws: with UC = 2500, conci = 2476 and concf = 2500; with UC = 10,
// Max clamps conci to 1 and 10 draws are used.
parent._params.Put("conci",Common.Max(1,starter._lotterytype.UC-24));
parent._params.Put("concf",starter._lotterytype.UC);
parent._params.Put("agrupar",false);
break;

case 11:
state = 12;
// The dialog edits _params in place and resumes here with the button result.
Common.WaitFor("complete", ba, this, parent._prefsdialog._showdialog(parent._params,"Ok","Cancelar"));
state = 22;
return;

case 22:
state = 12;
_result = (Integer) result[0];
break;

case 12:
state = 19;
if (_result==DialogResponse.POSITIVE) { 
state = 14;
}
break;

case 14:
state = 15;
break;

case 15:
state = 18;
// A preset count overrides conci and concf; with "Manual" the values typed into the dialog are
// kept.
if (!parent._params.Get("concm").equals("Manual")) { 
state = 17;
}
break;

case 17:
state = 18;
// Example: concm = 100 and UC = 2500 give conci = max(1, 2500 - 100 + 1) = 2401, so 100 draws;
// concm greater than UC clamps conci to 1.
parent._params.Put("conci",Common.Max(1.0,(double) starter._lotterytype.UC-BA.ObjectToNumber(parent._params.Get("concm"))+1.0));
parent._params.Put("concf",starter._lotterytype.UC);
break;

case 18:
state = 19;
break;

case 19:
state = 20;
break;

case 20:
state = -1;
// This step also runs when the dialog is cancelled, so the last parameters are shown and processed
// again.
parent._lloteria.setText(BA.ObjectToCharSequence(parent._ttl+" ("+BA.NumberToString(BA.ObjectToNumber(parent._params.Get("concf"))-BA.ObjectToNumber(parent._params.Get("conci"))+1.0)+")"));
// Draw count is concf - conci + 1, for example 2500 - 2476 + 1 = 25, and the same count appears in
// the title.
parent._process((long) (BA.ObjectToNumber(parent._params.Get("concf"))-BA.ObjectToNumber(parent._params.Get("conci"))+1.0),BA.ObjectToBoolean(parent._params.Get("agrupar")));
break;
}
        }
    }
}
/**
 * Entry point for a group analysis. It resets the filter so the first run uses defaults, and
 * because _params is cleared, _acao2 skips the dialog this time.
 */
public String  _openfilter(String _grupo1) throws Exception{
int _i = 0;
_loadbannerad();
_grupo = _grupo1;
_lloteria.setColor(starter._lotterytype.Cor);
_ttl = B4AApplication.getLabelName()+" - "+starter._lotterytype.Nome+"\n";
switch (BA.switchObjectToInt(_grupo,"grupos-linha","grupos-col","grupos-quad","grupos-par","grupos-primo","grupos-borda","grupos-fibonacci")) {
case 0: 
_ttl = _ttl+"Sequências das linhas";
 break;
case 1: 
_ttl = _ttl+"Sequências das colunas";
 break;
case 2: 
_ttl = _ttl+"Quadrantes do cartão";
 break;
case 3: 
_ttl = _ttl+"Pares e ímpares";
 break;
case 4: 
_ttl = _ttl+"Primos e não primos";
 break;
case 5: 
_ttl = _ttl+"Borda e meio do cartão";
 break;
case 6: 
_ttl = _ttl+"Fibonacci e comuns";
 break;
}
// Rebuilds the dialog for the filter: width is 80% of the screen and height is the smaller of 250
// dip and 60% of the height. Its items come from filtro2.json in the assets.
_prefsdialog._initialize(ba,_pagewrapper,"Filtro",__c.PerXToCurrent((float) (80),ba),(int) (__c.Min(__c.DipToCurrent(250),__c.PerYToCurrent((float) (60),ba))));
_prefsdialog._loadfromjson(__c.File.ReadString(__c.File.getDirAssets(),"filtro2.json"));
// choices for the number of recent draws to analyse
List _l = new List();
_l.Initialize();
_l.Add("Manual");
_l.Add((Object)(1));
_l.Add((Object)(5));
_l.Add((Object)(10));
_l.Add((Object)(25));
_l.Add((Object)(50));
// Options grow by 100 up to min(UC, 1000), then by 500 from 1500. For UC = 2700 the list is
// Manual, 1, 5, 10, 25, 50, 100 … 1000, 1500, 2000, 2500.
int _limit = (int) (Common.Min(starter._lotterytype.UC,1000));
for (_i = 100; _i <= _limit; _i += 100) {
_l.Add((Object)(_i));
}
_limit = starter._lotterytype.UC;
for (_i = 1500; _i <= _limit; _i += 500) {
_l.Add((Object)(_i));
}
_prefsdialog._setoptions("concm",_l);
// Caps both range fields at the latest draw number so a manual range cannot go past the known
// draws.
_prefsdialog._getprefitem("conci").Extra.Put("end",(Object)(starter._lotterytype.UC));
_prefsdialog._getprefitem("concf").Extra.Put("end",(Object)(starter._lotterytype.UC));
// Clearing here makes _acao2 take the default branch instead of reusing the previous group's
// range.
_params.Clear();
Object[] _labels = new Object[]{_seqpi1.getObject(),_seqpi2.getObject(),_seqpi3.getObject(),_seqpi4.getObject(),_seqpi5.getObject()};
for (int _index = 0; _index < _labels.length; _index++) {
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _labels[_index]);
_lbl.setText(BA.ObjectToCharSequence(""));
}
_acao2();
return "";
}
/**
 * Creates fresh wrappers for every field; innerInitialize runs this before layout loading assigns
 * real views to the view fields.
 */
public String  _class_globals() throws Exception{
_pagewrapper = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_aiad = new ImageViewWrapper();
_laiad = new AdViewWrapper();
_lista = new customlistview();
_pslbl3 = new autotextsizelabel();
_pslbl1 = new B4XViewWrapper();
_pslbl2 = new B4XViewWrapper();
_pslbl4 = new B4XViewWrapper();
_xchart1 = new xchart();
_psnumeros = new anywheresoftware.b4a.objects.PanelWrapper();
_lloteria = new anywheresoftware.b4a.objects.LabelWrapper();
_lpi1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lpi2 = new anywheresoftware.b4a.objects.LabelWrapper();
_seqpi1 = new anywheresoftware.b4a.objects.LabelWrapper();
_seqpi2 = new anywheresoftware.b4a.objects.LabelWrapper();
_seqpi3 = new anywheresoftware.b4a.objects.LabelWrapper();
_seqpi4 = new anywheresoftware.b4a.objects.LabelWrapper();
_seqpi5 = new anywheresoftware.b4a.objects.LabelWrapper();
_btacao2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_grupo = "";
_ttl = "";
_prefsdialog = new com.prirara.arfloterias.preferencesdialog();
_params = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Handles a received large ad. First it sizes the ad from the pixel height of its ad size, then it
 * moves it into the list just before the chart panel.
 */
public String  _largead_receivead() throws Exception{
if (Common.Not(_laiad.IsInitialized())) { 
return "";
}
try {
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _laiad.getObject());
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(ba);
// Reads the pixel height through reflection on the native ad view; the context is needed for the
// dip-to-pixel conversion.
int _height = (int) BA.ObjectToNumber(_jo.RunMethodJO("getAdSize",(Object[]) Common.Null).RunMethod("getHeightInPixels",new Object[]{_ctxt.getObject()}));
// Height is at least 1 dip, and a non-numeric height also falls back to 1 dip.
_laiad.setHeight(gcombs._isnotanumber(ba,_height) ? Common.DipToCurrent(1) : (int) Common.Max(_height,Common.DipToCurrent(1)));
} 
catch (Exception e) {
ba.setLastException(e);
// If the size cannot be read, the ad gets a fixed 250 dip height.
_laiad.setHeight(Common.DipToCurrent(250));
Common.LogImpl("5373963",BA.ObjectToString(Common.LastException(ba)),0);
}
try {
// the tag holds the list position of the ad, -1 when it is not in the list
_laiad.RemoveView();
if (-1.0 != BA.ObjectToNumber(_laiad.getTag())) { 
// Removes the old list slot first, so a repeated receive does not leave two ad rows.
_lista._removeat((int) BA.ObjectToNumber(_laiad.getTag()));
}
// Size minus one is the index of the last item, the chart panel added by _process. Inserting there
// places the ad just above the chart: with 4 result panels and the chart, the tag becomes 4.
_laiad.setTag(_lista._getsize()-1);
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.setWidth(_lista._asview().getWidth());
_pnl.setHeight(_laiad.getHeight());
_pnl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"i_anuncio.png").getObject());
_pnl.AddView(_laiad.getObject(),0,0,_pnl.getWidth(),_pnl.getHeight());
// The ad sits on a panel whose background is the placeholder image, shown until the ad draws.
_lista._insertat((int) BA.ObjectToNumber(_laiad.getTag()),(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()),"BANNER");
} 
catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("5373978",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * Creates and loads the large ad once, starting at 1 dip tall with tag -1 so it is invisible and
 * outside the list until _largead_receivead places it.
 */
public String  _loadlargead() throws Exception{
if (geral._premiumactive) { 
return "";
}
try {
if (Common.Not(_laiad.IsInitialized())) { 
_laiad.Initialize2(ba,"LargeAd",b4xpages._mainpage(ba)._largeadunitid,geral._getlargeadsize(ba).Native);
_laiad.setHeight(Common.DipToCurrent(1));
_laiad.setTag(-1);
_laiad.LoadAd();
}
// A tag other than -1 means an earlier run had placed the ad, but _process has since cleared the
// list, so it is reset and reinserted at once without a new load.
if (-1.0 != BA.ObjectToNumber(_laiad.getTag())) { 
_laiad.setTag(-1);
_largead_receivead();
}
} 
catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("5308431",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * Named after the "complete" and "msgbox_result" events that the resumable subs wait for; both
 * bodies are empty.
 */
public void  _complete(int _id) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Runs the analysis over _tconc draws. Index 0 of every group array is unused, so groups are
 * numbered from 1.
 */
public void  _process(long _tconc,boolean _agrupar) throws Exception{
ResumableSub_Processar rsub = new ResumableSub_Processar(this,_tconc,_agrupar);
rsub.resume(ba, null);
}
public static class ResumableSub_Processar extends BA.ResumableSub {
public ResumableSub_Processar(com.prirara.arfloterias.analisesgrupos parent,long _tconc,boolean _agrupar) {
this.parent = parent;
this._tconc = _tconc;
this._agrupar = _agrupar;
}
com.prirara.arfloterias.analisesgrupos parent;
long _tconc;
boolean _agrupar;
com.prirara.arfloterias.gcombs._typeconcurso _conc = null;
long _i = 0L;
long _p = 0L;
long _g = 0L;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lgrupos = null;
anywheresoftware.b4a.objects.collections.Map _mgrupos = null;
String[] _grupos = null;
String[] _nomes = null;
long[] _qtdgrupos = null;
String[] _numsconc = null;
anywheresoftware.b4a.objects.CSBuilder _builder = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
com.prirara.arfloterias.gcombs._typegrupo _grupo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int[] _coreschart = null;
String _valor = "";
Object[] labels;
int labelIndex;
int labelCount;
long groupLimit;
long groupStep;
long colorLimit;
long colorStep;
long concLimit;
long concStep;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_conc = new com.prirara.arfloterias.gcombs._typeconcurso();
_i = 0L;
_p = 0L;
_g = 0L;
_s = "";
_lgrupos = new anywheresoftware.b4a.objects.collections.List();
_mgrupos = new anywheresoftware.b4a.objects.collections.Map();
break;

case 1:
state = 6;
// A count above the number of known draws is cut down to UC so the percentage denominator matches
// the draws actually read.
if (_tconc>starter._lotterytype.UC) { 
state = 3;
}
break;

case 3:
state = 6;
_tconc = starter._lotterytype.UC;
break;

case 6:
state = 7;
_mgrupos.Initialize();
parent._lista._clear();
// Sleep(0) lets the progress dialog draw before the long loop starts.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Analisando"),false);
Common.Sleep(ba,this,0);
state = 45;
return;

case 45:
state = 7;
// Called twice on the same key: once for the number strings and once for the display names, which
// share indexes.
_grupos = parent._buildgroups(parent._grupo,false);
_nomes = parent._buildgroups(parent._grupo,true);
_qtdgrupos = new long[_grupos.length];
break;

case 7:
// walk the chosen draws, newest first
state = 32;
concStep = -1L;
// Walks from index concf-1 down to conci-1, as AnalisesBase does.
concLimit = (long) (BA.ObjectToNumber(parent._params.Get("conci"))-1.0);
// conci and concf are 1-based draw numbers, and Concursos is 0-based: concf = 2500 and conci =
// 2476 walk indexes 2499 down to 2475.
_i = (long) (BA.ObjectToNumber(parent._params.Get("concf"))-1.0);
state = 46;
break;

case 46:
state = 32;
if ((concStep > 0 && _i <= concLimit) || (concStep < 0 && _i >= concLimit)) state = 9;
break;

case 47:
state = 46;
_i = _i + concStep;
break;

case 9:
state = 10;
// Parses the stored draw record and splits its drawn numbers with the lottery's own separator.
_conc = gcombs._parseconcurso(ba,BA.ObjectToString(starter._lotterytype.Concursos.Get((int) (_i))),starter._lotterytype.Id);
_numsconc = Regex.Split(starter._lotterytype.SepCN,_conc.OC);
_s = "";
break;

case 10:
state = 25;
groupStep = 1L;
groupLimit = _grupos.length-1;
_p = 1L;
state = 48;
break;

case 48:
state = 25;
if ((groupStep > 0 && _p <= groupLimit) || (groupStep < 0 && _p >= groupLimit)) state = 12;
break;

case 49:
state = 48;
_p = _p + groupStep;
break;

case 12:
state = 13;
// Hits for group p in this draw are added to the running total used later for the per-group
// percentages.
_g = gcombs.countCommon(ba,Regex.Split("-",_grupos[(int) (_p)]),_numsconc);
_qtdgrupos[(int) (_p)] = _qtdgrupos[(int) (_p)]+_g;
break;

case 13:
state = 24;
if (_agrupar) { 
state = 15;
}else {
state = 23;
}
break;

case 15:
state = 16;
break;

case 16:
state = 21;
if (_g>0) { 
state = 18;
}else {
state = 20;
}
break;

case 18:
state = 21;
// In grouped mode a group only marks whether it was hit: "N" for any hit, "0" for none.
_s = _s+"N-";
break;

case 20:
state = 21;
_s = _s+"0-";
break;

case 21:
state = 24;
break;

case 23:
state = 24;
// Otherwise the pattern holds two-digit counts, for example 8 and 7 hits in two groups give
// "08-07-" before the trailing dash is removed.
_s = _s+Common.NumberFormat(_g,2,0)+"-";
break;

case 24:
state = 49;
break;

case 25:
state = 26;
// drop the trailing separator and count this pattern
_s = _s.substring(0,_s.length()-1);
// Counts how many draws produced this exact pattern.
_mgrupos.Put(_s,BA.ObjectToNumber(_mgrupos.GetDefault(_s,0))+1.0);
break;

case 26:
state = 31;
// Every tenth index yields to the UI so the progress dialog stays responsive during long ranges.
if (_i%10L==0L) { 
state = 28;
}
break;

case 28:
state = 31;
Common.Sleep(ba,this,0);
state = 50;
return;

case 50:
state = 31;
break;

case 31:
state = 47;
break;

case 32:
state = 33;
_lgrupos.Initialize();
// Turns the pattern counts into a list of pattern entries, each with a percentage; _tconc is
// passed as the total number of draws.
_lgrupos = gcombs._sortgroups(ba,_mgrupos,_tconc);
_i = 0L;
_builder = new CSBuilder();
break;

case 33:
// the five labels show the most frequent patterns
state = 40;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
labels = new Object[]{parent._seqpi1.getObject(),parent._seqpi2.getObject(),parent._seqpi3.getObject(),parent._seqpi4.getObject(),parent._seqpi5.getObject()};
labelIndex = 0;
labelCount = labels.length;
state = 51;
break;

case 51:
state = 40;
if (labelIndex < labelCount) {
state = 35;
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView) labels[labelIndex]);
}
break;

case 52:
state = 51;
labelIndex++;
break;

case 35:
state = 36;
_lbl.setText(BA.ObjectToCharSequence(""));
break;

case 36:
state = 39;
// When there are fewer patterns than labels, the remaining labels stay blank from the line above.
if (_lgrupos.getSize()>_i) { 
state = 38;
}
break;

case 38:
state = 39;
_grupo = (com.prirara.arfloterias.gcombs._typegrupo) _lgrupos.Get((int) (_i));
_builder.Initialize();
// Each label shows the pattern, an icon in the FontAwesome typeface and the percentage with one
// decimal.
_builder.Append(BA.ObjectToCharSequence(_grupo.Grupo)).Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(Common.NumberFormat(_grupo.Pctg,2,1)+"%"));
_lbl.setText(BA.ObjectToCharSequence(_builder.getObject()));
break;

case 39:
state = 52;
_i = _i+1L;
break;

case 40:
state = 41;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
// The chart panel is roughly square, taking the list's smaller side less the banner height.
_pnl.SetLayout(0,0,parent._lista._asview().getWidth(),(int) (Common.Min(parent._lista._asview().getHeight(),parent._lista._asview().getWidth())-geral._getanchoredadsize(ba).Height));
_pnl.LoadLayout("d_ListaChart",ba);
parent._xchart1._setcharttype("PIE");
parent._xchart1._setstyle(2);
parent._xchart1._setincludelegend("TOP_RIGHT");
parent._xchart1._setlegendvisible(false);
// Ten colours, looked up by group index minus one, so the colour loop expects at most ten groups.
_coreschart = new int[]{Colors.RGB(153,204,255),Colors.RGB(255,153,204),Colors.RGB(204,153,255),Colors.RGB(255,204,153),Colors.RGB(51,102,255),Colors.RGB(0,51,0),Colors.RGB(153,204,0),Colors.RGB(255,204,0),Colors.RGB(102,102,153),Colors.RGB(150,150,150)};
break;

case 41:
state = 44;
colorStep = 1L;
colorLimit = _grupos.length-1;
_i = 1L;
state = 53;
break;

case 53:
state = 44;
if ((colorStep > 0 && _i <= colorLimit) || (colorStep < 0 && _i >= colorLimit)) state = 43;
break;

case 54:
state = 53;
_i = _i + colorStep;
break;

case 43:
state = 54;
// Share of all drawn numbers that fell in the group: 200 hits over 25 draws of 15 numbers each
// give 200 / 375 × 100 = 53.33%.
_valor = Common.NumberFormat2((double) _qtdgrupos[(int) (_i)]/(double) (_tconc*starter._lotterytype.QtdSorteio)*100.0,1,2,2,false);
parent._lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createresultpanel("Grupo "+BA.NumberToString(_i),_nomes[(int) (_i)],_grupos[(int) (_i)],_valor+"%").getObject()),Common.Null);
// The chart value is parsed back from the same formatted string, so the chart and list show
// identical figures.
parent._xchart1._addpie(_nomes[(int) (_i)],(float) Double.parseDouble(_valor),_coreschart[(int) (_i-1L)]);
break;

case 44:
state = -1;
parent._xchart1._drawchart();
parent._lista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()),Common.Null);
// The large ad is requested only after the chart is in the list, because its insert position is
// computed from the list size.
parent._loadlargead();
Common.ProgressDialogHide();
break;
}
        }
    }
}
/**
 * Resets the free-run counter to 1 after a reward, which unlocks more runs, and then runs the
 * analysis.
 */
public String  _rewardad_rewarded(Object _rewardeditem) throws Exception{
geral._initialrowcount = 1;
_acao2();
return "";
}
/**
 * Builds, for a group key, either the dash-separated number strings or the display names,
 * depending on _apenasnomes. Index 0 is left empty in both cases.
 */
public String[]  _buildgroups(String _grupos,boolean _apenasnomes) throws Exception{
String[] _g;
String[] _nomes;
switch (BA.switchObjectToInt(_grupos,"grupos-fibonacci","grupos-par","grupos-primo","grupos-linha","grupos-col","grupos-borda","grupos-quad")) {
case 0: {
_g = new String[3];
Arrays.fill(_g,"");
_nomes = new String[]{"","Fibonacci","Comuns"};
// Two-way splits walk every number from InicioN to TotalN, formatted to IntNF digits; the final
// substring calls drop the trailing dash.
for (int _i = starter._lotterytype.InicioN; _i <= starter._lotterytype.TotalN; _i++) {
if (gcombs.isFibonacci(ba,_i)) { 
_g[1] = _g[1]+Common.NumberFormat(_i,starter._lotterytype.IntNF,0)+"-";
}else {
_g[2] = _g[2]+Common.NumberFormat(_i,starter._lotterytype.IntNF,0)+"-";
}
}
_g[1] = _g[1].substring(0,_g[1].length()-1);
_g[2] = _g[2].substring(0,_g[2].length()-1);
break; }
case 1: {
_g = new String[3];
Arrays.fill(_g,"");
_nomes = new String[]{"","Par","Ímpar"};
for (int _i = starter._lotterytype.InicioN; _i <= starter._lotterytype.TotalN; _i++) {
if (gcombs.isEven(ba,_i)) { 
_g[1] = _g[1]+Common.NumberFormat(_i,starter._lotterytype.IntNF,0)+"-";
}else {
_g[2] = _g[2]+Common.NumberFormat(_i,starter._lotterytype.IntNF,0)+"-";
}
}
_g[1] = _g[1].substring(0,_g[1].length()-1);
_g[2] = _g[2].substring(0,_g[2].length()-1);
break; }
case 2: {
_g = new String[3];
Arrays.fill(_g,"");
_nomes = new String[]{"","Primo","Não primo"};
for (int _i = starter._lotterytype.InicioN; _i <= starter._lotterytype.TotalN; _i++) {
if (gcombs.isPrime(ba,_i)) { 
_g[1] = _g[1]+Common.NumberFormat(_i,starter._lotterytype.IntNF,0)+"-";
}else {
_g[2] = _g[2]+Common.NumberFormat(_i,starter._lotterytype.IntNF,0)+"-";
}
}
_g[1] = _g[1].substring(0,_g[1].length()-1);
_g[2] = _g[2].substring(0,_g[2].length()-1);
break; }
case 3: {
if (starter._lotterytype.GruposN==1) { 
// one group per card row
int _tot = (int) ((double) starter._lotterytype.TotalN/starter._lotterytype.QtdHV+1.0);
_g = new String[_tot];
Arrays.fill(_g,"");
_nomes = new String[_tot];
Arrays.fill(_nomes,"");
int _linhas = (int) ((double) starter._lotterytype.TotalN/starter._lotterytype.QtdHV);
for (int _linha = 1; _linha <= _linhas; _linha++) {
_nomes[_linha] = "Linha "+Common.SmartStringFormatter("1.0",_linha);
int _qtd;
// lottery 8 has one extra number on its last row
if (_linha==Common.Round((double) starter._lotterytype.TotalN/starter._lotterytype.QtdHV) && starter._lotterytype.Id==8) {
_qtd = starter._lotterytype.QtdHV+1;
}else {
_qtd = starter._lotterytype.QtdHV;
}
for (int _c = 1; _c <= _qtd; _c++) {
// Row numbers are QtdHV × (row - 1) + c: with QtdHV = 5, row 2 is 06-07-08-09-10.
_g[_linha] = _g[_linha]+Common.NumberFormat(starter._lotterytype.QtdHV*(_linha-1)+_c,2,0)+"-";
}
_g[_linha] = _g[_linha].substring(0,_g[_linha].length()-1);
}
break;
}
// digit based lotteries: one group per digit 0 to 9
_g = new String[11];
Arrays.fill(_g,"");
_nomes = new String[11];
Arrays.fill(_nomes,"");
for (int _linha = 1; _linha <= 10; _linha++) {
_nomes[_linha] = "Linha "+Common.SmartStringFormatter("1.0",_linha);
_g[_linha] = BA.NumberToString(_linha-1);
}
break; }
case 4: {
// One slot per column plus the unused index 0.
int _tot = starter._lotterytype.QtdHV+1;
_g = new String[_tot];
Arrays.fill(_g,"");
_nomes = new String[_tot];
Arrays.fill(_nomes,"");
for (int _p = 1; _p <= starter._lotterytype.QtdHV; _p++) {
_nomes[_p] = "Col "+Common.SmartStringFormatter("1.0",_p);
int _i = (int) ((double) starter._lotterytype.TotalN/starter._lotterytype.QtdHV);
// lottery 8 has one extra number in its first column
if (_p==1 && starter._lotterytype.Id==8) { 
_i++;
}
for (int _c = 1; _c <= _i; _c++) {
// Column numbers step by QtdHV: with QtdHV = 5 and TotalN = 25, column 2 is 02-07-12-17-22.
_g[_p] = _g[_p]+Common.NumberFormat(starter._lotterytype.QtdHV*(_c-1)+_p,2,0)+"-";
}
_g[_p] = _g[_p].substring(0,_g[_p].length()-1);
}
break; }
case 5: {
_g = new String[3];
Arrays.fill(_g,"");
_nomes = new String[]{"","Borda","Meio"};
switch (BA.switchObjectToInt(starter._lotterytype.Id,1,8)) {
case 0: {
// Ids 1 and 8 use fixed border lists; the other ids take the default below.
_g[1] = "01-02-03-04-05-06-10-11-15-16-20-21-22-23-24-25";
break; }
case 1: {
_g[1] = "01-02-03-04-05-06-07-08-09-10-11-20-21-30-31";
break; }
default: {
// first row, first and last number of each middle row, last row
_g[1] = "01-02-03-04-05-06-07-08-09-10-";
// Adds the first and last number of each middle row: for TotalN = 60 that is 11, 20, 21, 30, 31,
// 40, 41 and 50, and the last row 51 to 60 follows.
for (int _i = 11; _i <= starter._lotterytype.TotalN-10; _i += 10) {
_g[1] = _g[1]+Common.NumberFormat(_i,2,0)+"-"+Common.NumberFormat(_i+9,2,0)+"-";
}
for (int _i = starter._lotterytype.TotalN-9; _i <= starter._lotterytype.TotalN; _i++) {
_g[1] = _g[1]+Common.NumberFormat(_i,2,0)+"-";
}
_g[1] = _g[1].substring(0,_g[1].length()-1);
break; }
}
// The middle group is every number whose two-digit form does not appear in the border string.
for (int _i = 1; _i <= starter._lotterytype.TotalN; _i++) {
if (!_g[1].contains(Common.NumberFormat(_i,2,0))) { 
_g[2] = _g[2]+Common.NumberFormat(_i,2,0)+"-";
}
}
_g[2] = _g[2].substring(0,_g[2].length()-1);
break; }
case 6: {
// Quadrants are fixed lists for the listed ids, and every other id uses the generic 10-column
// split.
switch (BA.switchObjectToInt(starter._lotterytype.Id,1,5,6,8,9,10)) {
case 0: {
_g = new String[5];
Arrays.fill(_g,"");
_g[1] = "01-02-03-06-07-08";
_g[2] = "04-05-09-10-14-15";
_g[3] = "18-19-20-23-24-25";
_g[4] = "11-12-13-16-17-21-22";
break; }
case 1:
case 2: {
_g = new String[5];
Arrays.fill(_g,"");
_g[1] = "01-02-03-04-05-11-12-13-14-15-21-22-23-24-25";
_g[2] = "31-32-33-34-35-41-42-43-44-45";
_g[3] = "06-07-08-09-10-16-17-18-19-20";
_g[4] = "26-27-28-29-30-36-37-38-39-40-46-47-48-49-50";
break; }
case 3: {
_g = new String[4];
Arrays.fill(_g,"");
_g[1] = "01-02-03-11-12-13-21-22-23-31";
_g[2] = "04-05-06-07-14-15-16-17-24-25-26-27";
_g[3] = "08-09-10-18-19-20-28-29-30";
break; }
case 4: {
_g = new String[4];
Arrays.fill(_g,"");
_g[1] = "0-1-2";
_g[2] = "3-4-5-6";
_g[3] = "7-8-9";
break; }
case 5: {
_g = new String[5];
Arrays.fill(_g,"");
_g[1] = "01-02-03-04-05-11-12-13-14-15-21-22-23-24-25";
_g[2] = "06-07-08-09-10-16-17-18-19-20";
_g[3] = "26-27-28-29-30-36-37-38-39-40-46-47-48-49-50";
_g[4] = "31-32-33-34-35-41-42-43-44-45";
break; }
default: {
// generic card of 10 columns split into four 5x(TotalN/20) blocks
_g = new String[5];
Arrays.fill(_g,"");
int _ini = 0;
for (int _c = 1; _c <= 4; _c++) {
if (_c==1) { 
_ini = 0;
}else if(_c==2) { 
_ini = 5;
}else if(_c==3) { 
// Block offsets are 0, 5, TotalN / 2 and TotalN / 2 + 5: for TotalN = 100 they are 0, 5, 50 and
// 55.
_ini = (int) ((double) starter._lotterytype.TotalN/20.0*10.0);
}else if(_c==4) { 
_ini = (int) ((double) starter._lotterytype.TotalN/20.0*10.0+5.0);
}
int _linhas = (int) ((double) starter._lotterytype.TotalN/20.0);
for (int _p = 1; _p <= _linhas; _p++) {
for (int _i = 1; _i <= 5; _i++) {
// For TotalN = 100, block 1 holds 01-05, 11-15 up to 41-45, and block 3 starts at 51-55.
_g[_c] = _g[_c]+Common.NumberFormat((_p-1)*10+_i+_ini,2,0)+"-";
}
}
_g[_c] = _g[_c].substring(0,_g[_c].length()-1);
}
break; }
}
// Quadrant names are built after the switch because the array length depends on the id (3 or 4
// groups).
_nomes = new String[_g.length];
Arrays.fill(_nomes,"");
for (int _i = 1; _i <= _g.length-1; _i++) {
_nomes[_i] = "Quad "+Common.SmartStringFormatter("1.0",_i);
}
break; }
default: {
// An unknown key returns null, which _process would then index.
_nomes = null;
_g = null;
break; }
}
if (_apenasnomes) { 
return _nomes;
}
return _g;
}
/**
 * Builds one 90 dip list row with the title, the group name, the wrapped numbers and the
 * percentage, and highlights the group's numbers on a card grid.
 */
public PanelWrapper  _createresultpanel(String _ttl1,String _subttl,String _numeros,String _pctg) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayout(0,0,_lista._asview().getWidth(),__c.DipToCurrent(90));
// Loading the layout binds the _pslbl and _psnumeros fields to this panel's views, so they must be
// written after this line.
_pnl.LoadLayout("d_ListaCombs1",ba);
arfcommon._adjustfontscale(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()));
_pslbl1.setText(BA.ObjectToCharSequence(_ttl1));
_pslbl2.setText(BA.ObjectToCharSequence(_subttl));
_pslbl4.setText(BA.ObjectToCharSequence(_pctg));
// Wraps the number list at 10 entries per line; any "100" is shown as "00".
_pslbl3._settext(gcombs._wrapnumbers(ba,_numeros.replace("100","00"),10));
// numbers to highlight on the card grid, keyed "group,number"
Map _mnums = new Map();
_mnums.Initialize();
String[] _saux = Regex.Split("-",_numeros);
// With several number groups on the card, every number is marked in each group. With a single
// group, every key uses group 1.
if (starter._lotterytype.GruposN>1) { 
for (int _n = 0; _n <= _saux.length-1; _n++) {
for (int _g = 1; _g <= starter._lotterytype.GruposN; _g++) {
_mnums.Put(Common.SmartStringFormatter("1.0",_g)+","+Common.SmartStringFormatter("1.0",_saux[_n]),(Object) 2);
}
}
}else {
for (int _n = 0; _n <= _saux.length-1; _n++) {
_mnums.Put(Common.SmartStringFormatter("1.0",1)+","+Common.SmartStringFormatter("1.0",_saux[_n]),(Object) 2);
}
}
// The main page's grid painter fills _psnumeros, with value 2 marking each highlighted number.
b4xpages._mainpage(ba)._painel.fillGrid(_psnumeros,_mnums,false);
return _pnl;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
