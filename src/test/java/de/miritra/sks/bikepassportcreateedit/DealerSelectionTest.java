/*
 * Opens the dealer picker in postal-code or name mode and feeds queries straight to the fragment's
 * presenter. It then waits until the suggestion rows' texts equal the expected list. A first
 * picker searches by postal code and is destroyed. A second picker searches by name, taps a row
 * and checks that the result intent carries that dealer.
 */
package de.miritra.sks.bikepassportcreateedit;

import static de.miritra.sks.bikepassport.PassportSession.texts;
import static de.miritra.sks.bikepassport.PassportSession.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import de.miritra.sks.R;
import de.miritra.sks.bikepassport.PassportSession;

/** The dealer picker searches the synced dealers by name prefix or by postal-code prefix and returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class DealerSelectionTest {
    /**
     * These fields are set by open() for the picker opened last, and search() uses them, so
     * searches always go to the current picker.
     */
    private DealerSelectionFragment fragment;
    private RecyclerView rows;

    private ActivityController<DealerSelectionActivity> open(boolean byName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealerSelectionActivity.class).putExtras(DealerSelectionActivity.createArguments(byName));
        ActivityController<DealerSelectionActivity> controller = Robolectric.buildActivity(DealerSelectionActivity.class, intent).setup();
        FragmentActivity activity = controller.get();
        // The activity's only hosted fragment is taken as the first one in the fragment manager.
        fragment = (DealerSelectionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        rows = activity.findViewById(R.id.dealer_suggestions);
        return controller;
    }

    /** Types the query (the search view's listener body) and waits for the listed rows. */
    private void search(String query, String... expected) {
        fragment.getPresenter().onQueryChanged(query);
        // The texts must equal the expected list exactly, in order; with no expected values the
        // wait is for an empty list.
        until(query + " -> " + List.of(expected), () -> texts(rows).equals(List.of(expected)));
    }

    @Test
    public void prefixSearchByNameOrPostalCodeReturnsTheTappedDealer() throws Exception {
        PassportSession backend = new PassportSession().logIn();
        ActivityController<DealerSelectionActivity> byPostalCode = open(false);
        // Postal-code mode matches by prefix: "7017" and "716" each match one dealer, and a name
        // gives no rows.
        search("7017", "Radhaus Mitte - Hauptstrasse 1 - Stuttgart");
        search("716", "Bike Corner - Marktplatz 5 - Ludwigsburg");
        search("Velo");
        // The first picker is destroyed before the second is opened, and open() rebinds the fields
        // to the new one.
        byPostalCode.pause().stop().destroy();

        FragmentActivity byName = open(true).get();
        search("Velo", "Velo Nord - Nordbahnhofstrasse 20 - Stuttgart");
        // In name mode digits match nothing, while lowercase "velo" finds the same dealer as
        // "Velo", so the name match ignores case.
        search("7019");
        search("velo", "Velo Nord - Nordbahnhofstrasse 20 - Stuttgart");
        // Tapping a row finishes the picker with RESULT_OK and the dealer as a parcelable "dealer"
        // extra.
        rows.getChildAt(0).performClick();
        until("picker closed", byName::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(byName).getResultCode());
        DealerSummary dealer = shadowOf(byName).getResultIntent().getParcelableExtra("dealer");
        assertEquals("0f5e7a52-3c1d-4b8e-9a61-1d2f3a4b5c02", dealer.getId());
        backend.stop();
    }
}
