/*
 * Callbacks for showing a loaded station and the selected problem index.
 */
package de.miritra.sks.pumpstation;

public interface PumpDetailView {

    void showPump(PublicBikePump publicBikePump);

    void showProblemIndex(int index);
}
