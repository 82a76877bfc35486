package com.prirara.arfloterias;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Base of both the stored games file (Prefixo + name + ".arfl" in the internal folder) and the
     * PDF name (name + ".pdf").
     */
    public String _selectedgame = "";
    public arfcommon commonModule = null;
    public gcombs combinationGenerator = null;
    public geral geralModule = null;
    public starter starterModule = null;

    /**
     * Draws the selected game's stakes as marks on a slip model from the cartoes table, writes
     * them to a PDF and shares it. Cards are placed two or four to a page, with one game per slot.
     */
    public static class ResumableSub_Imprimir extends BA.ResumableSub {
        public ResumableSub_Imprimir(com.prirara.arfloterias.gerenciarjogos parent) {
            this.parent = parent;
        }
        com.prirara.arfloterias.gerenciarjogos parent;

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
        int _result = 0;
        SQL.CursorWrapper _cursor = null;
        float _r = 0.0F;
        int _i = 0;
        int _iaposta = 0;
        int _diflc = 0;
        int _k = 0;
        int _iqv = 0;
        int _icartao = 0;
        int _qvmax = 0;
        int _marcarq = 0;
        int _marcarvel = 0;
        int _marcarvec = 0;
        int _margemy = 0;
        int _margemcx = 0;
        int _margemcy = 0;
        int _numy_aa2 = 0;
        int _numy_aa3 = 0;
        int _numy_aa4 = 0;
        int _inexato = 0;
        int _especialy_ba = 0;
        int _margemx = 0;
        int _qtdlinhasve = 0;
        int _qtdcolunasve = 0;
        int _qtdmarcatotal = 0;
        String _s = "";
        String[] _d = null;
        String[] _mpxy = null;
        String _tcf = "";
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
        boolean[][] _numaposta = null;
        boolean _maiscartaovertical = false;
        float _y = 0.0F;
        float _x = 0.0F;
        CanvasWrapper.RectWrapper _qq = null;
        PdfDocumentWrapper _pdf = null;
        List _lc = null;
        List _le = null;
        Object _st = null;
        int _marcart = 0;
        int _g = 0;
        String _ds = "";
        String _dsg = "";
        int _totalnumgrupo = 0;
        boolean _marcarnum = false;
        int _p = 0;
        File.OutputStreamWrapper _out = null;

        /**
         * State machine for the print flow. Each case sets the next state and breaks back into the
         * loop. A return either ends the sub or suspends it at Sleep or WaitFor until resume is
         * called again with the awaited values in result. State -1 ends it.
         */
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
                            // Users without premium get a 350 ms pause before the dialog. Sleep
                            // suspends the sub, and it resumes at 319.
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
                            _builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Image((Bitmap)(parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"i_logo.png",parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)),parent.__c.True).getObject()),parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)),parent.__c.True).Append(BA.ObjectToCharSequence("\n")).PopAll();
                            _builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Bold().RelativeSize(1.1f).Append(BA.ObjectToCharSequence("Impressão em volantes")).PopAll();
                            _builder.Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_NORMAL"));
                            _builder.Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("Esta opção irá gerar um arquivo PDF com a marcação dos jogos em um modelo de volante.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("O arquivo PDF deve ser enviado para seu e-mail ou compartilhado no seu app de mensagens favorito.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Pop().Append(BA.ObjectToCharSequence("O arquivo deve ser aberto em um computador e impresso utilizando uma impressora comum. Recorte os volantes ")).Bold().Append(BA.ObjectToCharSequence("com precisão")).Pop().Append(BA.ObjectToCharSequence(" nas linhas pretas.")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Bold().Append(BA.ObjectToCharSequence("> ")).Append(BA.ObjectToCharSequence("Confira a impressão dos jogos antes de registrá-los.")).Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Color(parent.__c.Colors.DarkGray).RelativeSize(0.7f).Bold().Append(BA.ObjectToCharSequence("(Aviso)")).Pop().Append(BA.ObjectToCharSequence(" Não nos responsabilizamos por problemas na impressão, divergências nas marcações/números ou problemas de leitura.")).PopAll();
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_builder.getObject()),BA.ObjectToCharSequence(""),"Entendido","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap)(parent.__c.Null)),ba,false);
                            // The sub suspends here and resumes at 320 with the pressed button in
                            // result[0].
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 320;
                            return;

                        case 320:
                            this.state = 7;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 7:
                            this.state = 12;
                            // Anything but the positive button ends the sub without creating a
                            // file.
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
                            // From here on, any exception jumps to 317, which shows it in an error
                            // dialog.
                            this.catchState = 317;
                            this.state = 15;
                            if (true) break;

                        case 15:
                            this.state = 16;
                            this.catchState = 317;
                            if (true) break;

                        case 16:
                            this.state = 21;
                            // With no stored games file for this lottery and game, the sub ends
                            // without a message.
                            if (Common.Not(parent.__c.File.Exists(parent.__c.File.getDirInternal(),parent.starterModule._lotterytype.Prefixo+parent._selectedgame+".arfl"))) {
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
                            _d = new String[(int) (0)];
                            Arrays.fill(_d,"");
                            // Holds MP01..MP15 at indices 1 to 15; index 0 stays empty.
                            _mpxy = new String[(int) (16)];
                            Arrays.fill(_mpxy,"");
                            _tcf = "";
                            _tcfve = "";
                            _modelo = "";
                            _tamcartao = new String[(int) (0)];
                            Arrays.fill(_tamcartao,"");
                            _blocoqm = new String[(int) (0)];
                            Arrays.fill(_blocoqm,"");
                            _blocoqv = new String[(int) (0)];
                            Arrays.fill(_blocoqv,"");
                            _numxy_aa = new String[(int) (0)];
                            Arrays.fill(_numxy_aa,"");
                            _numxy_ab = new String[(int) (0)];
                            Arrays.fill(_numxy_ab,"");
                            _numxy_ba = new String[(int) (0)];
                            Arrays.fill(_numxy_ba,"");
                            _qtdmarcaxy_aa = new String[(int) (0)];
                            Arrays.fill(_qtdmarcaxy_aa,"");
                            _qtdmarcaxy_ab = new String[(int) (0)];
                            Arrays.fill(_qtdmarcaxy_ab,"");
                            _teimosinha = new String[(int) (0)];
                            Arrays.fill(_teimosinha,"");
                            _teimosinhaxy_aa = new String[(int) (0)];
                            Arrays.fill(_teimosinhaxy_aa,"");
                            _teimosinhaxy_ab = new String[(int) (0)];
                            Arrays.fill(_teimosinhaxy_ab,"");
                            _especialxy_aa = new String[(int) (0)];
                            Arrays.fill(_especialxy_aa,"");
                            _especialxy_ab = new String[(int) (0)];
                            Arrays.fill(_especialxy_ab,"");
                            _emlinha = false;
                            _numaposta = new boolean[(int) (parent.starterModule._lotterytype.GruposN+1)][];
                            {
                                final int groupCount = _numaposta.length;
                                // Numbers are indexed by their own value, so each group needs
                                // TotalN+1 slots. The 10 spare slots keep the row-mode scan in
                                // range when Inexato adds a partly empty last row. Example:
                                // InicioN 1, TotalN 26, DifLC 5 and Inexato 1 read up to index 30,
                                // within the 37 slots. "00" is written to index 100, which fits
                                // only when TotalN is at least 90.
                                final int numberCount = parent.starterModule._lotterytype.TotalN+1+10;
                                for (int groupIndex = 0;groupIndex < groupCount;groupIndex++){
                                    _numaposta[groupIndex] = new boolean[numberCount];
                                }
                            }
                            _maiscartaovertical = false;
                            _y = 0f;
                            _x = 0f;
                            _qq = new CanvasWrapper.RectWrapper();
                            // Only the first cartoes row for the lottery's Prefixo is used.
                            // setPosition(0) needs at least one row, or the error handler at 317
                            // takes over.
                            _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent.starterModule._sql.ExecQuery2("SELECT * FROM cartoes WHERE Prefixo=?",new String[]{parent.starterModule._lotterytype.Prefixo}));
                            _cursor.setPosition(0);
                            _pdf = new PdfDocumentWrapper();
                            _pdf.Initialize();
                            // A4 page: 210 × 297 mm becomes 595 × 841 points after truncation.
                            _pdf.StartPage((int) (210*_r),(int) (297*_r));
                            _lc = new List();
                            // Each list item is one stored game.
                            _lc = parent.__c.File.ReadList(parent.__c.File.getDirInternal(),parent.starterModule._lotterytype.Prefixo+parent._selectedgame+".arfl");
                            // Incremented before each slot is filled, so the first slot takes game
                            // 0.
                            _iaposta = (int) (-1);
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
                            _s = _cursor.GetString("BlocoQM");
                            // Comma lists of millimetre values. XY lists are read with x at index
                            // 0 and y at index 1, Bloco lists with width at 0 and height at 1.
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
                            // DifLC is the number of cells per column in column mode and per row
                            // in row mode.
                            _diflc = (int) (_cursor.GetInt("DifLC"));
                            // Game slots per card; each slot prints one game.
                            _qvmax = (int) (_cursor.GetInt("QuadrosPorVolante"));
                            _numy_aa2 = (int) (_cursor.GetInt("NumY_AA2"));
                            _numy_aa3 = (int) (_cursor.GetInt("NumY_AA3"));
                            _numy_aa4 = (int) (_cursor.GetInt("NumY_AA4"));
                            _inexato = (int) (_cursor.GetInt("Inexato"));
                            _margemx = (int) (_cursor.GetInt("MargemX"));
                            if (true) break;

                        case 38:
                            this.state = 41;
                            // Special-mark geometry is read only for lotteries with TemEspecial.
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
                            mpLimit = (int) (15);
                            _i = (int) (1);
                            this.state = 321;
                            if (true) break;

                        case 43:
                            this.state = 44;
                            if (true) break;

                        case 44:
                            this.state = 55;
                            // Errors while reading a single MP column go to 54 instead of the
                            // outer handler.
                            this.catchState = 54;
                            this.state = 46;
                            if (true) break;

                        case 46:
                            this.state = 47;
                            this.catchState = 54;
                            // NumberFormat pads to two digits, giving MP01 to MP15.
                            _s = _cursor.GetString("MP"+parent.__c.NumberFormat(_i,(int) (2),(int) (0)));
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
                            // A failed column read ends the MP loop and puts the outer handler
                            // back in charge.
                            this.catchState = 317;
                            this.state = 56;
                            if (true) break;

                        case 55:
                            this.state = 322;
                            this.catchState = 317;
                            if (true) break;

                        case 56:
                            this.state = 57;
                            _cursor.Close();
                            _le = new List();
                            _le.Initialize();
                            // Index 0 of the choice list means no teimosinha, so choice n refers
                            // to the nth listed value.
                            _le.Add((Object)("Sem teimosinha"));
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
                            // Empty Teimosinha entries are left out of the choice list.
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
                            // -1 leaves no item preselected.
                            parent.__c.InputListAsync(_le,BA.ObjectToCharSequence("Teimosinha?"),(int) (-1),ba,false);
                            parent.__c.WaitFor("inputlist_result", ba, this, null);
                            this.state = 325;
                            return;

                        case 325:
                            this.state = 67;
                            _marcart = (Integer) result[0];
                            if (true) break;

                        case 67:
                            this.state = 72;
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
                            // Cancel has already ended the sub; any other negative result counts
                            // as no teimosinha.
                            if (_marcart<0) {
                                this.state = 75;
                            }
                            if (true) break;

                        case 75:
                            this.state = 78;
                            _marcart = (int) (0);
                            if (true) break;

                        case 78:
                            this.state = 79;
                            if (true) break;

                        case 79:
                            this.state = 312;
                            cardStep = 1;
                            cardLimit = (int) (5);
                            _icartao = (int) (1);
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
                            _margemcx = (int) (5);
                            _margemcy = (int) (5);
                            if (true) break;

                        case 86:
                            this.state = 97;
                            // Card 2 sits one card width to the right. Example: TamCartao
                            // "100,140" puts it at x 105 mm. The int cast drops any fraction of a
                            // millimetre.
                            _margemcx = (int) (5+(double)(Double.parseDouble(_tamcartao[(int) (0)])));
                            _margemcy = (int) (5);
                            if (true) break;

                        case 88:
                            this.state = 89;
                            _margemcx = (int) (5);
                            // Card 3 sits one card height lower. Example: height 140 puts it at y
                            // 145 mm.
                            _margemcy = (int) (5+(double)(Double.parseDouble(_tamcartao[(int) (1)])));
                            if (true) break;

                        case 89:
                            this.state = 92;
                            // Without MaisCartaoVertical a page holds only cards 1 and 2. Card 3
                            // then starts a new page and is drawn as card 1.
                            if (Common.Not(_maiscartaovertical)) {
                                this.state = 91;
                            }
                            if (true) break;

                        case 91:
                            this.state = 92;
                            _pdf.FinishPage();
                            _pdf.StartPage((int) (210*_r),(int) (297*_r));
                            _icartao = (int) (1);
                            _margemcx = (int) (5);
                            _margemcy = (int) (5);
                            if (true) break;

                        case 92:
                            this.state = 97;
                            if (true) break;

                        case 94:
                            this.state = 97;
                            _margemcx = (int) (5+(double)(Double.parseDouble(_tamcartao[(int) (0)])));
                            _margemcy = (int) (5+(double)(Double.parseDouble(_tamcartao[(int) (1)])));
                            if (true) break;

                        case 96:
                            this.state = 97;
                            _pdf.FinishPage();
                            _pdf.StartPage((int) (210*_r),(int) (297*_r));
                            _icartao = (int) (1);
                            _margemcx = (int) (5);
                            _margemcy = (int) (5);
                            if (true) break;

                        case 97:
                            this.state = 98;
                            // Card outline, TamCartao width by height from the card corner, with a
                            // 1-point stroke.
                            _qq.Initialize((int) (_margemcx*_r),(int) (_margemcy*_r),(int) ((_margemcx+(double)(Double.parseDouble(_tamcartao[(int) (0)])))*_r),(int) ((_margemcy+(double)(Double.parseDouble(_tamcartao[(int) (1)])))*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.False,(float) (1));
                            _tcf = "CARTÕES: ";
                            if (true) break;

                        case 98:
                            this.state = 101;
                            tcfSlotStep = 1;
                            tcfSlotLimit = _qvmax;
                            _iqv = (int) (1);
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
                            mpDrawLimit = (int) (15);
                            _i = (int) (1);
                            this.state = 330;
                            if (true) break;

                        case 104:
                            this.state = 105;
                            if (true) break;

                        case 105:
                            this.state = 110;
                            // Drawing stops at the first MP entry left empty while the model was
                            // read.
                            if (_mpxy[_i].equals("") == false) {
                                this.state = 107;
                            }else {
                                this.state = 109;
                            }
                            if (true) break;

                        case 107:
                            this.state = 110;
                            // Each MP value is an "x,y" pair in millimetres from the card's
                            // corner.
                            _d = parent.__c.Regex.Split(",",_mpxy[_i]);
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_d[(int) (0)])));
                            _y = (float) (_margemcy+(double)(Double.parseDouble(_d[(int) (1)])));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[(int) (1)])*_r));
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
                            _y = (float) (_margemcy+(double)(Double.parseDouble(_teimosinhaxy_aa[(int) (1)])));
                            // Option n sits (n−1) steps from TeimosinhaXY_AA along x. The span to
                            // TeimosinhaXY_AB has one step fewer than the Teimosinha entries.
                            // Example: 4 entries from x 10 to 40 put option 3 at x 30.
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_teimosinhaxy_aa[(int) (0)]))+(_marcart-1)*((Double.parseDouble(_teimosinhaxy_ab[(int) (0)])-Double.parseDouble(_teimosinhaxy_aa[(int) (0)]))/(double)(_teimosinha.length-1)));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[(int) (1)])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 114:
                            this.state = 125;
                            // The count mark is drawn only when neither end of its row has x "0"
                            // in the model.
                            if (_qtdmarcaxy_aa[(int) (0)].equals(BA.NumberToString(0)) == false && _qtdmarcaxy_ab[(int) (0)].equals(BA.NumberToString(0)) == false) {
                                this.state = 116;
                            }
                            if (true) break;

                        case 116:
                            this.state = 117;
                            // Defaults to the minimum count QtdMarca, which is kept when no game
                            // remains for this card.
                            _marcarq = parent.starterModule._lotterytype.QtdMarca;
                            if (true) break;

                        case 117:
                            this.state = 124;
                            // _iaposta has not been advanced for this card yet, so index
                            // _iaposta+1 is the game that will fill its first slot. Only that
                            // game's count is checked and marked, once for the whole card.
                            if (_iaposta+1<=_lc.getSize()-1) {
                                this.state = 119;
                            }
                            if (true) break;

                        case 119:
                            this.state = 120;
                            _s = BA.ObjectToString(_lc.Get((int) (_iaposta+1)));
                            // "|" is turned into "-" so numbers on both sides of it are counted.
                            // Example: "01-02-03|04-05" counts 5.
                            _marcarq = parent.__c.Regex.Split("-",_s.replace("|","-")).length;
                            if (true) break;

                        case 120:
                            this.state = 123;
                            // A count outside QtdMarca..QtdMarcaTotal has no box on this model.
                            // The PDF is closed without being written, a toast names the count and
                            // the sub ends.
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
                            _y = (float) (_margemcy+(double)(Double.parseDouble(_qtdmarcaxy_aa[(int) (1)])));
                            // The box for count n sits (n − QtdMarca) steps from QtdMarcaXY_AA
                            // along x, and the steps are spread up to QtdMarcaXY_AB. Example:
                            // QtdMarca 6, QtdMarcaTotal 15 and x from 10 to 55 give 5 mm per step,
                            // so 8 numbers land at x 20.
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_qtdmarcaxy_aa[(int) (0)]))+((_marcarq-parent.starterModule._lotterytype.QtdMarca)*((Double.parseDouble(_qtdmarcaxy_ab[(int) (0)])-Double.parseDouble(_qtdmarcaxy_aa[(int) (0)]))/(double)(_qtdmarcatotal-parent.starterModule._lotterytype.QtdMarca))));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[(int) (1)])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 125:
                            this.state = 299;
                            slotStep = 1;
                            slotLimit = _qvmax;
                            _iqv = (int) (1);
                            this.state = 332;
                            if (true) break;

                        case 127:
                            this.state = 128;
                            if (true) break;

                        case 128:
                            this.state = 137;
                            // Slots 2 to 4 are shifted down by the gap between their own first-row
                            // y (NumY_AA2..4) and slot 1's (NumXY_AA). Example: NumXY_AA y 40 and
                            // NumY_AA2 110 shift slot 2 by 70 mm. Only slots 1 to 4 have an
                            // offset; any other slot keeps the previous value.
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
                            _margemy = (int) (0);
                            if (true) break;

                        case 132:
                            this.state = 137;
                            _margemy = (int) (_numy_aa2-(double)(Double.parseDouble(_numxy_aa[(int) (1)])));
                            if (true) break;

                        case 134:
                            this.state = 137;
                            _margemy = (int) (_numy_aa3-(double)(Double.parseDouble(_numxy_aa[(int) (1)])));
                            if (true) break;

                        case 136:
                            this.state = 137;
                            _margemy = (int) (_numy_aa4-(double)(Double.parseDouble(_numxy_aa[(int) (1)])));
                            if (true) break;

                        case 137:
                            this.state = 138;
                            // Each slot takes one list index whether or not a game remains. After
                            // the slot loop, _iaposta is the index used by the card's last slot.
                            _iaposta = (int) (_iaposta+1);
                            _g = (int) (0);
                            if (true) break;

                        case 138:
                            this.state = 145;
                            clearGroupStep = 1;
                            // Clears only groups 1..GruposN and numbers InicioN..TotalN before the
                            // next game is marked.
                            clearGroupLimit = parent.starterModule._lotterytype.GruposN;
                            _g = (int) (1);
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
                            // Part 0 of the stored game holds the numbers, split into groups by
                            // SepCN. Part 1 holds the special value and may be empty.
                            _d = parent.__c.Regex.Split(parent.starterModule._lotterytype.SepCN,parent.combinationGenerator.splitPair(ba,BA.ObjectToString(_lc.Get(_iaposta)))[(int) (0)]);
                            _tcfve = parent.combinationGenerator.splitPair(ba,BA.ObjectToString(_lc.Get(_iaposta)))[(int) (1)];
                            if (true) break;

                        case 148:
                            this.state = 153;
                            if (parent.starterModule._lotterytype.TemEspecial && _tcfve.equals("")) {
                                this.state = 150;
                            }
                            if (true) break;

                        case 150:
                            this.state = 153;
                            // No special value was stored, so one is picked at random. Rnd
                            // excludes its upper bound, so any index of Especial can come out.
                            _tcfve = parent.starterModule._lotterytype.Especial[parent.__c.Rnd((int) (0),parent.starterModule._lotterytype.Especial.length)];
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
                            // An empty token ends this game's whole number list, not just that
                            // token.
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
                            // "00" is marked at index 100, so it is read as the number after 99.
                            if (_ds.equals("00")) {
                                this.state = 168;
                            }
                            if (true) break;

                        case 168:
                            this.state = 171;
                            _ds = "100";
                            if (true) break;

                        case 171:
                            this.state = 339;
                            // Tokens may carry leading zeros; parsing as a number turns "07" into
                            // index 7.
                            _numaposta[(int) (1)][(int) (Double.parseDouble(_ds))] = parent.__c.True;
                            if (true) break;

                        case 172:
                            this.state = 189;
                            if (true) break;

                        case 174:
                            this.state = 175;
                            // Groups are numbered from 1 in the order SepCN splits them.
                            _g = (int) (1);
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
                            // An empty number ends only the current group; the next group is still
                            // read.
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
                            // Part 2 of the stored game is the text listed on the card, wrapped by
                            // wrapNumbers at width 25.
                            _tcf = _tcf+parent.combinationGenerator.wrapNumbers(ba,parent.combinationGenerator.splitPair(ba,BA.ObjectToString(_lc.Get(_iaposta)))[(int) (2)],(int) (25))+parent.__c.CRLF;
                            // Replaces this slot's placeholder with the 1-based game number. The @
                            // delimiters keep "(@1@)" from matching inside "(@11@)".
                            _tcf = _tcf.replace("(@"+BA.NumberToString(_iqv)+"@)","("+BA.NumberToString(_iaposta+1)+")");
                            if (true) break;

                        case 191:
                            this.state = 192;
                            _tcf = _tcf.replace("(@"+BA.NumberToString(_iqv)+"@)","");
                            if (true) break;

                        case 192:
                            this.state = 193;
                            // Cells in the whole grid are the numbers per group times the groups.
                            // Example: InicioN 1, TotalN 25, GruposN 1 gives 25.
                            _totalnumgrupo = (int) ((parent.starterModule._lotterytype.TotalN-parent.starterModule._lotterytype.InicioN+1)*parent.starterModule._lotterytype.GruposN);
                            _marcarnum = parent.__c.False;
                            // k is incremented before each lookup, so starting one below InicioN
                            // makes the first cell InicioN.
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
                            // Column mode: numbers run top to bottom, then left to right, DifLC
                            // cells per column. Example: 60 numbers with DifLC 10 give 6 columns,
                            // and column 2, row 3 holds number 13 when InicioN is 1.
                            columnLimit = (int) (_totalnumgrupo/(double)_diflc);
                            _i = (int) (1);
                            this.state = 344;
                            if (true) break;

                        case 198:
                            this.state = 199;
                            // Columns are spread in x from NumXY_AA to NumXY_BA over (columns−1)
                            // gaps. The column count here is computed in floating point, not taken
                            // from the truncated columnLimit.
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_numxy_aa[(int) (0)]))+((Double.parseDouble(_numxy_ba[(int) (0)])-Double.parseDouble(_numxy_aa[(int) (0)]))/(double)(_totalnumgrupo/(double)_diflc-1))*(_i-1));
                            if (true) break;

                        case 199:
                            this.state = 227;
                            rowStep = 1;
                            rowLimit = _diflc;
                            _p = (int) (1);
                            this.state = 346;
                            if (true) break;

                        case 201:
                            this.state = 202;
                            // Rows are spread in y from NumXY_AA to NumXY_AB over DifLC−1 gaps,
                            // shifted by the slot offset _margemy.
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_numxy_aa[(int) (1)]))+((Double.parseDouble(_numxy_ab[(int) (1)])-Double.parseDouble(_numxy_aa[(int) (1)]))/(double)(_diflc-1))*(_p-1));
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
                            if (_numaposta[(int) (1)][_k]) {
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
                            // With several groups the column index is also the group index, and k
                            // restarts after each column, so each column shows one group's numbers
                            // starting at InicioN.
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
                            _qq.setWidth((int) (Double.parseDouble(_blocoqv[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqv[(int) (1)])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 226:
                            this.state = 347;
                            // Row mark at MargemX, drawn for every cell, so each column redraws it
                            // at the same y.
                            _qq.setLeft((int) ((_margemcx+_margemx)*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[(int) (1)])*_r));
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
                            // Restarts the numbering so the next column, which is the next group,
                            // starts again at InicioN.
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
                            // Row mode: numbers run left to right, then top to bottom. Inexato
                            // adds rows for a grid whose last row is only partly filled. Example:
                            // 26 numbers with DifLC 5 and Inexato 1 give (int)(5.2+1) = 6 rows.
                            lineLimit = (int) (_totalnumgrupo/(double)_diflc+_inexato);
                            _p = (int) (1);
                            this.state = 348;
                            if (true) break;

                        case 238:
                            this.state = 239;
                            // Rows are spread in y from NumXY_AA to NumXY_BA. The divisor uses the
                            // untruncated row count, so 26 numbers, DifLC 5 and Inexato 1 give a
                            // step of (BA−AA)/5.2.
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_numxy_aa[(int) (1)]))+((Double.parseDouble(_numxy_ba[(int) (1)])-Double.parseDouble(_numxy_aa[(int) (1)]))/(double)(_totalnumgrupo/(double)_diflc-1+_inexato))*(_p-1));
                            if (true) break;

                        case 239:
                            this.state = 246;
                            lineColumnStep = 1;
                            lineColumnLimit = _diflc;
                            _i = (int) (1);
                            this.state = 350;
                            if (true) break;

                        case 241:
                            this.state = 242;
                            _x = (float) (_margemcx+(double)(Double.parseDouble(_numxy_aa[(int) (0)]))+((Double.parseDouble(_numxy_ab[(int) (0)])-Double.parseDouble(_numxy_aa[(int) (0)]))/(double)(_diflc-1))*(_i-1));
                            _k = (int) (_k+1);
                            if (true) break;

                        case 242:
                            this.state = 245;
                            // Row mode reads group 1 only.
                            if (_numaposta[(int) (1)][_k]) {
                                this.state = 244;
                            }
                            if (true) break;

                        case 244:
                            this.state = 245;
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqv[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqv[(int) (1)])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 245:
                            this.state = 351;
                            // In row mode the row mark sits 1 mm inside the card edge, not at
                            // MargemX as in column mode.
                            _qq.setLeft((int) ((_margemcx+1)*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[(int) (1)])*_r));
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
                            especialLimit = (int) (parent.starterModule._lotterytype.Especial.length-1);
                            _i = (int) (0);
                            this.state = 352;
                            if (true) break;

                        case 253:
                            this.state = 254;
                            if (true) break;

                        case 254:
                            this.state = 259;
                            // Finds the special value's position in Especial. A match leaves the
                            // loop early with _i at that index.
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
                            // Makes the position 1-based. With no match the loop runs out at
                            // Especial.length, so this gives length+1.
                            _i = (int) (_i+1);
                            if (true) break;

                        case 261:
                            this.state = 282;
                            // Only lottery types with Id 7 and 8 have a special-mark layout. Every
                            // other type prints no special mark.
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
                            // Id 7 lays positions out in columns of 27 rows. Example: position 30
                            // is column 2, row 3.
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
                            _marcarvec = (int) (1);
                            _marcarvel = _i;
                            if (true) break;

                        case 268:
                            this.state = 271;
                            _marcarvec = (int) (2);
                            _marcarvel = (int) (_i-27);
                            if (true) break;

                        case 270:
                            this.state = 271;
                            _marcarvec = (int) (3);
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
                            // Id 8 lays positions out in two rows of 6 columns. Example: position
                            // 8 is column 2, row 2.
                            if (_i<=6) {
                                this.state = 276;
                            }else {
                                this.state = 278;
                            }
                            if (true) break;

                        case 276:
                            this.state = 279;
                            _marcarvec = _i;
                            _marcarvel = (int) (1);
                            if (true) break;

                        case 278:
                            this.state = 279;
                            _marcarvec = (int) (_i-6);
                            _marcarvel = (int) (2);
                            if (true) break;

                        case 279:
                            this.state = 282;
                            if (true) break;

                        case 281:
                            this.state = 282;
                            _marcarvec = (int) (-1);
                            _marcarvel = (int) (-1);
                            _tcfve = "";
                            if (true) break;

                        case 282:
                            this.state = 285;
                            if (true) break;

                        case 284:
                            this.state = 285;
                            _marcarvec = (int) (-1);
                            _marcarvel = (int) (-1);
                            _tcfve = "";
                            if (true) break;

                        case 285:
                            this.state = 298;
                            // -1 in either value means this slot gets no special mark.
                            if (_marcarvel!=-1 && _marcarvec!=-1) {
                                this.state = 287;
                            }
                            if (true) break;

                        case 287:
                            this.state = 288;
                            _x = (float) (_margemcx+_margemx);
                            if (true) break;

                        case 288:
                            this.state = 291;
                            especialRowStep = 1;
                            // Row marks at MargemX for every special row, spread in y from
                            // EspecialXY_AA to EspecialY_BA over QtdLinhasVE−1 gaps.
                            especialRowLimit = _qtdlinhasve;
                            _i = (int) (1);
                            this.state = 354;
                            if (true) break;

                        case 290:
                            this.state = 355;
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_especialxy_aa[(int) (1)]))+((_especialy_ba-Double.parseDouble(_especialxy_aa[(int) (1)]))/(double)(_qtdlinhasve-1))*(_i-1));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[(int) (1)])*_r));
                            _pdf.getCanvas().DrawRect((Rect)(_qq.getObject()),parent.__c.Colors.Black,parent.__c.True,(float) (1));
                            if (true) break;

                        case 291:
                            this.state = 292;
                            // Column steps span EspecialXY_AA to EspecialXY_AB over QtdColunasVE−1
                            // gaps; the row uses the same y spacing as the row marks.
                            _x = (float) (_margemcx+_margemx+(double)(Double.parseDouble(_especialxy_aa[(int) (0)]))+((Double.parseDouble(_especialxy_ab[(int) (0)])-Double.parseDouble(_especialxy_aa[(int) (0)]))/(double)(_qtdcolunasve-1))*(_marcarvec-1));
                            _y = (float) (_margemcy+_margemy+(double)(Double.parseDouble(_especialxy_aa[(int) (1)]))+((_especialy_ba-Double.parseDouble(_especialxy_aa[(int) (1)]))/(double)(_qtdlinhasve-1))*(_marcarvel-1));
                            _qq.setLeft((int) (_x*_r));
                            _qq.setTop((int) (_y*_r));
                            _qq.setWidth((int) (Double.parseDouble(_blocoqm[(int) (0)])*_r));
                            _qq.setHeight((int) (Double.parseDouble(_blocoqm[(int) (1)])*_r));
                            if (true) break;

                        case 292:
                            this.state = 297;
                            // An empty slot still holds the previous game's special value in
                            // _tcfve, and its row marks were already drawn above. The cell itself
                            // is drawn only when a game filled this slot.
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
                            // The game list text starts 17 mm above the card's bottom edge. The
                            // font size is 6 divided by the device layout scale.
                            parent._drawmultilinetext(_pdf.getCanvas(),parent.__c.CRLF+_tcf,(float) ((_margemcx+1)*_r),(float) ((_margemcy+(double)(Double.parseDouble(_tamcartao[(int) (1)]))-17.0)*_r),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.SANS_SERIF),(float) (6.0/(double)parent.__c.GetDeviceLayoutValues(ba).Scale),parent.__c.Colors.Black,"LEFT",1.0F);
                            // Header printed on every card: lottery, game, print date, model name
                            // and teimosinha.
                            _s = "Loteria: "+parent.__c.SmartStringFormatter("",(Object)(parent.starterModule._lotterytype.Nome))+" | Jogo: "+parent.__c.SmartStringFormatter("",(Object)(parent._selectedgame))+" | Impressão: "+parent.__c.SmartStringFormatter("",(Object)(DateTime.Date(DateTime.getNow())))+parent.__c.SmartStringFormatter("",(Object)(parent.__c.CRLF))+"Volante não oficial: modelo "+parent.__c.SmartStringFormatter("",(Object)(_modelo))+parent.__c.SmartStringFormatter("",(Object)(parent.__c.CRLF))+"Teimosinha: ";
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
                            // _marcart is a list index where 0 is "Sem teimosinha", so entry
                            // _marcart−1 is the chosen value.
                            _s = _s+_teimosinha[(int) (_marcart-1)]+" vezes";
                            if (true) break;

                        case 307:
                            this.state = 308;
                            // Header drawn 3 mm below the card's top edge, inside the outline.
                            parent._drawmultilinetext(_pdf.getCanvas(),_s,(float) ((_margemcx+1)*_r),(float) ((_margemcy+3)*_r),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.SANS_SERIF),(float) (6.0/(double)parent.__c.GetDeviceLayoutValues(ba).Scale),parent.__c.Colors.Black,"LEFT",1.0F);
                            if (true) break;

                        case 308:
                            this.state = 311;
                            // Stops once the last game has been placed, whether or not the card is
                            // full. With an empty list the first card already ends the run, giving
                            // one page with an empty card.
                            if (_iaposta>=_lc.getSize()-1) {
                                this.state = 310;
                            }
                            if (true) break;

                        case 310:
                            this.state = 311;
                            _pdf.FinishPage();
                            // Leaves the card loop and goes straight to writing the file.
                            this.state = 312;
                            if (true) break;

                        case 311:
                            this.state = 327;
                            if (true) break;

                        case 312:
                            this.state = 315;
                            // An earlier PDF with the same name is deleted before the new one is
                            // written.
                            if (parent.__c.File.Exists(parent.starterModule._fileprovider._outputdir,parent._selectedgame+".pdf")) {
                                this.state = 314;
                            }
                            if (true) break;

                        case 314:
                            this.state = 315;
                            parent.__c.File.Delete(parent.starterModule._fileprovider._outputdir,parent._selectedgame+".pdf");
                            parent.__c.LogImpl("23396733","Arquivo PDF deletado",0);
                            if (true) break;

                        case 315:
                            this.state = 318;
                            _out = new File.OutputStreamWrapper();
                            _out = parent.__c.File.OpenOutput(parent.starterModule._fileprovider._outputdir,parent._selectedgame+".pdf",parent.__c.False);
                            // The whole document is written, then the stream and the document are
                            // closed before the file is shared.
                            _pdf.WriteToStream(_out.getObject());
                            _out.Close();
                            _pdf.Close();
                            parent.__c.LogImpl("23396741","Arquivo PDF salvo (dir): "+parent.starterModule._fileprovider._outputdir,0);
                            parent.__c.LogImpl("23396742","Arquivo PDF salvo (arq): "+parent._selectedgame+".pdf",0);
                            parent.commonModule._sharefile(ba,parent._selectedgame+".pdf","application/pdf");
                            if (true) break;

                        case 317:
                            this.state = 318;
                            this.catchState = 0;
                            // Shows the stored exception. catchState was reset to 0 above, so an
                            // error from here on leaves resume.
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Não foi possível exibir o PDF. Entre em contato com o desenvolvedor e informe:\n\n"+BA.ObjectToString(parent.__c.LastException(ba))),BA.ObjectToCharSequence("ERRO!"),ba);
                            if (true) break;

                        case 318:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 321:
                            this.state = 56;
                            // Loop test: the sign of the step picks the comparison, and the limit
                            // is inclusive.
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
                            // Cards 3 or 5 reset _icartao to 1, so this limit never ends the loop.
                            // It ends only through state 310, once the last game is placed.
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
                    // catchState 0 means no handler is active and the exception leaves resume.
                    // Otherwise the loop goes on at the handler state, with e stored for
                    // LastException.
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
}
