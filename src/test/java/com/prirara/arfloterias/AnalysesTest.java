package com.prirara.arfloterias;

import static com.prirara.arfloterias.Host.find;
import static com.prirara.arfloterias.Host.tap;
import static com.prirara.arfloterias.Host.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** JOBS 9-12: the analyses, each reached main page -> Mega-Sena row -> Painel -> its ANALISAR entry. */
@RunWith(RobolectricTestRunner.class)
public class AnalysesTest {
    /** Three Mega-Sena draws: 04 and 15 come out twice, 05 in the last two draws in a row. */
    static final String DRAWS = draw(1, "01/12/2026", "04|15|23|37|41|58") + draw(2, "05/12/2026", "01|02|03|04|05|06")
            + draw(3, "08/12/2026", "05|10|15|20|30|50");

    /** One line of a draw file: number, date, numbers in order, numbers as drawn (here reversed), prizes. */
    static String draw(int n, String date, String numbers) {
        java.util.List<String> drawn = java.util.Arrays.asList(numbers.split("\\|"));
        java.util.Collections.reverse(drawn);
        return "\"" + n + "\",\"" + date + "\",\"" + numbers + "|\",\"" + String.join("|", drawn) + "|\",\"1.234,56|45.678,90|0,00|\"\n";
    }

    /** Writes the draw file, starts the app, taps the Mega-Sena row and the panel's menu entry. */
    static main open(String draws, String entry) throws Exception {
        Host.write("megasena.inf", draws);
        main activity = Host.start().get();
        Host.openPanel(activity, 2);
        tapItem(b4xpages._mainpage(activity.activityBA)._painel._lista, entry);
        return activity;
    }

    /** The back key, back to the panel, and another of its menu entries. */
    static main menu(main activity, String entry) {
        Host.back(activity);
        tapItem(b4xpages._mainpage(activity.activityBA)._painel._lista, entry);
        return activity;
    }

    /** The texts on screen, each between bars. */
    static String screen(main activity) {
        return "|" + String.join("|", Host.texts(activity)) + "|";
    }

    /** Picks an option in the open filter dialog's "Últimos concursos" spinner. */
    static void pick(View v, String option) {
        if (v instanceof Spinner) {
            Spinner s = (Spinner) v;
            for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().equals(option)) s.setSelection(i);
        } else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pick(((ViewGroup) v).getChildAt(i), option);
    }

    @Test
    public void analisesBaseCountsEachNumberAndFiltersTheDraws() throws Exception {
        main activity = open(DRAWS, "melhores-1");
        String s = screen(activity);
        // number | times drawn | average gap | last draw | estimate
        assertTrue(s, s.contains("Os melhores números (3)"));
        assertTrue(s, s.contains("|15|2|1,5|3|Provável em 2c.|"));
        assertTrue(s, s.contains("|04|2|1|2|Pouco provável|"));
        assertTrue(s, s.contains("|58|1|1|1|Atrasado|"));
        assertFalse(s, s.contains("|07|"));

        tap(activity, "☰");
        pick(activity.getWindow().getDecorView(), "1");
        tap(activity, "Filtrar");
        s = screen(activity);
        assertTrue(s, s.contains("Os melhores números (1)") && s.contains("|15|1|1|3|Provável|"));
        assertFalse(s, s.contains("|58|"));
    }

    @Test
    public void analisesBaseSumsAndRunsOfTheDraws() throws Exception {
        main activity = open(DRAWS, "somatorio");
        String s = screen(activity);
        assertTrue(s, s.contains("|Possível da loteria|Máx.|Últimos núms.|345|Mín.|Primeiros núms.|21|"));
        assertTrue(s, s.contains("|Sorteados da loteria|Máx.|Conc. 1|178|Mín.|Conc. 2|21|"));

        // Runs, read from the newest draw back: 05 (draws 4, 3) ended with a draw that lacked it; 04 (3, 2, 1) reaches the
        // oldest draw; 15 (4, 2) was never drawn twice in a row
        s = screen(open(draw(1, "28/11/2026", "04|07|08|09|11|12") + DRAWS.replace("\"3\",", "\"4\",").replace("\"2\",", "\"3\",")
                .replace("\"1\",", "\"2\","), "repsequencia"));
        assertTrue(s, s.contains("|Número 04|Máx.|Maior sequência|3|Mín.|Menor sequência|3|") && s.contains("|Número 05|Máx.|Maior sequência|2|"));
        assertEquals(s, 2, s.split("Número ").length - 1);
    }

    @Test
    public void analisesConcursosListsFiltersAndComparesWithPreviousDraws() throws Exception {
        main activity = open(DRAWS.substring(0, DRAWS.length() - 1) + ",\"\"\n", "concursos"); // draw 3's winners field is empty
        String s = screen(activity);
        assertTrue(s, s.contains("|3|08/12/2026|Ver detalhes|05-10-15-20-30-50|Somatório: 130 | Par/Ímpar: 04-02"));
        assertTrue(s, s.indexOf("|3|08/12/2026|") < s.indexOf("|2|05/12/2026|") && s.indexOf("|2|05/12/2026|") < s.indexOf("|1|01/12/2026|"));
        tap(activity, "08/12/2026");
        assertEquals("Concurso 3", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        String details = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(details, details.contains("Rateio: R$ 1.234,56\n   Ganhadores: -1"));
        Host.answer(AlertDialog.BUTTON_NEUTRAL);

        // Filter: the numbers in the order they were drawn
        tap(activity, "☰");
        tap(activity, "Exibir na ordem do sorteio");
        tap(activity, "Filtrar");
        s = screen(activity);
        assertTrue(s, s.contains("|3|08/12/2026|Ver detalhes|50-30-20-15-10-05|"));
        // Minimum counts: 3 primes keep draws 1 and 2 (draw 3 has one); then 4 even numbers keep draw 3 alone
        analisesconcursos page = b4xpages._mainpage(activity.activityBA).analisesConcursosPage;
        for (String[] minimum : new String[][]{{"primo", "3", "0"}, {"par", "0", "4"}}) {
            tap(activity, "☰");
            ((TextView) page._filterdialog._getprefitem("primo").view).setText(minimum[1]);
            ((TextView) page._filterdialog._getprefitem("par").view).setText(minimum[2]);
            tap(activity, "Filtrar");
            s = screen(activity);
            assertEquals(s, minimum[0].equals("primo"), s.contains("|2|05/12/2026|") && s.contains("|1|01/12/2026|") && !s.contains("|3|08/12/2026|"));
            assertEquals(s, minimum[0].equals("par"), s.contains("|3|08/12/2026|") && !s.contains("|2|05/12/2026|") && !s.contains("|1|01/12/2026|"));
        }

        // Repeats of the previous draw: 05 in draw 3, 04 in draw 2; with two previous draws 05 and 15 in draw 3
        s = screen(menu(activity, "repconcursos"));
        assertTrue(s, s.contains("|3|08/12/2026|1 reps.|") && s.contains("|2|05/12/2026|1 reps.|"));
        tap(activity, "☰");
        tap(activity, "Dois concursos");
        s = screen(activity);
        assertTrue(s, s.contains("Rep. do concurso anterior (2)") && s.contains("|3|08/12/2026|2 reps.|") && !s.contains("|2|05/12/2026|"));
    }

    @Test
    public void analisesGruposSharesOfEachGroupFilterAndHelp() throws Exception {
        main activity = open(DRAWS, "grupos-par");
        String s = screen(activity);
        // 2 + 3 + 4 even numbers of 18 drawn
        assertTrue(s, s.contains("Pares e ímpares (3)") && s.contains("|Grupo 1|50.00%|Par|") && s.matches("(?s).*\\|04-02 . 33%\\|.*"));
        tap(activity, "☰");
        pick(activity.getWindow().getDecorView(), "1");
        tap(activity, "Ok");
        s = screen(activity);
        assertTrue(s, s.contains("Pares e ímpares (1)") && s.contains("|Grupo 1|66.67%|Par|"));
        // A manual range: draw 1 alone, 2 even numbers of 6 (the free runs start over, as opening another analysis does)
        analisesgrupos page = b4xpages._mainpage(activity.activityBA).analisesGruposPage;
        geral._initialrowcount = 1;
        tap(activity, "☰");
        pick(activity.getWindow().getDecorView(), "Manual");
        for (String key : new String[]{"conci", "concf"}) ((TextView) page._prefsdialog._getprefitem(key).view).setText("1");
        tap(activity, "Ok");
        s = screen(activity);
        assertTrue(s, s.contains("Pares e ímpares (1)") && s.contains("|33.33%|Par|"));

        s = screen(menu(activity, "grupos-quad"));
        // Quadrant 1 (01-05, 11-15, 21-25): 3 + 5 + 2 of 18
        assertTrue(s, s.contains("|Grupo 1|55.56%|Quad 1|"));
        tap(activity, "?");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void analisesCiclosCurrentAndPreviousCycle() throws Exception {
        // Draws 1-10 bring out 01..60 in order (a full cycle), draw 11 brings 01..06 again.
        StringBuilder draws = new StringBuilder();
        for (int n = 1; n <= 11; n++) {
            StringBuilder nums = new StringBuilder();
            for (int k = 1; k <= 6; k++) nums.append(k > 1 ? "|" : "").append(String.format("%02d", ((n - 1) % 10) * 6 + k));
            draws.append(draw(n, String.format("%02d/11/2026", n), nums.toString()));
        }
        main activity = open(draws.toString(), "ciclos");
        String s = screen(activity);
        // The cycle closed at draw 10, the current one starts at 11 and has drawn 01..06 so far
        assertTrue(s, s.contains("|Início do ciclo: 11\n") && s.contains("\nCiclo atual da loteria|"));
        assertEquals(Color.WHITE, ((TextView) find(activity.getWindow().getDecorView(), "06")).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) find(activity.getWindow().getDecorView(), "07")).getCurrentTextColor());

        tap(activity, "◀");
        s = screen(activity);
        assertTrue(s, s.contains("|Início do ciclo: 11\n") && s.contains("\nCiclo de 1 concurso(s) anterior(es)|"));
        assertEquals(Color.BLACK, ((TextView) find(activity.getWindow().getDecorView(), "06")).getCurrentTextColor());
        tap(activity, "◀"); // draws 1-9 close no cycle: it starts at draw 1, no average, draw 9 is 8 past
        s = screen(activity);
        assertTrue(s, s.contains("|Início do ciclo: 1\nProvável final: 1 (passou 8)\nMédia geral: 0\nCiclo de 2 concurso(s)"));
        tap(activity, "▶");
        assertTrue(screen(activity).contains("\nCiclo de 1 concurso(s) anterior(es)|"));
        s = screen(menu(activity, "ciclos")); // opened again: the current cycle, with nothing ahead
        assertTrue(s, s.contains("\nCiclo atual da loteria|") && !s.contains("|▶|"));
    }
}
