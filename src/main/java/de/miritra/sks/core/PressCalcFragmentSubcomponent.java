package de.miritra.sks.core;

import dagger.android.AndroidInjector;

import de.miritra.sks.presscalc.PressCalcFragment;

/**
 * Injects a single PressCalcFragment; dagger.android creates it through Builder.
 */
public interface PressCalcFragmentSubcomponent extends AndroidInjector<PressCalcFragment> {

    interface Builder extends AndroidInjector.Factory<PressCalcFragment> {}

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
