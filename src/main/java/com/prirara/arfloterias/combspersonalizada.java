/*
 * Runs a page where the user taps numbers on a grid of generated labels to build a custom
 * combination, then stores it in the main page's shared data. _b4xpage_created must run first,
 * since it loads the layout and initialises the selection map and the dialog; _abrir then sets how
 * many numbers and groups are needed, rebuilds the grid and sets the title. Each tap or random
 * pick toggles a tag in _selecionados and reruns _validarselecao, which enables the process button
 * only when the count and column limits fit. Processing turns the selected tags into a dash- and
 * pipe-joined sequence, adds the chosen special where the lottery has one, saves it and resets the
 * grid.
 */
package com.prirara.arfloterias;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class combspersonalizada extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static cache of sub methods shared by every instance; the first initialize fills it and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public PanelWrapper _pnumeros = null;
    public LabelWrapper _lespecial = null;
    public LabelWrapper _lloteria = null;
    /**
     * When initialized, _botao_click acts on this label instead of the event sender; the random
     * fill sets it per pick and resets it afterwards.
     */
    public LabelWrapper _lastclicked = null;
    /**
     * Reinitialized for each grid cell in _abrir, so each pass wraps a new label object that is
     * added to the list.
     */
    public LabelWrapper _lmodelo = null;
    public LabelWrapper _linfo = null;
    public ButtonWrapper _bvercombs = null;
    public ButtonWrapper _bprocessar = null;
    public ButtonWrapper _baleatorio = null;
    /**
     * Number of selections required, compared against the map size in _validarselecao and in the
     * random fill loop.
     */
    public int _qtdnumeros = 0;
    public int _qtdespelho = 0;
    /**
     * Used as a set: keys are button tags of the form group,number and every value is true.
     */
    public Map _selecionados = null;
    public b4xdialog _dialogo = null;
    public ImageViewWrapper _iads = null;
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

    /**
     * Builds the BA context once per instance, then runs _class_globals so every wrapper field
     * exists before any other sub touches it.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.prirara.arfloterias.combspersonalizada");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as an
        // event. Both paths reach the same method.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", combspersonalizada.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Loads the layout, which binds the wrapper fields to views, so it has to run before _abrir or
     * any click handler.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root1.LoadLayout("d_CombsPersonalizada", ba);
        arfcommon._adjustfontscale(ba, _root);
        // The map must be initialized here, because _abrir clears it and every click reads or
        // writes it.
        _selecionados.Initialize();
        // Reinitializing with the event prefix BotaoEspecial routes taps on the special label to
        // _botaoespecial_click.
        _lespecial.Initialize(ba, "BotaoEspecial");
        _dialogo._initialize(ba, _root);
        geral._styledialog(ba, _dialogo);
        return "";
    }

    /**
     * Runs the close request as a resumable sub and hands its wrapper back to the page framework.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        combspersonalizada parent;

        public ResumableSub_B4XPage_CloseRequest(combspersonalizada parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // Only state 0 does work: it closes any open dialog as cancelled and returns true
                // so the page is allowed to close.
                int state = this.state;
                if (state == -1) {
                    break;
                }
                if (state != 0) {
                    continue;
                }
                this.state = -1;
                // fecha o diálogo aberto e permite fechar a página
                parent._dialogo._close(DialogResponse.CANCEL);
                Common.ReturnFromResumableSub(this, true);
                return;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /**
     * Each attempt picks a random grid index and taps it only when it is not already selected.
     * Example: TotalN 60, InicioN 1, GruposN 1 gives Rnd(0, 60), so index 0 to 59, and at most 121
     * attempts. The loop stops early once the selection count reaches _qtdnumeros.
     */
    public String _baleatorio_click() throws Exception {
        // sorteia botões até completar a quantidade, com limite de tentativas
        for (int tentativa = 0; _qtdnumeros - _selecionados.getSize() > 0
                && tentativa <= starter._lotterytype.TotalN * 2; tentativa++) {
            _lastclicked = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _pnumeros.GetView(Common.Rnd(0, (starter._lotterytype.TotalN + 1 - starter._lotterytype.InicioN)
                    * starter._lotterytype.GruposN)).getObject());
            // White text marks a selected label, so picks that land on one are skipped instead of
            // being toggled off.
            if (_lastclicked.getTextColor() != Colors.White) {
                _botao_click();
            }
        }
        // A fresh, uninitialized wrapper makes later real taps go back to using the event sender.
        _lastclicked = new LabelWrapper();
        return "";
    }

    /**
     * Does nothing when premium is active. Otherwise it places a placeholder image and the shared
     * banner ad at the bottom of the page.
     */
    public String _configurarnuncios() throws Exception {
        if (geral._premiumactive) {
            return "";
        }
        try {
            geral._adsize _adsize = geral._getanchoredadsize(ba);
            // The placeholder is created only once, so the number panel shrinks by the ad height
            // only on the first call.
            if (Common.Not(_iads.IsInitialized())) {
                _iads.Initialize(ba, "iAds");
                _iads.setVisible(true);
                _iads.setHeight(_adsize.Height);
                _iads.setTop(_root.getHeight() - _adsize.Height);
                _iads.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "i_anuncio.png", _adsize.Width,
                        _adsize.Height, false).getObject());
                _pnumeros.setHeight(_pnumeros.getHeight() - _adsize.Height);
                _root.AddView(_iads.getObject(), 0,
                        Common.PerYToCurrent(100.0F, ba) - _adsize.Height, _adsize.Width, _adsize.Height);
            }
            // The banner belongs to the main page. It is created and loaded the first time; later
            // it is detached from its current parent so it can be added here again.
            if (Common.Not(b4xpages._mainpage(ba)._bannerad.IsInitialized())) {
                b4xpages._mainpage(ba)._bannerad.Initialize2(ba, "BannerAd", b4xpages._mainpage(ba)._bannerunitid,
                        _adsize.Native);
                b4xpages._mainpage(ba)._bannerad.LoadAd();
            } else {
                b4xpages._mainpage(ba)._bannerad.RemoveView();
            }
            // The banner sits at the placeholder's top with the same size, covering the image.
            _root.AddView(b4xpages._mainpage(ba)._bannerad.getObject(), 0,
                    _iads.getTop(), _adsize.Width, _adsize.Height);
        } catch (Exception e) {
            // Ad failures are only logged, and the page keeps working without an ad.
            ba.setLastException(e);
            Common.LogImpl("13041688", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Resets the page for a new game with the given number and group counts and rebuilds the grid
     * from the current lottery type.
     */
    public String _abrir(int _quantidade, int _qtdegrupos) throws Exception {
        _configurarnuncios();
        _qtdnumeros = _quantidade;
        _qtdespelho = _qtdegrupos;
        b4xpages._mainpage(ba)._shareddata._initgame(_qtdnumeros, _qtdespelho, "CombsPersonalizada", "");
        // remove os botões anteriores e limpa a seleção de números
        _pnumeros.RemoveAllViews();
        _selecionados.Clear();
        // The process button stays disabled until _validarselecao finds a complete selection.
        b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bprocessar.getObject()), false);
        List _botoes = new List();
        _botoes.Initialize();
        // One label per number per group. Example: TotalN 25, InicioN 1, GruposN 3 gives 25 × 3 =
        // 75 labels. Their layout is handled by layoutNumbers; text and tags are not set here.
        int total = (starter._lotterytype.TotalN + 1 - starter._lotterytype.InicioN) * starter._lotterytype.GruposN;
        for (int _i = 1; _i <= total; _i++) {
            _lmodelo.Initialize(ba, "Botao");
            _botoes.Add(_lmodelo.getObject());
        }
        b4xpages._mainpage(ba)._painel.layoutNumbers(_pnumeros, _botoes,
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lespecial.getObject()),
                Common.createMap(new Object[0]));
        // The group count appears in the title only when there is more than one group, for example
        // (6+2) against (6).
        if (_qtdespelho > 1) {
            _lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
                    + " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
                    + Common.SmartStringFormatter("", "\n") + " Combina\u00e7\u00f5es personalizadas ("
                    + Common.SmartStringFormatter("1.0", Integer.valueOf(_qtdnumeros)) + "+"
                    + Common.SmartStringFormatter("1.0", Integer.valueOf(_qtdespelho)) + ")"));
        } else {
            _lloteria.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", B4AApplication.getLabelName())
                    + " - " + Common.SmartStringFormatter("", starter._lotterytype.Nome)
                    + Common.SmartStringFormatter("", "\n") + " Combina\u00e7\u00f5es personalizadas ("
                    + Common.SmartStringFormatter("1.0", Integer.valueOf(_qtdnumeros)) + ")"));
        }
        _lloteria.setColor(starter._lotterytype.Cor);
        _linfo.setText(BA.ObjectToCharSequence("Selecione os n\u00fameros"));
        return "";
    }

    /**
     * Example: the lottery has a special, the sequence is 05-12-33 and the label reads 7, so the
     * stored text is 05-12-33,7. A sequence that already has a comma is stored unchanged.
     */
    public String _salvarcombinacao(String _sequencia) throws Exception {
        // loterias com especial recebem o especial escolhido no final da sequência
        String resultado = starter._lotterytype.TemEspecial && Common.Not(_sequencia.contains(","))
                ? _sequencia + "," + _lespecial.getText() : _sequencia;
        b4xpages._mainpage(ba)._shareddata._addcombination(resultado);
        return "";
    }

    /**
     * Toggles one label between state 1 and state 2 and mirrors that in the map, using white text
     * as the selected marker. Errors are logged and not thrown.
     */
    public String _botao_click() throws Exception {
        try {
            LabelWrapper _botao;
            // no sorteio o botão vem de lastClicked; senão, de quem gerou o evento
            if (!_lastclicked.IsInitialized()) {
                _botao = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) Common.Sender(ba));
            } else {
                _botao = _lastclicked;
            }
            if (_botao.getTextColor() == Colors.White) {
                // desmarcar e remover da lista
                b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _botao.getObject()), 1);
                // Removing a tag that is absent leaves the map unchanged, so the selection count
                // stays correct.
                _selecionados.Remove(_botao.getTag());
            } else {
                // marcar e adicionar na lista
                b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _botao.getObject()), 2);
                _selecionados.Put(_botao.getTag(), true);
            }
            // Validation runs after every toggle, so the info text and the button state always
            // match the current count.
            _validarselecao();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("12517389", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts the picker state machine. It returns as soon as the dialog is shown, or runs to the
     * end at once when no dialog is needed.
     */
    public void _botaoespecial_click() throws Exception {
        new ResumableSub_BotaoEspecial_Click(this).resume(ba, null);
    }

    /**
     * Lets the user choose a special from a list dialog, or picks one at random, and writes it
     * into the special label.
     */
    public static class ResumableSub_BotaoEspecial_Click extends BA.ResumableSub {
        /**
         * Loop state for walking the lottery's special list in the filtering branch.
         */
        String[] especiais;
        int totalEspeciais;
        int indiceEspecial;
        /**
         * Index into the options list; 0 is the Aleatório entry and means a random pick.
         */
        int _sel = 0;
        b4xlisttemplate _options = null;
        List _especial = null;
        String _s = "";
        int _result = 0;
        combspersonalizada parent;

        public ResumableSub_BotaoEspecial_Click(combspersonalizada parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    // The Aleatório entry is added first, so real specials start at index 1.
                    case 0:
                        state = 1;
                        parent._dialogo._title = "Qual especial?";
                        _sel = 0;
                        (_options = new b4xlisttemplate())._initialize(ba);
                        geral._stylelisttemplate(ba, _options);
                        _options._options.Add("Aleat\u00f3rio");
                        continue;
                    case 1:
                        state = 16;
                        // blocos: somente especiais com a quantidade de grupos escolhida
                        if (starter._lotterytype.Id == 10) {
                            state = 3;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 3:
                        state = 4;
                        (_especial = new List()).Initialize();
                        continue;
                    case 4:
                        state = 13;
                        especiais = starter._lotterytype.Especial;
                        indiceEspecial = 0;
                        totalEspeciais = especiais.length;
                        state = 29;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        // Example: 3-7 has one dash, giving 2 parts, so it is kept only when
                        // _qtdespelho is 2.
                        if (arfcommon._countchar(ba, _s, BA.ObjectToChar("-")) + 1 == parent._qtdespelho) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        _especial.Add(_s);
                        continue;
                    case 12:
                        state = 30;
                        continue;
                    case 13:
                        state = 16;
                        // Only the filtered specials are added after Aleatório.
                        _options._options.AddAll(_especial);
                        continue;
                    case 15:
                        state = 16;
                        _options._options.AddAll(Common.ArrayToList(starter._lotterytype.Especial));
                        continue;
                    case 16:
                        state = 23;
                        // When the label reads Random, which _bprocessar_click sets, the dialog is
                        // skipped and _sel stays 0, so a random special is chosen.
                        if (!parent._lespecial.getText().equals("Random")) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        // Suspends until the dialog's complete event; execution resumes at state
                        // 31 with the response.
                        Common.WaitFor("complete", ba, this,
                                parent._dialogo._showtemplate(_options, "Ok!", "", "Cancelar"));
                        state = 31;
                        return;
                    case 19:
                        state = 22;
                        // Only a positive answer with a non-empty item changes _sel; cancelling
                        // keeps 0 and so falls back to a random pick.
                        if (_result == B4XViewWrapper.XUI.DialogResponse_Positive
                                && !_options._selecteditem.equals("")) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _sel = _options._options.IndexOf(_options._selecteditem);
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 28;
                        if (_sel == 0) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 28;
                        // Rnd excludes its upper bound, so this picks 1 to size−1 and never
                        // Aleatório. Example: 5 options gives 1 to 4.
                        _sel = Common.Rnd(1, _options._options.getSize());
                        continue;
                    case 28:
                        state = -1;
                        parent._lespecial.setText(BA.ObjectToCharSequence(_options._options.Get(_sel)));
                        // Shrinks the text to fit, between 8 and the size stored in the label's
                        // tag.
                        arfcommon._autofittextsize(ba,
                                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                parent._lespecial.getObject()), 8,
                                (int) BA.ObjectToNumber(parent._lespecial.getTag()));
                        continue;
                    case 29:
                        state = 13;
                        if (indiceEspecial < totalEspeciais) {
                            state = 6;
                            _s = especiais[indiceEspecial];
                        }
                        continue;
                    case 30:
                        state = 29;
                        indiceEspecial++;
                        continue;
                    case 31:
                        state = 19;
                        // The first element of the complete event's result is the dialog response
                        // code.
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Builds the sequence from the selected tags, saves it, then clears the selection and resets
     * the grid.
     */
    public String _bprocessar_click() throws Exception {
        // The label text is switched to Random before the picker runs, so it skips the dialog,
        // finishes at once and sets a real special before _salvarcombinacao reads it.
        if (_lespecial.getText().equals("Aleat\u00f3rio")) {
            _lespecial.setText(BA.ObjectToCharSequence("Random"));
            _botaoespecial_click();
        }
        String _sequencia;
        // Single group: the number part of each key is formatted with IntNF digits, in the map's
        // key order. Example: keys 1,5 and 1,12 with IntNF 2 give 05-12.
        if (starter._lotterytype.GruposN == 1) {
            BA.IterableList chaves = _selecionados.Keys();
            int total = chaves.getSize();
            String numeros = "";
            for (int i = 0; i < total; i++) {
                Object _cod = chaves.Get(i);
                numeros = numeros + Common.NumberFormat(Double.parseDouble(Regex.Split(",", BA.ObjectToString(_cod))[1]),
                        starter._lotterytype.IntNF, 0) + "-";
            }
            _sequencia = Regex.Replace("-$", numeros, "");
        } else {
            // One extra slot lets groups be indexed from 1; slot 0 is never read.
            int tamanho = starter._lotterytype.GruposN + 1;
            String[] _grupos = new String[tamanho];
            Arrays.fill(_grupos, "");
            BA.IterableList chaves = _selecionados.Keys();
            int total = chaves.getSize();
            // cada chave é "grupo,número"
            for (int i = 0; i < total; i++) {
                Object _cod = chaves.Get(i);
                String[] partes = Regex.Split(",", BA.ObjectToString(_cod));
                // Appends the formatted number to its group's string. Example: keys 1,3, 2,7 and
                // 2,9 give 03- and 07-09-.
                _grupos[(int) Double.parseDouble(partes[0])] = _grupos[(int) Double.parseDouble(partes[0])]
                        + Common.NumberFormat(Double.parseDouble(partes[1]), starter._lotterytype.IntNF, 0) + "-";
            }
            int ultimo = tamanho - 1;
            String linhas = "";
            // Groups are joined with pipes and the trailing pipe is cut, so the example gives
            // 03|07-09. A group with no picks yields an empty segment.
            for (int _g = 1; _g <= ultimo; _g++) {
                linhas = linhas + Regex.Replace("-$", _grupos[_g], "") + "|";
            }
            _sequencia = linhas.substring(0, linhas.length() - 1);
        }
        _salvarcombinacao(_sequencia);
        _linfo.setText(BA.ObjectToCharSequence("Adicionado!"));
        // The map is cleared before the labels are reset, so the next toggles start from an empty
        // selection.
        _selecionados.Clear();
        BA.IterableList views = _pnumeros;
        int totalViews = views.getSize();
        for (int _i = 0; _i < totalViews; _i++) {
            LabelWrapper _lnum = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) views.Get(_i));
            // Only labels with numeric text are reset to state 1; any other view in the panel
            // keeps its state.
            if (Common.IsNumber(_lnum.getText())) {
                b4xpages._mainpage(ba)._painel.applyState((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _lnum.getObject()), 1);
            }
        }
        // Disabled again until a new complete selection is made.
        b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _bprocessar.getObject()), false);
        return "";
    }

    /**
     * Works only while the process button is enabled. For lottery Id 4 it saves the current pick
     * and also its complement.
     */
    public String _bprocessar_longclick() throws Exception {
        if (Common.Not(_bprocessar.getEnabled())) {
            return "";
        }
        if (starter._lotterytype.Id == 4) {
            // espelho: todos os números não selecionados
            String _s = "";
            // The complement is built from group 1 keys before _bprocessar_click clears the map.
            // Example: with 50 numbers selected, the other 50 of 1 to 100 form the second
            // sequence.
            for (int _i = 1; _i <= 100; _i++) {
                if (Common.Not(_selecionados.ContainsKey("1," + BA.NumberToString(_i)))) {
                    _s = _s + Common.NumberFormat(_i, starter._lotterytype.IntNF, 0) + "-";
                }
            }
            String _sequencia = Regex.Replace("-$", _s, "");
            _bprocessar_click();
            // Saved after the normal one, so the special, if any, is the one just chosen.
            _salvarcombinacao(_sequencia);
            _linfo.setText(BA.ObjectToCharSequence("Adicionado normal e espelho!"));
        } else {
            // For other lottery types, nothing is saved and only a toast is shown.
            Common.ToastMessageShow(BA.ObjectToCharSequence("Somente na [LM] \u00e9 poss\u00edvel adicionar concurso espelho"),
                    false);
        }
        return "";
    }

    /**
     * Compares the selection size with _qtdnumeros: too many, exactly right or too few, and sets
     * the info text and the button state for each case.
     */
    public String _validarselecao() throws Exception {
        if (_qtdnumeros - _selecionados.getSize() < 0) {
            // Example: 6 required and 8 selected shows Retire 2.
            _linfo.setText(BA.ObjectToCharSequence("N\u00fameros demais! Retire "
                    + BA.NumberToString(_selecionados.getSize() - _qtdnumeros)
                    + "."));
            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _bprocessar.getObject()), false);
        } else if (_qtdnumeros - _selecionados.getSize() == 0) {
            if (starter._lotterytype.GruposN == 1) {
                _linfo.setText(BA.ObjectToCharSequence("Pronto para adicionar"));
                b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _bprocessar.getObject()), true);
            } else {
                // validar a quantidade de números por coluna
                if (starter._lotterytype.Id == 9) {
                    // Sized GruposN+1 so the group part of each tag indexes it directly.
                    int[] _cont = new int[starter._lotterytype.GruposN + 1];
                    BA.IterableList chaves = _selecionados.Keys();
                    int total = chaves.getSize();
                    for (int i = 0; i < total; i++) {
                        Object _cod = chaves.Get(i);
                        String[] _ss = Regex.Split(",", BA.ObjectToString(_cod));
                        _cont[(int) Double.parseDouble(_ss[0])] = _cont[(int) Double.parseDouble(_ss[0])] + 1;
                    }
                    int grupos = starter._lotterytype.GruposN;
                    for (int _g = 1; _g <= grupos; _g++) {
                        // The first failing column disables the button and returns, so later
                        // columns are not checked.
                        if (_cont[_g] < 1) {
                            _linfo.setText(BA.ObjectToCharSequence("M\u00ednimo 1 n\u00famero/coluna."));
                            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _bprocessar.getObject()), false);
                            return "";
                        }
                        if (_qtdnumeros >= 8 && _qtdnumeros <= 14 && _cont[_g] > 2) {
                            _linfo.setText(BA.ObjectToCharSequence("M\u00e1ximo 2 n\u00fameros/coluna."));
                            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _bprocessar.getObject()), false);
                            return "";
                        }
                        if (_qtdnumeros >= 15 && _qtdnumeros <= 21 && _cont[_g] > 3) {
                            _linfo.setText(BA.ObjectToCharSequence("M\u00e1ximo 3 n\u00fameros/coluna."));
                            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _bprocessar.getObject()), false);
                            return "";
                        }
                    }
                }
                // Reached for multi-group lotteries when the column checks pass, or when the
                // lottery is not Id 9.
                _linfo.setText(BA.ObjectToCharSequence("Agora \u00e9 s\u00f3 adicionar."));
                b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _bprocessar.getObject()), true);
            }
        } else {
            // Example: 6 required and 4 selected shows Falta(m) 2 número(s).
            _linfo.setText(BA.ObjectToCharSequence("Falta(m) " + BA.NumberToString(_qtdnumeros
                    - _selecionados.getSize()) + " n\u00famero(s)"));
            b4xpages._mainpage(ba)._painel._setenabled((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _bprocessar.getObject()), false);
        }
        return "";
    }

    public String _btajuda_click() throws Exception {
        // Opens help topic 22.
        geral._showhelp(ba, 22);
        return "";
    }

    public String _bvercombs_click() throws Exception {
        // Switches to the page registered as CombsSalvar.
        b4xpages._showpage(ba, "CombsSalvar");
        return "";
    }

    /**
     * Creates uninitialized wrappers; the IsInitialized checks on _lastclicked and _iads rely on
     * that starting state.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _pnumeros = new PanelWrapper();
        _lespecial = new LabelWrapper();
        _lloteria = new LabelWrapper();
        _lastclicked = new LabelWrapper();
        _lmodelo = new LabelWrapper();
        _linfo = new LabelWrapper();
        _bvercombs = new ButtonWrapper();
        _bprocessar = new ButtonWrapper();
        _baleatorio = new ButtonWrapper();
        _qtdnumeros = 0;
        _qtdespelho = 0;
        _selecionados = new Map();
        _dialogo = new b4xdialog();
        _iads = new ImageViewWrapper();
        return "";
    }

    /**
     * Entry point that sets up the instance and returns it.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Empty handler; the dialog result reaches the picker through WaitFor instead.
     */
    public void _complete(int _result) throws Exception {}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
