/*
 * Supplies the create screen's view by inflating the bike passport creation layout with
 * attachToRoot false, so the fragment framework adds it to the container.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.miritra.sks.R;

public class CreateEditFragment extends BikePassportPageSelectorFragment<DefaultCreateEditPresenter> implements CreateEditView {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_bike_passport_create, container, false);
	}
}
