/*
 * Hosts the privacy policy screen: it supplies a PrivacyPolicyFragment as its content and, after
 * the base setup, sets the title to the privacy policy string.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class PrivacyPolicyActivity extends ToolbarActivity {
    @Override
    protected Fragment createFragment() {
        return new PrivacyPolicyFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_policy);
    }
}
