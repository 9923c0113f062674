/*
 * Shows the list of open source licenses. The presenter passes the loaded list to showLicenses,
 * which hands it on to the base fragment's showData. The adapter hooks createAdapter and
 * updateAdapter each build a fresh LicenseListAdapter from the list they are given.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.miritra.sks.R;

import ui.presenter.AdapterPresenterFragment;
import licenses.model.LibraryInfo;

import java.util.List;

public class OpenSourceLicenseFragment extends AdapterPresenterFragment<OpenSourceLicensePresenter, LicenseListAdapter, List<LibraryInfo>> implements OpenSourceLicenseView {

    /**
     * Passing false to swapAdapter keeps the existing item views instead of recycling them all.
     * This suits the case because the old and new adapters are the same class with one view type.
     */
    @Override
    protected void updateAdapter(LicenseListAdapter adapter, List<LibraryInfo> data) {
        // The adapter keeps the list it was made with, so a new list gets a new adapter.
        getRecyclerView().swapAdapter(new LicenseListAdapter(data), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_open_source_license, container, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.id.recycler_view;
    }

    @Override
    protected LicenseListAdapter createAdapter(List<LibraryInfo> data) {
        return new LicenseListAdapter(data);
    }

    @Override
    public void showLicenses(List<LibraryInfo> licenses) {
        showData(licenses);
    }
}
