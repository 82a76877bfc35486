/*
 * Robolectric tests that boot the app through Host.start() and then check what its B4A modules
 * left behind. Module state is read straight from static fields: starter's database and key-value
 * store, geral's premium flag, and alarmloterias' log and result. The Android side is read through
 * shadows: notification channels and notifications, the next scheduled alarm and the next started
 * activity. Files the app must find are written before the start. Host.settle() is called wherever
 * a later answer (billing, a delivered message, a link click) has to be handled before asserting.
 */
package com.prirara.arfloterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4x.objects.FirebaseNotificationsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The Robolectric application, the context through which every system-service lookup in these
     * tests goes.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starter: a loterias.db of another version is replaced from the assets; key-value store, nb6 channel, billing unpaid, services started. */
    @Test
    public void starterOpensTheDatabaseAndStartsTheOtherServices() throws Exception {
        // The topic set is static, so it is emptied first; the final contains check then passes
        // only if this start subscribes.
        FirebaseNotificationsService.subscribedTopics.clear();
        // A file with the database's name that is not a database, so the row count and version
        // checked below can only hold if the start copies the asset over it.
        Host.write("loterias.db", "not this version");
        Host.start();

        // The count comes back as text and is compared as text. Any positive count starts with a
        // digit from 1 to 9, which sorts after "0", so "5" or "10" pass and only "0" fails.
        assertTrue(starter._database.ExecQuerySingleResult("SELECT COUNT(*) FROM loterias").compareTo("0") > 0);
        assertEquals("12", starter._keyvaluestore._get("versaobd"));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Notificações silenciosas", nm.getNotificationChannel("silent").getName().toString());
        geral._handlepremiumstatus(starter.processBA, 1); // a premium mark with no purchase behind it
        starter._restorepurchases();
        // Still true right after the restore call, because the billing answer is handled only once
        // Host.settle() lets it through.
        assertTrue(geral._premiumactive);
        Host.settle(); // billing connects and answers that nothing was bought
        // Once billing reports no purchase, both the flag and the stored "retirarads" key must be
        // gone.
        assertFalse(geral._premiumactive || starter._keyvaluestore._containskey("retirarads"));
        // A non-null processBA on alarmloterias shows that the start also created that service.
        assertTrue(alarmloterias.processBA != null && FirebaseNotificationsService.subscribedTopics.contains("general"));
    }

    /** The update at start: the status file's name is hidden (empty), so the download of "/loterias/" fails and the update
     *  stops there: the files in the bucket stay unread, the status line says so and the retry alarm is set. */
    @Test
    public void updateStopsAtTheStatusDownloadAndSchedulesTheAlarm() throws Exception {
        // A temporary folder used as the storage bucket. Its zip carries draw 2801, one newer than
        // the local file, so any download that went through would change the local draw.
        File bucket = Files.createTempDirectory("bucket").toFile(), folder = new File(bucket, "loterias");
        folder.mkdirs();
        Files.write(new File(folder, "status.txt").toPath(), ("Data=2026;12;16;21;30;0;-3\nPF_Versao=1\n").getBytes(StandardCharsets.UTF_8));
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(new File(folder, "concursos.zip")))) {
            z.putNextEntry(new ZipEntry("megasena.inf"));
            z.write(Host.DRAW_2800.replace("2800", "2801").getBytes(StandardCharsets.UTF_8));
        }
        // The bucket path reaches the app through a system property, so it is set before
        // Host.start().
        System.setProperty("arfloterias.storage.dir", bucket.getPath());
        // The local draw file holds draw 2800 on one line; the line count checked below shows it
        // was left untouched.
        File draws = Host.write("megasena.inf", Host.DRAW_2800);
        main activity = Host.start().get();

        // The log starts with an empty entry, then the download step, then the failure. No entry
        // for reading concursos.zip appears.
        assertEquals("[|Baixando status, |Não foi possível baixar o status. Tentar mais tarde.]", alarmloterias._loglist.getObject().toString());
        assertEquals(-1, alarmloterias._processresult);
        assertEquals(1, Files.readAllLines(draws.toPath()).size());
        String status = b4xpages._mainpage(activity.activityBA)._linfo2.getText();
        // The status text must end with the retry notice and also be among the texts shown on
        // screen.
        assertTrue(status, status.endsWith("Nova tentativa em alguns minutos...") && Host.texts(activity).contains(status));
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The trigger time kept under "alarmservice" must equal the one the alarm manager holds.
        assertEquals(starter._keyvaluestore._get("alarmservice"), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(alarmloterias.class.getName(), Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /** A message arrives: stored under ultimamsg / ultimamsg-data and shown on the main page; its link opens the browser. */
    @Test
    public void messageIsStoredAndShownWithItsLinkClickable() throws Exception {
        main activity = Host.start().get();
        // The message arrives as a data map with a title and a body.
        FirebaseNotificationsService.deliver(Map.of("title", "Aviso", "body", "Veja https://example.com/res hoje"));
        Host.settle();

        assertEquals("Veja https://example.com/res hoje", starter._keyvaluestore._get("ultimamsg"));
        // The stored receive time must lie within 60000 ms of now, which leaves room for the
        // test's own run time.
        assertTrue(Math.abs(DateTime.getNow() - (Long) starter._keyvaluestore._get("ultimamsg-data")) < 60000);
        TextView label = (TextView) b4xpages._mainpage(activity.activityBA)._lmensagemfcm.getObject();
        assertTrue(label.isShown() && label.getText().toString().startsWith("Veja https://example.com/res hoje\n\n(recebida em "));
        // Exactly one clickable span is expected: only the web address in the body is linked.
        ClickableSpan[] links = ((Spanned) label.getText()).getSpans(0, label.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(label);
        Host.settle();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        // Action and data are joined into one string, so a failure shows both at once.
        assertEquals(Intent.ACTION_VIEW + " https://example.com/res", opened.getAction() + " " + opened.getDataString());
    }

    /** Rules of the update service: the new-results notice while the main page is paused (once per draw), the daily alarm
     *  at 22:20-22:25 (Brasília), and the status file's date. */
    @Test
    public void updateRules() throws Exception {
        ActivityController<main> controller = Host.start();
        Host.write("megasena.inf", Host.DRAW_2800);
        // Pausing the activity puts the main page in the paused state, in which new results are
        // announced by notification.
        controller.pause();
        alarmloterias._showlastresults();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = Shadows.shadowOf(nm).getNotification(2000);
        assertEquals("Último(s) resultado(s)", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(": Concurso 2800 - Acumulado!"));
        // Cancelling everything first means that any notification found after the second call can
        // only come from that call.
        nm.cancelAll();
        alarmloterias._showlastresults(); // draw 2800 was already announced
        assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());

        // The next alarm time must lie after now and at most one day ahead, in hour 22 with a
        // minute from 20 to 24.
        alarmloterias._schedulealarm(true);
        long t = alarmloterias._alarmtime;
        assertTrue(t > DateTime.getNow() && t - DateTime.getNow() <= DateTime.TicksPerDay);
        assertEquals(22, DateTime.GetHour(t));
        assertTrue(DateTime.GetMinute(t) >= 20 && DateTime.GetMinute(t) < 25);
        // The semicolon fields are year, month, day, hour, minute, second and the UTC offset in
        // hours, as the matching ISO-8601 string shows: second 5 becomes :05 and offset -3 becomes
        // -03:00.
        assertEquals(java.time.OffsetDateTime.parse("2026-12-13T21:30:05-03:00").toInstant().toEpochMilli(),
                alarmloterias._remontardatahora("2026;12;13;21;30;5;-3"));
    }
}
