package de.miritra.sks.verification;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

/**
 * Shown while the account waits for its e-mail confirmation (after sign-up or a password reset).
 */
public class VerificationActivity extends ToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_toolbar;
    }

    @Override
    protected Fragment createFragment() {
        return new VerificationFragment();
    }
}
