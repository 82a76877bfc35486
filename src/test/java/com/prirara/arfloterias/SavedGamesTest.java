package com.prirara.arfloterias;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;
import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SavedGamesTest {
    static final String DRAWS =
            "\"1\",\"01/12/2026\",\"04|15|23|37|41|58|\",\"58|04|23|15|41|37|\",\"1.000,00|50.000,00|0,00|\"\n"
          + "\"2\",\"05/12/2026\",\"01|02|03|04|05|06|\",\"06|05|04|03|02|01|\",\"800,00|40.000,00|0,00|\"\n"
          + "\"3\",\"08/12/2026\",\"01|02|03|04|30|40|\",\"40|30|04|03|02|01|\",\"900,00|30.000,00|0,00|\"\n";

    /** Writes the draws and a saved game (as CombsSalvar saves one), starts, opens Mega-Sena's panel and GERENCIAR's item. */
    static main open(String item) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Files.write(new File(dir, "megasena.inf").toPath(), DRAWS.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "ms-bolao.arfl").toPath(), "01-02-03-04-05-07\n01-02-03-04-30-59\n10-11-12-13-14-15\n".getBytes(StandardCharsets.UTF_8));
        org.robolectric.shadows.ShadowLog.stream = System.out;
        main activity = Host.start().get();
        geral._lastchecktime = DateTime.GetDayOfYear(DateTime.getNow()); // as after today's update
        b4xmainpage page = b4xpages._mainpage(activity.activityBA);
        click(page._cvloterias, 2);
        ((View) page._painel.rootView.getObject()).findViewWithTag("GERENCIAR").performClick();
        Host.settle();
        click(page._painel._lista, item);
        return activity;
    }

    static void click(customlistview clv, Object value) {
        for (int i = 0; i < clv._getsize(); i++)
            if (String.valueOf(clv._getvalue(i)).equals(String.valueOf(value))) {
                ((View) clv._getrawlistitem(i).Panel.getObject()).performClick();
                Host.settle();
                return;
            }
        throw new AssertionError("no item " + value);
    }

    /** Taps the clickable view showing this text, the topmost first (an open dialog before the page). */
    static void tap(main activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + Host.texts(activity), v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        Host.settle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static String screen(main activity) {
        return String.join("\n", Host.texts(activity)).replaceAll("[\\uE000-\\uF8FF]", ""); // FontAwesome icons
    }

    /** Meus jogos lists the saved game; Conferir checks it against the last draw, then the last 5 draws: hits per game and the prizes summary. */
    @Test
    public void checkSavedGameAgainstOneDrawAndARange() throws Exception {
        main activity = open("gerenciarjogos");
        gerenciarjogos g = b4xpages._mainpage(activity.activityBA).gameManager;
        assertTrue(screen(activity), screen(activity).contains("bolao\nCriado em "));
        click(g._listaarqs, "bolao");
        tap(activity, "Conferir");
        tap(activity, "Conferir");
        String s = screen(activity);
        assertTrue(s, s.contains("Conferência do concurso 3\n#1\nConc. 3\nPremiado: 4\n01-02-03-04-05-07"));
        assertTrue(s, s.contains("#2\nConc. 3\nPremiado: 5\n01-02-03-04-30-59"));
        assertTrue(s, s.contains("4 acerto(s)  1x  R$ 900,00\n5 acerto(s)  1x  R$ 30.000,00\nTotal estimado de R$ 30.900,00"));

        tap(activity, "Conferir");
        ((android.widget.Spinner) g.preferencesDialog._getprefitem("concm").view).setSelection(2); // últimos 5
        tap(activity, "Conferir");
        s = screen(activity);
        assertTrue(s, s.contains("Conferência do concurso 2\n#1\nConc. 2\nPremiado: 5"));
        assertTrue(s, s.contains("4 acerto(s)  2x  R$ 1.700,00\n5 acerto(s)  2x  R$ 70.000,00\nTotal estimado de R$ 71.700,00"));
    }

    /** Opções: copy to the clipboard, text file and screenshot shared, rename. */
    @Test
    public void options() throws Exception {
        main activity = open("gerenciarjogos");
        gerenciarjogos g = b4xpages._mainpage(activity.activityBA).gameManager;
        click(g._listaarqs, "bolao");
        File dir = RuntimeEnvironment.getApplication().getFilesDir();

        tap(activity, "Opções");
        tap(activity, "Copiar para área de transferência");
        System.out.println("CLIP " + ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip());
        tap(activity, "Opções");
        tap(activity, "Criar um arquivo de texto");
        System.out.println("SHARED " + org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(activity, "Opções");
        tap(activity, "Screenshot (imagem da tela)");
        System.out.println("SHARED " + org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(activity, "Opções");
        tap(activity, "Renomear o jogo");
        ((TextView) find(activity.getWindow().getDecorView(), "bolao")).setText("novo jogo");
        tap(activity, "Ok!");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + java.util.Arrays.toString(dir.list()));
        System.out.println("SCREEN:\n" + screen(activity));
        click(g._listaarqs, "novojogo");
        tap(activity, "Opções");
        tap(activity, "Cadastrar conferência automática");
        System.out.println("SCREEN:\n" + screen(activity));
        tap(activity, "Cadastrar");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + java.util.Arrays.toString(dir.list()));
        System.out.println("SCREEN:\n" + screen(activity));
        click(g._listaarqs, "novojogo");
        tap(activity, "Opções");
        tap(activity, "Imprimir em volantes");
        System.out.println("SHARED " + org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + java.util.Arrays.toString(dir.list()));
        tap(activity, "Opções");
        tap(activity, "Criar outro jogo igual no app");
        System.out.println("SCREEN:\n" + screen(activity));
    }
}
