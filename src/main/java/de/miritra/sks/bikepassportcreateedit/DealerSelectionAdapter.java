/*
 * Lists dealers in a RecyclerView as single-line rows of name, address and city, and reports taps
 * to a listener. The adapter keeps its own copies of a full and a filtered dealer list, plus a
 * flag for which one is in use. updateDealers computes a DiffUtil result between the old and new
 * lists chosen by that flag, then replaces both lists and dispatches the changes. Rows are counted
 * and bound from the full list.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.navigation.LocationItemType;

import java.util.ArrayList;
import java.util.List;

public class DealerSelectionAdapter extends RecyclerView.Adapter<DealerSelectionAdapter.ViewHolder> {

	private final List<DealerSummary> allDealers;
	private final List<DealerSummary> filteredDealers;
	private final DealerClickListener clickListener;
	/**
	 * Picks which list updateDealers treats as the current side of the diff; it changes only in
	 * the constructor and in updateDealers.
	 */
	private boolean filtered;

	interface DealerClickListener {
		void onDealerClick(DealerSummary dealer);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(android.R.id.text1) TextView text;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	DealerSelectionAdapter(List<DealerSummary> allDealers, List<DealerSummary> filteredDealers,
						   boolean initiallyFiltered, DealerClickListener clickListener) {
		// Copies, so later changes to the caller's lists do not change what the adapter shows.
		this.allDealers = new ArrayList<>(allDealers);
		this.filteredDealers = new ArrayList<>(filteredDealers);
		this.filtered = initiallyFiltered;
		this.clickListener = clickListener;
	}

	private void onDealerClicked(DealerSummary selected, View v) {
		clickListener.onDealerClick(selected);
	}

	/**
	 * Returns its argument unchanged, as does normalizePosition; every list size and index used in
	 * diffing passes through them.
	 */
	private int validatePosition(int position) {
		return position;
	}

	private int normalizePosition(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return allDealers.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Marks each row as a suggestion item for code that inspects the view tags.
		holder.itemView.setTag(LocationItemType.SUGGESTION_ITEM);
		DealerSummary dealer = allDealers.get(normalizePosition(position));

		List<String> description = new ArrayList<>();
		description.add(dealer.getName());
		description.add(dealer.getAddress());
		description.add(dealer.getCity());
		// Example: name "A", address "B", city "C" gives the row text "A - B - C".
		holder.text.setText(TextUtils.join(" - ", description));

		// Clears any start, top, end or bottom drawable a recycled row may still carry.
		TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.text, 0, 0, 0, 0);
		holder.itemView.setOnClickListener(v -> onDealerClicked(dealer, v));
	}

	@Override
	public DealerSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
			.inflate(android.R.layout.simple_list_item_1, parent, false);
		return new DealerSelectionAdapter.ViewHolder(itemView);
	}

	/**
	 * Replaces both lists and dispatches the difference between the old and the new list,
	 * each taken from the filtered or the full list according to the filtered flag.
	 *
	 * @param allDealers      new list of all dealers
	 * @param filteredDealers new filtered list of dealers
	 * @param filtered        whether the filtered list is used for the new side of the diff
	 */
	void updateDealers(final List<DealerSummary> allDealers, final List<DealerSummary> filteredDealers, boolean filtered) {
		// The old side is read from the current flag and fields before they change; these lists
		// are the adapter's own fields, not copies.
		final List<DealerSummary> oldList = this.filtered ? this.filteredDealers : this.allDealers;
		final List<DealerSummary> newList = filtered ? filteredDealers : allDealers;
		final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

			@Override
			public boolean areItemsTheSame(int oldPosition, int newPosition) {
				// Items are matched by equals, so DealerSummary's equality decides moves, inserts
				// and removals.
				return oldList.get(normalizePosition(oldPosition)).equals(newList.get(normalizePosition(newPosition)));
			}

			@Override
			public int getOldListSize() {
				return validatePosition(oldList.size());
			}

			@Override
			public boolean areContentsTheSame(int oldPosition, int newPosition) {
				// Contents count as unchanged only while the flag stays the same, so toggling
				// filtered marks every matched item as changed and rebinds it.
				return DealerSelectionAdapter.this.filtered == filtered;
			}

			@Override
			public int getNewListSize() {
				return validatePosition(newList.size());
			}
		});
		// The fields are overwritten only after calculateDiff has finished reading them; clearing
		// them earlier would empty the old side of the diff.
		this.filtered = filtered;
		this.allDealers.clear();
		this.allDealers.addAll(allDealers);
		this.filteredDealers.clear();
		this.filteredDealers.addAll(filteredDealers);
		// Dispatch comes after the data is replaced, so the RecyclerView rebinds against the new
		// lists.
		result.dispatchUpdatesTo(this);
	}

}
