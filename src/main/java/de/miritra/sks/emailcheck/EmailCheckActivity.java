/*
 * Shows the email check fragment in a layout without a toolbar, replacing the base activity's
 * default layout.
 */
package de.miritra.sks.emailcheck;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class EmailCheckActivity extends ToolbarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_toolbar;
    }

    @Override
    protected Fragment createFragment() {
        return new EmailCheckFragment();
    }
}
