/*
 * Holds a device name and an alternative name for it, fixed at construction, which AltNameDao
 * stores and looks up by device name.
 */
package de.miritra.sks.airspyprofiles;

public class AltName {

    private String deviceName;
    private String altName;

    public AltName(String deviceName, String altName) {
        this.deviceName = deviceName;
        this.altName = altName;
    }

    public String getAltName() {
        return altName;
    }

    public String getDeviceName() {
        return deviceName;
    }


}
