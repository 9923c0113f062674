/*
 * Hosts a DealerSearchFragment under the shared toolbar and titles the screen as the bike dealer
 * search. Activity results that arrive here are passed on to that fragment, which reads the dealer
 * chosen on the selection screen.
 */
package de.miritra.sks.dealersearch;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class DealerSearchActivity extends ToolbarActivity {

    @Override
    protected Fragment createFragment() {
        return new DealerSearchFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the fragment handle request codes 1 and 2 from the dealer selection; if
        // there is no content fragment, the result is dropped.
        if (getContentFragment() != null) {
            getContentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.bike_dealer);
    }
}
