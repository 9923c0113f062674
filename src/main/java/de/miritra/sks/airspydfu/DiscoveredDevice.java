package de.miritra.sks.airspydfu;

/**
 * A scanned sensor for the firmware update: its advertised name, its MAC address and the firmware
 * version read from it (null when it could not be read).
 */
public class DiscoveredDevice {

    private final String name;
    private final String address;
    private final String firmwareVersion;

    public DiscoveredDevice(String name, String address, String firmwareVersion) {
        this.name = name;
        this.address = address;
        this.firmwareVersion = firmwareVersion;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}
