/*
 * Contact form screen that checks four input fields and posts their text, with device details, to
 * a URL taken from a Base64-encoded string resource. onCreate wires the fields and the send
 * button, and the keyboard's Done action on the message field triggers the same click.
 * sendContactRequest shows a blocking progress dialog, builds the form body and request, and hands
 * the call to a dispatcher. Either callback later dismisses the dialog on the UI thread and shows
 * a toast or a success alert.
 */
package radio.vida.play.ui.contact;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.AppAlert;
import androidx.ScreenHelpers;
import androidx.cy1;
import androidx.ey1;
import androidx.gy1;
import androidx.h0;
import androidx.hx1;
import androidx.r02;
import androidx.rx1;
import androidx.vx1;
import androidx.yy1;
import androidx.zx1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import radio.vida.play.R;

public class ContactActivity extends h0 {

    /**
     * Bound in onCreate and read by the send button's check and by sendContactRequest, so they
     * must be set before any send can run.
     */
    public AutoCompleteTextView nameField, emailField, messageField, subjectField;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        t().h(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_sending));
        // Not cancelable, so the dialog stays up until one of the two callbacks in
        // sendContactRequest dismisses it.
        progressDialog.setCancelable(false);

        nameField = findViewById(R.id.edtName);
        emailField = findViewById(R.id.edtEmail);
        messageField = findViewById(R.id.edtText);
        subjectField = findViewById(R.id.edtSubject);

        Button mSendButton = findViewById(R.id.btSend);
        mSendButton.setOnClickListener(view -> {
            // The && chain short-circuits: checks run name, email, subject, message in order and
            // stop at the first failure, and sendContactRequest runs only when all four pass.
            if (ScreenHelpers.hasText(nameField) &&
                    ScreenHelpers.isEmail(emailField) &&
                    ScreenHelpers.hasText(subjectField) && ScreenHelpers.hasText(messageField)) {
                sendContactRequest();
            }
        });

        messageField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    // Routes Done through the button so the same validation applies; returning
                    // false leaves the event unconsumed, so the editor's default handling for the
                    // action still runs.
                    mSendButton.performClick();
                }
                return false;
            }
        });
    }

    public final void sendContactRequest() {
        // Shown before any network work and dismissed only inside the callbacks, each of which
        // checks isShowing first.
        progressDialog.show();
        ey1.a builder = new ey1.a();
        byte[] urlBytes = Base64.decode(getString(R.string.contact), Base64.DEFAULT);
        // new String without a charset decodes the bytes with the platform default charset.
        String url = new String(urlBytes);
        // Web socket schemes are sent as plain HTTP(S)
        if (StringsKt.startsWith(url, "ws:", true)) {
            url = "http:" + url.substring(3);
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            url = "https:" + url.substring(4);
        }
        zx1.a urlBuilder = new zx1.a();
        urlBuilder.d(null, url);
        builder.a_6 = urlBuilder.a();
        vx1.a body = new vx1.a();
        body.a("nome", ScreenHelpers.textOf(nameField));
        body.a("email", ScreenHelpers.textOf(emailField));
        body.a("assunto", ScreenHelpers.textOf(subjectField));
        // Each newline becomes a literal "<br/>" in the sent message; all other characters pass
        // through unchanged.
        body.a("mensagem", ScreenHelpers.textOf(messageField).replace("\n", "<br/>"));
        body.a("cliente", getResources().getString(R.string.id));
        body.a("radio", getString(R.string.app));
        // Built from the platform release string, for example "Android 13"; the device field
        // follows as "MANUFACTURER - MODEL".
        body.a("sistema", "Android " + Build.VERSION.RELEASE);
        body.a("dispositivo", Build.MANUFACTURER
                + " - " + Build.MODEL);

        builder.c("POST", new vx1(body.a_4, body.b_8));
        ey1 request = builder.a();
        yy1 call = new yy1(new cy1(), request, false);
        hx1 callback = new hx1() {

            @Override
            public void b(gy1 response) {
                // UI work is posted with runOnUiThread so the dialog and messages are touched on
                // the main thread whichever thread calls b; a false response.i() gives a toast, a
                // true one the success alert.
                runOnUiThread(() -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (!response.i()) {
                        Toast.makeText(ContactActivity.this,
                                getString(R.string.string_avaliable), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        new AppAlert(ContactActivity.this)
                                .setType(AppAlert.SUCCESS)
                                .setMessage(R.string.alert_send)
                                .show();
                    }
                });
            }

            @Override
            public void a() {
                // The failure path only dismisses the dialog and shows a toast; the form fields
                // keep their text, so the user can tap send again.
                runOnUiThread(() -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(
                            ContactActivity.this,
                            getString(R.string.alert_action),
                            Toast.LENGTH_SHORT)
                            .show();
                });
            }
        };

        // Flag g is set under the call's lock, so starting the same call object twice throws; each
        // sendContactRequest creates a fresh call, so this path does not throw.
        synchronized (call) {
            if (call.g) {
                throw new IllegalStateException("Already Executed");
            }
            call.g = true;
        }
        call.a_6 = r02.a_4.i("response.body().close()");
        // Queue the call on the client's dispatcher, sharing the per-host counter
        // with an already known call to the same host
        rx1 dispatcher = call.a_7.a_4;
        yy1.a asyncCall = call.new a(callback);
        synchronized (dispatcher) {
            dispatcher.a_5.add(asyncCall);
            if (!call.h) {
                // Because asyncCall was already added to a_5, the second loop can match asyncCall
                // itself, and then the assignment below leaves its a_4 unchanged.
                String host = asyncCall.a();
                yy1.a existingCall = null;
                // Calls in b_2 are searched before those in a_5, and the first host match wins.
                for (yy1.a runningCall : dispatcher.b_2) {
                    if (Intrinsics.areEqual(runningCall.a(), host)) {
                        existingCall = runningCall;
                        break;
                    }
                }
                if (existingCall == null) {
                    for (yy1.a readyCall : dispatcher.a_5) {
                        if (Intrinsics.areEqual(readyCall.a(), host)) {
                            existingCall = readyCall;
                            break;
                        }
                    }
                }
                if (existingCall != null) {
                    asyncCall.a_4 = existingCall.a_4;
                }
            }
        }
        // Runs after the synchronized block has released the dispatcher's lock.
        dispatcher.b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }
}
