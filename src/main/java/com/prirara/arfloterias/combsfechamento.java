/*
 * Runs a B4XPages page that lets the user pick a ready-made closing model from a table, mark
 * numbers as variable or fixed on a grid, and then generate and filter the resulting combinations.
 * `_start` resets the selections, builds the number grid and fills the table from the serialized
 * `listacpp.inf` list. A table click parses the chosen line into `_selecteditem`, and each grid
 * click moves a number between `_slotrow` (variables) and `_fixednumbers` (fixed), after which
 * `_updateinfo` enables processing only when both counts match the model. Processing may be gated
 * by a per-use counter and a rewarded ad. `Desdobrar` then asks `gcombs._splits` for the
 * combinations, keeps those that pass the model's filter, stores them in the main page's shared
 * data and opens the save page.
 */
package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4A class instance: every `_`-prefixed method is a sub reached through `BA`, and the nested
 * `ResumableSub_` classes carry the subs that pause on `Sleep` or `WaitFor`.
 */
public class combsfechamento extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub lookup table shared by all instances of this class; it is filled on the first
 * `innerInitialize` and reused afterwards.
 */
private static HashMap<String, Method> htSubs;

    /**
     * One closing model as read from a line of the asset list. `Modelo` is not in the line; it
     * comes from the table's M column when a row is clicked.
     */
    public static class _listaitemcpp {
public boolean IsInitialized;
public String Prefixo;
public int Modelo;
public long TotalGarantia;
public int QtdMarca;
public int NumVariaveis;
public int NumFixos;
public int Garantia;
public void Initialize() {
IsInitialized = true;
Prefixo = "";
Modelo = 0;
TotalGarantia = 0L;
QtdMarca = 0;
NumVariaveis = 0;
NumFixos = 0;
Garantia = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * `_start` indexes this by `rowcount - QtdMarca`, and the resulting letter prefixes every Ref
 * shown in the table.
 */
public String _letters = "";
/**
 * Text built from the clicked table row; `_updateinfo` puts it above its status line, and `_start`
 * clears it.
 */
public String _summary = "";
public int _rowcount = 0;
/**
 * Column count passed to `_start`; it picks the title format and which specials are offered for
 * lottery Id 10.
 */
public int _slotcol = 0;
public String _selectedletter = "";
/**
 * Every line of `listacpp.inf`. The table's hidden ID column holds an index into this list.
 */
public anywheresoftware.b4a.objects.collections.List _combitems = null;
/**
 * Keys are the Tags of buttons marked fixed; the values are always true, so only the key set and
 * its size matter.
 */
public anywheresoftware.b4a.objects.collections.Map _fixednumbers = null;
/**
 * Keys are the Tags of buttons marked variable. `_updateinfo` and `Desdobrar` compare its size
 * with `NumVariaveis`.
 */
public anywheresoftware.b4a.objects.collections.Map _slotrow = null;
/**
 * Re-initialized once per grid button in `_start`, each time yielding a new label whose object is
 * kept in the button list.
 */
public anywheresoftware.b4a.objects.LabelWrapper _buttontemplate = null;
public anywheresoftware.b4a.objects.LabelWrapper _specialbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnumeros = null;
public anywheresoftware.b4a.objects.PanelWrapper _pfechamento = null;
public com.prirara.arfloterias.autotextsizelabel _linfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lloteria = null;
public anywheresoftware.b4a.objects.LabelWrapper _bprocessar = null;
public anywheresoftware.b4a.objects.LabelWrapper _bfechamento = null;
/**
 * The model chosen in the table. `NumVariaveis == 0` means no model has been chosen yet, which is
 * the state `_start` leaves it in.
 */
public com.prirara.arfloterias.combsfechamento._listaitemcpp _selecteditem = null;
public com.prirara.arfloterias.b4xtable _b4xtable1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _adimage = null;
public com.prirara.arfloterias.b4xdialog _dialog = null;
public b4a.example.dateutils _dates = null;
public com.prirara.arfloterias.main _main = null;
public com.prirara.arfloterias.alarmloterias _alarms = null;
public com.prirara.arfloterias.arfcommon _common = null;
public com.prirara.arfloterias.firebasemessaging _messaging = null;
public com.prirara.arfloterias.gcombs _combs = null;
public com.prirara.arfloterias.geral _geral = null;
public com.prirara.arfloterias.starter _starter = null;
public com.prirara.arfloterias.b4xpages _b4xpages = null;
public com.prirara.arfloterias.b4xcollections _b4xcollections = null;
public com.prirara.arfloterias.httputils2service _httputils2service = null;
public com.prirara.arfloterias.xuiviewsutils _xui_views = null;

/**
 * Creates the `BA` only once per instance and loads the sub table only once per class, then runs
 * `_class_globals`: directly through reflection in shell mode, otherwise as a raised event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.combsfechamento");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", com.prirara.arfloterias.combsfechamento.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

// Parses a line of listacpp.inf: prefix,total,marks,variables,fixed,guarantee
public com.prirara.arfloterias.combsfechamento._listaitemcpp _parseitem(String _line) throws Exception {
String[] _parts = Regex.Split(",", _line);
_listaitemcpp _item = new _listaitemcpp();
_item.Initialize();
_item.Prefixo = _parts[0];
// Each numeric field goes through `Double.parseDouble` and is truncated, so "12.0" and "12" both
// give 12. A line with fewer than six parts throws `ArrayIndexOutOfBoundsException`.
_item.TotalGarantia = (long) (Double.parseDouble(_parts[1]));
_item.QtdMarca = (int) (Double.parseDouble(_parts[2]));
_item.NumVariaveis = (int) (Double.parseDouble(_parts[3]));
_item.NumFixos = (int) (Double.parseDouble(_parts[4]));
_item.Garantia = (int) (Double.parseDouble(_parts[5]));
return _item;
}

/**
 * Points the shared rewarded ad's callback back at this page each time it appears, so that
 * `_rewardad_rewarded` here gets the reward.
 */
public String _b4xpage_appear() throws Exception {
starter._rewardedad._setcallback(this);
return "";
}

/**
 * Raises the cancel flag of the shared generator so that a running split stops when the page
 * leaves the foreground.
 */
public String _b4xpage_background() throws Exception {
gcombs._splits._cancelar = true;
return "";
}

/**
 * Runs its resumable sub at once; the sub returns true, so the close is always allowed after
 * cleanup.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

/**
 * Runs once, when the page is created: it loads the layout, reads the model list, and initializes
 * the two selection maps and the dialog that later code relies on.
 */
public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception {
_rootpanel = _root;
_root.LoadLayout("d_CombsFechamento", ba);
arfcommon._adjustfontscale(ba, _rootpanel);
B4XSerializator _serializator = new B4XSerializator();
// The asset holds a serialized list of strings. `B4XSerializator` rebuilds it and the result is
// wrapped as a B4A `List` without further checks.
_combitems = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _serializator.ConvertBytesToObject(File.ReadBytes(File.getDirAssets(), "listacpp.inf")));
_linfo._vvvvvvvvvvvvvvvvvvvvvvv3(6, 14, (float) (0));
_slotrow.Initialize();
_fixednumbers.Initialize();
// The special button raises `BotaoEspecial_Click`, which is handled by `_botaoespecial_click`.
_specialbutton.Initialize(ba, "BotaoEspecial");
_dialog._initialize(ba, _rootpanel);
geral._styledialog(ba, _dialog);
return "";
}

public String _b4xtable1_cellclicked(String _columnid, long _rowid) throws Exception {
_pfechamento.setVisible(false);
Map _row = _b4xtable1._getrow(_rowid);
_selecteditem = _parseitem(BA.ObjectToString(_combitems.Get((int) (BA.ObjectToNumber(_row.Get("ID"))))));
_selecteditem.Modelo = (int) (BA.ObjectToNumber(_row.Get("M")));
String _ref = BA.ObjectToString(_row.Get("Ref"));
// The Ref text may contain line breaks, which are removed before it is shown on the button.
_bfechamento.setText(BA.ObjectToCharSequence(_ref.replace("\n", "")));
_summary = Common.SmartStringFormatter("", _row.Get("Jogos")) + " jogos, "
+ Common.SmartStringFormatter("", _row.Get("Nums")) + " nums ("
+ Common.SmartStringFormatter("", _row.Get("Vars")) + "V+"
+ Common.SmartStringFormatter("", _row.Get("Fixos")) + "F), amostragem "
+ Common.SmartStringFormatter("", _row.Get("Amostragem")) + ".";
// Only rows with an Especial text (the filter rows) add that text to the summary.
if (!"".equals(BA.ObjectToString(_row.Get("Especial")))) {
_summary = Common.SmartStringFormatter("", _summary) + " " + Common.SmartStringFormatter("", _row.Get("Especial")) + ".";
}
_updateinfo();
// Models 3 to 8 are the row and column filters in `Desdobrar`, which can reject every combination.
if (_selecteditem.Modelo >= 3 && _selecteditem.Modelo <= 8) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Nos modelos com m\u00e1ximos por linha/coluna \u00e9 poss\u00edvel que nenhuma combina\u00e7\u00e3o seja gerada dependendo da escolha dos n\u00fameros."), true);
}
return "";
}

/**
 * Does nothing for premium users. Otherwise it reserves a strip at the bottom of the screen and
 * places the main page's banner ad on it; errors are only logged.
 */
public String _setupads() throws Exception {
if (geral._premiumactive) {
return "";
}
try {
starter._rewardedad._setcallback(this);
geral._adsize _size = geral._getanchoredadsize(ba);
// The placeholder image doubles as a one-time flag: the panels and table shrink by the ad height
// only on the first call, so repeated `_start` calls do not shrink them again.
if (Common.Not(_adimage.IsInitialized())) {
_adimage.Initialize(ba, "iAds");
_adimage.setVisible(true);
_adimage.setHeight(_size.Height);
_adimage.setTop(Common.PerYToCurrent((float) (100), ba) - _size.Height);
_pnumeros.setHeight(_pnumeros.getHeight() - _size.Height);
_pfechamento.setHeight(_pfechamento.getHeight() - _size.Height);
_b4xtable1._mbase.setHeight(_b4xtable1._mbase.getHeight() - _size.Height);
_adimage.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", _size.Width, _size.Height, false).getObject());
_rootpanel.AddView(_adimage.getObject(), 0, Common.PerYToCurrent((float) (100), ba) - _size.Height, _size.Width, _size.Height);
}
// The banner object belongs to the main page. On a first use it is created and loaded; otherwise
// it is detached from its current parent so it can be added here.
if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
b4xpages._mainpage(ba)._bannerad.Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid, _size.Native);
b4xpages._mainpage(ba)._bannerad.LoadAd();
} else {
b4xpages._mainpage(ba)._bannerad.RemoveView();
}
// The banner is placed at the same top as the placeholder image, covering it.
_rootpanel.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0, _adimage.getTop(), _size.Width, _size.Height);
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("12058651", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}

public void _bfechamento_click() throws Exception {
ResumableSub_bFechamento_Click rsub = new ResumableSub_bFechamento_Click(this);
rsub.resume(ba, null);
}

// Cycles a number button through: free -> variable -> fixed -> free
public String _botao_click() throws Exception {
try {
LabelWrapper _button = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (Common.Sender(ba)));
B4XViewWrapper _view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _button.getObject());
// The button color is the only record of its state. The next click works only if applyState
// paints exactly corDestaque and corPrincipal.
if (_view.getColor() == b4xpages._mainpage(ba)._painel.corDestaque) {
// A button in the highlight color goes back to state 1 and leaves the fixed set.
b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _button.getObject()), 1);
_fixednumbers.Remove(_button.getTag());
} else if (_view.getColor() == b4xpages._mainpage(ba)._painel.corPrincipal) {
// A button in the main color becomes fixed: state 3, added to `_fixednumbers`, and removed from
// the variable set.
b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _button.getObject()), 3);
_fixednumbers.Put(_button.getTag(), true);
_slotrow.Remove(_button.getTag());
} else {
// Any other color counts as free. The button takes state 2 and joins the variable set, keyed by
// its Tag.
b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _button.getObject()), 2);
_slotrow.Put(_button.getTag(), true);
}
// Recounts after every change so that the process button tracks the selection.
_updateinfo();
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("11468817", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}

public void _botaoespecial_click() throws Exception {
ResumableSub_BotaoEspecial_Click rsub = new ResumableSub_BotaoEspecial_Click(this);
rsub.resume(ba, null);
}

public void _bprocessar_click() throws Exception {
ResumableSub_bProcessar_Click rsub = new ResumableSub_bProcessar_Click(this);
rsub.resume(ba, null);
}

public String _btajuda_click() throws Exception {
geral._showhelp(ba, 21);
return "";
}

public String _bvercombs_click() throws Exception {
b4xpages._showpage(ba, "CombsSalvar");
return "";
}

/**
 * Entry point used to open this page for a given count of marks and columns. It resets every
 * selection, rebuilds the grid, and refills the table. The caller must pass `count >= QtdMarca`;
 * otherwise `charAt` throws.
 */
public String _start(int _count, int _column) throws Exception {
_setupads();
_rowcount = _count;
_slotcol = _column;
// For example, with `QtdMarca` 6 a count of 6 gives "A" and a count of 8 gives "C"; a difference
// of 26 or more throws.
_selectedletter = BA.ObjectToString(_letters.charAt(_count - starter._lotterytype.QtdMarca));
b4xpages._mainpage(ba)._shareddata._initgame(_rowcount, _slotcol, "CombsFechamento", "");
_pnumeros.RemoveAllViews();
_summary = "";
// Re-initializing sets `NumVariaveis` back to 0, so `_updateinfo` reports that no model is chosen.
_selecteditem.Initialize();
_slotrow.Clear();
_fixednumbers.Clear();
List _buttons = new List();
_buttons.Initialize();
// One button per number in every group. For example, numbers 1 to 25 in one group give (25 + 1 −
// 1) × 1 = 25 buttons.
int _total = (starter._lotterytype.TotalN + 1 - starter._lotterytype.InicioN) * starter._lotterytype.GruposN;
for (int _n = 1; _n <= _total; _n++) {
_buttontemplate.Initialize(ba, "Botao");
_buttons.Add(_buttontemplate.getObject());
}
// The grid layout gets the special button as well; its click is routed to `_botaoespecial_click`.
b4xpages._mainpage(ba)._painel.layoutNumbers(_pnumeros, _buttons, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _specialbutton.getObject()), Common.createMap(new Object[0]));
// With more than one column, the title shows both counts, for example "(7+2)"; otherwise it shows
// only the count.
if (_slotcol > 1) {
_lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
+ " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
+ Common.SmartStringFormatter("", "\n") + " Fechamentos prontos ("
+ Common.SmartStringFormatter("1.0", Integer.valueOf(_rowcount)) + "+"
+ Common.SmartStringFormatter("1.0", Integer.valueOf(_slotcol)) + ")"));
} else {
_lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
+ " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
+ Common.SmartStringFormatter("", "\n") + " Fechamentos prontos ("
+ Common.SmartStringFormatter("1.0", Integer.valueOf(_rowcount)) + ")"));
}
_lloteria.setColor(starter._lotterytype.Cor);
_linfo._settext("Selecione o modelo");
// `_preenchertabela` returns at its first `Sleep`. `_bfechamento_click` then polls until the
// table's search field exists before showing the model panel.
_preenchertabela();
_bfechamento_click();
return "";
}

/**
 * Sets the starting values for the instance; it runs from `innerInitialize`, before any other sub
 * uses these fields.
 */
public String _class_globals() throws Exception {
_rootpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
_summary = "";
_rowcount = 0;
_slotcol = 0;
_selectedletter = "";
_combitems = new anywheresoftware.b4a.objects.collections.List();
_fixednumbers = new anywheresoftware.b4a.objects.collections.Map();
_slotrow = new anywheresoftware.b4a.objects.collections.Map();
_buttontemplate = new anywheresoftware.b4a.objects.LabelWrapper();
_specialbutton = new anywheresoftware.b4a.objects.LabelWrapper();
_pnumeros = new anywheresoftware.b4a.objects.PanelWrapper();
_pfechamento = new anywheresoftware.b4a.objects.PanelWrapper();
_linfo = new com.prirara.arfloterias.autotextsizelabel();
_lloteria = new anywheresoftware.b4a.objects.LabelWrapper();
_bprocessar = new anywheresoftware.b4a.objects.LabelWrapper();
_bfechamento = new anywheresoftware.b4a.objects.LabelWrapper();
_selecteditem = new com.prirara.arfloterias.combsfechamento._listaitemcpp();
_b4xtable1 = new com.prirara.arfloterias.b4xtable();
_adimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_dialog = new com.prirara.arfloterias.b4xdialog();
return "";
}

public void _desdobrar() throws Exception {
ResumableSub_Desdobrar rsub = new ResumableSub_Desdobrar(this);
rsub.resume(ba, null);
}

/**
 * Sets the status text and enables the process button only when the selection matches the chosen
 * model. The checks run in order: too many, exact, too few, and otherwise the total is right but
 * the split between variables and fixed numbers is wrong.
 */
public String _updateinfo() throws Exception {
if (_selecteditem.NumVariaveis == 0) {
_linfo._settext("Selecione o modelo");
b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
} else {
// For example, a model of 10 variables plus 2 fixed with 8 variables and 5 fixed picked gives 13 >
// 12, so the text says to remove 1.
if (_selecteditem.NumVariaveis + _selecteditem.NumFixos < _fixednumbers.getSize() + _slotrow.getSize()) {
_linfo._settext("N\u00fameros demais! Retire " + BA.NumberToString(_fixednumbers.getSize() + _slotrow.getSize() - (_selecteditem.NumVariaveis + _selecteditem.NumFixos)));
b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
} else if (_selecteditem.NumVariaveis == _slotrow.getSize() && _selecteditem.NumFixos == _fixednumbers.getSize()) {
_linfo._settext("Pronto para gerar");
b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), true);
} else if (_selecteditem.NumVariaveis + _selecteditem.NumFixos - (_fixednumbers.getSize() + _slotrow.getSize()) > 0) {
// For example, the same model with 9 numbers picked reports 3 missing.
_linfo._settext("Falta(m) " + BA.NumberToString(_selecteditem.NumVariaveis + _selecteditem.NumFixos - (_fixednumbers.getSize() + _slotrow.getSize())) + " n\u00famero(s)");
b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
} else {
// Reached when the total equals `NumVariaveis + NumFixos` but the split differs, for example 11
// variables and 1 fixed against 10 and 2.
_linfo._settext("Ajuste os vari\u00e1veis e fixos");
b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
}
// Puts the row summary on the line above whatever status text was set.
_linfo._settext(_summary + "\n" + BA.ObjectToString(_linfo._gettext()));
}
return "";
}

public Object _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
return this;
}

public void _preenchertabela() throws Exception {
ResumableSub_PreencherTabela rsub = new ResumableSub_PreencherTabela(this);
rsub.resume(ba, null);
}

/**
 * Watching a full ad sets the free-use counter to 1 and runs the generation that was waiting on
 * the ad.
 */
public String _rewardad_rewarded(Object _item) throws Exception {
geral._initialrowcount = 1;
_desdobrar();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only this event name is dispatched directly here; any other name returns `SubNotFound`.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}

/**
 * The resumable subs below wait on events with these names; these bodies do nothing.
 */
public void _complete(int _result) throws Exception {
}

public void _msgbox_result(int _result) throws Exception {
}

public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.prirara.arfloterias.combsfechamento parent) {
this.parent = parent;
}
com.prirara.arfloterias.combsfechamento parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the sub. A return after `Sleep` or `WaitFor` suspends it, and the
    // runtime calls `resume` again with the saved state.
    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);
return;
}
case 0:
//C
this.state = -1;
// Stops any running generation and dismisses an open dialog before the page is allowed to close.
gcombs._splits._cancelar = true;
parent._dialog._close(DialogResponse.CANCEL);
Common.ReturnFromResumableSub(this, true);
return;
default:
if (true) break;
            }
        }
    }
}
/**
 * Picks the special value shown on the special button. It either asks the user through a list
 * dialog or, when the button reads "Random", picks one at random without asking.
 */
public static class ResumableSub_BotaoEspecial_Click extends BA.ResumableSub {
public ResumableSub_BotaoEspecial_Click(com.prirara.arfloterias.combsfechamento parent) {
this.parent = parent;
}
com.prirara.arfloterias.combsfechamento parent;
int _sel = 0;
com.prirara.arfloterias.b4xlisttemplate _options = null;
anywheresoftware.b4a.objects.collections.List _especial = null;
String _s = "";
int _result = 0;
String[] group5;
int groupLen5;
int index5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._dialog._title = "Qual especial?";
_sel = 0;
_options = new com.prirara.arfloterias.b4xlisttemplate();
_options._initialize(ba);
geral._stylelisttemplate(ba,_options);
// Index 0 is always the random option, so real specials start at index 1.
_options._options.Add("Aleat\u00f3rio");
if (true) break;

case 1:
//if
this.state = 16;
// For lottery Id 10, only the specials whose part count matches `_slotcol` are offered. For
// example, "3-7" has one dash, which gives 2 parts, so it is kept when `_slotcol` is 2.
if (starter._lotterytype.Id==10) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
//C
this.state = 4;
_especial = new anywheresoftware.b4a.objects.collections.List();
_especial.Initialize();
if (true) break;

case 4:
//for
this.state = 13;
group5 = starter._lotterytype.Especial;
index5 = 0;
groupLen5 = group5.length;
this.state = 29;
if (true) break;

case 29:
//C
this.state = 13;
if (index5 < groupLen5) {
this.state = 6;
_s = group5[index5];
}
if (true) break;

case 30:
//C
this.state = 29;
index5++;
if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 12;
// keep only the specials whose number of parts matches the chosen columns
if (arfcommon._countchar(ba,_s,BA.ObjectToChar("-"))+1==parent._slotcol) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
_especial.Add((Object)(_s));
 if (true) break;

case 12:
//C
this.state = 30;
if (true) break;

case 13:
//C
this.state = 16;
_options._options.AddAll(_especial);
if (true) break;

case 15:
//C
this.state = 16;
_options._options.AddAll(Common.ArrayToList(starter._lotterytype.Especial));
 if (true) break;

case 16:
//if
this.state = 23;
// The text "Random" is set by `Desdobrar` to skip the dialog; the flow then falls through with
// `_sel` 0.
if ((parent._specialbutton.getText()).equals("Random") == false) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
// The dialog's result arrives through the "complete" event.
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_options,"Ok!","","Cancelar"));
this.state = 31;
return;
case 31:
//C
this.state = 19;
_result = (Integer) result[0];
if (true) break;

case 19:
//if
this.state = 22;
// A cancel or an empty selection leaves `_sel` at 0, which means random.
if (_result==DialogResponse.POSITIVE && (_options._selecteditem).equals("") == false) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
_sel = _options._options.IndexOf((Object)(_options._selecteditem));
 if (true) break;

case 22:
//C
this.state = 23;
if (true) break;

case 23:
//if
this.state = 28;
// The random option, a cancel and "Random" mode all end up here.
if (_sel==0) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 28;
// `Rnd`'s upper bound is exclusive, so the pick is an index from 1 to size − 1 and never lands on
// the random option itself.
_sel = Common.Rnd(1,_options._options.getSize());
 if (true) break;

case 28:
//C
this.state = -1;
parent._specialbutton.setText(BA.ObjectToCharSequence(_options._options.Get(_sel)));
// The button's Tag is converted to a number and passed as the last argument of the text fit.
arfcommon._autofittextsize(ba,(anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent._specialbutton.getObject()),8,(int) (BA.ObjectToNumber(parent._specialbutton.getTag())));
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Generates the combinations for the chosen model and selection, filters them by `Modelo`, and
 * hands the accepted ones to the shared data. Every path ends at state 114, which hides the
 * progress dialog.
 */
public static class ResumableSub_Desdobrar extends BA.ResumableSub {
public ResumableSub_Desdobrar(com.prirara.arfloterias.combsfechamento parent) {
this.parent = parent;
}
com.prirara.arfloterias.combsfechamento parent;
anywheresoftware.b4a.objects.collections.List _lista = null;
int _i = 0;
int _p = 0;
int _it = 0;
int _pt = 0;
int _ck = 0;
boolean _ok = false;
boolean _abrirsalvar = false;
String _especial = "";
double _passogarantia = 0;
double _total = 0;
double _totalgarantia = 0;
String _numsc = "";
String _numsf = "";
String _comb = "";
int _ik = 0;
int _pk = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 114;
// Checks the selection again, since this sub can also be reached from the ad reward callback.
if (parent._selecteditem.NumVariaveis==parent._slotrow.getSize() && parent._selecteditem.NumFixos==parent._fixednumbers.getSize()) { 
this.state = 5;
}else {
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 114;
b4xpages._mainpage(ba)._painel._setenabled((anywheresoftware.b4a.objects.B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent._bprocessar.getObject()))),false);
Common.ToastMessageShow(BA.ObjectToCharSequence("Ainda n\u00e3o \u00e9 poss\u00edvel!"),false);
 if (true) break;

case 5:
//C
this.state = 6;
_lista = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_p = 0;
_it = 0;
_pt = 0;
_ck = 0;
_ok = false;
_abrirsalvar = false;
_especial = "";
if (true) break;

case 6:
//if
this.state = 13;
if (starter._lotterytype.TemEspecial) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 9;
if (true) break;

case 9:
//if
this.state = 12;
// With the random option still shown, "Random" is set and the special sub is called. Its "Random"
// path has no `WaitFor`, so it finishes and writes the chosen special to the button text before
// the next step reads it.
if ((parent._specialbutton.getText()).equals("Aleat\u00f3rio")) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 12;
parent._specialbutton.setText(BA.ObjectToCharSequence("Random"));
parent._botaoespecial_click();
 if (true) break;

case 12:
//C
this.state = 13;
_especial = parent._specialbutton.getText();
 if (true) break;

case 13:
//C
this.state = 14;
_passogarantia = 1;
// `_total` is the number of ways to fill the free marks from the variables. For example, 10
// variables, 6 marks and 0 fixed give C(10,6) = 210.
_total = gcombs._splits._binomial(parent._selecteditem.NumVariaveis,(parent._selecteditem.QtdMarca-parent._selecteditem.NumFixos));
if (true) break;

case 14:
//if
this.state = 25;
// When the guarantee equals the number of marks, every combination is needed and the step stays at
// 1.
if (parent._selecteditem.Garantia!=parent._selecteditem.QtdMarca) { 
this.state = 16;
}else {
this.state = 24;
}if (true) break;

case 16:
//C
this.state = 17;
// The step is `total / totalgarantia`. A result below 1, NaN or infinity zeroes `totalgarantia`,
// which the next check treats as a bad setup.
_totalgarantia = gcombs._splits._binomialratio(parent._selecteditem.NumVariaveis,(parent._selecteditem.QtdMarca-parent._selecteditem.NumFixos),parent._selecteditem.Garantia);
_passogarantia = _total/(double)_totalgarantia;
if (true) break;

case 17:
//if
this.state = 22;
if (_passogarantia<1 || gcombs._isnotanumber(ba,_passogarantia) || gcombs._isinfinite(ba,_passogarantia)) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 22;
_totalgarantia = 0;
 if (true) break;

case 22:
//C
this.state = 25;
 if (true) break;

case 24:
//C
this.state = 25;
_totalgarantia = _total;
 if (true) break;

case 25:
//if
this.state = 28;
if (_totalgarantia==0) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
Common.ToastMessageShow(BA.ObjectToCharSequence("Algo n\u00e3o est\u00e1 configurado certo..."),false);
// Leaves before any progress dialog has been shown.
return;

case 28:
//C
this.state = 29;
// The keys of both maps are joined into text for the generator.
_numsc = geral._joinkeys(ba,parent._slotrow);
_numsf = geral._joinkeys(ba,parent._fixednumbers);
if (true) break;

case 29:
//if
this.state = 34;
// Single-group lotteries use the combining routine with the step and totals; multi-group lotteries
// use group arrangement with only the numbers and the mark count.
if (starter._lotterytype.GruposN==1) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
//C
this.state = 34;
// `Sleep(0)` lets the progress dialog draw before the long call starts.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Processando"),false);
Common.Sleep(ba,this,0);
this.state = 115;
return;
case 115:
//C
this.state = 34;
Common.WaitFor("complete", ba, this, gcombs._splits._combinenumbers(parent._selecteditem.QtdMarca,parent._fixednumbers.getSize(),_numsc,_numsf,_passogarantia,_total,_totalgarantia,_especial));
this.state = 116;
return;
case 116:
//C
this.state = 34;
_lista = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 33:
//C
this.state = 34;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Processando"),false);
Common.Sleep(ba,this,0);
this.state = 117;
return;
case 117:
//C
this.state = 34;
Common.WaitFor("complete", ba, this, gcombs._splits._arrangegroups(_numsc,_numsf,parent._selecteditem.QtdMarca));
this.state = 118;
return;
case 118:
//C
this.state = 34;
_lista = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 34:
//for
this.state = 108;
step23 = 1;
// Walks the generated list by index; the index drives models 1 and 2.
limit23 = (int) (_lista.getSize()-1);
_i = 0 ;
this.state = 119;
if (true) break;

case 119:
//C
this.state = 108;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 36;
if (true) break;

case 120:
//C
this.state = 119;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 36:
//C
this.state = 37;
_comb = BA.ObjectToString(_lista.Get(_i));
if (true) break;

case 37:
//select
this.state = 104;
// Chooses the filter: model 0 keeps all, 1 and 2 thin by index, 3 to 5 limit hits per row, and 6
// to 8 limit hits per column. Any other value leaves `_ok` at its previous value.
switch (BA.switchObjectToInt(parent._selecteditem.Modelo,0,1,2,3,4,5,6,7,8)) {
case 0: {
this.state = 39;
if (true) break;
}
case 1: {
this.state = 41;
if (true) break;
}
case 2: {
this.state = 51;
if (true) break;
}
case 3: 
case 4: 
case 5: {
this.state = 61;
if (true) break;
}
case 6: 
case 7: 
case 8: {
this.state = 80;
if (true) break;
}
}
;
if (true) break;

case 39:
//C
this.state = 104;
_ok = true;
 if (true) break;

case 41:
//C
this.state = 42;
if (true) break;

case 42:
//if
this.state = 49;
// Drops indices 0, 4, 8 and so on, keeping about three quarters; this matches the "~3/4" count
// shown for FA rows.
if (_i%4==0) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
//C
this.state = 49;
_ok = false;
 if (true) break;

case 46:
//C
this.state = 49;
_ok = true;
 if (true) break;

case 49:
//C
this.state = 104;
 if (true) break;

case 51:
//C
this.state = 52;
if (true) break;

case 52:
//if
this.state = 59;
// Drops even indices, keeping about half; this matches the "~1/2" count shown for FF rows.
if (_i%2==0) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
//C
this.state = 59;
_ok = false;
 if (true) break;

case 56:
//C
this.state = 59;
_ok = true;
 if (true) break;

case 59:
//C
this.state = 104;
 if (true) break;

case 61:
//C
this.state = 62;
_ok = true;
if (true) break;

case 62:
//for: one pass per row of the ticket
this.state = 78;
step42 = 1;
// The row count is `TotalN / QtdHV` truncated; for example, 25 numbers with 5 per row give 5 rows.
limit42 = (int) (starter._lotterytype.TotalN/(double)starter._lotterytype.QtdHV);
_it = 1 ;
this.state = 121;
if (true) break;

case 121:
//C
this.state = 78;
if ((step42 > 0 && _it <= limit42) || (step42 < 0 && _it >= limit42)) this.state = 64;
if (true) break;

case 122:
//C
this.state = 121;
_it = ((int)(0 + _it + step42)) ;
if (true) break;

case 64:
//C
this.state = 65;
_ck = 0;
if (true) break;

case 65:
//for
this.state = 74;
step46 = 1;
limit46 = starter._lotterytype.QtdHV;
_pt = 1 ;
this.state = 123;
if (true) break;

case 123:
//C
this.state = 74;
if ((step46 > 0 && _pt <= limit46) || (step46 < 0 && _pt >= limit46)) this.state = 67;
if (true) break;

case 124:
//C
this.state = 123;
_pt = ((int)(0 + _pt + step46)) ;
if (true) break;

case 67:
//C
this.state = 68;
if (true) break;

case 68:
//if
this.state = 73;
// The number at row `_it`, place `_pt` is `QtdHV*(_it-1)+_pt`, searched as two-digit text. For
// example, with 5 per row, row 2 place 3 is "08".
if (_comb.contains(Common.NumberFormat(starter._lotterytype.QtdHV*(_it-1)+_pt,2,0))) { 
this.state = 70;
}if (true) break;

case 70:
//C
this.state = 73;
_ck = (int) (_ck+1);
 if (true) break;

case 73:
//C
this.state = 124;
if (true) break;

case 74:
//if
this.state = 77;
// Model 3 allows up to 3 hits per row, model 4 up to 5, and model 5 up to 7.
if ((parent._selecteditem.Modelo==3 && _ck>3) || (parent._selecteditem.Modelo==4 && _ck>5) || (parent._selecteditem.Modelo==5 && _ck>7)) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
_ok = false;
// One row over the limit rejects the combination, and the remaining rows are skipped.
this.state = 78;
 if (true) break;

case 77:
//C
this.state = 122;
if (true) break;

case 78:
//C
this.state = 104;
if (true) break;

case 80:
//C
this.state = 81;
_ok = true;
if (true) break;

case 81:
//for: one pass per column of the ticket
this.state = 103;
step25 = 1;
limit25 = starter._lotterytype.QtdHV;
_ik = 1 ;
this.state = 125;
if (true) break;

case 125:
//C
this.state = 103;
if ((step25 > 0 && _ik <= limit25) || (step25 < 0 && _ik >= limit25)) this.state = 83;
if (true) break;

case 126:
//C
this.state = 125;
_ik = ((int)(0 + _ik + step25)) ;
if (true) break;

case 83:
//C
this.state = 84;
_ck = 0;
// Each column has `TotalN / QtdHV` entries; for lottery Id 8, the first column gets one more.
_p = (int) (starter._lotterytype.TotalN/(double)starter._lotterytype.QtdHV);
if (true) break;

case 84:
//if
this.state = 89;
if (_ik==1 && starter._lotterytype.Id==8) { 
this.state = 86;
}if (true) break;

case 86:
//C
this.state = 89;
_p = (int) (_p+1);
 if (true) break;

case 89:
//C
this.state = 90;
if (true) break;

case 90:
//for
this.state = 99;
step54 = 1;
limit54 = _p;
_pk = 1 ;
this.state = 127;
if (true) break;

case 127:
//C
this.state = 99;
if ((step54 > 0 && _pk <= limit54) || (step54 < 0 && _pk >= limit54)) this.state = 92;
if (true) break;

case 128:
//C
this.state = 127;
_pk = ((int)(0 + _pk + step54)) ;
if (true) break;

case 92:
//C
this.state = 93;
if (true) break;

case 93:
//if
this.state = 98;
// Column `_ik` at position `_pk` holds `QtdHV*(_pk-1)+_ik`. For example, with 5 per row, column 2
// holds 2, 7, 12 and so on.
if (_comb.contains(Common.NumberFormat(starter._lotterytype.QtdHV*(_pk-1)+_ik,2,0))) { 
this.state = 95;
}if (true) break;

case 95:
//C
this.state = 98;
_ck = (int) (_ck+1);
 if (true) break;

case 98:
//C
this.state = 128;
if (true) break;

case 99:
//if
this.state = 102;
// Models 6 to 8 apply the 3, 5 and 7 limits to columns instead of rows.
if ((parent._selecteditem.Modelo==6 && _ck>3) || (parent._selecteditem.Modelo==7 && _ck>5) || (parent._selecteditem.Modelo==8 && _ck>7)) { 
this.state = 101;
}if (true) break;

case 101:
//C
this.state = 102;
_ok = false;
this.state = 103;
 if (true) break;

case 102:
//C
this.state = 126;
if (true) break;

case 103:
//C
this.state = 104;
if (true) break;

case 104:
//if
this.state = 107;
if (_ok) { 
this.state = 106;
}if (true) break;

case 106:
//C
this.state = 107;
_abrirsalvar = true;
// Each accepted combination is stored right away, and the flag records that at least one passed.
b4xpages._mainpage(ba)._shareddata._addcombination(_comb);
 if (true) break;

case 107:
//C
this.state = 120;
if (true) break;

case 108:
//if
this.state = 113;
// If no combination passed the filter, the user is asked to change the numbers; otherwise the save
// page opens.
if (_abrirsalvar==false) { 
this.state = 110;
}else {
this.state = 112;
}if (true) break;

case 110:
//C
this.state = 113;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 preciso alterar os n\u00fameros escolhidos, pois n\u00e3o foi poss\u00edvel gerar as combina\u00e7\u00f5es com base neste modelo."),false);
 if (true) break;

case 112:
//C
this.state = 113;
b4xpages._showpage(ba,"CombsSalvar");
 if (true) break;

case 113:
//C
this.state = 114;
if (true) break;

case 114:
//C
this.state = -1;
// Hides the progress dialog on every path, including the early refusal, where none is shown.
Common.ProgressDialogHide();
if (true) break;

default:
if (true) break;
            }
        }
    }
int step23;
int limit23;
int step25;
int limit25;
int step42;
int limit42;
int step46;
int limit46;
int step54;
int limit54;
}
/**
 * Decides whether a generation may run now. Premium users always run. Other users run while
 * `geral._initialrowcount` is below `geral._maxrowcount`; after that they must watch an ad or open
 * the premium page.
 */
public static class ResumableSub_bProcessar_Click extends BA.ResumableSub {
public ResumableSub_bProcessar_Click(com.prirara.arfloterias.combsfechamento parent) {
this.parent = parent;
}
com.prirara.arfloterias.combsfechamento parent;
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
if (true) break;

case 1:
//if
this.state = 24;
if (Common.Not(geral._premiumactive)) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 21;
if (geral._initialrowcount>=geral._maxrowcount) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
//C
this.state = 7;
// Buttons map as follows: "Anúncio" is positive, "Cancelar" is cancel, and "Premium" is negative.
// The answer comes back through the "msgbox_result" event.
Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()),BA.ObjectToCharSequence(""),"An\u00fancio","Cancelar","Premium",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 25;
return;
case 25:
//C
this.state = 7;
_result = (Integer) result[0];
if (true) break;

case 7:
//if
this.state = 18;
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}else if (_result==DialogResponse.NEGATIVE) { 
this.state = 17;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 15;
// If no ad has loaded, nothing is generated; the user only sees a message.
if (starter._rewardedad._isloaded()) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
// Generation does not continue here. It runs from `_rewardad_rewarded` once the reward arrives.
starter._rewardedad._show();
 if (true) break;

case 14:
//C
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel encontrar um an\u00fancio"),false);
 if (true) break;

case 15:
//C
this.state = 18;
if (true) break;

case 17:
//C
this.state = 18;
b4xpages._showpage(ba,"TelaPremium");
 if (true) break;

case 18:
//C
this.state = 21;
if (true) break;

case 20:
//C
this.state = 21;
// Each free run is counted before it starts, so the limit check at the next click sees it.
geral._initialrowcount = (int) (geral._initialrowcount+1);
parent._desdobrar();
 if (true) break;

case 21:
//C
this.state = 24;
if (true) break;

case 23:
//C
this.state = 24;
parent._desdobrar();
 if (true) break;

case 24:
//C
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
/**
 * Polls every 100 ms until the table has built its search field, then shows the model panel and
 * sets the field's hint.
 */
public static class ResumableSub_bFechamento_Click extends BA.ResumableSub {
public ResumableSub_bFechamento_Click(com.prirara.arfloterias.combsfechamento parent) {
this.parent = parent;
}
com.prirara.arfloterias.combsfechamento parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//do while: waits until the search field exists
this.state = 4;
if (Common.Not(parent._b4xtable1._searchfield.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 1;
Common.Sleep(ba,this,100);
this.state = 5;
return;
case 5:
//C
this.state = 1;
if (true) break;

case 4:
//C
this.state = -1;
// Reopens the panel that a table click hides.
parent._pfechamento.setVisible(true);
parent._b4xtable1._searchfield._hinttext = "Procurar";
parent._b4xtable1._searchfield._update();
if (true) break;

default:
if (true) break;
            }
        }
    }
}
/**
 * Fills the model table with rows for every listed model that matches the current lottery prefix
 * and mark count. It hides the table and shows a progress dialog while it works.
 */
public static class ResumableSub_PreencherTabela extends BA.ResumableSub {
public ResumableSub_PreencherTabela(com.prirara.arfloterias.combsfechamento parent) {
this.parent = parent;
}
com.prirara.arfloterias.combsfechamento parent;
b4xtable._b4xtablecolumn _column = null;
anywheresoftware.b4a.objects.collections.List _data = null;
int _i = 0;
int _p = 0;
com.prirara.arfloterias.combsfechamento._listaitemcpp _litem = null;
String[] _col = null;
boolean _maxl3 = false;
boolean _maxl5 = false;
boolean _maxl7 = false;
boolean _maxc3 = false;
boolean _maxc5 = false;
boolean _maxc7 = false;
Object _unused = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Carregando fechamentos"),false);
parent._b4xtable1._mbase.setVisible(false);
// `Sleep(0)` lets the progress dialog appear before the loop starts.
Common.Sleep(ba,this,0);
this.state = 55;
return;
case 55:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// Columns exist from an earlier `_start` and are not added again; they are only created on the
// first fill.
if (parent._b4xtable1._columns.getSize()>0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent._b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7();
 if (true) break;

case 5:
//C
this.state = 6;
// ID and M feed `_b4xtable1_cellclicked` and are not meant to be searched.
_column = parent._b4xtable1._addcolumn("ID",parent._b4xtable1._column_type_text);
_column.Searchable = false;
_column = parent._b4xtable1._addcolumn("M",parent._b4xtable1._column_type_text);
_column.Searchable = false;
_column = parent._b4xtable1._addcolumn("Ref",parent._b4xtable1._column_type_text);
_column.Width = Common.DipToCurrent(80);
_column = parent._b4xtable1._addcolumn("Jogos",parent._b4xtable1._column_type_text);
_column.Width = Common.DipToCurrent(70);
_column = parent._b4xtable1._addcolumn("Nums",parent._b4xtable1._column_type_text);
_column.Width = Common.DipToCurrent(50);
_column = parent._b4xtable1._addcolumn("Vars",parent._b4xtable1._column_type_text);
_column.Width = Common.DipToCurrent(50);
_column = parent._b4xtable1._addcolumn("Fixos",parent._b4xtable1._column_type_text);
_column.Width = Common.DipToCurrent(50);
_column = parent._b4xtable1._addcolumn("Amostragem",parent._b4xtable1._column_type_text);
_column.Width = Common.DipToCurrent(100);
_column = parent._b4xtable1._addcolumn("Especial",parent._b4xtable1._column_type_text);
// hides the ID and M columns
parent._b4xtable1._visiblecolumns.RemoveAt(0);
parent._b4xtable1._visiblecolumns.RemoveAt(0);
// These strings are the texts the table shows for no matches, more results and range words.
parent._b4xtable1._stringnomatches = "sem resultados";
parent._b4xtable1._stringmoreavailable = "(mais resultados)";
parent._b4xtable1._stringto = "at\u00e9";
parent._b4xtable1._stringoutof = "de";
parent._b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0();
 if (true) break;

case 6:
//C
this.state = 7;
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_i = 0;
_p = 0;
if (true) break;

case 7:
//for
this.state = 54;
step9 = 1;
limit9 = (int) (parent._combitems.getSize()-1);
_p = 0 ;
this.state = 56;
if (true) break;

case 56:
//C
this.state = 54;
if ((step9 > 0 && _p <= limit9) || (step9 < 0 && _p >= limit9)) this.state = 9;
if (true) break;

case 57:
//C
this.state = 56;
_p = ((int)(0 + _p + step9)) ;
if (true) break;

case 9:
//C
this.state = 10;
_litem = parent._parseitem(BA.ObjectToString(parent._combitems.Get(_p)));
 if (true) break;

case 10:
//if
this.state = 53;
// Only models for this lottery's prefix and for the requested mark count become rows; `_i` numbers
// only those matches.
if ((_litem.Prefixo).equals(starter._lotterytype.Prefixo) && _litem.QtdMarca==parent._rowcount) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_i = (int) (_i+1);
// One array is reused for every row of a model. Each row copies its values into a new `Object[]`,
// so later edits do not change rows already added.
_col = new String[]{"","","","","","","","",""};
// Stores the list index that `cellclicked` uses to fetch the line back.
_col[0] = BA.NumberToString(_p);
_col[1] = BA.NumberToString(0);
// The Ref is the letter, the match number and a suffix, for example "A1MO", "A1FA" and "A1FF" for
// M 0, 1 and 2.
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"MO";
_col[3] = BA.NumberToString(_litem.TotalGarantia);
_col[4] = BA.NumberToString(_litem.NumVariaveis+_litem.NumFixos);
_col[5] = BA.NumberToString(_litem.NumVariaveis);
_col[6] = BA.NumberToString(_litem.NumFixos);
_col[7] = BA.NumberToString(_litem.Garantia);
_col[8] = "";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
_col[1] = BA.NumberToString(1);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"FA";
// The estimate is rounded. For example, 210 × 3 / 4 = 157.5 shows as "~158", and the half filter
// shows "~105".
_col[3] = "~"+BA.NumberToString(Common.Round(_litem.TotalGarantia*3/(double)4));
_col[8] = "Filtro fraco";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
_col[1] = BA.NumberToString(2);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"FF";
_col[3] = "~"+BA.NumberToString(Common.Round(_litem.TotalGarantia*1/(double)2));
_col[8] = "Filtro forte";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
_maxl3 = false;
_maxl5 = false;
_maxl7 = false;
_maxc3 = false;
_maxc5 = false;
_maxc7 = false;
if (true) break;

case 13:
//select
this.state = 33;
// Chooses which row and column limit models to list, by lottery Id: Id 1 gets the 3 limits only
// when the count equals `QtdMarca`, Id 4 gets 5 and 7 on both, Id 8 gets 3 on both plus row 5 and
// 7, and other lotteries add 5 above 5 marks and 7 above 7.
switch (BA.switchObjectToInt(starter._lotterytype.Id,1,4,8)) {
case 0: {
this.state = 15;
if (true) break;
}
case 1: {
this.state = 21;
if (true) break;
}
case 2: {
this.state = 23;
if (true) break;
}
default: {
this.state = 25;
if (true) break;
}
}
;
if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//if
this.state = 19;
if (parent._rowcount==starter._lotterytype.QtdMarca) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
_maxl3 = true;
_maxc3 = true;
 if (true) break;

case 19:
//C
this.state = 33;
 if (true) break;

case 21:
//C
this.state = 33;
_maxl5 = true;
_maxc5 = true;
_maxl7 = true;
_maxc7 = true;
 if (true) break;

case 23:
//C
this.state = 33;
_maxl3 = true;
_maxc3 = true;
_maxl5 = true;
_maxl7 = true;
 if (true) break;

case 25:
//C
this.state = 26;
_maxl3 = true;
_maxc3 = true;
if (true) break;

case 26:
//if
this.state = 29;
if (parent._rowcount>5) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
_maxl5 = true;
_maxc5 = true;
 if (true) break;

case 29:
//if
this.state = 32;
if (parent._rowcount>7) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
_maxl7 = true;
_maxc7 = true;
 if (true) break;

case 32:
//C
this.state = 33;
 if (true) break;

case 33:
//C
this.state = 34;
// Filter models can return fewer combinations, so their count is shown as "até" (up to) the full
// total.
_col[3] = "at\u00e9 "+BA.NumberToString(_litem.TotalGarantia);
if (true) break;

case 34:
//if
this.state = 37;
if (_maxl3) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 37;
// M values 3 to 8 match the `Modelo` cases in `Desdobrar`: rows for 3 to 5 and columns for 6 to 8.
_col[1] = BA.NumberToString(3);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"LT";
_col[8] = "Max 3/Linha";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
 if (true) break;

case 37:
//if
this.state = 40;
if (_maxl5) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
_col[1] = BA.NumberToString(4);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"LC";
_col[8] = "Max 5/Linha";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
 if (true) break;

case 40:
//if
this.state = 43;
if (_maxl7) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
_col[1] = BA.NumberToString(5);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"LS";
_col[8] = "Max 7/Linha";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
 if (true) break;

case 43:
//if
this.state = 46;
if (_maxc3) { 
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 46;
_col[1] = BA.NumberToString(6);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"CT";
_col[8] = "Max 3/Col";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
 if (true) break;

case 46:
//if
this.state = 49;
if (_maxc5) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 49;
_col[1] = BA.NumberToString(7);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"CC";
_col[8] = "Max 5/Col";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
 if (true) break;

case 49:
//if
this.state = 52;
if (_maxc7) { 
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
_col[1] = BA.NumberToString(8);
_col[2] = parent._selectedletter+BA.NumberToString(_i)+"CS";
_col[8] = "Max 7/Col";
_data.Add(new Object[]{_col[0],_col[1],_col[2],_col[3],_col[4],_col[5],_col[6],_col[7],_col[8]});
 if (true) break;

case 52:
//C
this.state = 53;
 if (true) break;

case 53:
//C
this.state = 57;
// Yields once per list line so the UI stays responsive while a long list is read.
Common.Sleep(ba,this,0);
this.state = 58;
return;
case 58:
//C
this.state = 57;
if (true) break;

case 54:
//C
this.state = -1;
// Waits until the table has taken all rows before showing it.
Common.WaitFor("complete", ba, this, parent._b4xtable1._setdata(_data));
this.state = 59;
return;
case 59:
//C
this.state = -1;
_unused = result[0];
parent._b4xtable1._mbase.setVisible(true);
Common.Sleep(ba,this,0);
this.state = 60;
return;
case 60:
//C
this.state = -1;
// Hides the progress dialog only after the table is visible again.
Common.ProgressDialogHide();
if (true) break;

default:
if (true) break;
            }
        }
    }
int step9;
int limit9;
}
}
