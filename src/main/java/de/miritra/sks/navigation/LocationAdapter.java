/*
 * Backs a RecyclerView that lists either place suggestions or last selections, one string per row,
 * optionally preceded by a fixed current-location row. The adapter keeps private copies of both
 * lists. setItems diffs the displayed old list against the new one, then refills both copies and
 * dispatches the changes. When the current-location row exists, adapter positions are shifted by
 * one, and toDataPosition and toAdapterPosition convert between the two. Clicks go to a
 * LocationListener, and each bound row carries a LocationItemType tag that getRowType reads back.
 */
package de.miritra.sks.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

  /**
   * Holds the single text view of the simple_list_item_1 row inflated in onCreateViewHolder.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(android.R.id.text1) TextView text;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Which method fires depends on the type of the row that was tapped.
   */
  interface LocationListener {

    void onSuggestionSelected(String suggestion);

    void onLastSelectionSelected(String lastSelection);

    void onCurrentLocationSelected();
  }


  private final List<String> suggestions;
  private final List<String> lastSelections;
  /**
   * Chooses which list is displayed and counted; setItems changes it.
   */
  private boolean showLastSelections;
  /**
   * When true, adapter position 0 is reserved for the current-location row.
   */
  private final boolean currentLocation;
  private final LocationListener listener;

  LocationAdapter(List<String> suggestions, List<String> lastSelections, boolean showLastSelections,
      boolean currentLocation, LocationListener listener) {
    // Both lists are copied so that setItems can clear and refill them without touching the
    // caller's lists.
    this.suggestions = new ArrayList<>(suggestions);
    this.lastSelections = new ArrayList<>(lastSelections);
    this.showLastSelections = showLastSelections;
    this.currentLocation = currentLocation;
    this.listener = listener;
  }

  private boolean isCurrentLocationPosition(int position) {
    return currentLocation && position == 0;
  }

  private void onCurrentLocationClicked(View view) {
    listener.onCurrentLocationSelected();
  }

  private void onLastSelectionClicked(String lastSelection, View view) {
    listener.onLastSelectionSelected(lastSelection);
  }

  private void onSuggestionClicked(String suggestion, View view) {
    listener.onSuggestionSelected(suggestion);
  }

  /**
   * For example, with the current-location row, data index 2 becomes adapter position 3; without
   * it, both are 2. The diff also uses this to turn list sizes into row counts.
   */
  private int toAdapterPosition(int dataPosition) {
    return dataPosition + (currentLocation ? 1 : 0);
  }

  private int toDataPosition(int adapterPosition) {
    return adapterPosition - (currentLocation ? 1 : 0);
  }

  @Override
  public int getItemCount() {
    // Only the displayed list counts: the current-location row plus 3 last selections gives 4
    // rows.
    return showLastSelections ?
        (currentLocation ? 1 : 0) + lastSelections.size() :
        (currentLocation ? 1 : 0) + suggestions.size();
  }

  /**
   * Returns the tag written in onBindViewHolder, so it reflects the row's latest binding.
   */
  public LocationItemType getRowType(ViewHolder row) {
    return (LocationItemType) row.itemView.getTag();
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, final int position) {
    // Position 0 is tested first, so the current-location row appears in both modes.
    if (isCurrentLocationPosition(position)) {
      viewHolder.itemView.setTag(LocationItemType.CURRENT_LOCATION_ITEM);
      viewHolder.text.setText(R.string.my_location);
      TextViewCompat
          .setCompoundDrawablesRelativeWithIntrinsicBounds(viewHolder.text, R.drawable.ic_location,
              0, 0, 0);
      viewHolder.text.setCompoundDrawablePadding(
          viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.large));
      viewHolder.itemView.setOnClickListener(this::onCurrentLocationClicked);
    } else if (showLastSelections) {
      viewHolder.itemView.setTag(LocationItemType.LAST_SELECTION_ITEM);
      // toDataPosition removes the current-location offset before indexing; with that row present,
      // position 1 reads index 0.
      final String lastSelection = lastSelections.get(toDataPosition(position));
      viewHolder.text.setText(lastSelection);
      TextViewCompat
          .setCompoundDrawablesRelativeWithIntrinsicBounds(viewHolder.text, R.drawable.ic_historic,
              0, 0, 0);
      viewHolder.text.setCompoundDrawablePadding(
          viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.large));
      viewHolder.itemView
          .setOnClickListener(view -> onLastSelectionClicked(lastSelection, view));
    } else {
      viewHolder.itemView.setTag(LocationItemType.SUGGESTION_ITEM);
      final String suggestion = suggestions.get(toDataPosition(position));
      viewHolder.text.setText(suggestion);
      // Clears any icon that a recycled view kept from a current-location or last-selection row.
      TextViewCompat
          .setCompoundDrawablesRelativeWithIntrinsicBounds(viewHolder.text, 0, 0, 0, 0);
      viewHolder.itemView.setOnClickListener(view -> onSuggestionClicked(suggestion, view));
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(android.R.layout.simple_list_item_1, parent, false);
    return new ViewHolder(view);
  }

  void setItems(List<String> newSuggestions, List<String> newLastSelections,
      boolean newShowLastSelections) {
    // get old list to compare
    final List<String> oldList = showLastSelections ? lastSelections : suggestions;
    final List<String> newList = newShowLastSelections ? newLastSelections : newSuggestions;
    // The diff must be calculated before the copies are refilled, because oldList is the same
    // object as one of the fields.
    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

      @Override
      public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Position 0 on either side is the current-location row, so it matches only position 0 on
        // the other side. This also keeps toDataPosition from producing -1.
        if (currentLocation && (oldItemPosition == 0 || newItemPosition == 0)) {
          // current location - compare position
          return oldItemPosition == newItemPosition;
        } else {
          // compare by value
          return oldList.get(toDataPosition(oldItemPosition))
              .equals(newList.get(toDataPosition(newItemPosition)));
        }
      }

      // After a mode switch, every matched row is rebound so it gets the other icon and click
      // handler. Within one mode, equal strings need no rebinding.
      @Override
      public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // differs if mode has changed, i.e. either suggestions or last selections displayed
        return showLastSelections == newShowLastSelections;
      }

      @Override
      public int getNewListSize() {
        // Both sizes include the current-location row, so 2 suggestions become 3 positions.
        return toAdapterPosition(newList.size());
      }

      @Override
      public int getOldListSize() {
        return toAdapterPosition(oldList.size());
      }
    });

    // update list
    showLastSelections = newShowLastSelections;
    // Mode and lists are updated before dispatching, so rows rebound during dispatch read the new
    // data.
    suggestions.clear();
    suggestions.addAll(newSuggestions);
    lastSelections.clear();
    lastSelections.addAll(newLastSelections);

    // dispatch update
    diffResult.dispatchUpdatesTo(this);
  }
}
