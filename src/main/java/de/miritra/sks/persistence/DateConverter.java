/*
 * Converts a Date to an epoch-millisecond Long for storage and back, with null passing through
 * both ways.
 */
package de.miritra.sks.persistence;

import java.util.Date;

public class DateConverter {

    public Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }


}
