/*
 * TubeDispenserDetailActivity is a toolbar screen that hosts the detail fragment for one
 * dispenser. It reads the dispenser UUID from its launch intent under the key "id" and passes it
 * to TubeDispenserDetailFragment.newInstance. It also sets the screen title.
 */
package de.miritra.sks.tubedispenser;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class TubeDispenserDetailActivity extends ToolbarActivity {

    /**
     * Puts the UUID under "id", the key getTubeDispenserId reads, so this bundle has to end up as
     * the launching intent's extras.
     */
    public static Bundle createArguments(UUID tubeDispenserId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("id", tubeDispenserId);
        return arguments;
    }

    /**
     * Returns null if the intent has no "id" extra.
     */
    private UUID getTubeDispenserId() {
        return (UUID)getIntent().getSerializableExtra("id");
    }

    @Override
    protected Fragment createFragment() {
        return TubeDispenserDetailFragment.newInstance(getTubeDispenserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tube_dispenser);
    }

}
