/*
 * Tests the options page and the free-user limit. The first test flips the per-lottery notice
 * checkboxes and reads the new-results notification through notice(), which pauses main, calls the
 * alarm module's method directly and reads the big text back; notices() reads the stored on/off
 * map. The second test takes a free user past the manual-draw count and into the ad and premium
 * choices.
 */
package com.prirara.arfloterias;
import static org.junit.Assert.*;
import android.app.*;
import android.content.*;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsPremiumTest {
    /**
     * Draw 1 of +Milionária, written like a Mega-Sena line except that each number list is
     * followed by a comma and the two trevos, and the prize list has ten values.
     */
    static final String MM_DRAW = "\"1\",\"02/12/2026\",\"04|15|23|37|41|48|,02|05|\",\"48|04|23|15|41|37|,05|02|\","
            + "\"0,00|0,00|0,00|0,00|0,00|0,00|0,00|0,00|0,00|0,00|\"\n";

    /** OpcoesApp from the side menu: each lottery's checkbox keeps it out of the new-results notice; "apelidos"; the subscription line. */
    @Test
    public void optionsSwitchNoticesSetNamesAndLeadToPremium() throws Exception {
        Host.write("megasena.inf", PainelTest.DRAWS);
        Host.write("milionaria.inf", MM_DRAW);
        ActivityController<main> c = Host.start();
        main a = c.get();
        assertTrue(Host.texts(a).contains("[MS] (adicionar nome)"));
        b4xmainpage page = b4xpages._mainpage(a.activityBA);
        Host.sideMenu(page, "opcoes");
        opcoesapp op = page.opcoesAppPage;
        View mm = (View) op._ckloteria9.getObject();
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);

        mm.performClick(); // off
        // The stored map is keyed by lottery tag, and a cleared checkbox stores false.
        assertEquals(false, notices().get("MM"));
        String text = notice(c, nm);
        // Concurso 3 is the last draw of PainelTest.DRAWS, written as megasena.inf above.
        assertTrue(text, text.contains(": Concurso 3 - ") && !text.contains("MM: Concurso 1"));
        mm.performClick(); // on again
        ((View) op._ckloteria2.getObject()).performClick(); // Mega-Sena off
        assertEquals(true, notices().get("MM"));
        starter._keyvaluestore._put("Aviso_Conc_10", 0); // the last draws count as new again
        starter._keyvaluestore._put("Aviso_Conc_2", 0);
        text = notice(c, nm);
        assertTrue(text, text.contains("MM: Concurso 1 - Acumulado!") && !text.contains("Concurso 3"));

        Host.tap(a, "Nomes das loterias");
        assertEquals("Nomes das loterias atualizados.", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(a).contains("[MS] MEGA SENA")); // was "[MS] (adicionar nome)"
        // Applying the names also closes the options page.
        assertFalse(((View) op._root.getObject()).isShown());

        Host.sideMenu(page, "opcoes");
        Host.click((View) op._lpdassinatura.getObject());
        assertSame(page.premiumScreen, Host.top(a));
    }

    /** Free user past the count: the dialog offers the ad (none loads: its unit id is a hidden empty string) or Premium; buying leaves premium off. */
    @Test
    public void freeUserLimitOffersAdOrPremiumAndBuyingLeavesPremiumOff() throws Exception {
        main a = Host.start().get();
        b4xmainpage page = b4xpages._mainpage(a.activityBA);
        // The free count starts at 3, so the first addconc below is still within it.
        assertEquals(3, geral._initialrowcount);
        Host.tapItem(page._cvloterias, "addconc"); // within the count (3 of 4): ConcursoManual opens
        Host.tap(a, "Cancelar");
        Host.tapItem(page._cvloterias, "addconc"); // past it
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(Shadows.shadowOf(d).getMessage()).contains("Você usou todas as suas ações Premium!"));
        Host.answer(DialogInterface.BUTTON_POSITIVE); // "Anúncio"
        assertEquals("Não foi possível encontrar um anúncio", ShadowToast.getTextOfLatestToast());

        Host.tapItem(page._cvloterias, "addconc");
        Host.answer(DialogInterface.BUTTON_NEGATIVE); // "Premium"
        assertSame(page.premiumScreen, Host.top(a));
        String screen = Host.screen(a);
        assertTrue(screen, screen.contains("por 7 dias") && screen.contains("R$ 9,90 a cada seis meses"));

        // The button text contains a line break, and Host.find needs the exact text.
        Host.tap(a, "Assinar\nPremium");
        assertEquals("Não disponível neste momento [#S]", ShadowToast.getTextOfLatestToast());
        assertFalse(geral._premiumactive);
    }

    /** The text of the new-results notice that alarmloterias shows while main is paused ("" for none). */
    static String notice(ActivityController<main> c, NotificationManager nm) throws Exception {
        // Clears earlier notifications, so a stale one cannot be read back as this call's result.
        nm.cancelAll();
        // main is paused only for this call and resumed after it, so later taps reach a resumed
        // activity.
        c.pause();
        alarmloterias._showlastresults();
        c.resume();
        Notification n = Shadows.shadowOf(nm).getNotification(2000);
        // With no notification under that id the result is "", so callers can test the text
        // without a null check.
        return n == null ? "" : n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
    }

    static java.util.Map<?, ?> notices() throws Exception {
        return (java.util.Map<?, ?>) starter._keyvaluestore._get("Aviso_Notificacao");
    }
}
