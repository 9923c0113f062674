package de.miritra.sks.bluetoothservice;

import e.e.a.f0;

/**
 * Connection state and reading level per side. As built by observeDeviceSnapshot, left is the
 * front device and right is the rear one. Fields are set only in the constructor.
 */
public class ConnectionSnapshot {
  private f0.a leftConnection;
    private int leftLevel;
    private f0.a rightConnection;
    private int rightLevel;

    public ConnectionSnapshot(f0.a leftConnection, int leftLevel, f0.a rightConnection, int rightLevel) {
        this.leftConnection = leftConnection;
        this.leftLevel = leftLevel;
        this.rightConnection = rightConnection;
        this.rightLevel = rightLevel;
    }

    public f0.a getLeftConnection() {
        return leftConnection;
    }

    public int getLeftLevel() {
        return leftLevel;
    }

    public f0.a getRightConnection() {
        return rightConnection;
    }

    public int getRightLevel() {
        return rightLevel;
    }
}
