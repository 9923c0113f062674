/*
 * Enumerates four metric kinds: speed, distance, altitude and average speed.
 */
package de.miritra.sks.cockpit;

public enum MetricType
{
    SPEED, DISTANCE, ALTITUDE, AVERAGE_SPEED
}
