package de.miritra.sks.airspyconnect;

import e.e.a.g0;

import java.util.List;

/**
 * Callback the presenter uses to push the full filtered device list.
 */
public interface AirspyConnectView {
    void showDevices(List<g0> devices);
}
