package de.miritra.sks.core;

import de.miritra.sks.airspyconnect.AirspyConnectFragment;

import f.b.b;

/**
 * Subcomponent typed to AirspyConnectFragment; its Builder uses the same type.
 */
public interface AirspyConnectFragmentSubcomponent extends b<AirspyConnectFragment> {
    interface Builder extends b.a<AirspyConnectFragment> {
    }
}
