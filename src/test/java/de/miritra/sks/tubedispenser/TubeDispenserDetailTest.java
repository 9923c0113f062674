/*
 * Opens the detail screen of one tube dispenser, checks its texts and then its three actions. The
 * test fills the Room database "sks" from the "tubeDispensers" array of the seed JSON and closes
 * it. It then starts TubeDispenserDetailActivity with the arguments for one fixed id and waits
 * until the name is shown. After that it clicks call, homepage and navigate in turn, and reads
 * each resulting intent through started(), which takes the next intent the activity started from
 * its Robolectric shadow.
 */
package de.miritra.sks.tubedispenser;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.miritra.sks.R;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.navigation.RouteActivity;
import de.miritra.sks.persistence.AppDatabase;

import java.io.FileReader;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A synced tube dispenser shows its owner and address; call, homepage and navigate hand over to dialer, browser and route. */
@RunWith(RobolectricTestRunner.class)
public class TubeDispenserDetailTest {
    @Test
    public void showsOwnerAndAddressThenCallsOpensHomepageAndRoutesThere() throws Exception {
        // allowMainThreadQueries is needed because insertAll below runs on the test thread, which
        // Room otherwise refuses.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "sks").createFromAsset("sks").allowMainThreadQueries().build();
        // Gson maps the seed's tubeDispensers array straight onto TubeDispenser; the anonymous
        // TypeToken subclass keeps the List element type that erasure would drop. The seed path is
        // resolved against the working directory.
        db.tubeDispenserDao().insertAll(new Gson().fromJson(JsonParser.parseReader(new FileReader("stubs/backend/seed.json"))
                .getAsJsonObject().get("tubeDispensers"), new TypeToken<List<TubeDispenser>>() {}.getType()));
        // The rows are written and this handle closed before the activity is built, so they exist
        // when the screen first loads.
        db.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TubeDispenserDetailActivity.class)
                .putExtras(TubeDispenserDetailActivity.createArguments(UUID.fromString("8b2c3d4e-0000-4000-8000-000000000001")));
        // setup() takes the activity through create, start and resume, so its views exist for the
        // lookups that follow.
        Activity detail = Robolectric.buildActivity(TubeDispenserDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tube_dispenser_name);
        // The name is filled in asynchronously, so the test waits for non-empty text before
        // comparing.
        await(() -> name.getText().length() > 0);
        assertEquals("Radhaus Mitte", name.getText().toString());
        // The info text puts street and postal code with city on two lines, while the navigate
        // destination below joins the same parts with a comma.
        assertEquals("Koenigstrasse 10\n70173 Stuttgart", ((TextView) detail.findViewById(R.id.tube_dispenser_info)).getText().toString());
        assertTrue(detail.findViewById(R.id.action_call).isEnabled() && detail.findViewById(R.id.action_homepage).isEnabled());

        click(detail, R.id.action_call);
        // started() removes the intent it returns, so each later check sees only the intent of its
        // own click.
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+49711000001", dial.getDataString());

        click(detail, R.id.action_homepage);
        Intent browse = started(detail);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://radhaus.example", browse.getDataString());

        click(detail, R.id.action_navigate);
        Intent route = started(detail);
        // The route intent is explicit: it names RouteActivity's class rather than an action.
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        SimpleLocation destination = route.getParcelableExtra("destination");
        assertEquals("Koenigstrasse 10, 70173 Stuttgart", destination.getName());
        assertEquals(48.779, destination.getLatitude(), 1e-9);
    }

    /**
     * Waits with peekNextStartedActivity, which only looks, then takes the intent with
     * getNextStartedActivity, which removes it from the shadow's queue.
     */
    private static Intent started(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
