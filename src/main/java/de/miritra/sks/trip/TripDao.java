/*
 * Storage contract for trip reports and sections: writes are plain synchronous calls, while
 * statistics and the current trip are read as Flowable streams.
 */
package de.miritra.sks.trip;

import io.reactivex.Flowable;

import java.util.UUID;

public interface TripDao {

    void saveReport(TripReport report);

    void deleteSections(UUID tripId);

    void endSection(long start, long end);

    Flowable<TripStatistics> getStatistics(UUID tripId);

    void saveSection(TripSection section);

    void deleteReport(UUID tripId);

    Flowable<CurrentTrip> getCurrentTrip();
}
