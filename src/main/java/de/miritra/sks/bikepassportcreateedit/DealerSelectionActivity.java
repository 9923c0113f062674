package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

/**
 * Hosts the dealer picker. It is started for a result and finishes with the chosen dealer under
 * the "dealer" extra.
 */
public class DealerSelectionActivity extends ToolbarActivity {

    /**
     * true searches dealers by name, false by postal code.
     */
    public static Bundle createArguments(boolean selectOption) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("selectOption", selectOption);
        return arguments;
    }

    @Override
    protected Fragment createFragment() {
        return DealerSelectionFragment.newInstance(getIntent().getBooleanExtra("selectOption", true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.select_dealer);
    }
}
