/*
 * Null-preserving conversions between UUID and its string form. UUID.fromString throws
 * IllegalArgumentException on malformed text.
 */
package de.miritra.qnect.sync.room;

import java.util.UUID;

public class UuidConverter {

    public static UUID parseUuid(String uuid) {

        return uuid == null ? null : UUID.fromString(uuid);
    }

    public static String formatUuid(UUID uuid) {

        return uuid == null ? null : uuid.toString();
    }

}
