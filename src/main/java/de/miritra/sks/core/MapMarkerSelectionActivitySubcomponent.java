package de.miritra.sks.core;

import de.miritra.sks.map.MapMarkerSelectionActivity;

import f.b.b;

/**
 * Subcomponent typed to MapMarkerSelectionActivity; its Builder uses the same type.
 */
public interface MapMarkerSelectionActivitySubcomponent extends b<MapMarkerSelectionActivity> {
    interface Builder extends b.a<MapMarkerSelectionActivity> {
    }
}
