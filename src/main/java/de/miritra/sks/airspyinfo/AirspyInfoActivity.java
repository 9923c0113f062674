/*
 * Hosts the Airspy info screen in the shared toolbar layout and sends both the back key and the
 * toolbar home button to the presenter's goBack, so leaving goes to the cockpit instead of simply
 * closing this screen.
 */
package de.miritra.sks.airspyinfo;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class AirspyInfoActivity extends ToolbarActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_toolbar;
    }

    @Override protected Fragment createFragment() {
        return new AirspyInfoFragment();
    }

    /**
     * Never calls super, so the default pop is skipped and the presenter's router alone decides
     * the next screen.
     */
    @Override public void onBackPressed() {
        AirspyInfoFragment contentFragment = (AirspyInfoFragment) getContentFragment();
        AirspyInfoPresenter presenter = (AirspyInfoPresenter) contentFragment.F2();
        presenter.goBack();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.airspy_title);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
