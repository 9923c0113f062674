package de.miritra.sks.core;

import de.miritra.sks.airspy.AirspyActivity;

import f.b.b;

/**
 * Subcomponent typed to AirspyActivity; its Builder uses the same type.
 */
public interface AirspyActivitySubcomponent extends b<AirspyActivity> {
    interface Builder extends b.a<AirspyActivity> {
    }
}
