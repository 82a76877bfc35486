package com.prirara.arfloterias;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class painel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public B4XViewWrapper rootView = null;
    public int borderColor = 0;
    public int colorState1 = 0;
    public int corPrincipal = 0;
    public int corDestaque = 0;
    public int colorState4 = 0;
    public int colorState5 = 0;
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
    public ImageViewWrapper dayImage = null;
    public PanelWrapper menuPanel = null;
    public PanelWrapper _panalisar = null;
    public B4XViewWrapper.XUI xui = null;
    public B4XViewWrapper viewHolder = null;
    public preferencesdialog preferences = null;
    public b4xdialog dialog = null;

    /**
     * Colours the cell for states 1 to 5. Any other value leaves the view as it is. A 360 dip
     * radius makes any cell up to 720 dip wide fully round. The colour fields start at 0, which is
     * fully transparent, until they are set.
     */
    public String applyState(B4XViewWrapper b, int state) throws Exception {
        if (state == 1) {
            b.SetColorAndBorder(colorState1, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.Black);
            return "";
        }
        if (state == 2) {
            b.SetColorAndBorder(corPrincipal, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.White);
            return "";
        }
        if (state == 3) {
            b.SetColorAndBorder(corDestaque, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.White);
            return "";
        }
        if (state == 4) {
            b.SetColorAndBorder(colorState4, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
            b.setTextColor(Common.Colors.Black);
            return "";
        }
        if (state != 5) {
            return "";
        }
        b.SetColorAndBorder(colorState5, Common.DipToCurrent(1), borderColor, Common.DipToCurrent(360));
        b.setTextColor(Common.Colors.White);
        return "";
    }

    public String fillGrid(PanelWrapper pane, Map state, boolean drawText) throws Exception {
        int cellSize;
        int offsetX;
        int offsetY;
        if (starter.lotteryType.GruposN == 1) {
            // One group: QtdHV columns and ceil(count / QtdHV) rows, where count = TotalN -
            // InicioN + 1. For example, count 60, QtdHV 10 and a 600x400 pane give min(60, 400/6 =
            // 66.7) = 60, minus 1 dip.
            int cellSize2 = (int) (Common.Min(((double) pane.getWidth()) / ((double) starter.lotteryType.QtdHV), ((double) pane.getHeight()) / Common.Ceil(((double) ((starter.lotteryType.TotalN - starter.lotteryType.InicioN) + 1)) / ((double) starter.lotteryType.QtdHV))) - Common.DipToCurrent(1));
            // The leftover space is split evenly on both sides, so the grid is centred in the
            // pane.
            offsetX = (int) ((((double) pane.getWidth()) - (((double) starter.lotteryType.QtdHV) * ((double) cellSize2))) / 2.0d);
            offsetY = (int) ((((double) pane.getHeight()) - (((double) cellSize2) * Common.Ceil(((double) ((starter.lotteryType.TotalN - starter.lotteryType.InicioN) + 1)) / ((double) starter.lotteryType.QtdHV)))) / 2.0d);
            cellSize = cellSize2;
        } else {
            // Several groups: one column per group and one row per number. For example, 3 groups
            // of 10 numbers in a 300x500 pane give min(100, 50) = 50, minus 1 dip.
            double min = Common.Min(((double) pane.getWidth()) / ((double) starter.lotteryType.GruposN), ((double) pane.getHeight()) / Common.Ceil((double) ((starter.lotteryType.TotalN - starter.lotteryType.InicioN) + 1)));
            double DipToCurrent = (double) Common.DipToCurrent(1);
            Double.isNaN(DipToCurrent);
            int cellSize3 = (int) (min - DipToCurrent);
            offsetX = (int) ((((double) pane.getWidth()) - (((double) starter.lotteryType.GruposN) * ((double) cellSize3))) / 2.0d);
            offsetY = (int) ((((double) pane.getHeight()) - (((double) ((starter.lotteryType.TotalN - starter.lotteryType.InicioN) + 1)) * ((double) cellSize3))) / 2.0d);
            cellSize = cellSize3;
        }
        // text size is cached per cell size
        int TextSize_B = (int) BA.ObjectToNumber(starter.keyValueStore.getValue("TextSize_B" + BA.NumberToString(cellSize), 0));
        if (TextSize_B == 0) {
            LabelWrapper fakeLabel = new LabelWrapper();
            fakeLabel.Initialize(ba, "");
            B4XViewWrapper t = new B4XViewWrapper();
            B4XViewWrapper t2 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(t, fakeLabel.getObject());
            t2.setWidth(cellSize);
            t2.setHeight(cellSize);
            t2.setText(BA.ObjectToCharSequence("100"));
            // The fit is done on "100", which is assumed to be the widest label. The 0.85 factor
            // then leaves a margin inside the round cell.
            arfcommon.autoFitTextSize(ba, t2, 10, 50);
            double textSize = (double) t2.getTextSize();
            Double.isNaN(textSize);
            t2.setTextSize((float) (textSize * 0.85d));
            starter.keyValueStore.putValue("TextSize_B" + BA.NumberToString(cellSize), t2.getTextSize());
            TextSize_B = (int) t2.getTextSize();
        }
        int y = 0;
        int x = 0;
        int gr = 1;
        while (gr <= starter.lotteryType.GruposN) {
            for (int n = starter.lotteryType.InicioN; n <= starter.lotteryType.TotalN; n++) {
                LabelWrapper l = new LabelWrapper();
                l.Initialize(ba, "");
                if (drawText) {
                    l.setGravity(Common.Gravity.CENTER);
                    l.setText(BA.ObjectToCharSequence(Common.NumberFormat((double) n, starter.lotteryType.IntNF, 0)));
                    // Shows the number 100 as "00" in this grid.
                    if (l.getText().equals("100")) {
                        l.setText(BA.ObjectToCharSequence("00"));
                    }
                    l.setTextSize((float) TextSize_B);
                }
                B4XViewWrapper b1 = new B4XViewWrapper();
                b1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(b1, l.getObject());
                // States are keyed as "group,number", for example "1,5". A missing key falls back
                // to state 1.
                applyState(b1, (int) BA.ObjectToNumber(state.GetDefault(Common.SmartStringFormatter("1.0", gr) + "," + Common.SmartStringFormatter("1.0", n), 1)));
                pane.AddView((View) b1.getObject(), ((x * cellSize) + offsetX), ((y * cellSize) + offsetY), cellSize, cellSize);
                if (starter.lotteryType.OrdemH) {
                    // Wrapping depends on the number's value, not on how many cells have been
                    // placed. The n > 0 check keeps 0 from wrapping at once. Setting x to -1 makes
                    // the x++ below start the new row at 0.
                    if (n % starter.lotteryType.QtdHV == 0 && n > 0) {
                        y++;
                        x = -1;
                    }
                    x++;
                } else {
                    // This is the column-first order, mirroring the branch above.
                    if (n % starter.lotteryType.QtdHV == 0 && n > 0) {
                        x++;
                        y = -1;
                    }
                    y++;
                }
            }
            gr++;
        }
        return "";
    }

    /**
     * Reuses buttons from tabelaBotoes1 in order. The list must hold at least GruposN × (TotalN -
     * InicioN + 1) entries. Returns the bottom edge of the last view placed.
     */
    public int layoutNumbers(PanelWrapper painel1, List tabelaBotoes1, B4XViewWrapper tabelaEspeciais, Map states) throws Exception {
        int cellSize;
        int x2;
        int Separator;
        if (starter.lotteryType.Id == 1) {
            Separator = 6;
        } else {
            Separator = 10;
        }
        double side;
        if (painel1.getHeight() > painel1.getWidth()) {
            side = (double) painel1.getWidth();
        } else {
            side = (double) painel1.getHeight();
        }
        double d = (double) Separator;
        // Cell size is the shorter side divided by 6 (lottery Id 1) or by 10, minus 1 dip.
        cellSize = ((int) (side / d)) - Common.DipToCurrent(1);
        if (starter.lotteryType.GruposN > 1 && Common.Not(starter.lotteryType.OrdemH)) {
            x2 = (int) ((((double) painel1.getWidth()) - (((double) starter.lotteryType.GruposN) * ((double) cellSize))) / 2.0d);
        } else {
            x2 = (int) ((((double) painel1.getWidth()) - (((double) starter.lotteryType.QtdHV) * ((double) cellSize))) / 2.0d);
        }
        int TextSize_B = (int) BA.ObjectToNumber(starter.keyValueStore.getValue("TextSize_B" + BA.NumberToString(cellSize), 0));
        if (TextSize_B == 0) {
            B4XViewWrapper t = new B4XViewWrapper();
            // If no size is cached, the first button is used for measuring. It is resized and laid
            // out again in the loop below.
            B4XViewWrapper t2 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(t, tabelaBotoes1.Get(0));
            t2.setWidth(cellSize);
            t2.setHeight(cellSize);
            t2.setText(BA.ObjectToCharSequence("100"));
            arfcommon.autoFitTextSize(ba, t2, 10, 50);
            double textSize = (double) t2.getTextSize();
            Double.isNaN(textSize);
            t2.setTextSize((float) (textSize * 0.85d));
            starter.keyValueStore.putValue("TextSize_B" + BA.NumberToString(cellSize), t2.getTextSize());
            TextSize_B = (int) t2.getTextSize();
        }
        int groups = starter.lotteryType.GruposN;
        B4XViewWrapper b3 = null;
        int topaux = 0;
        int btn = 0;
        int row = 0;
        int col = 0;
        for (int gr = 1; gr <= groups; gr++) {
            int last = starter.lotteryType.TotalN;
            for (int n = starter.lotteryType.InicioN; n <= last; n++) {
                B4XViewWrapper b4 = new B4XViewWrapper();
                b3 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(b4, tabelaBotoes1.Get(btn));
                btn++;
                // Detaching first lets a button that is already in a panel be added again without
                // an error.
                b3.RemoveViewFromParent();
                b3.setText(BA.ObjectToCharSequence(Common.NumberFormat((double) n, starter.lotteryType.IntNF, 0)));
                b3.setTextColor(Common.Colors.Black);
                b3.SetTextAlignment("CENTER", "CENTER");
                b3.setTextColor(Common.Colors.Black);
                // The tag uses the same "group,number" form as the states keys.
                b3.setTag(BA.NumberToString(gr) + "," + BA.NumberToString(n));
                double d3 = (double) x2;
                double d4 = (double) cellSize;
                double d5 = (double) col;
                b3.setLeft((int) (d3 + (d5 * 1.0d * d4)));
                double dipToCurrent = (double) Common.DipToCurrent(5);
                double d6 = (double) row;
                b3.setTop((int) (dipToCurrent + (d4 * (d6 * 1.0d))));
                b3.setWidth(cellSize);
                b3.setHeight(cellSize);
                b3.setTextSize((float) TextSize_B);
                applyState(b3, (int) BA.ObjectToNumber(states.GetDefault(Common.SmartStringFormatter("1.0", gr) + "," + Common.SmartStringFormatter("1.0", n), 1)));
                // topaux tracks the lowest bottom edge so far. The special button is placed below
                // it.
                topaux = (int) Common.Max((double) topaux, (double) (b3.getTop() + b3.getHeight()));
                painel1.AddView((View) b3.getObject(), b3.getLeft(), b3.getTop(), b3.getWidth(), b3.getHeight());
                if (starter.lotteryType.OrdemH) {
                    if (n % starter.lotteryType.QtdHV == 0 && n > 0) {
                        row++;
                        col = -1;
                    }
                    col++;
                } else {
                    if (n % starter.lotteryType.QtdHV == 0 && n > 0) {
                        col++;
                        row = -1;
                    }
                    row++;
                }
            }
        }
        // Only the last button placed is checked here. The loops must place at least one button,
        // because b3 is read here.
        if (b3.getText().equals("100")) {
            b3.setText(BA.ObjectToCharSequence("00"));
        }
        if (tabelaEspeciais.IsInitialized() && starter.lotteryType.TemEspecial) {
            B4XViewWrapper b2 = tabelaEspeciais;
            b2.setText(BA.ObjectToCharSequence("Aleatório"));
            tabelaEspeciais.SetTextAlignment("CENTER", "CENTER");
            applyState(tabelaEspeciais, 1);
            // Placed 10 dip under the grid, centred, half the screen wide and 40 dip tall.
            painel1.AddView((View) b2.getObject(), Common.PerXToCurrent(25.0f, ba), topaux + Common.DipToCurrent(10), Common.PerXToCurrent(50.0f, ba), Common.DipToCurrent(40));
            // The cached grid text size is the upper limit, so this text never gets larger than
            // the numbers.
            arfcommon.autoFitTextSize(ba, b2, 8, (int) BA.ObjectToNumber(starter.keyValueStore.getValue("TextSize_B" + BA.NumberToString(cellSize), 0)));
            // The tag keeps the fitted text size.
            b2.setTag(b2.getTextSize());
            topaux = b2.getTop() + b2.getHeight();
        }
        return topaux;
    }

    public String _class_globals() throws Exception {
        this.rootView = new B4XViewWrapper();
        this.xui = new B4XViewWrapper.XUI();
        this.viewHolder = new B4XViewWrapper();
        this.borderColor = 0;
        this.colorState1 = 0;
        this.corPrincipal = 0;
        this.corDestaque = 0;
        this.colorState4 = 0;
        this.colorState5 = 0;
        this.preferences = new preferencesdialog();
        this.dialog = new b4xdialog();
        this._pdias = new PanelWrapper();
        this._lista = new customlistview();
        this._lloteria = new LabelWrapper();
        this._lseg = new LabelWrapper();
        this._lter = new LabelWrapper();
        this._lqua = new LabelWrapper();
        this._lqui = new LabelWrapper();
        this._lsex = new LabelWrapper();
        this._lsab = new LabelWrapper();
        this._ldom = new LabelWrapper();
        this._psimagem = new B4XViewWrapper();
        this._pslbl1 = new B4XViewWrapper();
        this._pslbl2 = new B4XViewWrapper();
        this._pslblimagem = new autotextsizelabel();
        this.dayImage = new ImageViewWrapper();
        this.menuPanel = new PanelWrapper();
        this._panalisar = new PanelWrapper();
        return "";
    }
}
