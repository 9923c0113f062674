/*
 * Builds the edit variant of the passport page selector. The factory stores the passport id in the
 * fragment arguments. On first creation the fragment hands that id to its presenter, which then
 * loads the passport. After recreation the id is not passed again. The view comes from a fixed
 * layout, and dealer display is left to the shared base class.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.miritra.sks.R;

import java.util.Map;
import java.util.UUID;

public class BikePassportEditFragment extends BikePassportPageSelectorFragment<BikePassportEditPresenter>
		implements CreateEditView {

	public static BikePassportEditFragment newInstance(UUID bikePassportId) {
		BikePassportEditFragment fragment = new BikePassportEditFragment();
		Bundle arguments = new Bundle();
		arguments.putSerializable("id", bikePassportId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped on restore because the presenter reads its id back from its own saved bundle.
		// initPassport also ignores any call once an id is set, so loading is not started twice.
		if (savedInstanceState == null) {
			presenter().initPassport((UUID) getArguments().getSerializable("id"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_bike_passport_edit, container, false);
	}

	@Override
	public void showDealers(Map<UUID, String> dealerList, UUID currentMyDealerId) {
		super.showDealers(dealerList, currentMyDealerId);
	}

}
