/*
 * Contract through which the presenter hands its current device list to the screen.
 */
package de.miritra.sks.airspydfu;

import java.util.List;

public interface AirspyDfuView {

    void showDevices(List<DiscoveredDevice> devices);
}
