/*
 * Robolectric tests for the game-building pages and the desdobramentos and gcombs arithmetic
 * behind them. start writes draw files for three lotteries and launches the app. open walks a
 * lottery's panel to a menu item and a quantity choice, then returns the main page, whose page
 * fields and shared combssalvar list the tests read. Pages add games to that shared list as
 * dash-joined numbers, with a month after a comma where the lottery has one, and the checks split
 * and count them. The last test calls the wheel and odds methods directly, with wheel waiting for
 * their resumable subs.
 */
package com.prirara.arfloterias;

import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.keywords.Common;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CombinationsTest {
    /** Main page → lottery row → Painel → menu (COMBINAR, GERENCIAR) → menu item → quantity picker entry; returns the main page. */
    static b4xmainpage open(main activity, int lottery, String menuTag, String item, String quantity) throws Exception {
        b4xmainpage page = b4xpages._mainpage(activity.activityBA);
        Host.openPanel(activity, lottery);
        // A null menuTag stops after opening the panel; a null quantity skips the quantity picker
        // for items without one.
        if (menuTag == null) return page;
        Host.panelEntry(activity, menuTag, item);
        if (quantity != null) Host.tap(activity, quantity);
        return page;
    }

    static main start() throws Exception {
        // Host.DRAW_2800 is appended after this first line of the file.
        Host.write("megasena.inf", "\"2799\",\"10/12/2026\",\"02|11|19|30|44|60|\",\"60|02|11|19|30|44|\",\"0,00|0,00|0,00|\"\n" + Host.DRAW_2800);
        Host.write("diadesorte.inf", "\"1100\",\"12/12/2026\",\"03|08|12|19|22|27|31|\",\"12|03|31|08|22|19|27|\",\"0,00|0,00|0,00|0,00|\"\n");
        Host.write("diadesorte-mes.inf", "\"1100\",\"12/12/2026\",\"03|\",\"03|\",\"0,00|\"\n");
        return Host.start().get();
    }

    /** Surpresinha for 8 numbers with 2 primes, 1 Fibonacci, 3 border and 4 even numbers: 5 games, each obeying all four. */
    @Test
    public void surpresinhaGamesObeyTheChosenCounts() throws Exception {
        main activity = start();
        combssurpresinha s = open(activity, 2, "COMBINAR", "combssurpresinha", "8 números").combsSurpresinhaPage;
        ((View) s._ckprimo.getObject()).performClick();
        // Each checkbox is clicked to enable its filter before the count is chosen in the matching
        // dropdown.
        s._dprimo._setselectedvalue(2);
        ((View) s._ckfibonacci.getObject()).performClick();
        s._dfibonacci._setselectedvalue(1);
        ((View) s._ckbordameio.getObject()).performClick();
        s._dborda._setselectedvalue(3);
        ((View) s._ckparimpar.getObject()).performClick();
        s._dpar._setselectedvalue(4);
        s._dqtd._setselectedvalue(5);
        Host.click((View) s._bprocessar.getObject());
        // The generated games are read from the main page's shared combssalvar, not from the
        // Surpresinha page.
        combssalvar saved = b4xpages._mainpage(activity.activityBA)._shareddata;
        assertEquals(5, saved._combinations.getSize());
        // All primes and Fibonacci numbers up to 60.
        java.util.List<Integer> primes = java.util.Arrays.asList(2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59);
        java.util.List<Integer> fib = java.util.Arrays.asList(1, 2, 3, 5, 8, 13, 21, 34, 55);
        for (int g = 0; g < 5; g++) {
            String[] game = String.valueOf(saved._combinations.Get(g)).split("-");
            int p = 0, f = 0, b = 0, e = 0;
            for (String n : game) {
                int x = Integer.parseInt(n);
                if (x % 2 == 0) e++;
                if (primes.contains(x)) p++;
                if (fib.contains(x)) f++;
                // A border number is 01-10, 51-60, or ends in 0 or 1, so 21, 30 and 41 count. A
                // number can count for several filters: 2 is even, prime and Fibonacci.
                if (x <= 10 || x > 50 || x % 10 <= 1) b++;
            }
            // Compared as one string, so a failure shows all five counts together with the game.
            assertEquals(saved._combinations.Get(g) + "", "8 2 1 3 4", game.length + " " + p + " " + f + " " + b + " " + e);
        }
    }

    /** Personalizada (Dia de Sorte, 7 numbers and a month): 8 picked is refused; the 7 picked and the chosen month are added; random fills add others. */
    @Test
    public void personalizadaValidatesAndAddsThePickedGame() throws Exception {
        main activity = start();
        combspersonalizada p = open(activity, 8, "COMBINAR", "combspersonalizada", "7 números (padrão)").combsPersonalizadaPage;
        View grid = (View) p._pnumeros.getObject();
        // Grid cells are tagged "1,n"; 8 numbers are picked, one more than the 7 allowed.
        for (int n : new int[]{5, 12, 23, 24, 25, 30, 31, 1}) grid.findViewWithTag("1," + n).performClick();
        assertEquals("Números demais! Retire 1.", p._linfo.getText());
        assertFalse(p._bprocessar.getEnabled());
        // Clicking 1 again unpicks it, leaving 7.
        grid.findViewWithTag("1,1").performClick();
        assertEquals("Pronto para adicionar", p._linfo.getText());
        // Aleatório is tapped before the first add, yet the first saved game is the hand-picked
        // one.
        Host.tap(activity, "Aleatório");
        Host.tap(activity, "MARÇO");
        Host.tap(activity, "Adicionar");
        Host.tap(activity, "Aleatório");
        Host.tap(activity, "Adicionar");
        List saved = b4xpages._mainpage(activity.activityBA)._shareddata._combinations;
        assertEquals(2, saved.getSize());
        // Numbers come out sorted, and the month follows a comma.
        assertEquals("05-12-23-24-25-30-31,MARÇO", saved.Get(0));
        String[] second = String.valueOf(saved.Get(1)).split(",");
        // The set of the second game's numbers has 7 members, so the random fill gave 7 distinct
        // numbers; the month chosen earlier stays.
        assertEquals(7, new java.util.HashSet<>(java.util.Arrays.asList(second[0].split("-"))).size());
        assertEquals("MARÇO", second[1]);
        // random fills (all but the first game) reach every number of the card, the last one (31) too
        for (int i = 0; i < 60; i++) {
            ((View) p._baleatorio.getObject()).performClick();
            ((View) p._bprocessar.getObject()).performClick();
        }
        // \b keeps 31 from matching inside another number, and skip(1) leaves out the hand-picked
        // game, which already holds 31.
        assertTrue(saved.getObject().stream().skip(1).anyMatch(g -> String.valueOf(g).matches(".*\\b31\\b.*,MARÇO")));
    }

    /** Desdobramento of 8 picked numbers into 6-number games: C(8,6) = 28 distinct games of those numbers; sampling (none for
     *  Super Sete, offered again for the next lottery) lowers the count. */
    @Test
    public void desdobramentoWheelsThePickedNumbers() throws Exception {
        Host.write("supersete.inf", "\"600\",\"12/12/2026\",\"1|2|3|4|5|6|7|\",\"1|2|3|4|5|6|7|\",\"0,00|0,00|0,00|0,00|0,00|\"\n");
        main activity = start();
        combsdesdobramento d = open(activity, 9, "COMBINAR", "combsdesdobramento", "7 números (padrão)").combsDesdobramentoPage;
        assertFalse(d._bamostragem.getEnabled()); // Super Sete offers no sampling
        // The same page object d is used again when the page reopens for lottery 2, so its
        // sampling button is checked there.
        b4xpages._closepage(activity.activityBA, d);
        open(activity, 2, "COMBINAR", "combsdesdobramento", "6 números (padrão)");
        assertTrue(d._bamostragem.getEnabled());
        View grid = (View) d._pnumeros.getObject();
        java.util.Set<String> picked = new java.util.HashSet<>(java.util.Arrays.asList("03", "09", "14", "22", "31", "40", "47", "58"));
        // Integer.parseInt turns "03" into 3 to match the "1,3" tag.
        for (String n : picked) grid.findViewWithTag("1," + Integer.parseInt(n)).performClick();
        // 8 picked numbers into 6-number games: C(8,6) = 8·7/2 = 28.
        assertTrue(String.valueOf(d._linfo._gettext()), String.valueOf(d._linfo._gettext()).endsWith("\n28 combinações"));
        Host.click((View) d._bprocessar.getObject());
        assertFullWheel(activity, picked);
        // The page is shown again by its id before sampling is chosen.
        b4xpages._showpage(activity.activityBA, "CombsDesdobramento");
        Host.click((View) d._bamostragem.getObject());
        Host.tap(activity, "5 - Método de varredura");
        // Sampling brings the estimate down from 28 games to about 9.
        assertTrue(String.valueOf(d._linfo._gettext()), String.valueOf(d._linfo._gettext()).endsWith("\n~9 combinações (redução de 66.7%)"));
    }

    /** Fechamento: the table lists the Mega-Sena closings; A2MO (8 variables, 28 games) on 8 picked numbers builds its 28 games. */
    @Test
    public void fechamentoBuildsTheChosenClosing() throws Exception {
        main activity = start();
        combsfechamento f = open(activity, 2, "COMBINAR", "combsfechamento", "6 números (padrão)").closingCombs;
        Host.tap(activity, ">");
        Host.tap(activity, "A2MO");
        View grid = (View) f._pnumeros.getObject();
        java.util.Set<String> picked = new java.util.HashSet<>(java.util.Arrays.asList("01", "07", "13", "20", "26", "33", "49", "60"));
        for (String n : picked) grid.findViewWithTag("1," + Integer.parseInt(n)).performClick();
        Host.click((View) f._bprocessar.getObject());
        assertFullWheel(activity, picked);
    }

    /** CombsSalvar: games listed with their cost; clear empties it; a blank name is refused; named and saved, GerenciarJogos lists it. */
    @Test
    public void salvarSavesTheGamesUnderTheirName() throws Exception {
        main activity = start();
        open(activity, 2, "COMBINAR", "combspersonalizada", "6 números (padrão)");
        combssalvar s = b4xpages._mainpage(activity.activityBA)._shareddata;
        Host.tap(activity, "Aleatório");
        Host.tap(activity, "Adicionar");
        Host.tap(activity, "Ver combs.");
        // One game is priced at R$ 6,00, and two games later show R$ 12,00.
        assertEquals("(1) Valor estimado em R$ 6,00", s._lcusto.getText());
        // ✖ clears the list, so the next two adds start from empty and the count becomes 2.
        Host.tap(activity, "✖");
        assertEquals("Nenhuma combinação", s._lcusto.getText());
        Host.tap(activity, "Voltar");
        for (int i = 0; i < 2; i++) {
            Host.tap(activity, "Aleatório");
            Host.tap(activity, "Adicionar");
        }
        Host.tap(activity, "Ver combs.");
        assertEquals("(2) Valor estimado em R$ 12,00", s._lcusto.getText());
        // The blank name is refused and leaves the default. "Meu jogo/2" is stored with the space
        // turned into _ and the slash into -.
        for (String name : new String[]{"  ", "Meu jogo/2"}) {
            Host.tap(activity, "jogo-001");
            ((android.widget.EditText) Host.find(activity.getWindow().getDecorView(), "jogo-001")).setText(name);
            Host.tap(activity, "Ok!");
            assertEquals(name.trim().isEmpty() ? "jogo-001" : "Meu_jogo-2", s._bnomearquivo.getText());
        }
        Host.tap(activity, "Salvar");
        // The file name is "ms-", then the stored name, then ".arfl", in the app's files
        // directory.
        java.io.File saved = new java.io.File(activity.getFilesDir(), "ms-Meu_jogo-2.arfl");
        // One line per game, in list order.
        assertEquals(java.util.Arrays.asList(s._combinations.Get(0), s._combinations.Get(1)), java.nio.file.Files.readAllLines(saved.toPath()));
        open(activity, 2, "GERENCIAR", "gerenciarjogos", null);
        // The listing shows the creation date, taken from DateTime.Date(now), and the game count.
        assertTrue(Host.texts(activity).toString(), Host.texts(activity).contains("Meu_jogo-2\nCriado em " + DateTime.Date(DateTime.getNow()) + " com 2 combinações"));
    }

    /** desdobramentos: binomials, ranks and unranks, full and sampled wheels, odds; gcombs statistics that the Surpresinha filters read. */
    @Test
    public void wheelsOddsAndStatistics() throws Exception {
        main activity = start();
        open(activity, 2, null, null, null);
        desdobramentos d = gcombs._splits;
        // C(60,6) = 50063860; asking for 5 of 3 gives 0 rather than failing.
        assertEquals(50063860, d._binomial(60, 6), 0);
        assertEquals(0, d._binomial(3, 5), 0);
        assertEquals(56 / 6.0, d._binomialratio(8, 6, 5), 1e-9);
        // every 6 of 8 in lexicographic order: rank i+1, unrank back, and the full wheel lists them all
        String nums = "03-09-14-22-31-40-47-58";
        // All 28 six-number games of the 8 numbers, in lexicographic order.
        List all = d._generatecombinations(nums, "_", 6);
        assertEquals(28, all.getSize());
        String[] n = nums.split("-");
        for (int r = 1; r <= 28; r++) {
            // unrank maps a 1-based rank to 6 indexes into the 8 numbers, and combinationrank maps
            // them back.
            int[] pos = d._unrank(r, 8, 6);
            assertEquals(r, d._combinationrank(pos, 8, 6), 0);
            StringBuilder g = new StringBuilder();
            for (int i : pos) g.append(g.length() > 0 ? "-" : "").append(n[i]);
            assertEquals(all.Get(r - 1), g.toString());
        }
        // Step 1 over all 28 ranks reproduces the full list.
        assertEquals(all.toString(), wheel(d, 6, 0, nums, "", 1, 28, 28).toString());
        // sampling with step 3 takes ranks 1, 4, ..., 28; fixed numbers join every game
        List sample = wheel(d, 6, 0, nums, "", 3, 28, 28 / 3.0);
        // Ranks 1, 4, 7, ..., 28 make 10 games.
        assertEquals(10, sample.getSize());
        for (int i = 0; i < 10; i++) assertEquals(all.Get(3 * i), sample.Get(i));
        // a fractional step: rank 2.5 unranks to the game below it (rank 2), so a step of 1.5 moves on and ends
        assertEquals(2, d._combinationrank(d._unrank(2.5, 8, 6), 8, 6), 0);
        assertEquals(16, wheel(d, 6, 0, nums, "", 1.5, 28, 28 / 1.5).getSize());
        List fixed = wheel(d, 6, 2, "03-09-14-22-31", "40-47", 1, 5, 5);
        // Choosing 4 of the 5 free numbers gives C(5,4) = 5 games, each followed by the fixed 40
        // and 47; the first one leaves out 31.
        assertEquals(5 + " 03-09-14-22-40-47", fixed.getSize() + " " + fixed.Get(0));
        // Columns {1,2}, {3} and {4,5} give 2 × 1 × 2 = 4 arrangements, listed with the first
        // column varying slowest.
        Common.ResumableSubWrapper groups = d._arrangegroups("1-2|3|4-5", "_|_|_", 3); // one of each column
        // Settled before reading, since the result list belongs to the resumable sub.
        Host.settle();
        assertEquals("[1|3|4, 1|3|5, 2|3|4, 2|3|5]", ((desdobramentos.ResumableSub_ArranjarGrupos) groups.getObject())._l.toString());
        // odds "1 in N" of the Mega-Sena with 6 numbers: sena, quina, quadra
        assertEquals(50063860, d.hypergeometric(60, 6, 6, 6), 1e-3);
        // Exactly 5 of 6: C(6,5)·C(54,1) = 6·54 = 324 winning tickets.
        assertEquals(50063860 / 324.0, d.hypergeometric(60, 6, 6, 5), 1e-6);
        // Exactly 4 of 6: C(6,4)·C(54,2) = 15·1431 = 21465 winning tickets.
        assertEquals(50063860 / 21465.0, d.hypergeometric(60, 6, 6, 4), 1e-6);
        // Either 6 or 5 hits: 1 + 324 = 325 tickets.
        assertEquals(50063860 / 325.0, d._oddseither(60, 6, 6, 6, 5), 1e-6);
        // the counts the Surpresinha filters compare
        Map st = gcombs._computestatistics(activity.activityBA, "04-15-23-37-41-58");
        // For 04-15-23-37-41-58: the sum is 178; the evens 04 and 58 against 4 odds are written
        // evens first as 02-04; the primes are 23, 37 and 41; there is no Fibonacci number; the
        // border numbers are 04, 41 and 58.
        assertEquals("178 02-04 3 0 3", st.Get("somatorio") + " " + st.Get("par-impar") + " " + st.Get("primo") + " " + st.Get("fibonacci") + " " + st.Get("borda"));
    }

    /** The saved games are the C(8,6) = 28 distinct 6-number games of the 8 picked numbers. */
    static void assertFullWheel(main activity, java.util.Set<String> picked) {
        List saved = b4xpages._mainpage(activity.activityBA)._shareddata._combinations;
        java.util.Set<String> games = new java.util.HashSet<>();
        for (int i = 0; i < saved.getSize(); i++) {
            java.util.List<String> g = java.util.Arrays.asList(String.valueOf(saved.Get(i)).split("-"));
            // Set.add returns false for a repeated game, so duplicates fail here.
            assertTrue(g + "", g.size() == 6 && picked.containsAll(g) && games.add(String.valueOf(saved.Get(i))));
        }
        // 28 distinct valid games means every 6-of-8 choice appears.
        assertEquals(28, games.size());
    }

    static List wheel(desdobramentos d, int marks, int fixed, String nums, String fixedNums, double step, double total, double count) throws Exception {
        // The resumable sub's list is read only after Host.settle, since it fills in as the sub
        // runs.
        Common.ResumableSubWrapper rs = d._combinenumbers(marks, fixed, nums, fixedNums, step, total, count, "");
        Host.settle();
        return ((desdobramentos.ResumableSub_CombinarNumeros) rs.getObject())._lista;
    }
}
