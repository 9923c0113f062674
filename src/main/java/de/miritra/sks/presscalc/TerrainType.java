/*
 * The four terrain kinds that PressureCalculator uses to choose its formula.
 */
package de.miritra.sks.presscalc;

public enum TerrainType {
    CITY, ROAD, GRAVEL, MOUNTAIN
}
