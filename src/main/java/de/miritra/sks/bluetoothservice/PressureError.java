package de.miritra.sks.bluetoothservice;

/**
 * Pressure deviation of one side relative to its desired value
 */
public enum PressureError {
    /**
     * Set per reading: above 820 is MAX_EXCEEDED, beyond 25 % of desired is RED_TWENTY, beyond 15
     * % is YELLOW_TEN.
     */
    MAX_EXCEEDED,
    RED_TWENTY,
    YELLOW_TEN,
    NO_ERROR
}
