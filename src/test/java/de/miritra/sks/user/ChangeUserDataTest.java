/*
 * Fills the change-user-data form twice against a backend with a signed-in account. The first try,
 * with a blank first name and an unknown country, must show two error texts and leave the screen
 * open. The second, with valid values, must close it. The test then reads the changes feed with
 * the account's Basic credentials to check the saved profile, and opens the screen again to see
 * the saved values loaded. setUp starts the backend through HomeUi.signedInBackend and tearDown
 * stops it.
 */
package de.miritra.sks.user;

import static de.miritra.sks.Screens.await;
import static de.miritra.sks.Screens.click;
import static de.miritra.sks.Screens.texts;
import static de.miritra.sks.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import de.miritra.sks.R;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Changing the personal data of a logged-in user: the checks, then the profile update on the backend. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserDataTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = de.miritra.sks.HomeUi.signedInBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void checksTheFieldsThenSavesTheProfile() throws Exception {
        ChangeUserDataActivity screen = Robolectric.buildActivity(ChangeUserDataActivity.class).setup().get();
        // A first name of one space is expected to raise the required-field error, so whitespace
        // alone counts as missing.
        type(screen, R.id.firstname, " ");
        type(screen, R.id.lastname, "Muster");
        type(screen, R.id.country, "Atlantis");
        click(screen, R.id.change);
        List<String> shown = texts(screen);
        // Passing shown.toString() as the message lists every visible text when the assertion
        // fails.
        assertTrue(shown.toString(), shown.contains("This field is required"));
        assertTrue(shown.contains("Please choose a country from the list"));
        // A screen that is not finishing shows that the invalid form was not saved.
        assertFalse(screen.isFinishing());

        // The last name "Muster" from the first try stays in the form; only the invalid or missing
        // fields are retyped.
        type(screen, R.id.firstname, "Erika");
        type(screen, R.id.city, "Stuttgart");
        type(screen, R.id.country, "Germany");
        click(screen, R.id.change);
        // The screen finishes only once the save is through, so the test waits for that before
        // reading the backend.
        await(screen::isFinishing);
        // These credentials must be those of the account that signedInBackend set up, or the feed
        // returns no user data.
        try (Response changes = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "changes")
                .header("Authorization", Credentials.basic("customer@example.org", "secret123")).build()).execute()) {
            // Without a since parameter the feed includes the whole profile under "user".
            JsonObject user = JsonParser.parseString(changes.body().string()).getAsJsonObject().getAsJsonObject("user");
            assertEquals("Erika", user.get("firstName").getAsString());
            assertEquals("Stuttgart", user.get("city").getAsString());
            // The country typed as its name "Germany" arrives as the code "DE", so the screen maps
            // the list name to a code before sending.
            assertEquals("DE", user.get("country").getAsString());
        }
        // Saved data is kept as the current user: the screen shows it when opened again.
        ChangeUserDataActivity again = Robolectric.buildActivity(ChangeUserDataActivity.class).setup().get();
        // Waits for the loaded first name; the country shows as the name "Germany" again, not as
        // its code.
        await(() -> texts(again).contains("Erika"));
        assertTrue(texts(again).contains("Germany"));
    }
}
