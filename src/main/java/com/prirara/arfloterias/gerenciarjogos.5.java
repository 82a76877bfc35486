package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
   
   //region [ Fields ]
   
    public Common __c = null;
    public B4XViewWrapper mainView = null;
    public B4XViewWrapper.XUI xui = null;
    public String selectedGame = "";
    public preferencesdialog preferencesDialog = null;
    public geral geralModule = null;
    public starter starterModule = null;
    
   //end region
   
   //region [ Subs & Functions ]
   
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
            // Each case sets the next state before it breaks or returns; a return suspends the
            // routine until resume is called again, and state -1 ends it.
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
                        if (parent.__c.Not(geral._skipdialogdelay)) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        parent.__c.Sleep(ba, this, 350);
                        // This overrides the state 6 set just above, so resuming after the sleep
                        // goes through state 11 and then back to 6.
                        this.state = 11;
                        return;
                    case 6:
                        this.state = 7;
                        parent.preferencesDialog._initialize(ba,parent.mainView,"Cadastrar conferência automática",(int) (parent.__c.PerXToCurrent((float) (80),ba)),parent.__c.DipToCurrent((int) (180)));
                        parent.preferencesDialog.loadJsonLayout(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"conferirauto.json"));
                        // The start contest defaults to the one after UC, and UC+1 is also set as
                        // the "end" entry of the "conci" item's Extra map.
                        parent.preferencesDialog.getItem("conci").Extra.Put((Object)("end"),(Object)(starter._lotterytype.UC+1));
                        _datacra = new Map();
                        _datacra.Initialize();
                        _datacra.Put((Object)("conci"),(Object)(starter._lotterytype.UC+1));
                        // The method suspends here and resumes at state 12 once the dialog raises
                        // "complete".
                        parent.__c.WaitFor("complete", ba, this, parent.preferencesDialog.showDialog(_datacra,"Cadastrar","Cancelar"));
                        this.state = 12;
                        return;
                    case 7:
                        this.state = 10;
                        // Only a positive response saves anything; any other response ends the
                        // routine without writing.
                        if (_result==parent.xui.DialogResponse_Positive) { 
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        _m = new Map();
                        _m.Initialize();
                        _m.Put((Object)("loteria"),(Object)(starter._lotterytype.Prefixo));
                        _m.Put((Object)("loteria-id"),(Object)(starter._lotterytype.Id));
                        _m.Put((Object)("loteria-am"),(Object)(starter._lotterytype.AcertoMin));
                        _m.Put((Object)("arq"),(Object)((starter._lotterytype.Prefixo)+parent.selectedGame));
                        _m.Put((Object)("conci"),_datacra.Get((Object)("conci")));
                        // The end contest is inclusive, so it is start plus quantity minus one:
                        // conci 2501 with qtd 5 gives concf 2505. ObjectToNumber returns a double,
                        // so the stored value is a double.
                        _m.Put((Object)("concf"),(Object)(BA.ObjectToNumber(_datacra.Get((Object)("qtd")))+BA.ObjectToNumber(_datacra.Get((Object)("conci")))-1.0));
                        // The file name is the lottery prefix plus the selected game plus
                        // ".confra", so registering again for the same game replaces the earlier
                        // file.
                        parent.__c.File.WriteMap(parent.__c.File.getDirInternal(),(starter._lotterytype.Prefixo)+parent.selectedGame+".confra",_m);
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Conferência automática cadastrada"), false);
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
                        // The dialog's "complete" event passes its response code as the first
                        // result element.
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Holds the Conferir routine's locals as fields so they survive between suspensions.
     */
    public static class ResumableSub_Conferir extends BA.ResumableSub {
        public ResumableSub_Conferir(gerenciarjogos parent) {
            this.parent = parent;
        }
        gerenciarjogos parent;
        int _i = 0;
        float _total = 0f;
        boolean _ok = false;
        Map _sintese = null;
        CSBuilder _builder = null;
        int _c = 0;
        BA.IterableList group18;
        int index18;
        int groupLen18;
        Map _parcial = null;
        Object _k = null;
        String _pe = "";
        PanelWrapper _pnl = null;
        int limit16;
        int step16;
        int limit32;
        int step32;
        int limit80;
        int step80;
    }
   
   //end region
   
}
