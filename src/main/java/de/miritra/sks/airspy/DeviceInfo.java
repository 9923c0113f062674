package de.miritra.sks.airspy;

/**
 * One decoded sensor packet as PacketParser builds it: the device name, the pressure in kPa (0xD5
 * packets) and the two whole values the other packets carry (the level and a second value).
 */
public class DeviceInfo {

    private final String name;
    private final float pressure;
    private final int level;
    private final int secondValue;

    public DeviceInfo(String name, float pressure, int level, int secondValue) {
        this.name = name;
        this.pressure = pressure;
        this.level = level;
        this.secondValue = secondValue;
    }

    public String getName() {
        return name;
    }

    public String getDeviceName() {
        return name;
    }

    public float getPressure() {
        return pressure;
    }

    public int getLevel() {
        return level;
    }

    public int getSecondValue() {
        return secondValue;
    }
}
