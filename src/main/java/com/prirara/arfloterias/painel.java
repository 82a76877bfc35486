package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class painel extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public int _intvalue1 = 0;
	public int _intvalue2 = 0;
	public int _intvalue3 = 0;
	public int _intvalue4 = 0;
	public int _intvalue5 = 0;
	public int _intvalue6 = 0;
	public PanelWrapper _pdias = null;
	public customlistview _lista = null;
	public LabelWrapper _lloteria = null;
	public LabelWrapper _lseg = null;
	public LabelWrapper _lter = null;
	public LabelWrapper _lqua = null;
	public LabelWrapper _lqui = null;
	public LabelWrapper _lsex = null;
	public LabelWrapper _lsab = null;
	public LabelWrapper _ldom = null;
	public B4XViewWrapper _psimagem = null;
	public B4XViewWrapper _pslbl1 = null;
	public B4XViewWrapper _pslbl2 = null;
	public autotextsizelabel _pslblimagem = null;
	public ImageViewWrapper _iads = null;
	public PanelWrapper _pcontainer = null;
	public PanelWrapper _panalisar = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _viewholder = null;
	public preferencesdialog _preferencesdialog = null;
	public b4xdialog _b4xdialog = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public alarmloterias _alarmloterias = null;
	public arfcommon _arfcommon = null;
	public firebasemessaging _firebasemessaging = null;
	public gcombs _gcombs = null;
	public geral _geral = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA ba1) throws Exception {
		if (ba == null) {
			ba = new BA(ba1, this, htSubs, "com.prirara.arfloterias.painel");
			// The sub table is static, so only the first instance loads it and every later
			// instance reuses it.
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", painel.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	// Builds a list item: shows the image file when one is given, otherwise a label with the title's first letter.
	public PanelWrapper createListItem(String title , String subTitle , String imageName , customlistview listView1) throws Exception{
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		p.SetLayout(0, 0, listView1._asview().getWidth(), Common.DipToCurrent(50));
		if (imageName == null || !(imageName.contains(".png") || imageName.contains(".jpg")))
		{
			// Only a null name falls back to the title's first letter, so title must then be
			// non-empty. Any other non-image name is shown as it is.
			if (imageName == null)
				imageName = title.substring(0, 1);
			// Loading the layout rebinds the _ps* view fields to this item's views, so they may be
			// touched only after this call.
			p.LoadLayout("d_ListaItem4",ba);
			arfcommon._adjustfontscale(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject()));
			_pslblimagem._settext(imageName);
			_pslblimagem._setenabled(false);
		}
		else
		{
			p.LoadLayout("d_ListaItem",ba);
			arfcommon._adjustfontscale(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject()));
			_psimagem.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(),imageName,Common.DipToCurrent(45),Common.DipToCurrent(45),true).getObject());
		}
		// The height shrinks or grows from the initial 50dip to end at the bottom of the second
		// label.
		p.setHeight(_pslbl2.getTop() + _pslbl2.getHeight());
		_pslbl1.setText(BA.ObjectToCharSequence(title));
		_pslbl2.setText(BA.ObjectToCharSequence(subTitle));
		
		return p;
	}

public String _b4xpage_appear() throws Exception{
_loadbanner();
_solicitarfeedback();
return "";
}
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_viewholder = _root1;
// The dialog is sized to 80% of the screen width and height.
_preferencesdialog._initialize(ba,_viewholder,B4AApplication.getLabelName(),Common.PerXToCurrent(80f,ba),Common.PerYToCurrent(80f,ba));
_b4xdialog._initialize(ba,_viewholder);
geral._styledialog(ba,_b4xdialog);
return "";
}
public String _loadbanner() throws Exception{
geral._adsize _adsz = null;
if (geral._premiumactive) { 
if (true) return "";};
try {
_adsz = geral._getanchoredadsize(ba);
// The placeholder is built once, so the list shrinks by the ad height only on the first
// appearance.
if (Common.Not(_iads.IsInitialized())) { 
_iads.Initialize(ba,"iAds");
_iads.setVisible(true);
_iads.setHeight(_adsz.Height);
_lista._base_resize(_lista._asview().getWidth(),_lista._asview().getHeight()-_adsz.Height);
_iads.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),"i_anuncio.png",_adsz.Width,_adsz.Height,false).getObject());
// the ad image sits at the bottom of the screen
_iads.setTop(Common.PerYToCurrent(100f,ba)-_adsz.Height);
_root.AddView(_iads.getObject(),0,_iads.getTop(),_adsz.Width,_adsz.Height);
 };
if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) { 
b4xpages._mainpage(ba)._bannerad.Initialize2(ba,"BannerAd",b4xpages._mainpage(ba)._bannerid,_adsz.Native);
b4xpages._mainpage(ba)._bannerad.LoadAd();
 }else {
// The banner belongs to the main page and may still sit in another parent. It must be detached
// before it is added here, because a view can have only one parent.
b4xpages._mainpage(ba)._bannerad.RemoveView();
 };
// The banner is laid over the placeholder at the same top.
_root.AddView(b4xpages._mainpage(ba)._bannerad.getObject(),0,_iads.getTop(),_adsz.Width,_adsz.Height);
 } 
       catch (Exception e20) {
			// Ad failures are only logged, so the page still appears without the banner.
			ba.setLastException(e20);
Common.LogImpl("25690136",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
// Enables or disables a round button and colours it to match its state.
public String _setbuttonenabled(B4XViewWrapper _button, boolean _enabled) throws Exception{
_button.setEnabled(_enabled);
if (_button.getEnabled()) { 
// A 360dip corner radius makes the button round. In the disabled state the fill matches the border
// colour.
_button.SetColorAndBorder(Colors.RGB(105,105,105),Common.DipToCurrent(3),Colors.RGB(169,169,169),Common.DipToCurrent(360));
 }else {
_button.SetColorAndBorder(Colors.RGB(169,169,169),Common.DipToCurrent(3),Colors.RGB(169,169,169),Common.DipToCurrent(360));
 };
return "";
}
}
