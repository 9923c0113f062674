/*
 * Shows the static Airspy info layout and turns its two button clicks, wired up by the matching
 * ViewBinding, into presenter calls: one opens the more-info link taken from string resources, the
 * other opens the Airspy configuration.
 */
package de.miritra.sks.airspyinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class AirspyInfoFragment extends PresenterFragment<AirspyInfoPresenter> {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airspyinfo, container, false);
        return view;
    }

    @OnClick void onMore() {
        AirspyInfoPresenter presenter = F2();
        presenter.openLink(getString(R.string.airspy_more_link));
    }

    @OnClick void onConfigureAirspy(){
        AirspyInfoPresenter presenter = F2();
        presenter.openConfiguration();
    }
}
