/*
 * Hosts the login screen: reads the e-mail extra from the launching intent and passes it to a new
 * LoginFragment. newArguments builds the matching extras bundle under the same "email" key.
 */
package de.miritra.sks.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class LoginActivity extends ToolbarActivity {

    private String getEmail() {
        return getIntent().getStringExtra("email");
    }

    public static Bundle newArguments(String email) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_toolbar;
    }

    @Override
    protected Fragment createFragment() {
        return LoginFragment.newInstance(getEmail());
    }
}
