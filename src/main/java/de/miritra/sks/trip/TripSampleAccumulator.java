/*
 * Shared stateless BiFunction for Rx reductions: it folds one LocationSample into the given
 * TripReport and returns that same report, so the totals accumulate in one object.
 */
package de.miritra.sks.trip;

import de.miritra.sks.location.LocationSample;

import io.reactivex.functions.BiFunction;

public final class TripSampleAccumulator implements BiFunction<TripReport, LocationSample, TripReport> {
    public static final TripSampleAccumulator INSTANCE = new TripSampleAccumulator();

    private TripSampleAccumulator() {
    }

    @Override
    public final TripReport apply(TripReport obj, LocationSample obj2) {
        TripReport tripReport = (TripReport) obj;
        tripReport.addSample((LocationSample) obj2);
        return tripReport;
    }
}
