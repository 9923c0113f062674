/*
 * Callbacks through which the presenter updates the location search screen.
 */
package de.miritra.sks.navigation;

import java.util.List;

public interface LocationSearchView {
    void showSuggestions(List<String> suggestions);
    void showLastSelections(List<String> lastSelections);
    void showConnectionError();
}
