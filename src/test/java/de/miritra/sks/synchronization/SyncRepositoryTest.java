/*
 * Tests the sync repository against an in-memory Room database, the default preferences and a
 * MockWebServer standing in for the changes endpoint. setUp wires the real DAOs, a
 * preference-backed model store and a Retrofit client into the sync store and the repository, then
 * seeds two dealers, one passport field and the sync timestamp 100. One test applies a full
 * changes answer and checks each table, the stored user model and the new timestamp. The other
 * answers 401 and checks that the login and all synced data are cleared.
 */
package de.miritra.sks.synchronization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.room.Room;

import app.sync.impl.SyncLocalStore;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.miritra.qnect.sync.domain.model.SyncState;
import de.miritra.qnect.sync.room.GsonValueAdapterFactory;
import de.miritra.qnect.sync.room.ModelStore;
import de.miritra.qnect.sync.room.RxPreferenceModelStoreProvider;
import de.miritra.qnect.sync.room.SynchronizedModelDao;
import de.miritra.qnect.sync.room.SynchronizedModelManagerProvider;
import de.miritra.sks.bikepassport.BikePassport;
import de.miritra.sks.bikepassportcreateedit.BikePassportField;
import de.miritra.sks.chat.ChatMessage;
import de.miritra.sks.dealer.Dealer;
import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.login.LoginManager;
import de.miritra.sks.maintenance.MaintenanceJob;
import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.pumpstation.PublicBikePump;
import de.miritra.sks.trip.Trip;
import de.miritra.sks.trip.TripChange;
import de.miritra.sks.trip.TripCoordinates;
import de.miritra.sks.tubedispenser.TubeDispenser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A `changes` answer applied to the real Room database and preferences, and the logout on 401. */
@RunWith(RobolectricTestRunner.class)
public class SyncRepositoryTest {
    /**
     * Each test seeds oldDealer and keptDealer; the changes answer deletes oldDealer, adds
     * newDealer and leaves keptDealer alone.
     */
    private final UUID oldDealer = UUID.randomUUID(), newDealer = UUID.randomUUID(), keptDealer = UUID.randomUUID();
    /**
     * Each test enqueues exactly one response, taken by the single request the sync makes.
     */
    private final MockWebServer server = new MockWebServer();
    private AppDatabase db;
    private SharedPreferences prefs;
    private SyncLocalStore store;
    private SyncRepository repository;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed so blocking calls and the cursor helper can run on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        // Maps each synchronized model class to the DAO that stores it; the sync store writes the
        // changes for a class through this DAO.
        Map<Class<?>, SynchronizedModelDao> daos = new HashMap<>();
        daos.put(Dealer.class, db.dealerDao());
        daos.put(MyDealer.class, db.myDealerDao());
        daos.put(BikePassport.class, db.bikePassportDao());
        daos.put(BikePassportField.class, db.bikePassportEditDao());
        daos.put(ChatMessage.class, db.chatMessageDao());
        daos.put(MaintenanceJob.class, db.maintenanceDao());
        daos.put(TubeDispenser.class, db.tubeDispenserDao());
        daos.put(PublicBikePump.class, db.pumpStationDao());
        daos.put(Trip.class, db.tripSegmentDao());
        daos.put(TripCoordinates.class, db.tripPointDao());
        daos.put(TripChange.class, db.tripDao());
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        RxSharedPreferences rxPrefs = RxSharedPreferences.create(prefs);
        // The same Gson serves the model store and the Retrofit converter, so dates use one format
        // in both.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        // Models such as the user and static content are kept as JSON in the preferences, not in
        // Room.
        ModelStore models = RxPreferenceModelStoreProvider.create(() -> rxPrefs, () -> new GsonValueAdapterFactory(gson)).get();
        store = SynchronizedModelManagerProvider.create(() -> daos, () -> rxPrefs, () -> models, SyncConstantSupplier.getInstance()).get();

        server.start();
        // The "/app/" base URL makes every request path start with "/app/", as checked at the
        // request path below.
        ChangesApi api = new Retrofit.Builder().baseUrl(server.url("/app/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ChangesApi.class);
        // The login manager and repository need each other, so the login manager's supplier reads
        // this array, which is filled only once the repository exists.
        SyncRepository[] self = new SyncRepository[1];
        LoginManager login = new LoginManager(rxPrefs, () -> self[0], () -> null);
        // Collections::emptySet leaves the factory's third dependency empty.
        self[0] = repository = SyncRepositoryFactory.create(() -> store, () -> api, Collections::emptySet, () -> login).get();

        db.dealerDao().insertAll(List.of(new Dealer(oldDealer, "Old", 1, 2), new Dealer(keptDealer, "Kept", 3, 4)));
        // A "colour" field that the answer's field list must replace.
        db.bikePassportEditDao().insertAll(List.of(new BikePassportField(1, "Colour", "colour", "STRING", false, null, null)));
        // The timestamp the next request sends as "since".
        store.setTimestamp(100L);
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        server.shutdown();
    }

    private List<String> column(String sql) {
        // Reads the first column of every row as a string, in the query's order.
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.query(sql, null)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }

    @Test
    public void changesAreUpsertedDeletedReplacedAndTheTimestampKept() throws Exception {
        // The answer sets timestamp 200, changes and deletes dealers, sets the user and gives a
        // passport field list without "colour".
        server.enqueue(new MockResponse().setBody("{\"timestamp\":200,"
                + "\"dealers\":{\"changed\":[{\"id\":\"" + newDealer + "\",\"name\":\"New\",\"latitude\":48.7,\"longitude\":9.1}],"
                + "\"deleted\":[\"" + oldDealer + "\"]},"
                + "\"user\":{\"firstName\":\"Anna\",\"lastName\":\"Rad\"},"
                + "\"bikePassportFields\":[{\"position\":1,\"name\":\"frameNumber\",\"label\":\"Frame number\",\"type\":\"STRING\",\"required\":true,\"maxLength\":20}]}"));

        // blockingLast waits for the state stream to complete and returns its final state.
        assertEquals(SyncState.COMPLETED, repository.observeState(false).blockingLast());

        String path = server.takeRequest().getPath();
        // The request must carry the stored 100 as since and force_full_personal_sync=false for
        // the non-full sync requested above.
        assertTrue(path, path.startsWith("/app/changes?since=100&force_full_personal_sync=false"));
        // Old was deleted, New inserted and Kept untouched, so sorted by name only "Kept" and
        // "New" remain.
        assertEquals(List.of("Kept", "New"), column("SELECT name FROM dealer ORDER BY name"));
        // The field list is replaced as a whole: "colour" is gone although the answer did not list
        // it as deleted.
        assertEquals(List.of("frameNumber"), column("SELECT name FROM bike_passport_field"));
        assertTrue(prefs.getString("model_de.miritra.sks.user.user", "").contains("\"firstName\":\"Anna\""));
        // The answer's timestamp replaces 100, so the next sync asks for changes since 200.
        assertEquals(Long.valueOf(200L), store.getTimestamp());
    }

    @Test
    public void unauthorizedSyncLogsOutAndClearsTheSyncedData() {
        // Stored credentials that a 401 must remove.
        prefs.edit().putString("login_email", "a@b.example").putString("login_password", "secret").apply();
        server.enqueue(new MockResponse().setResponseCode(401));

        // On a Completable, blockingGet returns the error instead of throwing, or null on success.
        Throwable error = repository.sync().blockingGet();

        assertEquals(401, ((HttpException) error).code());
        // The logout triggered by the 401 removed the stored e-mail.
        assertFalse(prefs.contains("login_email"));
        assertEquals(List.of(), column("SELECT name FROM dealer"));
        assertEquals(List.of(), column("SELECT name FROM bike_passport_field"));
        // The timestamp is cleared, so the next sync starts without one.
        assertNull(store.getTimestamp());
    }
}
