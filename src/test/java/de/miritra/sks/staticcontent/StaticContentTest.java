/*
 * Tests the legal notice, privacy policy and open-source licence screens. The two text screens
 * show static content that the sync keeps in the default preferences; here it either arrives
 * through a real resync from the settings screen or is written directly from the backend seed file
 * by storeSyncedContent. The licence screen is checked by binding every adapter position and
 * comparing the titles in adapter order.
 */
package de.miritra.sks.staticcontent;

import static de.miritra.sks.HomeUi.nextStarted;
import static de.miritra.sks.HomeUi.signedInBackend;
import static de.miritra.sks.HomeUi.texts;
import static de.miritra.sks.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendServer;

import de.miritra.sks.R;
import de.miritra.sks.settings.SettingsActivity;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Legal notice and privacy policy from the synced static content, and the open-source licences. */
@RunWith(RobolectricTestRunner.class)
public class StaticContentTest {
    /**
     * Robolectric's application context, for the preferences and string lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences, where the synced static content is kept under its model key.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** The seed's static content, stored where the sync's model store keeps it. */
    private void storeSyncedContent() throws Exception {
        // The path is relative to the working directory, so the tests must run with the project
        // directory as working directory.
        try (FileReader seed = new FileReader("stubs/backend/seed.json")) {
            // Only the "staticContent" object of the seed's top-level JSON is stored.
            JsonObject content = JsonParser.parseReader(seed).getAsJsonObject().getAsJsonObject("staticContent");
            // The key is "model_" plus the lower-cased class name, giving
            // "model_de.miritra.sks.staticcontent.staticcontent"; commit writes at once, before
            // the screen is checked.
            prefs.edit().putString("model_" + StaticContent.class.getName().toLowerCase(), content.toString()).commit();
        }
    }

    private String shown(Activity activity, int id) {
        // Throws if the id is missing or is not a TextView, which fails the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void legalNoticeShowsTheTextSyncedFromTheBackendAndLeadsToTheLicences() throws Exception {
        BackendServer backend = signedInBackend();
        // The resync is started from the settings screen, since that is the app's path for
        // fetching the static content.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(settings.get()).clickMenuItem(R.id.menu_resync);
        await(() -> texts(settings.get().getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text)
                .contains(app.getString(R.string.resynchronize_success)));
        // The backend and settings screen are torn down first, so the legal notice can only show
        // content already stored by the resync.
        backend.stop();
        settings.pause().stop().destroy();

        LegalNoticeActivity activity = Robolectric.buildActivity(LegalNoticeActivity.class).setup().get();
        // Waits because the text arrives from the stored content after the screen is set up.
        await(() -> shown(activity, R.id.legal_notice_text).contains("Example Bikes GmbH, Hauptstrasse 1"));
        assertTrue(shown(activity, R.id.legal_notice_text).startsWith("Legal notice"));

        activity.findViewById(R.id.action_licenses).performClick();
        // Lets the click's work be processed before the started activity is read.
        await(() -> true);
        assertEquals(OpenSourceLicenseActivity.class.getName(), nextStarted());
    }

    @Test
    public void privacyPolicyIsEmptyBeforeTheFirstSyncAndFollowsTheSyncedText() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        await(() -> true);
        // Before any sync nothing is stored, so the policy text is empty rather than a
        // placeholder.
        assertEquals("", shown(activity, R.id.privacy_policy_text));

        // Written while the screen is open, so the following wait shows that the screen picks up
        // later changes to the stored content.
        storeSyncedContent();
        await(() -> shown(activity, R.id.privacy_policy_text).contains("We store your e-mail address"));
    }

    @Test
    public void licencesListEveryLibraryOnceSortedByTitle() {
        OpenSourceLicenseActivity activity = Robolectric.buildActivity(OpenSourceLicenseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is filled after setup, so its presence and a non-zero count are awaited
        // before reading titles.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every position gets a fresh holder of view type 0, so titles are read even for rows
            // the RecyclerView has not laid out.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(texts(holder.itemView, R.id.license_title).get(0));
        }
        List<String> sorted = new ArrayList<>(titles);
        Collections.sort(sorted);
        assertEquals(sorted, titles);
        // A set of the titles has the same size only when no title appears twice.
        assertEquals(titles.size(), new HashSet<>(titles).size());
        assertTrue(titles.containsAll(List.of("Dagger 2", "Retrofit", "Mapbox", "RxJava")));
    }
}
