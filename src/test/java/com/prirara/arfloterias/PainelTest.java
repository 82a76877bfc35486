/*
 * Tests the lottery panel. startAtPanel() writes three Mega-Sena draws, starts the app, stores a
 * nickname and opens the panel. The first test walks every entry of the three menu tabs and checks
 * which page class opens and with which option; the second reads the calculator's result dialog
 * for two lotteries. The helpers read a view's colour through B4XViewWrapper, list a custom list's
 * values, and find the shown views with an exact text.
 */
package com.prirara.arfloterias;
import static org.junit.Assert.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PainelTest {
    /**
     * Three draws, the last being 3, which the panel shows and other tests rely on as the latest.
     */
    static final String DRAWS =
            "\"1\",\"01/12/2026\",\"04|15|23|37|41|58|\",\"58|04|23|15|41|37|\",\"1.234,56|45.678,90|0,00|\"\n"
          + "\"2\",\"05/12/2026\",\"01|02|03|04|05|06|\",\"06|05|04|03|02|01|\",\"1.234,56|45.678,90|0,00|\"\n"
          + "\"3\",\"08/12/2026\",\"05|10|15|20|30|50|\",\"50|30|20|15|10|05|\",\"1.234,56|45.678,90|0,00|\"\n";

    /** Starts the app with Mega-Sena's draws and a nickname, and taps its row on the main page. */
    static main startAtPanel() throws Exception {
        Host.write("megasena.inf", DRAWS);
        main a = Host.start().get();
        // Stored after the start, which has just reset the statics, and before the panel opens, so
        // that its title includes it.
        starter._keyvaluestore._put("Apelido_MS", "MEGA SENA");
        // The row value is passed as text; Host.item compares values as text, so "2" matches row 2
        // either way.
        Host.openPanel(a, "2");
        return a;
    }

    /** Panel: name, nickname, draw days, the ANALISAR list; every menu entry opens its page with its option. */
    @Test
    public void panelShowsTheLotteryAndEachMenuEntryOpensItsPage() throws Exception {
        main a = startAtPanel();
        painel pn = b4xpages._mainpage(a.activityBA)._painel;
        assertSame(pn, Host.top(a));
        // The title joins the lottery name and the stored nickname on two lines.
        assertEquals("Loterias - Mega-Sena\nMEGA SENA", pn._lloteria.getText());
        // Mega-Sena draws on Tuesday, Thursday and Saturday (DDS "3,5,7"); today's label is in its colour.
        for (Object l : new Object[]{pn._lter.getObject(), pn._lqui.getObject(), pn._lsab.getObject()})
            assertTrue(Arrays.asList(Colors.LightGray, starter._lotterytype.Cor).contains(color(l)));
        for (Object l : new Object[]{pn._lseg.getObject(), pn._lqua.getObject(), pn._lsex.getObject(), pn._ldom.getObject()})
            assertNotEquals(Colors.LightGray, color(l));
        List<Object> items = values(pn._lista); // after the help or premium item
        assertEquals(Arrays.asList("concursos", "melhores-1", "melhores-2", "melhores-3", "grupos-par", "grupos-primo",
                "grupos-fibonacci", "grupos-quad", "grupos-borda", "grupos-linha", "grupos-col", "repconcursos", "repsequencia",
                "somatorio", "ciclos"), items.subList(1, items.size()));
        assertTrue(Host.texts(a).contains("3")); // the last draw's number on "Concursos da loteria"

        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("",
                "[Loterias]\n[link]\n[Mega-Sena]\n[Meu jogo]\n[#1]\n04-15-23-37-41-58"));
        b4xmainpage mp = b4xpages._mainpage(a.activityBA);
        // The clipboard is filled first, because the last GERENCIAR entry imports from it during
        // the loop.
        for (String menu : new String[]{"ANALISAR", "COMBINAR", "GERENCIAR"}) {
            Host.click(((View) pn.rootView.getObject()).findViewWithTag(menu));
            // values() returns a new list, so closing pages inside the loop cannot change what is
            // being walked.
            for (Object v : values(pn._lista)) {
                if (v.equals("ajuda") || v.equals("calculadora")) continue;
                Host.tapItem(pn._lista, v);
                String k = (String) v;
                if (k.startsWith("combs") && !k.equals("combsrapido")) Host.tap(a, "8 números"); // the quantity picker
                if (k.equals("combsrapido")) Host.tap(a, "Ok");
                // Each entry must leave its page on top of the stack, and that page's class name
                // is compared with pageOf(k).
                Object page = Host.top(a);
                assertEquals(k, pageOf(k), page.getClass().getSimpleName());
                // Each kind of page keeps the entry's key in its own field, and that field must
                // equal k.
                if (k.contains("concursos")) assertEquals(k, mp.analisesConcursosPage._selectedtype);
                else if (k.startsWith("grupos")) assertEquals(k, mp.analisesGruposPage._grupo);
                else if (page == mp.analisesBasePage) assertEquals(k, mp.analisesBasePage._analysistype);
                else if (page != mp._shareddata && k.startsWith("combs")) assertTrue(k, Host.texts(a).toString().contains("(8)"));
                // Closing the page and settling returns to the panel before the next entry is
                // tapped.
                b4xpages._closepage(a.activityBA, page);
                Host.settle();
            }
        }
        // "gerenciarimportar" (the last entry) took the copied game from the clipboard
        assertEquals(1, mp._shareddata._combinations.getSize());
        assertEquals("04-15-23-37-41-58", mp._shareddata._combinations.Get(0));
    }

    /**
     * "calculadora": Mega-Sena with 7 numbers and 2 games gives C(60,6)/7 combinations, 7 x R$ 6,00 a game
     * and each prize's odds halved; +Milionária (tiers from its faixas table, 2 trevos) gives its known odds; 3 trevos cut the jackpot odds to a third.
     */
    @Test
    public void calculatorGivesCombinationsCostAndOddsForThePickedCount() throws Exception {
        Host.write("milionaria.inf", OptionsPremiumTest.MM_DRAW);
        main a = startAtPanel();
        List<View> plus = openCalculator(a);
        plus.get(0).performClick(); // numbers 6 -> 7
        plus.get(1).performClick(); // games 1 -> 2
        String msg = calculate(a);
        // C(60,6) = 50.063.860 six-number games, and a 7-number bet covers C(7,6) = 7 of them:
        // 50.063.860 / 7 = 7.151.980.
        assertTrue(msg, msg.contains("Existem 7.151.980 de combinações"));
        // Seven games at R$ 6,00 cost R$ 42,00; two such bets cost R$ 84,00 and halve the odds to
        // 1 in 3.575.990.
        assertTrue(msg, msg.contains("O custo estimado de 1 jogo é de R$ 42,00."));
        assertTrue(msg, msg.contains("Com 2 jogo(s) seu custo estimado será de R$ 84,00 e a sua probabilidade de ganhar o prêmio máximo será de 1 em 3.575.990."));
        assertTrue(msg, msg.contains("- 1 em 22.491 na faixa 5\n- 1 em 519 na faixa 4\n"));

        b4xpages._closepage(a.activityBA, Host.top(a));
        // "10" is the +Milionária row, which exists because milionaria.inf was written before the
        // start.
        Host.tapItem(b4xpages._mainpage(a.activityBA)._cvloterias, "10");
        openCalculator(a);
        msg = calculate(a);
        assertTrue(msg, msg.contains("R$ 6,00 e a sua probabilidade de ganhar o prêmio máximo será de 1 em 238.360.500."));
        assertTrue(msg, msg.contains("- 1 em 17.025.750 na faixa 2\n- 1 em 902.881 na faixa 3\n- 1 em 64.491 na faixa 4\n"
                + "- 1 em 16.798 na faixa 5\n- 1 em 1.200 na faixa 6\n- 1 em 900 na faixa 7\n- 1 em 112 na faixa 8\n"
                + "- 1 em 117 na faixa 9\n- 1 em 15 na faixa 10\n"));
        openCalculator(a).get(2).performClick(); // trevos 2 -> 3: 3 of the 15 trevo pairs
        msg = calculate(a);
        // Three trevos cover 3 of the 15 pairs: 238.360.500 / 3 = 79.453.500.
        assertTrue(msg, msg.contains("prêmio máximo será de 1 em 79.453.500."));
    }

    static List<View> openCalculator(main a) {
        Host.panelEntry(a, "COMBINAR", "calculadora");
        // Returns the shown "+" buttons in the form's order: numbers, games, then trevos for a
        // lottery that has them.
        return find(a, "+");
    }

    static String calculate(main a) {
        Host.tap(a, "Ok");
        // The result is read from the standard message view of the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The class of the page a menu entry opens. */
    static String pageOf(String k) {
        // Both of these entries end on the save page.
        if (k.equals("combsrapido") || k.equals("gerenciarimportar")) return "combssalvar";
        if (k.startsWith("combs") || k.startsWith("gerenciar")) return k;
        if (k.contains("concursos")) return "analisesconcursos";
        // For example, "melhores-2" and "somatorio" fall through to analisesbase, while
        // "repconcursos" goes to analisesconcursos because that check comes first.
        return k.startsWith("grupos") ? "analisesgrupos" : k.equals("ciclos") ? "analisesciclos" : "analisesbase";
    }

    static int color(Object view) {
        // Wraps the raw view so that B4XViewWrapper can read its colour.
        return ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view)).getColor();
    }

    static List<Object> values(customlistview clv) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < clv._getsize(); i++) out.add(clv._getvalue(i));
        return out;
    }

    /** The shown views with exactly this text. */
    static List<View> find(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>(), shown = new ArrayList<>();
        // findViewsWithText matches parts of the text and ignores case, so the loop keeps only
        // shown views whose text is exactly equal.
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (v.isShown() && text.equals(((TextView) v).getText().toString())) shown.add(v);
        return shown;
    }
}
