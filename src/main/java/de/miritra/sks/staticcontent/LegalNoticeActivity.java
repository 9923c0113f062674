/*
 * Hosts the legal notice screen: it supplies a LegalNoticeFragment as its content and, after the
 * base setup in onCreate, sets the title to the legal notice string.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class LegalNoticeActivity extends ToolbarActivity {
    @Override
    protected Fragment createFragment() {
        return new LegalNoticeFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.legal_notice);
    }
}
