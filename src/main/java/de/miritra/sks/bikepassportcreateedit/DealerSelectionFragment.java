/*
 * Screen for searching and picking a dealer: a SearchView in the options menu feeds each text
 * change to the presenter, which loads matching dealers and calls back `showSuggestions` or
 * `showConnectionError`. Suggestions reach the recycler adapter wrapped in DealerState, which the
 * base class turns into a new adapter or an update of the existing one. A tap on a row goes back
 * to the presenter's `selectDealer`. The typed query survives recreation by saving it in the
 * instance state and re-applying it when the menu is next built.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.miritra.sks.R;

import ui.presenter.AdapterPresenterFragment;

import java.util.Collections;
import java.util.List;

/**
 * A simple fragment subclass. Use the {@link DealerSelectionFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class DealerSelectionFragment extends AdapterPresenterFragment<DealerSelectionPresenter, DealerSelectionAdapter, DealerSelectionFragment.DealerState> implements DealerSelectionView, DealerSelectionAdapter.DealerClickListener {

    /**
     * Null until the options menu is created.
     */
    private SearchView searchView;
    /**
     * Query restored from saved state, held until the SearchView exists to receive it.
     */
    private CharSequence pendingQuery;

    /**
     * The flag is stored under "selectOption" and passed to the presenter in onCreate.
     */
    public static DealerSelectionFragment newInstance(boolean selectDealerOption) {
        DealerSelectionFragment fragment = new DealerSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("selectOption", selectDealerOption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDealerClick(DealerSummary dealer) {
        getPresenter().selectDealer(dealer);
    }

    @Override
    protected int getLayoutResId() {
        return R.id.dealer_suggestions;
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        super.onRecyclerViewReady(recyclerView, layoutManager);
    }

    @Override
    protected DealerSelectionAdapter createAdapter(DealerState data) {
        // The fragment itself is the click listener, so row taps reach onDealerClick.
        return new DealerSelectionAdapter(data.dealers, data.selectedDealers, data.selectOption, this);
    }

    @Override
    protected void updateAdapter(DealerSelectionAdapter adapter, DealerState data) {
        adapter.updateDealers(data.dealers, data.selectedDealers, data.selectOption);
    }

    @Override
    public void showConnectionError() {
        // Without a view there is nothing to anchor the Snackbar to, so the error is silently
        // skipped.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSuggestions(List<DealerSummary> dealers) {
        // Plain suggestions carry no selected dealers and have the select option off.
        showData(DealerState.of(dealers));
        // Scrolls to the top so a new result list starts at its first entry; an empty list needs
        // no scroll.
        if (dealers.size() > 0) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pendingQuery = savedInstanceState.getCharSequence("searchQuery");
        }
        if (getArguments() != null) {
            getPresenter().setSelectOption(getArguments().getBoolean("selectOption"));
        }
        // Required, or onCreateOptionsMenu, which creates the SearchView, is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_dealer_selection, menu);

        searchView = (SearchView) menu.findItem(R.id.dealer_search).getActionView();
        // Applied before the listener is attached, so restoring the text does not trigger another
        // search through onQueryTextChange.
        if (pendingQuery != null) {
            searchView.setQuery(pendingQuery, false);
            pendingQuery = null;
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting is consumed but does nothing more, because every keystroke already
                // starts a search.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getPresenter().onQueryChanged(newText);
                return true;
            }
        });

        // Keeps the search field expanded, avoids the full-screen keyboard editor and lets the
        // field use the full toolbar width.
        searchView.setIconifiedByDefault(false);
        searchView.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_selection, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if the menu, and thus the SearchView, was never created.
        outState.putCharSequence("searchQuery", searchView != null ? searchView.getQuery() : null);
    }

    /**
     * Snapshot of what the adapter shows: the dealer list, the dealers to mark as selected and the
     * select option flag.
     */
    static class DealerState {
        final List<DealerSummary> dealers;
        final List<DealerSummary> selectedDealers;
        final boolean selectOption;

        private DealerState(List<DealerSummary> dealers, List<DealerSummary> selectedDealers, boolean selectOption) {
            this.dealers = dealers;
            this.selectedDealers = selectedDealers;
            this.selectOption = selectOption;
        }

        /**
         * Used for search results, so the selected list is empty and the flag is false.
         */
        private static DealerState of(List<DealerSummary> dealers) {
            return new DealerState(dealers, Collections.emptyList(), false);
        }
    }
}
