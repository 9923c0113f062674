/*
 * Kinds of map markers; MULTIPLE_MARKERS marks a cluster of markers sharing one position.
 */
package de.miritra.sks.map;

public enum MarkerType {
	PUMP_STATION, CHARGING_STATION, TUBE_DISPENSER, BICYCLE_DEALER, MULTIPLE_MARKERS
}
