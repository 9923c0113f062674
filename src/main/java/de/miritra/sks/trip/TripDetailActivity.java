/*
 * Toolbar screen that hosts the trip detail fragment for the trip UUID stored under the key id.
 */
package de.miritra.sks.trip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class TripDetailActivity extends ToolbarActivity {

    /**
     * Packs the trip id under the same key, id, that getTripId reads back.
     */
    public static Bundle createIntent(UUID id) {
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        return args;
    }

    private UUID getTripId() {
        return (UUID) getIntent().getSerializableExtra("id");
    }

    @Override
    protected Fragment createFragment() {
        return TripDetailFragment.newInstance(getTripId());
    }
}
