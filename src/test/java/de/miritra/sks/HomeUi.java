package de.miritra.sks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Small helpers of the home-area screen tests: the signed-in backend, Rx io work, the texts on screen, the next screen. */
public final class HomeUi {
    private HomeUi() {
    }

    /**
     * The stand-in backend with the seed's dealer-created account activated (its REST call), the app pointed at it
     * and holding that account's session as a login leaves it in the preferences.
     */
    public static BackendServer signedInBackend() throws IOException {
        BackendServer backend = Screens.startBackend();
        Screens.post(backend, "user/register", "token", "DEALER-7F3K9Q", "password", "secret123");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("login_email", "customer@example.org").putString("login_password", "secret123")
                .putBoolean("login_verified", true).commit();
        return backend;
    }

    /** Runs database work off the main thread (Room refuses the main thread) and waits for it. */
    public static void onIo(Runnable work) {
        Completable.fromRunnable(work).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** The texts of the visible TextViews with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The class name of the next activity the app started, or null. */
    public static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
