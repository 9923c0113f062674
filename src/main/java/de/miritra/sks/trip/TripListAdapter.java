/*
 * RecyclerView adapter over its own copy of the trip list that shows name, start date, distance
 * and duration per row. A row click reports the trip's id to the listener. updateTrips diffs the
 * old list against the new one by id and by content; a changed unit makes every surviving row
 * count as changed. It then swaps in the new data and dispatches only the resulting change
 * notifications.
 */
package de.miritra.sks.trip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.miritra.sks.R;
import de.miritra.sks.settings.SettingsStore.LengthUnit;

import core.android.common.ui.recycler.holder.BaseViewHolder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class TripListAdapter extends RecyclerView.Adapter<TripListAdapter.TripViewHolder> {
    static class TripViewHolder extends BaseViewHolder {
        @BindView(R.id.trip_name)
        TextView name;

        @BindView(R.id.trip_date)
        TextView date;

        @BindView(R.id.trip_info)
        TextView info;

        TripViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TripClickListener {
        void onTripSelected(UUID id);
    }

    private final List<Trip> trips;
    private final DateFormat dateFormat;
    /**
     * At most one decimal, trailing zero dropped: 12.34 shows as "12.3", 5.0 as "5".
     */
    private final DecimalFormat distanceFormat = new DecimalFormat("0.#");
    /**
     * Lazily filled from resources on first bind and reset whenever the unit changes.
     */
    private String distanceLabel = null;
    private final TripClickListener listener;
    private LengthUnit unit;

    TripListAdapter(Context ctx, List<Trip> trips, LengthUnit unit, TripClickListener listener) {
        // Copied into a new ArrayList, so later changes to the caller's list don't change what the
        // adapter shows until updateTrips.
        this.trips = new ArrayList<>(trips);
        this.unit = unit;
        this.listener = listener;
        // Date format follows the user's system settings via the given context.
        this.dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
    }

    private String getDistanceLabel(Context ctx) {
        if (distanceLabel == null) {
            distanceLabel = ctx.getString(unit == LengthUnit.METRIC ? R.string.distance_label_km : R.string.distance_label_mi);
        }

        return distanceLabel;
    }

    private void onItemClick(Trip trip, View v) {
        listener.onTripSelected(trip.getId());
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(TripViewHolder viewHolder, int position) {
        final Trip trip = trips.get(position);
        viewHolder.name.setText(trip.getName());
        viewHolder.date.setText(dateFormat.format(trip.getStart()));
        viewHolder.info.setText(
                String.format(Locale.getDefault(), "%s %s - %d:%02d h",
                        distanceFormat.format(unit.toMiles(trip.getDistance().intValue())),
                        getDistanceLabel(viewHolder.itemView.getContext()),
                        trip.getDuration().intValue() / 3600,
                        (trip.getDuration().intValue() % 3600) / 60));

        // The click lambda captures the trip bound at this position, so rebinding replaces the
        // listener along with the data.
        viewHolder.itemView.setOnClickListener((v) -> onItemClick(trip, v));
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trip, parent, false);

        return new TripViewHolder(v);
    }

    public void updateTrips(final List<Trip> newTrips, LengthUnit newUnit) {
        // The diff callback reads the current trips and unit fields, so it must run before they
        // are replaced below; calculateDiff finishes synchronously.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equals(trips.get(oldItemPosition).getId(), newTrips.get(newItemPosition).getId());
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Comparing units makes every kept row rebind after a unit switch, even if the
                // trip itself is equal.
                return trips.get(oldItemPosition).equals(newTrips.get(newItemPosition)) && unit == newUnit;
            }

            @Override
            public int getOldListSize() {
                return trips.size();
            }

            @Override
            public int getNewListSize() {
                return newTrips.size();
            }
        });

        trips.clear();
        trips.addAll(newTrips);
        unit = newUnit;
        // The cached label depends on the unit
        distanceLabel = null;
        // Dispatched after the swap so rebinding rows reads the new trips, unit and a freshly
        // computed label.
        diffResult.dispatchUpdatesTo(this);
    }
}
