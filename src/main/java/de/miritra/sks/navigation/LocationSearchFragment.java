/*
 * Screen for picking a location. A toolbar SearchView feeds each text change to the presenter, and
 * the presenter answers with either geocoding suggestions or the recent selections. The adapter
 * can add a leading "current location" row, controlled by an argument. Recent-selection rows can
 * be swiped to delete them through the presenter. Taps on any row go back to the presenter, which
 * opens the chosen location and navigates back. The typed query survives recreation through the
 * saved instance state and is reapplied once the options menu exists.
 */
package de.miritra.sks.navigation;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.miritra.sks.R;

import app.util2.PermissionRequester;
import ui.presenter.AdapterPresenterFragment;

import java.util.Collections;
import java.util.List;

public class LocationSearchFragment extends AdapterPresenterFragment<LocationSearchPresenter, LocationAdapter, LocationSearchFragment.LocationLists> implements LocationSearchView, LocationAdapter.LocationListener {

    /**
     * When true, the adapter shows one extra row at position 0, and swipe positions are shifted by
     * it.
     */
    private boolean useCurrentLocation;
    private int permissionRequestCode = 1;
    private SearchView searchView;
    /**
     * Query restored from saved state, held until the options menu creates the SearchView.
     */
    private CharSequence searchQuery;

    // Only last selections can be swiped away
    private void attachSwipeHandler(RecyclerView listView) {
        // A swipe passes the row's adapter position, less the current-location row if shown, to
        // the presenter, which uses it as the index into the stored destination list.
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // For example, with the current-location row shown, swiping adapter position 1
                // removes stored index 0, the most recent destination.
                int index = viewHolder.getAdapterPosition() - (useCurrentLocation ? 1 : 0);
                getPresenter().removeLastSelection(index);
            }

            @Override
            protected boolean isSwipeable(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                LocationAdapter adapter = (LocationAdapter) recyclerView.getAdapter();
                // Suggestion rows and the current-location row return false here, so they cannot
                // be swiped.
                return adapter.getRowType(((LocationAdapter.ViewHolder) viewHolder)) == LocationItemType.LAST_SELECTION_ITEM;
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(listView);
    }

    /**
     * Flags and the initial query travel as fragment arguments, which onCreate and
     * onCreateOptionsMenu read back.
     */
    public static LocationSearchFragment newInstance(boolean currentLocation, boolean lastSelections, String query) {
        LocationSearchFragment fragment = new LocationSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("currentLocation", currentLocation);
        args.putBoolean("lastSelections", lastSelections);
        args.putString("input", query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.id.location_suggestions;
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView listView, LinearLayoutManager layoutManager) {
        super.onRecyclerViewReady(listView, layoutManager);
        attachSwipeHandler(listView);
    }

    @Override
    protected LocationAdapter createAdapter(LocationLists data) {
        return new LocationAdapter(data.suggestions, data.lastSelections, data.fromLastSelections, useCurrentLocation, this);
    }

    @Override
    protected void updateAdapter(LocationAdapter adapter, LocationLists data) {
        adapter.setItems(data.suggestions, data.lastSelections, data.fromLastSelections);
    }

    @Override
    public void showConnectionError() {
        // The Snackbar needs a view to attach to, so the error is dropped once the view is gone.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSuggestions(List<String> suggestions) {
        showData(LocationLists.ofSuggestions(suggestions));
        // Each new result jumps back to the top of the list, unless the list is empty.
        if (suggestions.size() > 0) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void showLastSelections(List<String> selections) {
        showData(LocationLists.ofLastSelections(selections));
        if (selections.size() > 0) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onCurrentLocationSelected() {
        getPresenter().selectCurrentLocation();
    }

    @Override
    public void onSuggestionSelected(String suggestion) {
        getPresenter().selectSuggestion(suggestion);
    }

    @Override
    public void onLastSelectionSelected(String selection) {
        getPresenter().saveLastSelection(selection);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for fine location permission when the activity is created. Both outcomes are
        // ignored here.
        new PermissionRequester(this, Manifest.permission.ACCESS_FINE_LOCATION, permissionRequestCode, new PermissionRequester.Callback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCurrentLocation = getArguments().getBoolean("currentLocation");

        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getCharSequence("searchQuery");
        }
        setHasOptionsMenu(true);
        // Tells the presenter whether an empty query should list recent selections or show
        // nothing.
        getPresenter().setLastSelectionsEnabled(getArguments().getBoolean("lastSelections"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the live query text, or null if the menu was never created.
        outState.putCharSequence("searchQuery", searchView != null ? searchView.getQuery() : null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_location, menu);
        searchView = (SearchView) menu.findItem(R.id.location_search).getActionView();
        // A restored query takes precedence over the initial argument. It is set before the
        // listener exists, so it does not reach the presenter, which restores its own input. The
        // argument query is pushed to the presenter explicitly for the same reason.
        if (searchQuery != null) {
            searchView.setQuery(searchQuery, false);
            // Cleared so that recreating the menu later does not bring back a stale query.
            searchQuery = null;
        } else if (getArguments().getString("input") != null) {
            String input = getArguments().getString("input");
            searchView.setQuery(input, false);
            getPresenter().setQuery(input);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke is forwarded; the presenter debounces the input.
                getPresenter().setQuery(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting is consumed and does nothing, because searches already follow text
                // changes.
                return true;
            }
        });
        // Keeps the field expanded and full width. It also stops the keyboard from switching to a
        // fullscreen editor, and the field takes focus at once.
        searchView.setIconifiedByDefault(false);
        searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Only one of the two lists is filled at a time; fromLastSelections tells the adapter which
     * one is in use.
     */
    static class LocationLists {
        final List<String> suggestions;
        final List<String> lastSelections;
        final boolean fromLastSelections;

        private LocationLists(List<String> suggestions, List<String> lastSelections, boolean fromLastSelections) {
            this.suggestions = suggestions;
            this.lastSelections = lastSelections;
            this.fromLastSelections = fromLastSelections;
        }

        private static LocationLists ofLastSelections(List<String> selections) {
            return new LocationLists(Collections.<String>emptyList(), selections, true);
        }

        private static LocationLists ofSuggestions(List<String> suggestions) {
            return new LocationLists(suggestions, Collections.<String>emptyList(), false);
        }
    }
}
