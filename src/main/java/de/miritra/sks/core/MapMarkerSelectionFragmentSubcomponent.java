package de.miritra.sks.core;

import de.miritra.sks.map.MapMarkerSelectionFragment;

import f.b.b;

/**
 * Subcomponent typed to MapMarkerSelectionFragment; its Builder uses the same type.
 */
public interface MapMarkerSelectionFragmentSubcomponent extends b<MapMarkerSelectionFragment> {
    interface Builder extends b.a<MapMarkerSelectionFragment> {
    }
}
