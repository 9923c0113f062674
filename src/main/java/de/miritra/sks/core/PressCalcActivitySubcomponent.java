package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.presscalc.PressCalcActivity;

/**
 * Injects a single PressCalcActivity; dagger.android creates it through Builder.
 */
public interface PressCalcActivitySubcomponent extends AndroidInjector<PressCalcActivity> {

    interface Builder extends AndroidInjector.Factory<PressCalcActivity> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
