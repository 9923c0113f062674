/*
 * Callbacks the dealer selection presenter uses to show dealer suggestions or a connection error.
 */
package de.miritra.sks.bikepassportcreateedit;

import java.util.List;

public interface DealerSelectionView {

    void showConnectionError();

    void showSuggestions(List<DealerSummary> dealers);
}
