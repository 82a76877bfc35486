/*
 * Static helpers that read lottery draws, work out prize amounts and number statistics, match
 * number groups, and format number strings for display. A draw line from a lottery file is turned
 * by _parseconcurso into a _typeconcurso record whose Rateio array is indexed by hit count;
 * getConcurso and _getprizevalue build on that parser, while _getprizevalue and getFaixa also
 * query the SQLite tables loterias, apm and faixas through starter._database. Most methods branch
 * on starter._lotterytype, the currently selected lottery, and use its fields in place of a
 * loterias row when the requested id or prefix matches it. _process_globals must run first, since
 * it creates _splits and sets _primes and _labels, which _matchgroups, isPrime and _parseconcurso
 * read. Number strings use "-" between numbers and "|" or "," between parts.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class gcombs {
	private static gcombs mostCurrent = new gcombs();
	/**
	 * Only used by _matchgroups, which calls _expandranges on it to expand a mixed-separator game
	 * into variants.
	 */
	public static com.prirara.arfloterias.desdobramentos _splits = null;
	/**
	 * Numeric strings; isPrime parses each one and compares, so primality is membership in this
	 * array, not a computation.
	 */
	public static String[] _primes = null;
	/**
	 * Read by _parseconcurso for id 18, where the parsed OC value minus 1 is the index into this
	 * array.
	 */
	public static String[] _labels = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public alarmloterias _alarmloterias = null;
	public arfcommon _arfcommon = null;
	public firebasemessaging _firebasemessaging = null;
	public geral _geral = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}

// _tpp: 0 = bet value, 1 = prize value, 2 = number of wins
public static float _getprizevalue(anywheresoftware.b4a.BA _ba,int _lotid,int _idx,String _mrc,int _faixa,int _tpp) throws Exception{
// Id 0 gives 0 for every _tpp without touching the database.
if (_lotid==0) {
return 0f;
}
float[] _rl = null;
double _vap;
String _amar;
int _amin;
String _pfx;
boolean _uf;
// A lottery other than the current one takes its settings from the first row of its loterias
// record.
if (_lotid!=starter._lotterytype.Id) {
SQL.CursorWrapper _crs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
		starter._database.ExecQuery2("SELECT * FROM loterias WHERE id=?",new String[]{BA.NumberToString(_lotid)}));
_crs.setPosition(0);
_vap = _crs.GetDouble("ValorAposta");
// QtdMarca is turned into a string so it can be compared with the _mrc argument below.
_amar = BA.NumberToString(_crs.GetInt("QtdMarca"));
_amin = _crs.GetInt("AcertoMin");
_pfx = _crs.GetString("Prefixo");
_uf = _crs.GetInt("UsarFaixas")==1;
if (_tpp==1) {
// For prize values the Rateio of the draw at 1-based position _idx in that lottery's file is
// loaded.
_rl = _parseconcurso(_ba,BA.ObjectToString(Common.File.ReadList(geral._datadirpath,geral._getlotteryfilename(_ba,_lotid)).Get(_idx-1)),_lotid).Rateio;
}
}else {
_vap = starter._lotterytype.ValorAposta;
_amar = BA.NumberToString(starter._lotterytype.QtdMarca);
_amin = starter._lotterytype.AcertoMin;
_pfx = starter._lotterytype.Prefixo;
_uf = starter._lotterytype.UsarTabelaFaixas;
if (_tpp==1) {
_rl = _parseconcurso(_ba,BA.ObjectToString(starter._lotterytype.Concursos.Get(_idx-1)),_lotid).Rateio;
}
}
// With UsarFaixas set, _amin is forced to 1, so the Rateio offset in the prize loop below starts
// at slot _i.
if (_uf) {
_amin = 1;
}
// A bet marking exactly QtdMarca numbers in a lottery without faixas is a single bet: it costs
// _vap, pays _rl[_faixa] and counts as 1 win.
if (_mrc.equals(_amar) && Common.Not(_uf)) {
if (_tpp==0) {
return (float) _vap;
}
if (_tpp==1) {
return _rl[_faixa];
}
if (_tpp==2) {
return 1f;
}
}else {
SQL.CursorWrapper _crs;
// Otherwise the apm row for this prefix and marca count is read; for prize values the Acerto
// column must also equal _faixa.
if (_tpp==1) {
_crs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
		starter._database.ExecQuery2("SELECT * FROM apm WHERE Prefixo=? AND Marca=? AND Acerto=?",new String[]{_pfx,_mrc,BA.NumberToString(_faixa)}));
}else {
_crs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
		starter._database.ExecQuery2("SELECT * FROM apm WHERE Prefixo=? AND Marca=?",new String[]{_pfx,_mrc}));
}
if (_crs.getRowCount()==0) {
return 0f;
}
_crs.setPosition(0);
// Entry 0 of the comma list is a multiplier, so cost is _vap times it and the win count is the
// entry itself; for example _vap 2.5 and entry "7" give a cost of 17.5.
String[] _ar = Common.Regex.Split(",",_crs.GetString(""));
if (_tpp==0) {
return (float) (_vap*Double.parseDouble(_ar[0]));
}
if (_tpp==1) {
try {
float _vp = 0f;
// the first entry is skipped
for (int _i = 1; _i <= _ar.length-1; _i++) {
if (_ar[_i].equals("")) {
continue;
}
// Entry i counts wins in Rateio slot _amin+i-1: with _amin 11, entry 1 reads _rl[11] and entry 2
// reads _rl[12]; empty entries add nothing.
_vp = (float) (_vp+Double.parseDouble(_ar[_i])*_rl[_amin+_i-1]);
}
return _vp;
} catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// A parse or index error while summing gives 0 instead of a partial sum.
return 0f;
}
}
if (_tpp==2) {
return (float) Double.parseDouble(_ar[0]);
}
}
return 0f;
}

public static anywheresoftware.b4a.objects.collections.Map _computestatistics(anywheresoftware.b4a.BA _ba,String _ns) throws Exception{
// Only the part before a comma is analysed, and "|" becomes "-" so every number splits the same
// way.
_ns = _splitpair(_ba,_ns)[0].replace("|","-");
String[] _ar = Common.Regex.Split("-",_ns);
Map _md = new Map();
_md.Initialize();
int _s = 0;
int _es = 0;
int _sl = 0;
int _ps = 0;
int _ep = 0;
// Each token is parsed as a number once per test to build the sum, the prime count and the even
// count.
for (String _gr : _ar) {
_s = (int) (_s+Double.parseDouble(_gr));
if (isPrime(_ba,(int) Double.parseDouble(_gr))) {
_ps++;
}else {
_ep++;
}
if (Double.parseDouble(_gr)%2==0) {
_es++;
}else {
_sl++;
}
}
_md.Put("somatorio",_s);
_md.Put("par",_es);
// NumberFormat pads to two integer digits, so 3 even and 12 odd numbers give "03-12".
_md.Put("par-impar",Common.NumberFormat(_es,2,0)+"-"+Common.NumberFormat(_sl,2,0));
_md.Put("primo",_ps);
_md.Put("primo-normal",Common.NumberFormat(_ps,2,0)+"-"+Common.NumberFormat(_ep,2,0));
Map _captions;
// Id 9 uses a smaller caption set without grupos-borda and grupos-col; the keys are then visited
// in the order given here, which the B4A Map keeps.
if (starter._lotterytype.Id==9) {
_captions = Common.createMap(new Object[] {"somatorio","Somatório","par-impar","Par/Ímpar","primo-normal","Primo/Não primo","grupos-fibonacci","\nFibonacci/Comum","grupos-quad","Quadrantes","grupos-linha","\nLinhas"});
}else {
_captions = Common.createMap(new Object[] {"somatorio","Somatório","par-impar","Par/Ímpar","primo-normal","Primo/Não primo","grupos-fibonacci","\nFibonacci/Comum","grupos-borda","Borda/Meio","grupos-quad","Quadrantes","grupos-linha","","grupos-col",""});
}
BA.IterableList _keys = _captions.Keys();
int _size = _keys.getSize();
String _al = "";
for (int _i = 0; _i < _size; _i++) {
String _k = BA.ObjectToString(_keys.Get(_i));
if (!_k.equals("somatorio") && !_k.equals("par-impar") && !_k.equals("primo-normal")) {
// Group keys ask the analysis page for their groups; entry 0 of the returned array is skipped and
// each later group gets the count of drawn numbers it shares.
String[] _mg = b4xpages._mainpage(_ba).analisesGruposPage._buildgroups(_k,false);
String _aux = "";
for (int _ip = 1; _ip <= _mg.length-1; _ip++) {
int _cm = (int) countCommon(_ba,Common.Regex.Split("-",_mg[_ip]),_ar);
_aux = _aux+Common.NumberFormat(_cm,2,0)+"-";
// The count for the first group of grupos-fibonacci and grupos-borda is also stored under its own
// key.
if (_k.equals("grupos-fibonacci") && _ip==1) {
_md.Put("fibonacci",_cm);
}
if (_k.equals("grupos-borda") && _ip==1) {
_md.Put("borda",_cm);
}
}
// captions starting with a line break drop the previous " | " separator
String _newline = BA.ObjectToString(_captions.Get(_k)).contains("\n") ? _al.substring(0,_al.length()-3) : _al;
// The trailing "-" is cut, which needs _buildgroups to return at least two entries so _aux is not
// empty.
_md.Put(_k,_aux.substring(0,_aux.length()-1));
_al = _newline+BA.ObjectToString(_captions.Get(_k))+": "+BA.ObjectToString(_md.Get(_k))+" | ";
}else {
_al = _al+BA.ObjectToString(_captions.Get(_k))+": "+BA.ObjectToString(_md.Get(_k))+" | ";
}
}
// Drops the final " | " so info_completo ends with the last value.
_md.Put("info_completo",_al.substring(0,_al.length()-3));
if (starter._lotterytype.Id==9) {
// info_parcial is a fixed shorter summary built from values already stored in the map.
_md.Put("info_parcial","Somatório: "+BA.ObjectToString(_md.Get("somatorio"))+" | Par/Ímpar: "+BA.ObjectToString(_md.Get("par-impar"))+" | Primo/Não primo: "+BA.ObjectToString(_md.Get("primo-normal"))+" | Fibonacci/Comum: "+BA.ObjectToString(_md.Get("grupos-fibonacci"))+" | Quadrantes: "+BA.ObjectToString(_md.Get("grupos-quad")));
}else {
_md.Put("info_parcial","Somatório: "+BA.ObjectToString(_md.Get("somatorio"))+" | Par/Ímpar: "+BA.ObjectToString(_md.Get("par-impar"))+" | Primo/Não primo: "+BA.ObjectToString(_md.Get("primo-normal"))+" | Fibonacci/Comum: "+BA.ObjectToString(_md.Get("grupos-fibonacci"))+" | Borda/Meio: "+BA.ObjectToString(_md.Get("grupos-borda"))+" | Quadrantes: "+BA.ObjectToString(_md.Get("grupos-quad")));
}
return _md;
}

/**
 * A trailing "-" is removed first; switchObjectToInt gives 0 for id 1, 1 for id 4 and -1
 * otherwise, so id 1 wraps at 5 numbers, id 4 at 10, and any other id shows its two parts joined
 * by " | ".
 */
public static String formatNumbers(anywheresoftware.b4a.BA _ba,String _ns) throws Exception{
if (_ns.equals("")) {
return "";
}
if (_ns.lastIndexOf("-")==_ns.length()-1) {
_ns = _ns.substring(0,_ns.length()-1);
}
switch (BA.switchObjectToInt(starter._lotterytype.Id,1,4)) {
case 0:
return _wrapnumbers(_ba,_ns,5);
case 1:
return _wrapnumbers(_ba,_ns,10);
default:
return _splitpair(_ba,_ns)[2];
}
}

/**
 * Unlike formatNumbers, the trailing "-" is kept here and ids 1 and 4 both wrap at 5 numbers per
 * line.
 */
public static String formatNumbersShort(anywheresoftware.b4a.BA _ba,String _ns) throws Exception{
if (_ns.equals("")) {
return "";
}
switch (BA.switchObjectToInt(starter._lotterytype.Id,1,4)) {
case 0:
case 1:
return _wrapnumbers(_ba,_ns,5);
default:
return _splitpair(_ba,_ns)[2];
}
}

/**
 * Ids 7 and 8 wrap only the part before a comma, at 5 and 8 numbers; every other id wraps the
 * whole string at 8.
 */
public static String formatNumbersWide(anywheresoftware.b4a.BA _ba,String _ns) throws Exception{
if (_ns.equals("")) {
return "";
}
switch (BA.switchObjectToInt(starter._lotterytype.Id,1,4,7,8)) {
case 0:
return _wrapnumbers(_ba,_ns,5);
case 1:
return _wrapnumbers(_ba,_ns,10);
case 2:
return _wrapnumbers(_ba,_splitpair(_ba,_ns)[0],5);
case 3:
return _wrapnumbers(_ba,_splitpair(_ba,_ns)[0],8);
default:
return _wrapnumbers(_ba,_ns,8);
}
}

/**
 * Same layout as formatNumbers but id 1 wraps at 8 numbers and the trailing "-" is not removed.
 */
public static String formatNumbersAlt(anywheresoftware.b4a.BA _ba,String _ns) throws Exception{
if (_ns.equals("")) {
return "";
}
switch (BA.switchObjectToInt(starter._lotterytype.Id,1,4)) {
case 0:
return _wrapnumbers(_ba,_ns,8);
case 1:
return _wrapnumbers(_ba,_ns,10);
default:
return _splitpair(_ba,_ns)[2];
}
}

public static anywheresoftware.b4a.objects.collections.List _matchgroups(anywheresoftware.b4a.BA _ba,String _game,String _base,boolean _exact) throws Exception{
// When neither string holds "|", both are "-" lists compared as sets and _exact is ignored.
if (Common.Not(_game.contains("|")) && Common.Not(_base.contains("|"))) {
return matchGroupsByDelimiter(_ba,_game,_base,"-",false);
}
// When neither holds "-", both are "|" lists and _exact chooses a position-by-position comparison.
if (Common.Not(_game.contains("-")) && Common.Not(_base.contains("-"))) {
return matchGroupsByDelimiter(_ba,_game,_base,"\\|",_exact);
}
if (_base.contains("-") && _base.contains("|")) {
// A base that mixes both separators gives a List wrapping null rather than an initialized empty
// list.
return (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) Common.Null);
}
// Otherwise the game is expanded into its variants and each is compared with the base as a "|"
// list, giving one _typegrupo per variant.
_base = _base.replace("-","|");
BA.IterableList _ls = _splits._expandranges(_game);
List _result = new List();
_result.Initialize();
int _size = _ls.getSize();
for (int _i = 0; _i < _size; _i++) {
String _str = BA.ObjectToString(_ls.Get(_i));
_result.Add(matchGroupsByDelimiter(_ba,_str,_base,"\\|",_exact).Get(0));
}
return _result;
}

public static anywheresoftware.b4a.objects.collections.List matchGroupsByDelimiter(anywheresoftware.b4a.BA _ba,String _game,String _base,String _delim,boolean _exact) throws Exception{
// The first array comes from _base and the second from _game, so counts are taken over base
// entries.
String[] _ga = Common.Regex.Split(_delim,_base);
String[] _ba_ar = Common.Regex.Split(_delim,_game);
int _count;
try {
if (_exact) {
_count = 0;
for (int _i = 0; _i <= _ga.length-1; _i++) {
// Positions run over the base length; if the game is shorter the index error is caught and the
// count becomes 0.
if (_ga[_i].equals(_ba_ar[_i])) {
_count++;
}
}
}else {
_count = 0;
for (int _i = 0; _i <= _ga.length-1; _i++) {
for (int _j = 0; _j <= _ba_ar.length-1; _j++) {
// The break makes each base entry count at most once: base "01-02-03" against game "03-01-09"
// gives 2.
if (_ga[_i].equals(_ba_ar[_j])) {
_count++;
break;
}
}
}
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(_ba)),0);
_count = 0;
}
// The result is always a one-element list, which _matchgroups relies on when it reads Get(0).
List _r = new List();
_typegrupo _g = new _typegrupo();
_g.Initialize();
_g.Grupo = _game;
_g.Qtd = _count;
_r.Initialize2(Common.ArrayToList(new Object[]{_g}));
return _r;
}

/**
 * Every equal pair is counted, so duplicates add up: {"1","1"} against {"1"} gives 2.
 */
public static long countCommon(anywheresoftware.b4a.BA _ba,String[] _a,String[] _b) throws Exception{
int _r = 0;
for (String _a1 : _a) {
for (String _b1 : _b) {
if (_a1.equals(_b1)) {
_r++;
}
}
}
return _r;
}

public static int getFaixa(anywheresoftware.b4a.BA _ba,String _pfx,int _ab,int _ao) throws Exception{
int _amin;
boolean _uf;
// Another lottery's AcertoMin and UsarFaixas come from its loterias row; the current lottery
// supplies them directly.
if (!_pfx.equals(starter._lotterytype.Prefixo)) {
SQL.CursorWrapper _crs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
		starter._database.ExecQuery2("SELECT UsarFaixas, AcertoMin FROM loterias WHERE Prefixo=?",new String[]{_pfx}));
_crs.setPosition(0);
_amin = _crs.GetInt("AcertoMin");
_uf = _crs.GetInt("UsarFaixas")==1;
_crs.Close();
}else {
_amin = starter._lotterytype.AcertoMin;
_uf = starter._lotterytype.UsarTabelaFaixas;
}
if (_uf) {
// With faixas, the tier is the first row whose AcertoQP equals _ab and whose AcertoQE is at most
// _ao; the query has no ORDER BY, so which row comes first is up to the database.
SQL.CursorWrapper _crs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
		starter._database.ExecQuery2("SELECT Faixa FROM faixas WHERE Prefixo=? AND AcertoQP=? AND AcertoQE<=?",new String[]{_pfx,BA.NumberToString(_ab),BA.NumberToString(_ao)}));
if (_crs.getRowCount()==0) {
return -1;
}
_crs.setPosition(0);
return _crs.GetInt("Faixa");
}
// Without faixas the tier is the hit count itself, and hits below AcertoMin give -1.
if (_ab>=_amin) {
return _ab;
}
return -1;
}

public static boolean isFibonacci(anywheresoftware.b4a.BA _ba,int _n) throws Exception{
// A fixed list of ten values from 1 to 89, so any number above 89 is reported as not Fibonacci.
int[] _f = {1,2,3,5,8,13,21,34,55,89};
for (int _i = 0; _i < 10; _i++) {
if (_n==BA.ObjectToNumber(Integer.valueOf(_f[_i]))) {
return true;
}
}
return false;
}

public static boolean _isinfinite(anywheresoftware.b4a.BA _ba,double _d) throws Exception{
// Only plus or minus infinity makes 1/d equal zero; d of 0 gives infinity and so returns false.
return 1.0/_d==0.0;
}

public static boolean _isnotanumber(anywheresoftware.b4a.BA _ba,double _d) throws Exception{
// NaN is the only double that is not equal to itself.
return _d!=_d;
}

public static boolean isEven(anywheresoftware.b4a.BA _ba,int _n) throws Exception{
return _n%2==0;
}

public static boolean isPrime(anywheresoftware.b4a.BA _ba,int _n) throws Exception{
for (String _p : _primes) {
if ((int) Double.parseDouble(_p)==_n) {
return true;
}
}
return false;
}

public static gcombs._typeconcurso getConcurso(anywheresoftware.b4a.BA _ba,int _id,boolean _loadfile) throws Exception{
gcombs._typeconcurso _c = new gcombs._typeconcurso();
try {
List _ls = Common.File.ReadList(geral._datadirpath,geral._getlotteryfilename(_ba,_id));
// The last line of the file is parsed as the latest draw.
_c = _parseconcurso(_ba,BA.ObjectToString(_ls.Get(_ls.getSize()-1)),_id);
// a manually entered draw replaces the file data when it is newer
if (starter._keyvaluestore._containskey("ConcManual-L"+BA.NumberToString(_id)) && Common.Not(_loadfile)) {
try {
_typeconcursomanual _cmanual = (_typeconcursomanual) starter._keyvaluestore._get("ConcManual-L"+BA.NumberToString(_id));
// The manual entry is only used when its draw number is higher than the file's.
if (_cmanual.N>_c.N) {
_c.N = _cmanual.N;
_c.OC = _cmanual.OC;
_c.OS = _cmanual.OC;
_c.Acm = _cmanual.Acm;
_c.Data = _cmanual.Data;
_c.Manual = true;
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(_ba)),0);
}
}
return _c;
} catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return _c;
}
}

public static gcombs._typeconcurso _parseconcurso(anywheresoftware.b4a.BA _ba,String _s,int _id) throws Exception{
// A line reading "MANUAL" is resolved through getConcurso with the manual override allowed.
if (_s.equals("MANUAL")) {
return getConcurso(_ba,_id,false);
}
gcombs._typeconcurso _c = null;
try {
_c = new gcombs._typeconcurso();
String[] _auxx = new String[0];
// Fields are split on the quote-comma-quote sequence; field 0 then keeps only digits, which also
// strips its leading quote.
String[] _cx = Common.Regex.Split("\",\"",_s);
_cx[0] = Common.Regex.Replace("[^0-9]",_cx[0],"");
_cx[1] = _cx[1].replace("\"","");
_cx[2] = _cx[2].replace("\"","");
_cx[3] = _cx[3].replace("\"","");
_cx[4] = _cx[4].replace("\"","");
// Ids 10 and 20 share fields 2 and 3: id 10 keeps the text before the first comma and id 20 the
// text after it.
if (_id==10) {
_cx[2] = _cx[2].substring(0,_cx[2].indexOf(","));
_cx[3] = _cx[3].substring(0,_cx[3].indexOf(","));
}else if (_id==20) {
_cx[2] = _cx[2].substring(_cx[2].indexOf(",")+1);
_cx[3] = _cx[3].substring(_cx[3].indexOf(",")+1);
}
// The optional sixth field holds per-tier counts separated by "|", with any trailing "," and "|"
// removed first.
if (_cx.length>=6) {
_cx[5] = _cx[5].replace("\"","");
if (_cx[5].endsWith(",")) {
_cx[5] = _cx[5].substring(0,_cx[5].length()-1);
}
if (_cx[5].endsWith("|")) {
_cx[5] = _cx[5].substring(0,_cx[5].length()-1);
}
_auxx = _cx[5].equals("") ? new String[0] : Common.Regex.Split("\\|",_cx[5]);
}
_c.N = (long) Double.parseDouble(_cx[0]);
_c.Data = _cx[1];
if (_id!=17 && _id!=18) {
// "|" becomes "-" and the trailing separator is dropped; the replacement keeps the length, so the
// cut is still the last character.
_c.OC = _cx[2].replace("|","-").substring(0,_cx[2].length()-1);
_c.OS = _cx[3].replace("|","-").substring(0,_cx[3].length()-1);
// A leading "00" is moved to the end: "00|05|10|" becomes "00-05-10" and then "05-10-00".
if (_c.OC.contains("00-")) {
_c.OC = _c.OC.replace("00-","")+"-00";
}
if (_id==9) {
_c.OC = _c.OC.replace("-","|");
_c.OS = _c.OS.replace("-","|");
}
}else {
_c.OC = _cx[2].replace("|","");
_c.OS = _cx[3].replace("|","");
}
if (_cx[4].lastIndexOf(",")==_cx[4].length()-1) {
_cx[4] = _cx[4].substring(0,_cx[4].length()-1);
}
if (_cx[4].lastIndexOf("|")==_cx[4].length()-1) {
_cx[4] = _cx[4].substring(0,_cx[4].length()-1);
}
// convert the decimal format to a parsable one
_cx[4] = _cx[4].replace(".","");
_cx[4] = _cx[4].replace(",",".");
_cx[4] = _cx[4].replace("|","-");
String[] _rscx = Common.Regex.Split("-",_cx[4]);
// Without a counts field every tier count is -1.
if (_auxx.length==0) {
_auxx = new String[_rscx.length];
for (int _i = 0; _i <= _rscx.length-1; _i++) {
_auxx[_i] = BA.NumberToString(-1);
}
}
float[] _rl;
int _ln;
// Each id sets the array size and an offset _ln, and values fill slots _ln to the end so the index
// equals the hit count; for id 2, seven slots with offset 4 take three values into slots 4 to 6.
switch (_id) {
case 1:
_rl = new float[16];
_ln = 11;
break;
case 2:
_rl = new float[7];
_ln = 4;
break;
case 3:
_rl = new float[6];
_ln = 2;
break;
case 4:
_rl = new float[21];
_ln = 15;
break;
case 5:
case 6:
_rl = new float[7];
_ln = 3;
break;
case 7:
_rl = new float[8];
_ln = 3;
break;
case 8:
_rl = new float[8];
_ln = 4;
break;
case 9:
_rl = new float[8];
_ln = 3;
break;
case 10:
case 20:
_rl = new float[11];
_ln = 1;
break;
case 17:
case 18:
_rl = new float[2];
_ln = 1;
break;
default:
_rl = new float[100];
_ln = 0;
break;
}
int[] _grl = new int[_rl.length];
for (int _i = 0; _i <= _rl.length-_ln-1; _i++) {
int _pos = _ln+_i;
_rl[_pos] = (float) Double.parseDouble(_rscx[_i]);
_grl[_pos] = (int) Double.parseDouble(_auxx[_i]);
}
// Id 4 also stores the last value and count in slot 0.
if (_id==4) {
_rl[0] = (float) Double.parseDouble(_rscx[_rscx.length-1]);
_grl[0] = (int) Double.parseDouble(_auxx[_auxx.length-1]);
}
_c.Rateio = _rl;
_c.GRateio = _grl;
// Acm is true when the top tier paid nothing; the top tier is slot 1 for id 10 and the last slot
// for all other ids.
if (_id==10) {
if (_c.Rateio[1]>0f) {
_c.Acm = false;
}else {
_c.Acm = true;
}
}else if (_c.Rateio[_c.Rateio.length-1]>0f) {
_c.Acm = false;
}else {
_c.Acm = true;
}
// For ids 17 and 18 OS always equals the uppercased OC, and for id 18 OC is first replaced by the
// label at its 1-based index.
if (_id==17) {
_c.OC = _c.OC.toUpperCase();
_c.OS = _c.OC;
}else if (_id==18) {
_c.OC = _labels[(int) (Double.parseDouble(_c.OC)-1.0)];
_c.OC = _c.OC.toUpperCase();
_c.OS = _c.OC;
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// A parse error is logged with the id and raw line, and the partly filled record is still
// returned.
Common.LogImpl("","MontarConcurso "+Common.SmartStringFormatter("",_id)+": "+Common.SmartStringFormatter("",_s)+" - Erro: "+Common.SmartStringFormatter("",Common.LastException(_ba).getObject()),0);
}
return _c;
}

public static String _process_globals() throws Exception{
// Must run before any method that reads _splits, _primes or _labels.
_splits = new desdobramentos();
_primes = new String[0];
_labels = new String[]{};
return "";
}

public static String[] _splitpair(anywheresoftware.b4a.BA _ba,String _ns) throws Exception{
// Only the first two comma parts are kept: "01-02,05-06" gives "01-02", "05-06" and "01-02 |
// 05-06"; with no comma the second part is empty.
if (_ns.contains(",")) {
String[] _ar = Common.Regex.Split(",",_ns);
return new String[]{_ar[0],_ar[1],_ar[0]+" | "+_ar[1]};
}
return new String[]{_ns,"",_ns};
}

// breaks the number sequence into lines of _xpl numbers
public static String _wrapnumbers(anywheresoftware.b4a.BA _ba,String _ns,int _xpl) throws Exception{
String _wr = "";
if (_ns.equals("")) {
return _ns;
}
int _i = 0;
int _ps;
while (true) {
// Numbers are taken as two digits plus a "-", so a line of _xpl numbers is _xpl*3-1 characters and
// the next line starts _xpl*3 on, skipping the dash; with _xpl 2, "01-02-03-04-05" becomes
// "01-02", "03-04" and "05".
_ps = _i*(_xpl*3);
if (_ns.length()<=_ps+(_xpl*3)-1) {
break;
}
_wr = _wr+_ns.substring(_ps,_ps+(_xpl*3)-1)+"\n";
_i++;
}
_wr = _wr+_ns.substring(_ps);
// Only the remainder can still end with a dash, so it is removed here.
if (_wr.lastIndexOf("-")==_wr.length()-1) {
_wr = _wr.substring(0,_wr.length()-1);
}
return _wr;
}

public static anywheresoftware.b4a.objects.collections.List _sortgroups(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m,float _d) throws Exception{
List _ls = null;
try {
_ls = new List();
_ls.Initialize();
BA.IterableList _keys = _m.Keys();
int _size = _keys.getSize();
for (int _i = 0; _i < _size; _i++) {
String _k = BA.ObjectToString(_keys.Get(_i));
gcombs._typegrupo _g = new gcombs._typegrupo();
_g.Grupo = _k;
// Missing values count as 0, and Pctg is truncated: a Qtd of 3 with _d 8 gives 37; with _d of 0 or
// less Pctg keeps its default.
_g.Qtd = (float) BA.ObjectToNumber(_m.GetDefault(_k,0));
if (_d>0f) {
_g.Pctg = (int) ((double) _g.Qtd/(double) _d*100.0);
}
_ls.Add(_g);
}
// Sorted through SortType with ascending false; on error the list built so far is logged and
// returned.
_ls.SortType("",false);
return _ls;
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("","OrdenarGrupos:"+BA.ObjectToString(Common.LastException(_ba)),0);
return _ls;
}
}

/**
 * Read from the key-value store under "ConcManual-L" plus the lottery id; getConcurso copies these
 * fields over a parsed draw when N is higher.
 */
public static class _typeconcursomanual{
public boolean IsInitialized;
public long N;
public String Data;
public String OC;
public boolean Acm;
public void Initialize() {
IsInitialized = true;
N = 0L;
Data = "";
OC = "";
Acm = false;
}
@Override public String toString() {return BA.TypeToString(this, false);}}
/**
 * Rateio holds prize values indexed by hit count, GRateio the matching win counts (-1 when the
 * line had none), Acm marks an unpaid top tier, and Manual marks a manual override.
 */
public static class _typeconcurso{
public boolean IsInitialized;
public long N;
public String Data;
public float[] Rateio;
public boolean Acm;
public int[] GRateio;
public String OS;
public String OC;
public boolean Manual;
public void Initialize() {
IsInitialized = true;
N = 0L;
Data = "";
OS = "";
OC = "";
Rateio = new float[0];
GRateio = new int[0];
Acm = false;
Manual = false;
}
@Override public String toString() {return BA.TypeToString(this, false);}}
/**
 * Grupo is the group key or text, Qtd its count, and Pctg the count as a truncated percentage of a
 * total when one is given.
 */
public static class _typegrupo{
public boolean IsInitialized;
public String Grupo;
public float Qtd;
public int Pctg;
public void Initialize() {
IsInitialized = true;
Grupo = "";
Qtd = 0f;
Pctg = 0;
}
@Override public String toString() {return BA.TypeToString(this, false);}}
}
