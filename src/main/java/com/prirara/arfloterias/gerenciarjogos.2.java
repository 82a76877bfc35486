package com.prirara.arfloterias;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Screen class that checks stored games against drawn contests. It keeps the list view, a count of
 * result rows added to it, the conference options and a flag the check loop polls so it can stop
 * early.
 */
public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public preoptimizedclv _listview = null;
    /**
     * Counts only result rows added to _listview, not title or "no results" rows. The check loop
     * compares it with the SizeListMax setting to cap the list.
     */
    public int _rowcount = 0;
    public Map _conferencesettings = null;
    /**
     * Polled once per game by ProcessoConferir. When set, the loop ends and the summary built so
     * far is still returned.
     */
    public boolean _closerequested = false;
    public arfcommon _commonmodule = null;
    public gcombs _combinationgenerator = null;
    public starter _startermodule = null;

    /**
     * Resumable sub that checks every game in _listaarq against one contest. Each case sets the
     * next state. A Sleep stores the resume state and returns, so `state` must be set after the
     * Sleep call. The result is the _sintese map of "qtd-…" counts and "valor-…" prize totals.
     */
    public static class ResumableSub_ProcessoConferir extends BA.ResumableSub {
        BA.IterableList group87;
        int groupLen87;
        int index87;
        int limit16;
        int step16;
        long _lasttime = 0L;
        int _i = 0;
        int _cmbm = 0;
        String _cmb = "";
        String _combpe = "";
        String _pe = "";
        String _premiado = "";
        String _infogrupo = "";
        String _rc = "";
        boolean _titulo = false;
        boolean _ok = false;
        boolean _okr = false;
        boolean _okrpe = false;
        Map _sintese = null;
        gcombs._typeconcurso _conc = null;
        gcombs._typeconcurso _concpe = null;
        Reflection _r = null;
        float _memtotal = 0.0F;
        float _memfree = 0.0F;
        List _rlist = null;
        gcombs._typegrupo _rgroup = null;
        int _cmbpem = 0;
        gcombs._typegrupo _rgrouppe = null;
        int _faixa = 0;
        gerenciarjogos parent;
        List _listaarq;
        int _concursoindex;

        /**
         * The same index i is used for both Concursos and ConcursosPE, so both lists must line up
         * contest by contest.
         */
        public ResumableSub_ProcessoConferir(gerenciarjogos parent, List list, int i) {
            this.parent = parent;
            _listaarq = list;
            _concursoindex = i;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Any exception thrown while catchState is non-zero jumps to state 158. That state
            // logs it and returns the partial _sintese instead of failing the caller.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            // The 159 assignment is overwritten at once. What matters is
                            // catchState 158, which covers the whole body.
                            state = 159;
                            catchState = 158;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 158;
                            _lasttime = DateTime.getNow();
                            _i = 0;
                            _cmbm = 0;
                            _cmb = "";
                            _combpe = "";
                            _pe = "";
                            _premiado = "";
                            _infogrupo = "";
                            _rc = "";
                            _titulo = false;
                            _ok = false;
                            _okr = false;
                            _okrpe = false;
                            _sintese = new Map();
                            _conc = new gcombs._typeconcurso();
                            _concpe = new gcombs._typeconcurso();
                            // _concpe stays an empty new record unless the lottery has a special
                            // draw. The special contest is looked up under the lottery id plus 10.
                            _conc = gcombs._getconcurso(ba,
                                    BA.ObjectToString(starter._loteria.Concursos.Get(_concursoindex)),
                                    starter._loteria.Id);
                            break;
                        case 4:
                            state = 9;
                            if (starter._loteria.TemEspecial) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 9;
                            _concpe = gcombs._getconcurso(ba,
                                    BA.ObjectToString(starter._loteria.ConcursosPE.Get(_concursoindex)),
                                    starter._loteria.Id + 10);
                            break;
                        case 9:
                            state = 10;
                            break;
                        case 10:
                            state = 13;
                            // The heap probe runs only while no SizeListMax has been stored. Once
                            // the limit is saved, later games and later runs skip all memory
                            // checks.
                            if (Common.Not(starter._settings._containskey("SizeListMax"))) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 13;
                            // Maximum heap size in MB, used to limit how many rows are listed
                            _r = new Reflection();
                            _r.Target = _r.RunStaticMethod("java.lang.Runtime", "getRuntime",
                                    (Object[]) Common.Null, (String[]) Common.Null);
                            // maxMemory is in bytes; dividing by 1048576 gives MB, e.g. 268435456
                            // bytes gives 256.0.
                            _memtotal = (float) (BA.ObjectToNumber(_r.RunMethod("maxMemory")) / 1.048576E06);
                            break;
                        case 13:
                            state = 14;
                            _sintese.Initialize();
                            break;
                        case 14:
                            state = 147;
                            step16 = 1;
                            // An empty game list gives a limit of -1, so the loop body never runs
                            // and control goes straight to the final "no results" check.
                            limit16 = _listaarq.getSize() - 1;
                            _i = 0;
                            state = 160;
                            break;
                        case 16:
                            state = 17;
                            break;
                        case 17:
                            state = 22;
                            if (parent._closerequested) {
                                state = 19;
                            }
                            break;
                        case 19:
                            state = 22;
                            state = 147;
                            break;
                        case 22:
                            state = 23;
                            break;
                        case 23:
                            state = 26;
                            // Yield at most once a second. Sleep(0) lets pending UI events run
                            // during a long check without slowing every iteration. It resumes at
                            // 162, which continues with the row-limit test.
                            if (DateTime.getNow() - _lasttime > 1000L) {
                                state = 25;
                            }
                            break;
                        case 25:
                            state = 26;
                            _lasttime = DateTime.getNow();
                            Common.Sleep(ba, this, 0);
                            state = 162;
                            return;
                        case 26:
                            state = 31;
                            // Limit defaults to 10000 rows when none was stored. The test runs
                            // before a game's rows are added, and one game can add several rows,
                            // so the list can end slightly above the limit.
                            if (parent._rowcount > BA.ObjectToNumber(starter._settings._getdefault("SizeListMax", 10000))) {
                                state = 28;
                            }
                            break;
                        case 28:
                            state = 31;
                            state = 147;
                            break;
                        case 31:
                            state = 32;
                            break;
                        case 32:
                            state = 43;
                            if (Common.Not(starter._settings._containskey("SizeListMax"))) {
                                state = 34;
                            }
                            break;
                        case 34:
                            state = 35;
                            break;
                        case 35:
                            state = 42;
                            // Probes memory at every 250th row after 1000, e.g. 1250 and 1500. The
                            // count only grows when rows are added, so the probe repeats for each
                            // game while it stays on such a value.
                            if (parent._rowcount % 250 == 0 && parent._rowcount > 1000) {
                                state = 37;
                            }
                            break;
                        case 37:
                            state = 38;
                            Common.Sleep(ba, this, 10);
                            state = 163;
                            return;
                        case 38:
                            state = 41;
                            // Less than a quarter of the heap left: remember the row count reached
                            if (_memtotal - _memfree < _memtotal * 0.25) {
                                state = 40;
                            }
                            break;
                        case 40:
                            state = 41;
                            Common.LogImpl("23592997",
                                    "Final Memory | " + Common.SmartStringFormatter("", _memfree) + " | "
                                    + Common.SmartStringFormatter("", _memtotal) + " | "
                                    + Common.SmartStringFormatter("", parent._rowcount), 0);
                            // From here on the probe branch is skipped. The loop ends once
                            // _rowcount passes this saved value.
                            starter._settings._put("SizeListMax", parent._rowcount);
                            break;
                        case 41:
                            state = 42;
                            break;
                        case 42:
                            state = 43;
                            break;
                        case 43:
                            state = 44;
                            // Element 0 of the split is the main combination; element 1 is the
                            // special part used further down.
                            _cmb = gcombs._splitcombination(ba, BA.ObjectToString(_listaarq.Get(_i)))[0];
                            break;
                        case 44:
                            state = 49;
                            if (_cmb.contains("00-")) {
                                state = 46;
                            }
                            break;
                        case 46:
                            state = 49;
                            // Moves a leading zero number to the end, e.g. "00-07-15" becomes
                            // "07-15-00".
                            _cmb = _cmb.replace("00-", "") + "-00";
                            break;
                        case 49:
                            state = 50;
                            _rlist = new List();
                            // Returns one group per checked combination, each with its number of
                            // hits in Qtd. The band-table path reads only the first group; the
                            // other path lists every group.
                            _rlist = gcombs._checkcombination(ba, _cmb, _conc.OC, true);
                            break;
                        case 50:
                            state = 146;
                            // Two scoring modes. The band-table path prices a game by the band for
                            // its main and special hits. The other path scores each group by its
                            // hit count and treats the special part as an exact match. Both
                            // continue with the next game at 146.
                            if (starter._loteria.UsarTabelaFaixas) {
                                state = 52;
                                break;
                            }
                            state = 86;
                            break;
                        case 52:
                            state = 53;
                            _rgroup = (gcombs._typegrupo) _rlist.Get(0);
                            _combpe = gcombs._splitcombination(ba, BA.ObjectToString(_listaarq.Get(_i)))[1];
                            // Number count of the special part, e.g. "03-09" has one dash, giving
                            // 2.
                            _cmbpem = arfcommon._countchar(ba, _combpe, BA.ObjectToChar("-")) + 1;
                            _rgrouppe = new gcombs._typegrupo();
                            _rgrouppe.Initialize();
                            _rgrouppe.Grupo = _combpe;
                            // Needs _checkcombination to return at least one group for the special
                            // part, or Get(0) throws and the handler ends the whole check.
                            _rgrouppe.Qtd = ((gcombs._typegrupo) gcombs._checkcombination(ba, _combpe, _concpe.OC,
                                    true).Get(0)).Qtd;
                            // Drawn numbers shown in the row: special result first, then the main
                            // result with "|" turned into "-", with a trailing dash.
                            _rc = _concpe.OC + "-" + _conc.OC.replace("|", "-") + "-";
                            break;
                        case 53:
                            state = 60;
                            // confqtd is the minimum number of main hits for a game to be
                            // considered at all.
                            if (_rgroup.Qtd >= BA.ObjectToNumber(parent._conferencesettings.Get("confqtd"))) {
                                state = 55;
                                break;
                            }
                            state = 57;
                            break;
                        case 55:
                            state = 60;
                            _okr = true;
                            break;
                        case 57:
                            state = 60;
                            _okr = false;
                            break;
                        case 60:
                            state = 61;
                            break;
                        case 61:
                            state = 84;
                            if (_okr) {
                                state = 63;
                            }
                            break;
                        case 63:
                            state = 64;
                            // Band 0 means the hit pair earns nothing; such a game adds no row and
                            // no summary entry.
                            _faixa = gcombs._getfaixa(ba, starter._loteria.Prefixo,
                                    (int) _rgroup.Qtd, (int) _rgrouppe.Qtd);
                            break;
                        case 64:
                            state = 83;
                            if (_faixa > 0) {
                                state = 66;
                            }
                            break;
                        case 66:
                            state = 67;
                            _ok = true;
                            // Main group size, counting "|" as a separator too, e.g. "01-02|03"
                            // gives 3. Together with the special size it forms the prize lookup
                            // key.
                            _cmbm = arfcommon._countchar(ba, _rgroup.Grupo.replace("|", "-"),
                                    BA.ObjectToChar("-")) + 1;
                            break;
                        case 67:
                            state = 74;
                            // Below AcertoMin the row only reports the hits instead of a prize
                            // band.
                            if (_rgroup.Qtd >= starter._loteria.AcertoMin) {
                                state = 69;
                                break;
                            }
                            state = 71;
                            break;
                        case 69:
                            state = 74;
                            _premiado = "Premiado: Faixa " + Common.SmartStringFormatter("1.0", _faixa) + " ("
                                    + Common.SmartStringFormatter("1.0", _rgroup.Qtd) + "+"
                                    + Common.SmartStringFormatter("1.0", _rgrouppe.Qtd) + ")";
                            break;
                        case 71:
                            state = 74;
                            _premiado = "Acertos: " + Common.SmartStringFormatter("1.0", _rgroup.Qtd) + "+"
                                    + Common.SmartStringFormatter("1.0", _rgrouppe.Qtd);
                            break;
                        case 74:
                            state = 75;
                            break;
                        case 75:
                            state = 78;
                            // The contest title row is added once, just before the first result
                            // row of this run.
                            if (Common.Not(_titulo)) {
                                state = 77;
                            }
                            break;
                        case 77:
                            state = 78;
                            parent._listview._additem(Common.DipToCurrent(40), -1,
                                    parent._createtablerow("Confer\u00eancia do concurso " + BA.NumberToString(_conc.N),
                                    "", "", "", "", "", "", true));
                            _titulo = true;
                            break;
                        case 78:
                            state = 79;
                            parent._listview._additem(Common.DipToCurrent(170), -1,
                                    parent._createtablerow("#" + BA.NumberToString(_i + 1),
                                    "Conc. " + BA.NumberToString(_conc.N), _rgroup.Grupo, _premiado, "*", _combpe, _rc,
                                    false));
                            parent._rowcount = parent._rowcount + 1;
                            break;
                        case 79:
                            state = 82;
                            if (_okr) {
                                state = 81;
                            }
                            break;
                        case 81:
                            state = 82;
                            // Summary is keyed by band, e.g. "qtd-2" counts games in band 2 and
                            // "valor-2" adds their prize. The prize is looked up with a key such
                            // as "7,2" for 7 main and 2 special numbers.
                            _sintese.Put("qtd-" + BA.NumberToString(_faixa),
                                    BA.ObjectToNumber(_sintese.GetDefault("qtd-" + BA.NumberToString(_faixa), 0)) + 1.0);
                            _sintese.Put("valor-" + BA.NumberToString(_faixa),
                                    gcombs._getprizevalue(ba, starter._loteria.Id, (int) _conc.N,
                                    BA.NumberToString(_cmbm) + "," + BA.NumberToString(_cmbpem), _faixa, 1)
                                    + BA.ObjectToNumber(_sintese.GetDefault("valor-" + BA.NumberToString(_faixa), 0)));
                            break;
                        case 82:
                            state = 83;
                            break;
                        case 83:
                            state = 84;
                            break;
                        case 84:
                            state = 146;
                            break;
                        case 86:
                            state = 87;
                            break;
                        case 87:
                            state = 104;
                            if (starter._loteria.TemEspecial) {
                                state = 89;
                            }
                            break;
                        case 89:
                            state = 90;
                            _combpe = gcombs._splitcombination(ba, BA.ObjectToString(_listaarq.Get(_i)))[1];
                            break;
                        case 90:
                            state = 103;
                            // The special part counts only on an exact string match with the drawn
                            // special result. An empty part never matches.
                            if (!_combpe.equals("") && _combpe.equals(_concpe.OC)) {
                                state = 92;
                                break;
                            }
                            state = 102;
                            break;
                        case 92:
                            state = 93;
                            _okrpe = true;
                            break;
                        case 93:
                            state = 100;
                            // Picks the label suffix from the special contest id: 17 gives " -
                            // Time", 18 gives " - Mês", any other gives " - Especial".
                            switch (BA.switchObjectToInt(starter._loteria.Id + 10, 17, 18)) {
                                case 0:
                                    state = 95;
                                    break;
                                case 1:
                                    state = 97;
                                    break;
                                default:
                                    state = 99;
                                    break;
                            }
                            break;
                        case 95:
                            state = 100;
                            _pe = " - Time";
                            break;
                        case 97:
                            state = 100;
                            _pe = " - M\u00eas";
                            break;
                        case 99:
                            state = 100;
                            _pe = " - Especial";
                            break;
                        case 100:
                            state = 103;
                            _rc = _concpe.OC + "-";
                            break;
                        case 102:
                            state = 103;
                            _okrpe = false;
                            _pe = "";
                            // Cleared so the row and label of a game without a special match don't
                            // carry the previous game's values.
                            _rc = "";
                            break;
                        case 103:
                            state = 104;
                            break;
                        case 104:
                            state = 105;
                            _rc = _rc + _conc.OC.replace("|", "-") + "-";
                            _infogrupo = "*";
                            break;
                        case 105:
                            state = 110;
                            // More than one group means the game was checked as several
                            // combinations. Each row then shows the original combination.
                            if (_rlist.getSize() > 1) {
                                state = 107;
                            }
                            break;
                        case 107:
                            state = 110;
                            _infogrupo = "Original: " + _cmb;
                            break;
                        case 110:
                            state = 111;
                            break;
                        case 111:
                            state = 145;
                            group87 = _rlist;
                            index87 = 0;
                            groupLen87 = group87.getSize();
                            state = 164;
                            break;
                        case 113:
                            state = 114;
                            break;
                        case 114:
                            state = 121;
                            // A game with no hits still counts for lottery id 4
                            if ((_rgroup.Qtd == 0.0F && starter._loteria.Id == 4)
                                    || _rgroup.Qtd >= BA.ObjectToNumber(parent._conferencesettings.Get("confqtd"))) {
                                state = 116;
                                break;
                            }
                            state = 118;
                            break;
                        case 116:
                            state = 121;
                            _okr = true;
                            break;
                        case 118:
                            state = 121;
                            _okr = false;
                            break;
                        case 121:
                            state = 122;
                            break;
                        case 122:
                            state = 144;
                            // A row is listed when the main hits reach the threshold or the
                            // special part matched, even with few main hits.
                            if (_okr || _okrpe) {
                                state = 124;
                            }
                            break;
                        case 124:
                            state = 125;
                            _ok = true;
                            // Group size from the number of "-" pieces after "|" is turned into
                            // "-", e.g. "01-02|03" gives 3.
                            _cmbm = Regex.Split("-", _rgroup.Grupo.replace("|", "-")).length;
                            break;
                        case 125:
                            state = 132;
                            // A special-part match alone is enough to label the row as a prize.
                            if (_rgroup.Qtd >= starter._loteria.AcertoMin || _okrpe) {
                                state = 127;
                                break;
                            }
                            state = 129;
                            break;
                        case 127:
                            state = 132;
                            _premiado = "Premiado: " + Common.SmartStringFormatter("1.0", _rgroup.Qtd)
                                    + Common.SmartStringFormatter("", _pe);
                            break;
                        case 129:
                            state = 132;
                            _premiado = "Acertos: " + Common.SmartStringFormatter("1.0", _rgroup.Qtd)
                                    + Common.SmartStringFormatter("", _pe);
                            break;
                        case 132:
                            state = 133;
                            break;
                        case 133:
                            state = 136;
                            if (Common.Not(_titulo)) {
                                state = 135;
                            }
                            break;
                        case 135:
                            state = 136;
                            parent._listview._additem(Common.DipToCurrent(40), -1,
                                    parent._createtablerow("Confer\u00eancia do concurso " + BA.NumberToString(_conc.N),
                                    "", "", "", "", "", "", true));
                            _titulo = true;
                            break;
                        case 136:
                            state = 137;
                            parent._listview._additem(Common.DipToCurrent(170), -1,
                                    parent._createtablerow("#" + BA.NumberToString(_i + 1),
                                    "Conc. " + BA.NumberToString(_conc.N), _rgroup.Grupo, _premiado, _infogrupo,
                                    _combpe, _rc, false));
                            parent._rowcount = parent._rowcount + 1;
                            break;
                        case 137:
                            state = 140;
                            if (_okr) {
                                state = 139;
                            }
                            break;
                        case 139:
                            state = 140;
                            // In this path the summary is keyed by hit count, e.g. "qtd-5" and
                            // "valor-5", not by band.
                            _sintese.Put("qtd-" + BA.NumberToString(_rgroup.Qtd),
                                    BA.ObjectToNumber(_sintese.GetDefault("qtd-" + BA.NumberToString(_rgroup.Qtd), 0)) + 1.0);
                            _sintese.Put("valor-" + BA.NumberToString(_rgroup.Qtd),
                                    gcombs._getprizevalue(ba, starter._loteria.Id, (int) _conc.N,
                                    BA.NumberToString(_cmbm), (int) _rgroup.Qtd, 1)
                                    + BA.ObjectToNumber(_sintese.GetDefault("valor-" + BA.NumberToString(_rgroup.Qtd), 0)));
                            break;
                        case 140:
                            state = 143;
                            if (_okrpe) {
                                state = 142;
                            }
                            break;
                        case 142:
                            state = 143;
                            // Qtd is replaced by one more than the number of drawn balls, and this
                            // is used as the hit count in the special prize lookup (type 2). It
                            // must run after state 139 so the hit-count entry above is keyed by
                            // the real hits. It also changes the group object held in _rlist.
                            _rgroup.Qtd = starter._loteria.QtdSorteio + 1;
                            _sintese.Put("qtd-pe", BA.ObjectToNumber(_sintese.GetDefault("qtd-pe", 0)) + 1.0);
                            // Special prize total adds Rateio[1] times the looked-up value for
                            // each matching game.
                            _sintese.Put("valor-pe", _concpe.Rateio[1] * gcombs._getprizevalue(ba, starter._loteria.Id,
                                    (int) _conc.N, BA.NumberToString(_cmbm), (int) _rgroup.Qtd, 2)
                                    + BA.ObjectToNumber(_sintese.GetDefault("valor-pe", 0)));
                            break;
                        case 143:
                            state = 144;
                            break;
                        case 144:
                            state = 165;
                            break;
                        case 145:
                            state = 146;
                            break;
                        case 146:
                            state = 161;
                            break;
                        case 147:
                            state = 156;
                            // Reached after a normal end, a close request or the row limit. With
                            // no listed game and "exibirnaopremiado" on, it adds a title and a
                            // line saying whether the contest accumulated.
                            if (Common.Not(_ok)
                                    && BA.ObjectToBoolean(parent._conferencesettings.GetDefault("exibirnaopremiado", false))) {
                                state = 149;
                            }
                            break;
                        case 149:
                            state = 150;
                            parent._listview._additem(Common.DipToCurrent(40), -1,
                                    parent._createtablerow("Confer\u00eancia do concurso " + BA.NumberToString(_conc.N),
                                    "", "", "", "", "", "", true));
                            break;
                        case 150:
                            state = 155;
                            if (_conc.Acm) {
                                state = 152;
                                break;
                            }
                            state = 154;
                            break;
                        case 152:
                            state = 155;
                            parent._listview._additem(Common.DipToCurrent(40), -1,
                                    parent._createtablerow("   Sem resultados no conc. " + BA.NumberToString(_conc.N)
                                    + " (acumulado)", "", "", "", "", "", "", true));
                            break;
                        case 154:
                            state = 155;
                            parent._listview._additem(Common.DipToCurrent(40), -1,
                                    parent._createtablerow("   Sem resultados no conc. " + BA.NumberToString(_conc.N)
                                    + " (n\u00e3o acumulado)", "", "", "", "", "", "", true));
                            break;
                        case 155:
                            state = 156;
                            break;
                        case 156:
                            state = 159;
                            // The caller receives the summary map through Wait For. It can be
                            // empty if nothing qualified.
                            Common.ReturnFromResumableSub(this, _sintese);
                            return;
                        case 158:
                            state = 159;
                            // Reset first, so an exception inside the handler is rethrown instead
                            // of looping back to it.
                            catchState = 0;
                            Common.LogImpl("23593106",
                                    "ConfResultados: " + BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ReturnFromResumableSub(this, _sintese);
                            return;
                        case 159:
                            state = -1;
                            catchState = 0;
                            break;
                        case 160:
                            state = 147;
                            // Generic counted-loop test. With step16 always 1 here, it runs _i
                            // from 0 to size - 1.
                            if (step16 > 0 && _i <= limit16 || step16 < 0 && _i >= limit16) {
                                state = 16;
                            }
                            break;
                        case 161:
                            state = 160;
                            _i = _i + 0 + step16;
                            break;
                        case 162:
                            state = 26;
                            break;
                        case 163:
                            state = 38;
                            // Despite its name, _memfree receives totalMemory, the heap currently
                            // allocated, in MB. The test in state 38 compares it with the maximum.
                            _memfree = (float) (BA.ObjectToNumber(_r.RunMethod("totalMemory")) / 1.048576E06);
                            break;
                        case 164:
                            state = 145;
                            // Walks every group returned for the game. _rgroup is the current one
                            // for states 113 to 144.
                            if (index87 < groupLen87) {
                                state = 113;
                                _rgroup = (gcombs._typegrupo) group87.Get(index87);
                            }
                            break;
                        case 165:
                            state = 164;
                            index87++;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no handler active the exception propagates. Otherwise execution moves
                    // to the handler state and the exception is stored for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
