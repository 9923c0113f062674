/*
 * Empty adapter whose item count is always 0, so the RecyclerView never asks it to create or bind
 * a view holder, and the throwing onCreateViewHolder is not reached.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing to do
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
