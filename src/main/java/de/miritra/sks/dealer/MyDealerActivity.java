/*
 * Opens the user's own dealer screen: it hosts a new MyDealerFragment and sets the my-dealer title
 * after the base setup in onCreate.
 */
package de.miritra.sks.dealer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class MyDealerActivity extends ToolbarActivity {

    @Override
    protected Fragment createFragment() {
        return new MyDealerFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitle(R.string.my_dealer);
    }

}
