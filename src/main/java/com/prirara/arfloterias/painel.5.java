package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;

public class painel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public b4xdialog _dialog = null;
    public com.prirara.arfloterias.geral _general = null;
    public com.prirara.arfloterias.starter _appstarter = null;

    // Resumable state machine of ItensPainel: fills the list with the panel items of the chosen option.
    public static class ResumableSub_ItensPainel extends BA.ResumableSub {
        /**
         * The loop bound and step are fields because the test (state 72), body (26) and increment
         * (73) are separate states.
         */
        int limit12;
        int step12;
        String _a = "";
        int _i = 0;
        painel parent;
        String _opcao;
        customlistview _listaclv;
        boolean _limparlista;

        /**
         * Each case runs one step and sets the next state; -1 ends the run. The first call starts
         * at state 0, and the Sleep in state 71 calls it again at state 74.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        // Without the clear flag, the new items are added after the items already
                        // in the list.
                        if (_limparlista) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _listaclv._clear();
                        continue;
                    case 6:
                        state = 7;
                        // When the "ajuda" key is missing, the default has no "A1," in it, so the
                        // help item is shown.
                        _a = BA.ObjectToString(parent._appstarter._keyvaluestore.Get("ajuda", ""));
                        continue;
                    case 7:
                        state = 18;
                        // help not yet seen: show the help item, otherwise offer premium
                        if (parent.__c.Not(_a.contains("A1,"))) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 9:
                        state = 18;
                        // The second argument to _add is the key that identifies the item. Every
                        // item in this method follows the same pattern: the view from
                        // _buildpainel, wrapped as a B4XViewWrapper, plus its key.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Ajude-me, por favor!","Explicação inicial do Painel da Loteria","i_ajuda.png",_listaclv).getObject()))),"ajuda");
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 17;
                        if (parent.__c.Not(parent._general._premiumactive)) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 17;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Quero ser Premium!","Colabore com a manutenção do app","i_logo.png",_listaclv).getObject()))),"premium");
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 71;
                        // Any other option value matches no case and stays on state 71. The list
                        // then holds at most the help or premium item.
                        switch (BA.switchObjectToInt(_opcao,"ANALISAR","COMBINAR","GERENCIAR")) {
                            case 0:
                                state = 20;
                                break;
                            case 1:
                                state = 56;
                                break;
                            case 2:
                                state = 64;
                                break;
                        }
                        continue;
                    case 20:
                        state = 21;
                        // The third argument of _buildpainel differs from item to item: an image
                        // file name, the text of a number, a short label, or characters built with
                        // Chr.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Concursos da loteria","Todas as informações dos concursos",BA.NumberToString(parent._appstarter._lotterytype.UC),_listaclv).getObject()))),"concursos");
                        continue;
                    case 21:
                        state = 30;
                        // Only lottery Id 9 gets per-column items. Every other lottery gets the
                        // single item in state 29.
                        if (parent._appstarter._lotterytype.Id==9) {
                            state = 23;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        // For i = 1 To 7
                        state = 27;
                        // A positive step makes the test in state 72 run _i from 1 to 7 inclusive.
                        // That adds seven items keyed "melhores-col1" to "melhores-col7".
                        step12 = 1;
                        limit12 = (int) (7);
                        _i = (int) (1);
                        state = 72;
                        continue;
                    case 26:
                        state = 73;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores números ("+parent.__c.SmartStringFormatter("1.0",(Object)(_i))+"ª col)","Com base nos últimos concursos",BA.NumberToString(_i),_listaclv).getObject()))),"melhores-col"+BA.NumberToString(_i));
                        continue;
                    case 27:
                        state = 30;
                        // This item shares the key "melhores-1" with state 29. Only its title
                        // differs, so the handler cannot tell the two apart by key.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores números (todas)","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61445))),_listaclv).getObject()))),"melhores-1");
                        continue;
                    case 29:
                        state = 30;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores números","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61445))),_listaclv).getObject()))),"melhores-1");
                        continue;
                    case 30:
                        state = 31;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("As melhores duplas","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61445)))+BA.ObjectToString(parent.__c.Chr((int) (61445))),_listaclv).getObject()))),"melhores-2");
                        // The "\n" puts the third character of the third argument on a new line.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("As melhores trincas","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61445)))+BA.ObjectToString(parent.__c.Chr((int) (61445)))+"\n"+BA.ObjectToString(parent.__c.Chr((int) (61445))),_listaclv).getObject()))),"melhores-3");
                        continue;
                    case 31:
                        state = 42;
                        // Only Ids 7, 8 and 10 add an item here. Any other Id with TemEspecial
                        // adds nothing, and the flow still goes on to state 42.
                        if (parent._appstarter._lotterytype.TemEspecial) {
                            state = 33;
                        }
                        continue;
                    case 33:
                        state = 34;
                        continue;
                    case 34:
                        state = 41;
                        if (parent._appstarter._lotterytype.Id==7) {
                            state = 36;
                            continue;
                        }
                        if (parent._appstarter._lotterytype.Id==8) {
                            state = 38;
                            continue;
                        }
                        if (parent._appstarter._lotterytype.Id==10) {
                            state = 40;
                        }
                        continue;
                    case 36:
                        state = 41;
                        // All three special items use the same key "melhores-pe". Only the title
                        // differs by lottery.
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores times","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61446))),_listaclv).getObject()))),"melhores-pe");
                        continue;
                    case 38:
                        state = 41;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores meses","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61446))),_listaclv).getObject()))),"melhores-pe");
                        continue;
                    case 40:
                        state = 41;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Os melhores trevos","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61446))),_listaclv).getObject()))),"melhores-pe");
                        continue;
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        state = 43;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Pares e ímpares","5 melhores arranjos dos últimos concursos","P/I",_listaclv).getObject()))),"grupos-par");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Primos e não primos","5 melhores arranjos dos últimos concursos","P/N",_listaclv).getObject()))),"grupos-primo");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Fibonacci e comuns","5 melhores arranjos dos últimos concursos","F/C",_listaclv).getObject()))),"grupos-fibonacci");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Quadrantes do cartão","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61449))),_listaclv).getObject()))),"grupos-quad");
                        continue;
                    case 43:
                        state = 48;
                        // Lottery Id 9 skips the border/middle item, and also the column item
                        // (state 49) and the ready-made closures (state 57).
                        if (parent._appstarter._lotterytype.Id!=9) {
                            state = 45;
                        }
                        continue;
                    case 45:
                        state = 48;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Borda e meio do cartão","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61846))),_listaclv).getObject()))),"grupos-borda");
                        continue;
                    case 48:
                        state = 49;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Sequências das linhas","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61761))),_listaclv).getObject()))),"grupos-linha");
                        continue;
                    case 49:
                        state = 54;
                        if (parent._appstarter._lotterytype.Id!=9) {
                            state = 51;
                        }
                        continue;
                    case 51:
                        state = 54;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Sequências das colunas","5 melhores arranjos dos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61762))),_listaclv).getObject()))),"grupos-col");
                        continue;
                    case 54:
                        state = 71;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Repetição do concurso anterior","Compare até os últimos cinco concursos",BA.ObjectToString(parent.__c.Chr((int) (61714))),_listaclv).getObject()))),"repconcursos");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Repetição em sequência","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61730))),_listaclv).getObject()))),"repsequencia");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Somatório dos concursos","Com base nos últimos concursos",BA.ObjectToString(parent.__c.Chr((int) (61643))),_listaclv).getObject()))),"somatorio");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Ciclos numéricos","Ciclo atual e anteriores",BA.ObjectToString(parent.__c.Chr((int) (61708))),_listaclv).getObject()))),"ciclos");
                        continue;
                    case 56:
                        state = 57;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Combinações personalizadas","Adicione suas próprias combinações",BA.ObjectToString(parent.__c.Chr((int) (61870))),_listaclv).getObject()))),"combspersonalizada");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Surpresinhas controladas","Use regras para criação de combinações semi-aleatórias",BA.ObjectToString(parent.__c.Chr((int) (61547))),_listaclv).getObject()))),"combssurpresinha");
                        continue;
                    case 57:
                        state = 62;
                        // Lottery Id 9 never gets the "combsfechamento" item in the COMBINAR list.
                        if (parent._appstarter._lotterytype.Id!=9) {
                            state = 59;
                        }
                        continue;
                    case 59:
                        state = 62;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Fechamentos prontos","Combinações pré-planejadas",BA.ObjectToString(parent.__c.Chr((int) (61874))),_listaclv).getObject()))),"combsfechamento");
                        continue;
                    case 62:
                        state = 71;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Desdobramento profissional","Desdobre com fixos, variáveis e amostragem",BA.ObjectToString(parent.__c.Chr((int) (61875))),_listaclv).getObject()))),"combsdesdobramento");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Jogo rápido","Gere combinações rapidamente",BA.ObjectToString(parent.__c.Chr((int) (62034))),_listaclv).getObject()))),"combsrapido");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Calculadora de probabilidades","Calcule suas chances de acerto e os custos",BA.ObjectToString(parent.__c.Chr((int) (61932))),_listaclv).getObject()))),"calculadora");
                        continue;
                    case 64:
                        state = 65;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Meus jogos","Conferir, consultar, imprimir, compartilhar, excluir...",BA.ObjectToString(parent.__c.Chr((int) (61639))),_listaclv).getObject()))),"gerenciarjogos");
                        continue;
                    case 65:
                        state = 70;
                        // Only lotteries whose Prefixo is exactly "ds-" get the lottery name in
                        // brackets in the subtitle. The key is the same in both branches.
                        if (parent._appstarter._lotterytype.Prefixo.equals("ds-")) {
                            state = 67;
                            continue;
                        }
                        state = 69;
                        continue;
                    case 67:
                        state = 70;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Analisar jogos","["+parent._appstarter._lotterytype.Nome+"] Verifique como melhorar as combinações",BA.ObjectToString(parent.__c.Chr((int) (61556))),_listaclv).getObject()))),"gerenciaranalisejogo");
                        continue;
                    case 69:
                        state = 70;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Analisar jogos","Verifique como melhorar as combinações",BA.ObjectToString(parent.__c.Chr((int) (61556))),_listaclv).getObject()))),"gerenciaranalisejogo");
                        continue;
                    case 70:
                        state = 71;
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Filtrar jogos","Reduza as combinações criadas",BA.ObjectToString(parent.__c.Chr((int) (61616))),_listaclv).getObject()))),"gerenciarfiltrar");
                        _listaclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._buildpainel("Importar combinações","Compartilhe e receba combinações",BA.ObjectToString(parent.__c.Chr((int) (61674))),_listaclv).getObject()))),"gerenciarimportar");
                        continue;
                    case 71:
                        // Sleep(0), then resume at state 74
                        state = -1;
                        parent.__c.Sleep(ba,this,(int) (0));
                        state = 74;
                        return;
                    case 72:
                        state = 27;
                        if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) {
                            state = 26;
                        }
                        continue;
                    case 73:
                        state = 72;
                        _i = _i + 0 + step12;
                        continue;
                    case 74:
                        state = -1;
                        // The list scrolls to index 0 only after the yield, once the items added
                        // above have been handled. Setting -1 first makes the next pass return,
                        // and no value is returned to a caller.
                        _listaclv._jumptoitem((int) (0));
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Resumable state machine for B4XPage_CloseRequest. It always lets the page close and never
     * asks the user to confirm.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        painel parent;

        public ResumableSub_B4XPage_CloseRequest(painel parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        // Reached only if the sub is resumed after it has finished. It then
                        // completes with no value.
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        // An open dialog is ended with the cancel response before the page answers
                        // the close request.
                        parent._dialog.Close(DialogResponse.CANCEL);
                        // Returning True tells B4XPages the page may close.
                        parent.__c.ReturnFromResumableSub(this, (Object)(parent.__c.True));
                        return;
                    default:
                        continue;
                }
            }
        }
    }
}
