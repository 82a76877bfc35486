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
    /** The menu button opens the drawer; "mensagem" with no stored message says so; "opcoes" shows OpcoesApp. */
    @Test
    public void sideMenuShowsTheLastMessageAndTheOptionsPage() throws Exception {
        main activity = Host.start().get();
        b4xmainpage page = b4xpages._mainpage(activity.activityBA);
        View menuButton = ((ViewGroup) page._ptitulo2.getObject()).getChildAt(0);
        View menu = (View) page.drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5().getObject();
        assertEquals("☰", ((TextView) menuButton).getText().toString());

        menuButton.performClick();
        Host.settle();
        menu.findViewWithTag("mensagem").performClick();
        Host.settle();
        assertEquals("Não há mensagem para exibir", ShadowToast.getTextOfLatestToast());

        assertFalse(Host.texts(activity).contains("Avisos de novos resultados"));
        menuButton.performClick();
        Host.settle();
        menu.findViewWithTag("opcoes").performClick();
        Host.settle();
        assertTrue(((View) page.opcoesAppPage._root.getObject()).isShown());
        assertTrue(String.join("\n", Host.texts(activity)), Host.texts(activity).contains("Avisos de novos resultados"));
    }
}
