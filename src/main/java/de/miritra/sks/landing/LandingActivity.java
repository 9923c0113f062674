/*
 * Supplies ToolbarActivity with the activity_no_toolbar layout and a new LandingFragment, forming
 * the landing screen.
 */
package de.miritra.sks.landing;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class LandingActivity extends ToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_toolbar;
    }

    @Override
    protected Fragment createFragment() {
        return new LandingFragment();
    }
}
