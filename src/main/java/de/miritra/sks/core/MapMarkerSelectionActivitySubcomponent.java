package de.miritra.sks.core;

import de.miritra.sks.map.MapMarkerSelectionActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to MapMarkerSelectionActivity; its Builder uses the same type.
 */
public interface MapMarkerSelectionActivitySubcomponent extends AndroidInjector<MapMarkerSelectionActivity> {
    interface Builder extends AndroidInjector.Factory<MapMarkerSelectionActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
