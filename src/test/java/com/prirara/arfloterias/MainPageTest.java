/*
 * Tests the main page's list rows through the Host helpers. Each test starts from a single
 * Mega-Sena draw file and a fresh start, taps rows by their values, fills the forms that open, and
 * checks the result in screen text, toasts, dialogs or started intents. restart() runs
 * Host.start() again while files written earlier in the test remain, so it stands for reopening
 * the app. The fields activity and page are replaced on every restart.
 */
package com.prirara.arfloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private main activity;
    private b4xmainpage page;

    /** A Mega-Sena draw file (draw 2800, no winner), then the start. */
    @Before
    public void start() throws Exception {
        Host.write("megasena.inf", Host.DRAW_2800);
        restart();
    }

    /** Help: "Nomes comuns" names the lotteries and drops the help row; a long press on a title edits its nickname; "premium" opens TelaPremium. */
    @Test
    public void helpNamesNicknameAndPremium() throws Exception {
        tap("ajuda");
        Host.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.screen(activity).contains("\n[MS] MEGA SENA\n"));
        assertFalse(Host.screen(activity).contains("Bem-vindo"));

        // Row 2 is Mega-Sena's row and its title view carries the tag "MS"; performLongClick
        // returns true only when a listener handled the press.
        assertTrue(Host.item(page._cvloterias, 2).findViewWithTag("MS").performLongClick());
        Host.settle();
        ((TextView) Host.find(activity.getWindow().getDecorView(), "MEGA SENA")).setText(" minha mega ");
        // The nickname is stored trimmed and upper-cased, so " minha mega " shows as "MINHA MEGA".
        Host.tap(activity, "Ok!");
        assertTrue(Host.screen(activity), Host.screen(activity).contains("\n[MS] MINHA MEGA\n"));

        tap("premium");
        assertTrue(((View) page.premiumScreen._root.getObject()).isShown());
    }

    /** Meu Sorteio: all 60 numbers from 60 down to 1 (limits swapped back), no repeats, in order; "Compartilhar" shares them. */
    @Test
    public void sorteioDrawsInTheRangeAndShares() throws Exception {
        sorteio("60", "1", "60");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String shown = Shadows.shadowOf(d).getMessage().toString();
        // Each match yields a draw's position and its number; only the number, group 2, is
        // checked.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)º sorteio: (\\d+)").matcher(shown);
        int count = 0, last = 0;
        // Sixty strictly rising numbers, each above 0 and at most 60, can only be 1 to 60 in
        // order, which also rules out repeats; last keeps the final number for the share check.
        for (int n; m.find(); last = n, count++) assertTrue(shown, (n = Integer.parseInt(m.group(2))) > last && n <= 60);
        assertEquals(shown, 60, count);
        Host.answer(DialogInterface.BUTTON_NEGATIVE);
        // The share goes out as a chooser whose EXTRA_INTENT holds the text intent.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("60º sorteio: " + last));

        // A range of three numbers cannot give four draws.
        sorteio("1", "3", "4");
        assertEquals("A quantidade de sorteios deve ser menor ou igual que a quantidade de números.", ShadowToast.getTextOfLatestToast());
    }

    /** A manual draw for Mega-Sena shows in its row and in its panel; "REMOVER:" takes it away. */
    @Test
    public void manualDrawShowsInRowAndPanelAndIsRemoved() throws Exception {
        tap("addconc");
        Host.tap(activity, "[MS] ");
        pick(5, 5, 5, 5, 5, 6); // a number twice: refused, nothing stored
        assertEquals("Não pode haver números repetidos. Concurso manual não adicionado.", ShadowToast.getTextOfLatestToast());
        // Draw 2800 from the file is still the row's latest draw.
        assertTrue(Host.screen(activity).contains("\n2800\n"));

        restart(); // the app opened again: a free user has one more manual entry
        tap("addconc");
        Host.tap(activity, "[MS] ");
        // The numbers are entered out of order; the row shows them sorted and zero-padded, under
        // the draw number after 2800.
        pick(50, 7, 33, 4, 21, 60);
        assertTrue(Host.screen(activity), Host.screen(activity).contains("\n2801\n") && Host.screen(activity).contains("\n04-07-21-33-50-60\nConcurso manual\n"));

        Host.openPanel(activity, 2);
        assertTrue(((View) page._painel.rootView.getObject()).isShown());
        assertEquals("", starter._lotterytype.InfoNome); // checked today: not " [offline]"
        assertTrue(Host.screen(activity), Host.screen(activity).contains("Mega-Sena") && Host.screen(activity).contains("\n2801\n"));
        Host.back(activity);

        restart();
        tap("addconc");
        // The remove option carries the lottery's tag; after the removal the row falls back to
        // draw 2800 from the file.
        Host.tap(activity, "REMOVER: [MS] ");
        assertTrue(Host.screen(activity), Host.screen(activity).contains("\n2800\n13/12/2026\n04-15-23-37-41-58\nAcumulado!"));
    }

    /** A +Milionária manual draw offers its trevo pairs and shows the chosen pair in its row. */
    @Test
    public void milionariaManualDrawTakesItsTrevos() throws Exception {
        Host.write("milionaria.inf", OptionsPremiumTest.MM_DRAW);
        restart();
        tap("addconc");
        Host.tap(activity, "[MM] ");
        android.widget.Spinner trevos = (android.widget.Spinner) page._preferencesdialog._getprefitem("especial").view;
        assertEquals(15, trevos.getCount()); // the pairs of 1..6
        // Selects the pair by its text rather than by a fixed position.
        for (int i = 0; i < trevos.getCount(); i++) if (trevos.getItemAtPosition(i).toString().equals("3-5")) trevos.setSelection(i);
        pick(1, 9, 17, 25, 33, 41);
        assertTrue(Host.screen(activity), Host.screen(activity).contains("\n01-09-17-25-33-41\n(3-5)\nConcurso manual\n"));
    }

    /** Back key: an open dialog closes first (preferences, then the main dialog); with none, the app leaves. */
    @Test
    public void backClosesDialogsFirstThenLeaves() throws Exception {
        tap("sorteio");
        Host.back(activity);
        tap("addconc");
        Host.back(activity);
        // After two backs neither form is open, and the activity has not started to finish.
        assertFalse(Host.screen(activity), Host.screen(activity).contains("Quantidade de números") || Host.screen(activity).contains("Qual loteria?") || activity.isFinishing());
        Host.back(activity);
        assertTrue(activity.isFinishing());
    }

    /** Sets each "Casa" of the manual draw form with its +/- buttons, then Ok. */
    private void pick(int... numbers) {
        // Only + is pressed, so each target must be at least the field's starting value; a field
        // that starts higher is left unchanged.
        for (int i = 0; i < numbers.length; i++) {
            TextView value = (TextView) page._preferencesdialog._getprefitem("n" + (i + 1)).view;
            ViewGroup form = (ViewGroup) value.getParent();
            // The + button is the view just before the value in the same parent.
            View plus = form.getChildAt(form.indexOfChild(value) - 1);
            while (Integer.parseInt(value.getText().toString()) < numbers[i]) plus.performClick();
        }
        Host.tap(activity, "Ok");
    }

    private void restart() throws Exception {
        // Host.start() clears the process statics, so page must be fetched again from the new
        // activity.
        activity = Host.start().get();
        page = b4xpages._mainpage(activity.activityBA);
    }

    /** Taps the main page's row with this value. */
    private void tap(Object value) { Host.tapItem(page._cvloterias, value); }

    /** Meu Sorteio from the list: from, to, how many, in order. */
    private void sorteio(String... values) {
        tap("sorteio");
        // The fields are set in the order inicio, final, qtd, matching the three values; ordem
        // asks for the result in order.
        for (int i = 0; i < 3; i++) ((TextView) page._preferencesdialog._getprefitem(new String[]{"inicio", "final", "qtd"}[i]).view).setText(values[i]);
        ((android.widget.CheckBox) page._preferencesdialog._getprefitem("ordem").view).setChecked(true);
        Host.tap(activity, "Ok");
    }
}
