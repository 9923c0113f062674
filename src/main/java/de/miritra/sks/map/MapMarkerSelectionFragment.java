/*
 * Lets the user pick which marker types appear on the map with four check boxes. The presenter
 * pushes the stored selection in through showMarkerTypes; when the show button is clicked, the
 * checked boxes become an EnumSet that is passed to selectMarkerTypes. The box states are kept in
 * the instance state so a recreated view shows choices the user has not yet saved.
 */
package de.miritra.sks.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.EnumSet;

public class MapMarkerSelectionFragment extends PresenterFragment<MarkerSelectionPresenter> implements MarkerSelectionView {
	@BindView(R.id.marker_type_pump_station) CheckBox pumpStation;
	@BindView(R.id.marker_type_charging_station) CheckBox chargingStation;
	@BindView(R.id.marker_type_tube_dispenser) CheckBox tubeDispenser;
	@BindView(R.id.marker_type_bicycle_dealer) CheckBox bicycleDealer;

	@Override
	public void showMarkerTypes(EnumSet<MarkerType> markerTypes) {
		// Only checks boxes; a type missing from the set leaves its box unchanged rather than
		// unchecking it.
		if (markerTypes.contains(MarkerType.PUMP_STATION))
			pumpStation.setChecked(true);

		if (markerTypes.contains(MarkerType.CHARGING_STATION))
			chargingStation.setChecked(true);

		if (markerTypes.contains(MarkerType.TUBE_DISPENSER))
			tubeDispenser.setChecked(true);

		if (markerTypes.contains(MarkerType.BICYCLE_DEALER))
			bicycleDealer.setChecked(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_map_marker_selection, container, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys match the ones read back in onViewCreated.
		outState.putBoolean("pumpStation", pumpStation.isChecked());
		outState.putBoolean("chargingStation", chargingStation.isChecked());
		outState.putBoolean("tubeDispenser", tubeDispenser.isChecked());
		outState.putBoolean("bicycleDealer", bicycleDealer.isChecked());
	}

	@OnClick(R.id.show_location_items)
	void onShowMapItemsClicked() {
		// Starts empty, so with every box unchecked an empty set is passed on.
		EnumSet<MarkerType> markerTypes = EnumSet.noneOf(MarkerType.class);
		if (pumpStation.isChecked())
			markerTypes.add(MarkerType.PUMP_STATION);

		if (chargingStation.isChecked())
			markerTypes.add(MarkerType.CHARGING_STATION);

		if (tubeDispenser.isChecked())
			markerTypes.add(MarkerType.TUBE_DISPENSER);

		if (bicycleDealer.isChecked())
			markerTypes.add(MarkerType.BICYCLE_DEALER);

		// The set goes to selectMarkerTypes on the object F2() returns.
		F2().selectMarkerTypes(markerTypes);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restored values overwrite whatever state the inflated layout gave the boxes.
		if (savedInstanceState != null) {
			pumpStation.setChecked(savedInstanceState.getBoolean("pumpStation"));
			chargingStation.setChecked(savedInstanceState.getBoolean("chargingStation"));
			tubeDispenser.setChecked(savedInstanceState.getBoolean("tubeDispenser"));
			bicycleDealer.setChecked(savedInstanceState.getBoolean("bicycleDealer"));
		}
	}
}
