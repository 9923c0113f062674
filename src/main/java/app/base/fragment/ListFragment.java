/*
 * Generic list fragment that builds a RecyclerView with a linear layout manager when its view is
 * created. An empty placeholder adapter is shown until the first showData call creates the real
 * adapter, and later calls pass the data to updateAdapter instead. Scroll state is saved under
 * "listState" and restored just before the first real adapter is attached. That way the position
 * applies to real items rather than to the empty placeholder.
 */
package app.base.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PlaceholderAdapter;

/**
 * Base logic for fragments that operate with list data.
 * @param <A> Adapter type used in this fragment.
 * @param <D> Data type that adapter operates.
 */
public abstract class ListFragment<A extends RecyclerView.Adapter, D> extends BaseFragment {
    private RecyclerView recyclerView;
    private A adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Kept from onCreate until the first showData uses it; null when there is nothing to restore.
     */
    private Parcelable savedListState;

    protected abstract int getLayoutResId();

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected void onRecyclerViewReady(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // Empty.
    }

    protected void showData(D data) {
        if (adapter == null) {
            // Create adapter with restored list state.
            if (savedListState != null) {
                layoutManager.onRestoreInstanceState(savedListState);
                // Cleared so the saved position is applied only once.
                savedListState = null;
            }

            adapter = createAdapter(data);
            recyclerView.setAdapter(adapter);

            onRecyclerViewReady(recyclerView, layoutManager);
        }
        else updateAdapter(adapter, data);
    }

    protected abstract A createAdapter(D data);

    protected abstract void updateAdapter(A adapter, D data);

    /** {@inheritDoc} **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedListState = savedInstanceState.getParcelable("listState");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        // Nulling the adapter makes the first showData after a new view build a fresh adapter
        // instead of updating one tied to the old view.
        adapter = null;
        layoutManager = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The layout manager is null after the view is destroyed, and then nothing is saved.
        if (layoutManager != null) {
            outState.putParcelable("listState", layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The value from getLayoutResId is used as a view id, so subclasses must return the
        // RecyclerView's id there.
        recyclerView = view.findViewById(getLayoutResId());
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Installs placeholder adapter until the real one is created.
        recyclerView.setAdapter(new PlaceholderAdapter());
    }
}
