/*
 * Decodes raw BLE payloads into DeviceInfo values for two channels, primary and secondary, and
 * reads a device name from a scan record. Each channel keeps its last decoded value and
 * coordinates in static fields. A 0xD5 packet replaces only the value, and any other packet
 * replaces only X and Y, so the returned DeviceInfo combines the newest of both. The read methods
 * just delegate to the build methods, and the two channels never share fields.
 */
package de.miritra.sks.bluetoothservice;

import de.miritra.sks.airspy.DeviceInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class PacketParser {

    // Last decoded values are kept, so each packet type only updates its own fields
    private static int primaryX;
    private static int primaryY;
    private static float primaryValue;

    private static int secondaryX;
    private static int secondaryY;
    private static float secondaryValue;

    /**
     * Takes the five bytes at indices 1 through 5 of the scan record and turns them into a String
     * with the platform default charset. copyOfRange pads a short record with zero bytes and
     * throws on an empty one.
     */
    public static String decodeDeviceName(byte[] scanRecord) {
        ByteBuffer buf = ByteBuffer.wrap(Arrays.copyOfRange(scanRecord, 1, 6));
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return new String(buf.array());
    }

    private static DeviceInfo buildPrimary(String name, byte[] dataBuffer) {

        // Packets tagged 0xD5 carry a float value at offset 8, all others two floats at offsets 0 and 7
        if(dataBuffer[0] == (byte)0xD5) {
            // Reads bytes 8 to 11 as a little-endian float. A buffer shorter than 12 bytes is
            // padded with zeros by copyOfRange.
            ByteBuffer tmpBuffer = ByteBuffer.wrap(Arrays.copyOfRange(dataBuffer, 8, 12));
            tmpBuffer.order(ByteOrder.LITTLE_ENDIAN);
            primaryValue = tmpBuffer.getFloat();
        } else {
            ByteBuffer tmpBuffer = ByteBuffer.wrap(Arrays.copyOfRange(dataBuffer, 0, 4));
            tmpBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Coordinates are rounded to the nearest int, so 12.5f becomes 13 and -12.5f becomes
            // -12, since Math.round rounds halves upward.
            primaryX = Math.round(tmpBuffer.getFloat());

            // The second coordinate starts at byte 7, so bytes 4 to 6 are never read on this path.
            tmpBuffer = ByteBuffer.wrap(Arrays.copyOfRange(dataBuffer, 7, 11));
            tmpBuffer.order(ByteOrder.LITTLE_ENDIAN);
            primaryY = Math.round(tmpBuffer.getFloat());
        }
        // Until a packet of each kind has arrived, the fields it would set keep their defaults of
        // 0 and 0.0f.
        return new DeviceInfo(name, primaryValue, primaryX, primaryY);
    }

    public static DeviceInfo readPrimary(String name, byte[] dataBuffer) {
        DeviceInfo deviceInfo = buildPrimary(name, dataBuffer);
        return deviceInfo;
    }

    private static DeviceInfo buildSecondary(String name, byte[] dataBuffer) {

        // Uses the same layout as the primary path but writes only the secondary fields, so the
        // two channels never overwrite each other.
        if (dataBuffer[0] == (byte)0xD5) {
            ByteBuffer tmpBuffer = ByteBuffer.wrap(Arrays.copyOfRange(dataBuffer, 8, 12));
            tmpBuffer.order(ByteOrder.LITTLE_ENDIAN);
            secondaryValue = tmpBuffer.getFloat();
        } else {
            ByteBuffer tmpBuffer = ByteBuffer.wrap(Arrays.copyOfRange(dataBuffer, 0, 4));
            tmpBuffer.order(ByteOrder.LITTLE_ENDIAN);
            secondaryX = Math.round(tmpBuffer.getFloat());

            tmpBuffer = ByteBuffer.wrap(Arrays.copyOfRange(dataBuffer, 7, 11));
            tmpBuffer.order(ByteOrder.LITTLE_ENDIAN);
            secondaryY = Math.round(tmpBuffer.getFloat());
        }
        return new DeviceInfo(name, secondaryValue, secondaryX, secondaryY);
    }

    public static DeviceInfo readSecondary(String name, byte[] dataBuffer) {
        DeviceInfo deviceInfo = buildSecondary(name, dataBuffer);
        return deviceInfo;
    }
}
