/*
 * Callbacks for the report screen: remarks error, loading state and the station.
 */
package de.miritra.sks.pumpstation;

public interface ReportProblemView {
    void showRemarksError();

    void setLoading(boolean isLoading);

    void showPump(PublicBikePump publicBikePump);
}
