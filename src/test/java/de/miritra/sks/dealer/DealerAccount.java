package de.miritra.sks.dealer;

import static de.miritra.sks.Screens.startBackend;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import com.google.firebase.messaging.RemoteMessage;

import de.miritra.qnect.push.ui.services.MessagingService;
import de.miritra.sks.R;
import de.miritra.sks.chat.ChatMessage;
import de.miritra.sks.persistence.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support for the dealer and chat jobs: the stand-in backend with the seeded dealer-activated account
 * (DEALER-7F3K9Q, one my-dealer), the signed-in state, the dealer's chat push, and small waits and look-ups.
 */
public class DealerAccount {
    public static final String EMAIL = "customer@example.org", PASSWORD = "secret-pass";
    public static final String MITTE = "0f5e7a52-3c1d-4b8e-9a61-1d2f3a4b5c01", NORD = "0f5e7a52-3c1d-4b8e-9a61-1d2f3a4b5c02";
    public final BackendServer backend;

    /** Starts the backend, points the app at it and activates the seeded account on the server. */
    public DealerAccount() throws Exception {
        backend = startBackend();
        call(new Request.Builder().url(backend.baseUrl() + "user/register")
                .post(new FormBody.Builder().add("token", "DEALER-7F3K9Q").add("password", PASSWORD).build()));
    }

    /**
     * Signed in with the first sync done: the credentials as LoginManager stores them and the backend's `changes`
     * stored through the app's DAOs.
     */
    public DealerAccount signIn() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("login_email", EMAIL)
                .putString("login_password", PASSWORD).putBoolean("login_verified", true).commit();
        storeChanges();
        return this;
    }

    /** Stores the backend's dealers, my dealers and chat messages in the app's database, as a sync does. */
    public void storeChanges() throws Exception {
        JsonObject changes = changes();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "sks").createFromAsset("sks").allowMainThreadQueries().build();
        db.dealerDao().insertAll(gson.fromJson(changes.getAsJsonObject("dealers").get("changed"), new TypeToken<List<Dealer>>() {}.getType()));
        db.myDealerDao().insertAll(gson.fromJson(changes.getAsJsonObject("myDealers").get("changed"), new TypeToken<List<MyDealer>>() {}.getType()));
        db.chatMessageDao().insertAll(gson.fromJson(changes.getAsJsonObject("chatMessages").get("changed"), new TypeToken<List<ChatMessage>>() {}.getType()));
        db.close();
    }

    /** Adds a dealer to the account's dealers on the server (as another device would). */
    public void addMyDealer(String id) throws Exception {
        call(new Request.Builder().url(backend.baseUrl() + "my-dealers").header("Authorization", Credentials.basic(EMAIL, PASSWORD))
                .post(new FormBody.Builder().add("id", id).build()));
    }

    /** A dealer writes; the push data message reaches the app's MessagingService on a worker thread, as on a device. */
    public void dealerWrites(String myDealerId, String content) throws Exception {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("app").setData(backend.dealerMessage(EMAIL, myDealerId, content)).build();
        Throwable[] error = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                service.onMessageReceived(message);
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        thread.start();
        thread.join(10000);
        if (error[0] != null) throw new AssertionError(error[0]);
    }

    /** The backend's `changes` for this account, as the next sync would get them. */
    public JsonObject changes() throws Exception {
        return JsonParser.parseString(call(new Request.Builder().url(backend.baseUrl() + "changes")
                .header("Authorization", Credentials.basic(EMAIL, PASSWORD)))).getAsJsonObject();
    }

    private static String call(Request.Builder request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(response.toString(), response.isSuccessful());
            return response.body().string();
        }
    }

    /** Runs the main looper until the condition holds (background Rx work included), at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        de.miritra.sks.Screens.await(condition);
    }

    /** The first column of each row, read from the app's database. */
    public static List<String> query(String sql, String... args) {
        List<String> values = new ArrayList<>();
        String path = RuntimeEnvironment.getApplication().getDatabasePath("sks").getPath();
        if (!new java.io.File(path).exists()) {
            return values;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }

    /** The question text of the dialog shown last (the app's dialog_user_confirmation layouts). */
    public static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView question = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.textViewQuestion);
        return question == null ? null : question.getText().toString();
    }

    /** Presses the last dialog's positive button, once its show listener has wired the buttons. */
    public static void accept() {
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public void stop() throws Exception {
        backend.stop();
    }
}
