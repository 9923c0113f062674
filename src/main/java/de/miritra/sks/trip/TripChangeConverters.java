/*
 * Maps a trip change type to its stored text, the enum constant name, and back, passing null
 * through both ways.
 */
package de.miritra.sks.trip;

public class TripChangeConverters {
    public static String toDatabaseValue(TripChange.ChangeType type) {
        return type != null ? type.name() : null;
    }

    public static TripChange.ChangeType fromDatabaseValue(String databaseValue) {
        // Text that matches no constant makes valueOf throw IllegalArgumentException.
        return databaseValue != null ? TripChange.ChangeType.valueOf(databaseValue) : null;
    }
}
