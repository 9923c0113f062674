/*
 * Binds the fragment's four check boxes and the show button to views in the layout, and routes
 * button clicks to onShowMapItemsClicked through a debouncing listener. unbind clears every
 * reference it set so the fragment no longer holds the views; a second call throws.
 */
package de.miritra.sks.map;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MapMarkerSelectionFragment_ViewBinding implements Unbinder {
	private MapMarkerSelectionFragment target;

	/**
	 * Kept so unbind can detach the click listener.
	 */
	private View showItemsButton;

	public MapMarkerSelectionFragment_ViewBinding(final MapMarkerSelectionFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field in the message.
		target.pumpStation = Utils
				.findRequiredViewAsType(source, R.id.marker_type_pump_station, "field 'pumpStation'",
						CheckBox.class
				);
		target.chargingStation = Utils
				.findRequiredViewAsType(source, R.id.marker_type_charging_station, "field 'chargingStation'",
						CheckBox.class
				);
		target.tubeDispenser = Utils
				.findRequiredViewAsType(source, R.id.marker_type_tube_dispenser, "field 'tubeDispenser'",
						CheckBox.class
				);
		target.bicycleDealer = Utils
				.findRequiredViewAsType(source, R.id.marker_type_bicycle_dealer, "field 'bicycleDealer'", CheckBox.class);
		showItemsButton = Utils.findRequiredView(source, R.id.show_location_items, "method 'onShowMapItemsClicked'");
		// The debouncing listener drops clicks in quick succession, so a double tap submits once.
		showItemsButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onShowMapItemsClicked();
			}
		});
	}

	@Override
	public void unbind() {
		MapMarkerSelectionFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind call hit the IllegalStateException.
		this.target = null;

		target.pumpStation = null;
		target.chargingStation = null;
		target.tubeDispenser = null;
		target.bicycleDealer = null;

		showItemsButton.setOnClickListener(null);
		showItemsButton = null;
	}
}
