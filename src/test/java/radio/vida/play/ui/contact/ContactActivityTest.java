/*
 * Drives ContactActivity under Robolectric against a local RadioWebServer that records the last
 * contact form posted to it. setUp gives every test a fresh server and activity, and tearDown
 * stops the server. Tests fill the form and click send, then check the posted fields, the field
 * errors, the toast or dialog shown, or the home action. send() is the helper that waits for a
 * request to end.
 */
package radio.vida.play.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import radio.vida.play.R;
import standin.RadioWebServer;

/**
 * The contact screen opened with the intent that the main screen's button sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    RadioWebServer server;
    ContactActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new RadioWebServer("Some Artist - Some Title");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
        // setup() runs create, start and resume, so the fields and the button exist before a test
        // touches them.
        activity = Robolectric.buildActivity(ContactActivity.class, open).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The message holds a newline so that sendsTheFormAndConfirms can check how line breaks are
     * posted.
     */
    void fill(String name, String email) {
        activity.nameField.setText(name);
        activity.emailField.setText(email);
        activity.subjectField.setText("Pedido");
        activity.messageField.setText("Olá\nrádio");
    }

    void send() throws InterruptedException {
        activity.findViewById(R.id.btSend).performClick();
        // Each round sleeps so work on other threads can progress, and idles the main looper so
        // results posted back to it run. After 500 rounds, about five seconds of sleep, the
        // assertion below fails if the dialog still shows.
        for (int i = 0; i < 500 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void sendsTheFormAndConfirms() throws Exception {
        fill("Ana", "ana@example.com");
        send();
        Map<String, String> form = server.lastContact;
        assertEquals("Ana", form.get("nome"));
        assertEquals("ana@example.com", form.get("email"));
        assertEquals("Pedido", form.get("assunto"));
        // The newline from fill is posted as an HTML break.
        assertEquals("Olá<br/>rádio", form.get("mensagem"));
        assertEquals(activity.getString(R.string.id), form.get("cliente"));
        assertEquals(activity.getString(R.string.app), form.get("radio"));
        assertEquals("Android " + Build.VERSION.RELEASE, form.get("sistema"));
        assertEquals(Build.MANUFACTURER + " - " + Build.MODEL, form.get("dispositivo"));
        assertEquals(activity.getString(R.string.alert_send), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void invalidFieldsAreMarkedAndNothingIsSent() {
        for (String[] entry : new String[][] {{"", "ana@example.com"}, {"Ana", "ana@"}}) {
            fill(entry[0], entry[1]);
            activity.findViewById(R.id.btSend).performClick();
            // The first case has an empty name, so the error belongs on nameField. The second has
            // the incomplete email "ana@", so the error belongs on emailField.
            TextView marked = entry[0].isEmpty() ? activity.nameField : activity.emailField;
            assertNotNull(marked.getError());
            assertFalse(activity.progressDialog.isShowing());
        }
        assertNull(server.lastContact);
    }

    @Test
    public void serverErrorAndNoServerAreToldApart() throws Exception {
        fill("Ana", "ana@example.com");
        // A 500 reply must give the string_avaliable toast. After server.stop(), the same filled
        // form is sent again and must give alert_action instead.
        server.contactStatus = 500;
        send();
        assertEquals(activity.getString(R.string.string_avaliable), ShadowToast.getTextOfLatestToast());
        server.stop();
        send();
        assertEquals(activity.getString(R.string.alert_action), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeGoesBack() {
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
