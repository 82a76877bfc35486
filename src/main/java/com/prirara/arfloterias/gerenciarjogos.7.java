package com.prirara.arfloterias;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import b4a.util.BClipboard;

/**
 * Holds the options handler for the selected saved game.
 */
public class gerenciarjogos extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Options menu of the selected game: rename, delete, check, register automatic check,
    // print, duplicate, copy to clipboard, export as text file and take a screenshot.
    public static class ResumableSub_bOpcoes_Click extends BA.ResumableSub {
        /**
         * Loop counters and everything below live in fields, not locals, because resume returns at
         * each wait and locals would be lost between calls.
         */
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

        /**
         * parent supplies the selected game, its list of games, the dialog and the modules used by
         * every option.
         */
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
                                // With no game selected, the sub returns with no wait pending, so
                                // it ends without showing the menu.
                                if (parent.selectedGame.equals("")) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                return;
                            case 6:
                                state = 7;
                                // _txt stays empty unless the rename drops an automatic check, so
                                // the toast then has no extra line.
                                _txt = "";
                                // The dialog is shared with the parent, so its title is set again
                                // before every show.
                                parent.dialog.title = "O que deseja fazer?";
                                _options = new b4xlisttemplate();
                                _options._initialize(ba);
                                parent.geralModule.styleListTemplate(ba, _options);
                                _options.items.Add("Renomear o jogo");
                                _options.items.Add("Excluir o jogo");
                                _options.items.Add("Conferir resultados");
                                _options.items.Add("Cadastrar confer\u00eancia autom\u00e1tica");
                                _options.items.Add("Imprimir em volantes");
                                _options.items.Add("Criar outro jogo igual no app");
                                _options.items.Add("Copiar para \u00e1rea de transfer\u00eancia");
                                _options.items.Add("Criar um arquivo de texto");
                                _options.items.Add("Screenshot (imagem da tela)");
                                // The pressed button arrives as result[0] and is stored in _result
                                // at state 108, before the check at state 7.
                                Common.WaitFor("complete", ba, this, parent.dialog.getPagesDummy(_options, "Ok!", "", "Cancelar"));
                                state = 108;
                                return;
                            case 7:
                                state = 107;
                                // Both a positive button and a selected item are needed. Cancel or
                                // an empty choice ends the sub.
                                if (_result == B4XViewWrapper.XUI.DialogResponse_Positive && !_options.selectedItem.equals("")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 106;
                                // The item's position in the list picks the branch, so the Add
                                // order above must stay in step with these cases. A selection not
                                // found in the list gives -1, which falls to default and ends the
                                // sub.
                                switch (BA.switchObjectToInt(_options.items.IndexOf(_options.selectedItem),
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
                                parent.dialog.title = "Nome do jogo";
                                _text1 = new b4xinputtemplate();
                                _text1._initialize(ba);
                                parent.geralModule.styleInputTemplate(ba, _text1);
                                _text1._lbltitle.setText(BA.ObjectToCharSequence("Original: " + parent.selectedGame));
                                _text1.text = parent.selectedGame;
                                // The answer is stored at state 109 before state 13 validates it.
                                Common.WaitFor("complete", ba, this, parent.dialog.getPagesDummy(_text1, "Ok!", "", "Cancelar"));
                                state = 109;
                                return;
                            case 13:
                                state = 26;
                                // All spaces are removed, not only outer ones. "Meu Jogo" becomes
                                // "MeuJogo", and a name made only of spaces is refused.
                                if (_result == B4XViewWrapper.XUI.DialogResponse_Positive
                                        && !_text1.text.replace(" ", "").trim().equals("")) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                // The lottery prefix is added here, so _text1.text becomes the
                                // full file base name. selectedGame has no prefix, which is why
                                // the old file name is built as prefix + selectedGame.
                                state = 16;
                                _text1.text = parent.starterModule.lotteryType.Prefixo
                                        + _text1.text.replace(" ", "").trim();
                                continue;
                            case 16:
                                state = 25;
                                // Typing the original name also hits this check, because the old
                                // file still exists, so an unchanged name is refused as a
                                // duplicate.
                                if (File.Exists(File.getDirInternal(), _text1.text + ".arfl")) {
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
                                // The copy comes before the delete so the saved game is not lost
                                // if the copy throws. No handler is armed here, so such an error
                                // leaves the sub.
                                File.Copy(File.getDirInternal(),
                                        parent.starterModule.lotteryType.Prefixo + parent.selectedGame + ".arfl",
                                        File.getDirInternal(), _text1.text + ".arfl");
                                File.Delete(File.getDirInternal(),
                                        parent.starterModule.lotteryType.Prefixo + parent.selectedGame + ".arfl");
                                continue;
                            case 21:
                                state = 24;
                                if (File.Exists(File.getDirInternal(),
                                        parent.starterModule.lotteryType.Prefixo + parent.selectedGame + ".confra")) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                // The automatic check belongs to the old name, so it is dropped
                                state = 24;
                                // The note appended to _txt ends up in the "renamed" toast.
                                File.Delete(File.getDirInternal(),
                                        parent.starterModule.lotteryType.Prefixo + parent.selectedGame + ".confra");
                                _txt = "\n" + "Confer\u00eancia autom\u00e1tica desativada para este jogo.";
                                continue;
                            case 24:
                                state = 25;
                                // The short pause yields before resuming at state 110, which
                                // reloads the list and shows the result toast.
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
                                // These options hand off to the parent's own handlers. After the
                                // call this sub goes straight to its end.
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
                                // With no games, the combination page is neither opened nor shown.
                                if (parent.games.getSize() > 0) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                _qm = BA.ObjectToString(parent.games.Get(0));
                                // The first game sets the size for the new set, with "|" counted
                                // as a separator too. "01-02-03|04" gives 4.
                                _qm = BA.NumberToString(Regex.Split("-", _qm.replace("|", "-")).length);
                                // The combination page is opened with the number count taken from
                                // the first game.
                                parent.pageManager.getMainPage(ba).combsPage
                                        .startCombs((int) Double.parseDouble(_qm), 0, "GerenciarJogos", "");
                                continue;
                            case 40:
                                state = 43;
                                // The count is read once at the start, so the loop visits the
                                // games as they were when it began.
                                gamesGroup = parent.games;
                                gamesIndex = 0;
                                gamesCount = gamesGroup.getSize();
                                state = 111;
                                continue;
                            case 42:
                                state = 112;
                                parent.pageManager.getMainPage(ba).combsPage.addComb(_comb);
                                continue;
                            case 43:
                                state = 44;
                                // The page is shown only after every combination has been added.
                                parent.pageManager.showPage(ba, "CombsSalvar");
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
                                // With no games, the sub ends silently, with no toast and no
                                // clipboard change.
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
                                // Any error while building or copying the text goes to state 67.
                                // There it is only logged, and the clipboard is left unchanged.
                                catchState = 67;
                                state = 55;
                                continue;
                            case 55:
                                state = 56;
                                catchState = 67;
                                // This is the four-line header: app name, link, lottery name
                                // without the round suffix, and game name.
                                _txtcopiar = "[" + Common.SmartStringFormatter("", B4AApplication.getLabelName()) + "]"
                                        + Common.SmartStringFormatter("", "\n") + "[app.example/links/loterias]"
                                        + Common.SmartStringFormatter("", "\n") + "["
                                        + Common.SmartStringFormatter("",
                                                parent.starterModule.lotteryType.Nome.replace(" 1\u00baR", "").replace(" 2\u00baR", ""))
                                        + "]" + Common.SmartStringFormatter("", "\n") + "["
                                        + Common.SmartStringFormatter("", parent.selectedGame) + "]";
                                _i = 0;
                                continue;
                            case 56:
                                state = 65;
                                copyStep = 1;
                                // The limit is inclusive. One game gives 0, so the loop body runs
                                // once.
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
                                // Applies whenever the text holds "00-", so "00-05-10" is copied
                                // as "05-10-00".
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
                                _comb = parent.combinationGenerator.formatNumbers(ba, _comb);
                                // Each game adds a "[#n]" line numbered from 1, then its formatted
                                // combination.
                                _txtcopiar = Common.SmartStringFormatter("", _txtcopiar)
                                        + Common.SmartStringFormatter("", "\n") + "["
                                        + "#" + Common.SmartStringFormatter("", _i + 1) + "]"
                                        + Common.SmartStringFormatter("", "\n")
                                        + Common.SmartStringFormatter("", _comb);
                                continue;
                            case 65:
                                state = 68;
                                _bc = new BClipboard();
                                _bc.setText(ba, _txtcopiar);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Copiado para \u00e1rea de transfer\u00eancia!"), false);
                                continue;
                            case 67:
                                state = 68;
                                catchState = 0;
                                // The user gets no toast on this path; only the log shows the
                                // failure.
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
                                // With no games, nothing is written or shared.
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
                                // The false flag overwrites the file, so each export replaces the
                                // previous apploterias.txt in the shared folder.
                                _writer.Initialize(File.OpenOutput(parent.starterModule.fileProvider.sharedFolder,
                                        "apploterias.txt", false).getObject());
                                _writer.WriteLine("[" + B4AApplication.getLabelName() + "]");
                                _writer.WriteLine("[app.example/links/loterias]");
                                _writer.WriteLine("["
                                        + parent.starterModule.lotteryType.Nome.replace(" 1\u00baR", "").replace(" 2\u00baR", "")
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
                                // The embedded line break puts "[#n]" and the combination on two
                                // lines.
                                _writer.WriteLine("[#" + Common.SmartStringFormatter("", _i + 1) + "]"
                                        + Common.SmartStringFormatter("", "\n")
                                        + Common.SmartStringFormatter("", _comb));
                                continue;
                            case 89:
                                state = 92;
                                // Closing flushes the text before the file is handed to the share
                                // call.
                                _writer.Close();
                                parent.commonModule.shareFile(ba, "apploterias.txt", "text/plain");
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
                                // The first child of the window's decor view is drawn, so the
                                // capture shows the current screen.
                                _decor = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _jo.RunMethodJO("getWindow", (Object[]) Common.Null)
                                                .RunMethod("getDecorView", (Object[]) Common.Null));
                                _decorchild = new JavaObject();
                                _decorchild = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                        _decor.RunMethod("getChildAt", new Object[]{0}));
                                // The drawing cache has to be enabled and built before
                                // getDrawingCache returns a bitmap.
                                _decorchild.RunMethod("setDrawingCacheEnabled", new Object[]{true});
                                _decorchild.RunMethod("buildDrawingCache", (Object[]) Common.Null);
                                _bmp = new CanvasWrapper.BitmapWrapper();
                                _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) _decorchild.RunMethod("getDrawingCache", new Object[]{true}));
                                // Copy the bitmap before the drawing cache is released
                                _bmp.Initialize3(_bmp.getObject());
                                // This must run after the copy above. Turning the cache off first
                                // would leave _bmp without its pixels.
                                _decorchild.RunMethod("setDrawingCacheEnabled", new Object[]{false});
                                Common.LogImpl("23855228", "Screenshot Captured", 0);
                                _out = new File.OutputStreamWrapper();
                                _out = File.OpenOutput(parent.starterModule.fileProvider.sharedFolder, "screenshot.png", false);
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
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
                                // If the capture fails, the sub ends here, so sharing is never
                                // tried with a missing or partial image.
                                return;
                            case 100:
                                state = 105;
                                catchState = 0;
                                // Sharing gets its own handler, so its failure shows "(2)" and the
                                // capture's shows "(1)".
                                catchState = 104;
                                state = 102;
                                continue;
                            case 102:
                                state = 105;
                                catchState = 104;
                                parent.commonModule.shareFile(ba, "screenshot.png", "image/png");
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
                                // result[0] holds the dialog response code from the WaitFor.
                                _result = (Integer) result[0];
                                continue;
                            case 109:
                                state = 13;
                                _result = (Integer) result[0];
                                continue;
                            case 110:
                                state = 25;
                                parent.loadGames();
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Jogo renomeado." + _txt), false);
                                continue;
                            case 111:
                                state = 43;
                                if (gamesIndex < gamesCount) {
                                    state = 42;
                                    // The current game text is read here so state 42 can pass it
                                    // to addComb.
                                    _comb = BA.ObjectToString(gamesGroup.Get(gamesIndex));
                                }
                                continue;
                            case 112:
                                state = 111;
                                gamesIndex++;
                                continue;
                            case 113:
                                state = 65;
                                // The step is always 1 here, so this walks indexes 0 up to size-1
                                // inclusive.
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
                    // With no handler armed, the error leaves the sub. Otherwise it jumps to the
                    // handler state and is stored so LastException can log it there.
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
