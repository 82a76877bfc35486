/*
 * Lets the user mark numbers on a grid and then generates random lottery combinations that respect
 * those marks and a set of optional statistical filters. A tap on a number button cycles it
 * through the states kept in blockedNumbers and fixedNumbers; both maps are keyed by the button
 * tag, a "group,number" string. After each change, _refreshstatus checks the selection and enables
 * or disables the process button. The button runs ResumableSub_bProcessar_Click, which checks
 * premium status and the free run allowance and then calls _startprocessing. That starts
 * ResumableSub_Processar, which draws candidates, filters them, removes duplicates, stores
 * accepted ones through the main page's shared data, and finally opens the CombsSalvar page.
 * _b4xpage_created must run before _loadcombinations, which must run before any processing,
 * because together they initialise the maps, minCount, extraCount and the pickers' ranges.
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
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A page class: the framework delivers page events by name, and callSub gives a fast path for
 * B4XPAGE_CREATED through BA.SubDelegator.
 */
public class combssurpresinha extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by every instance. The first innerInitialize call fills it through
     * loadHtSubs, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    // Generates random combinations that pass every enabled filter, yielding to the UI between attempts.
    public static class ResumableSub_Processar extends BA.ResumableSub {
        public ResumableSub_Processar(combssurpresinha parent) {
            this.parent = parent;
        }
        /**
         * Page whose checkboxes, pickers, labels and maps are read again on every attempt, so a
         * value changed during generation affects the attempts that follow.
         */
        combssurpresinha parent;
        /**
         * Attempts allowed per requested combination, computed as 10000 divided by the requested
         * quantity and truncated. For 3 combinations it is 3333, so the outer loop runs at most
         * 9999 times; for 200 it is 50, giving 10000.
         */
        int _tentativas = 0;
        /**
         * Attempt counter of the outer loop; _preal below counts only the candidates that were
         * accepted.
         */
        int _p = 0;
        int _preal = 0;
        /**
         * Scratch integer reused for different purposes: the temporary in the sum-limit swap, the
         * number of extra slots given out to groups, and the row count in the column check.
         */
        int _k = 0;
        /**
         * Verdict on the current candidate. Each filter runs only while it is still true, and the
         * first filter that fails turns it off.
         */
        boolean _ok = false;
        /**
         * Candidate text: numbers inside a group are joined by "-", groups are joined by "|", and
         * a special value may follow after a ",".
         */
        String _comb = "";
        String _comb2 = "";
        /**
         * Set of every accepted combination. It is used to reject duplicates, and it is checked
         * before any special value is appended.
         */
        b4xset _prelista = null;
        /**
         * Special values to choose from, filled once before the attempts begin; one is picked at
         * random for each accepted combination.
         */
        List _especial = null;
        String _esp = "";
        /**
         * Presence flags indexed directly by number. The size TotalN + 1 lets every number up to
         * TotalN serve as its own index; the line and column checks read the same array.
         */
        boolean[] _lrnd = null;
        String _key = "";
        String[] _fixo = null;
        int _i = 0;
        int _n = 0;
        /**
         * Base quota per group, floor(minCount / GruposN). For example, 5 numbers over 2 groups
         * gives 2.
         */
        int _fator = 0;
        /**
         * Quota of numbers to draw for each group, indexed 1..GruposN. Fixed numbers taken for a
         * group reduce its quota.
         */
        int[] _groups = null;
        int _g = 0;
        int _g2 = 0;
        /**
         * Statistics of the candidate from gcombs._computestatistics. The filters read its keys
         * somatorio, par, primo, fibonacci and borda.
         */
        Map _mcombinfo = null;
        int _it = 0;
        int _pt = 0;
        String[] _combnums = null;
        List _l = null;
        int _s = 0;
        int _ik = 0;
        int _pk = 0;
        /**
         * Iterator state for the loops over arrays and map keys, kept in fields so that a loop can
         * resume where it stopped after the Sleep yield.
         */
        String[] group16;
        int index16;

        int groupLen16;
        BA.IterableList group35;
        int index35;

        int groupLen35;
        BA.IterableList group73;
        int index73;

        int groupLen73;
        /**
         * Step and limit of each counted loop. Each step is always 1, so only the ascending half
         * of each loop test can be true.
         */
        int step30;
        int limit30;
        int step39;
        int limit39;
        int step53;
        int limit53;
        int step60;
        int limit60;
        int step71;
        int limit71;
        int step81;
        int limit81;
        int step96;
        int limit96;
        int step112;
        int limit112;
        int step125;
        int limit125;
        int step141;
        int limit141;
        int step153;
        int limit153;
        int step155;
        int limit155;
        int step169;
        int limit169;
        int step183;
        int limit183;
        int step187;
        int limit187;

        @Override
        public void resume(final BA __ba, final Object[] result) throws Exception {

            while (true) {
                switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;
                case 0:
                    // Resets all counters, shows a progress dialog that cannot be cancelled, sets
                    // the global processing flag and keeps the device awake for the whole run.
                    this.state = 1;
                    _tentativas = 0;
                    _p = 0;
                    _preal = 0;
                    _k = 0;
                    _ok = false;
                    _comb = "";
                    _comb2 = "";
                    _prelista = new b4xset();
                    Common.ProgressDialogShow2(__ba, BA.ObjectToCharSequence("Processando"), false);
                    main._processing = true;
                    Phone.PhoneWakeState.KeepAlive(__ba, true);
                    _prelista._initialize(__ba);
                    // Clears the flag set by _b4xpage_background, so that an earlier trip to the
                    // background does not end this run on its first attempt.
                    parent.inBackground = false;
                    // Reads the requested quantity (1..200, per _loadcombinations) to size the
                    // attempt budget.
                    _tentativas = (int) (10000.0 / BA.ObjectToNumber(parent._dqtd._getselectedvalue()));
                    break;
                case 1:
                    this.state = 20;
                    // Builds the list of special values only for lottery types that use them;
                    // otherwise the list stays null and is never read.
                    if (starter._lotterytype.TemEspecial) {
                        this.state = 3;
                    }
                    break;
                case 3:
                    this.state = 4;
                    _especial = new List();
                    _especial.Initialize();
                    break;
                case 4:
                    this.state = 19;
                    // Lottery type Id 10 keeps only the special values with the right number of
                    // parts; every other type takes all of them.
                    if (starter._lotterytype.Id == 10) {
                        this.state = 6;
                    } else {
                        this.state = 18;
                    }
                    break;
                case 6:
                    this.state = 7;
                    break;
                case 7:
                    this.state = 16;
                    // Walks the type's special values; states 334 and 335 below are the loop test
                    // and the increment.
                    group16 = starter._lotterytype.Especial;
                    index16 = 0;
                    groupLen16 = group16.length;
                    this.state = 334;
                    break;
                case 9:
                    this.state = 10;
                    break;
                case 10:
                    this.state = 15;
                    // only special values with as many parts as the extra count
                    if (arfcommon._countchar(__ba, _esp, BA.ObjectToChar("-")) + 1 == parent.extraCount) {
                        this.state = 12;
                    }
                    break;
                case 12:
                    this.state = 15;
                    _especial.Add(_esp);
                    break;
                case 15:
                    this.state = 335;
                    break;
                case 16:
                    this.state = 19;
                    break;
                case 18:
                    this.state = 19;
                    // All of the type's special values are usable as they are.
                    _especial.AddAll(Common.ArrayToList(starter._lotterytype.Especial));
                    break;
                case 19:
                    this.state = 20;
                    break;
                case 20:
                    this.state = 27;
                    // The minimum and maximum sum are put in order only when the sum filter is on.
                    if (parent._cksomatorio.getChecked()) {
                        this.state = 22;
                    }
                    break;
                case 22:
                    this.state = 23;
                    break;
                case 23:
                    this.state = 26;
                    if (BA.ObjectToNumber(parent._dsomamin._getselectedvalue())
                            > BA.ObjectToNumber(parent._dsomamax._getselectedvalue())) {
                        this.state = 25;
                    }
                    break;
                case 25:
                    // swap the sum limits so that min <= max
                    this.state = 26;
                    // With a minimum of 200 and a maximum of 150 the pickers are swapped to 150
                    // and 200. The controls themselves are rewritten, so the user sees the
                    // corrected range.
                    _k = (int) BA.ObjectToNumber(parent._dsomamax._getselectedvalue());
                    parent._dsomamax._setselectedvalue(parent._dsomamin._getselectedvalue());
                    parent._dsomamin._setselectedvalue(_k);
                    break;
                case 26:
                    this.state = 27;
                    break;
                case 27:
                    this.state = 328;
                    step30 = 1;
                    // Total attempt budget, quantity times _tentativas, about 10000 at most; it is
                    // spent even when few candidates pass.
                    limit30 = (int) (BA.ObjectToNumber(parent._dqtd._getselectedvalue()) * _tentativas);
                    _p = 1;
                    this.state = 336;
                    break;
                case 29:
                    this.state = 30;
                    break;
                case 30:
                    this.state = 35;
                    // Checked at the start of every attempt, so leaving the page stops the work
                    // within one attempt.
                    if (parent.inBackground) {
                        this.state = 32;
                    }
                    break;
                case 32:
                    // page went to background: stop generating
                    this.state = 328;
                    break;
                case 35:
                    this.state = 36;
                    _comb = "";
                    break;
                case 36:
                    this.state = 153;
                    // Lottery types with one group draw from a single pool; types with several
                    // groups draw each group separately and join them with "|".
                    if (starter._lotterytype.GruposN == 1) {
                        this.state = 38;
                    } else {
                        this.state = 86;
                    }
                    break;
                case 38:
                    this.state = 39;
                    // New flags for every attempt, so no number carries over from the candidate
                    // before.
                    _lrnd = new boolean[starter._lotterytype.TotalN + 1];
                    break;
                case 39:
                    this.state = 42;
                    // Every fixed number is marked first and so appears in every candidate.
                    group35 = parent.fixedNumbers.Keys();
                    index35 = 0;
                    groupLen35 = group35.getSize();
                    this.state = 338;
                    break;
                case 41:
                    this.state = 339;
                    // The key is "group,number"; its second part is the number, used as the flag
                    // index.
                    _fixo = Regex.Split(",", _key);
                    _lrnd[(int) Double.parseDouble(_fixo[1])] = true;
                    break;
                case 42:
                    this.state = 75;
                    step39 = 1;
                    // Only the numbers not already fixed are drawn. For example, with minCount 6
                    // and 2 fixed numbers there are 4 random draws.
                    limit39 = parent.minCount - parent.fixedNumbers.getSize();
                    _i = 1;
                    this.state = 340;
                    break;
                case 44:
                    this.state = 45;
                    // Draws again until an acceptable number turns up; each pass starts with the
                    // number rejected.
                    _ok = false;
                    break;
                case 45:
                    this.state = 74;
                    if (Common.Not(_ok)) {
                        this.state = 47;
                    }
                    break;
                case 47:
                    this.state = 48;
                    // Rnd excludes its upper bound, so adding 1 makes TotalN itself a possible
                    // draw.
                    _n = Common.Rnd(starter._lotterytype.InicioN, starter._lotterytype.TotalN + 1);
                    break;
                case 48:
                    this.state = 73;
                    // A number already taken fails here, _ok stays false, and the loop draws
                    // again.
                    if (!_lrnd[_n]) {
                        this.state = 50;
                    }
                    break;
                case 50:
                    this.state = 51;
                    break;
                case 51:
                    this.state = 72;
                    // The checkbox chooses the meaning of the marked numbers. In the blocking
                    // method a marked number is rejected; in the choice method only a marked
                    // number is accepted. The key uses group 1 because this branch has only one
                    // group.
                    if (parent._ckmetodo.getChecked()) {
                        this.state = 53;
                    } else {
                        this.state = 63;
                    }
                    break;
                case 53:
                    this.state = 54;
                    break;
                case 54:
                    this.state = 61;
                    if (parent.blockedNumbers.GetDefault("1," + BA.NumberToString(_n), false).equals(true)) {
                        this.state = 56;
                    } else {
                        this.state = 58;
                    }
                    break;
                case 56:
                    this.state = 61;
                    _ok = false;
                    break;
                case 58:
                    this.state = 61;
                    _ok = true;
                    break;
                case 61:
                    this.state = 72;
                    break;
                case 63:
                    this.state = 64;
                    break;
                case 64:
                    this.state = 71;
                    if (parent.blockedNumbers.GetDefault("1," + BA.NumberToString(_n), false).equals(true)) {
                        this.state = 66;
                    } else {
                        this.state = 68;
                    }
                    break;
                case 66:
                    this.state = 71;
                    _ok = true;
                    break;
                case 68:
                    this.state = 71;
                    _ok = false;
                    break;
                case 71:
                    this.state = 72;
                    break;
                case 72:
                    this.state = 73;
                    break;
                case 73:
                    this.state = 45;
                    break;
                case 74:
                    this.state = 341;
                    // Records the accepted draw so that it cannot be drawn twice in this
                    // candidate.
                    _lrnd[_n] = true;
                    break;
                case 75:
                    this.state = 84;
                    step53 = 1;
                    // Scans the flags in ascending order and appends each number set, formatted to
                    // IntNF digits, with a trailing "-".
                    limit53 = _lrnd.length - 1;
                    _i = 0;
                    this.state = 342;
                    break;
                case 77:
                    this.state = 78;
                    break;
                case 78:
                    this.state = 83;
                    if (_lrnd[_i]) {
                        this.state = 80;
                    }
                    break;
                case 80:
                    this.state = 83;
                    _comb = _comb + Common.NumberFormat(_i, starter._lotterytype.IntNF, 0) + "-";
                    break;
                case 83:
                    this.state = 343;
                    break;
                case 84:
                    this.state = 153;
                    // Gives the dash-terminated text to _sortandjoin with "-" as separator to
                    // produce the final candidate text.
                    _comb = gcombs._splits._sortandjoin(_comb, "-");
                    break;
                case 86:
                    this.state = 87;
                    // Multi-group case. Every group first gets the base quota; for example,
                    // minCount 5 and GruposN 2 give groups of [2, 2].
                    _fator = (int) Common.Floor(parent.minCount / (double) starter._lotterytype.GruposN);
                    _groups = new int[starter._lotterytype.GruposN + 1];
                    break;
                case 87:
                    this.state = 90;
                    step60 = 1;
                    limit60 = starter._lotterytype.GruposN;
                    _g = 1;
                    this.state = 344;
                    break;
                case 89:
                    this.state = 345;
                    _groups[_g] = _fator;
                    break;
                case 90:
                    this.state = 91;
                    // Counts how many extra slots have been given out; it is part of the stop test
                    // of the next loop.
                    _k = 0;
                    break;
                case 91:
                    // spread the remaining numbers randomly over the groups
                    this.state = 98;
                    // Each pass picks a random group and raises it by one only if it is still
                    // below _fator + 1, so no group gets more than one extra. For example, with
                    // minCount 5, _fator 2 and a QtdMarca of 2, the loop runs until _k is 1, so
                    // one random group receives 3.
                    if (parent.minCount > starter._lotterytype.QtdMarca * _fator + _k) {
                        this.state = 93;
                    }
                    break;
                case 93:
                    this.state = 94;
                    _g = Common.Rnd(1, starter._lotterytype.GruposN + 1);
                    break;
                case 94:
                    this.state = 97;
                    if (_groups[_g] < _fator + 1) {
                        this.state = 96;
                    }
                    break;
                case 96:
                    this.state = 97;
                    _groups[_g]++;
                    _k++;
                    break;
                case 97:
                    this.state = 91;
                    break;
                case 98:
                    this.state = 152;
                    step71 = 1;
                    limit71 = starter._lotterytype.GruposN;
                    _g = 1;
                    this.state = 346;
                    break;
                case 100:
                    this.state = 101;
                    // Flags are reset for each group, so the same number may appear in different
                    // groups of one candidate.
                    _lrnd = new boolean[starter._lotterytype.TotalN + 1];
                    break;
                case 101:
                    this.state = 108;
                    // Scans the fixed keys for one that belongs to the current group.
                    group73 = parent.fixedNumbers.Keys();
                    index73 = 0;
                    groupLen73 = group73.getSize();
                    this.state = 348;
                    break;
                case 103:
                    this.state = 104;
                    break;
                case 104:
                    this.state = 107;
                    // A key whose text contains "g," is used only while the group still has quota.
                    // Going to state 108 leaves the key loop, so each group takes at most one
                    // fixed number, and _refreshstatus also enforces one per column.
                    if (_key.contains(BA.NumberToString(_g) + ",") && _groups[_g] > 0) {
                        this.state = 106;
                    }
                    break;
                case 106:
                    this.state = 107;
                    _fixo = Regex.Split(",", _key);
                    _lrnd[(int) Double.parseDouble(_fixo[1])] = true;
                    // The fixed number uses one slot of this group's quota, so one random draw
                    // fewer is made below.
                    _groups[_g]--;
                    this.state = 108;
                    break;
                case 107:
                    this.state = 349;
                    break;
                case 108:
                    this.state = 141;
                    step81 = 1;
                    // Remaining quota after fixed numbers; when it is 0, the draw loop does not
                    // run for this group.
                    limit81 = _groups[_g];
                    _g2 = 1;
                    this.state = 350;
                    break;
                case 110:
                    this.state = 111;
                    _ok = false;
                    break;
                case 111:
                    this.state = 140;
                    if (Common.Not(_ok)) {
                        this.state = 113;
                    }
                    break;
                case 113:
                    this.state = 114;
                    _n = Common.Rnd(starter._lotterytype.InicioN, starter._lotterytype.TotalN + 1);
                    break;
                case 114:
                    this.state = 139;
                    if (!_lrnd[_n]) {
                        this.state = 116;
                    }
                    break;
                case 116:
                    this.state = 117;
                    break;
                case 117:
                    this.state = 138;
                    if (parent._ckmetodo.getChecked()) {
                        this.state = 119;
                    } else {
                        this.state = 129;
                    }
                    break;
                case 119:
                    this.state = 120;
                    break;
                case 120:
                    this.state = 127;
                    // Same blocking-or-choice rule as the single pool, but the key uses the
                    // current group's index.
                    if (parent.blockedNumbers.GetDefault(BA.NumberToString(_g) + "," + BA.NumberToString(_n), false).equals(true)) {
                        this.state = 122;
                    } else {
                        this.state = 124;
                    }
                    break;
                case 122:
                    this.state = 127;
                    _ok = false;
                    break;
                case 124:
                    this.state = 127;
                    _ok = true;
                    break;
                case 127:
                    this.state = 138;
                    break;
                case 129:
                    this.state = 130;
                    break;
                case 130:
                    this.state = 137;
                    if (parent.blockedNumbers.GetDefault(BA.NumberToString(_g) + "," + BA.NumberToString(_n), false).equals(true)) {
                        this.state = 132;
                    } else {
                        this.state = 134;
                    }
                    break;
                case 132:
                    this.state = 137;
                    _ok = true;
                    break;
                case 134:
                    this.state = 137;
                    _ok = false;
                    break;
                case 137:
                    this.state = 138;
                    break;
                case 138:
                    this.state = 139;
                    break;
                case 139:
                    this.state = 111;
                    break;
                case 140:
                    this.state = 351;
                    _lrnd[_n] = true;
                    break;
                case 141:
                    this.state = 142;
                    // Rebuilds the text of this group from its own flags and adds it to the
                    // candidate with a "|" separator.
                    _comb2 = "";
                    break;
                case 142:
                    this.state = 151;
                    step96 = 1;
                    limit96 = _lrnd.length - 1;
                    _i = 0;
                    this.state = 352;
                    break;
                case 144:
                    this.state = 145;
                    break;
                case 145:
                    this.state = 150;
                    if (_lrnd[_i]) {
                        this.state = 147;
                    }
                    break;
                case 147:
                    this.state = 150;
                    _comb2 = _comb2 + Common.NumberFormat(_i, starter._lotterytype.IntNF, 0) + "-";
                    break;
                case 150:
                    this.state = 353;
                    break;
                case 151:
                    this.state = 347;
                    _comb2 = gcombs._splits._sortandjoin(_comb2, "-");
                    _comb = _comb + _comb2 + "|";
                    break;
                case 152:
                    this.state = 153;
                    // Removes the trailing "|" after the last group, for example "01-05|03-07|"
                    // becomes "01-05|03-07".
                    _comb = _comb.substring(0, _comb.length() - 1);
                    break;
                case 153:
                    this.state = 154;
                    // Every candidate starts as acceptable. Its statistics are computed once and
                    // shared by all the filters that follow.
                    _ok = true;
                    _mcombinfo = new Map();
                    _mcombinfo = gcombs._computestatistics(__ba, _comb);
                    break;
                case 154:
                    this.state = 163;
                    if (parent._cksomatorio.getChecked() && _ok) {
                        this.state = 156;
                    }
                    break;
                case 156:
                    this.state = 157;
                    break;
                case 157:
                    this.state = 162;
                    // A sum outside the picker range rejects the candidate; the two limits were
                    // put in order before the loop.
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("somatorio")) < BA.ObjectToNumber(parent._dsomamin._getselectedvalue())
                            || BA.ObjectToNumber(_mcombinfo.Get("somatorio")) > BA.ObjectToNumber(parent._dsomamax._getselectedvalue())) {
                        this.state = 159;
                    }
                    break;
                case 159:
                    this.state = 162;
                    _ok = false;
                    break;
                case 162:
                    this.state = 163;
                    break;
                case 163:
                    this.state = 186;
                    if (parent._ckparimpar.getChecked() && _ok) {
                        this.state = 165;
                    }
                    break;
                case 165:
                    this.state = 166;
                    break;
                case 166:
                    this.state = 185;
                    // In inverse mode the even count may fall anywhere between the picker value
                    // and the complement shown in _limpar. For example, with minCount 6 and the
                    // picker at 2 the label shows 4, so counts 2, 3 or 4 pass. Otherwise the count
                    // must equal the picker exactly.
                    if (parent._ckinvpar.getChecked()) {
                        this.state = 168;
                    } else {
                        this.state = 178;
                    }
                    break;
                case 168:
                    this.state = 169;
                    // The candidate fails unless some value in the range matches; the scan stops
                    // at the first match.
                    _ok = false;
                    break;
                case 169:
                    this.state = 176;
                    step112 = 1;
                    // Min and Max order the two bounds, so the range also works when the picker is
                    // above its complement.
                    limit112 = (int) Common.Max(BA.ObjectToNumber(parent._dpar._getselectedvalue()),
                            Double.parseDouble(parent._limpar.getText()));
                    _n = (int) Common.Min(BA.ObjectToNumber(parent._dpar._getselectedvalue()),
                            Double.parseDouble(parent._limpar.getText()));
                    this.state = 354;
                    break;
                case 171:
                    this.state = 172;
                    break;
                case 172:
                    this.state = 175;
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("par")) == _n) {
                        this.state = 174;
                    }
                    break;
                case 174:
                    this.state = 176;
                    _ok = true;
                    break;
                case 175:
                    this.state = 355;
                    break;
                case 176:
                    this.state = 185;
                    break;
                case 178:
                    this.state = 179;
                    break;
                case 179:
                    this.state = 184;
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("par")) != BA.ObjectToNumber(parent._dpar._getselectedvalue())) {
                        this.state = 181;
                    }
                    break;
                case 181:
                    this.state = 184;
                    _ok = false;
                    break;
                case 184:
                    this.state = 185;
                    break;
                case 185:
                    this.state = 186;
                    break;
                case 186:
                    this.state = 209;
                    if (parent._ckprimo.getChecked() && _ok) {
                        this.state = 188;
                    }
                    break;
                case 188:
                    this.state = 189;
                    break;
                case 189:
                    this.state = 208;
                    // Same two modes as the even-count filter, with _lnaoprimo as the second
                    // bound.
                    if (parent._ckinvprimo.getChecked()) {
                        this.state = 191;
                    } else {
                        this.state = 201;
                    }
                    break;
                case 191:
                    this.state = 192;
                    _ok = false;
                    break;
                case 192:
                    this.state = 199;
                    step125 = 1;
                    limit125 = (int) Common.Max(BA.ObjectToNumber(parent._dprimo._getselectedvalue()),
                            Double.parseDouble(parent._lnaoprimo.getText()));
                    _n = (int) Common.Min(BA.ObjectToNumber(parent._dprimo._getselectedvalue()),
                            Double.parseDouble(parent._lnaoprimo.getText()));
                    this.state = 356;
                    break;
                case 194:
                    this.state = 195;
                    break;
                case 195:
                    this.state = 198;
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("primo")) == _n) {
                        this.state = 197;
                    }
                    break;
                case 197:
                    this.state = 199;
                    _ok = true;
                    break;
                case 198:
                    this.state = 357;
                    break;
                case 199:
                    this.state = 208;
                    break;
                case 201:
                    this.state = 202;
                    break;
                case 202:
                    this.state = 207;
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("primo")) != BA.ObjectToNumber(parent._dprimo._getselectedvalue())) {
                        this.state = 204;
                    }
                    break;
                case 204:
                    this.state = 207;
                    _ok = false;
                    break;
                case 207:
                    this.state = 208;
                    break;
                case 208:
                    this.state = 209;
                    break;
                case 209:
                    this.state = 218;
                    if (parent._ckfibonacci.getChecked() && _ok) {
                        this.state = 211;
                    }
                    break;
                case 211:
                    this.state = 212;
                    break;
                case 212:
                    this.state = 217;
                    // The Fibonacci filter has only the exact mode: the count must equal the
                    // picker.
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("fibonacci")) != BA.ObjectToNumber(parent._dfibonacci._getselectedvalue())) {
                        this.state = 214;
                    }
                    break;
                case 214:
                    this.state = 217;
                    _ok = false;
                    break;
                case 217:
                    this.state = 218;
                    break;
                case 218:
                    this.state = 241;
                    if (parent._ckbordameio.getChecked() && _ok) {
                        this.state = 220;
                    }
                    break;
                case 220:
                    this.state = 221;
                    break;
                case 221:
                    this.state = 240;
                    // Same two modes for the edge count, with _lmeio holding minCount minus the
                    // picker.
                    if (parent._ckinvborda.getChecked()) {
                        this.state = 223;
                    } else {
                        this.state = 233;
                    }
                    break;
                case 223:
                    this.state = 224;
                    _ok = false;
                    break;
                case 224:
                    this.state = 231;
                    step141 = 1;
                    limit141 = (int) Common.Max(BA.ObjectToNumber(parent._dborda._getselectedvalue()),
                            Double.parseDouble(parent._lmeio.getText()));
                    _n = (int) Common.Min(BA.ObjectToNumber(parent._dborda._getselectedvalue()),
                            Double.parseDouble(parent._lmeio.getText()));
                    this.state = 358;
                    break;
                case 226:
                    this.state = 227;
                    break;
                case 227:
                    this.state = 230;
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("borda")) == _n) {
                        this.state = 229;
                    }
                    break;
                case 229:
                    this.state = 231;
                    _ok = true;
                    break;
                case 230:
                    this.state = 359;
                    break;
                case 231:
                    this.state = 240;
                    break;
                case 233:
                    this.state = 234;
                    break;
                case 234:
                    this.state = 239;
                    if ((int) BA.ObjectToNumber(_mcombinfo.Get("borda")) != BA.ObjectToNumber(parent._dborda._getselectedvalue())) {
                        this.state = 236;
                    }
                    break;
                case 236:
                    this.state = 239;
                    _ok = false;
                    break;
                case 239:
                    this.state = 240;
                    break;
                case 240:
                    this.state = 241;
                    break;
                case 241:
                    this.state = 281;
                    if (parent._ckmaxlinha.getChecked() && _ok) {
                        this.state = 243;
                    }
                    break;
                case 243:
                    this.state = 244;
                    break;
                case 244:
                    this.state = 280;
                    // Single pool: the numbers form rows of QtdHV, and a row holding more than the
                    // picker value rejects the candidate. For example, with TotalN 25 and QtdHV 5
                    // there are 5 rows, and row 2 covers indexes 6 to 10.
                    if (starter._lotterytype.GruposN == 1) {
                        this.state = 246;
                    } else {
                        this.state = 265;
                    }
                    break;
                case 246:
                    this.state = 247;
                    break;
                case 247:
                    this.state = 263;
                    step153 = 1;
                    limit153 = (int) (starter._lotterytype.TotalN / (double) starter._lotterytype.QtdHV);
                    _it = 1;
                    this.state = 360;
                    break;
                case 249:
                    this.state = 250;
                    _n = 0;
                    break;
                case 250:
                    this.state = 259;
                    step155 = 1;
                    limit155 = starter._lotterytype.QtdHV;
                    _pt = 1;
                    this.state = 362;
                    break;
                case 252:
                    this.state = 253;
                    break;
                case 253:
                    this.state = 258;
                    // Index of cell pt in row it, counted from 1; for QtdHV 5, row 3 cell 2 is
                    // number 12.
                    if (_lrnd[starter._lotterytype.QtdHV * (_it - 1) + _pt]) {
                        this.state = 255;
                    }
                    break;
                case 255:
                    this.state = 258;
                    _n++;
                    break;
                case 258:
                    this.state = 363;
                    break;
                case 259:
                    this.state = 262;
                    if (_n > BA.ObjectToNumber(parent._dlinha._getselectedvalue())) {
                        this.state = 261;
                    }
                    break;
                case 261:
                    this.state = 263;
                    _ok = false;
                    break;
                case 262:
                    this.state = 361;
                    break;
                case 263:
                    this.state = 280;
                    break;
                case 265:
                    this.state = 266;
                    // Multi-group: the group texts are sorted so that identical groups end up next
                    // to each other, and _s counts how many follow the first one in a row.
                    _combnums = Regex.Split("\\|", _comb);
                    _l = new List();
                    _s = 0;
                    _l.Initialize2(Common.ArrayToList(_combnums));
                    _l.Sort(true);
                    break;
                case 266:
                    this.state = 279;
                    step169 = 1;
                    limit169 = _l.getSize() - 1;
                    _i = 1;
                    this.state = 364;
                    break;
                case 268:
                    this.state = 269;
                    break;
                case 269:
                    this.state = 278;
                    if (_l.Get(_i).equals(_l.Get(_i - 1))) {
                        this.state = 271;
                    } else {
                        this.state = 277;
                    }
                    break;
                case 271:
                    this.state = 272;
                    _s++;
                    break;
                case 272:
                    this.state = 275;
                    // _s reaches 1 when two groups are equal. With the picker at 1,
                    // "01-02|01-02|03-04" is rejected, so at most picker-value identical groups
                    // may appear.
                    if (_s >= BA.ObjectToNumber(parent._dlinha._getselectedvalue())) {
                        this.state = 274;
                    }
                    break;
                case 274:
                    this.state = 279;
                    _ok = false;
                    break;
                case 275:
                    this.state = 278;
                    break;
                case 277:
                    this.state = 278;
                    // A different neighbour ends the run of identical groups and resets the count.
                    _s = 0;
                    break;
                case 278:
                    this.state = 365;
                    break;
                case 279:
                    this.state = 280;
                    break;
                case 280:
                    this.state = 281;
                    break;
                case 281:
                    this.state = 307;
                    if (parent._ckmaxcoluna.getChecked() && _ok) {
                        this.state = 283;
                    }
                    break;
                case 283:
                    this.state = 284;
                    break;
                case 284:
                    this.state = 306;
                    step183 = 1;
                    limit183 = starter._lotterytype.QtdHV;
                    _ik = 1;
                    this.state = 366;
                    break;
                case 286:
                    this.state = 287;
                    _n = 0;
                    // Rows per column, TotalN / QtdHV; lottery type Id 8 counts one more row in
                    // its first column.
                    _k = (int) (starter._lotterytype.TotalN / (double) starter._lotterytype.QtdHV);
                    break;
                case 287:
                    this.state = 292;
                    if (_ik == 1 && starter._lotterytype.Id == 8) {
                        this.state = 289;
                    }
                    break;
                case 289:
                    this.state = 292;
                    _k++;
                    break;
                case 292:
                    this.state = 293;
                    break;
                case 293:
                    this.state = 302;
                    step187 = 1;
                    limit187 = _k;
                    _pk = 1;
                    this.state = 368;
                    break;
                case 295:
                    this.state = 296;
                    break;
                case 296:
                    this.state = 301;
                    // Cell in row pk of column ik. For QtdHV 5, column 1 reads numbers 1, 6, 11,
                    // 16 and 21.
                    if (_lrnd[starter._lotterytype.QtdHV * (_pk - 1) + _ik]) {
                        this.state = 298;
                    }
                    break;
                case 298:
                    this.state = 301;
                    _n++;
                    break;
                case 301:
                    this.state = 369;
                    break;
                case 302:
                    this.state = 305;
                    if (_n > BA.ObjectToNumber(parent._dcoluna._getselectedvalue())) {
                        this.state = 304;
                    }
                    break;
                case 304:
                    this.state = 306;
                    _ok = false;
                    break;
                case 305:
                    this.state = 367;
                    break;
                case 306:
                    this.state = 307;
                    break;
                case 307:
                    this.state = 312;
                    // A candidate equal to an earlier accepted one is dropped, even if it passed
                    // every filter.
                    if (_prelista._contains(_comb)) {
                        this.state = 309;
                    }
                    break;
                case 309:
                    this.state = 312;
                    _ok = false;
                    break;
                case 312:
                    this.state = 313;
                    break;
                case 313:
                    this.state = 322;
                    if (_ok) {
                        this.state = 315;
                    }
                    break;
                case 315:
                    this.state = 316;
                    // The set stores the candidate before any special value is appended, so two
                    // candidates differing only in their special part count as duplicates.
                    _preal++;
                    _prelista._add(_comb);
                    break;
                case 316:
                    this.state = 321;
                    if (starter._lotterytype.TemEspecial) {
                        this.state = 318;
                    }
                    break;
                case 318:
                    this.state = 321;
                    // Rnd excludes its upper bound, so every index of the list can be chosen.
                    _comb = _comb + "," + BA.ObjectToString(_especial.Get(Common.Rnd(0, _especial.getSize())));
                    break;
                case 321:
                    this.state = 322;
                    // Hands the finished combination to the main page's shared data, which
                    // _loadcombinations prepared through _initgame.
                    b4xpages._mainpage(__ba)._shareddata._addcombination(_comb);
                    break;
                case 322:
                    this.state = 327;
                    // Leaves the loop as soon as the requested quantity has been accepted.
                    if (_preal == BA.ObjectToNumber(parent._dqtd._getselectedvalue())) {
                        this.state = 324;
                    }
                    break;
                case 324:
                    this.state = 328;
                    break;
                case 327:
                    this.state = 337;
                    // Yields once per attempt so that the UI and page events, including going to
                    // the background, can run. Execution resumes at 370, which continues at 337 to
                    // advance _p.
                    Common.Sleep(__ba, this, 0);
                    this.state = 370;
                    return;
                case 328:
                    this.state = 333;
                    // With nothing accepted the user sees a message; otherwise the list page is
                    // opened.
                    if (_preal == 0) {
                        this.state = 330;
                    } else {
                        this.state = 332;
                    }
                    break;
                case 330:
                    this.state = 333;
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma combinação foi gerada"), false);
                    break;
                case 332:
                    this.state = 333;
                    parent._bvercombs_click();
                    break;
                case 333:
                    this.state = -1;
                    // Every exit path ends here: background, exhausted budget or quantity reached.
                    // So the dialog, the processing flag and the wake lock are always released
                    // before true goes to any waiting caller.
                    Common.ProgressDialogHide();
                    main._processing = false;
                    Phone.PhoneWakeState.ReleaseKeepAlive();
                    Common.ReturnFromResumableSub(this, true);
                    return;
                // Loop test for the special values: while items remain, the current one goes to
                // _esp and state 9 checks it.
                case 334:
                    this.state = 16;
                    if (index16 < groupLen16) {
                        this.state = 9;
                        _esp = group16[index16];
                    }
                    break;
                case 335:
                    this.state = 334;
                    index16++;
                    break;
                case 336:
                    this.state = 328;
                    // Test of the outer attempt loop; state 337 advances _p.
                    if (step30 > 0 && _p <= limit30 || step30 < 0 && _p >= limit30) {
                        this.state = 29;
                    }
                    break;
                case 337:
                    this.state = 336;
                    _p = _p + 0 + step30;
                    break;
                case 338:
                    this.state = 42;
                    // Fixed-key loop of the single pool; each key is handled at state 41.
                    if (index35 < groupLen35) {
                        this.state = 41;
                        _key = BA.ObjectToString(group35.Get(index35));
                    }
                    break;
                case 339:
                    this.state = 338;
                    index35++;
                    break;
                case 340:
                    this.state = 75;
                    // Draw loop for the non-fixed numbers of the single pool; state 341 advances
                    // _i.
                    if (step39 > 0 && _i <= limit39 || step39 < 0 && _i >= limit39) {
                        this.state = 44;
                    }
                    break;
                case 341:
                    this.state = 340;
                    _i = _i + 0 + step39;
                    break;
                case 342:
                    this.state = 84;
                    // Flag scan that builds the single-pool text.
                    if (step53 > 0 && _i <= limit53 || step53 < 0 && _i >= limit53) {
                        this.state = 77;
                    }
                    break;
                case 343:
                    this.state = 342;
                    _i = _i + 0 + step53;
                    break;
                case 344:
                    this.state = 90;
                    // Loop that gives each group its base quota.
                    if (step60 > 0 && _g <= limit60 || step60 < 0 && _g >= limit60) {
                        this.state = 89;
                    }
                    break;
                case 345:
                    this.state = 344;
                    _g = _g + 0 + step60;
                    break;
                case 346:
                    this.state = 152;
                    // Per-group draw loop; state 347 advances _g after each group has been
                    // appended.
                    if (step71 > 0 && _g <= limit71 || step71 < 0 && _g >= limit71) {
                        this.state = 100;
                    }
                    break;
                case 347:
                    this.state = 346;
                    _g = _g + 0 + step71;
                    break;
                case 348:
                    this.state = 108;
                    // Fixed-key scan of the current group, left early at state 106.
                    if (index73 < groupLen73) {
                        this.state = 103;
                        _key = BA.ObjectToString(group73.Get(index73));
                    }
                    break;
                case 349:
                    this.state = 348;
                    index73++;
                    break;
                case 350:
                    this.state = 141;
                    // Draw loop for the remaining quota of the group.
                    if (step81 > 0 && _g2 <= limit81 || step81 < 0 && _g2 >= limit81) {
                        this.state = 110;
                    }
                    break;
                case 351:
                    this.state = 350;
                    _g2 = _g2 + 0 + step81;
                    break;
                case 352:
                    this.state = 151;
                    if (step96 > 0 && _i <= limit96 || step96 < 0 && _i >= limit96) {
                        this.state = 144;
                    }
                    break;
                case 353:
                    this.state = 352;
                    _i = _i + 0 + step96;
                    break;
                case 354:
                    this.state = 176;
                    // Range scans of the inverse even, prime and edge filters all use _n as the
                    // counter, each with its own limit.
                    if (step112 > 0 && _n <= limit112 || step112 < 0 && _n >= limit112) {
                        this.state = 171;
                    }
                    break;
                case 355:
                    this.state = 354;
                    _n = _n + 0 + step112;
                    break;
                case 356:
                    this.state = 199;
                    if (step125 > 0 && _n <= limit125 || step125 < 0 && _n >= limit125) {
                        this.state = 194;
                    }
                    break;
                case 357:
                    this.state = 356;
                    _n = _n + 0 + step125;
                    break;
                case 358:
                    this.state = 231;
                    if (step141 > 0 && _n <= limit141 || step141 < 0 && _n >= limit141) {
                        this.state = 226;
                    }
                    break;
                case 359:
                    this.state = 358;
                    _n = _n + 0 + step141;
                    break;
                case 360:
                    this.state = 263;
                    // Row loop of the line filter, followed by the cell loop inside each row.
                    if (step153 > 0 && _it <= limit153 || step153 < 0 && _it >= limit153) {
                        this.state = 249;
                    }
                    break;
                case 361:
                    this.state = 360;
                    _it = _it + 0 + step153;
                    break;
                case 362:
                    this.state = 259;
                    if (step155 > 0 && _pt <= limit155 || step155 < 0 && _pt >= limit155) {
                        this.state = 252;
                    }
                    break;
                case 363:
                    this.state = 362;
                    _pt = _pt + 0 + step155;
                    break;
                case 364:
                    this.state = 279;
                    // Starts at 1 because every element is compared with the one before it.
                    if (step169 > 0 && _i <= limit169 || step169 < 0 && _i >= limit169) {
                        this.state = 268;
                    }
                    break;
                case 365:
                    this.state = 364;
                    _i = _i + 0 + step169;
                    break;
                case 366:
                    this.state = 306;
                    // Column loop of the column filter, followed by the row loop inside each
                    // column.
                    if (step183 > 0 && _ik <= limit183 || step183 < 0 && _ik >= limit183) {
                        this.state = 286;
                    }
                    break;
                case 367:
                    this.state = 366;
                    _ik = _ik + 0 + step183;
                    break;
                case 368:
                    this.state = 302;
                    if (step187 > 0 && _pk <= limit187 || step187 < 0 && _pk >= limit187) {
                        this.state = 295;
                    }
                    break;
                case 369:
                    this.state = 368;
                    _pk = _pk + 0 + step187;
                    break;
                // Resume point after the Sleep; it leads to the increment of the attempt counter.
                case 370:
                    this.state = 337;
                    break;
                default:
                    break;
                }
            }
        }
    }

    /**
     * Gate in front of generation. Premium users start at once. Free users start only while their
     * run count is below the maximum; otherwise they choose between watching a rewarded ad and
     * opening the premium page.
     */
    public static class ResumableSub_bProcessar_Click extends BA.ResumableSub {
        public ResumableSub_bProcessar_Click(combssurpresinha parent) {
            this.parent = parent;
        }

        combssurpresinha parent;
        /**
         * Button code returned by the dialog, read when execution resumes.
         */
        int _result = 0;

        @Override
        public void resume(final BA __ba, final Object[] result)
                throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 24;
                        // Premium users skip the run count and the dialog completely.
                        if (Common.Not(geral._premiumactive)) {
                            this.state = 3;
                        } else {
                            this.state = 23;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        // free users may run a limited number of times before an ad is required
                        this.state = 21;
                        if (geral._initialrowcount >= geral._maxrowcount) {
                            this.state = 6;
                        } else {
                            this.state = 20;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        // Positive button "Anúncio", cancel button "Cancelar", negative button
                        // "Premium". Execution waits for msgbox_result and then continues at state
                        // 25 with the chosen button.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(geral._helpbuilder.getObject()), BA.ObjectToCharSequence(""), "Anúncio",
                                "Cancelar", "Premium",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                __ba, true);
                        Common.WaitFor("msgbox_result", __ba, this, null);
                        this.state = 25;
                        return;
                    case 7:
                        this.state = 18;
                        // Cancel matches neither branch and ends without starting anything.
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 9;
                        } else if (_result == DialogResponse.NEGATIVE) {
                            this.state = 17;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = 15;
                        // The reward callback registered in _b4xpage_appear and _loadads starts
                        // generation once the ad has paid out; if no ad is loaded, a message is
                        // shown instead.
                        if (starter._rewardedad._isloaded()) {
                            this.state = 12;
                        } else {
                            this.state = 14;
                        }
                        break;
                    case 12:
                        this.state = 15;
                        starter._rewardedad._show();
                        break;
                    case 14:
                        this.state = 15;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível encontrar um anúncio"), false);
                        break;
                    case 15:
                        this.state = 18;
                        break;
                    case 17:
                        this.state = 18;
                        b4xpages._showpage(__ba, "TelaPremium");
                        break;
                    case 18:
                        this.state = 21;
                        break;
                    case 20:
                        this.state = 21;
                        // Each free run uses one unit of the shared allowance before generation
                        // starts.
                        geral._initialrowcount++;
                        parent._startprocessing();
                        break;
                    case 21:
                        this.state = 24;
                        break;
                    case 23:
                        this.state = 24;
                        parent._startprocessing();
                        break;
                    case 24:
                        this.state = -1;
                        break;
                    case 25:
                        this.state = 7;
                        // The single argument of msgbox_result is the code of the button that was
                        // pressed.
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public Common __c = null;
    public B4XViewWrapper root = null;
    public B4XViewWrapper.XUI xui = null;
    /**
     * Panel that holds one button per number, laid out by the main page's panel helper.
     */
    public PanelWrapper _pnumeros = null;
    /**
     * Picker for the number of combinations, limited to 1..200; it also sets the attempt budget.
     */
    public b4xplusminus _dqtd = null;
    public LabelWrapper _lloteria = null;
    public LabelWrapper _botaotemplate = null;
    public LabelWrapper _linfo = null;
    public LabelWrapper _lnaofibonacci = null;
    /**
     * Labels showing minCount minus a picker value; the inverse filters use them as the second
     * bound of their range.
     */
    public LabelWrapper _lnaoprimo = null;
    public LabelWrapper _limpar = null;
    public LabelWrapper _bprocessar = null;
    public LabelWrapper _lnumeros = null;
    public LabelWrapper _lmeio = null;
    public b4xplusminus _dpar = null;
    public b4xplusminus _dprimo = null;
    public b4xplusminus _dfibonacci = null;
    public b4xplusminus _dsomamin = null;
    public b4xplusminus _dsomamax = null;
    public b4xplusminus _dlinha = null;
    public b4xplusminus _dcoluna = null;
    public b4xplusminus _dborda = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckparimpar = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckprimo = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckmaxlinha = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckmaxcoluna = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckmetodo = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cksomatorio = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckfibonacci = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckbordameio = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckinvpar = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckinvprimo = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ckinvborda = null;
    public ScrollViewWrapper _scrollview1 = null;
    /**
     * Numbers per combination across all groups; set only by _loadcombinations, and it bounds the
     * filter pickers and the selection checks.
     */
    public int minCount = 0;
    /**
     * Number of dash-separated parts a special value must have for lottery type Id 10; the title
     * also shows it when it is above 1.
     */
    public int extraCount = 0;
    /**
     * Fixed numbers keyed by button tag with the value true. Processing puts each one in every
     * candidate.
     */
    public Map fixedNumbers = null;
    // numbers marked by the user: blocked in the blocking method, chosen in the choice method
    public Map blockedNumbers = null;
    /**
     * Set by _b4xpage_background and cleared when processing starts; the generator checks it once
     * per attempt.
     */
    public boolean inBackground = false;
    /**
     * Placeholder image under the banner, created once; whether it is initialised also shows if
     * the layout was already made smaller.
     */
    public ImageViewWrapper iAds = null;
    public dateutils _dateutils = null;
    public starter _starter = null;
    public main _main = null;
    public arfcommon _arfcommon = null;
    public firebasemessaging _firebasemessaging = null;
    public gcombs _gcombs = null;
    public geral _geral = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public alarmloterias _alarmloterias = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA object on the first call only. Then it runs _class_globals, by reflection in
     * shell mode and by an event otherwise, so that every field holds a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.combssurpresinha");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", combssurpresinha.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Registers this page to receive the rewarded-ad callback whenever it is shown, so
     * _rewardad_rewarded runs here.
     */
    public String _b4xpage_appear() throws Exception {
        starter._rewardedad._setcallback(this);
        return "";
    }

    /**
     * Only sets the flag; a running generation stops at its next attempt and releases its
     * resources.
     */
    public String _b4xpage_background() throws Exception {
        inBackground = true;
        return "";
    }

    /**
     * Loads the outer scroll layout and initialises both maps, which _class_globals only
     * constructed; Put and Clear on them need this step first.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        root = _root1;
        _root1.LoadLayout("d_ScrollView", ba);
        arfcommon._adjustfontscale(ba, root);
        blockedNumbers.Initialize();
        fixedNumbers.Initialize();
        return "";
    }

    /**
     * Premium users get no ads. Otherwise a placeholder image and the main page's shared banner
     * are placed at the bottom of the screen; any failure is only logged.
     */
    public String _loadads() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            starter._rewardedad._setcallback(this);
            geral._adsize _scale = geral._getanchoredadsize(ba);
            // placeholder image shown below the banner until the ad loads
            if (Common.Not(iAds.IsInitialized())) {
                iAds.Initialize(ba, "iAds");
                iAds.setVisible(true);
                iAds.setHeight(_scale.Height);
                iAds.setTop(Common.PerYToCurrent(100.0F, ba) - _scale.Height);
                iAds.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", _scale.Width, _scale.Height, false).getObject());
                // The scroll view is made shorter only while the placeholder is being created, so
                // repeated calls do not keep shrinking it.
                _scrollview1.setHeight(_scrollview1.getHeight() - _scale.Height);
                root.AddView(iAds.getObject(), 0, Common.PerYToCurrent(100.0F, ba) - _scale.Height, _scale.Width, _scale.Height);
            }
            if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
                b4xpages._mainpage(ba)._bannerad.Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid, _scale.Native);
                b4xpages._mainpage(ba)._bannerad.LoadAd();
            } else {
                // The banner is a single view shared with other pages, so it is taken out of its
                // previous parent before AddView puts it here.
                b4xpages._mainpage(ba)._bannerad.RemoveView();
            }
            // The banner uses the placeholder's top, so it covers the image once it has loaded.
            root.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0, iAds.getTop(), _scale.Width, _scale.Height);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("15597593", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Handles a tap on any number button. The current background colour tells which state the
     * button is in, the colour and the maps are updated together, and then the selection is
     * checked again.
     */
    public String _botao_click() throws Exception {
        try {
            LabelWrapper _btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
            B4XViewWrapper _btnview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _btn.getObject());
            // cycles the number through: normal -> marked -> fixed -> normal
            if (_btnview.getColor() == b4xpages._mainpage(ba)._painel.corDestaque) {
                b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _btn.getObject()), 1);
                // Going back to normal removes only the fixed entry; the blocked entry was already
                // removed when the number became fixed.
                fixedNumbers.Remove(_btn.getTag());
            } else if (_btnview.getColor() == b4xpages._mainpage(ba)._painel.corPrincipal) {
                b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _btn.getObject()), 3);
                // Making a number fixed removes it from the marked map, so no key is ever in both
                // maps.
                fixedNumbers.Put(_btn.getTag(), true);
                blockedNumbers.Remove(_btn.getTag());
            } else {
                b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _btn.getObject()), 2);
                blockedNumbers.Put(_btn.getTag(), true);
            }
            _refreshstatus();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("15204369", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Runs synchronously until the dialog wait, or until generation reaches its first yield.
     */
    public void _bprocessar_click() throws Exception {
        new ResumableSub_bProcessar_Click(this).resume(ba, null);
    }

    public String _btajuda_click() throws Exception {
        geral._showhelp(ba, 23);
        return "";
    }

    /**
     * Opens the saved-combinations page; generation also calls this when it accepts at least one
     * candidate.
     */
    public String _bvercombs_click() throws Exception {
        b4xpages._showpage(ba, "CombsSalvar");
        return "";
    }

    /**
     * Creates a new, empty wrapper for every view and collection field; views are bound when
     * layouts load, and the maps are initialised in _b4xpage_created.
     */
    public String _class_globals() throws Exception {
        root = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        _pnumeros = new PanelWrapper();
        _dqtd = new b4xplusminus();
        _lloteria = new LabelWrapper();
        _botaotemplate = new LabelWrapper();
        _linfo = new LabelWrapper();
        _lnaofibonacci = new LabelWrapper();
        _lnaoprimo = new LabelWrapper();
        _limpar = new LabelWrapper();
        _bprocessar = new LabelWrapper();
        _lnumeros = new LabelWrapper();
        _lmeio = new LabelWrapper();
        _dpar = new b4xplusminus();
        _dprimo = new b4xplusminus();
        _dfibonacci = new b4xplusminus();
        _dsomamin = new b4xplusminus();
        _dsomamax = new b4xplusminus();
        _dlinha = new b4xplusminus();
        _dcoluna = new b4xplusminus();
        _dborda = new b4xplusminus();
        _ckparimpar = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckprimo = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckmaxlinha = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckmaxcoluna = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckmetodo = new CompoundButtonWrapper.CheckBoxWrapper();
        _cksomatorio = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckfibonacci = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckbordameio = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckinvpar = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckinvprimo = new CompoundButtonWrapper.CheckBoxWrapper();
        _ckinvborda = new CompoundButtonWrapper.CheckBoxWrapper();
        _scrollview1 = new ScrollViewWrapper();
        minCount = 0;
        extraCount = 0;
        fixedNumbers = new Map();
        blockedNumbers = new Map();
        inBackground = false;
        iAds = new ImageViewWrapper();
        return "";
    }

    /**
     * Keeps the complement label up to date: with minCount 15 and the picker at 9 it shows 6. The
     * inverse edge filter reads this text as its second bound.
     */
    public String _dborda_valuechanged(Object _value) throws Exception {
        _lmeio.setText(BA.ObjectToCharSequence(Common.NumberFormat(minCount - BA.ObjectToNumber(_dborda._getselectedvalue()), 1, 0)));
        return "";
    }

    public String _dfibonacci_valuechanged(Object _value) throws Exception {
        _lnaofibonacci.setText(BA.ObjectToCharSequence(Common.NumberFormat(minCount - BA.ObjectToNumber(_dfibonacci._getselectedvalue()), 1, 0)));
        return "";
    }

    public String _dpar_valuechanged(Object _value) throws Exception {
        _limpar.setText(BA.ObjectToCharSequence(Common.NumberFormat(minCount - BA.ObjectToNumber(_dpar._getselectedvalue()), 1, 0)));
        return "";
    }

    public String _dprimo_valuechanged(Object _value) throws Exception {
        _lnaoprimo.setText(BA.ObjectToCharSequence(Common.NumberFormat(minCount - BA.ObjectToNumber(_dprimo._getselectedvalue()), 1, 0)));
        return "";
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    /**
     * Switching method changes what the marked numbers mean, so the labels are rewritten and the
     * selection is checked again under the new rules.
     */
    public String _ckmetodo_checkedchange(boolean _checked) throws Exception {
        if (_checked) {
            _ckmetodo.setText(BA.ObjectToCharSequence("Método do BLOQUEIO ativado"));
            _lnumeros.setText(BA.ObjectToCharSequence("Números que serão bloqueados ou fixos"));
        } else {
            _ckmetodo.setText(BA.ObjectToCharSequence("Método da ESCOLHA ativado"));
            _lnumeros.setText(BA.ObjectToCharSequence("Números que serão combinados ou fixos"));
        }
        _refreshstatus();
        return "";
    }

    /**
     * Sets up the page for a new game: rebuilds the number grid, resets the maps and counts, and
     * sets every picker range from the current lottery type. It must run before processing because
     * the generator reads minCount and extraCount.
     */
    public String _loadcombinations(int _mincount1, int _extracount1) throws Exception {
        _scrollview1.getPanel().RemoveAllViews();
        _scrollview1.getPanel().LoadLayout("d_CombsSurpresinha", ba);
        _loadads();
        minCount = _mincount1;
        extraCount = _extracount1;
        b4xpages._mainpage(ba)._shareddata._initgame(minCount, extraCount, "CombsSurpresinha", "");
        blockedNumbers.Clear();
        fixedNumbers.Clear();
        List _blist = new List();
        _blist.Initialize();
        // One button for each number in each group; for example, TotalN 25, InicioN 1 and GruposN
        // 1 give 25 buttons.
        int _buttoncount = (starter._lotterytype.TotalN + 1 - starter._lotterytype.InicioN) * starter._lotterytype.GruposN;
        for (int _x = 1; _x <= _buttoncount; _x++) {
            // Initialising the template again on each pass creates a new label, and only its
            // underlying view goes into the list.
            _botaotemplate.Initialize(ba, "Botao");
            _blist.Add(_botaotemplate.getObject());
        }
        _pnumeros.setHeight(b4xpages._mainpage(ba)._painel.layoutNumbers(_pnumeros, _blist,
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Null),
                Common.createMap(new Object[0])));
        // The inner panel is made tall enough for the number grid plus a 10 dip margin, so the
        // scroll view can reach the last row.
        _scrollview1.getPanel().setHeight(_pnumeros.getHeight() + _pnumeros.getTop() + Common.DipToCurrent(10));
        if (extraCount > 1) {
            _lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
                    + " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
                    + Common.SmartStringFormatter("", "\n") + " Surpresinhas controladas ("
                    + Common.SmartStringFormatter("1.0", Integer.valueOf(minCount)) + "+"
                    + Common.SmartStringFormatter("1.0", Integer.valueOf(extraCount)) + ")"));
        } else {
            _lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
                    + " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
                    + Common.SmartStringFormatter("", "\n") + " Surpresinhas controladas ("
                    + Common.SmartStringFormatter("1.0", Integer.valueOf(minCount)) + ")"));
        }
        _lloteria.setColor(starter._lotterytype.Cor);
        // The statistical filters count numbers within one combination, so their pickers run from
        // 0 to minCount.
        _dpar._setnumericrange(0.0, minCount, 1.0);
        _dprimo._setnumericrange(0.0, minCount, 1.0);
        _dfibonacci._setnumericrange(0.0, minCount, 1.0);
        _dborda._setnumericrange(0.0, minCount, 1.0);
        // The complement labels start at minCount, which equals minCount minus a picker value of
        // 0.
        _limpar.setText(BA.ObjectToCharSequence(Integer.valueOf(minCount)));
        _lnaoprimo.setText(BA.ObjectToCharSequence(Integer.valueOf(minCount)));
        _lnaofibonacci.setText(BA.ObjectToCharSequence(Integer.valueOf(minCount)));
        _lmeio.setText(BA.ObjectToCharSequence(Integer.valueOf(minCount)));
        // Line and column limits depend on the lottery type Id; type 9 turns the column filter off
        // and gives it an empty range.
        if (starter._lotterytype.Id == 1) {
            _dlinha._setnumericrange(3.0, 5.0, 1.0);
            _dcoluna._setnumericrange(3.0, 5.0, 1.0);
        } else if (starter._lotterytype.Id == 4) {
            _dlinha._setnumericrange(6.0, 10.0, 1.0);
            _dcoluna._setnumericrange(6.0, 10.0, 1.0);
        } else if (starter._lotterytype.Id == 9) {
            _ckmaxcoluna.setEnabled(false);
            _dcoluna._setnumericrange(0.0, 0.0, 0.0);
            _dlinha._setnumericrange(1.0, 7.0, 1.0);
        } else {
            _dlinha._setnumericrange(1.0, 10.0, 1.0);
            // For other types the column picker goes up to TotalN / 10.
            _dcoluna._setnumericrange(1.0, starter._lotterytype.TotalN / 10.0, 1.0);
        }
        int _somamin = 0;
        int _somamax;
        // Multi-group sums run from InicioN times the groups to TotalN times the groups. A single
        // pool runs from the sum of 1..QtdSorteio to the sum of its top QtdSorteio numbers; for
        // TotalN 60 and QtdSorteio 6 that is 21 to 345.
        if (starter._lotterytype.GruposN > 1) {
            _somamax = starter._lotterytype.TotalN * starter._lotterytype.GruposN;
            _somamin = starter._lotterytype.InicioN * starter._lotterytype.GruposN;
        } else {
            // sum of the highest and of the lowest possible draws
            int _q = starter._lotterytype.TotalN - starter._lotterytype.QtdSorteio + 1;
            _somamax = 0;
            for (int _x = starter._lotterytype.TotalN; _x >= _q; _x--) {
                _somamax += _x;
            }
            int _qtdsorteio = starter._lotterytype.QtdSorteio;
            for (int _x = 1; _x <= _qtdsorteio; _x++) {
                _somamin += _x;
            }
        }
        _dsomamin._setnumericrange(_somamin, _somamax, 1.0);
        _dsomamax._setnumericrange(_somamin, _somamax, 1.0);
        _dqtd._setnumericrange(1.0, 200.0, 1.0);
        // Calling the handler directly sets the method labels and runs the status check for the
        // new, empty selection.
        _ckmetodo.setChecked(true);
        _ckmetodo_checkedchange(true);
        return "";
    }

    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Sets the quantity picker and starts generation directly, without going through the run-count
     * gate.
     */
    public String _onquantitychanged(int _quantity) throws Exception {
        _dqtd._setselectedvalue(_quantity);
        _startprocessing();
        return "";
    }

    /**
     * A completed rewarded ad sets the free run count back to 1 and starts generation at once.
     */
    public String _rewardad_rewarded(Object _reward) throws Exception {
        geral._initialrowcount = 1;
        _startprocessing();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender so that the handler can read it through Sender. Any name other than
        // B4XPAGE_CREATED returns SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Starts generation and returns a wrapper around it, so callers may wait for it to complete.
     */
    public Common.ResumableSubWrapper _startprocessing() throws Exception {
        ResumableSub_Processar rsub = new ResumableSub_Processar(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Checks the marked and fixed numbers against the current method and grid shape, shows the
     * result in _linfo, and enables the process button only when every rule passes. Each failing
     * rule disables the button and returns at once.
     */
    public String _refreshstatus() throws Exception {
        // At most minCount - 1 numbers may be fixed, so at least one is always drawn; with
        // minCount 6, a sixth fixed number disables processing.
        if (fixedNumbers.getSize() > minCount - 1) {
            _linfo.setText(BA.ObjectToCharSequence("Fixados muitos números"));
            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
            return "";
        }
        if (starter._lotterytype.GruposN > 1) {
            // at most one fixed number per column
            int[] _grupos = new int[starter._lotterytype.GruposN + 1];
            BA.IterableList _fl = fixedNumbers.Keys();
            int _size = _fl.getSize();
            for (int _x = 0; _x < _size; _x++) {
                String[] _parts = Regex.Split(",", BA.ObjectToString(_fl.Get(_x)));
                _grupos[(int) Double.parseDouble(_parts[0])] = _grupos[(int) Double.parseDouble(_parts[0])] + 1;
            }
            int _gruposn = starter._lotterytype.GruposN;
            for (int _x = 1; _x <= _gruposn; _x++) {
                if (_grupos[_x] > 1) {
                    _linfo.setText(BA.ObjectToCharSequence("Máximo 1 fixo/coluna"));
                    b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
                    return "";
                }
            }
        }
        if (_ckmetodo.getChecked()) {
            if (starter._lotterytype.GruposN == 1) {
                // In the blocking method enough free numbers must remain. For TotalN 25, minCount
                // 15 and 2 fixed, up to 7 may be blocked and an 8th disables the button.
                if (blockedNumbers.getSize() > starter._lotterytype.TotalN - minCount - fixedNumbers.getSize() - 1) {
                    _linfo.setText(BA.ObjectToCharSequence("Bloqueados muitos números"));
                    b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
                } else {
                    _linfo.setText(BA.ObjectToCharSequence("Bloqueado(s) " + BA.NumberToString(blockedNumbers.getSize()) + " número(s)"));
                    if (fixedNumbers.getSize() > 0) {
                        _linfo.setText(BA.ObjectToCharSequence(_linfo.getText() + " - " + BA.NumberToString(fixedNumbers.getSize()) + " fixo(s)"));
                    }
                    b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), true);
                }
            } else if (starter._lotterytype.GruposN > 1) {
                int[] _grupos = new int[starter._lotterytype.GruposN + 1];
                BA.IterableList _fl = blockedNumbers.Keys();
                int _size = _fl.getSize();
                for (int _x = 0; _x < _size; _x++) {
                    String[] _parts = Regex.Split(",", BA.ObjectToString(_fl.Get(_x)));
                    _grupos[(int) Double.parseDouble(_parts[0])] = _grupos[(int) Double.parseDouble(_parts[0])] + 1;
                }
                int _gruposn = starter._lotterytype.GruposN;
                for (int _x = 1; _x <= _gruposn; _x++) {
                    // A column with more than TotalN - 2 blocked numbers disables processing.
                    if (_grupos[_x] > starter._lotterytype.TotalN - 2) {
                        _linfo.setText(BA.ObjectToCharSequence("Bloqueio de coluna"));
                        b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
                        return "";
                    }
                }
                _linfo.setText(BA.ObjectToCharSequence("Bloqueado(s) " + BA.NumberToString(blockedNumbers.getSize()) + " número(s)"));
                if (fixedNumbers.getSize() > 0) {
                    _linfo.setText(BA.ObjectToCharSequence(_linfo.getText() + " - " + BA.NumberToString(fixedNumbers.getSize()) + " fixo(s)"));
                }
                b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), true);
            }
        } else if (blockedNumbers.getSize() < minCount - fixedNumbers.getSize() + 1) {
            _linfo.setText(BA.ObjectToCharSequence("Selecionados poucos números"));
            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
        } else if (starter._lotterytype.GruposN == 1) {
            _linfo.setText(BA.ObjectToCharSequence("Selecionado(s) " + BA.NumberToString(blockedNumbers.getSize()) + " número(s)"));
            if (fixedNumbers.getSize() > 0) {
                _linfo.setText(BA.ObjectToCharSequence(_linfo.getText() + " - " + BA.NumberToString(fixedNumbers.getSize()) + " fixo(s)"));
            }
            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), true);
        } else {
            // every column needs a minimum of chosen plus fixed numbers
            int[] _grupos = new int[starter._lotterytype.GruposN + 1];
            BA.IterableList _fl = blockedNumbers.Keys();
            int _size = _fl.getSize();
            for (int _x = 0; _x < _size; _x++) {
                String[] _parts = Regex.Split(",", BA.ObjectToString(_fl.Get(_x)));
                _grupos[(int) Double.parseDouble(_parts[0])] = _grupos[(int) Double.parseDouble(_parts[0])] + 1;
            }
            BA.IterableList _fixedkeys = fixedNumbers.Keys();
            int _fixedsize = _fixedkeys.getSize();
            for (int _x = 0; _x < _fixedsize; _x++) {
                String[] _parts = Regex.Split(",", BA.ObjectToString(_fixedkeys.Get(_x)));
                _grupos[(int) Double.parseDouble(_parts[0])] = _grupos[(int) Double.parseDouble(_parts[0])] + 1;
            }
            int _valormin;
            // Needed per column: floor(minCount / GruposN) + 1 when minCount is above GruposN,
            // otherwise 1. For 5 numbers over 2 columns, each column needs 3.
            if (minCount > starter._lotterytype.GruposN) {
                _valormin = (int) (Common.Floor(minCount / (double) starter._lotterytype.GruposN) + 1.0);
            } else {
                _valormin = 1;
            }
            int _gruposn = starter._lotterytype.GruposN;
            for (int _x = 1; _x <= _gruposn; _x++) {
                if (_grupos[_x] < _valormin) {
                    _linfo.setText(BA.ObjectToCharSequence("Mínimo " + Common.SmartStringFormatter("", Integer.valueOf(_valormin)) + " número/coluna"));
                    b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), false);
                    return "";
                }
            }
            _linfo.setText(BA.ObjectToCharSequence("Selecionado(s) " + BA.NumberToString(blockedNumbers.getSize()) + " número(s)"));
            if (fixedNumbers.getSize() > 0) {
                _linfo.setText(BA.ObjectToCharSequence(_linfo.getText() + " - " + BA.NumberToString(fixedNumbers.getSize()) + " fixo(s)"));
            }
            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bprocessar.getObject()), true);
        }
        return "";
    }
}
