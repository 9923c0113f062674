/*
 * View side of the marker selection screen, told which marker types are currently enabled.
 */
package de.miritra.sks.map;

import java.util.EnumSet;

public interface MarkerSelectionView {
	void showMarkerTypes(EnumSet<MarkerType> markerTypes);
}
