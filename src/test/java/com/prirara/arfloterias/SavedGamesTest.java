/*
 * Robolectric tests that drive the saved-game tools of the Mega-Sena panel: checking a saved game
 * against one draw or a range of draws, the automatic check run at start-up, the Opções menu,
 * filtering and analysing a game, and the prize rules underneath. Each test goes through open,
 * which writes the draw file and a three-game save into the app's files, starts the activity and
 * opens a GERENCIAR entry. The test then taps through the pages and asserts on the screen text,
 * the files, the notifications and the share intents. The tests also set shared state that later
 * steps read: files in the files dir, the starter's key-value store and geral._initialrowcount.
 */
package com.prirara.arfloterias;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SavedGamesTest {
    /**
     * Against the saved games, draw 3 gives game #1 4 hits (01-04) and game #2 5 hits (01-04, 30),
     * and draw 2 gives game #1 5 hits and game #2 4 hits. Of each prize list, the first field is
     * what the checks pay for 4 hits and the second what they pay for 5.
     */
    static final String DRAWS =
            "\"1\",\"01/12/2026\",\"04|15|23|37|41|58|\",\"58|04|23|15|41|37|\",\"1.000,00|50.000,00|0,00|\"\n"
          + "\"2\",\"05/12/2026\",\"01|02|03|04|05|06|\",\"06|05|04|03|02|01|\",\"800,00|40.000,00|0,00|\"\n"
          + "\"3\",\"08/12/2026\",\"01|02|03|04|30|40|\",\"40|30|04|03|02|01|\",\"900,00|30.000,00|0,00|\"\n";

    /** Writes the draws and a saved game (as CombsSalvar saves one), starts, opens Mega-Sena's panel and GERENCIAR's item. */
    static main open(String item) throws Exception {
        Host.write("megasena.inf", DRAWS);
        // Three games, one per line, with dashes between the numbers; the file name's "bolao" is
        // what the lists show and tap by.
        Host.write("ms-bolao.arfl", "01-02-03-04-05-07\n01-02-03-04-30-59\n10-11-12-13-14-15\n");
        main activity = Host.start().get();
        Host.openPanel(activity, 2);
        // With a null item the activity is left on the panel, which prizeRules needs for a live
        // BA.
        if (item != null) Host.panelEntry(activity, "GERENCIAR", item);
        return activity;
    }

    /** Meus jogos lists the saved game; Conferir checks it against the last draw, then the last 5 draws: hits per game and the prizes summary. */
    @Test
    public void checkSavedGameAgainstOneDrawAndARange() throws Exception {
        main activity = open("gerenciarjogos");
        gerenciarjogos g = b4xpages._mainpage(activity.activityBA).gameManager;
        assertTrue(Host.screen(activity), Host.screen(activity).contains("bolao\nCriado em "));
        Host.tapItem(g._listaarqs, "bolao");
        // The first tap opens the check's options and the second runs the check; the asserts show
        // the default range is the last draw, 3.
        Host.tap(activity, "Conferir");
        Host.tap(activity, "Conferir");
        String s = Host.screen(activity);
        assertTrue(s, s.contains("Conferência do concurso 3\n#1\nConc. 3\nPremiado: 4\n01-02-03-04-05-07"));
        assertTrue(s, s.contains("#2\nConc. 3\nPremiado: 5\n01-02-03-04-30-59"));
        // The total is the two tiers added, 900 + 30.000 = 30.900; game #3 shares nothing with
        // draw 3 and has no line.
        assertTrue(s, s.contains("4 acerto(s)  1x  R$ 900,00\n5 acerto(s)  1x  R$ 30.000,00\nTotal estimado de R$ 30.900,00"));

        Host.tap(activity, "Conferir");
        ((android.widget.Spinner) g.preferencesDialog._getprefitem("concm").view).setSelection(2); // últimos 5
        // Only three draws exist, so "last 5" covers draws 1 to 3, and draw 1 holds one number of
        // each game, too few for a prize.
        Host.tap(activity, "Conferir");
        s = Host.screen(activity);
        assertTrue(s, s.contains("Conferência do concurso 2\n#1\nConc. 2\nPremiado: 5"));
        // 4 hits: #1 in draw 3 (900) plus #2 in draw 2 (800) is 1.700; 5 hits: #2 in draw 3
        // (30.000) plus #1 in draw 2 (40.000) is 70.000.
        assertTrue(s, s.contains("4 acerto(s)  2x  R$ 1.700,00\n5 acerto(s)  2x  R$ 70.000,00\nTotal estimado de R$ 71.700,00"));
        // each row's drawn numbers (the ones its grid highlights) are those of its own draw only
        String[] drawn = {"", "04-15-23-37-41-58-", "01-02-03-04-05-06-", "01-02-03-04-30-40-"};
        // Rows of other types, such as the summary lines, are skipped; only the check rows carry a
        // draw.
        for (int i = 0; i < g._lista._getsize(); i++) {
            if (!(g._lista._getvalue(i) instanceof analisesconcursos._tabela1)) continue;
            analisesconcursos._tabela1 row = (analisesconcursos._tabela1) g._lista._getvalue(i);
            // lbl2 reads "Conc. N", so substring(6) gives N, which indexes the drawn array; index
            // 0 is unused.
            if (row.lbl2.startsWith("Conc. ")) assertEquals(row.lbl1 + " " + row.lbl2, drawn[Integer.parseInt(row.lbl2.substring(6))], row.RC);
        }

        // Opções: delete the game.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Host.tap(activity, "Opções");
        Host.tap(activity, "Excluir o jogo");
        // The file must be gone from disk and the name from the list, so the delete reaches both.
        Host.answer(android.content.DialogInterface.BUTTON_POSITIVE); // Sim
        assertFalse(new File(dir, "ms-bolao.arfl").exists());
        assertFalse(Host.screen(activity).contains("bolao"));
    }

    /** Opções registers the automatic check of the next 2 draws (conferirauto.json); each later start after the day's
     *  update checks the new draws, notifies the hits and drops the registration after its last draw. */
    @Test
    public void automaticCheckNotifiesTheHitsOfNewDraws() throws Exception {
        main activity = open("gerenciarjogos");
        gerenciarjogos g = b4xpages._mainpage(activity.activityBA).gameManager;
        Host.tapItem(g._listaarqs, "bolao");
        Host.tap(activity, "Opções");
        Host.tap(activity, "Cadastrar conferência automática");
        // One "+" tap widens the registration to two draws; the map below shows it covers 4 and 5,
        // the two after the last loaded draw.
        Host.tap(activity, "+");
        Host.tap(activity, "Cadastrar");
        File dir = RuntimeEnvironment.getApplication().getFilesDir(), auto = new File(dir, "ms-bolao.confra");
        // Read through registration, so the keys come in sorted order and the string compare is
        // stable.
        assertEquals("{arq=ms-bolao, concf=5, conci=4, loteria=ms-, loteria-am=4, loteria-id=2}", registration(auto));
        assertTrue(Host.screen(activity), Host.screen(activity).contains("bolao\n 4 até 5\nCriado em "));

        android.app.NotificationManager nm = (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        String draws = DRAWS + "\"4\",\"10/12/2026\",\"01|02|03|04|05|06|\",\"06|05|04|03|02|01|\",\"700,00|20.000,00|0,00|\"\n";
        // Each pass adds one draw to the file and restarts the app, as a new draw would arrive day
        // by day.
        for (String next : new String[]{"4", "5"}) {
            if (next.equals("5")) draws += "\"5\",\"12/12/2026\",\"10|11|12|13|20|30|\",\"30|20|13|12|11|10|\",\"500,00|10.000,00|0,00|\"\n";
            Host.write("megasena.inf", draws);
            starter._keyvaluestore._put("upddia", anywheresoftware.b4a.keywords.DateTime.getNow()); // today's update is done
            // Clearing first makes getNotification(12) return only what this start posts.
            nm.cancelAll();
            Host.start();
            String text = org.robolectric.Shadows.shadowOf(nm).getNotification(12).extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT).toString();
            if (next.equals("4")) {
                // Draw 4 repeats 01-06: #1 hits 5 (20.000) and #2 hits 4 (700), 20.700 in all;
                // conci then moves on to 5.
                assertEquals("Loterias: bolao\n\nConcurso 4:\n   #1 -> 5 acerto(s)\n   #2 -> 4 acerto(s)\n\nEstimado em R$ 20.700,00", text);
                assertEquals("{arq=ms-bolao, concf=5, conci=5, loteria=ms-, loteria-am=4, loteria-id=2}", registration(auto));
            } else {
                // Draw 5 (10-13, 20, 30) gives #3 4 hits for 500; #1 has none and #2 only 30, so
                // neither is listed, and with concf reached the registration file is deleted.
                assertEquals("Loterias: bolao\n\nConcurso 5:\n   #3 -> 4 acerto(s)\n\nEstimado em R$ 500,00", text);
                assertFalse(auto.exists());
            }
        }
        // +Milionária: a game with 3 numbers and no trevo of draw 1 is no hit
        Host.write("milionaria.inf", OptionsPremiumTest.MM_DRAW);
        Host.write("mm-trevos.arfl", "04-15-23-10-11-12,01-03\n");
        // A registration written by hand as key=value lines, the form File.ReadMap reads back.
        Host.write("mm-trevos.confra", "arq=mm-trevos\nconci=1\nconcf=1\nloteria=mm-\nloteria-am=4\nloteria-id=10\n");
        nm.cancelAll();
        Host.start();
        // With no hits the text ends after "Sem acertos" and has no estimate line.
        assertEquals("Loterias: trevos\n\nConcurso 1:\n   Sem acertos\n", org.robolectric.Shadows.shadowOf(nm).getNotification(12).extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT).toString());
    }

    static String registration(File file) throws Exception {
        // ReadMap's map goes into a TreeMap so that toString lists the keys alphabetically.
        return new java.util.TreeMap<>(anywheresoftware.b4a.objects.streams.File.ReadMap(file.getParent(), file.getName()).getObject()).toString();
    }

    /** The file the last share intent hands on, after checking its type. */
    static File shared(String type) {
        // Pops the next started activity, so each call consumes one share intent in order.
        android.content.Intent in = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type, in.getType());
        // The stream Uri's path is read straight as a file path on disk.
        return new File(((android.net.Uri) in.getParcelableExtra(android.content.Intent.EXTRA_STREAM)).getPath());
    }

    /** Opções: copy to the clipboard, text file and screenshot shared, rename, print on slips (PDF), copy as a new game. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void options() throws Exception {
        main activity = open("gerenciarjogos");
        gerenciarjogos g = b4xpages._mainpage(activity.activityBA).gameManager;
        Host.tapItem(g._listaarqs, "bolao");
        String games = "[#1]\n01-02-03-04-05-07\n[#2]\n01-02-03-04-30-59\n[#3]\n10-11-12-13-14-15";

        Host.tap(activity, "Opções");
        Host.tap(activity, "Copiar para área de transferência");
        String clip = ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // endsWith, since the copied text has a header before the lottery and game names.
        assertTrue(clip, clip.endsWith("[Mega-Sena]\n[bolao]\n" + games));
        Host.tap(activity, "Opções");
        Host.tap(activity, "Criar um arquivo de texto");
        String text = new String(Files.readAllBytes(shared("text/plain").toPath()), StandardCharsets.UTF_8);
        // The file's text is the clipboard's text plus a final newline.
        assertTrue(text, text.endsWith("[Mega-Sena]\n[bolao]\n" + games + "\n"));
        Host.tap(activity, "Opções");
        Host.tap(activity, "Screenshot (imagem da tela)");
        byte[] png = Files.readAllBytes(shared("image/png").toPath());
        // A decodable bitmap with a width proves the PNG holds real pixels; native graphics mode
        // makes the drawing produce them.
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() > 0);

        Host.tap(activity, "Opções");
        Host.tap(activity, "Renomear o jogo");
        ((TextView) Host.find(activity.getWindow().getDecorView(), "bolao")).setText("novo jogo");
        Host.tap(activity, "Ok!");
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Renaming drops the space: "novo jogo" is saved as ms-novojogo.arfl and the old file is
        // removed.
        assertTrue(new File(dir, "ms-novojogo.arfl").exists() && !new File(dir, "ms-bolao.arfl").exists());
        assertTrue(Host.screen(activity), Host.screen(activity).contains("Meus jogos\nnovojogo\nCriado em "));

        Host.tapItem(g._listaarqs, "novojogo");
        Host.tap(activity, "Opções");
        Host.tap(activity, "Imprimir em volantes");
        Host.answer(android.content.DialogInterface.BUTTON_POSITIVE); // Entendido
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Sem teimosinha
        // Lets the pending work finish before the shared PDF is read.
        Host.settle();
        byte[] pdf = Files.readAllBytes(shared("application/pdf").toPath());
        String head = new String(pdf, StandardCharsets.ISO_8859_1);
        // Two page objects, so the three games fill more than one page.
        assertTrue(head.startsWith("%PDF-1.4") && head.contains("/Type /Pages /Kids [3 0 R 6 0 R ] /Count 2") && head.trim().endsWith("%%EOF"));
        // Skips the 7 bytes of "stream\n" to the compressed data of the first image object.
        int start = head.indexOf("stream\n", head.indexOf("/Subtype /Image")) + 7, marks = 0;
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(pdf, start, pdf.length - start);
        // Room for 1190 by 1682 pixels of three bytes each; inflate fills as much of it as the
        // stream holds.
        byte[] rgb = new byte[1190 * 1682 * 3];
        inflater.inflate(rgb);
        // Counts the pure black pixels, one RGB triple at a time.
        for (int i = 0; i < rgb.length; i += 3) if (rgb[i] == 0 && rgb[i + 1] == 0 && rgb[i + 2] == 0) marks++;
        assertTrue("black pixels " + marks, marks > 1000); // two slips a page: their frames and the games' marks

        Host.tap(activity, "Opções");
        Host.tap(activity, "Criar outro jogo igual no app");
        String s = Host.screen(activity);
        // Three games at R$ 6 each (the bet price prizeRules checks) gives R$ 18.
        assertTrue(s, s.contains("(3) Valor estimado em R$ 18,00\n01-02-03-04-05-07\n[#1]") && s.contains("10-11-12-13-14-15\n[#3]"));
    }

    /** GerenciarFiltrar: keep the games holding 01, with 3 even numbers and 3 primes; the result goes to CombsSalvar, which saves it.
     *  Then a group and the numbers filter together. */
    @Test
    public void filterASavedGame() throws Exception {
        main activity = open("gerenciarfiltrar");
        gerenciarfiltrar f = b4xpages._mainpage(activity.activityBA).filterManager;
        Host.tapItem(f._listaarqs, "bolao");
        ((View) f._cknumeros.getObject()).performClick();
        ((android.widget.Spinner) f._dnum1.getObject()).setSelection(1); // 01
        // Each pair is a filter's checkbox and a label; the count's picker is the view just before
        // that label in the same parent.
        for (View[] check : new View[][]{{(View) f._ckprimo.getObject(), (View) f._lnaoprimo.getObject()}, {(View) f._ckparimpar.getObject(), (View) f._limpar.getObject()}}) {
            check[0].performClick();
            ViewGroup form = (ViewGroup) check[1].getParent();
            View picker = form.getChildAt(form.indexOfChild(check[1]) - 1); // the count's picker
            for (int i = 0; i < 3; i++) Host.find(picker, "+").performClick(); // 3 primes, 3 even numbers
        }
        Host.tap(activity, "Filtrar");
        String s = Host.screen(activity);
        // Only #2 holds 01 with 3 primes (02, 03, 59) and 3 even numbers (02, 04, 30); #1 has 4
        // primes and 2 even numbers, and #3 lacks 01.
        assertTrue(s, s.contains(" Combinações iniciais: 3\n Combinações após filtros: 1\n\tGrupos numéricos completos: 0"));
        assertTrue(s, s.contains("\tNúmeros Individuais: 1\n\tPar e ímpar: 1\n\tPrimo e não primo: 0"));
        Host.tap(activity, "Ver combinações");
        s = Host.screen(activity);
        // One game at R$ 6.
        assertTrue(s, s.contains("(1) Valor estimado em R$ 6,00\n01-02-03-04-30-59\n[#1]"));
        assertTrue(s, s.contains("filtrado-bolao\nVoltar\nSalvar")); // CombsSalvar offers to save it under this name

        // Group 2 keeps the games holding 30; then the numbers filter, its first number left at N/A, keeps those holding 01
        b4xpages._showpage(activity.activityBA, "GerenciarFiltrar");
        ((View) f._ckprimo.getObject()).performClick();
        ((View) f._ckparimpar.getObject()).performClick();
        ((View) f._ckgrupos.getObject()).performClick();
        Host.click((View) f._bgrupo1.getObject());
        // Item positions start at 0, so position 29 is the number 30.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(29); // 30
        Host.answer(android.content.DialogInterface.BUTTON_POSITIVE);
        ((android.widget.Spinner) f._dnum1.getObject()).setSelection(0); // N/A
        ((android.widget.Spinner) f._dnum2.getObject()).setSelection(1); // 01
        geral._initialrowcount = 1; // the free runs start over, as reopening the page does
        Host.tap(activity, "Filtrar");
        s = Host.screen(activity);
        // Only #2 holds both 30 and 01, so one game is left.
        assertTrue(s, s.contains(" Combinações após filtros: 1\n\tGrupos numéricos completos: 2\n"));
        Host.tap(activity, "Ver combinações");
        assertTrue(Host.screen(activity), Host.screen(activity).contains("01-02-03-04-30-59\n[#1]"));
    }

    /** GerenciarAnaliseJogo: hits of each game in draws 1-3 and the best swap of one number; the swapped games go to CombsSalvar. */
    @Test
    public void analyseASavedGame() throws Exception {
        main activity = open("gerenciaranalisejogo");
        gerenciaranalisejogo a = b4xpages._mainpage(activity.activityBA).gameAnalysisManager;
        Host.tapItem(a._listaarqs, "bolao");
        assertTrue(Host.screen(activity), Host.screen(activity).contains("#1\nOriginal\n---\n01-02-03-04-05-07"));
        Host.tap(activity, "Analisar");
        View first = a._prefsdialog._getprefitem("conci").view;
        ViewGroup row = (ViewGroup) first.getParent();
        // Two taps of the "-" two views before conci lower the range's start to draw 1.
        for (int i = 0; i < 2; i++) row.getChildAt(row.indexOfChild(first) - 2).performClick(); // "-": from draw 1
        Host.tap(activity, "Analisar");
        String s = Host.screen(activity);
        // #1 hits 1 + 5 + 4 = 10 of the 18 numbers drawn in draws 1-3 (56%); with 06 for 07 it
        // gains draw 2's 06 for 11 of 18 (61%).
        assertTrue(s, s.contains("#1\nOriginal\n10at = 56%\n01-02-03-04-05-07") && s.contains("#1T\nTrocou 07 -> 06\n11at = 61%\n01-02-03-04-05-06"));
        // #2 hits 1 + 4 + 5 = 10; with 05 for 59 it gains draw 2's 05, 11 hits as well.
        assertTrue(s, s.contains("#2\nOriginal\n10at = 56%\n01-02-03-04-30-59") && s.contains("#2T\nTrocou 59 -> 05\n11at = 61%"));
        Host.tap(activity, "Ver combinações");
        Host.answer(android.content.DialogInterface.BUTTON_POSITIVE); // Completa
        s = Host.screen(activity);
        assertTrue(s, s.contains("(1) Valor estimado em R$ 6,00\n01-02-03-04-05-15\n[#1]") && s.contains("analise-bolao\nVoltar\nSalvar"));
    }

    /** The prize rules the check rests on: hits per game, tier (faixas), prize of a tier and of a bigger game (apm), bet cost. */
    @Test
    public void prizeRules() throws Exception {
        Host.write("milionaria.inf", "\"1\",\"01/12/2026\",\"01|02|03|04|05|06|,1|2|\",\"06|05|04|03|02|01|,2|1|\","
                        + "\"1.000.000,00|50.000,00|5.000,00|1.000,00|500,00|200,00|50,00|24,00|12,00|6,00|\"\n");
        anywheresoftware.b4a.BA ba = open(null).activityBA; // Mega-Sena's panel: draw 3 pays R$ 900 (4 hits) and R$ 30.000 (5 hits)
        // Dash-separated games are compared by their numbers: 01, 02, 03 and 04 are shared, so Qtd
        // is 4.
        assertEquals(4f, ((gcombs._typegrupo) gcombs._matchgroups(ba, "01-02-03-04-05-07", "01-02-03-04-30-40", true).Get(0)).Qtd, 0);
        // The bar-separated pair matches at positions 1 and 3 only, so Qtd is 2.
        assertEquals(2f, ((gcombs._typegrupo) gcombs._matchgroups(ba, "1|2|3|4|5|6|7", "1|0|3|9|9|9|9", true).Get(0)).Qtd, 0); // by column
        // getFaixa takes the lottery prefix, the hits and the clovers, and returns the tier or -1
        // when nothing is paid.
        assertEquals(4, gcombs.getFaixa(ba, "ms-", 4, 0));
        assertEquals(-1, gcombs.getFaixa(ba, "ms-", 3, 0));
        assertEquals(3, gcombs.getFaixa(ba, "mm-", 5, 2)); // 5 numbers + 2 clovers
        assertEquals(2, gcombs.getFaixa(ba, "mm-", 6, 1));
        assertEquals(-1, gcombs.getFaixa(ba, "mm-", 1, 2));
        // Lottery 2, draw 3, a six-number game with 4 hits pays draw 3's 900.
        assertEquals(900f, gcombs._getprizevalue(ba, 2, 3, "6", 4, 1), 0.001);
        // A 7-number game with 5 hits holds C(5,4)·C(2,2) = 5 quadras and C(5,5)·C(2,1) = 2
        // quinas.
        assertEquals(5 * 900f + 2 * 30000f, gcombs._getprizevalue(ba, 2, 3, "7", 5, 1), 0.001); // 7 numbers: 5 quadras, 2 quinas
        // With 0 hits the result is the bet cost: C(7,6) = 7 games of R$ 6 make 42.
        assertEquals(42f, gcombs._getprizevalue(ba, 2, 3, "7", 0, 0), 0.001); // bet: 7 games of R$ 6
        // Lottery 10 is +Milionária, as in the trevos registration; with "6,2" its tier 3 pays the
        // third prize field, 5.000,00.
        assertEquals(5000f, gcombs._getprizevalue(ba, 10, 1, "6,2", 3, 1), 0.001); // +Milionária tier 3
    }
}
