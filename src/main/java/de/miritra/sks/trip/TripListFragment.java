/*
 * Shows the user's trips in a grid RecyclerView, or an empty-state group when there are none.
 * onViewCreated sets up the grid with a resource-defined column count and a placeholder adapter.
 * The first non-empty showTrips creates the real adapter, restoring any scroll state saved in the
 * bundle; later calls diff new data into it. A row selection forwards the trip id to the
 * presenter.
 */
package de.miritra.sks.trip;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.miritra.sks.R;
import de.miritra.sks.core.ListDividerItemDecoration;
import de.miritra.sks.settings.SettingsStore.LengthUnit;

import app.ui.adapter.PlaceholderAdapter;
import ui.presenter.PresenterFragment;

import java.util.List;
import java.util.UUID;

public class TripListFragment extends PresenterFragment<TripListFragment2> implements TripListCallback, TripListAdapter.TripClickListener {
    @BindView(R.id.trip_list)
    RecyclerView list;

    @BindView(R.id.trip_empty)
    Group empty;

    private TripListAdapter adapter;
    private GridLayoutManager layoutManager;
    private Parcelable savedListState;

    @Override
    public void onTripSelected(UUID id) {
        getPresenter().setActiveTrip(id);
    }

    @Override
    public void showTrips(List<Trip> trips, LengthUnit unit) {
        // An empty result only toggles visibility; an existing adapter keeps its old rows while
        // hidden.
        if (trips.size() == 0) {
            list.setVisibility(View.INVISIBLE);
            empty.setVisibility(View.VISIBLE);
        } else {
            if (adapter == null) {
                if (savedListState != null) {
                    // The layout manager state is restored just before the real adapter is
                    // attached, and only once, since the saved state is cleared afterwards.
                    layoutManager.onRestoreInstanceState(savedListState);
                    savedListState = null;
                }

                adapter = new TripListAdapter(getContext(), trips, unit, this);
                list.setAdapter(adapter);
            } else {
                adapter.updateTrips(trips, unit);
            }

            list.setVisibility(View.VISIBLE);
            empty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Read with the same "listState" key that onSaveInstanceState writes.
            savedListState = savedInstanceState.getParcelable("listState");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trip_list, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // layoutManager is only set once the view exists, so nothing is saved before that.
        if (layoutManager != null) {
            outState.putParcelable("listState", layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.trip_list_columns));
        list.setLayoutManager(layoutManager);
        // Placeholder until the first showTrips call replaces it with the real adapter.
        list.setAdapter(new PlaceholderAdapter());
        list.addItemDecoration(new ListDividerItemDecoration(requireContext()));
    }
}
