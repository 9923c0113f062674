/*
 * Hosts ResetPasswordFragment in a layout without a toolbar, handing it the email that arrives as
 * an intent extra.
 */
package de.miritra.sks.resetpassword;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class ResetPasswordActivity extends ToolbarActivity {

    /**
     * Returns only a bundle holding the email. Its key must match the one getEmail reads from the
     * intent extras.
     */
    public static Bundle createIntent(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        return args;
    }

    private String getEmail() {
        return getIntent().getStringExtra("email");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_toolbar;
    }

    @Override
    protected Fragment createFragment() {
        return ResetPasswordFragment.newInstance(getEmail());
    }
}
