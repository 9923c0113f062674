/*
 * Screen host that supplies a new PressCalcFragment through its createFragment override and sets
 * the pressure-calculator title once the base onCreate has run.
 */
package de.miritra.sks.presscalc;

import android.os.Bundle;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

/**
 * Handles the Pressure calculation screen.
 */
public class PressCalcActivity extends ToolbarActivity {

    @Override
    protected PressCalcFragment createFragment() {
        return PressCalcFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.pressure_calculator_title);
    }

}
