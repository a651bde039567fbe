package androidx;

import android.util.Log;
import android.util.Patterns;
import android.widget.TextView;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import radio.vida.play.R;
import radio.vida.play.service.media.MediaPlayerService;

/**
 * Shared helpers of the screens: the bound service and the remote settings' tasks.
 */
public final class ScreenHelpers {

    /**
     * Null until a screen binds the service. The code shown here checks it for null before every
     * use.
     */
    public static MediaPlayerService service;

    public static <T> y41<T> forResult(T result) {
        return y41.of(result);
    }

    public static <T> y41<T> call(Executor executor, Callable<T> callable) {
        y41<T> task = new y41<>();
        // Completes the task exactly once: with the result, or with null and the thrown exception.
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    /**
     * Shows the active settings' artist and title once the fetch and activation succeeded.
     */
    public static void showConfigTrack(TrackListener listener, Task<?> task) {
        // On failure, no track is shown and the listener keeps what it had.
        if (task.isSuccessful()) {
            ip1 config = ip1.a();
            listener.showTrack(config.b("artist"), config.b("title"));
        } else {
            Log.w("RemoteConfig", "Fetching or activating the remote settings failed");
        }
    }

    public static String textOf(TextView field) {
        return field.getText().toString();
    }

    /**
     * Text present, else an error on the field.
     */
    public static boolean hasText(TextView field) {
        // The text is trimmed, so input that is only whitespace counts as empty.
        return check(field, !textOf(field).trim().isEmpty(), R.string.error_field_required);
    }

    /**
     * An email address, else an error on the field.
     */
    public static boolean isEmail(TextView field) {
        // Trimmed before matching, so spaces around the address do not fail the check.
        return check(field, Patterns.EMAIL_ADDRESS.matcher(textOf(field).trim()).matches(), R.string.error_invalid_email);
    }

    public static boolean check(TextView field, boolean valid, int errorRes) {
        // A null error clears any earlier error once the field becomes valid.
        field.setError(valid ? null : field.getContext().getString(errorRes));
        return valid;
    }
}
