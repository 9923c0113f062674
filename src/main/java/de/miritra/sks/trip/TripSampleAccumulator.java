package de.miritra.sks.trip;

import de.miritra.sks.location.LocationSample;

import h.a.k0.c_2;

public final class TripSampleAccumulator implements c_2 {
    public static final TripSampleAccumulator INSTANCE = new TripSampleAccumulator();

    private TripSampleAccumulator() {
    }

    /**
     * Folds one sample into the report and returns that same report, changed in place.
     */
    @Override
    public final Object a(Object obj, Object obj2) {
        TripReport tripReport = (TripReport) obj;
        tripReport.addSample((LocationSample) obj2);
        return tripReport;
    }
}
