/*
 * Builds lists of number combinations from delimited strings, and computes binomial counts,
 * lexicographic ranks and odds over them. _combinenumbers starts a resumable sub that walks the
 * subsets of a "-"-separated pool, either one by one or by jumping ranks through _combinationrank
 * and _unrank. _arrangegroups starts a second sub that spreads a total over "|"-separated groups,
 * tries every ordering of the group sizes from _permutations, and joins per-group subsets from
 * _generatecombinations. Neither sub ever waits, so each runs to the end inside its starter's
 * first resume call and hands its List back through ReturnFromResumableSub. Both clear the shared
 * _cancelar flag on entry and stop with a partial list when they find it set.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class desdobramentos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflected sub table shared by every instance: the first instance to initialize fills it from
     * this class, and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the ba only while it is null, so calling _initialize again keeps the same ba and
     * just reruns class_globals, which clears _cancelar. In shell mode class_globals is invoked by
     * reflection; otherwise it is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.desdobramentos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", desdobramentos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
/**
 * Shared stop flag: both resumable subs set it false on entry and test it once per outer pass,
 * returning whatever they have collected when it is true.
 */
public boolean _cancelar = false;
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
public String  _class_globals() throws Exception{
_cancelar = false;
return "";
}
/**
 * Computes C(a,b) as the product of a-b+1 through a, divided by b!, all in doubles, so big counts
 * are approximate. Example: C(6,2) multiplies 5·6 = 30 and divides by 2! = 2, giving 15. When b =
 * 0 the loop is empty and the result is 1/0! = 1. When b > a ≥ 0 the range crosses zero, so the
 * result is 0. Any Exception is recorded on ba and gives 0.
 */
public double  _binomial(int _a,int _b) throws Exception{
double _resultado = 0;
int _i = 0;
_resultado = 1;
{
final int step3 = 1;
final int limit3 = _a;
_i = (int) (_a-_b+1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_resultado = _resultado*_i;
 }
};
try {
_resultado = _resultado/(double)_factorial((double) (_b));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
return 0;
 };
return _resultado;
}
/**
 * Starts the grouping sub and returns its wrapper; the sub never pauses, so its List is complete
 * when this returns. Example: groups "01-02-03|04-05", fixed "_|_", 3 numbers: the sizes become
 * 2|1 and 1|2, giving 3×2 + 3×1 = 9 strings such as "01-02|04" and "01|04-05".
 */
public Common.ResumableSubWrapper _arrangegroups(String _numscombinar,String _numsfixos,int _qtdnums) throws Exception{
ResumableSub_ArranjarGrupos rsub = new ResumableSub_ArranjarGrupos(this,_numscombinar,_numsfixos,_qtdnums);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fields keep the sub's locals across states; each stepN/limitN pair saves the bounds of one For
 * loop.
 */
public static class ResumableSub_ArranjarGrupos extends BA.ResumableSub {
public ResumableSub_ArranjarGrupos(desdobramentos parent,String _numscombinar,String _numsfixos,int _qtdnums) {
this.parent = parent;
this._numscombinar = _numscombinar;
this._numsfixos = _numsfixos;
this._qtdnums = _qtdnums;
}
desdobramentos parent;
String _numscombinar;
String _numsfixos;
int _qtdnums;
List _l = null;
String[] _nc = null;
String[] _nf = null;
int[] _grupo = null;
List _lgrupos = null;
int _i = 0;
int _g = 0;
String _s = "";
boolean _ok = false;
List[] _lnums = null;
int _ig = 0;
String[] _lgx = null;
int _p = 0;
int _qcf = 0;
int[] _pos = null;
boolean _proximook = false;
int _k = 0;
int step9;
int limit9;
int step21;
int limit21;
int step27;
int limit27;
int step30;
int limit30;
int step34;
int limit34;
int step54;
int limit54;
int step63;
int limit63;
int step69;
int limit69;
int step72;
int limit72;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

// Inputs are "|"-separated groups whose members are "-"-separated, with "_" marking a group that
// has no numbers. _nf is read at the same group positions as _nc.
case 0:
this.state = 1;
_l = new List();
_l.Initialize();
parent._cancelar = parent.__c.False;
_nc = parent.__c.Regex.Split("\\|",_numscombinar);
_nf = parent.__c.Regex.Split("\\|",_numsfixos);
_grupo = new int[_nc.length];
_lgrupos = new List();
_lgrupos.Initialize();
break;

case 1:
this.state = 4;
step9 = 1;
limit9 = (int) (_nc.length-1);
_i = 0 ;
this.state = 92;
break;

case 92:
this.state = 4;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 3;
break;

case 93:
this.state = 92;
_i = ((int)(0 + _i + step9)) ;
break;

// Every group starts with size 1.
case 3:
this.state = 93;
_grupo[_i] = 1;
break;

case 4:
this.state = 5;
_g = _nc.length;
_i = -1;
break;

case 5:
// spread the remaining numbers over the groups, one at a time
this.state = 14;
// Round-robin: _i wraps back to 0 past the last group. Example: 3 groups and 8 numbers go from
// 1|1|1 through 2|1|1, 2|2|1, 2|2|2 and 3|2|2 to 3|3|2. If _qtdnums is below the group count,
// every group stays at 1.
if (_g<_qtdnums) {
this.state = 7;
}
break;

case 7:
this.state = 8;
_i = (int) (_i+1);
break;

case 8:
this.state = 13;
if (_i>_nc.length-1) { 
this.state = 10;
}
break;

case 10:
this.state = 13;
_i = 0;
break;

case 13:
this.state = 5;
_g = (int) (_g+1);
_grupo[_i] = (int) (_grupo[_i]+1);
break;

case 14:
this.state = 15;
_s = "";
break;

case 15:
this.state = 18;
step21 = 1;
limit21 = (int) (_nc.length-1);
_i = 0 ;
this.state = 94;
break;

case 94:
this.state = 18;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 17;
break;

case 95:
this.state = 94;
_i = ((int)(0 + _i + step21)) ;
break;

case 17:
this.state = 95;
// Builds the sizes as "3|3|2|", with a trailing bar and no decimals, which is the shape
// _permutations writes, so the starting key matches the orderings it generates.
_s = parent.__c.SmartStringFormatter("",_s)+parent.__c.SmartStringFormatter("1.0",(Object)(_grupo[_i]))+"|";
break;

case 18:
this.state = 19;
// Every distinct ordering of the sizes becomes a candidate layout, so a 3|3|2 split is also tried
// as 3|2|3 and 2|3|3.
_lgrupos.AddAll(parent._permutations(_s));
_ok = parent.__c.False;
// One list per group, holding that group's subsets for the layout being processed; each is cleared
// before it is refilled.
_lnums = new List[_nc.length];
for (int i = 0; i < _lnums.length; i++) {
_lnums[i] = new List();
}
break;

case 19:
this.state = 22;
step27 = 1;
limit27 = (int) (_lnums.length-1);
_i = 0 ;
this.state = 96;
break;

case 96:
this.state = 22;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 21;
break;

case 97:
this.state = 96;
_i = ((int)(0 + _i + step27)) ;
break;

case 21:
this.state = 97;
_lnums[_i].Initialize();
break;

case 22:
this.state = 91;
step30 = 1;
limit30 = (int) (_lgrupos.getSize()-1);
_ig = 0 ;
this.state = 98;
break;

case 98:
this.state = 91;
if ((step30 > 0 && _ig <= limit30) || (step30 < 0 && _ig >= limit30)) this.state = 24;
break;

case 99:
this.state = 98;
_ig = ((int)(0 + _ig + step30)) ;
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
// Cancelling jumps straight to the final state and returns _l as built so far.
if (parent._cancelar) { 
this.state = 27;
}
break;

case 27:
this.state = 30;
this.state = 91;
break;

case 30:
this.state = 31;
_ok = parent.__c.True;
// The layout's sizes are read back as text and parsed with Double.parseDouble where they are
// compared.
_lgx = parent.__c.Regex.Split("\\|",BA.ObjectToString(_lgrupos.Get(_ig)));
break;

case 31:
this.state = 53;
step34 = 1;
limit34 = (int) (_lgx.length-1);
_p = 0 ;
this.state = 100;
break;

case 100:
this.state = 53;
if ((step34 > 0 && _p <= limit34) || (step34 < 0 && _p >= limit34)) this.state = 33;
break;

case 101:
this.state = 100;
_p = ((int)(0 + _p + step34)) ;
break;

case 33:
this.state = 34;
_qcf = 0;
break;

case 34:
this.state = 41;
// A group with fixed numbers fails the whole layout when it has more of them than its size, and
// that layout then adds nothing to _l.
if ((_nf[_p]).equals("_") == false) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
_qcf = parent.__c.Regex.Split("-",_nf[_p]).length;
break;

case 37:
this.state = 40;
if (_qcf>Double.parseDouble(_lgx[_p])) { 
this.state = 39;
}
break;

case 39:
// more fixed numbers than the group size
this.state = 40;
_ok = parent.__c.False;
this.state = 53;
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 46;
if ((_nc[_p]).equals("_") == false) { 
this.state = 43;
}
break;

case 43:
this.state = 46;
// _qcf now counts the group's fixed numbers plus its pool numbers. It must reach the group size.
// Since the fixed numbers alone were checked not to exceed that size, _generatecombinations is
// never asked for a negative count here.
_qcf = (int) (_qcf+parent.__c.Regex.Split("-",_nc[_p]).length);
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 52;
if (_qcf>=Double.parseDouble(_lgx[_p])) { 
this.state = 49;
}else {
this.state = 51;
}
break;

case 49:
this.state = 52;
_lnums[_p].Clear();
// Replaces this group's subsets from the previous layout with every subset of the needed size
// drawn from the pool, each prefixed with the group's fixed numbers.
_lnums[_p].AddAll(parent._generatecombinations(_nc[_p],_nf[_p],(int)(Double.parseDouble(_lgx[_p]))));
break;

case 51:
this.state = 52;
_ok = parent.__c.False;
this.state = 53;
break;

case 52:
this.state = 101;
break;

case 53:
this.state = 90;
// Only a layout in which every group passed is expanded into strings.
if (_ok) {
this.state = 55;
}
break;

case 55:
this.state = 56;
_pos = new int[_nc.length];
break;

case 56:
this.state = 59;
step54 = 1;
limit54 = (int) (_pos.length-1);
_i = 0 ;
this.state = 102;
break;

case 102:
this.state = 59;
if ((step54 > 0 && _i <= limit54) || (step54 < 0 && _i >= limit54)) this.state = 58;
break;

case 103:
this.state = 102;
_i = ((int)(0 + _i + step54)) ;
break;

case 58:
this.state = 103;
// _pos is a mixed-radix counter: digit _i indexes into _lnums[_i].
_pos[_i] = 0;
break;

case 59:
this.state = 60;
_s = "";
_proximook = parent.__c.True;
break;

case 60:
this.state = 89;
if (_proximook) {
this.state = 62;
}
break;

case 62:
this.state = 63;
break;

case 63:
this.state = 68;
if (parent._cancelar) { 
this.state = 65;
}
break;

case 65:
this.state = 68;
this.state = 89;
break;

case 68:
this.state = 69;
break;

case 69:
this.state = 76;
if (_proximook) { 
this.state = 71;
}
break;

case 71:
this.state = 72;
_s = "";
break;

case 72:
this.state = 75;
step63 = 1;
limit63 = (int) (_pos.length-1);
_i = 0 ;
this.state = 104;
break;

case 104:
this.state = 75;
if ((step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63)) this.state = 74;
break;

case 105:
this.state = 104;
_i = ((int)(0 + _i + step63)) ;
break;

case 74:
this.state = 105;
// Joins one pick per group with "|"; the trailing bar is cut when the string is stored.
_s = _s+BA.ObjectToString(_lnums[_i].Get(_pos[_i]))+"|";
break;

case 75:
this.state = 76;
_l.Add((Object)(_s.substring(0,_s.length()-1)));
break;

case 76:
this.state = 77;
_proximook = parent.__c.False;
break;

case 77:
this.state = 88;
// Odometer step: bump the rightmost digit that still has room, zero the digits to its right and
// loop. When every digit overflows, _proximook stays false and the layout is done. Example: group
// lists of sizes 2 and 3 give (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), so six strings.
step69 = -1;
limit69 = 0;
_i = (int) (_pos.length-1) ;
this.state = 106;
break;

case 106:
this.state = 88;
if ((step69 > 0 && _i <= limit69) || (step69 < 0 && _i >= limit69)) this.state = 79;
break;

case 107:
this.state = 106;
_i = ((int)(0 + _i + step69)) ;
break;

case 79:
this.state = 80;
_pos[_i] = (int) (_pos[_i]+1);
break;

case 80:
this.state = 87;
if (_pos[_i]<=_lnums[_i].getSize()-1) { 
this.state = 82;
}
break;

case 82:
this.state = 83;
break;

case 83:
this.state = 86;
step72 = 1;
limit72 = (int) (_pos.length-1);
_k = (int) (_i+1) ;
this.state = 108;
break;

case 108:
this.state = 86;
if ((step72 > 0 && _k <= limit72) || (step72 < 0 && _k >= limit72)) this.state = 85;
break;

case 109:
this.state = 108;
_k = ((int)(0 + _k + step72)) ;
break;

case 85:
this.state = 109;
_pos[_k] = 0;
break;

case 86:
this.state = 87;
_proximook = parent.__c.True;
this.state = 88;
break;

case 87:
this.state = 107;
break;

case 88:
this.state = 60;
break;

case 89:
this.state = 90;
break;

case 90:
this.state = 99;
break;

case 91:
this.state = -1;
// Returns _l, the strings of every accepted layout in layout order.
parent.__c.ReturnFromResumableSub(this, _l);
return;

default:
break;
	
    }
}
}
}
/**
 * Fields keep the sub's locals across states; _z counts the combinations produced so far.
 */
public static class ResumableSub_CombinarNumeros extends BA.ResumableSub {
public ResumableSub_CombinarNumeros(desdobramentos parent,int _qqm,int _qnf,String _numscombinar,String _numsfixos,double _passo,double _totalcombs,double _totalgerar,String _especial) {
this.parent = parent;
this._qqm = _qqm;
this._qnf = _qnf;
this._numscombinar = _numscombinar;
this._numsfixos = _numsfixos;
this._passo = _passo;
this._totalcombs = _totalcombs;
this._totalgerar = _totalgerar;
this._especial = _especial;
}
desdobramentos parent;
int _qqm;
int _qnf;
String _numscombinar;
String _numsfixos;
double _passo;
double _totalcombs;
double _totalgerar;
String _especial;
long _z = 0L;
String _scomb = "";
String[] _n = null;
int _i = 0;
int[] _pos = null;
boolean _proximook = false;
double _j = 0;
List _lista = null;
int _p = 0;
int step8;
int limit8;
int step18;
int limit18;
int step25;
int limit25;
int step28;
int limit28;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_z = 0L;
_scomb = "";
_n = new String[0];
Arrays.fill(_n,"");
_i = 0;
// One slot per pool number to pick (_qqm minus the _qnf fixed ones). The slots start at 0, 1, 2…,
// the first subset in lexicographic order.
_pos = new int[_qqm-_qnf];
_proximook = parent.__c.True;
_lista = new List();
parent._cancelar = parent.__c.False;
_lista.Initialize();
break;

case 1:
this.state = 4;
step8 = 1;
limit8 = (int) (_pos.length-1);
_i = 0 ;
this.state = 79;
break;

case 79:
this.state = 4;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 3;
break;

case 80:
this.state = 79;
_i = ((int)(0 + _i + step8)) ;
break;

case 3:
this.state = 80;
_pos[_i] = _i;
break;

case 4:
this.state = 13;
if ((_numsfixos).equals("") == false) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// A trailing "-" lets the picked pool numbers be appended straight after the fixed ones.
if (_numsfixos.charAt(_numsfixos.length()-1)!=BA.ObjectToChar("-")) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_numsfixos = _numsfixos+"-";
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 14;
// The pool is sorted first, so _pos ranks subsets of the sorted list.
_n = parent.__c.Regex.Split("-",parent._sortandjoin(_numscombinar,"-"));
break;

case 14:
this.state = 78;
if (_proximook) {
this.state = 16;
}
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 22;
if (parent._cancelar) { 
this.state = 19;
}
break;

case 19:
this.state = 22;
this.state = 78;
break;

case 22:
this.state = 23;
_scomb = _numsfixos;
break;

case 23:
this.state = 26;
step18 = 1;
limit18 = (int) (_pos.length-1);
_i = 0 ;
this.state = 81;
break;

case 81:
this.state = 26;
if ((step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18)) this.state = 25;
break;

case 82:
this.state = 81;
_i = ((int)(0 + _i + step18)) ;
break;

case 25:
this.state = 82;
_scomb = _scomb+_n[_pos[_i]]+"-";
break;

case 26:
this.state = 27;
// Each output is the fixed numbers plus the picked pool numbers, sorted again as one set. Example:
// fixed "05-" with picks 01 and 02 gives "05-01-02-", sorted to "01-02-05". _proximook is cleared
// here and set again only when a next subset is found.
_scomb = parent._sortandjoin(_scomb,"-");
_z = (long) (_z+1);
_proximook = parent.__c.False;
break;

case 27:
this.state = 66;
// A step of 1 or less walks every subset in order. A larger step jumps ranks, skipping _passo - 1
// subsets each time.
if (_passo<=1) { 
this.state = 29;
}else {
this.state = 43;
}
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 41;
step25 = -1;
limit25 = 0;
_i = (int) (_pos.length-1) ;
this.state = 83;
break;

case 83:
this.state = 41;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 32;
break;

case 84:
this.state = 83;
_i = ((int)(0 + _i + step25)) ;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 40;
// True while slot _i is below its highest allowed value, n - 1 minus the number of slots to its
// right. Example with 5 numbers and 3 slots: from (0,1,4), slot 2 is at its limit of 4, so slot 1
// rises, giving (0,2,3).
if (_n.length-1-_pos[_i]-(_pos.length-1-_i)>0) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
_pos[_i] = (int) (_pos[_i]+1);
break;

case 36:
this.state = 39;
step28 = 1;
limit28 = (int) (_pos.length-1);
_p = (int) (_i+1) ;
this.state = 85;
break;

case 85:
this.state = 39;
if ((step28 > 0 && _p <= limit28) || (step28 < 0 && _p >= limit28)) this.state = 38;
break;

case 86:
this.state = 85;
_p = ((int)(0 + _p + step28)) ;
break;

case 38:
this.state = 86;
_pos[_p] = (int) (_pos[_p-1]+1);
break;

case 39:
this.state = 40;
_proximook = parent.__c.True;
this.state = 41;
break;

case 40:
this.state = 84;
break;

case 41:
this.state = 66;
break;

case 43:
this.state = 44;
// Ranks are 1-based; the next rank is the current one plus _passo and must not pass _totalcombs.
// Example with 5 numbers, 3 slots, _totalcombs 10 and step 3: ranks 1, 4, 7 and 10 are produced.
// Rank 10 is then not below the total, so the walk ends.
_j = parent._combinationrank(_pos,_n.length,_qqm-_qnf);
break;

case 44:
this.state = 65;
if (_j<_totalcombs) { 
this.state = 46;
}
break;

case 46:
this.state = 47;
_j = _j+_passo;
break;

case 47:
this.state = 64;
if (_j<=_totalcombs) { 
this.state = 49;
}
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 63;
// Only the _unrank call is guarded; catchState 62 sends any Exception from it to the memory
// message.
this.catchState = 62;
this.state = 52;
break;

case 52:
this.state = 53;
this.catchState = 62;
_pos = parent._unrank(_j,_n.length,_qqm-_qnf);
break;

case 53:
this.state = 60;
// _unrank puts -1 in slot 0 when its repair gives up, and that ends the walk.
if (_pos[0]==-1) { 
this.state = 55;
}else {
this.state = 57;
}
break;

case 55:
this.state = 60;
_proximook = parent.__c.False;
break;

case 57:
this.state = 60;
_proximook = parent.__c.True;
break;

case 60:
this.state = 63;
break;

case 62:
// _proximook is still false after the message, so the current combination is stored and the sub
// ends with the list so far.
this.state = 63;
this.catchState = 0;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Impossível realizar a tarefa por falta de memória. Erro: "+BA.ObjectToString(parent.__c.LastException(parent.getActivityBA()))),parent.__c.False);
parent.__c.LogImpl("15859782","CombinarNumeros: faltou memória",0);
break;

case 63:
this.state = 64;
this.catchState = 0;
break;

case 64:
this.state = 65;
break;

case 65:
this.state = 66;
break;

case 66:
this.state = 71;
// A non-empty _especial is attached after a comma to every output.
if ((_especial).equals("") == false) {
this.state = 68;
}
break;

case 68:
this.state = 71;
_scomb = _scomb+","+_especial;
break;

case 71:
this.state = 72;
// The current combination is stored before the stop test, so the last one reached is always
// included.
_lista.Add((Object)(_scomb));
break;

case 72:
this.state = 77;
// The _totalgerar cap applies only when _passo is exactly 1; smaller steps take the same
// one-by-one path without a cap.
if (parent.__c.Not(_proximook) || (_passo==1 && _z>=_totalgerar)) {
this.state = 74;
}
break;

case 74:
this.state = 77;
this.state = 78;
break;

case 77:
this.state = 14;
break;

case 78:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _lista);
return;

default:
break;
	
            }
        } catch (Exception e) {
            // Outside the guarded _unrank call the exception propagates. Inside it, state moves to
            // the handler and the exception is kept for LastException.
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
 * Returns the 1-based lexicographic rank of _pos, which holds _k ascending indices into _n items.
 * It subtracts from C(n,k) a sum that counts the subsets ranked after it. Example, n = 5 and k =
 * 3: (0,1,2) gives r = C(2,1)+C(3,2)+C(4,3) = 2+3+4 = 9, so rank 10-9 = 1. (2,3,4) adds nothing
 * and gets rank 10.
 */
public double _combinationrank(int[] _pos,int _n,int _k) throws Exception{
double _r = 0;
int _j = 0;
_r = 0;
{
final int step2 = 1;
final int limit2 = _k;
_j = 1 ;
for (;_j <= limit2 ;_j = _j + step2 ) {
// A slot with fewer free items to its right than _j adds nothing, and the guard skips the
// _binomial call.
if (_n-(_pos[_k-_j]+1)>=_j) { 
_r = _r+_binomial((int) (_n-(_pos[_k-_j]+1)),_j);};
 }
};
return _binomial(_n,_k)-_r;
}
/**
 * Must be called before the other members; it gives the instance the ba that the starters pass to
 * the subs and that the catch blocks record exceptions on.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Expands every "-" alternative in a "|"-separated string into separate strings with one value per
 * segment. It expands the first segment that has alternatives, then recurses on each result to
 * handle later segments. Example: "1-2|3-4" first becomes "1|3-4" and "2|3-4", and the recursion
 * yields "1|3", "1|4", "2|3" and "2|4". A string with no "-" comes back as a one-item list.
 */
public List  _expandranges(String _s) throws Exception{
String[] _arr = null;
int _c = 0;
String _prefix = "";
String _rest = "";
List _lista = null;
int _j = 0;
_lista = new List();
_lista.Initialize();
_arr = __c.Regex.Split("\\|",_s);
// the first segment holding a "-" range is expanded; the rest is kept as-is
{
final int limit4 = (int) (_arr.length-1);
_c = 0 ;
while (_c <= limit4) {
// Segments before the first range collect into _prefix, each with its bar. _rest then gathers
// every later segment, each preceded by a bar.
if (!_arr[_c].contains("-")) { 
_prefix = _prefix+_arr[_c]+"|";
_c = _c + 1;
continue;
 }
{
final int step8 = 1;
final int limit8 = (int) (_arr.length-1);
_j = (int) (_c+1) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
_rest = _rest+"|"+_arr[_j];
 }
};
{
final String[] group14 = __c.Regex.Split("-",_arr[_c]);
final int groupLen14 = group14.length
;int index14 = 0;
;
for (; index14 < groupLen14;index14++){
String _rr = group14[index14];
_lista.Add((Object)(_prefix+_rr+_rest));
 }
};
break;
 }
};
if (_lista.getSize()==0) { 
_lista.Add((Object)(_s));
return _lista;
 };
// Each partial result may still hold ranges in later segments, so it is expanded again. The
// recursion stops at strings without "-".
List _pre = new List();
_pre.Initialize();
{
final int step21 = 1;
final int limit21 = (int) (_lista.getSize()-1);
_c = 0 ;
for (;_c <= limit21 ;_c = _c + step21 ) {
String _z = BA.ObjectToString(_lista.Get(_c));
List _pref = _expandranges(_z);
{
final int step26 = 1;
final int limit26 = (int) (_pref.getSize()-1);
_j = 0 ;
for (;_j <= limit26 ;_j = _j + step26 ) {
_pre.Add(_pref.Get(_j));
 }
};
 }
};
return _pre;
}
/**
 * Recursive, one call per unit; any n at or below 1 gives 1, so 0! = 1. Example: 4 gives 4·3·2·1 =
 * 24.
 */
public double  _factorial(double _n) throws Exception{
if (_n<=1) { 
return 1;
 }else {
return _n*_factorial(_n-1);
 }
}
/**
 * Starts the combination sub and returns its wrapper; the sub finishes within this call, so the
 * List is ready. _qqm is the count of numbers per combination and _qnf how many of them are fixed.
 */
public Common.ResumableSubWrapper _combinenumbers(int _qqm,int _qnf,String _numscombinar,String _numsfixos,double _passo,double _totalcombs,double _totalgerar,String _especial) throws Exception{
ResumableSub_CombinarNumeros rsub = new ResumableSub_CombinarNumeros(this,_qqm,_qnf,_numscombinar,_numsfixos,_passo,_totalcombs,_totalgerar,_especial);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Splits on the delimiter (used as a regular expression), sorts the pieces ascending as strings,
 * and rejoins them. Because the sort is by string, numbers need equal width: "05" sorts before
 * "12", but "5" would sort after it. Copying stops at the first piece that equals the delimiter or
 * is empty.
 */
public String  _sortandjoin(String _numscombinar,String _delimitador) throws Exception{
String[] _n = null;
List _nova = null;
int _i = 0;
String _resultado = "";
if ((_numscombinar).equals("")) { 
return "";};
_n = new String[0];
Arrays.fill(_n,"");
_nova = new List();
_nova.Initialize2(__c.ArrayToList(__c.Regex.Split(_delimitador,_numscombinar)));
_nova.Sort(__c.True);
_resultado = "";
{
final int step5 = 1;
final int limit5 = (int) (_nova.getSize()-1);
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_nova.Get(_i)).equals((Object)(_delimitador))) { 
break;};
if ((_nova.Get(_i)).equals("")) { 
break;};
_resultado = _resultado+BA.ObjectToString(_nova.Get(_i))+_delimitador;
 }
};
_resultado = _resultado.substring(0,_resultado.length()-1);
// Drops the last character, then turns each "100" into "00" and moves a leading "00" to the end.
// Example: "12-00-05" sorts to "00-05-12" and returns "05-12-00". "05-100" becomes "05-00", with
// nothing to move.
_resultado = _resultado.replace("100","00");
if (_resultado.contains("00-")) { 
_resultado = _resultado.replace("00-","")+"-00";
 };
return _resultado;
}
/**
 * Inverse of _combinationrank: turns a 1-based rank into ascending positions by peeling off, slot
 * by slot, the largest binomial that fits the count of subsets after it. Example, n = 5, k = 3,
 * rank 1: total 9 takes C(4,3) = 4, C(3,2) = 3 and C(2,1) = 2, giving positions 0, 1, 2. Rank 10
 * leaves a total of 0 and gives 2, 3, 4.
 */
public int[]  _unrank(double _rank,int _n,int _k) throws Exception{
int[] _pos = null;
double _total = 0;
int _rx = 0;
double _t = 0;
int _i = 0;
int _p = 0;
int _tent = 0;
_pos = new int[_k];
_total = _binomial(_n,_k)-_rank;
_rx = (int) (_n+1);
{
final int step7 = -1;
final int limit7 = 1;
_i = (int) (_k) ;
for (;_i >= limit7 ;_i = _i + step7 ) {
// _rx only decreases, and once it falls below _i the term is 0, which fits any non-negative
// remainder, so each slot ends. Slot k-_i gets n-1-_rx.
while (true) {
_rx = (int) (_rx-1);
if (_rx>=_i) { 
_t = _binomial((int) (_rx),(int) (_i));}
else {
_t = 0;};
 if (_t<=_total)
 break;
 }
;
_total = _total-_t;
_pos[_k-_i] = (int) (_n-1-_rx);
 }
};
// Only a fractional rank leaves a remainder (below 1): the last index is then lowered, and the
// repair loop below restores the order. A whole rank is already exact.
if (_total>0) { 
_pos[_k-1] = (int) (_pos[_k-1]-_total);};
// repair positions that are not strictly increasing; give up after 10 attempts
_p = _k;
_tent = 0;
while (_p>1) {
_p = (int) (_p-1);
// A slot not above its left neighbour is set to neighbour + 1. If that passes its highest allowed
// value, the neighbour is bumped and the scan restarts from the right. A -1 in slot 0 marks a
// failed repair for the caller.
if (_pos[_p]>_pos[_p-1]) { 
continue;};
_pos[_p] = (int) (_pos[_p-1]+1);
if (_pos[_p]<=_n-1-(_k-1-_p)) { 
continue;};
_pos[_p-1] = (int) (_pos[_p-1]+1);
_tent = (int) (_tent+1);
if (_tent>=10) { 
_pos[0] = -1;
break;
 };
_p = _k;
 }
;
return _pos;
}
/**
 * An empty or one-element array returns 1.
 */
public double _product(int[] _valores) throws Exception{
// multiplies the elements from index 1 on
double _resultado = 1;
for (int _i = 1; _i <= _valores.length-1; _i++) {
_resultado = _resultado*_valores[_i];
 }
return _resultado;
}
/**
 * Computes C(a,k)/C(b,k) in doubles. Example: a = 10, b = 20, k = 2 gives 45/190 ≈ 0.237. When k
 * exceeds b the divisor is 0, and the double division gives infinity or NaN rather than an
 * exception.
 */
public double _binomialratio(int _a,int _b,int _k) throws Exception{
double _num = 0;
double _den = 0;
try {
_num = _binomial(_a,_k);
_den = _binomial(_b,_k);
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 };
return _num/_den;
}
/**
 * Lists every way to pick _qtd minus the fixed count from the "-"-separated pool, in lexicographic
 * order of pool positions, each prefixed with the fixed numbers. A fixed string containing "_"
 * counts as none. Example: pool "01-02-03", fixed "07" and _qtd 3 give "07-01-02", "07-01-03" and
 * "07-02-03". When the fixed count equals _qtd, the list holds just the fixed string.
 */
public List _generatecombinations(String _numscombinar,String _numsfixos,int _qtd) throws Exception{
String[] _n = __c.Regex.Split("-",_numscombinar);
List _lista = new List();
_lista.Initialize();
int _qfixos;
if (__c.Not(_numsfixos.contains("_"))) {
_qfixos = __c.Regex.Split("-",_numsfixos).length;
 }else {
_qfixos = 0;
 }
int _k = _qtd-_qfixos;
// Asking for more numbers than the pool holds gives an empty list.
if (_k>_n.length) {
return _lista;
 }
int[] _pos = new int[_k];
int _last = _k-1;
for (int _i = 0; _i <= _last; _i++) {
_pos[_i] = _i;
 }
while (true) {
String _s;
if (_qfixos>0) {
_s = _numsfixos+"-";
 }else {
_s = "";
 }
for (int _i = 0; _i <= _last; _i++) {
_s = _s+_n[_pos[_i]]+"-";
 }
_lista.Add((Object)(_s.substring(0,_s.length()-1)));
// advance to the next combination in lexicographic order
int _i = _last;
boolean _proximook = false;
while (_i>=0) {
_pos[_i] = _pos[_i]+1;
// Slot _i may reach at most n-1 minus the number of slots to its right; past that, the slot to its
// left is tried. When slot 0 overflows, every subset has been listed.
if (_pos[_i]>_n.length-1-(_last-_i)) {
_i = _i-1;
continue;
 }
// Slots to the right of the bumped one are refilled consecutively, which gives the smallest subset
// with that prefix.
while (++_i<=_last) {
_pos[_i] = _pos[_i-1]+1;
 }
_proximook = true;
break;
 }
if (__c.Not(_proximook)) {
return _lista;
 }
 }
}
/**
 * Returns every distinct ordering of the "|"-separated items of _s, each item written with no
 * decimals and followed by a bar. Each key has every pair of items swapped; the Map drops repeats,
 * and the walk ends when no new key appears. _s should already be in that shape, or it stays as an
 * extra key. Example: "2|1|1|" yields "2|1|1|", "1|2|1|" and "1|1|2|".
 */
public List _permutations(String _s) throws Exception{
Map _mapa = new Map();
_mapa.Initialize();
_mapa.Put((Object)(_s),(Object)(true));
// the map grows while it is walked, so every new ordering is swapped again
for (int _k = 0; _k <= _mapa.getSize()-1; _k++) {
String[] _arr = __c.Regex.Split("\\|",BA.ObjectToString(_mapa.GetKeyAt(_k)));
final int limitI = _arr.length-1;
for (int _i = 0; _i <= limitI; _i++) {
final int limitJ = _arr.length-1;
for (int _j = 0; _j <= limitJ; _j++) {
if (_j!=_i) {
String _tmp = _arr[_j];
_arr[_j] = _arr[_i];
_arr[_i] = _tmp;
String _novo = "";
final int limitX = _arr.length-1;
for (int _x = 0; _x <= limitX; _x++) {
_novo = __c.SmartStringFormatter("",(Object)(_novo))+__c.SmartStringFormatter("1.0",(Object)(_arr[_x]))+"|";
 }
_mapa.Put((Object)(_novo),(Object)(true));
_arr[_i] = _arr[_j];
_arr[_j] = _tmp;
 }
 }
 }
 }
List _lista = new List();
_lista.Initialize();
BA.IterableList _chaves = _mapa.Keys();
final int size = _chaves.getSize();
for (int _i = 0; _i < size; _i++) {
_lista.Add((Object)(BA.ObjectToString(_chaves.Get(_i))));
 }
return _lista;
}
/**
 * Returns odds as "one in X": all ways to draw _sorteados from _universo, divided by the ways that
 * hit exactly _acertos of the _marcados. Example 10, 3, 3, 2: C(10,3) = 120 over C(3,2)·C(7,1) =
 * 21, about 5.71.
 */
public double hypergeometric(int _universo,int _marcados,int _sorteados,int _acertos) throws Exception{
double _a = 0;
double _b = 0;
double _total = 0;
try {
_a = _binomial(_marcados,_acertos);
_b = _binomial(_universo-_marcados,_sorteados-_acertos);
_total = _binomial(_universo,_sorteados);
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 };
return _total/(_a*_b);
}
/**
 * Same odds for hitting either _acertos1 or _acertos2, adding the ways for both. Example 10, 3, 3
 * with 2 and 3: 120 over 21 + 1 = 22, about 5.45.
 */
public double _oddseither(int _universo,int _marcados,int _sorteados,int _acertos1,int _acertos2) throws Exception{
double _casos = 0;
double _total = 0;
try {
int _resto = _universo-_marcados;
_casos = _binomial(_marcados,_acertos1)*_binomial(_resto,_sorteados-_acertos1)
        +_binomial(_marcados,_acertos2)*_binomial(_resto,_sorteados-_acertos2);
_total = _binomial(_universo,_sorteados);
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 };
return _total/_casos;
}
/**
 * Reads a number from a fixed table: row _qtd - 6 (rows exist for _qtd 7 to 21) and field 8 -
 * _faixa, so _faixa 3 to 8 maps to fields 5 down to 0, and _faixa 8 returns _qtd itself. Example:
 * _qtd 10 and _faixa 6 read row 4, field 2: 26042. An index outside the arrays is caught and gives
 * 0.
 */
public double lookupValue(int _qtd,int _faixa) throws Exception{
try {
String[] _tabela = new String[16];
Arrays.fill(_tabela,"");
_tabela[1] = "7|10000000|158730|5879|392|43.5";
_tabela[2] = "8|5000000|86207|3494|257|31.9";
_tabela[3] = "9|2500000|47170|2108|173|24";
_tabela[4] = "10|1250000|26042|1294|119|18.6";
_tabela[5] = "11|625000|14535|811|84|14.8";
_tabela[6] = "12|312500|8224|520|61|12.1";
_tabela[7] = "13|156250|4735|343|45|10.2";
_tabela[8] = "14|78125|2790|233|35|8.7";
_tabela[9] = "15|52083|1978|176|28|7.6";
_tabela[10] = "16|34722|1408|134|23|6.8";
_tabela[11] = "17|23148|1006|103|19|6.1";
_tabela[12] = "18|15432|723|80|16|5.5";
_tabela[13] = "19|10288|523|63|14|5.1";
_tabela[14] = "20|6859|381|50|12|4.7";
_tabela[15] = "21|4572|280|40|10|4.4";
return Double.parseDouble(__c.Regex.Split("\\|",_tabela[_qtd-6])[8-_faixa]);
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 }
}
/**
 * Records the sender and reports every name as not found.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
