package com.prirara.arfloterias;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// Game-management screen: the print, delete and auto-check button handlers run as resumable subs.
public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Shared runtime keywords object; all dialogs, toasts, file calls and waits in the handlers below
 * go through it.
 */
public Common __c = null;
/**
 * An empty string means no game is selected, and every handler returns early on it.
 */
public String selectedGame = "";
/**
 * Records which action a rewarded ad was shown for: 2 is auto-check, 1 is print. Each handler sets
 * it just before Show.
 */
public int pendingAction = 0;
public geral geralModule = null;
public starter starterModule = null;
public b4xpages pageManager = null;

/**
 * Auto-check handler as a state machine. resume() runs again after each wait, continuing from the
 * stored state.
 */
public static class ResumableSub_bConferirAuto_Click extends BA.ResumableSub {
    public ResumableSub_bConferirAuto_Click(com.prirara.arfloterias.gerenciarjogos parent) {
        this.parent = parent;
    }
    com.prirara.arfloterias.gerenciarjogos parent;
    int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        // Each case sets the next state and breaks out of the switch, so the loop picks it up. A
        // plain return without a registered wait ends the sub.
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
                    // Empty selection ends the sub before the quota is checked or changed.
                    if (true) return ;
                    if (true) break;

                case 6:
                    state = 7;
                    // If Not(premiumActive) Then
                    if (true) break;

                case 7:
                    // If Not(premiumActive) Then
                    state = 30;
                    if (parent.__c.Not(parent.geralModule._premiumActive)) {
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
                    // Free quota for non-premium users. With maxRowCount 3, counts 0, 1 and 2 run
                    // directly and raise the count. The fourth click gets the ad/premium dialog.
                    if (parent.geralModule._initialRowCount >= parent.geralModule._maxRowCount) {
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
                    // State 31 is stored before returning, so the Msgbox_Result event resumes at
                    // case 31 with the pressed button in result[0].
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
                    // Positive is the "Anúncio" button and negative is "Premium". "Cancelar", or
                    // dismissing the dialog (cancelable is True), matches neither and ends with no
                    // action.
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
                    // The ad path neither raises initialRowCount nor calls autoCheckGames here.
                    // When no ad is loaded, the user only gets a toast.
                    if (parent.starterModule._rewardedad._isadloaded()) {
                        state = 18;
                    }
                    else {
                    state = 20;
                    }
    if (true) break;

                case 18:
                    state = 21;
                    // pendingAction = 2 'Conferir Automático
                    parent.pendingAction = (int) (2);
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
                    parent.geralModule._initialRowCount = (int) (parent.geralModule._initialRowCount+1);
                    parent.autoCheckGames();
                    if (true) break;

                case 27:
                    state = 30;
                    if (true) break;

                case 29:
                    state = 30;
                    // Premium users skip both the quota and the counter.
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
/**
 * Delete handler: asks for confirmation, then removes the game's files inside a try region.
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
                    // catchState 18 marks the try region. An exception in any state from here on
                    // jumps to case 18 instead of escaping resume().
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
                    // Clearing catchState here and in case 19 makes exceptions after the try
                    // region propagate. A failed delete is only logged, with no toast and no
                    // resetState.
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
              // catchState 0 means outside any try region, so the exception goes to the caller.
              if (catchState == 0) {
                  throw e;
              }
              // Resume at the catch case, keeping the exception for LastException.
              state = catchState;
              ba.setLastException(e);
          }
        }
    }
}
/**
 * Print handler. It has the same quota and ad flow as auto-check, but uses pendingAction 1 and
 * calls printGames.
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
                    // Lottery type 10 is refused before the selection check, so the toast appears
                    // even when no game is selected.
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
                    if (parent.__c.Not(parent.geralModule._premiumActive)) {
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
                    // Same free quota as auto-check. Both handlers read and raise the same
                    // initialRowCount, so prints and auto-checks draw from one shared allowance.
                    if (parent.geralModule._initialRowCount >= parent.geralModule._maxRowCount) {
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
                    // State 34 is the resume point for the Msgbox_Result event.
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
                    if (parent.starterModule._rewardedad._isadloaded()) {
                        state = 21;
                    }
                    else {
                    state = 23;
                    }
    if (true) break;

                case 21:
                    state = 24;
                    // pendingAction = 1 'Imprimir Jogos
                    parent.pendingAction = (int) (1);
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
                    parent.geralModule._initialRowCount = (int) (parent.geralModule._initialRowCount+1);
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
}
