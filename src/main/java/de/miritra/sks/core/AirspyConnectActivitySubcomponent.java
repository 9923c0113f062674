package de.miritra.sks.core;

import de.miritra.sks.airspyconnect.AirspyConnectActivity;

import f.b.b;

/**
 * Typed to AirspyConnectActivity. Its builder is named ActivityComponentBuilder, not Builder.
 */
public interface AirspyConnectActivitySubcomponent extends b<AirspyConnectActivity> {
    interface ActivityComponentBuilder extends b.a<AirspyConnectActivity> {
    }
}
