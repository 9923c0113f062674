/*
 * Hosts the Airspy screen as a toolbar activity whose content is an AirspyFragment. Back presses
 * and the toolbar home button both end up as a refreshRear call on that fragment's presenter.
 */
package de.miritra.sks.airspy;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class AirspyActivity extends ToolbarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolbar;
    }

    @Override
    protected Fragment createFragment() {
        return new AirspyFragment();
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back does not close the activity. The casts rely on
        // createFragment having made an AirspyFragment.
        AirspyPresenter presenter = (AirspyPresenter)((AirspyFragment)this.getContentFragment()).getPresenter();
        ((AirspyPresenter)presenter).refreshRear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.airspy_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
