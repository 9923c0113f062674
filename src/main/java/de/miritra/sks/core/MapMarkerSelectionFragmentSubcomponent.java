package de.miritra.sks.core;

import de.miritra.sks.map.MapMarkerSelectionFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to MapMarkerSelectionFragment; its Builder uses the same type.
 */
public interface MapMarkerSelectionFragmentSubcomponent extends AndroidInjector<MapMarkerSelectionFragment> {
    interface Builder extends AndroidInjector.Factory<MapMarkerSelectionFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
