/*
 * Presenter behind the marker selection screen: it streams the stored marker types to the view
 * and, once the user confirms, saves the chosen set and closes the screen through the navigator.
 * The chosen set sits in markerTypes between selectMarkerTypes and the save, and is written to and
 * read from the saved state so it survives recreation.
 */
package de.miritra.sks.map;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.miritra.sks.core.AppNavigator;

import ui.binding.ViewResultBinder;

import io.reactivex.Completable;

import java.util.EnumSet;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class MarkerSelectionPresenter extends ViewResultBinder<MarkerSelectionView> {
	private final MarkerRepository markerSource;
	private final AppNavigator navigator;

	/**
	 * Null until selectMarkerTypes runs or a saved state supplies it.
	 */
	private EnumSet<MarkerType> markerTypes;

	private static final int IRESULT_LOAD_MARKER_TYPES = 1, IRESULT_SAVE_MARKERS = 2;

	public MarkerSelectionPresenter(MarkerRepository markerSource, AppNavigator navigator) {
		this.markerSource = markerSource;
		this.navigator = navigator;
	}

	private Observable<EnumSet<MarkerType>> loadMarkerTypes() {
		return markerSource.observeMarkerTypes().observeOn(AndroidSchedulers.mainThread());
	}

	private Completable loadMarkers() {
		// Saves the field's current value, so selectMarkerTypes sets it before starting the save.
		return markerSource.saveMarkerTypes(markerTypes).observeOn(AndroidSchedulers.mainThread());
	}

	private void finishSelection(MarkerSelectionView view) {
		// The view argument is unused; closing goes through the navigator alone.
		navigator.close();
	}

	@SuppressWarnings("unchecked")
	public void selectMarkerTypes(EnumSet<MarkerType> markerTypes) {
		this.markerTypes = markerTypes;
		v(IRESULT_SAVE_MARKERS);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void e(@Nullable Bundle savedState) {
		super.e(savedState);

		if (savedState != null) {
			// The cast reads back the set that h stores under the same key.
			markerTypes = (EnumSet<MarkerType>) savedState.getSerializable("markerTypes");
		}

		q(IRESULT_LOAD_MARKER_TYPES, () -> loadMarkerTypes(), MarkerSelectionView::showMarkerTypes);
		L(IRESULT_SAVE_MARKERS, () -> loadMarkers(), view -> finishSelection(view));

		// v is called with the load id only when there is no saved state.
		if (savedState == null) {
			v(IRESULT_LOAD_MARKER_TYPES);
		}
	}

	@Override
	protected void h(Bundle outState) {
		super.h(outState);
		outState.putSerializable("markerTypes", markerTypes);
	}
}
