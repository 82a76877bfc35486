package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.sql.SQL;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Dialog flow for adding or removing a manual draw. Each resume() call runs states until a Sleep
 * or WaitFor returns, then continues from the stored state. State -1 ends it.
 */
public static class ResumableSub_ConcursoManual extends BA.ResumableSub {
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
// Users without premium get a 350 ms pause before the lottery picker opens. Sleep resumes at state
// 166, which joins state 6.
if (anywheresoftware.b4a.keywords.Common.Not(parent._generalhelper._premiumactive)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (350));
this.state = 166;
return;
case 166:
this.state = 6;
;
case 6:
this.state = 7;
;
parent._dialog._title = "Qual loteria?";
_options = new b4xlisttemplate();
_options._initialize(ba);
parent._generalhelper._stylelisttemplate(ba,_options);
if (true) break;

case 7:
//if
this.state = 14;
// Options are added in a fixed order from L1 to L10. State 89 turns the picked position into the
// lottery id and key suffix, so the order here must match the loterias ids.
if (parent._starter._keyvaluestore._containskey("ConcManual-L1")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 14;
// An option whose lottery already has a stored manual draw is prefixed with "REMOVER:". Picking
// that option deletes the draw instead of adding one.
_options._options.Add((Object)("REMOVER: [LF] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LF",(Object)("")))));
 if (true) break;

case 11:
this.state = 14;
_options._options.Add((Object)("[LF] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LF",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [MS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MS",(Object)("")))));
 if (true) break;

case 19:
this.state = 22;
_options._options.Add((Object)("[MS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MS",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [QN] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_QN",(Object)("")))));
 if (true) break;

case 27:
this.state = 30;
_options._options.Add((Object)("[QN] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_QN",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [LM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LM",(Object)("")))));
 if (true) break;

case 35:
this.state = 38;
_options._options.Add((Object)("[LM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_LM",(Object)("")))));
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
// Both DS rounds use the same Apelido_DS label, but they are separate lotteries with keys L5 and
// L6.
_options._options.Add((Object)("REMOVER: [DS 1ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",(Object)("")))));
 if (true) break;

case 43:
this.state = 46;
_options._options.Add((Object)("[DS 1ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [DS 2ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",(Object)("")))));
 if (true) break;

case 51:
this.state = 54;
_options._options.Add((Object)("[DS 2ºR] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DS",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [TM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_TM",(Object)("")))));
 if (true) break;

case 59:
this.state = 62;
_options._options.Add((Object)("[TM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_TM",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [DDS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DM",(Object)("")))));
 if (true) break;

case 67:
this.state = 70;
_options._options.Add((Object)("[DDS] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_DM",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [S7] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_SS",(Object)("")))));
 if (true) break;

case 75:
this.state = 78;
_options._options.Add((Object)("[S7] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_SS",(Object)("")))));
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
_options._options.Add((Object)("REMOVER: [MM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MM",(Object)("")))));
 if (true) break;

case 83:
this.state = 86;
_options._options.Add((Object)("[MM] "+BA.ObjectToString(parent._starter._keyvaluestore._getdefault("Apelido_MM",(Object)("")))));
 if (true) break;

case 86:
this.state = 87;
// The dialog result arrives in result[0] when resume() is called again at state 167.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_options,"Ok!","","Cancelar"));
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
// IndexOf is zero-based, so the first option ([LF]) gives 1, which matches key ConcManual-L1 and
// loterias id 1.
_index = _options._options.IndexOf((Object)(_options._selecteditem))+1;
if (true) break;

case 90:
//if
this.state = 93;
// If an entry already exists, this pick means removal and the sub returns without opening the
// entry form.
if (parent._starter._keyvaluestore._containskey("ConcManual-L"+BA.NumberToString(_index))) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
parent._starter._keyvaluestore._remove("ConcManual-L"+BA.NumberToString(_index));
// The special-number entry under index + 10 is removed too, mirroring the save at state 162.
// Lotteries without specials just have no such key.
parent._starter._keyvaluestore._remove("ConcManual-L"+BA.NumberToString((_index+10)));
parent._loadlotteries();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Concurso manual removido"),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 93:
this.state = 94;
;
// This sets the global date format, which affects every later DateTime call in the app.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_conc = new gcombs._typeconcursomanual();
_conc.Initialize();
// The new manual draw is numbered one after the last known draw for this lottery, for example 2650
// becomes 2651.
_conc.N /*long*/  = parent._combsgenerator._getconcurso(ba,_index,anywheresoftware.b4a.keywords.Common.False).N+1L;
_conc.Data /*long*/  = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (true) break;

case 94:
//if
this.state = 97;
// Without an open database the lottery's layout can't be read, so the sub stops with a generic
// error.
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
_qtdsorteio = (int) (0);
_gruposn = (int) (0);
_inicion = (int) (0);
_totaln = (int) (0);
_intnf = (int) (0);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._database.ExecQuery("SELECT * FROM loterias WHERE id="+BA.NumberToString(_index)));
// This reads only the first row, so a loterias row with this id must exist.
_cursor.setPosition((int) (0));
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
// Numbers are zero-padded to two digits when the range goes past 10, for example 5 becomes "05"
// when TotalN is 60, and stay one digit otherwise.
if (_totaln>10) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 105;
_intnf = (int) (2);
if (true) break;

case 102:
this.state = 105;
_intnf = (int) (1);
if (true) break;

case 105:
this.state = 106;
;
parent._preferencesdialog._clear();
parent._preferencesdialog._settheme(parent._preferencesdialog._theme_light);
parent._preferencesdialog._settitle("Concurso manual");
parent._preferencesdialog._addseparator("Sigla da loteria: "+_loteria);
parent._preferencesdialog._addbooleanitem("acm","Acumulado");
if (true) break;

case 106:
//if
this.state = 119;
// With GruposN = 1 there is one field per drawn number ("Casa"). Otherwise there is one field per
// column, each covering the full InicioN..TotalN range.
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
_i = (int) (1) ;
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
// The lower bound grows with the position, so with InicioN 1, Casa 3 can't go below 3.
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
_i = (int) (1) ;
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
// Only lotteries 7, 8 and 10 have an extra "especial" choice, built from the comma-separated
// Especial column.
if (_index == 7 || _index == 8 || _index == 10) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 122;
_especial = new anywheresoftware.b4a.objects.collections.List();
_especial.Initialize();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._database.ExecQuery2("SELECT Especial FROM loterias WHERE id=?",new String[]{BA.NumberToString(_index)}));
_cursor.setPosition((int) (0));
 if (true) break;

case 122:
//for
this.state = 137;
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
// switchObjectToInt gives 0 only for index 10. Indexes 7 and 8 take the default branch.
switch (BA.switchObjectToInt(_index,(int) (10))) {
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
// For index 10, only values with exactly one '-' (two parts) are offered. For 7 and 8, every value
// is offered in upper case.
if (parent._arfcommon._countchar(ba,_esp,BA.ObjectToChar("-"))+1==2) { 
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
parent._preferencesdialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7("especial","Especial",_especial);
 if (true) break;

case 138:
this.state = 139;
;
_data = new anywheresoftware.b4a.objects.collections.Map();
// The map starts empty, and the preferences dialog fills it with values keyed by the item ids
// ("n1", "acm", "especial").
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
_i = (int) (1) ;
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
// Each number ends with '-' so contains() can spot a number already entered. Any repeat aborts the
// whole entry and nothing is stored.
_n = anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_data.Get((Object)("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i)))),_intnf,(int) (0))+"-";
if (true) break;

case 148:
//if
this.state = 151;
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
_conc.OC /*String*/  = parent._combsgenerator._splits._split(_conc.OC /*String*/ ,"-");
 if (true) break;

case 154:
this.state = 155;
if (true) break;

case 155:
//for
this.state = 158;
stepReadColunas = 1;
limitReadColunas = _gruposn;
_i = (int) (1) ;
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
// Column values are joined with '|' and have no repeat check, because columns are independent.
_n = anywheresoftware.b4a.keywords.Common.NumberFormat(BA.ObjectToNumber(_data.Get((Object)("n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",_i)))),_intnf,(int) (0));
_conc.OC /*String*/  = _conc.OC /*String*/ +_n+"|";
 if (true) break;

case 158:
this.state = 159;
// This drops the trailing '|' left by the loop, for example "3|7|1|" becomes "3|7|1".
_conc.OC /*String*/  = _conc.OC /*String*/ .substring((int) (0),_conc.OC /*String*/ .length()-1);
 if (true) break;

case 159:
this.state = 160;
_conc.Acm /*boolean*/  = BA.ObjectToBoolean(_data.Get((Object)("acm")));
// Saving under ConcManual-L<index> is what later marks this lottery with "REMOVER:" in the picker.
parent._starter._keyvaluestore._put("ConcManual-L"+BA.NumberToString(_index),(Object)(_conc));
if (true) break;

case 160:
//select
this.state = 163;
switch (BA.switchObjectToInt(_index,(int) (7),(int) (8),(int) (10))) {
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
// The special entry copies the number, date and Acm flag so both entries describe the same draw.
_concpe.N /*long*/  = _conc.N /*long*/ ;
_concpe.Data /*long*/  = _conc.Data /*long*/ ;
_concpe.Acm /*boolean*/  = _conc.Acm /*boolean*/ ;
_concpe.OC /*String*/  = BA.ObjectToString(_data.Get((Object)("especial")));
parent._starter._keyvaluestore._put("ConcManual-L"+BA.NumberToString((_index+10)),(Object)(_concpe));
 if (true) break;

case 163:
this.state = 164;
;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Concurso manual adicionado com rateio copiado do último concurso"),anywheresoftware.b4a.keywords.Common.True);
// The lotteries are reloaded so the new manual draw appears right away, as they are after a
// removal.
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
}
