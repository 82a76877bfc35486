package com.prirara.arfloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private main activity;
    private b4xmainpage page;

    /** A Mega-Sena draw file (draw 2800, no winner), then the start. */
    @Before
    public void start() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "megasena.inf").toPath(),
                "\"2800\",\"13/12/2026\",\"04|15|23|37|41|58|\",\"58|04|23|15|41|37|\",\"1.234,56|45.678,90|0,00|\"\n"
                        .getBytes(StandardCharsets.UTF_8));
        restart();
    }

    /** Help: "Nomes comuns" names the lotteries and drops the help row; a long press on a title edits its nickname; "premium" opens TelaPremium. */
    @Test
    public void helpNamesNicknameAndPremium() throws Exception {
        tap("ajuda");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen().contains("\n[MS] MEGA SENA\n"));
        assertFalse(screen().contains("Bem-vindo"));

        assertTrue(row(2).findViewWithTag("MS").performLongClick());
        Host.settle();
        ((TextView) find("MEGA SENA")).setText(" minha mega ");
        press("Ok!");
        assertTrue(screen(), screen().contains("\n[MS] MINHA MEGA\n"));

        tap("premium");
        assertTrue(((View) page.premiumScreen._root.getObject()).isShown());
    }

    /** Meu Sorteio: 5 numbers from 10 down to 1 (limits swapped back), no repeats, in order; "Compartilhar" shares them. */
    @Test
    public void sorteioDrawsInTheRangeAndShares() throws Exception {
        sorteio("10", "1", "5");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String shown = Shadows.shadowOf(d).getMessage().toString();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d)º sorteio: (\\d+)").matcher(shown);
        int count = 0, last = 0;
        for (int n; m.find(); last = n, count++) assertTrue(shown, (n = Integer.parseInt(m.group(2))) > last && n <= 10);
        assertEquals(shown, 5, count);
        click(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("5º sorteio: " + last));

        sorteio("1", "3", "4");
        assertEquals("A quantidade de sorteios deve ser menor ou igual que a quantidade de números.", ShadowToast.getTextOfLatestToast());
    }

    /** A manual draw for Mega-Sena shows in its row and in its panel; "REMOVER:" takes it away. */
    @Test
    public void manualDrawShowsInRowAndPanelAndIsRemoved() throws Exception {
        tap("addconc");
        press("[MS] ");
        pick(5, 5, 5, 5, 5, 6); // a number twice: refused, nothing stored
        assertEquals("Não pode haver números repetidos. Concurso manual não adicionado.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen().contains("\n2800\n"));

        restart(); // the app opened again: a free user has one more manual entry
        tap("addconc");
        press("[MS] ");
        pick(50, 7, 33, 4, 21, 60);
        assertTrue(screen(), screen().contains("\n2801\n") && screen().contains("\n04-07-21-33-50-60\nConcurso manual\n"));

        geral._lastchecktime = anywheresoftware.b4a.keywords.DateTime.getNow(); // as today's update sets it
        tap(2);
        assertTrue(((View) page._painel.rootView.getObject()).isShown());
        assertEquals("", starter._lotterytype.InfoNome); // checked today: not " [offline]"
        assertTrue(screen(), screen().contains("Mega-Sena") && screen().contains("\n2801\n"));
        back();

        restart();
        tap("addconc");
        press("REMOVER: [MS] ");
        assertTrue(screen(), screen().contains("\n2800\n13/12/2026\n04-15-23-37-41-58\nAcumulado!"));
    }

    /** Back key: an open dialog closes first (preferences, then the main dialog); with none, the app leaves. */
    @Test
    public void backClosesDialogsFirstThenLeaves() throws Exception {
        tap("sorteio");
        back();
        tap("addconc");
        back();
        assertFalse(screen(), screen().contains("Quantidade de números") || screen().contains("Qual loteria?") || activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    /** Sets each "Casa" of the manual draw form with its +/- buttons, then Ok. */
    private void pick(int... numbers) {
        for (int i = 0; i < numbers.length; i++) {
            TextView value = (TextView) page._preferencesdialog._getprefitem("n" + (i + 1)).view;
            ViewGroup form = (ViewGroup) value.getParent();
            View plus = form.getChildAt(form.indexOfChild(value) - 1);
            while (Integer.parseInt(value.getText().toString()) < numbers[i]) plus.performClick();
        }
        press("Ok");
    }

    private void restart() throws Exception {
        Host.newProcess();
        activity = Host.start().get();
        page = b4xpages._mainpage(activity.activityBA);
    }

    private void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle();
    }

    private String screen() { return String.join("\n", Host.texts(activity)); }
    private View row(Object value) {
        for (int i = 0; i < page._cvloterias._getsize(); i++)
            if (String.valueOf(page._cvloterias._getvalue(i)).equals(String.valueOf(value)))
                return (View) page._cvloterias._getrawlistitem(i).Panel.getObject();
        throw new AssertionError("no item " + value);
    }

    private void tap(Object value) { click(row(value)); }
    private static void click(View v) {
        v.performClick();
        Host.settle();
    }

    /** Meu Sorteio from the list: from, to, how many, in order. */
    private void sorteio(String... values) {
        tap("sorteio");
        for (int i = 0; i < 3; i++) ((TextView) page._preferencesdialog._getprefitem(new String[]{"inicio", "final", "qtd"}[i]).view).setText(values[i]);
        ((android.widget.CheckBox) page._preferencesdialog._getprefitem("ordem").view).setChecked(true);
        press("Ok");
    }

    /** The last shown view with this text (a dialog comes after the page's views). */
    private View find(String text) { return find(activity.getWindow().getDecorView(), text); }
    private static View find(View v, String text) {
        View found = v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown() ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            found = r != null ? r : found;
        }
        return found;
    }

    private void press(String text) {
        View v = find(text);
        if (v == null) throw new AssertionError("no " + text + " in " + screen());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }
}
