/*
 * Value holder for one combined view of both sensors as built by observeDeviceSnapshot: left is
 * the front sensor's connection state and level, and right is the rear's. Levels are 0 until a
 * sensor has sent its first reading. Fields are set only in the constructor.
 */
package de.miritra.sks.bluetoothservice;

import com.polidea.rxandroidble2.RxBleConnection;

public class ConnectionSnapshot {
  private RxBleConnection.RxBleConnectionState leftConnection;
    private int leftLevel;
    private RxBleConnection.RxBleConnectionState rightConnection;
    private int rightLevel;

    public ConnectionSnapshot(RxBleConnection.RxBleConnectionState leftConnection, int leftLevel, RxBleConnection.RxBleConnectionState rightConnection, int rightLevel) {
        this.leftConnection = leftConnection;
        this.leftLevel = leftLevel;
        this.rightConnection = rightConnection;
        this.rightLevel = rightLevel;
    }

    public RxBleConnection.RxBleConnectionState getLeftConnection() {
        return leftConnection;
    }

    public int getLeftLevel() {
        return leftLevel;
    }

    public RxBleConnection.RxBleConnectionState getRightConnection() {
        return rightConnection;
    }

    public int getRightLevel() {
        return rightLevel;
    }
}
