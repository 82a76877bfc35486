/*
 * Manages the saved games of the current lottery type. It lists the game files, opens one into a
 * results list whose rows are built only when they scroll into view, and checks the games against
 * a range of drawn contests. It can also schedule automatic checks and print the games onto card
 * templates as a PDF. An options menu renames, duplicates, copies, exports or screenshots a game.
 * Most handlers are BA.ResumableSub state machines: each dialog, Sleep or WaitFor returns from
 * resume, and the framework re-enters it at the stored state. Selecting a file sets selectedGame
 * and calls loadGames; refreshResults then awaits startConferir once per contest and adds the
 * returned maps into a summary row.
 */
package com.prirara.arfloterias;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Layout;
import java.util.Arrays;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4j.object.JavaObject;
import b4a.util.BClipboard;

/**
 * Screen class that checks stored games against drawn contests. It keeps the list view, a count of
 * result rows added to it, the conference options and a flag the check loop polls so it can stop
 * early.
 */
// Manages the game list and shows the conference results.
/**
 * Holds the options handler for the selected saved game.
 */
// Game-management screen: the print, delete and auto-check button handlers run as resumable subs.
public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Buttons drawn as labels. _listaarqs_itemclick enables all five once a game is picked and
	 * resetState disables them again; the click handlers that read selectedGame also return early
	 * while it is empty.
	 */
	public LabelWrapper _bopcoes = null;
	public LabelWrapper _bconferir = null;
	public LabelWrapper _bimprimir = null;
	public LabelWrapper _bconferirauto = null;
	public LabelWrapper _bexcluir = null;
	
	/**
	 * Results list for the opened game. Its view tag holds the index of the banner item whose ad
	 * is being loaded; it is set to -1 after each rebuild so the next visible banner is picked up
	 * again.
	 */
	public customlistview _lista = null;
    /**
     * One banner ad view shared by every banner item: it is initialised on first use and
     * afterwards detached from its previous item before being added to the next one.
     */
    public AdViewWrapper _largead = null;

/**
 * Starts the banner coroutine for item i and returns at its first Sleep or when it ends; the
 * caller never waits for the ad to arrive.
 */
public void loadBannerAt(int i) throws Exception{
		ResumableSub_LargeAds rsub = new ResumableSub_LargeAds(this,i);
		rsub.resume(ba, null);
	}
    /**
     * Loads the shared banner and moves it into list item _index. Premium ends it at once. Once
     * the ad has a real height, it is placed only if _index is still _lista's tag and lies in the
     * visible range, both before and after a 100 ms pause. A newer banner request, which changes
     * the tag, or a scroll away therefore makes this run end quietly.
     */
    public static class ResumableSub_LargeAds extends BA.ResumableSub {
        PanelWrapper _pnl = null;
        gerenciarjogos parent;
        /**
         * List position of the BANNER item this run serves; compared with _lista's tag, which
         * _lista_visiblerangechanged sets to the most recent request.
         */
        int _index;

        public ResumableSub_LargeAds(gerenciarjogos parent, int i) {
            this.parent = parent;
            _index = i;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // The outer loop re-enters the switch after an exception: while catchState is 31 a
            // failure between states 9 and 29 becomes a log entry, and with catchState 0 the
            // exception goes to the caller.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 6;
                                // Premium users get no ads, so the coroutine ends here without
                                // touching _largead.
                                if (geral._premiumactive) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                return;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 32;
                                catchState = 31;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 31;
                                continue;
                            case 10:
                                state = 15;
                                // The ad view is created once; on later runs it still sits inside
                                // the previous banner item and has to be removed from that parent
                                // before AddView can put it in the new one.
                                if (Common.Not(parent._largead.IsInitialized())) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                {
                                    state = 15;
                                    String s = b4xpages._mainpage(ba)._largeadunitid;
                                    // The height is forced to 1dip right after creation, so the
                                    // wait at state 15 can tell an ad that has loaded, whose
                                    // height grows past 1dip, from one that has not arrived yet.
                                    parent._largead.Initialize2(ba, "LargeAd", s, geral._getlargeadsize(ba).Native);
                                    parent._largead.setHeight(Common.DipToCurrent(1));
                                    parent._largead.LoadAd();
                                    continue;
                                }
                            case 14:
                                state = 15;
                                parent._largead.RemoveView();
                                continue;
                            case 15:
                                // Waits until the ad has been loaded and has a real height
                                state = 18;
                                if (parent._largead.getHeight() <= Common.DipToCurrent(1)) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 15;
                                // Each poll sleeps 100 ms, then state 33 sends control back to the
                                // height test at state 15.
                                Common.Sleep(ba, this, 100);
                                state = 33;
                                return;
                            case 18:
                                // Only goes on while the item is still the visible one
                                state = 23;
                                if (_index == BA.ObjectToNumber(parent._lista._asview().getTag())
                                        && _index >= parent._lista._getfirstvisibleindex()
                                        && _index <= parent._lista._getlastvisibleindex()) {
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 20:
                                state = 23;
                                return;
                            case 23:
                                state = 24;
                                // Second check after a 100 ms pause. The ad is placed only if the
                                // item is still the tagged one and still visible, so a quick
                                // scroll does not resize an item that has already left the screen.
                                Common.Sleep(ba, this, 100);
                                state = 34;
                                return;
                            case 24:
                                state = 29;
                                if (_index == BA.ObjectToNumber(parent._lista._asview().getTag())
                                        && _index >= parent._lista._getfirstvisibleindex()
                                        && _index <= parent._lista._getlastvisibleindex()) {
                                    continue;
                                }
                                state = 26;
                                continue;
                            case 26:
                                state = 29;
                                return;
                            case 29:
                                // Places the ad in the item's panel and resizes the item to fit it
                                state = 32;
                                _pnl = new PanelWrapper();
                                _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._lista._getpanel(_index).getObject());
                                _pnl.AddView(parent._largead.getObject(), 0, 0,
                                        parent._lista._asview().getWidth(), parent._largead.getHeight());
                                _pnl.setHeight(parent._largead.getHeight());
                                // The list item takes the ad's height. For example, an ad 250dip
                                // high turns the 50dip placeholder panel created by loadGames or
                                // refreshResults into a 250dip item.
                                parent._lista._resizeitem(_index, parent._largead.getHeight());
                                continue;
                            case 31:
                                state = 32;
                                catchState = 0;
                                // Failure path: logs the index, the visible range and the
                                // exception, then ends; the banner item keeps its placeholder
                                // image.
                                Common.LogImpl("24248345", BA.NumberToString(_index), 0);
                                Common.LogImpl("24248346", BA.NumberToString(parent._lista._getfirstvisibleindex()),
                                        0);
                                Common.LogImpl("24248347", BA.NumberToString(parent._lista._getlastvisibleindex()),
                                        0);
                                Common.LogImpl("24248348", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 32:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 33:
                                state = 15;
                                continue;
                            case 34:
                                state = 24;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

/**
 * Runs the PDF printing coroutine. It is called from bImprimir_Click, or from _rewardad_rewarded
 * after a rewarded ad when pendingAction is 1.
 */
public void printGames() throws Exception{
		ResumableSub_Imprimir rsub = new ResumableSub_Imprimir(this);
		rsub.resume(ba, null);
	}
    /**
     * Builds a PDF of printable cards for selectedGame from the first cartoes row with the
     * lottery's prefix. Template values are millimetres from a card's corner and are scaled by _r
     * into PDF points. Each card has _qvmax bet slots, and bets are consumed in order through
     * _iaposta. Cards are placed two or four per A4 page. After the last bet the page is finished,
     * and the file is written to the shared folder and shared. Dialog answers come back through
     * WaitFor, which is why every local lives in a field.
     */
    public static class ResumableSub_Imprimir extends BA.ResumableSub {
        String[] group192;
        String[] group199;
        String[] group200;
        String[] group85;
        int groupLen192;
        int groupLen199;
        int groupLen200;
        int groupLen85;
        int index192;
        int index199;
        int index200;
        int index85;
        int limit123;
        int limit127;
        int limit169;
        int limit182;
        int limit183;
        int limit216;
        int limit218;
        int limit242;
        int limit244;
        int limit263;
        int limit298;
        int limit72;
        int limit92;
        int step123;
        int step127;
        int step169;
        int step182;
        int step183;
        int step216;
        int step218;
        int step242;
        int step244;
        int step263;
        int step298;
        int step72;
        int step92;

        public ResumableSub_Imprimir(com.prirara.arfloterias.gerenciarjogos parent) {
            this.parent = parent;
        }
        com.prirara.arfloterias.gerenciarjogos parent;

        /**
         * Iteration state for the for-each loops over: the numbers of a single-group bet, the
         * groups of a multi-group bet, the numbers inside one group, and the teimosinha options.
         * Each array is captured when its loop starts.
         */
        String[] singleGroupItems;
        String[] multiGroupItems;
        String[] groupNumberItems;
        String[] teimosinhaItems;
        int singleGroupLength;
        int multiGroupLength;
        int groupNumberLength;
        int teimosinhaLength;
        int singleGroupIndex;
        int multiGroupIndex;
        int groupNumberIndex;
        int teimosinhaIndex;
        /**
         * Limit and step of each counted loop, kept in fields so the loop survives a return from
         * resume. Every step is set to 1, so only the step > 0 half of each loop test can hold.
         */
        int tcfSlotLimit;
        int mpDrawLimit;
        int slotLimit;
        int clearGroupLimit;
        int clearNumberLimit;
        int columnLimit;
        int rowLimit;
        int lineLimit;
        int lineColumnLimit;
        int especialLimit;
        int especialRowLimit;
        int mpLimit;
        int cardLimit;
        int tcfSlotStep;
        int mpDrawStep;
        int slotStep;
        int clearGroupStep;
        int clearNumberStep;
        int columnStep;
        int rowStep;
        int lineStep;
        int lineColumnStep;
        int especialStep;
        int especialRowStep;
        int mpStep;
        int cardStep;
        CSBuilder _builder = null;
        /**
         * Answer to the introductory dialog; anything other than POSITIVE stops printing.
         */
        int _result = 0;
        SQL.CursorWrapper _cursor = null;
        /**
         * PDF points per millimetre, 72/25.4 ≈ 2.835. Every template value is multiplied by it, so
         * 210 mm becomes (int)595.3 = 595 points.
         */
        float _r = 0.0F;
        int _i = 0;
        /**
         * Index in _lc of the last bet placed on a card. It starts at -1 and is raised once per
         * slot, so the first slot takes bet 0; values past the end of _lc mean empty slots.
         */
        int _iaposta = 0;
        /**
         * Cells per column in the column layout, or per line in the row layout, of the number
         * grid.
         */
        int _diflc = 0;
        int _k = 0;
        int _iqv = 0;
        /**
         * Position of the current card on the page. Card 5, or card 3 when cards don't stack
         * vertically, finishes the page and resets this to 1 on a new page.
         */
        int _icartao = 0;
        /**
         * Bet slots per card; every slot takes the next bet, and its number grid is shifted down
         * by _margemy.
         */
        int _qvmax = 0;
        /**
         * How many numbers the card's first bet has; it chooses the column of the quantity mark.
         */
        int _marcarq = 0;
        /**
         * _marcarvel is the line and _marcarvec the column of the special-item mark in its grid,
         * both 1-based; -1 in either means nothing is marked.
         */
        int _marcarvel = 0;
        int _marcarvec = 0;
        /**
         * Vertical shift in mm of the current slot's number grid relative to slot 1.
         */
        int _margemy = 0;
        /**
         * _margemcx and _margemcy form the top-left corner, in mm, of the current card on the
         * page.
         */
        int _margemcx = 0;
        int _margemcy = 0;
        int _numy_aa2 = 0;
        int _numy_aa3 = 0;
        int _numy_aa4 = 0;
        /**
         * Extra lines added to the row layout. For example, 25 cells in lines of 10 with Inexato 1
         * give (int)(2.5 + 1) = 3 lines.
         */
        int _inexato = 0;
        int _especialy_ba = 0;
        int _margemx = 0;
        int _qtdlinhasve = 0;
        int _qtdcolunasve = 0;
        int _qtdmarcatotal = 0;
        String _s = "";
        /**
         * Scratch split result, reused for coordinate pairs and for the groups of a bet.
         */
        String[] _d = null;
        /**
         * Fixed marks MP01 to MP15 as "x,y" strings at indexes 1 to 15; index 0 stays empty. The
         * first empty entry ends both the reading loop and the drawing loop.
         */
        String[] _mpxy = null;
        /**
         * Caption text of the current card: a header, one placeholder per slot, then the wrapped
         * numbers of each bet placed.
         */
        String _tcf = "";
        /**
         * Special item of the current bet, such as one entry of Especial; empty when the bet or
         * the lottery has none.
         */
        String _tcfve = "";
        String _modelo = "";
        String[] _tamcartao = null;
        String[] _blocoqm = null;
        String[] _blocoqv = null;
        String[] _numxy_aa = null;
        String[] _numxy_ab = null;
        String[] _numxy_ba = null;
        String[] _qtdmarcaxy_aa = null;
        String[] _qtdmarcaxy_ab = null;
        String[] _teimosinha = null;
        String[] _teimosinhaxy_aa = null;
        String[] _teimosinhaxy_ab = null;
        String[] _especialxy_aa = null;
        String[] _especialxy_ab = null;
        boolean _emlinha = false;
        /**
         * _numaposta[g][n] is true when number n of group g is in the current bet; row 0 is unused
         * because the group counters start at 1.
         */
        boolean[][] _numaposta = null;
        /**
         * When false, only two cards fit on a page, side by side; when true, a second row of two
         * cards goes below them.
         */
        boolean _maiscartaovertical = false;
        float _y = 0.0F;
        float _x = 0.0F;
        CanvasWrapper.RectWrapper _qq = null;
        PdfDocumentWrapper _pdf = null;
        List _lc = null;
        List _le = null;
        Object _st = null;
        /**
         * Chosen teimosinha option: 0 is "Sem teimosinha", and a value k above 0 is printed as
         * _teimosinha[k-1] with " vezes".
         */
        int _marcart = 0;
        int _g = 0;
        String _ds = "";
        String _dsg = "";
        int _totalnumgrupo = 0;
        /**
         * Whether the grid cell being visited holds a number of the bet, and so gets a filled
         * mark.
         */
        boolean _marcarnum = false;
        int _p = 0;
        File.OutputStreamWrapper _out = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            if (true) break;

                        case 1:
                            this.state = 6;
                            // Non-premium runs pause 350 ms before the dialog; state 319 only
                            // rejoins state 6 after the sleep.
                            if (Common.Not(parent.geralModule._premiumactive)) {
                                this.state = 3;
                            }
                            if (true) break;

                        case 3:
                            this.state = 6;
                            parent.__c.Sleep(ba,this,350);
                            this.state = 319;
                            return;

                        case 319:
                            this.state = 6;
                            if (true) break;

                        case 6:
                            this.state = 7;
                            _builder = new CSBuilder();
                            _builder.Initialize();
                            // The explanation is a CSBuilder text with the logo scaled to 50dip
                            // and centred. PopAll closes every style opened on the line, so the
                            // next paragraph starts unstyled.
                            _builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Image((Bitmap)(parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"i_logo.png",parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),parent.__c.True).getObject()),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50),parent.__c.True).Append(BA.ObjectToCharSequence("\n")).PopAll();
                            _builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Bold().RelativeSize(1.1f).Append(BA.ObjectToCharSequence("Impressão em volantes")).PopAll();
                            _builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_NORMAL"));
                            _builder.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Esta opção irá gerar um arquivo PDF com a marcação dos jogos em um modelo de volante.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("O arquivo PDF deve ser enviado para seu e-mail ou compartilhado no seu app de mensagens favorito.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("O arquivo deve ser aberto em um computador e impresso utilizando uma impressora comum. Recorte os volantes ")).Bold().Append(BA.ObjectToCharSequence("com precisão")).Pop().Append(BA.ObjectToCharSequence(" nas linhas pretas.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Append(BA.ObjectToCharSequence("Confira a impressão dos jogos antes de registrá-los.")).Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.DarkGray).RelativeSize(0.7f).Bold().Append(BA.ObjectToCharSequence("(Aviso)")).Pop().Append(BA.ObjectToCharSequence(" Não nos responsabilizamos por problemas na impressão, divergências nas marcações/números ou problemas de leitura.")).PopAll();
                            // Buttons are Entendido (positive) and Cancelar (cancel). WaitFor
                            // suspends the coroutine, and state 320 reads the button from
                            // result[0].
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_builder.getObject()),BA.ObjectToCharSequence(""),"Entendido","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 320;
                            return;

                        case 320:
                            this.state = 7;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 7:
                            this.state = 12;
                            // Any answer but POSITIVE, including closing the dialog, ends printing
                            // before anything is read or written.
                            if (_result!=parent.__c.DialogResponse.POSITIVE) {
                                this.state = 9;
                            }
                            if (true) break;

                        case 9:
                            this.state = 12;
                            return;

                        case 12:
                            this.state = 13;
                            if (true) break;

                        case 13:
                            this.state = 318;
                            // From here catchState is 317. An exception while reading the
                            // template, drawing or writing the file jumps to the error dialog
                            // instead of reaching the caller.
                            this.catchState = 317;
                            this.state = 15;
                            if (true) break;

                        case 15:
                            this.state = 16;
                            this.catchState = 317;
                            if (true) break;

                        case 16:
                            this.state = 21;
                            // The game file is Prefixo + selectedGame + ".arfl" in the internal
                            // folder; if it no longer exists nothing is printed.
                            if (Common.Not(parent.__c.File.Exists(parent.__c.File.getDirInternal(),parent.starterModule._lotterytype.Prefixo+parent.selectedGame+".arfl"))) {
                                this.state = 18;
                            }
                            if (true) break;

                        case 18:
                            this.state = 21;
                            return;

                        case 21:
                            this.state = 22;
                            _cursor = new SQL.CursorWrapper();
                            // millimetres to PDF points
                            _r = (float) (72/(double)25.4);
                            _i = 0;
                            _iaposta = 0;
                            _diflc = 0;
                            _k = 0;
                            _iqv = 0;
                            _icartao = 0;
                            _qvmax = 0;
                            _marcarq = 0;
                            _marcarvel = 0;
                            _marcarvec = 0;
                            _margemy = 0;
                            _margemcx = 0;
                            _margemcy = 0;
                            _numy_aa2 = 0;
                            _numy_aa3 = 0;
                            _numy_aa4 = 0;
                            _inexato = 0;
                            _especialy_ba = 0;
                            _margemx = 0;
                            _qtdlinhasve = 0;
                            _qtdcolunasve = 0;
                            _qtdmarcatotal = 0;
                            _s = "";
                            _d = new String[0];
                            Arrays.fill(_d,"");
                            _mpxy = new String[16];
                            Arrays.fill(_mpxy,"");
                            _tcf = "";
                            _tcfve = "";
                            _modelo = "";
                            _tamcartao = new String[0];
                            Arrays.fill(_tamcartao,"");
                            _blocoqm = new String[0];
                            Arrays.fill(_blocoqm,"");
                            _blocoqv = new String[0];
                            Arrays.fill(_blocoqv,"");
                            _numxy_aa = new String[0];
                            Arrays.fill(_numxy_aa,"");
                            _numxy_ab = new String[0];
                            Arrays.fill(_numxy_ab,"");
                            _numxy_ba = new String[0];
                            Arrays.fill(_numxy_ba,"");
                            _qtdmarcaxy_aa = new String[0];
                            Arrays.fill(_qtdmarcaxy_aa,"");
                            _qtdmarcaxy_ab = new String[0];
                            Arrays.fill(_qtdmarcaxy_ab,"");
                            _teimosinha = new String[0];
                            Arrays.fill(_teimosinha,"");
                            _teimosinhaxy_aa = new String[0];
                            Arrays.fill(_teimosinhaxy_aa,"");
                            _teimosinhaxy_ab = new String[0];
                            Arrays.fill(_teimosinhaxy_ab,"");
                            _especialxy_aa = new String[0];
                            Arrays.fill(_especialxy_aa,"");
                            _especialxy_ab = new String[0];
                            Arrays.fill(_especialxy_ab,"");
                            _emlinha = false;
                            // Groups are indexed from 1, so there are GruposN+1 rows, each with
                            // TotalN+11 slots. The ten slots past TotalN are never set true, so
                            // cells past TotalN in the row layout's last line read as unmarked.
                            _numaposta = new boolean[(int) (parent.starterModule._lotterytype.GruposN+1)][];
                            {
                                final int groupCount = _numaposta.length;
                                final int numberCount = parent.starterModule._lotterytype.TotalN+1+10;
                                for (int groupIndex = 0;groupIndex < groupCount;groupIndex++){
                                    _numaposta[groupIndex] = new boolean[numberCount];
                                }
                            }
                            _maiscartaovertical = false;
                            _y = 0f;
                            _x = 0f;
                            _qq = new CanvasWrapper.RectWrapper();
                            // Only the first cartoes row for this prefix is read, through position
                            // 0.
                            _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent.starterModule._database.ExecQuery2("SELECT * FROM cartoes WHERE Prefixo=?",new String[]{parent.starterModule._lotterytype.Prefixo}));
                            _cursor.setPosition(0);
                            _pdf = new PdfDocumentWrapper();
                            _pdf.Initialize();
                            // StartPage takes points: A4, 210×297 mm, becomes 595×841.
                            _pdf.StartPage((int) (210*_r),(int) (297*_r));
                            _lc = new List();
                            // One bet per line of the game file. _splitpair turns each line into
                            // the numbers, the special item and a display text.
                            _lc = parent.__c.File.ReadList(parent.__c.File.getDirInternal(),parent.starterModule._lotterytype.Prefixo+parent.selectedGame+".arfl");
                            _iaposta = -1;
                            if (true) break;

                        case 22:
                            this.state = 29;
                            if (_cursor.GetInt("EmLinha")==1) {
                                this.state = 24;
                            }else {
                                this.state = 26;
                            }
                            if (true) break;

                        case 24:
                            this.state = 29;
                            _emlinha = parent.__c.True;
                            if (true) break;

                        case 26:
                            this.state = 29;
                            _emlinha = parent.__c.False;
                            if (true) break;

                        case 29:
                            this.state = 30;
                            if (true) break;

                        case 30:
                            this.state = 37;
                            if (_cursor.GetInt("MaisCartaoVertical")==1) {
                                this.state = 32;
                            }else {
                                this.state = 34;
                            }
                            if (true) break;

                        case 32:
                            this.state = 37;
                            _maiscartaovertical = parent.__c.True;
                            if (true) break;

                        case 34:
                            this.state = 37;
                            _maiscartaovertical = parent.__c.False;
                            if (true) break;

                        case 37:
                            this.state = 38;
                            // Each template column is a comma list. The XY columns are "x,y" pairs
                            // in mm from the card corner, and the Bloco columns are "width,height"
                            // of a mark. AA is the first cell, AB the last cell of a run of _diflc
                            // cells, and BA the last cell across runs.
                            _s = _cursor.GetString("BlocoQM");
                            _blocoqm = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("BlocoQV");
                            _blocoqv = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("NumXY_AA");
                            _numxy_aa = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("NumXY_AB");
                            _numxy_ab = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("NumXY_BA");
                            _numxy_ba = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("QtdMarcaXY_AA");
                            _qtdmarcaxy_aa = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("QtdMarcaXY_AB");
                            _qtdmarcaxy_ab = parent.__c.Regex.Split(",",_s);
                            _qtdmarcatotal = (int) (_cursor.GetInt("QtdMarcaTotal"));
                            _s = _cursor.GetString("TeimosinhaXY_AA");
                            _teimosinhaxy_aa = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("TeimosinhaXY_AB");
                            _teimosinhaxy_ab = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("Teimosinha");
                            _teimosinha = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("TamCartao");
                            _tamcartao = parent.__c.Regex.Split(",",_s);
                            _modelo = _cursor.GetString("Cartao");
                            _diflc = (int) (_cursor.GetInt("DifLC"));
                            _qvmax = (int) (_cursor.GetInt("QuadrosPorVolante"));
                            // NumY_AA2 to NumY_AA4 give the y of the first number cell in slots 2
                            // to 4; the slot loop turns them into shifts relative to slot 1.
                            _numy_aa2 = (int) (_cursor.GetInt("NumY_AA2"));
                            _numy_aa3 = (int) (_cursor.GetInt("NumY_AA3"));
                            _numy_aa4 = (int) (_cursor.GetInt("NumY_AA4"));
                            _inexato = (int) (_cursor.GetInt("Inexato"));
                            _margemx = (int) (_cursor.GetInt("MargemX"));
                            if (true) break;

                        case 38:
                            this.state = 41;
                            // Special-item geometry is read only for lotteries with TemEspecial.
                            if (parent.starterModule._lotterytype.TemEspecial) {
                                this.state = 40;
                            }
                            if (true) break;

                        case 40:
                            this.state = 41;
                            _qtdlinhasve = (int) (_cursor.GetInt("QtdLinhasVE"));
                            _qtdcolunasve = (int) (_cursor.GetInt("QtdColunasVE"));
                            _especialy_ba = (int) (_cursor.GetInt("EspecialY_BA"));
                            _s = _cursor.GetString("EspecialXY_AA");
                            _especialxy_aa = parent.__c.Regex.Split(",",_s);
                            _s = _cursor.GetString("EspecialXY_AB");
                            _especialxy_ab = parent.__c.Regex.Split(",",_s);
                            if (true) break;

                        case 41:
                            // reads the fixed marks MP01..MP15 until the first empty one
                            this.state = 56;
                            mpStep = 1;
                            mpLimit = 15;
                            _i = 1;
                            this.state = 321;
                            if (true) break;

                        case 43:
                            this.state = 44;
                            if (true) break;

                        case 44:
                            this.state = 55;
                            this.catchState = 54;
                            this.state = 46;
                            if (true) break;

                        case 46:
                            this.state = 47;
                            this.catchState = 54;
                            // Column names MP01 to MP15 come from NumberFormat(_i,2,0), which pads
                            // to two digits. A column that cannot be read throws, and catchState
                            // 54 ends the reading there instead of reaching the outer handler.
                            _s = _cursor.GetString("MP"+parent.__c.NumberFormat(_i,2,0));
                            if (true) break;

                        case 47:
                            this.state = 52;
                            if (_s.equals("") || _s== null) {
                                this.state = 49;
                            }
                            if (true) break;

                        case 49:
                            this.state = 52;
                            this.state = 56;
                            if (true) break;

                        case 52:
                            this.state = 55;
                            _mpxy[_i] = _s;
                            if (true) break;

                        case 54:
                            this.state = 55;
                            // Inner handler: puts catchState back to 317 and moves on to the
                            // teimosinha prompt with the marks read so far.
                            this.catchState = 317;
                            this.state = 56;
                            if (true) break;

                        case 55:
                            this.state = 322;
                            this.catchState = 317;
                            if (true) break;

                        case 56:
                            this.state = 57;
                            // The cursor is closed before the first prompt, since every value it
                            // held is now in fields.
                            _cursor.Close();
                            _le = new List();
                            _le.Initialize();
                            // Option 0 of the prompt means no teimosinha; the template's non-empty
                            // Teimosinha entries follow in their stored order.
                            _le.Add("Sem teimosinha");
                            if (true) break;

                        case 57:
                            this.state = 66;
                            teimosinhaItems = _teimosinha;
                            teimosinhaIndex = 0;
                            teimosinhaLength = teimosinhaItems.length;
                            this.state = 323;
                            if (true) break;

                        case 59:
                            this.state = 60;
                            if (true) break;

                        case 60:
                            this.state = 65;
                            if (BA.ObjectToString(_st).equals("") == false) {
                                this.state = 62;
                            }
                            if (true) break;

                        case 62:
                            this.state = 65;
                            _le.Add(_st);
                            if (true) break;

                        case 65:
                            this.state = 324;
                            if (true) break;

                        case 66:
                            this.state = 67;
                            // -1 preselects no entry; the chosen index comes back through
                            // WaitFor("inputlist_result") at state 325.
                            parent.__c.InputListAsync(_le,BA.ObjectToCharSequence("Teimosinha?"),-1,ba,false);
                            parent.__c.WaitFor("inputlist_result", ba, this, null);
                            this.state = 325;
                            return;

                        case 325:
                            this.state = 67;
                            _marcart = (Integer) result[0];
                            if (true) break;

                        case 67:
                            this.state = 72;
                            // Cancel ends printing; no file has been written yet.
                            if (_marcart==parent.__c.DialogResponse.CANCEL) {
                                this.state = 69;
                            }
                            if (true) break;

                        case 69:
                            this.state = 72;
                            return;

                        case 72:
                            this.state = 73;
                            if (true) break;

                        case 73:
                            this.state = 78;
                            // Any other negative answer is treated as option 0, no teimosinha.
                            if (_marcart<0) {
                                this.state = 75;
                            }
                            if (true) break;

                        case 75:
                            this.state = 78;
                            _marcart = 0;
                            if (true) break;

                        case 78:
                            this.state = 79;
                            if (true) break;

                        case 79:
                            this.state = 312;
                            // Card loop. The limit of 5 is never passed, because reaching card 5
                            // resets _icartao to 1 on a new page. The loop is left through state
                            // 310 once the last bet is placed, or by an early return.
                            cardStep = 1;
                            cardLimit = 5;
                            _icartao = 1;
                            this.state = 326;
                            if (true) break;

                        case 81:
                            this.state = 82;
                            if (true) break;

                        case 82:
                            // card position on the page: 1-2 first row, 3-4 second row, 5 starts a new page
                            this.state = 97;
                            switch (_icartao) {
                                case 1: {
                                    this.state = 84;
                                    break; }
                                case 2: {
                                    this.state = 86;
                                    break; }
                                case 3: {
                                    this.state = 88;
                                    break; }
                                case 4: {
                                    this.state = 94;
                                    break; }
                                case 5: {
                                    this.state = 96;
                                    break; }
                            }
                            if (true) break;

                        case 84:
                            this.state = 97;
                            _margemcx = 5;
                            _margemcy = 5;
                            if (true) break;

                        case 86:
                            this.state = 97;
                            // Card 2 sits one card width to the right; for example, TamCartao
                            // "95,130" puts it at x = 5 + 95 = 100 mm.
                            _margemcx = (int) (5+(double)(Double.parseDouble(_tamcartao[0])));
                            _margemcy = 5;
                            if (true) break;

                        case 88:
                            this.state = 89;
                            _margemcx = 5;
                            // Card 3 sits one card height lower, at y = 5 + card height, e.g. 135
                            // mm for a 130 mm card.
                            _margemcy = (int) (5+(double)(Double.parseDouble(_tamcartao[1])));
                            if (true) break;

                        case 89:
                            this.state = 92;
                            // Without MaisCartaoVertical no card takes position 3: the page is
                            // finished and the card goes to the top-left of a new page instead.
                            if (Common.Not(_maiscartaovertical)) {
                                this.state = 91;
                            }
                            if (true) break;

                        case 91:
                            this.state = 92;
                            _pdf.FinishPage();
                            _pdf.StartPage((int) (210*_r),(int) (297*_r));
                            _icartao = 1;
                            _margemcx = 5;
                            _margemcy = 5;
                            if (true) break;

                        case 92:
                            this.state = 97;
                            if (true) break;

                        case 94:
                            this.state = 97;
                            _margemcx = (int) (5+(double)(Double.parseDouble(_tamcartao[0])));
                            _margemcy = (int) (5+(double)(Double.parseDouble(_tamcartao[1])));
                            if (true) break;

                        case 96:
                            this.state = 97;
                            _pdf.FinishPage();
                            _pdf.StartPage((int) (210*_r),(int) (297*_r));
                            _icartao = 1;
                            _margemcx = 5;
                            _margemcy = 5;
                            if (true) break;

                        case 97:
                            this.state = 98;
                            // Card outline from the card corner to the corner plus TamCartao, in
                            // points, drawn unfilled with a 1-point stroke; the cards are cut out
                            // along these lines.
                            _qq.Initialize((int) (_margemcx*_r),(int) (_margemcy*_r),(int) ((_margemcx+(double)(Double.parseDouble(_tamcartao[0])))*_r),(int) ((_margemcy+(double)(Double.parseDouble(_tamcartao[1])))*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.False,(float) (1));
                            _tcf = "CARTÕES: ";
                            if (true) break;

                        case 98:
                            this.state = 101;
                            tcfSlotStep = 1;
                            // One placeholder per slot, so a card with 3 slots starts as "CARTÕES:
                            // (@1@) (@2@) (@3@)"; each is replaced once its slot is filled.
                            tcfSlotLimit = _qvmax;
                            _iqv = 1;
                            this.state = 328;
                            if (true) break;

                        case 100:
                            // placeholder replaced by the game number once it is printed
                            this.state = 329;
                            _tcf = _tcf+" (@"+BA.NumberToString(_iqv)+"@)";
                            if (true) break;

                        case 101:
                            this.state = 102;
                            _tcf = _tcf+parent.__c.CRLF;
                            if (true) break;

                        case 102:
                            this.state = 111;
                            mpDrawStep = 1;
                            mpDrawLimit = 15;
                            _i = 1;
                            this.state = 330;
                            if (true) break;

                        case 104:
                            this.state = 105;
                            if (true) break;

                        case 105:
                            this.state = 110;
                            // The first empty MP entry stops the drawing, the same place where the
                            // reading loop stopped.
                            if (_mpxy[_i].equals("") == false) {
                                this.state = 107;
                            }else {
                                this.state = 109;
                            }
                            if (true) break;

                        case 107:
                            this.state = 110;
                            // Fixed marks are filled rectangles of BlocoQM size at the card corner
                            // plus the MP offset.
                            _d = parent.__c.Regex.Split(",",_mpxy[_i]);
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_d[0])));
                            _y = (float) (_margemcy+(double)(Double.parseDouble(_d[1])));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 109:
                            this.state = 110;
                            this.state = 111;
                            if (true) break;

                        case 110:
                            this.state = 331;
                            if (true) break;

                        case 111:
                            this.state = 114;
                            if (_marcart>0) {
                                this.state = 113;
                            }
                            if (true) break;

                        case 113:
                            this.state = 114;
                            _y = (float) (_margemcy+(double)(Double.parseDouble(_teimosinhaxy_aa[1])));
                            // Teimosinha marks are spread evenly from TeimosinhaXY_AA to
                            // TeimosinhaXY_AB over all template entries. For example, AA x 10, AB
                            // x 40 and 4 entries put option 3 at 10 + 2×10 = 30 mm.
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_teimosinhaxy_aa[0]))+(_marcart-1)*((Double.parseDouble(_teimosinhaxy_ab[0])-Double.parseDouble(_teimosinhaxy_aa[0]))/(double)(_teimosinha.length-1)));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 114:
                            this.state = 125;
                            // The quantity mark is drawn only when the x of neither QtdMarcaXY_AA
                            // nor QtdMarcaXY_AB is "0"; a 0 in either skips it.
                            if (_qtdmarcaxy_aa[0].equals(BA.NumberToString(0)) == false && _qtdmarcaxy_ab[0].equals(BA.NumberToString(0)) == false) {
                                this.state = 116;
                            }
                            if (true) break;

                        case 116:
                            this.state = 117;
                            _marcarq = parent.starterModule._lotterytype.QtdMarca;
                            if (true) break;

                        case 117:
                            this.state = 124;
                            // The count comes from the next bet to be placed, _iaposta+1, which
                            // fills this card's first slot; with no bet left it stays QtdMarca.
                            if (_iaposta+1<=_lc.getSize()-1) {
                                this.state = 119;
                            }
                            if (true) break;

                        case 119:
                            this.state = 120;
                            _s = BA.ObjectToString(_lc.Get((int) (_iaposta+1)));
                            // Numbers are counted after "|" is turned into "-", so "01-02|03-04"
                            // counts as 4.
                            _marcarq = parent.__c.Regex.Split("-",_s.replace("|","-")).length;
                            if (true) break;

                        case 120:
                            this.state = 123;
                            // A bet with fewer than QtdMarca or more than QtdMarcaTotal numbers
                            // has no place on the card, so the document is closed and printing
                            // stops with a message naming the count.
                            if (_marcarq<parent.starterModule._lotterytype.QtdMarca || _marcarq>_qtdmarcatotal) {
                                this.state = 122;
                            }
                            if (true) break;

                        case 122:
                            this.state = 123;
                            _pdf.Close();
                            parent.__c.ToastMessageShow(BA.ObjectToCharSequence("O modelo de volante não está configurado para imprimir combinações com "+parent.__c.SmartStringFormatter("1.0",(Object)(_marcarq))+" números"),parent.__c.False);
                            return;

                        case 123:
                            this.state = 124;
                            if (true) break;

                        case 124:
                            this.state = 125;
                            _y = (float) (_margemcy+(double)(Double.parseDouble(_qtdmarcaxy_aa[1])));
                            // x moves one step per number above QtdMarca. With QtdMarca 6, total
                            // 15, AA x 10 and AB x 55 the step is 5, so a bet of 8 numbers is
                            // marked at 10 + 2×5 = 20 mm.
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_qtdmarcaxy_aa[0]))+((_marcarq-parent.starterModule._lotterytype.QtdMarca)*((Double.parseDouble(_qtdmarcaxy_ab[0])-Double.parseDouble(_qtdmarcaxy_aa[0]))/(double)(_qtdmarcatotal-parent.starterModule._lotterytype.QtdMarca))));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 125:
                            this.state = 299;
                            slotStep = 1;
                            slotLimit = _qvmax;
                            _iqv = 1;
                            this.state = 332;
                            if (true) break;

                        case 127:
                            this.state = 128;
                            if (true) break;

                        case 128:
                            this.state = 137;
                            // Slots 2 to 4 shift the grid so its first cell lands at NumY_AAn; the
                            // shift is the difference from slot 1's NumXY_AA y. For example,
                            // NumY_AA2 70 with a first y of 30 shifts slot 2 by 40 mm.
                            switch (_iqv) {
                                case 1: {
                                    this.state = 130;
                                    break; }
                                case 2: {
                                    this.state = 132;
                                    break; }
                                case 3: {
                                    this.state = 134;
                                    break; }
                                case 4: {
                                    this.state = 136;
                                    break; }
                            }
                            if (true) break;

                        case 130:
                            this.state = 137;
                            _margemy = 0;
                            if (true) break;

                        case 132:
                            this.state = 137;
                            _margemy = (int) (_numy_aa2-(double)(Double.parseDouble(_numxy_aa[1])));
                            if (true) break;

                        case 134:
                            this.state = 137;
                            _margemy = (int) (_numy_aa3-(double)(Double.parseDouble(_numxy_aa[1])));
                            if (true) break;

                        case 136:
                            this.state = 137;
                            _margemy = (int) (_numy_aa4-(double)(Double.parseDouble(_numxy_aa[1])));
                            if (true) break;

                        case 137:
                            this.state = 138;
                            // Each slot takes the next bet whether or not one is left; an index
                            // past the end of _lc leads to the empty-slot branch.
                            _iaposta = (int) (_iaposta+1);
                            _g = 0;
                            if (true) break;

                        case 138:
                            this.state = 145;
                            clearGroupStep = 1;
                            clearGroupLimit = parent.starterModule._lotterytype.GruposN;
                            _g = 1;
                            this.state = 334;
                            if (true) break;

                        case 140:
                            this.state = 141;
                            if (true) break;

                        case 141:
                            this.state = 144;
                            clearNumberStep = 1;
                            clearNumberLimit = parent.starterModule._lotterytype.TotalN;
                            _i = parent.starterModule._lotterytype.InicioN;
                            this.state = 336;
                            if (true) break;

                        case 143:
                            this.state = 337;
                            // The grid is cleared for every slot, so an empty slot or a shorter
                            // bet shows no marks left over from the previous bet.
                            _numaposta[_g][_i] = parent.__c.False;
                            if (true) break;

                        case 144:
                            this.state = 335;
                            if (true) break;

                        case 145:
                            this.state = 192;
                            if (_iaposta<=_lc.getSize()-1) {
                                this.state = 147;
                            }else {
                                this.state = 191;
                            }
                            if (true) break;

                        case 147:
                            this.state = 148;
                            // _splitpair gives the numbers as element 0 and the special item as
                            // element 1. SepCN then splits the numbers into groups, or into single
                            // numbers when GruposN is 1.
                            _d = parent.__c.Regex.Split(parent.starterModule._lotterytype.SepCN,parent.combinationGenerator._splitpair(ba,BA.ObjectToString(_lc.Get(_iaposta)))[0]);
                            _tcfve = parent.combinationGenerator._splitpair(ba,BA.ObjectToString(_lc.Get(_iaposta)))[1];
                            if (true) break;

                        case 148:
                            this.state = 153;
                            if (parent.starterModule._lotterytype.TemEspecial && _tcfve.equals("")) {
                                this.state = 150;
                            }
                            if (true) break;

                        case 150:
                            this.state = 153;
                            // A lottery with a special item but a bet without one gets a random
                            // entry, so the card's field is still filled. Rnd's upper bound is
                            // exclusive, so any index of Especial can come out.
                            _tcfve = parent.starterModule._lotterytype.Especial[parent.__c.Rnd(0,parent.starterModule._lotterytype.Especial.length)];
                            if (true) break;

                        case 153:
                            this.state = 154;
                            if (true) break;

                        case 154:
                            this.state = 189;
                            if (parent.starterModule._lotterytype.GruposN==1) {
                                this.state = 156;
                            }else {
                                this.state = 174;
                            }
                            if (true) break;

                        case 156:
                            this.state = 157;
                            if (true) break;

                        case 157:
                            this.state = 172;
                            singleGroupItems = _d;
                            singleGroupIndex = 0;
                            singleGroupLength = singleGroupItems.length;
                            this.state = 338;
                            if (true) break;

                        case 159:
                            this.state = 160;
                            if (true) break;

                        case 160:
                            this.state = 165;
                            // An empty entry ends the bet's numbers.
                            if (_ds.equals("") == true) {
                                this.state = 162;
                            }
                            if (true) break;

                        case 162:
                            this.state = 165;
                            this.state = 172;
                            if (true) break;

                        case 165:
                            this.state = 166;
                            if (true) break;

                        case 166:
                            this.state = 171;
                            if (_ds.equals("00")) {
                                this.state = 168;
                            }
                            if (true) break;

                        case 168:
                            this.state = 171;
                            // "00" is stored at index 100; the result grid likewise writes "00" as
                            // "100".
                            _ds = "100";
                            if (true) break;

                        case 171:
                            this.state = 339;
                            _numaposta[1][(int) (Double.parseDouble(_ds))] = parent.__c.True;
                            if (true) break;

                        case 172:
                            this.state = 189;
                            if (true) break;

                        case 174:
                            this.state = 175;
                            _g = 1;
                            if (true) break;

                        case 175:
                            this.state = 188;
                            multiGroupItems = _d;
                            multiGroupIndex = 0;
                            multiGroupLength = multiGroupItems.length;
                            this.state = 340;
                            if (true) break;

                        case 177:
                            this.state = 178;
                            if (true) break;

                        case 178:
                            this.state = 187;
                            // Numbers inside one group are separated by "-". _g counts groups from
                            // 1 and is raised after each group, so the second group goes to row 2
                            // of _numaposta.
                            groupNumberItems = parent.__c.Regex.Split("-",_ds);
                            groupNumberIndex = 0;
                            groupNumberLength = groupNumberItems.length;
                            this.state = 342;
                            if (true) break;

                        case 180:
                            this.state = 181;
                            if (true) break;

                        case 181:
                            this.state = 186;
                            if (_dsg.equals("") == true) {
                                this.state = 183;
                            }
                            if (true) break;

                        case 183:
                            this.state = 186;
                            this.state = 187;
                            if (true) break;

                        case 186:
                            this.state = 343;
                            _numaposta[_g][(int) (Double.parseDouble(_dsg))] = parent.__c.True;
                            if (true) break;

                        case 187:
                            this.state = 341;
                            _g = (int) (_g+1);
                            if (true) break;

                        case 188:
                            this.state = 189;
                            if (true) break;

                        case 189:
                            this.state = 192;
                            // The bet's display text, element 2, is wrapped at 25 characters and
                            // appended. The slot's placeholder becomes the 1-based bet number; for
                            // example, (@2@) turns into (7) when slot 2 holds bet index 6.
                            _tcf = _tcf+parent.combinationGenerator._wrapnumbers(ba,parent.combinationGenerator._splitpair(ba,BA.ObjectToString(_lc.Get(_iaposta)))[2],25)+parent.__c.CRLF;
                            _tcf = _tcf.replace("(@"+BA.NumberToString(_iqv)+"@)","("+BA.NumberToString(_iaposta+1)+")");
                            if (true) break;

                        case 191:
                            this.state = 192;
                            // A slot without a bet only loses its placeholder.
                            _tcf = _tcf.replace("(@"+BA.NumberToString(_iqv)+"@)","");
                            if (true) break;

                        case 192:
                            this.state = 193;
                            // Cells in the whole grid: for example, numbers 1 to 25 in one group
                            // give 25, and 0 to 9 in 5 groups give 50.
                            _totalnumgrupo = (int) ((parent.starterModule._lotterytype.TotalN-parent.starterModule._lotterytype.InicioN+1)*parent.starterModule._lotterytype.GruposN);
                            _marcarnum = parent.__c.False;
                            // _k walks the numbers in grid order; it starts one below InicioN
                            // because it is raised before each lookup.
                            _k = (int) (parent.starterModule._lotterytype.InicioN-1);
                            if (true) break;

                        case 193:
                            this.state = 248;
                            if (Common.Not(_emlinha)) {
                                this.state = 195;
                            }else {
                                this.state = 235;
                            }
                            if (true) break;

                        case 195:
                            this.state = 196;
                            if (true) break;

                        case 196:
                            this.state = 233;
                            columnStep = 1;
                            // Column layout: columns = cells / _diflc. For example, 60 cells with
                            // _diflc 10 give 6 columns, numbers 1-10 down the first and 11-20 down
                            // the second.
                            columnLimit = (int) (_totalnumgrupo/(double)_diflc);
                            _i = 1;
                            this.state = 344;
                            if (true) break;

                        case 198:
                            this.state = 199;
                            // x is spread evenly from NumXY_AA to NumXY_BA across the columns,
                            // plus the card's x.
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_numxy_aa[0]))+((Double.parseDouble(_numxy_ba[0])-Double.parseDouble(_numxy_aa[0]))/(double)(_totalnumgrupo/(double)_diflc-1))*(_i-1));
                            if (true) break;

                        case 199:
                            this.state = 227;
                            rowStep = 1;
                            rowLimit = _diflc;
                            _p = 1;
                            this.state = 346;
                            if (true) break;

                        case 201:
                            this.state = 202;
                            // y steps from NumXY_AA to NumXY_AB down the column, plus the card
                            // corner and the slot's _margemy.
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_numxy_aa[1]))+((Double.parseDouble(_numxy_ab[1])-Double.parseDouble(_numxy_aa[1]))/(double)(_diflc-1))*(_p-1));
                            _k = (int) (_k+1);
                            if (true) break;

                        case 202:
                            this.state = 223;
                            if (parent.starterModule._lotterytype.GruposN==1) {
                                this.state = 204;
                            }else {
                                this.state = 214;
                            }
                            if (true) break;

                        case 204:
                            this.state = 205;
                            if (true) break;

                        case 205:
                            this.state = 212;
                            if (_numaposta[1][_k]) {
                                this.state = 207;
                            }else {
                                this.state = 209;
                            }
                            if (true) break;

                        case 207:
                            this.state = 212;
                            _marcarnum = parent.__c.True;
                            if (true) break;

                        case 209:
                            this.state = 212;
                            _marcarnum = parent.__c.False;
                            if (true) break;

                        case 212:
                            this.state = 223;
                            if (true) break;

                        case 214:
                            this.state = 215;
                            if (true) break;

                        case 215:
                            this.state = 222;
                            // With several groups each column is one group: the column _i selects
                            // the row of _numaposta, and _k restarts after each column.
                            if (_numaposta[_i][_k]) {
                                this.state = 217;
                            }else {
                                this.state = 219;
                            }
                            if (true) break;

                        case 217:
                            this.state = 222;
                            _marcarnum = parent.__c.True;
                            if (true) break;

                        case 219:
                            this.state = 222;
                            _marcarnum = parent.__c.False;
                            if (true) break;

                        case 222:
                            this.state = 223;
                            if (true) break;

                        case 223:
                            this.state = 226;
                            if (_marcarnum) {
                                this.state = 225;
                            }
                            if (true) break;

                        case 225:
                            this.state = 226;
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqv[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqv[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 226:
                            this.state = 347;
                            // A BlocoQM mark at the card edge plus MargemX is drawn on every row;
                            // it is redrawn once per column on the same spot.
                            _qq.setLeft((int) ((_margemcx+_margemx)*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 227:
                            this.state = 232;
                            if (parent.starterModule._lotterytype.GruposN>1) {
                                this.state = 229;
                            }
                            if (true) break;

                        case 229:
                            this.state = 232;
                            _k = (int) (parent.starterModule._lotterytype.InicioN-1);
                            if (true) break;

                        case 232:
                            this.state = 345;
                            if (true) break;

                        case 233:
                            this.state = 248;
                            if (true) break;

                        case 235:
                            this.state = 236;
                            if (true) break;

                        case 236:
                            this.state = 247;
                            lineStep = 1;
                            // Row layout: lines = cells / _diflc + Inexato, e.g. (int)(25/10 + 1)
                            // = 3. Cells past TotalN in the last line read the unset spare slots
                            // of _numaposta.
                            lineLimit = (int) (_totalnumgrupo/(double)_diflc+_inexato);
                            _p = 1;
                            this.state = 348;
                            if (true) break;

                        case 238:
                            this.state = 239;
                            // The divisor keeps its fraction. With 25 cells, _diflc 10 and Inexato
                            // 1 it is 2.5 - 1 + 1 = 2.5, so line p lies (p-1)/2.5 of the AA-to-BA
                            // distance below AA.
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_numxy_aa[1]))+((Double.parseDouble(_numxy_ba[1])-Double.parseDouble(_numxy_aa[1]))/(double)(_totalnumgrupo/(double)_diflc-1+_inexato))*(_p-1));
                            if (true) break;

                        case 239:
                            this.state = 246;
                            lineColumnStep = 1;
                            lineColumnLimit = _diflc;
                            _i = 1;
                            this.state = 350;
                            if (true) break;

                        case 241:
                            this.state = 242;
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_numxy_aa[0]))+((Double.parseDouble(_numxy_ab[0])-Double.parseDouble(_numxy_aa[0]))/(double)(_diflc-1))*(_i-1));
                            _k = (int) (_k+1);
                            if (true) break;

                        case 242:
                            this.state = 245;
                            // The row layout reads group 1 only.
                            if (_numaposta[1][_k]) {
                                this.state = 244;
                            }
                            if (true) break;

                        case 244:
                            this.state = 245;
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqv[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqv[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 245:
                            this.state = 351;
                            // In this layout the line's side mark sits 1 mm inside the card edge,
                            // not at MargemX as in the column layout.
                            _qq.setLeft((int) ((_margemcx+1)*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 246:
                            this.state = 349;
                            if (true) break;

                        case 247:
                            this.state = 248;
                            if (true) break;

                        case 248:
                            this.state = 285;
                            if (_tcfve.equals("") == false) {
                                this.state = 250;
                            }else {
                                this.state = 284;
                            }
                            if (true) break;

                        case 250:
                            this.state = 251;
                            if (true) break;

                        case 251:
                            this.state = 260;
                            especialStep = 1;
                            // Finds the 0-based index of the bet's special item in Especial. The
                            // loop breaks on a match, and _i is then raised to a 1-based position;
                            // without a match _i ends at Especial.length + 1.
                            especialLimit = (int) (parent.starterModule._lotterytype.Especial.length-1);
                            _i = 0;
                            this.state = 352;
                            if (true) break;

                        case 253:
                            this.state = 254;
                            if (true) break;

                        case 254:
                            this.state = 259;
                            if (_tcfve.equals(parent.starterModule._lotterytype.Especial[_i])) {
                                this.state = 256;
                            }
                            if (true) break;

                        case 256:
                            this.state = 259;
                            this.state = 260;
                            if (true) break;

                        case 259:
                            this.state = 353;
                            if (true) break;

                        case 260:
                            this.state = 261;
                            _i = (int) (_i+1);
                            if (true) break;

                        case 261:
                            this.state = 282;
                            if (parent.starterModule._lotterytype.Id==7) {
                                this.state = 263;
                            }else if (parent.starterModule._lotterytype.Id==8) {
                                this.state = 273;
                            }else {
                                this.state = 281;
                            }
                            if (true) break;

                        case 263:
                            this.state = 264;
                            if (true) break;

                        case 264:
                            this.state = 271;
                            if (_i<=27) {
                                this.state = 266;
                            }else if (_i<=54) {
                                this.state = 268;
                            }else {
                                this.state = 270;
                            }
                            if (true) break;

                        case 266:
                            this.state = 271;
                            _marcarvec = 1;
                            _marcarvel = _i;
                            if (true) break;

                        case 268:
                            this.state = 271;
                            _marcarvec = 2;
                            _marcarvel = (int) (_i-27);
                            if (true) break;

                        case 270:
                            this.state = 271;
                            _marcarvec = 3;
                            _marcarvel = (int) (_i-54);
                            if (true) break;

                        case 271:
                            this.state = 282;
                            if (true) break;

                        case 273:
                            this.state = 274;
                            if (true) break;

                        case 274:
                            this.state = 279;
                            if (_i<=6) {
                                this.state = 276;
                            }else {
                                this.state = 278;
                            }
                            if (true) break;

                        case 276:
                            this.state = 279;
                            _marcarvec = _i;
                            _marcarvel = 1;
                            if (true) break;

                        case 278:
                            this.state = 279;
                            _marcarvec = (int) (_i-6);
                            _marcarvel = 2;
                            if (true) break;

                        case 279:
                            this.state = 282;
                            if (true) break;

                        case 281:
                            this.state = 282;
                            _marcarvec = -1;
                            _marcarvel = -1;
                            // Clearing _tcfve makes the special part count as absent for this
                            // slot.
                            _tcfve = "";
                            if (true) break;

                        case 282:
                            this.state = 285;
                            if (true) break;

                        case 284:
                            this.state = 285;
                            _marcarvec = -1;
                            _marcarvel = -1;
                            _tcfve = "";
                            if (true) break;

                        case 285:
                            this.state = 298;
                            if (_marcarvel!=-1 && _marcarvec!=-1) {
                                this.state = 287;
                            }
                            if (true) break;

                        case 287:
                            this.state = 288;
                            // One BlocoQM mark on each of the QtdLinhasVE lines of the special
                            // grid, at the card edge plus MargemX.
                            _x = (float) (_margemcx+_margemx);
                            if (true) break;

                        case 288:
                            this.state = 291;
                            especialRowStep = 1;
                            especialRowLimit = _qtdlinhasve;
                            _i = 1;
                            this.state = 354;
                            if (true) break;

                        case 290:
                            this.state = 355;
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_especialxy_aa[1]))+((_especialy_ba-Double.parseDouble(_especialxy_aa[1]))/(double)(_qtdlinhasve-1))*(_i-1));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[1])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 291:
                            this.state = 292;
                            // x spreads over QtdColunasVE columns from EspecialXY_AA to
                            // EspecialXY_AB; y spreads over QtdLinhasVE lines from EspecialXY_AA's
                            // y to EspecialY_BA, shifted by the slot's _margemy.
                            _x = (float) (_margemcx+_margemx+(double)(Double.parseDouble(_especialxy_aa[0]))+((Double.parseDouble(_especialxy_ab[0])-Double.parseDouble(_especialxy_aa[0]))/(double)(_qtdcolunasve-1))*(_marcarvec-1));
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_especialxy_aa[1]))+((_especialy_ba-Double.parseDouble(_especialxy_aa[1]))/(double)(_qtdlinhasve-1))*(_marcarvel-1));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[0])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[1])*_r));
                            if (true) break;

                        case 292:
                            this.state = 297;
                            // The special mark is drawn only when this slot has a bet. For an
                            // empty slot _tcfve still holds the previous bet's item, and this
                            // guard keeps that mark off the card.
                            if (_iaposta<=_lc.getSize()-1) {
                                this.state = 294;
                            }
                            if (true) break;

                        case 294:
                            this.state = 297;
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 297:
                            this.state = 298;
                            if (true) break;

                        case 298:
                            this.state = 333;
                            if (true) break;

                        case 299:
                            this.state = 300;
                            // The caption goes 17 mm above the card's bottom edge. The size
                            // 6/Scale is multiplied back by Scale in _drawmultilinetext, so the
                            // text is 6 units on any device; the leading CRLF adds a blank first
                            // line.
                            parent._drawmultilinetext(_pdf.getCanvas(),parent.__c.CRLF+_tcf,(float) ((_margemcx+1)*_r),(float) ((_margemcy+(double)(Double.parseDouble(_tamcartao[1]))-17.0)*_r),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.SANS_SERIF),(float) (6.0/(double)parent.__c.GetDeviceLayoutValues(ba).Scale),parent.__c.Colors.Black,"LEFT",1.0F);
                            // Header text: lottery name, game name and today's date in the current
                            // DateTime format, which loadSavedGames sets to dd/MM/yyyy, then the
                            // template model and the teimosinha choice.
                            _s = "Loteria: "+parent.__c.SmartStringFormatter("",(Object)(parent.starterModule._lotterytype.Nome))+" | Jogo: "+parent.__c.SmartStringFormatter("",(Object)(parent.selectedGame))+" | Impressão: "+parent.__c.SmartStringFormatter("",(Object)(DateTime.Date(DateTime.getNow())))+parent.__c.SmartStringFormatter("",(Object)(parent.__c.CRLF))+"Volante não oficial: modelo "+parent.__c.SmartStringFormatter("",(Object)(_modelo))+parent.__c.SmartStringFormatter("",(Object)(parent.__c.CRLF))+"Teimosinha: ";
                            if (true) break;

                        case 300:
                            this.state = 307;
                            if (_marcart==0) {
                                this.state = 302;
                            }else {
                                this.state = 304;
                            }
                            if (true) break;

                        case 302:
                            this.state = 307;
                            _s = _s+"não";
                            if (true) break;

                        case 304:
                            this.state = 307;
                            _s = _s+_teimosinha[(int) (_marcart-1)]+" vezes";
                            if (true) break;

                        case 307:
                            this.state = 308;
                            // The header is drawn 3 mm below the card's top edge, 1 mm in from its
                            // left edge.
                            parent._drawmultilinetext(_pdf.getCanvas(),_s,(float) ((_margemcx+1)*_r),(float) ((_margemcy+3)*_r),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.SANS_SERIF),(float) (6.0/(double)parent.__c.GetDeviceLayoutValues(ba).Scale),parent.__c.Colors.Black,"LEFT",1.0F);
                            if (true) break;

                        case 308:
                            this.state = 311;
                            // Once the last bet is placed, the page is finished and control goes
                            // to saving. Otherwise the next card follows on this page or, at card
                            // 5, on a new one.
                            if (_iaposta>=_lc.getSize()-1) {
                                this.state = 310;
                            }
                            if (true) break;

                        case 310:
                            this.state = 311;
                            _pdf.FinishPage();
                            this.state = 312;
                            if (true) break;

                        case 311:
                            this.state = 327;
                            if (true) break;

                        case 312:
                            this.state = 315;
                            // An older PDF with the same name in the shared folder is deleted
                            // first, so the new file replaces it.
                            if (parent.__c.File.Exists(parent.starterModule._fileprovider._sharedfolder,parent.selectedGame+".pdf")) {
                                this.state = 314;
                            }
                            if (true) break;

                        case 314:
                            this.state = 315;
                            parent.__c.File.Delete(parent.starterModule._fileprovider._sharedfolder,parent.selectedGame+".pdf");
                            parent.__c.LogImpl("23396733","Arquivo PDF deletado",0);
                            if (true) break;

                        case 315:
                            this.state = 318;
                            _out = new File.OutputStreamWrapper();
                            // The PDF is named after selectedGame without the lottery prefix and
                            // shared with MIME type application/pdf through
                            // commonModule._sharefile.
                            _out = parent.__c.File.OpenOutput(parent.starterModule._fileprovider._sharedfolder,parent.selectedGame+".pdf",parent.__c.False);
                            _pdf.WriteToStream(_out.getObject());
                            _out.Close();
                            _pdf.Close();
                            parent.__c.LogImpl("23396741","Arquivo PDF salvo (dir): "+parent.starterModule._fileprovider._sharedfolder,0);
                            parent.__c.LogImpl("23396742","Arquivo PDF salvo (arq): "+parent.selectedGame+".pdf",0);
                            parent.commonModule._sharefile(ba,parent.selectedGame+".pdf","application/pdf");
                            if (true) break;

                        case 317:
                            this.state = 318;
                            this.catchState = 0;
                            // Error handler for the whole printing block: shows the exception text
                            // in a dialog, and catchState is cleared so any further failure is
                            // thrown.
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Não foi possível exibir o PDF. Entre em contato com o desenvolvedor e informe:\n\n"+BA.ObjectToString(parent.__c.LastException(ba))),BA.ObjectToCharSequence("ERRO!"),ba);
                            if (true) break;

                        case 318:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 321:
                            this.state = 56;
                            // This and the states after it are loop tests paired with increment
                            // states. Each test sends control into the loop body or past the loop,
                            // and each body ends by jumping to its increment.
                            if (mpStep > 0 && _i <= mpLimit || mpStep < 0 && _i >= mpLimit) {
                                this.state = 43;
                            }
                            if (true) break;

                        case 322:
                            this.state = 321;
                            _i = ((int)(0 + _i + mpStep));
                            if (true) break;

                        case 323:
                            this.state = 66;
                            // Every template entry is visited, but only the non-empty ones join
                            // the prompt list.
                            if (teimosinhaIndex < teimosinhaLength) {
                                this.state = 59;
                                _st = (Object)(teimosinhaItems[teimosinhaIndex]);
                            }
                            if (true) break;

                        case 324:
                            this.state = 323;
                            teimosinhaIndex++;
                            if (true) break;

                        case 326:
                            this.state = 312;
                            if (cardStep > 0 && _icartao <= cardLimit || cardStep < 0 && _icartao >= cardLimit) {
                                this.state = 81;
                            }
                            if (true) break;

                        case 327:
                            this.state = 326;
                            _icartao = ((int)(0 + _icartao + cardStep));
                            if (true) break;

                        case 328:
                            this.state = 101;
                            if (tcfSlotStep > 0 && _iqv <= tcfSlotLimit || tcfSlotStep < 0 && _iqv >= tcfSlotLimit) {
                                this.state = 100;
                            }
                            if (true) break;

                        case 329:
                            this.state = 328;
                            _iqv = ((int)(0 + _iqv + tcfSlotStep));
                            if (true) break;

                        case 330:
                            this.state = 111;
                            if (mpDrawStep > 0 && _i <= mpDrawLimit || mpDrawStep < 0 && _i >= mpDrawLimit) {
                                this.state = 104;
                            }
                            if (true) break;

                        case 331:
                            this.state = 330;
                            _i = ((int)(0 + _i + mpDrawStep));
                            if (true) break;

                        case 332:
                            this.state = 299;
                            if (slotStep > 0 && _iqv <= slotLimit || slotStep < 0 && _iqv >= slotLimit) {
                                this.state = 127;
                            }
                            if (true) break;

                        case 333:
                            this.state = 332;
                            _iqv = ((int)(0 + _iqv + slotStep));
                            if (true) break;

                        case 334:
                            this.state = 145;
                            if (clearGroupStep > 0 && _g <= clearGroupLimit || clearGroupStep < 0 && _g >= clearGroupLimit) {
                                this.state = 140;
                            }
                            if (true) break;

                        case 335:
                            this.state = 334;
                            _g = ((int)(0 + _g + clearGroupStep));
                            if (true) break;

                        case 336:
                            this.state = 144;
                            if (clearNumberStep > 0 && _i <= clearNumberLimit || clearNumberStep < 0 && _i >= clearNumberLimit) {
                                this.state = 143;
                            }
                            if (true) break;

                        case 337:
                            this.state = 336;
                            _i = ((int)(0 + _i + clearNumberStep));
                            if (true) break;

                        case 338:
                            this.state = 172;
                            if (singleGroupIndex < singleGroupLength) {
                                this.state = 159;
                                _ds = singleGroupItems[singleGroupIndex];
                            }
                            if (true) break;

                        case 339:
                            this.state = 338;
                            singleGroupIndex++;
                            if (true) break;

                        case 340:
                            this.state = 188;
                            if (multiGroupIndex < multiGroupLength) {
                                this.state = 177;
                                _ds = multiGroupItems[multiGroupIndex];
                            }
                            if (true) break;

                        case 341:
                            this.state = 340;
                            multiGroupIndex++;
                            if (true) break;

                        case 342:
                            this.state = 187;
                            if (groupNumberIndex < groupNumberLength) {
                                this.state = 180;
                                _dsg = groupNumberItems[groupNumberIndex];
                            }
                            if (true) break;

                        case 343:
                            this.state = 342;
                            groupNumberIndex++;
                            if (true) break;

                        case 344:
                            this.state = 233;
                            if (columnStep > 0 && _i <= columnLimit || columnStep < 0 && _i >= columnLimit) {
                                this.state = 198;
                            }
                            if (true) break;

                        case 345:
                            this.state = 344;
                            _i = ((int)(0 + _i + columnStep));
                            if (true) break;

                        case 346:
                            this.state = 227;
                            if (rowStep > 0 && _p <= rowLimit || rowStep < 0 && _p >= rowLimit) {
                                this.state = 201;
                            }
                            if (true) break;

                        case 347:
                            this.state = 346;
                            _p = ((int)(0 + _p + rowStep));
                            if (true) break;

                        case 348:
                            this.state = 247;
                            if (lineStep > 0 && _p <= lineLimit || lineStep < 0 && _p >= lineLimit) {
                                this.state = 238;
                            }
                            if (true) break;

                        case 349:
                            this.state = 348;
                            _p = ((int)(0 + _p + lineStep));
                            if (true) break;

                        case 350:
                            this.state = 246;
                            if (lineColumnStep > 0 && _i <= lineColumnLimit || lineColumnStep < 0 && _i >= lineColumnLimit) {
                                this.state = 241;
                            }
                            if (true) break;

                        case 351:
                            this.state = 350;
                            _i = ((int)(0 + _i + lineColumnStep));
                            if (true) break;

                        case 352:
                            this.state = 260;
                            if (especialStep > 0 && _i <= especialLimit || especialStep < 0 && _i >= especialLimit) {
                                this.state = 253;
                            }
                            if (true) break;

                        case 353:
                            this.state = 352;
                            _i = ((int)(0 + _i + especialStep));
                            if (true) break;

                        case 354:
                            this.state = 291;
                            if (especialRowStep > 0 && _i <= especialRowLimit || especialRowStep < 0 && _i >= especialRowLimit) {
                                this.state = 290;
                            }
                            if (true) break;

                        case 355:
                            this.state = 354;
                            _i = ((int)(0 + _i + especialRowStep));
                            if (true) break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
	/**
	 * Saved game files of the current lottery; each item's value is the game name without prefix
	 * or extension.
	 */
	public customlistview _listaarqs = null;
	/**
	 * Wraps _lista and builds item contents lazily: rows are added as analisesconcursos._tabela1
	 * values and turned into views in _lista_visiblerangechanged.
	 */
	public preoptimizedclv listView = null;
	/**
	 * The _pslbl views and _psnumeros are rebound by each LoadLayout of an item layout, so they
	 * point at the views of the panel loaded most recently.
	 */
	public autotextsizelabel _pslbl3 = null;
	public B4XViewWrapper _pslbl1 = null;
	public B4XViewWrapper _pslbl2 = null;
	public B4XViewWrapper _pslbl4 = null;
	public autotextsizelabel _pslbl5 = null;
	public PanelWrapper _psnumeros = null;

	/**
	 * Game name without Prefixo; file names put Prefixo in front and .arfl or .confra after it.
	 */
	public String selectedGame = "";
	/**
	 * Lines of the opened game file, one stored combination each; filled by loadGames and read by
	 * the checks and by the options menu.
	 */
	public List games = null;
    /**
     * Shared by the check and automatic-check dialogs; each use reinitialises it and loads its own
     * JSON.
     */
    public preferencesdialog preferencesDialog = null;
	/**
	 * Dialog that shows the options menu and the rename input.
	 */
	public b4xdialog dialog = null;
	/**
	 * Set when the page is asked to close and polled by loadGames and by the per-contest check, so
	 * they stop adding rows; loadGames clears it again.
	 */
	public boolean closeRequested = false;
	/**
	 * Position in _listaarqs of the highlighted item, -1 for none.
	 */
	public int selectedIndex = 0;
	public List items = null;
	/**
	 * The check dialog fills concm, conci, concf and confqtd; exibirconc and exibirnaopremiado are
	 * read with a false default.
	 */
	public Map conferenceSettings = null;
	/**
	 * 1 for print, 2 for automatic check; set before a rewarded ad is shown and read in
	 * _rewardad_rewarded.
	 */
	public int pendingAction = 0;

	//Mostra lista de combinações salvas
	public String _lista_visiblerangechanged(int FirstIndex,int LastIndex) throws Exception{
		//Banner
		if (Common.Not(geral._premiumactive)) {
			// At most one banner load starts per call: the first BANNER item in range that is not
			// already the tagged one gets the shared ad view.
			for (int i = FirstIndex; i<=LastIndex; i++) {
				try {
					// The tag keeps a banner from being reloaded while the range changes but that
					// banner stays in view.
					if (_lista._getvalue(i).equals("BANNER") && i!=BA.ObjectToNumber(_lista._asview().getTag())) {
						_lista._asview().setTag(i);
						loadBannerAt(i);
						break;
					}
				} catch (Exception e) {
					ba.setLastException(e);
					Common.LogImpl("24051722", BA.ObjectToString(Common.LastException(ba)), 0);
				}
			}
		}

		// The helper returns the indexes whose panels this call must fill.
		BA.IterableList _indices = listView._visiblerangechangedhandler(FirstIndex,LastIndex);
		int _total = _indices.getSize();
		for (int _i0 = 0; _i0 < _total; _i0++) {
			int i = (int) BA.ObjectToNumber(_indices.Get(_i0));
			
			// The row data stored when the item was added; the fields of its value say how to draw
			// it.
			customlistview._clvitem _nc = _lista._getrawlistitem(i);
			analisesconcursos._tabela1 Comb = (analisesconcursos._tabela1)(_nc.Value);

			PanelWrapper _ps = new PanelWrapper();
			_ps.Initialize(ba,"");

			// Title rows are 40dip with one label; game rows use the 170dip layout with the
			// numbers grid.
			if (Comb.Manual) {
				_ps.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(40));
				_ps.LoadLayout("d_ListaItem3",ba);
				arfcommon._adjustfontscale(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ps.getObject()));
				
				// LoadLayout above rebinds _pslbl1 and the other views to this panel, so the
				// setText calls that follow fill this item.
				_nc.Panel.AddView((android.view.View)(_ps.getObject()),0,0,_nc.Panel.getWidth(),_nc.Panel.getHeight());
				_pslbl1.setText(BA.ObjectToCharSequence(Comb.lbl1));
			}

			else {
				_ps.SetLayout(0, 0, _lista._asview().getWidth(), Common.DipToCurrent(170));
				_ps.LoadLayout("d_ListaCombs2",ba);
				arfcommon._adjustfontscale(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ps.getObject()));
				
				_nc.Panel.AddView((android.view.View)(_ps.getObject()),0,0,_nc.Panel.getWidth(),_nc.Panel.getHeight());
				_pslbl1.setText(BA.ObjectToCharSequence(Comb.lbl1));
				_pslbl2.setText(BA.ObjectToCharSequence(Comb.lbl2));
			
				// "*" means the statistics text is not computed yet. The result is written back
				// into Comb, so scrolling back to the item reuses it.
				if (Comb.lbl5.equals("*")) Comb.lbl5 = BA.ObjectToString(gcombs._computestatistics(ba,Comb.lbl3).Get("info_completo"));
				_pslbl5._settext(Comb.lbl5);
				
				_pslbl4.setText(BA.ObjectToCharSequence(Comb.lbl4));
				// Rows labelled Premiado by the check get red text.
				if (_pslbl4.getText().contains("Premiado"))
				{
					_pslbl4.setTextColor(Colors.Red);
				}

				_pslbl3._settext(gcombs.formatNumbersAlt(ba,Comb.lbl3));

				// PE, the special item, goes on a second line in parentheses.
				if (Comb.PE.equals("") == false) {
					_pslbl3._settext(BA.ObjectToString(_pslbl3._gettext())+"\n("+Comb.PE+")");
				}

				Object[] _destaque;
				// RC is the drawn numbers joined by "-". Matching numbers in the text are
				// highlighted in yellow, with the last argument true only for lottery id 9.
				if (starter._lotterytype.Id == 9) {
					_destaque = arfcommon._buildhighlightedtext(ba, BA.ObjectToString(_pslbl3._gettext()), Regex.Split("-", Comb.RC), Colors.Yellow, true);
				}
				else {
					_destaque = arfcommon._buildhighlightedtext(ba, BA.ObjectToString(_pslbl3._gettext()), Regex.Split("-", Comb.RC), Colors.Yellow, false);
				}
				_pslbl3._setvvvvvvvvvvvvvvvvvvvvvvvv2(false);
				_pslbl3._settext(_destaque[0]);

				// "00" becomes "100" in both the result and the game, so both sides use the same
				// token for zero.
				String _resultado = Comb.RC.replace("00", "100");
				String _jogo = Comb.lbl3.replace("00", "100");
				String[] _grupos = Regex.Split(starter._lotterytype.SepCN, _jogo);
				String[] _sorteados = Regex.Split("-", _resultado);
				// chave "grupo,número": 4 = acerto, 2 = jogado sem acerto, 5 = sorteado (com exibirconc)
				Map _marcas = new Map();
				_marcas.Initialize();
				// Several groups: _sorteados[g] is the drawn value of group g, compared with each
				// number the game has in that group. For example, RC "3-7-" gives 3 for group 1
				// and 7 for group 2.
				if (starter._lotterytype.GruposN > 1) {
					for (int g = 0; g <= _grupos.length - 1; g++) {
						// _semAcerto starts as exibirconc and becomes false on a hit; while it is
						// true, the drawn number gets 5. In group "3-7" with 7 drawn, 7 first gets
						// 5 and then 4 when the hit is reached, since the key is the same.
						boolean _semAcerto = BA.ObjectToBoolean(conferenceSettings.GetDefault("exibirconc", false));
						String[] _numeros = Regex.Split("-", _grupos[g]);
						for (int n = 0; n <= _numeros.length - 1; n++) {
							if (_sorteados[g].equals(_numeros[n])) {
								_marcas.Put(Common.SmartStringFormatter("1.0", g + 1) + "," + Common.SmartStringFormatter("1.0", _numeros[n]), 4);
								_semAcerto = false;
							}
							else {
								_marcas.Put(Common.SmartStringFormatter("1.0", g + 1) + "," + Common.SmartStringFormatter("1.0", _numeros[n]), 2);
							}
							if (BA.ObjectToBoolean(conferenceSettings.GetDefault("exibirconc", false)) && _semAcerto) {
								_marcas.Put(Common.SmartStringFormatter("1.0", g + 1) + "," + Common.SmartStringFormatter("1.0", _sorteados[g]), 5);
							}
						}
					}
				}
				else {
					for (int n = 0; n <= _grupos.length - 1; n++) {
						// One group: a number is a hit when RC contains it followed by "-". RC
						// ends in "-", so the last drawn number matches too; for example,
						// "05-12-33-" contains "33-".
						if (_resultado.contains(_grupos[n] + "-")) {
							_marcas.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _grupos[n]), 4);
						}
						else {
							_marcas.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _grupos[n]), 2);
						}
					}
					if (BA.ObjectToBoolean(conferenceSettings.GetDefault("exibirconc", false))) {
						for (int n = 0; n <= _sorteados.length - 1; n++) {
							// Drawn numbers that were not played are added as 5 only when no entry
							// exists, so hits keep their 4.
							if (Common.Not(_marcas.ContainsKey(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _sorteados[n])))) {
								_marcas.Put(Common.SmartStringFormatter("1.0", 1) + "," + Common.SmartStringFormatter("1.0", _sorteados[n]), 5);
							}
						}
					}
				}
				// The numbers grid from the item layout receives the marks.
				b4xpages._mainpage(ba)._painel.fillGrid(_psnumeros, _marcas, false);
			}
		}
		return "";
	}

//SELECIONAR
	
public String _listaarqs_itemclick(int Index,Object Value) throws Exception{
		
		// The previously highlighted item goes back to the 245,245,245 background that
		// createFileItem gives every item.
		if (selectedIndex!=-1) {
			PanelWrapper _psBranco = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_listaarqs._getpanel(selectedIndex).getObject())));
			_psBranco.setColor(Colors.RGB(245,245,245));
		}
    
		PanelWrapper _psSelecionado = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_listaarqs._getpanel(Index).getObject())));
		_psSelecionado.setColor(starter._lotterytype.CorSuave);
		
		selectedIndex = Index;
		// Value is the name stored when the item was added, without prefix or extension.
		selectedGame = BA.ObjectToString(Value);

		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bopcoes.getObject())),true);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bexcluir.getObject())),true);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bimprimir.getObject())),true);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferirauto.getObject())),true);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferir.getObject())),true);

		// Opening the game replaces the results list with its combinations.
		loadGames();
		
		return "";
	}

	
public String resetState() throws Exception{
		// Clears the results and the selection, then re-lists the files, so a renamed, deleted or
		// newly scheduled game shows its current state.
		items.Clear();
		_lista._clear();
		listView._listchangedexternally();
		listView._commit();
		selectedIndex = -1;
		loadSavedGames(_listaarqs);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bopcoes.getObject())),false);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bexcluir.getObject())),false);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bimprimir.getObject())),false);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferirauto.getObject())),false);
		b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bconferir.getObject())),false);

		return "";
	}

//Cria lista de arquivos salvos
public String loadSavedGames(customlistview SavedList) throws Exception{
		// A failure anywhere, such as an unreadable file, empties the list and shows one toast
		// instead of leaving a partial list.
		try {
			//Listar arquivos 
			SavedList._clear();
			CSBuilder _csb = new CSBuilder();
			// Listed from the internal folder, then sorted case-insensitively in descending order,
			// so later names in the alphabet come first.
			List _arquivos = Common.File.ListFiles(Common.File.getDirInternal());
				
			//lista ordenada
			_arquivos.SortCaseInsensitive(false);
				
			int _total = _arquivos.getSize();
			for (int _i1= 0; _i1<_total; _i1++) {
				String basename = BA.ObjectToString(_arquivos.Get(_i1));
					
				//procurar apenas arquivos do tipo jogo
				if (basename.contains(starter._lotterytype.Prefixo) && basename.contains(".arfl")) {
					// The date format is set for DateTime as a whole, so the PDF header date uses
					// it too.
					DateTime.setDateFormat("dd/MM/yyyy");

					// Display name and item value: prefix and extension removed, so prefix +
					// "Bolao.arfl" shows as "Bolao".
					String _nome = basename.replace(".arfl","").replace(starter._lotterytype.Prefixo,"");
						
					String _criado = DateTime.Date(Common.File.LastModified(Common.File.getDirInternal(),basename));
					// Line count of the file, one combination per line; 0 or 1 is written in the
					// singular.
					String _qtde = BA.NumberToString(Common.File.ReadList(Common.File.getDirInternal(),basename).getSize());
								
					if (Double.parseDouble(_qtde)<=1) _qtde = _qtde + " combinação";
					else _qtde = _qtde + " combinações";
							
					_csb.Initialize();
							
					_csb.Bold().RelativeSize(1.2F).Append(BA.ObjectToCharSequence(_nome)).PopAll();
					//se houver conferência gravada, mostra o intervalo de concursos
					if (Common.File.Exists(Common.File.getDirInternal(), basename.replace(".arfl",".confra"))) {
						// conci and concf come from the .confra map written by the automatic-check
						// dialog and are shown as "3001 até 3005".
						Map _conf = Common.File.ReadMap(Common.File.getDirInternal(),basename.replace(".arfl",".confra"));

						_csb.Append(BA.ObjectToCharSequence("\n")).Bold().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xF079))).Pop().Pop().
								Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(Common.NumberFormat2(BA.ObjectToNumber(_conf.Get("conci")),1,0,0,false))).Append(BA.ObjectToCharSequence(" até ")).
								Append(BA.ObjectToCharSequence(Common.NumberFormat2(BA.ObjectToNumber(_conf.Get("concf")),1,0,0,false))).PopAll();
					}
					_csb.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Criado em ")).Bold().Append(BA.ObjectToCharSequence(_criado)).Pop().Append(BA.ObjectToCharSequence(" com ")).Bold().Append(BA.ObjectToCharSequence(_qtde)).PopAll();
					SavedList._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), createFileItem(SavedList,_csb).getObject())),_nome);
				}
			}
		}
		catch (Exception e) {
			ba.setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Não é possível acessar ou não há jogos gravados."), false);
			SavedList._clear();
			Common.LogImpl("23724061", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

/**
 * Checks every combination in Items against the contest at position index in Concursos. The
 * returned wrapper lets the caller wait for its "complete" event, which carries the summary map.
 */
public Common.ResumableSubWrapper startConferir(List Items,int index) throws Exception{
		ResumableSub_ProcessoConferir rsub = new ResumableSub_ProcessoConferir(this,Items,index);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

public String _rewardad_rewarded(Object Item) throws Exception{
		// _initialrowcount is set even when pendingAction is neither 1 nor 2. In that case nothing
		// else runs.
		geral._initialrowcount = 1;
		// 1 prints and 2 opens the automatic-check dialog; the value stays until the next ad-gated
		// click sets it.
		int _acao = pendingAction;
		if (_acao == 1) {
			printGames();
		}
		else if (_acao == 2) {
			autoCheckGames();
		}
		return "";
	}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

/**
 * Empty subs named after the events the coroutines wait for; the event values reach those
 * coroutines through the result array of resume.
 */
public void _complete(int Result) throws Exception{}

public void _inputlist_result(int Result) throws Exception{}

public void _msgbox_result(int Result) throws Exception{}

    /**
     * Checks one contest. It parses the draw, and the special draw when there is one, then matches
     * every combination of _listaarq. Each qualifying combination adds a row to listView, and
     * counts and estimated prizes go into _sintese under qtd-N/valor-N and qtd-pe/valor-pe. It
     * stops early when the page is closing or _rowcount passes SizeListMax, and may store a new
     * SizeListMax when the heap nears its limit. _sintese is returned even after an exception.
     */
    public static class ResumableSub_ProcessoConferir extends BA.ResumableSub {
		BA.IterableList group;
		int groupLen;
		int groupIndex;
		int limit;
		int step;

        BA.IterableList group87;
        int groupLen87;
        int index87;
        int limit16;
        int step16;
        /**
         * Time of the last yield; the loop sleeps 0 ms at most about once a second.
         */
        long _lasttime = 0L;
        int _i = 0;
        /**
         * Count of numbers in the matched group, passed to the prize lookup.
         */
        int _cmbm = 0;
        String _cmb = "";
        String _combpe = "";
        String _pe = "";
        String _premiado = "";
        String _infogrupo = "";
        /**
         * Drawn numbers written onto the row, always ending in "-", for the highlighting and the
         * grid marks.
         */
        String _rc = "";
        /**
         * Whether this contest's title row has been added; it is added just before the first
         * qualifying row.
         */
        boolean _titulo = false;
        /**
         * Whether any combination qualified; if none did and exibirnaopremiado is set, a "no
         * results" row is added.
         */
        boolean _ok = false;
        /**
         * _okr: main hits reached confqtd. _okrpe: the bet's special item equals the drawn one.
         */
        boolean _okr = false;
        boolean _okrpe = false;
        Map _sintese = null;
        gcombs._typeconcurso _conc = null;
        gcombs._typeconcurso _concpe = null;
        Reflection _r = null;
        /**
         * Maximum heap in MB from Runtime.maxMemory().
         */
        float _memtotal = 0.0F;
        /**
         * Runtime.totalMemory() in MB, the heap currently allocated, read after each sampling
         * sleep.
         */
        float _memfree = 0.0F;
        List _rlist = null;
        gcombs._typegrupo _rgroup = null;
        int _cmbpem = 0;
        gcombs._typegrupo _rgrouppe = null;
        int _faixa = 0;
        gerenciarjogos parent;
        List _listaarq;
        int _concursoindex;

        public ResumableSub_ProcessoConferir(gerenciarjogos parent, List list, int i) {
            this.parent = parent;
            _listaarq = list;
            _concursoindex = i;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                            // Concursos holds one text per contest; the index is the 0-based
                            // position passed by refreshResults.
                            _conc = gcombs._parseconcurso(ba,
                                    BA.ObjectToString(starter._lotterytype.Concursos.Get(_concursoindex)),
                                    starter._lotterytype.Id);
                            break;
                        case 4:
                            state = 9;
                            if (starter._lotterytype.TemEspecial) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 9;
                            // The special draw is parsed from ConcursosPE at the same index, with
                            // the lottery id plus 10.
                            _concpe = gcombs._parseconcurso(ba,
                                    BA.ObjectToString(starter._lotterytype.ConcursosPE.Get(_concursoindex)),
                                    starter._lotterytype.Id + 10);
                            break;
                        case 9:
                            state = 10;
                            break;
                        case 10:
                            state = 13;
                            // The heap measurement is set up only while SizeListMax has not been
                            // stored; after that the stored cap alone limits the list.
                            if (Common.Not(starter._keyvaluestore._containskey("SizeListMax"))) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 13;
                            // Maximum heap size in MB, used to limit how many rows are listed
                            _r = new Reflection();
                            _r.Target = _r.RunStaticMethod("java.lang.Runtime", "getRuntime",
                                    (Object[]) Common.Null, (String[]) Common.Null);
                            // 1.048576E06 bytes per MB: a maximum of 268435456 bytes gives 256 MB.
                            _memtotal = (float) (BA.ObjectToNumber(_r.RunMethod("maxMemory")) / 1.048576E06);
                            break;
                        case 13:
                            state = 14;
                            _sintese.Initialize();
                            break;
                        case 14:
                            state = 147;
                            step16 = 1;
                            limit16 = _listaarq.getSize() - 1;
                            _i = 0;
                            state = 160;
                            break;
                        case 16:
                            state = 17;
                            break;
                        case 17:
                            state = 22;
                            if (parent.closeRequested) {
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
                            // Yields for 0 ms when more than 1000 ms have passed since the last
                            // yield, so long lists do not freeze the UI; state 162 resumes at the
                            // cap test.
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
                            // Cap on result rows, SizeListMax or 10000 when unset. Passing it ends
                            // this contest, and refreshResults runs the same test to skip the
                            // remaining contests.
                            if (parent._rowcount > BA.ObjectToNumber(starter._keyvaluestore._getdefault("SizeListMax", 10000))) {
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
                            if (Common.Not(starter._keyvaluestore._containskey("SizeListMax"))) {
                                state = 34;
                            }
                            break;
                        case 34:
                            state = 35;
                            break;
                        case 35:
                            state = 42;
                            // Sampled every 250 rows once past 1000, i.e. at 1250, 1500 and so on;
                            // totalMemory is read after the 10 ms sleep at state 163.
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
                            // The saved count becomes the cap for this run and for later checks.
                            // For example, a 256 MB maximum with 200 MB allocated leaves 56 < 64,
                            // so the current row count is stored.
                            starter._keyvaluestore._put("SizeListMax", parent._rowcount);
                            break;
                        case 41:
                            state = 42;
                            break;
                        case 42:
                            state = 43;
                            break;
                        case 43:
                            state = 44;
                            _cmb = gcombs._splitpair(ba, BA.ObjectToString(_listaarq.Get(_i)))[0];
                            break;
                        case 44:
                            state = 49;
                            // A "00-" moves to the end, so "00-05-09" becomes "05-09-00", as in
                            // loadGames.
                            if (_cmb.contains("00-")) {
                                state = 46;
                            }
                            break;
                        case 46:
                            state = 49;
                            _cmb = _cmb.replace("00-", "") + "-00";
                            break;
                        case 49:
                            state = 50;
                            _rlist = new List();
                            // _matchgroups compares with the drawn OC string and returns entries
                            // with Grupo and hit count Qtd; more than one entry makes the row show
                            // "Original:" with the stored combination.
                            _rlist = gcombs._matchgroups(ba, _cmb, _conc.OC, true);
                            break;
                        case 50:
                            state = 146;
                            // Two scoring schemes. With UsarTabelaFaixas, gcombs.getFaixa derives
                            // a prize band from the main and special hits. Otherwise each group is
                            // scored by its own hit count.
                            if (starter._lotterytype.UsarTabelaFaixas) {
                                state = 52;
                                break;
                            }
                            state = 86;
                            break;
                        case 52:
                            state = 53;
                            _rgroup = (gcombs._typegrupo) _rlist.Get(0);
                            _combpe = gcombs._splitpair(ba, BA.ObjectToString(_listaarq.Get(_i)))[1];
                            _cmbpem = arfcommon._countchar(ba, _combpe, BA.ObjectToChar("-")) + 1;
                            _rgrouppe = new gcombs._typegrupo();
                            _rgrouppe.Initialize();
                            _rgrouppe.Grupo = _combpe;
                            _rgrouppe.Qtd = ((gcombs._typegrupo) gcombs._matchgroups(ba, _combpe, _concpe.OC,
                                    true).Get(0)).Qtd;
                            // RC for the row: the special draw first, then the main draw with "|"
                            // turned into "-", ending in "-".
                            _rc = _concpe.OC + "-" + _conc.OC.replace("|", "-") + "-";
                            break;
                        case 53:
                            state = 60;
                            // confqtd is the minimum number of hits chosen in the dialog; fewer
                            // hits skip the combination under this scheme.
                            if (_rgroup.Qtd >= BA.ObjectToNumber(parent.conferenceSettings.Get("confqtd"))) {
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
                            _faixa = gcombs.getFaixa(ba, starter._lotterytype.Prefixo,
                                    (int) _rgroup.Qtd, (int) _rgrouppe.Qtd);
                            break;
                        case 64:
                            state = 83;
                            // A band of 0 means the hits pay nothing, so no row is added.
                            if (_faixa > 0) {
                                state = 66;
                            }
                            break;
                        case 66:
                            state = 67;
                            _ok = true;
                            _cmbm = arfcommon._countchar(ba, _rgroup.Grupo.replace("|", "-"),
                                    BA.ObjectToChar("-")) + 1;
                            break;
                        case 67:
                            state = 74;
                            // AcertoMin picks the label: "Premiado: Faixa f (m+s)" at or above it,
                            // "Acertos: m+s" below.
                            if (_rgroup.Qtd >= starter._lotterytype.AcertoMin) {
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
                            if (Common.Not(_titulo)) {
                                state = 77;
                            }
                            break;
                        case 77:
                            state = 78;
                            // The title row is added once per contest, just before its first
                            // result row.
                            parent.listView._additem(Common.DipToCurrent(40), Colors.White,
                                    parent._createtablerow("Confer\u00eancia do concurso " + BA.NumberToString(_conc.N),
                                    "", "", "", "", "", "", true));
                            _titulo = true;
                            break;
                        case 78:
                            state = 79;
                            parent.listView._additem(Common.DipToCurrent(170), Colors.White,
                                    parent._createtablerow("#" + BA.NumberToString(_i + 1),
                                    "Conc. " + BA.NumberToString(_conc.N), _rgroup.Grupo, _premiado, "*", _combpe, _rc,
                                    false));
                            // Counts result rows only, across all contests of a run.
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
                            // Summary by band: qtd-f counts rows, and valor-f adds the prize
                            // estimate from _getprizevalue for the band and the "main,special"
                            // counts, such as "6,2".
                            _sintese.Put("qtd-" + BA.NumberToString(_faixa),
                                    BA.ObjectToNumber(_sintese.GetDefault("qtd-" + BA.NumberToString(_faixa), 0)) + 1.0);
                            _sintese.Put("valor-" + BA.NumberToString(_faixa),
                                    gcombs._getprizevalue(ba, starter._lotterytype.Id, (int) _conc.N,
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
                            // Scheme without bands: RC is built from scratch, and a special hit
                            // needs the bet's special item to equal the drawn one exactly.
                            _rc = "";
                            break;
                        case 87:
                            state = 104;
                            if (starter._lotterytype.TemEspecial) {
                                state = 89;
                            }
                            break;
                        case 89:
                            state = 90;
                            _combpe = gcombs._splitpair(ba, BA.ObjectToString(_listaarq.Get(_i)))[1];
                            break;
                        case 90:
                            state = 103;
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
                            // Label by lottery id: adding 10 turns ids 7 and 8 into the two
                            // matched cases, 17 and 18; any other id gets " - Especial".
                            switch (BA.switchObjectToInt(starter._lotterytype.Id + 10, 17, 18)) {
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
                            _rc = "";
                            break;
                        case 103:
                            state = 104;
                            break;
                        case 104:
                            state = 105;
                            _rc = _rc + _conc.OC.replace("|", "-") + "-";
                            // "*" makes _lista_visiblerangechanged compute the statistics text
                            // when the row is first shown.
                            _infogrupo = "*";
                            break;
                        case 105:
                            state = 110;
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
                            // Each group returned by _matchgroups is scored on its own.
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
                            if ((_rgroup.Qtd == 0.0F && starter._lotterytype.Id == 4)
                                    || _rgroup.Qtd >= BA.ObjectToNumber(parent.conferenceSettings.Get("confqtd"))) {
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
                            // A row is shown when the group reaches confqtd or the special item
                            // matched; for lottery id 4 a group with 0 hits also counts.
                            if (_okr || _okrpe) {
                                state = 124;
                            }
                            break;
                        case 124:
                            state = 125;
                            _ok = true;
                            // Count of numbers in the group; "01-02|03" gives 3 after "|" becomes
                            // "-".
                            _cmbm = Regex.Split("-", _rgroup.Grupo.replace("|", "-")).length;
                            break;
                        case 125:
                            state = 132;
                            if (_rgroup.Qtd >= starter._lotterytype.AcertoMin || _okrpe) {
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
                            parent.listView._additem(Common.DipToCurrent(40), Colors.White,
                                    parent._createtablerow("Confer\u00eancia do concurso " + BA.NumberToString(_conc.N),
                                    "", "", "", "", "", "", true));
                            _titulo = true;
                            break;
                        case 136:
                            state = 137;
                            parent.listView._additem(Common.DipToCurrent(170), Colors.White,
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
                            // Summary by hit count: qtd-N and valor-N with N the group's Qtd;
                            // refreshResults reads them back for N from MenorFaixa to MaiorFaixa.
                            _sintese.Put("qtd-" + BA.NumberToString(_rgroup.Qtd),
                                    BA.ObjectToNumber(_sintese.GetDefault("qtd-" + BA.NumberToString(_rgroup.Qtd), 0)) + 1.0);
                            _sintese.Put("valor-" + BA.NumberToString(_rgroup.Qtd),
                                    gcombs._getprizevalue(ba, starter._lotterytype.Id, (int) _conc.N,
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
                            // Qtd is set to QtdSorteio + 1 for the prize lookup in mode 2, and the
                            // result is scaled by the special draw's Rateio[1]. _okrpe is not
                            // reset per group, so each group of a combination with a matching
                            // special item adds one to qtd-pe.
                            _rgroup.Qtd = starter._lotterytype.QtdSorteio + 1;
                            _sintese.Put("qtd-pe", BA.ObjectToNumber(_sintese.GetDefault("qtd-pe", 0)) + 1.0);
                            _sintese.Put("valor-pe", _concpe.Rateio[1] * gcombs._getprizevalue(ba, starter._lotterytype.Id,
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
                            // When no combination qualified and exibirnaopremiado is set, a title
                            // row and a "no results" row are added, the latter labelled by the
                            // contest's Acm flag.
                            if (Common.Not(_ok)
                                    && BA.ObjectToBoolean(parent.conferenceSettings.GetDefault("exibirnaopremiado", false))) {
                                state = 149;
                            }
                            break;
                        case 149:
                            state = 150;
                            parent.listView._additem(Common.DipToCurrent(40), Colors.White,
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
                            parent.listView._additem(Common.DipToCurrent(40), Colors.White,
                                    parent._createtablerow("   Sem resultados no conc. " + BA.NumberToString(_conc.N)
                                    + " (acumulado)", "", "", "", "", "", "", true));
                            break;
                        case 154:
                            state = 155;
                            parent.listView._additem(Common.DipToCurrent(40), Colors.White,
                                    parent._createtablerow("   Sem resultados no conc. " + BA.NumberToString(_conc.N)
                                    + " (n\u00e3o acumulado)", "", "", "", "", "", "", true));
                            break;
                        case 155:
                            state = 156;
                            break;
                        case 156:
                            state = 159;
                            Common.ReturnFromResumableSub(this, _sintese);
                            return;
                        case 158:
                            state = 159;
                            catchState = 0;
                            // On an exception the partial _sintese is still returned, so
                            // refreshResults goes on merging the other contests.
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
                            _memfree = (float) (BA.ObjectToNumber(_r.RunMethod("totalMemory")) / 1.048576E06);
                            break;
                        case 164:
                            state = 145;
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
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

   //region [ Fields ]
    public Common __c = null;
    public B4XViewWrapper mainView = null;
    public B4XViewWrapper.XUI xui = null;
    public arfcommon commonModule = null;
    public gcombs combinationGenerator = null;
    public geral geralModule = null;
    public starter starterModule = null;
    /**
     * Sub lookup table shared by all instances, loaded once by the first innerInitialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

/**
 * Creates the BA on the first call and loads the sub table once, then runs _class_globals: through
 * reflection in shell mode, otherwise as an event.
 */
private void innerInitialize(BA _ba) throws Exception{
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.gerenciarjogos");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", gerenciarjogos.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

/**
 * Resets every field to its starting value. It runs from innerInitialize, before _b4xpage_created
 * loads the layout that binds the views.
 */
public String _class_globals() throws Exception{
		mainView = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		_bopcoes = new LabelWrapper();
		_bconferir = new LabelWrapper();
		_bimprimir = new LabelWrapper();
		_bconferirauto = new LabelWrapper();
		_bexcluir = new LabelWrapper();
		_lista = new customlistview();
		_listaarqs = new customlistview();
		_largead = new AdViewWrapper();
		listView = new preoptimizedclv();
		_pslbl1 = new B4XViewWrapper();
		_pslbl2 = new B4XViewWrapper();
		_pslbl3 = new autotextsizelabel();
		_pslbl4 = new B4XViewWrapper();
		_pslbl5 = new autotextsizelabel();
		_psnumeros = new PanelWrapper();
		selectedGame = "";
		games = new List();
		preferencesDialog = new preferencesdialog();
		dialog = new b4xdialog();
		closeRequested = false;
		// -1: nenhum jogo selecionado
		selectedIndex = -1;
		items = new List();
		conferenceSettings = new Map();
		pendingAction = 0;
		_rowcount = 0;
		_prejogos = new List();
		_concursos = new Map();
		_lastrowinited = false;
		return "";
	}

public Object _initialize(BA _ba) throws Exception{
		innerInitialize(_ba);
		return this;
	}

public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
		mainView = _root1;
		// The layout binds _listaarqs, _lista and the buttons before the list helper and the dialog use them.
		mainView.LoadLayout("d_GerenciarJogos", ba);
		arfcommon._adjustfontscale(ba, mainView);
		listView._initialize(ba, this, "PCLV", _lista);
		dialog._initialize(ba, mainView);
		geral._styledialog(ba, dialog);
		items.Initialize();
		// Empty until the first Conferir fills in its defaults.
		conferenceSettings.Initialize();
		return "";
	}

public String _b4xpage_appear() throws Exception{
		// The rewarded ad reports to this page, so _rewardad_rewarded runs the pending action.
		starter._rewardedad._setcallback(this);
		return "";
	}

/**
 * One row of the results list: Manual marks a title row (one label, 40dip); other rows show the
 * game (lbl3) with its special part (PE) against the drawn numbers (RC). lbl5 "*" is filled in on
 * first display.
 */
public analisesconcursos._tabela1 _createtablerow(String _lbl1,String _lbl2,String _lbl3,String _lbl4,String _lbl5,String _pe,String _rc,boolean _manual) throws Exception{
		analisesconcursos._tabela1 _t = new analisesconcursos._tabela1();
		_t.Initialize();
		_t.lbl1 = _lbl1;
		_t.lbl2 = _lbl2;
		_t.lbl3 = _lbl3;
		_t.lbl4 = _lbl4;
		_t.lbl5 = _lbl5;
		_t.PE = _pe;
		_t.RC = _rc;
		_t.Manual = _manual;
		return _t;
	}

/**
 * Draws text over several lines ("\n" breaks them) with its top-left corner at x, y. The size is
 * scaled by the device scale, as a label's is; the callers draw left-aligned text only.
 */
public String _drawmultilinetext(CanvasWrapper _cvs,String _text,float _x,float _y,TypefaceWrapper _typeface,float _textsize,int _color,String _alignment,float _linespacing) throws Exception{
		android.text.TextPaint _paint = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
		_paint.setTypeface(_typeface.getObject());
		_paint.setTextSize(_textsize*Common.GetDeviceLayoutValues(ba).Scale);
		_paint.setColor(_color);
		// The wrap width is the canvas width to the right of x, at least 1, so StaticLayout always
		// gets a positive width.
		android.text.StaticLayout _layout = android.text.StaticLayout.Builder.obtain(_text, 0, _text.length(), _paint, Math.max(1, (int) (_cvs.canvas.getWidth()-_x)))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0, _linespacing).build();
		// save, translate and restore move the origin to x,y for this layout only, so later
		// drawing on the canvas is not shifted.
		_cvs.canvas.save();
		_cvs.canvas.translate(_x, _y);
		_layout.draw(_cvs.canvas);
		_cvs.canvas.restore();
		return "";
	}

// Item of the saved games list: the text in one label, the panel as tall as the text.
public PanelWrapper createFileItem(customlistview SavedList,CSBuilder _text) throws Exception{
		PanelWrapper _pnl = new PanelWrapper();
		_pnl.Initialize(ba, "");
		_pnl.SetLayout(0, 0, SavedList._asview().getWidth(), Common.DipToCurrent(40));
		_pnl.LoadLayout("d_ListaItem3", ba);
		arfcommon._adjustfontscale(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()));
		// Unselected colour; _listaarqs_itemclick swaps it with the lottery's colour.
		_pnl.setColor(Colors.RGB(245,245,245));
		_pslbl1.setText(BA.ObjectToCharSequence(_text.getObject()));
		// Label height is the measured text height plus 5dip, and the panel takes that height, so
		// items with a scheduled-check line come out taller.
		_pslbl1.setHeight((int) (Common.DipToCurrent(5)+starter._stringutils.MeasureMultilineTextHeight((TextView)(_pslbl1.getObject()),BA.ObjectToCharSequence(_text.getObject()))));
		_pnl.setHeight(_pslbl1.getHeight());
		return _pnl;
	}

public void _bconferir_click() throws Exception{
		ResumableSub_bConferir_Click rsub = new ResumableSub_bConferir_Click(this);
		rsub.resume(ba, null);
	}
	// Conferir resultados na tabela atual
	public static class ResumableSub_bConferir_Click extends BA.ResumableSub {
		int limit12;
		int limit15;
		int step12;
		int step15;
		List _options = null;
		int _i = 0;
		int _result = 0;
		gerenciarjogos parent;

		public ResumableSub_bConferir_Click(gerenciarjogos parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						// Needs an opened game; without one the button does nothing.
						if (parent.selectedGame.equals("")) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						return;
					case 6:
						state = 7;
						parent.preferencesDialog._initialize(ba, parent.mainView, "Conferir resultados",
								Common.PerXToCurrent(80.0F, ba), Common.DipToCurrent(340));
						parent.preferencesDialog._loadfromjson(
								File.ReadString(File.getDirAssets(), "conferir.json"));
						// Choices for concm: "Manual", or how many of the latest contests to
						// check.
						_options = new List();
						_options.Initialize();
						_options.Add("Manual");
						_options.Add(1);
						_options.Add(5);
						_options.Add(10);
						_options.Add(25);
						_options.Add(50);
						continue;
					case 7:
						// De 100 em 100 até o último concurso (no máximo 1000)
						state = 10;
						step12 = 100;
						// For example, UC 2750 yields 100 to 1000 in steps of 100, and the next
						// loop adds 1500, 2000 and 2500.
						limit12 = (int) Common.Min(starter._lotterytype.UC, 1000);
						_i = 100;
						state = 26;
						continue;
					case 9:
						state = 27;
						_options.Add(_i);
						continue;
					case 10:
						// De 500 em 500 a partir de 1500 até o último concurso
						state = 13;
						step15 = 500;
						limit15 = starter._lotterytype.UC;
						_i = 1500;
						state = 28;
						continue;
					case 12:
						state = 29;
						_options.Add(_i);
						continue;
					case 13:
						state = 14;
						parent.preferencesDialog._setoptions("concm", _options);
						// The range editors are capped at UC, the last known contest, and the hit
						// threshold at QtdSorteio.
						parent.preferencesDialog._getprefitem("conci").Extra.Put("end",
								starter._lotterytype.UC);
						parent.preferencesDialog._getprefitem("concf").Extra.Put("end",
								starter._lotterytype.UC);
						parent.preferencesDialog._getprefitem("confqtd").Extra.Put("end",
								starter._lotterytype.QtdSorteio);
						continue;
					case 14:
						state = 17;
						// Defaults are set only on first use, so later runs show the values chosen
						// last time.
						if (parent.conferenceSettings.getSize() == 0) {
							state = 16;
						}
						continue;
					case 16:
						// Valores iniciais
						state = 17;
						parent.conferenceSettings.Put("concm", "Manual");
						parent.conferenceSettings.Put("conci", starter._lotterytype.UC);
						parent.conferenceSettings.Put("concf", starter._lotterytype.UC);
						parent.conferenceSettings.Put("confqtd", starter._lotterytype.AcertoMin);
						continue;
					case 17:
						state = 18;
						// _showdialog edits conferenceSettings in place; its "complete" result is
						// read at state 30.
						Common.WaitFor("complete", ba, this,
								parent.preferencesDialog._showdialog(parent.conferenceSettings,
										"Conferir", "Cancelar"));
						state = 30;
						return;
					case 18:
						state = 25;
						// -1: resposta positiva
						if (_result == -1) {
							state = 20;
						}
						continue;
					case 20:
						state = 21;
						continue;
					case 21:
						state = 24;
						if (!parent.conferenceSettings.Get("concm").equals("Manual")) {
							state = 23;
						}
						continue;
					case 23:
						{
							// Últimos N concursos
							state = 24;
							double uc = starter._lotterytype.UC;
							double quantity = BA.ObjectToNumber(parent.conferenceSettings.Get("concm"));
							// For example, UC 3000 with 10 gives conci 2991 and concf 3000; Max
							// keeps conci at 1 when more contests are asked for than exist.
							parent.conferenceSettings.Put("conci", Common.Max(1.0, uc - quantity + 1.0));
							parent.conferenceSettings.Put("concf", starter._lotterytype.UC);
							continue;
						}
					case 24:
						// Conferir
						state = 25;
						// Runs after any positive answer, in Manual mode with the conci and concf
						// typed in.
						parent.refreshResults();
						continue;
					case 25:
						state = -1;
						continue;
					case 26:
						state = 10;
						if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) {
							state = 9;
						}
						continue;
					case 27:
						state = 26;
						_i = _i + 0 + step12;
						continue;
					case 28:
						state = 13;
						if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) {
							state = 12;
						}
						continue;
					case 29:
						state = 28;
						_i = _i + 0 + step15;
						continue;
					case 30:
						state = 18;
						_result = (Integer) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	/**
	 * Answers the page's close request. It first sets closeRequested so running loops stop adding
	 * rows. It then returns false, keeping the page, when the preferences dialog took the back
	 * key. Otherwise it closes the options dialog with -3 and returns true.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		gerenciarjogos parent;

		public ResumableSub_B4XPage_CloseRequest(gerenciarjogos parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						parent.closeRequested = true;
						continue;
					case 1:
						state = 6;
						if (parent.preferencesDialog._backkeypressed()) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						state = -1;
						// -3: resposta cancelar
						parent.dialog._close(-3);
						Common.ReturnFromResumableSub(this, true);
						return;
					default:
						continue;
				}
			}
		}
	}

public void loadGames() throws Exception{
		ResumableSub_Abrir rsub = new ResumableSub_Abrir(this);
		rsub.resume(ba, null);
	}
	// Abrir lista de jogos
	public static class ResumableSub_Abrir extends BA.ResumableSub {
		int limit13;
		int limit17;
		int limit29;
		int step13;
		int step17;
		int step29;
		int _i = 0;
		String _comb = "";
		String _rc = "";
		int _cg = 0;
		PanelWrapper _pnl = null;
		gerenciarjogos parent;

		public ResumableSub_Abrir(gerenciarjogos parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;
							case 0:
								state = 1;
								Common.ProgressDialogShow(ba, BA.ObjectToCharSequence("Abrindo"));
								continue;
							case 1:
								state = 29;
								catchState = 28;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 28;
								_i = 0;
								_comb = "";
								parent.closeRequested = false;
								// games is replaced by the file's lines; copy, export and
								// duplicate read this list later.
								parent.games = File.ReadList(File.getDirInternal(),
										starter._lotterytype.Prefixo + parent.selectedGame + ".arfl");
								parent._lista._clear();
								parent.listView._listchangedexternally();
								parent.listView._commit();
								// The sleep hands control back to the UI once before rows are
								// added; state 38 then starts _rc empty.
								Common.Sleep(ba, this, 10);
								state = 38;
								return;
							case 4:
								state = 11;
								if (starter._lotterytype.GruposN > 1) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								continue;
							case 7:
								// Um "X-" por grupo
								state = 10;
								step13 = 1;
								limit13 = starter._lotterytype.GruposN;
								_cg = 1;
								state = 39;
								continue;
							case 9:
								state = 40;
								// For example, 3 groups give "X-X-X-". "X" matches no number, so
								// an unchecked row shows every number as played and none as a hit.
								_rc = _rc + "X-";
								continue;
							case 10:
								state = 11;
								continue;
							case 11:
								state = 26;
								step17 = 1;
								limit17 = parent.games.getSize() - 1;
								_i = 0;
								state = 41;
								continue;
							case 13:
								state = 14;
								_comb = BA.ObjectToString(parent.games.Get(_i));
								continue;
							case 14:
								state = 19;
								if (_comb.contains("00-")) {
									state = 16;
								}
								continue;
							case 16:
								// O 00 vai para o final
								state = 19;
								_comb = _comb.replace("00-", "") + "-00";
								continue;
							case 19:
								state = 20;
								// Rows start with empty date and result labels and lbl5 "*", so
								// the statistics are computed when a row is shown.
								parent.listView._additem(
										Common.DipToCurrent(170), -1,
										parent._createtablerow("#" + BA.NumberToString(_i + 1), "", gcombs._splitpair(ba, _comb)[0], "", "*",
												gcombs._splitpair(ba, _comb)[1], _rc, false));
								continue;
							case 20:
								state = 25;
								// Closing the page stops the loop after the current row.
								if (parent.closeRequested) {
									state = 22;
								}
								continue;
							case 22:
								// Sair do laço
								state = 25;
								state = 26;
								continue;
							case 25:
								state = 42;
								continue;
							case 26:
								state = 29;
								continue;
							case 28:
								state = 29;
								catchState = 0;
								Common.LogImpl("23986204", BA.ObjectToString(Common.LastException(ba)), 0);
								continue;
							case 29:
								state = 30;
								catchState = 0;
								// The final commit runs on the normal path and after an error,
								// since the handler at state 28 falls through to 29.
								parent.listView._commit();
								Common.Sleep(ba, this, 0);
								state = 43;
								return;
							case 30:
								state = 37;
								if (Common.Not(geral._premiumactive)) {
									state = 32;
								}
								continue;
							case 32:
								state = 33;
								continue;
							case 33:
								// Um banner a cada 11 itens, a partir do sexto
								state = 36;
								step29 = 11;
								// The limit is fixed before any insertion. With 30 rows, banners
								// go in at 5, 16 and 27, and each insertion shifts later rows,
								// leaving 10 game rows between banners.
								limit29 = parent._lista._getsize() - 1;
								_i = 5;
								state = 44;
								continue;
							case 35:
								state = 45;
								_pnl = new PanelWrapper();
								_pnl.Initialize(ba, "");
								_pnl.setColor(Colors.White);
								_pnl.setWidth(parent._lista._asview().getWidth());
								_pnl.setHeight(Common.DipToCurrent(50));
								_pnl.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "i_anuncio.png").getObject());
								parent._lista._insertat(_i,
										(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()),
										"BANNER");
								continue;
							case 36:
								state = 37;
								parent.listView._listchangedexternally();
								// Tag -1 matches no index, so the next visible-range change starts
								// a banner load.
								parent._lista._asview().setTag(-1);
								continue;
							case 37:
								state = -1;
								Common.ProgressDialogHide();
								continue;
							case 38:
								state = 4;
								_rc = "";
								continue;
							case 39:
								state = 10;
								if (step13 > 0 && _cg <= limit13 || step13 < 0 && _cg >= limit13) {
									state = 9;
								}
								continue;
							case 40:
								state = 39;
								_cg = _cg + 0 + step13;
								continue;
							case 41:
								state = 26;
								if (step17 > 0 && _i <= limit17 || step17 < 0 && _i >= limit17) {
									state = 13;
								}
								continue;
							case 42:
								state = 41;
								_i = _i + 0 + step17;
								continue;
							case 43:
								state = 30;
								continue;
							case 44:
								state = 36;
								if (step29 > 0 && _i <= limit29 || step29 < 0 && _i >= limit29) {
									state = 35;
								}
								continue;
							case 45:
								state = 44;
								_i = _i + 0 + step29;
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
/**
 * Page manager used to open the TelaPremium and CombsSalvar pages.
 */
public b4xpages pageManager = null;

public void _bconferirauto_click() throws Exception{
		ResumableSub_bConferirAuto_Click rsub = new ResumableSub_bConferirAuto_Click(this);
		rsub.resume(ba, null);
	}
/**
 * Gate before the automatic-check dialog. Premium users go straight on; others go on while
 * initialRowCount is below maxRowCount, raising it by 1. At the limit they choose between a
 * rewarded ad and the premium page. The ad path sets pendingAction 2, so _rewardad_rewarded runs
 * the action and resets the count to 1.
 */
public static class ResumableSub_bConferirAuto_Click extends BA.ResumableSub {
    public ResumableSub_bConferirAuto_Click(com.prirara.arfloterias.gerenciarjogos parent) {
        this.parent = parent;
    }
    com.prirara.arfloterias.gerenciarjogos parent;
    int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    // If selectedGame = "" Then Return
                    if (true) break;

                case 1:
                    state = 6;
                    if (parent.selectedGame.equals("")) {
                        state = 3;
                    }
    if (true) break;

                case 3:
                    state = 6;
                    if (true) return ;
                    if (true) break;

                case 6:
                    state = 7;
                    // If Not(premiumActive) Then
                    if (true) break;

                case 7:
                    // If Not(premiumActive) Then
                    state = 30;
                    if (parent.__c.Not(parent.geralModule._premiumactive)) {
                        state = 9;
                    }
                    else {
                    state = 29;
                    }
    if (true) break;

                case 9:
                    // If initialRowCount >= maxRowCount Then
                    state = 10;
                    if (true) break;

                case 10:
                    state = 27;
                    if (parent.geralModule._initialrowcount >= parent.geralModule._maxrowcount) {
                        state = 12;
                    }
                    else {
                    state = 26;
                    }
    if (true) break;

                case 12:
                    state = 13;
                    // Msgbox2Async(helpBuilder, "", "Anúncio", "Cancelar", "Premium", Null, Me, True)
                    parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.geralModule._helpbuilder.getObject()),BA.ObjectToCharSequence(""),"Anúncio","Cancelar","Premium",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,true);
                    parent.__c.WaitFor("msgbox_result", ba, this, null);
                    this.state = 31;
                    return;
                case 31:
                    this.state = 13;
                    _result = (Integer) result[0];
                    ;
                    // Wait For (Msgbox2Async(helpBuilder, "", "Anúncio", "Cancelar", "Premium", Null, Me, True)) Msgbox_Result (Result As Int)
                    // If Result = DialogResponse.POSITIVE Then 'Mostra o Anúncio
                    if (true) break;

                case 13:
                    // If Result = DialogResponse.POSITIVE Then 'Mostra o Anúncio
                    state = 24;
                    // Buttons map as Anúncio = POSITIVE, Cancelar = CANCEL and Premium = NEGATIVE;
                    // cancel does nothing.
                    if (_result==parent.__c.DialogResponse.POSITIVE) {
                        state = 15;
                    }
                    else {
                    // If Result = DialogResponse.NEGATIVE Then 'Mostra o alerta Premium
                    if (_result==parent.__c.DialogResponse.NEGATIVE) {
                        state = 23;
                    }}
    if (true) break;

                case 15:
                    // If rewardedAd.IsAdLoaded Then
                    state = 16;
                    if (true) break;

                case 16:
                    state = 21;
                    if (parent.starterModule._rewardedad._isloaded()) {
                        state = 18;
                    }
                    else {
                    state = 20;
                    }
    if (true) break;

                case 18:
                    state = 21;
                    // pendingAction = 2 'Conferir Automático
                    parent.pendingAction = 2;
                    // rewardedAd.Show
                    parent.starterModule._rewardedad._show();
                    if (true) break;

                case 20:
                    state = 21;
                    // ToastMessageShow("Não foi possível encontrar um anúncio", False)
                    parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível encontrar um anúncio"),parent.__c.False);
                    if (true) break;

                case 21:
                    state = 24;
                    if (true) break;

                case 23:
                    state = 24;
                    // Opens the "TelaPremium" page
                    parent.pageManager._showpage(ba,"TelaPremium");
                    if (true) break;

                case 24:
                    state = 27;
                    if (true) break;

                case 26:
                    state = 27;
                    // initialRowCount = initialRowCount + 1
                    parent.geralModule._initialrowcount = (int) (parent.geralModule._initialrowcount+1);
                    parent.autoCheckGames();
                    if (true) break;

                case 27:
                    state = 30;
                    if (true) break;

                case 29:
                    state = 30;
                    parent.autoCheckGames();
                    if (true) break;

                case 30:
                    state = -1;
                    ;
                    if (true) break;

            }
        }
    }
}
public void _bexcluir_click() throws Exception{
		ResumableSub_bExcluir_Click rsub = new ResumableSub_bExcluir_Click(this);
		rsub.resume(ba, null);
	}
/**
 * Deletes the selected game after a Sim/Não confirmation: first the .arfl file, then its .confra
 * if present, then the files are re-listed after 50 ms. An exception is logged, and the list is
 * not reloaded.
 */
public static class ResumableSub_bExcluir_Click extends BA.ResumableSub {
    public ResumableSub_bExcluir_Click(com.prirara.arfloterias.gerenciarjogos parent) {
        this.parent = parent;
    }
    com.prirara.arfloterias.gerenciarjogos parent;
    int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
          try {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    // If selectedGame = "" Then Return
                    if (true) break;

                case 1:
                    state = 6;
                    // With no game selected the button does nothing.
                    if (parent.selectedGame.equals("")) {
                        state = 3;
                    }
    if (true) break;

                case 3:
                    state = 6;
                    if (true) return ;
                    if (true) break;

                case 6:
                    state = 7;
                    // Wait For (Msgbox2Async("Excluir '" & SmartStringFormatter("", selectedGame) & "' ?", "Meus jogos", "Sim", "Não", "", Null, Me, False)) Msgbox_Result (Result As Int)
                    parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Excluir '"+parent.__c.SmartStringFormatter("",(Object)(parent.selectedGame))+"' ?"),BA.ObjectToCharSequence("Meus jogos"),"Sim","Não","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                    parent.__c.WaitFor("msgbox_result", ba, this, null);
                    this.state = 21;
                    return;
                case 21:
                    this.state = 7;
                    _result = (Integer) result[0];
                    ;
                    // If Result = DialogResponse.POSITIVE Then
                    if (true) break;

                case 7:
                    // If Result = DialogResponse.POSITIVE Then
                    state = 20;
                    if (_result==parent.__c.DialogResponse.POSITIVE) {
                        state = 9;
                    }
    if (true) break;

                case 9:
                    state = 10;
                    // Try
                    if (true) break;

                case 10:
                    state = 19;
                    catchState = 18;
                    state = 12;
                    continue;
                case 12:
                    state = 13;
                    catchState = 18;
                    // File.Delete(File.DirInternal, lotteryType.Prefixo & (selectedGame) & ".arfl")
                    parent.__c.File.Delete(parent.__c.File.getDirInternal(),parent.starterModule._lotterytype.Prefixo+parent.selectedGame+".arfl");
                    if (true) break;

                case 13:
                    state = 16;
                    // If File.Exists(File.DirInternal, lotteryType.Prefixo & (selectedGame) & ".confra") Then
                    if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),parent.starterModule._lotterytype.Prefixo+parent.selectedGame+".confra")) {
                        state = 15;
                    }
                    if (true) break;

                case 15:
                    state = 16;
                    // File.Delete(File.DirInternal, lotteryType.Prefixo & (selectedGame) & ".confra")
                    parent.__c.File.Delete(parent.__c.File.getDirInternal(),parent.starterModule._lotterytype.Prefixo+parent.selectedGame+".confra");
                    if (true) break;

                case 16:
                    state = 19;
                    // Sleep(50)
                    parent.__c.Sleep(ba,this,50);
                    this.state = 22;
                    return;
                case 22:
                    this.state = 19;
                    ;
                    // resetState
                    parent.resetState();
                    // ToastMessageShow("Jogo excluído.", False)
                    parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Jogo excluído."),parent.__c.False);
                    if (true) break;

                case 18:
                    state = 19;
                    catchState = 0;
                    // Log(LastException)
                    parent.__c.LogImpl("23265295",BA.ObjectToString(parent.__c.LastException(ba)),0);
                    if (true) break;

                case 19:
                    state = 20;
                    catchState = 0;
                    ;
                    if (true) break;

                case 20:
                    state = -1;
                    ;
                    if (true) break;

            }
          } catch (Exception e) {
              if (catchState == 0) {
                  throw e;
              }
              state = catchState;
              ba.setLastException(e);
          }
        }
    }
}
public void _bimprimir_click() throws Exception{
		ResumableSub_bImprimir_Click rsub = new ResumableSub_bImprimir_Click(this);
		rsub.resume(ba, null);
	}
/**
 * Same gate as the automatic check, with pendingAction 1 and printGames as the action; lottery id
 * 10 is turned away before any gating.
 */
public static class ResumableSub_bImprimir_Click extends BA.ResumableSub {
    public ResumableSub_bImprimir_Click(com.prirara.arfloterias.gerenciarjogos parent) {
        this.parent = parent;
    }
    com.prirara.arfloterias.gerenciarjogos parent;
    int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    // If lotteryType.Id = 10 Then
                    if (true) break;

                case 1:
                    state = 4;
                    // Lottery id 10 only shows a "not configured yet" message.
                    if (parent.starterModule._lotterytype.Id==10) {
                        state = 3;
                    }
    if (true) break;

                case 3:
                    state = 4;
                    // ToastMessageShow("Ainda não configurado", False)
                    parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Ainda não configurado"),parent.__c.False);
                    if (true) return;
                    if (true) break;

                case 4:
                    state = 9;
                    // If selectedGame = "" Then Return
                    if (parent.selectedGame.equals("")) {
                        state = 6;
                    }
                    if (true) break;

                case 6:
                    state = 9;
                    if (true) return ;
                    if (true) break;

                case 9:
                    state = 10;
                    // If Not(premiumActive) Then
                    if (true) break;

                case 10:
                    // If Not(premiumActive) Then
                    state = 33;
                    if (parent.__c.Not(parent.geralModule._premiumactive)) {
                        state = 12;
                    }
                    else {
                    state = 32;
                    }
    if (true) break;

                case 12:
                    state = 13;
                    // If initialRowCount >= maxRowCount Then
                    if (true) break;

                case 13:
                    state = 30;
                    if (parent.geralModule._initialrowcount >= parent.geralModule._maxrowcount) {
                        state = 15;
                    }
                    else {
                    state = 29;
                    }
    if (true) break;

                case 15:
                    state = 16;
                    // Msgbox2Async(helpBuilder, "", "Anúncio", "Cancelar", "Premium", Null, Me, True)
                    parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.geralModule._helpbuilder.getObject()),BA.ObjectToCharSequence(""),"Anúncio","Cancelar","Premium",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,true);
                    parent.__c.WaitFor("msgbox_result", ba, this, null);
                    this.state = 34;
                    return;
                case 34:
                    this.state = 16;
                    _result = (Integer) result[0];
                    ;
                    // Wait For (Msgbox2Async(helpBuilder, "", "Anúncio", "Cancelar", "Premium", Null, Me, True)) Msgbox_Result (Result As Int)
                    // If Result = DialogResponse.POSITIVE Then 'Mostra o Anúncio
                    if (true) break;

                case 16:
                    // If Result = DialogResponse.POSITIVE Then 'Mostra o Anúncio
                    state = 27;
                    if (_result==parent.__c.DialogResponse.POSITIVE) {
                        state = 18;
                    }
                    else {
                    // If Result = DialogResponse.NEGATIVE Then 'Mostra o alerta Premium
                    if (_result==parent.__c.DialogResponse.NEGATIVE) {
                        state = 26;
                    }}
    if (true) break;

                case 18:
                    // If rewardedAd.IsAdLoaded Then
                    state = 19;
                    if (true) break;

                case 19:
                    state = 24;
                    if (parent.starterModule._rewardedad._isloaded()) {
                        state = 21;
                    }
                    else {
                    state = 23;
                    }
    if (true) break;

                case 21:
                    state = 24;
                    // pendingAction = 1 'Imprimir Jogos
                    parent.pendingAction = 1;
                    // rewardedAd.Show
                    parent.starterModule._rewardedad._show();
                    if (true) break;

                case 23:
                    state = 24;
                    // ToastMessageShow("Não foi possível encontrar um anúncio", False)
                    parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível encontrar um anúncio"),parent.__c.False);
                    if (true) break;

                case 24:
                    state = 27;
                    if (true) break;

                case 26:
                    state = 27;
                    // Opens the "TelaPremium" page
                    parent.pageManager._showpage(ba,"TelaPremium");
                    if (true) break;

                case 27:
                    state = 30;
                    if (true) break;

                case 29:
                    state = 30;
                    // initialRowCount = initialRowCount + 1
                    parent.geralModule._initialrowcount = (int) (parent.geralModule._initialrowcount+1);
                    parent.printGames();
                    if (true) break;

                case 30:
                    state = 33;
                    if (true) break;

                case 32:
                    state = 33;
                    parent.printGames();
                    if (true) break;

                case 33:
                    state = -1;
                    ;
                    if (true) break;
            }
        }
    }
}
    
   //end region
   
   //region [ Subs & Functions ]
   
public void autoCheckGames() throws Exception{
		ResumableSub_ConferirAuto rsub = new ResumableSub_ConferirAuto(this);
		rsub.resume(ba, null);
	}
    /**
     * Schedules an automatic check. A dialog asks for the start contest, which defaults to UC+1,
     * the next contest, and the number of contests. A positive answer writes the .confra map that
     * loadSavedGames shows as a range.
     */
    public static class ResumableSub_ConferirAuto extends BA.ResumableSub {
        public ResumableSub_ConferirAuto(gerenciarjogos parent) {
            this.parent = parent;
        }
        gerenciarjogos parent;
        Map _datacra = null;
        int _result = 0;
        Map _m = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 6;
                        // Without the flag, wait briefly before showing the dialog
                        if (parent.__c.Not(geral._premiumactive)) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        parent.__c.Sleep(ba, this, 350);
                        this.state = 11;
                        return;
                    case 6:
                        this.state = 7;
                        parent.preferencesDialog._initialize(ba,parent.mainView,"Cadastrar conferência automática",(int) (parent.__c.PerXToCurrent((float) (80),ba)),parent.__c.DipToCurrent(180));
                        parent.preferencesDialog._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"conferirauto.json"));
                        // The start contest may go one past the last known contest.
                        parent.preferencesDialog._getprefitem("conci").Extra.Put("end",(Object)(starter._lotterytype.UC+1));
                        _datacra = new Map();
                        _datacra.Initialize();
                        _datacra.Put("conci",(Object)(starter._lotterytype.UC+1));
                        parent.__c.WaitFor("complete", ba, this, parent.preferencesDialog._showdialog(_datacra,"Cadastrar","Cancelar"));
                        this.state = 12;
                        return;
                    case 7:
                        this.state = 10;
                        // Compared with the xui positive value; a cancel writes no file.
                        if (_result==parent.xui.DialogResponse_Positive) { 
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("loteria",(Object)(starter._lotterytype.Prefixo));
                        _m.Put("loteria-id",(Object)(starter._lotterytype.Id));
                        _m.Put("loteria-am",(Object)(starter._lotterytype.AcertoMin));
                        _m.Put("arq",(Object)((starter._lotterytype.Prefixo)+parent.selectedGame));
                        _m.Put("conci",_datacra.Get("conci"));
                        // concf = conci + qtd - 1; a start of 3001 with 5 contests gives 3005.
                        _m.Put("concf",(Object)(BA.ObjectToNumber(_datacra.Get("qtd"))+BA.ObjectToNumber(_datacra.Get("conci"))-1.0));
                        // Written under Prefixo + selectedGame + ".confra", the name that
                        // loadSavedGames, bExcluir and the rename option look for.
                        parent.__c.File.WriteMap(parent.__c.File.getDirInternal(),(starter._lotterytype.Prefixo)+parent.selectedGame+".confra",_m);
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Conferência automática cadastrada"), false);
                        // Re-lists the files so the new range appears, and clears the selection.
                        parent.resetState();
                        break;
                    case 10:
                        this.state = -1;
                        break;
                    case 11:
                        this.state = 6;
                        break;
                    case 12:
                        this.state = 7;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

public void refreshResults() throws Exception{
		ResumableSub_Conferir rsub = new ResumableSub_Conferir(this);
		rsub.resume(ba, null);
	}
	// Checks the games against the selected contests and shows a summary of the results.
	public static class ResumableSub_Conferir extends BA.ResumableSub {
		public ResumableSub_Conferir(com.prirara.arfloterias.gerenciarjogos parent) {
			this.parent = parent;
		}
		com.prirara.arfloterias.gerenciarjogos parent;
		anywheresoftware.b4a.BA.IterableList group18;
		int groupLen18;
		int index18;
		int limit16;
		int limit32;
		int limit80;
		int step16;
		int step32;
		int step80;
		int _i = 0;
		/**
		 * First a scratch value while adding the partial maps, then reset to 0 and used for the
		 * estimated total.
		 */
		float _total = 0f;
		boolean _ok = false;
		anywheresoftware.b4a.objects.collections.Map _sintese = null;
		anywheresoftware.b4a.objects.CSBuilder _builder = null;
		int _c = 0;
		anywheresoftware.b4a.objects.collections.Map _parcial = null;
		Object _k = null;
		String _pe = "";
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Conferindo"),parent.__c.False);
						_i = 0;
						_total = 0f;
						_ok = parent.__c.False;
						_sintese = new Map();
						_builder = new CSBuilder();
						_builder.Initialize();
						_builder.RelativeSize((float) (1.3)).Bold().Append(BA.ObjectToCharSequence("S\u00edntese de resultados")).PopAll().Append(BA.ObjectToCharSequence("\n"));
						// _rowcount starts at 0 for each run; the cap test in ProcessoConferir
						// counts from here.
						parent._lastrowinited = parent.__c.False;
						parent._rowcount = 0;
						parent._lista._clear();
						parent.listView._forcepopulatecache();
						parent.listView._updatevisibleindexes();
						parent.__c.Sleep(ba,this,10);
						this.state = 55;
						return;

					case 1:
						this.state = 12;
						step16 = 1;
						// conci and concf are contest numbers from 1, and the loop passes 0-based
						// indexes; 2991 to 3000 becomes 2990 to 2999, ten contests.
						limit16 = (int) (BA.ObjectToNumber(parent.conferenceSettings.Get("concf"))-1);
						_c = (int) (BA.ObjectToNumber(parent.conferenceSettings.Get("conci"))-1);
						this.state = 56;
						if (true) break;

					case 3:
						this.state = 4;
						// Contests are checked one at a time: the coroutine waits for
						// startConferir's "complete" before moving to the next index.
						parent.__c.WaitFor("complete", ba, this, parent.startConferir(parent.games,_c));
						this.state = 58;
						return;

					case 4:
						this.state = 7;
						group18 = _parcial.Keys();
						index18 = 0;
						groupLen18 = group18.getSize();
						this.state = 59;
						if (true) break;

					case 6:
						this.state = 60;
						// Merge: each key of the partial map is added to the running summary;
						// qtd-4 of 2 and 3 gives 5.
						_total = (float) (BA.ObjectToNumber(_sintese.GetDefault(_k,(Object)(0))));
						_sintese.Put(_k,(Object)(BA.ObjectToNumber(_parcial.Get(_k))+_total));
						if (true) break;

					case 7:
						this.state = 8;
						parent.__c.Sleep(ba,this,0);
						this.state = 61;
						return;

					case 8:
						this.state = 11;
						// When the cap was passed, the loop ends at once with a red "partial
						// results" line and a toast.
						if (parent._rowcount>BA.ObjectToNumber(starter._keyvaluestore._getdefault("SizeListMax",10000))) {
							this.state = 10;
						}
						if (true) break;

					case 10:
						this.state = 11;
						_builder.Color(Colors.Red).Append(BA.ObjectToCharSequence("Resultados parciais de confer\u00eancia ("+parent.__c.SmartStringFormatter("",(Object)(parent._rowcount))+" linhas)")).Pop().Append(BA.ObjectToCharSequence("\n"));
						parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Exibindo resultados parciais de confer\u00eancia. Tente a confer\u00eancia somente com premia\u00e7\u00e3o, ou reduza a quantidade de combina\u00e7\u00f5es por jogo ou selecione menos concursos para confer\u00eancia."),parent.__c.True);
						this.state = 12;
						if (true) break;

					case 11:
						this.state = 57;
						if (true) break;

					case 12:
						this.state = 13;
						parent.listView._updatevisibleindexes();
						parent.__c.Sleep(ba,this,0);
						this.state = 62;
						return;

					case 13:
						this.state = 30;
						step32 = 1;
						// Keys from MenorFaixa to MaiorFaixa are read in order, so summary lines
						// run from the lowest up; numbers without a qtd entry are skipped.
						limit32 = starter._lotterytype.MaiorFaixa;
						_i = starter._lotterytype.MenorFaixa;
						this.state = 63;
						if (true) break;

					case 15:
						this.state = 16;
						if (true) break;

					case 16:
						this.state = 29;
						if (_sintese.ContainsKey((Object)("qtd-"+BA.NumberToString(_i)))) {
							this.state = 18;
						}
						if (true) break;

					case 18:
						this.state = 19;
						_ok = parent.__c.True;
						_total = (float) (_total+BA.ObjectToNumber(_sintese.Get((Object)("valor-"+BA.NumberToString(_i)))));
						if (true) break;

					case 19:
						if (starter._lotterytype.UsarTabelaFaixas) {
							this.state = 21;
						}
						else {
							this.state = 23;
						}
						if (true) break;

					case 21:
						this.state = 24;
						_builder.Bold().Append(BA.ObjectToCharSequence("Faixa "+BA.NumberToString(_i))).Pop();
						if (true) break;

					case 23:
						this.state = 24;
						_builder.Bold().Append(BA.ObjectToCharSequence(BA.NumberToString(_i)+" acerto(s)")).Pop();
						if (true) break;

					case 24:
						this.state = 25;
						// The FontAwesome glyph separates the label from the count, which is
						// formatted without decimals.
						_builder.Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" "+arfcommon._swapdecimalseparators(ba,parent.__c.NumberFormat(BA.ObjectToNumber(_sintese.Get((Object)("qtd-"+BA.NumberToString(_i)))),1,0))+"x"));
						if (true) break;

					case 25:
						this.state = 28;
						// The value is shown only when above 0, with two decimals and grouping,
						// then with separators swapped by _swapdecimalseparators.
						if (BA.ObjectToNumber(_sintese.Get((Object)("valor-"+BA.NumberToString(_i))))>0) {
							this.state = 27;
						}
						if (true) break;

					case 27:
						this.state = 28;
						_builder.Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" R$ "+arfcommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(BA.ObjectToNumber(_sintese.Get((Object)("valor-"+BA.NumberToString(_i)))),1,2,2,parent.__c.True))));
						if (true) break;

					case 28:
						this.state = 29;
						_builder.Append(BA.ObjectToCharSequence("\n"));
						if (true) break;

					case 29:
						this.state = 64;
						if (true) break;

					case 30:
						this.state = 41;
						if (_sintese.ContainsKey("qtd-pe")) {
							this.state = 32;
						}
						if (true) break;

					case 32:
						this.state = 33;
						_pe = "";
						if (true) break;

					case 33:
						// Label for the special summary by lottery id: ids 7 and 8 have their own
						// text, and others get "Especial".
						switch (BA.switchObjectToInt(starter._lotterytype.Id,7,8)) {
							case 0:
								this.state = 35;
								break;
							case 1:
								this.state = 37;
								break;
							default:
								this.state = 39;
								break;
						}
						if (true) break;

					case 35:
						this.state = 40;
						_pe = "Time do cora\u00e7\u00e3o";
						if (true) break;

					case 37:
						this.state = 40;
						_pe = "M\u00eas da sorte";
						if (true) break;

					case 39:
						this.state = 40;
						_pe = "Especial";
						if (true) break;

					case 40:
						this.state = 41;
						_ok = parent.__c.True;
						_total = (float) (_total+BA.ObjectToNumber(_sintese.Get("valor-pe")));
						_builder.Bold().Append(BA.ObjectToCharSequence(_pe)).Pop().Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" "+arfcommon._swapdecimalseparators(ba,parent.__c.NumberFormat(BA.ObjectToNumber(_sintese.Get("qtd-pe")),1,0)))).Append(BA.ObjectToCharSequence("x ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(parent.__c.Chr(61537))).Pop().Append(BA.ObjectToCharSequence(" R$ "+arfcommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(BA.ObjectToNumber(_sintese.Get("valor-pe")),1,2,2,parent.__c.True)))).Append(BA.ObjectToCharSequence("\n"));
						if (true) break;

					case 41:
						// _ok is true when any band line or the special line was written.
						if (parent.__c.Not(_ok)) {
							this.state = 43;
						}
						else {
							this.state = 45;
						}
						if (true) break;

					case 43:
						this.state = 46;
						_builder.Append(BA.ObjectToCharSequence("Sem resultados"));
						if (true) break;

					case 45:
						this.state = 46;
						_builder.Append(BA.ObjectToCharSequence("Total estimado de ")).Bold().Append(BA.ObjectToCharSequence("R$ "+arfcommon._swapdecimalseparators(ba,parent.__c.NumberFormat2(_total,1,2,2,parent.__c.True)))).Pop();
						if (true) break;

					case 46:
						this.state = 47;
						_builder.PopAll();
						_pnl = new PanelWrapper();
						_pnl.Initialize(ba,"");
						_pnl.SetLayout(0,0,parent._lista._asview().getWidth(),parent.__c.DipToCurrent(40));
						// The summary item reuses the single-label layout. LoadLayout rebinds
						// _pslbl1 to its label, which the next lines fill and size.
						_pnl.LoadLayout("d_ListaItem3",ba);
						arfcommon._adjustfontscale(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_pnl.getObject())));
						_builder.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Color(Colors.DarkGray).RelativeSize((float) (0.7)).Bold().Append(BA.ObjectToCharSequence("(Informa\u00e7\u00e3o)")).Pop().Append(BA.ObjectToCharSequence(" Os valores apresentados n\u00e3o tem validade real, sendo apenas estimativas de ganho das combina\u00e7\u00f5es conferidas.")).Pop().Pop();
						parent._pslbl1.setText(BA.ObjectToCharSequence(_builder.getObject()));
						parent._pslbl1.setHeight((int) (parent.__c.DipToCurrent(5)+starter._stringutils.MeasureMultilineTextHeight((TextView)(parent._pslbl1.getObject()),BA.ObjectToCharSequence(_builder.getObject()))));
						_pnl.setHeight(parent._pslbl1.getHeight());
						// Inserted at 0 with value "SINTESE", so it sits above every row added
						// during the run.
						parent._lista._insertat(0,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_pnl.getObject())),"SINTESE");
						parent.listView._forcepopulatecache();
						if (true) break;

					case 47:
						this.state = 54;
						if (parent.__c.Not(geral._premiumactive)) {
							this.state = 49;
						}
						if (true) break;

					case 49:
						this.state = 50;
						if (true) break;

					case 50:
						// An ad banner every 11 rows, starting at row 5
						this.state = 53;
						step80 = 11;
						// The limit is fixed before any insertion, so each banner shifts later
						// rows and 10 result rows stay between banners.
						limit80 = (int) (parent._lista._getsize()-1);
						_i = 5;
						this.state = 65;
						if (true) break;

					case 52:
						this.state = 66;
						_pnl = new PanelWrapper();
						_pnl.Initialize(ba,"");
						_pnl.setColor(Colors.White);
						_pnl.setWidth(parent._lista._asview().getWidth());
						_pnl.setHeight(parent.__c.DipToCurrent(50));
						_pnl.SetBackgroundImageNew((android.graphics.Bitmap)(parent.__c.LoadBitmap(File.getDirAssets(),"i_anuncio.png").getObject()));
						parent._lista._insertat(_i,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_pnl.getObject())),"BANNER");
						if (true) break;

					case 53:
						this.state = 54;
						parent.listView._forcepopulatecache();
						// Tag -1 lets banner loading start again after the rebuild.
						parent._lista._asview().setTag((Object)(-1));
						if (true) break;

					case 54:
						this.state = -1;
						parent.__c.ProgressDialogHide();
						if (true) break;

					case 55:
						this.state = 1;
						_sintese.Initialize();
						if (true) break;

					case 56:
						this.state = 12;
						if ((step16 > 0 && _c <= limit16) || (step16 < 0 && _c >= limit16)) {
							this.state = 3;
						}
						if (true) break;

					case 57:
						this.state = 56;
						_c = ((int)(0 + _c + step16));
						if (true) break;

					case 58:
						this.state = 4;
						_parcial = (Map) result[0];
						if (true) break;

					case 59:
						this.state = 7;
						if (index18 < groupLen18) {
							this.state = 6;
							_k = group18.Get(index18);
						}
						if (true) break;

					case 60:
						this.state = 59;
						index18++;
						if (true) break;

					case 61:
						this.state = 8;
						if (true) break;

					case 62:
						this.state = 13;
						_total = 0f;
						if (true) break;

					case 63:
						this.state = 30;
						if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) {
							this.state = 15;
						}
						if (true) break;

					case 64:
						this.state = 63;
						_i = ((int)(0 + _i + step32));
						if (true) break;

					case 65:
						this.state = 53;
						if ((step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80)) {
							this.state = 52;
						}
						if (true) break;

					case 66:
						this.state = 65;
						_i = ((int)(0 + _i + step80));
						if (true) break;

					default:
						break;
				}
			}
		}
	}
    /**
     * Counts only result rows added to listView, not title or "no results" rows. The check loop
     * compares it with the SizeListMax setting to cap the list.
     */
    public int _rowcount = 0;
	/**
	 * Reset in _class_globals; _lastrowinited is also cleared at the start of each refreshResults
	 * run.
	 */
	public List _prejogos = null;
	public Map _concursos = null;
	public boolean _lastrowinited = false;


public void _bopcoes_click() throws Exception{
		ResumableSub_bOpcoes_Click rsub = new ResumableSub_bOpcoes_Click(this);
		rsub.resume(ba, null);
	}
    // Options menu of the selected game: rename, delete, check, register automatic check,
    // print, duplicate, copy to clipboard, export as text file and take a screenshot.
    public static class ResumableSub_bOpcoes_Click extends BA.ResumableSub {
        BA.IterableList gamesGroup;
        int gamesCount;
        int gamesIndex;
        int copyLimit;
        int writeLimit;
        int copyStep;
        int writeStep;
        String _txt = "";
        b4xlisttemplate _options = null;
        int _result = 0;
        b4xinputtemplate _text1 = null;
        String _qm = "";
        String _comb = "";
        String _txtcopiar = "";
        int _i = 0;
        BClipboard _bc = null;
        File.TextWriterWrapper _writer = null;
        JavaObject _jo = null;
        JavaObject _decor = null;
        JavaObject _decorchild = null;
        CanvasWrapper.BitmapWrapper _bmp = null;
        File.OutputStreamWrapper _out = null;
        gerenciarjogos parent;

        public ResumableSub_bOpcoes_Click(gerenciarjogos parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 6;
                                if (parent.selectedGame.equals("")) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                return;
                            case 6:
                                state = 7;
                                _txt = "";
                                parent.dialog._title = "O que deseja fazer?";
                                _options = new b4xlisttemplate();
                                _options._initialize(ba);
                                parent.geralModule._stylelisttemplate(ba, _options);
                                _options._options.Add("Renomear o jogo");
                                _options._options.Add("Excluir o jogo");
                                _options._options.Add("Conferir resultados");
                                _options._options.Add("Cadastrar confer\u00eancia autom\u00e1tica");
                                _options._options.Add("Imprimir em volantes");
                                _options._options.Add("Criar outro jogo igual no app");
                                _options._options.Add("Copiar para \u00e1rea de transfer\u00eancia");
                                _options._options.Add("Criar um arquivo de texto");
                                _options._options.Add("Screenshot (imagem da tela)");
                                Common.WaitFor("complete", ba, this, parent.dialog._showtemplate(_options, "Ok!", "", "Cancelar"));
                                state = 108;
                                return;
                            case 7:
                                state = 107;
                                // Only a positive answer with an item chosen acts; the index of
                                // the chosen text in _options picks the branch.
                                if (_result == B4XViewWrapper.XUI.DialogResponse_Positive && !_options._selecteditem.equals("")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 106;
                                switch (BA.switchObjectToInt(_options._options.IndexOf(_options._selecteditem),
                                        0, 1, 2, 3, 4, 5, 6, 7, 8)) {
                                    case 0:
                                        state = 12;
                                        continue;
                                    case 1:
                                        state = 28;
                                        continue;
                                    case 2:
                                        state = 30;
                                        continue;
                                    case 3:
                                        state = 32;
                                        continue;
                                    case 4:
                                        state = 34;
                                        continue;
                                    case 5:
                                        state = 36;
                                        continue;
                                    case 6:
                                        state = 46;
                                        continue;
                                    case 7:
                                        state = 70;
                                        continue;
                                    case 8:
                                        state = 94;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 12:
                                // Rename the game
                                state = 13;
                                parent.dialog._title = "Nome do jogo";
                                _text1 = new b4xinputtemplate();
                                _text1._initialize(ba);
                                parent.geralModule._styleinputtemplate(ba, _text1);
                                _text1._lbltitle.setText(BA.ObjectToCharSequence("Original: " + parent.selectedGame));
                                _text1._text = parent.selectedGame;
                                Common.WaitFor("complete", ba, this, parent.dialog._showtemplate(_text1, "Ok!", "", "Cancelar"));
                                state = 109;
                                return;
                            case 13:
                                state = 26;
                                if (_result == B4XViewWrapper.XUI.DialogResponse_Positive
                                        && !_text1._text.replace(" ", "").trim().equals("")) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                // The lottery prefix is added here, so _text1._text becomes the
                                // full file base name. selectedGame has no prefix, which is why
                                // the old file name is built as prefix + selectedGame.
                                state = 16;
                                _text1._text = parent.starterModule._lotterytype.Prefixo
                                        + _text1._text.replace(" ", "").trim();
                                continue;
                            case 16:
                                state = 25;
                                // A name already used by another game file is refused, and nothing
                                // is renamed.
                                if (File.Exists(File.getDirInternal(), _text1._text + ".arfl")) {
                                    state = 18;
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 18:
                                state = 25;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Este nome j\u00e1 existe"), false);
                                continue;
                            case 20:
                                state = 21;
                                // Renaming is a copy to the new name followed by deleting the old
                                // file.
                                File.Copy(File.getDirInternal(),
                                        parent.starterModule._lotterytype.Prefixo + parent.selectedGame + ".arfl",
                                        File.getDirInternal(), _text1._text + ".arfl");
                                File.Delete(File.getDirInternal(),
                                        parent.starterModule._lotterytype.Prefixo + parent.selectedGame + ".arfl");
                                continue;
                            case 21:
                                state = 24;
                                if (File.Exists(File.getDirInternal(),
                                        parent.starterModule._lotterytype.Prefixo + parent.selectedGame + ".confra")) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                // The automatic check belongs to the old name, so it is dropped
                                state = 24;
                                File.Delete(File.getDirInternal(),
                                        parent.starterModule._lotterytype.Prefixo + parent.selectedGame + ".confra");
                                _txt = "\n" + "Confer\u00eancia autom\u00e1tica desativada para este jogo.";
                                continue;
                            case 24:
                                state = 25;
                                // After 50 ms, state 110 re-lists the files and shows the message,
                                // with the note about the removed automatic check when there was
                                // one.
                                Common.Sleep(ba, this, 50);
                                state = 110;
                                return;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                state = 106;
                                continue;
                            case 28:
                                state = 106;
                                // Menu entries 1 to 4 call the same click handlers as the buttons,
                                // which run their own selection checks and gates.
                                parent._bexcluir_click();
                                continue;
                            case 30:
                                state = 106;
                                parent._bconferir_click();
                                continue;
                            case 32:
                                state = 106;
                                parent._bconferirauto_click();
                                continue;
                            case 34:
                                state = 106;
                                parent._bimprimir_click();
                                continue;
                            case 36:
                                // Create another game with the same combinations
                                state = 37;
                                continue;
                            case 37:
                                state = 44;
                                if (parent.games.getSize() > 0) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                _qm = BA.ObjectToString(parent.games.Get(0));
                                // Combination size from the first game; "01-02|03-04" gives 4,
                                // which _initgame receives for the new game.
                                _qm = BA.NumberToString(Regex.Split("-", _qm.replace("|", "-")).length);
                                parent.pageManager._mainpage(ba)._shareddata
                                        ._initgame((int) Double.parseDouble(_qm), 0, "GerenciarJogos", "");
                                continue;
                            case 40:
                                state = 43;
                                gamesGroup = parent.games;
                                gamesIndex = 0;
                                gamesCount = gamesGroup.getSize();
                                state = 111;
                                continue;
                            case 42:
                                state = 112;
                                // Every stored line is added unchanged; CombsSalvar then opens to
                                // save them as a new game.
                                parent.pageManager._mainpage(ba)._shareddata._addcombination(_comb);
                                continue;
                            case 43:
                                state = 44;
                                parent.pageManager._showpage(ba, "CombsSalvar");
                                continue;
                            case 44:
                                state = 106;
                                continue;
                            case 46:
                                // Copy to clipboard
                                state = 47;
                                continue;
                            case 47:
                                state = 52;
                                // Nothing is copied from an empty game.
                                if (parent.games.getSize() == 0) {
                                    state = 49;
                                }
                                continue;
                            case 49:
                                state = 52;
                                return;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 68;
                                catchState = 67;
                                state = 55;
                                continue;
                            case 55:
                                state = 56;
                                catchState = 67;
                                // Header lines in brackets: the app label, a fixed link line, the
                                // lottery name without " 1ºR" or " 2ºR", and the game name.
                                _txtcopiar = "[" + Common.SmartStringFormatter("", B4AApplication.getLabelName()) + "]"
                                        + Common.SmartStringFormatter("", "\n") + "[app.example/links/loterias]"
                                        + Common.SmartStringFormatter("", "\n") + "["
                                        + Common.SmartStringFormatter("",
                                                parent.starterModule._lotterytype.Nome.replace(" 1\u00baR", "").replace(" 2\u00baR", ""))
                                        + "]" + Common.SmartStringFormatter("", "\n") + "["
                                        + Common.SmartStringFormatter("", parent.selectedGame) + "]";
                                _i = 0;
                                continue;
                            case 56:
                                state = 65;
                                copyStep = 1;
                                copyLimit = parent.games.getSize() - 1;
                                _i = 0;
                                state = 113;
                                continue;
                            case 58:
                                state = 59;
                                _comb = BA.ObjectToString(parent.games.Get(_i));
                                continue;
                            case 59:
                                state = 64;
                                if (_comb.contains("00-")) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                // A leading 00 goes to the end of the combination
                                state = 64;
                                _comb = _comb.replace("00-", "") + "-00";
                                continue;
                            case 64:
                                state = 114;
                                // Each combination, with "00" moved last as in loadGames, is
                                // formatted and appended under its 1-based number "[#n]".
                                _comb = parent.combinationGenerator.formatNumbers(ba, _comb);
                                _txtcopiar = Common.SmartStringFormatter("", _txtcopiar)
                                        + Common.SmartStringFormatter("", "\n") + "["
                                        + "#" + Common.SmartStringFormatter("", _i + 1) + "]"
                                        + Common.SmartStringFormatter("", "\n")
                                        + Common.SmartStringFormatter("", _comb);
                                continue;
                            case 65:
                                state = 68;
                                // The clipboard receives the whole text at once, after the loop.
                                _bc = new BClipboard();
                                _bc.setText(ba, _txtcopiar);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Copiado para \u00e1rea de transfer\u00eancia!"), false);
                                continue;
                            case 67:
                                state = 68;
                                catchState = 0;
                                Common.LogImpl("23855190", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 68:
                                state = 106;
                                catchState = 0;
                                continue;
                            case 70:
                                // Create a text file and share it
                                state = 71;
                                continue;
                            case 71:
                                state = 76;
                                if (parent.games.getSize() == 0) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 76;
                                return;
                            case 76:
                                state = 77;
                                continue;
                            case 77:
                                state = 92;
                                catchState = 91;
                                state = 79;
                                continue;
                            case 79:
                                state = 80;
                                catchState = 91;
                                _writer = new File.TextWriterWrapper();
                                // apploterias.txt in the shared folder is opened with append
                                // false, so each export replaces the previous one.
                                _writer.Initialize(File.OpenOutput(parent.starterModule._fileprovider._sharedfolder,
                                        "apploterias.txt", false).getObject());
                                _writer.WriteLine("[" + B4AApplication.getLabelName() + "]");
                                _writer.WriteLine("[app.example/links/loterias]");
                                _writer.WriteLine("["
                                        + parent.starterModule._lotterytype.Nome.replace(" 1\u00baR", "").replace(" 2\u00baR", "")
                                        + "]");
                                _writer.WriteLine("[" + parent.selectedGame + "]");
                                _i = 0;
                                continue;
                            case 80:
                                state = 89;
                                writeStep = 1;
                                writeLimit = parent.games.getSize() - 1;
                                _i = 0;
                                state = 115;
                                continue;
                            case 82:
                                state = 83;
                                _comb = BA.ObjectToString(parent.games.Get(_i));
                                continue;
                            case 83:
                                state = 88;
                                if (_comb.contains("00-")) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 88;
                                _comb = _comb.replace("00-", "") + "-00";
                                continue;
                            case 88:
                                state = 116;
                                _comb = parent.combinationGenerator.formatNumbers(ba, _comb);
                                _writer.WriteLine("[#" + Common.SmartStringFormatter("", _i + 1) + "]"
                                        + Common.SmartStringFormatter("", "\n")
                                        + Common.SmartStringFormatter("", _comb));
                                continue;
                            case 89:
                                state = 92;
                                // The writer is closed before sharing, so the shared file is
                                // complete.
                                _writer.Close();
                                parent.commonModule._sharefile(ba, "apploterias.txt", "text/plain");
                                continue;
                            case 91:
                                state = 92;
                                catchState = 0;
                                Common.LogImpl("23855212", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Share problem!"), false);
                                continue;
                            case 92:
                                state = 106;
                                catchState = 0;
                                continue;
                            case 94:
                                // Screenshot of the current screen, then share it
                                state = 95;
                                continue;
                            case 95:
                                state = 100;
                                catchState = 99;
                                state = 97;
                                continue;
                            case 97:
                                state = 100;
                                catchState = 99;
                                Common.LogImpl("23855218", "TakeScreenshot activated", 0);
                                _jo = new JavaObject();
                                _jo.InitializeContext(ba);
                                _decor = new JavaObject();
                                // The screenshot is the drawing cache of the first child of the
                                // window's decor view.
                                _decor = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _jo.RunMethodJO("getWindow", (Object[]) Common.Null)
                                                .RunMethod("getDecorView", (Object[]) Common.Null));
                                _decorchild = new JavaObject();
                                _decorchild = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _decor.RunMethod("getChildAt", new Object[]{0}));
                                _decorchild.RunMethod("setDrawingCacheEnabled", new Object[]{true});
                                _decorchild.RunMethod("buildDrawingCache", (Object[]) Common.Null);
                                _bmp = new CanvasWrapper.BitmapWrapper();
                                _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) _decorchild.RunMethod("getDrawingCache", new Object[]{true}));
                                // Copy the bitmap before the drawing cache is released
                                _bmp.Initialize3(_bmp.getObject());
                                _decorchild.RunMethod("setDrawingCacheEnabled", new Object[]{false});
                                Common.LogImpl("23855228", "Screenshot Captured", 0);
                                _out = new File.OutputStreamWrapper();
                                _out = File.OpenOutput(parent.starterModule._fileprovider._sharedfolder, "screenshot.png", false);
                                // Written as PNG at quality 100; screenshot.png is replaced each
                                // time.
                                _bmp.WriteToStream(_out.getObject(), 100,
                                        BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
                                _out.Close();
                                Common.LogImpl("23855234", "Screenshot file saved", 0);
                                continue;
                            case 99:
                                state = 100;
                                catchState = 0;
                                Common.LogImpl("23855236", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Share problem! (1)"), false);
                                // A capture failure returns without trying to share.
                                return;
                            case 100:
                                state = 105;
                                catchState = 0;
                                // Sharing has its own handler, so a share failure shows a
                                // different toast, "(2)".
                                catchState = 104;
                                state = 102;
                                continue;
                            case 102:
                                state = 105;
                                catchState = 104;
                                parent.commonModule._sharefile(ba, "screenshot.png", "image/png");
                                continue;
                            case 104:
                                state = 105;
                                catchState = 0;
                                Common.LogImpl("23855243", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Share problem! (2)"), false);
                                continue;
                            case 105:
                                state = 106;
                                catchState = 0;
                                continue;
                            case 106:
                                state = 107;
                                continue;
                            case 107:
                                state = -1;
                                continue;
                            case 108:
                                state = 7;
                                _result = (Integer) result[0];
                                continue;
                            case 109:
                                state = 13;
                                _result = (Integer) result[0];
                                continue;
                            case 110:
                                state = 25;
                                // resetState reloads the file list under the new name and clears
                                // the selection.
                                parent.resetState();
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Jogo renomeado." + _txt), false);
                                continue;
                            case 111:
                                state = 43;
                                if (gamesIndex < gamesCount) {
                                    state = 42;
                                    _comb = BA.ObjectToString(gamesGroup.Get(gamesIndex));
                                }
                                continue;
                            case 112:
                                state = 111;
                                gamesIndex++;
                                continue;
                            case 113:
                                state = 65;
                                if (copyStep > 0 && _i <= copyLimit || copyStep < 0 && _i >= copyLimit) {
                                    state = 58;
                                }
                                continue;
                            case 114:
                                state = 113;
                                _i = _i + 0 + copyStep;
                                continue;
                            case 115:
                                state = 89;
                                if (writeStep > 0 && _i <= writeLimit || writeStep < 0 && _i >= writeLimit) {
                                    state = 82;
                                }
                                continue;
                            case 116:
                                state = 115;
                                _i = _i + 0 + writeStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
   
   //end region
   
}
