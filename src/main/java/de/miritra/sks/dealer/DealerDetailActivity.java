/*
 * Hosts a DealerDetailFragment for one dealer, passing on the id read from the launching Intent,
 * and sets the bike dealer title.
 */
package de.miritra.sks.dealer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class DealerDetailActivity extends ToolbarActivity {

    /**
     * The "id" key must match the one getDealerId reads back.
     */
    public static Bundle newArguments(UUID id) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("id", id);

        return bundle;
    }

    /**
     * Returns null when the Intent has no "id" extra, and that null is passed on to the fragment.
     */
    private UUID getDealerId() {
        return (UUID) getIntent().getSerializableExtra("id");
    }

    @Override
    protected Fragment createFragment() {
        return DealerDetailFragment.newInstance(this.getDealerId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitle(R.string.bike_dealer);
    }

}
