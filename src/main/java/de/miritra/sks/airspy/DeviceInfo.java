package de.miritra.sks.airspy;

/**
 * One decoded sensor packet as PacketParser builds it: the device name, the pressure in kPa (0xD5
 * packets) and the two whole values the other packets carry, the temperature (read as the level,
 * too) and the humidity.
 */
public class DeviceInfo {

    private final String name;
    private final float pressure;
    private final int temperature;
    private final int humidity;

    public DeviceInfo(String name, float pressure, int temperature, int humidity) {
        this.name = name;
        this.pressure = pressure;
        this.temperature = temperature;
        this.humidity = humidity;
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

    public int getTemperature() {
        return temperature;
    }

    public int getLevel() {
        return temperature;
    }

    public int getHumidity() {
        return humidity;
    }
}
