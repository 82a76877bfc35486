/*
 * Robolectric test that chooses side-menu items on the main page by key through Host.sideMenu and
 * checks what each one does. With no stored message it shows a toast, "opcoes" puts the options
 * page on screen, and "feedback" starts the store page.
 */
package com.prirara.arfloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    /** The menu button opens the drawer; "mensagem" with no stored message says so; "opcoes" shows OpcoesApp; "feedback" opens the store. */
    @Test
    public void sideMenuShowsTheLastMessageAndTheOptionsPage() throws Exception {
        main activity = Host.start().get();
        b4xmainpage page = b4xpages._mainpage(activity.activityBA);
        // The first child of the title panel is the menu button, drawn as ☰.
        assertEquals("☰", ((TextView) ((ViewGroup) page._ptitulo2.getObject()).getChildAt(0)).getText().toString());

        Host.sideMenu(page, "mensagem");
        assertEquals("Não há mensagem para exibir", ShadowToast.getTextOfLatestToast());

        // Checked as absent first, so finding it afterwards proves that the options page put it on
        // screen.
        assertFalse(Host.texts(activity).contains("Avisos de novos resultados"));
        Host.sideMenu(page, "opcoes");
        assertTrue(((View) page.opcoesAppPage._root.getObject()).isShown());
        assertTrue(Host.screen(activity), Host.texts(activity).contains("Avisos de novos resultados"));

        // Back leaves the options page before the next menu item is chosen.
        Host.back(activity);
        Host.sideMenu(page, "feedback"); // "Avalie o aplicativo": the app's page in the store
        android.content.Intent store = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.loterias", store.getDataString());
    }
}
