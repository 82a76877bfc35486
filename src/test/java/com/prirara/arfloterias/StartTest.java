/*
 * Robolectric test that writes one draw file, starts the app and compares the main page's text
 * with the lotteries stored in loterias.db. The database is opened read-only from the app's files
 * directory after the start.
 */
package com.prirara.arfloterias;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The start runs the starter, reaches the main page and lists each lottery of loterias.db, with the draw a file holds. */
    @Test
    public void startListsTheLotteriesWithTheirLastDraw() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Host.write("megasena.inf", Host.DRAW_2800);
        main activity = Host.start().get();
        String screen = Host.screen(activity);

        // The starter must have run and opened its database before the list is checked.
        assertTrue(starter.processBA != null && starter._database.IsInitialized());
        assertTrue(screen, b4xpages._mainpage(activity.activityBA)._cvloterias._getsize() > 0);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(dir, "loterias.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT Nome FROM loterias", null)) {
            // Every lottery name must appear on screen, except Mega-Sena, whose row shows the [MS]
            // label instead.
            while (c.moveToNext())
                assertTrue(screen, screen.contains(c.getString(0)) || c.getString(0).equals("Mega-Sena"));
        }
        // The row of the lottery with a draw file shows that draw: number, date, numbers, no winner.
        assertTrue(screen, screen.contains("[MS] (adicionar nome)\nHOJE\n2800\n13/12/2026\n04-15-23-37-41-58\nAcumulado!")
                || screen.contains("[MS] (adicionar nome)\n2800\n13/12/2026\n04-15-23-37-41-58\nAcumulado!"));
    }
}
