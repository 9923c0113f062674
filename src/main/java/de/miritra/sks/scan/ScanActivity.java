/*
 * Hosts the scan screen: the base activity gets a new ScanFragment from createFragment, and once
 * the toolbar is ready its navigation icon acts as the back button.
 */
package de.miritra.sks.scan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class ScanActivity extends ToolbarActivity {

    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    @Override
    protected Fragment createFragment() {
        return new ScanFragment();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        super.onToolbarReady(toolbar);
        // Set after super.onToolbarReady, so this listener replaces any navigation listener the
        // base class installed there.
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.register);
    }
}
