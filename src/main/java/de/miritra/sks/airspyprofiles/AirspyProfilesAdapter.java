/*
 * Shows each stored Airspy profile as a row with its name, front and rear device names and desired
 * pressures in the chosen unit, and reports taps to a ProfileListener. The row of the selected
 * profile is tinted in the accent color and hides its delete icon, while other rows use the
 * holder's original text colors and a grey check. Tapping a row or its check asks the listener to
 * save that profile with its device addresses and desired values, and the delete icon asks the
 * listener to confirm deletion by id.
 */
package de.miritra.sks.airspyprofiles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;
import de.miritra.sks.settings.SettingsStore;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.UUID;

public class AirspyProfilesAdapter extends RecyclerView.Adapter<AirspyProfilesAdapter.ViewHolder> {

    private final Context context;
    private final List<AirspyProfile> profiles;
    /**
     * selectedId and unit are fixed for this adapter, so a new selection or unit needs a new
     * adapter, which the fragment builds on each showProfiles call.
     */
    private final UUID selectedId;
    private final ProfileListener listener;
    private final SettingsStore.PressureUnit unit;

    public AirspyProfilesAdapter(Context context, List<AirspyProfile> profiles, UUID selectedId, ProfileListener listener, SettingsStore.PressureUnit unit) {
        this.context = context;
        this.profiles = profiles;
        this.selectedId = selectedId;
        this.listener = listener;
        this.unit = unit;
    }

    /**
     * Row taps and check taps forward the same values, so both select the tapped profile, using
     * the desired values captured at bind time instead of a fresh read.
     */
    private void onProfileClicked(int position, Float desiredFront, Float desiredRear, View view) {
        listener.saveProfile(profiles.get(position).getId(), profiles.get(position).getAirspyMacAddressFront(), profiles.get(position).getAirspyMacAddressRear(), desiredFront, desiredRear);
    }

    private void onFavClicked(int position, Float desiredFront, Float desiredRear, View view) {
        listener.saveProfile(profiles.get(position).getId(), profiles.get(position).getAirspyMacAddressFront(), profiles.get(position).getAirspyMacAddressRear(), desiredFront, desiredRear);
    }

    /**
     * Only the id goes out, and deletion waits for the listener's confirmation.
     */
    private void onDeleteClicked(int position, View view) {
        listener.confirmDelete(profiles.get(position).getId());
    }

    @Override public int getItemCount() {
        return profiles.size();
    }

    @Override public void onBindViewHolder(AirspyProfilesAdapter.ViewHolder holder, int position) {
        // selectedId may be null, in which case equals returns false and every row is drawn as
        // unselected.
        if (profiles.get(position).getId().equals(selectedId)) {
            holder.profileName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.favCheck.setColorFilter(context.getResources().getColor(R.color.colorAccent));
            holder.deleteProfile.setVisibility(View.INVISIBLE);
        } else {
            // Restores the colors saved when the holder was created, since a recycled holder may
            // still carry the accent color.
            holder.profileName.setTextColor(holder.defaultNameColors);
            holder.favCheck.setColorFilter(context.getResources().getColor(R.color.md_grey_200));
            holder.deleteProfile.setVisibility(View.VISIBLE);
        }
        holder.profileName.setText(profiles.get(position).getName());

        // A missing device name shows as a dash.
        if (profiles.get(position).getAirspyNameFront() != null) {
            holder.airspyNameFront.setText(profiles.get(position).getAirspyNameFront());
        } else {
            holder.airspyNameFront.setText("-");
        }

        if (profiles.get(position).getAirspyNameRear() != null) {
            holder.airspyNameRear.setText(profiles.get(position).getAirspyNameRear());
        } else {
            holder.airspyNameRear.setText("-");
        }

        // Null desired pressures show a dash here and are skipped by the unit switch below, so the
        // dash stays.
        final Float desiredFront = profiles.get(position).getDesiredFront() != null ? profiles.get(position).getDesiredFront() : null;
        if (desiredFront == null) {
            holder.desiredFront.setText("-");
        }

        final Float desiredRear = profiles.get(position).getDesiredRear() != null ? profiles.get(position).getDesiredRear() : null;
        if (desiredRear == null) {
            holder.desiredRear.setText("-");
        }

        // The divisors match a stored value in kilopascals, 100 per bar and 6.895 per psi: for
        // 250, BAR shows 2,50 with two decimals and PSI shows 36.3 with one decimal and the
        // locale's separator.
        switch (unit) {
            case BAR:
                DecimalFormatSymbols symbolsBar = new DecimalFormatSymbols();
                // The comma is set on symbols taken from the default locale, so the bar value uses
                // a comma whatever the device language.
                symbolsBar.setDecimalSeparator(',');
                if (desiredFront != null) {
                    // This is float division, so 233 gives 2.33 instead of a truncated integer.
                    float barValue = profiles.get(position).getDesiredFront() / 100;
                    holder.desiredFront.setText(String.valueOf(context.getString(R.string.press_calc_unit_front_rear,
                            String.valueOf(new DecimalFormat("#0.00", symbolsBar).format(barValue)),
                            context.getString(R.string.unit_bar))));
                }
                if (desiredRear != null) {
                    float barValue = profiles.get(position).getDesiredRear() / 100;
                    holder.desiredRear.setText(String.valueOf(context.getString(R.string.press_calc_unit_front_rear,
                            String.valueOf(new DecimalFormat("#0.00", symbolsBar).format(barValue)),
                            context.getString(R.string.unit_bar))));
                }
                break;
            case PSI:
                if (desiredFront != null) {
                    float psiValue = profiles.get(position).getDesiredFront() / 6.895f;
                    holder.desiredFront.setText(String.valueOf(context.getString(R.string.press_calc_unit_front_rear,
                            String.valueOf(new DecimalFormat("##0.0").format(psiValue)),
                            context.getString(R.string.unit_psi))));
                }
                if (desiredRear != null) {
                    float psiValue = profiles.get(position).getDesiredRear() / 6.895f;
                    holder.desiredRear.setText(String.valueOf(context.getString(R.string.press_calc_unit_front_rear,
                            String.valueOf(new DecimalFormat("##0.0").format(psiValue)),
                            context.getString(R.string.unit_psi))));
                }
                break;
            default:
                break;
        }

        // The lambdas capture the bound position and desired values, so each click reports the
        // data as it was when the row was last bound.
        holder.itemView.setOnClickListener(view -> onProfileClicked(position, desiredFront, desiredRear, view));
        holder.favCheck.setOnClickListener(view -> onFavClicked(position, desiredFront, desiredRear, view));
        holder.deleteProfile.setOnClickListener(view -> onDeleteClicked(position, view));
    }

    @Override public AirspyProfilesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AirspyProfilesAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_airspy_profiles_item, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fav_check) ImageView favCheck;
        @BindView(R.id.profile_name) TextView profileName;
        @BindView(R.id.desired_front) TextView desiredFront;
        @BindView(R.id.desired_rear) TextView desiredRear;
        @BindView(R.id.delete_profile) ImageView deleteProfile;
        @BindView(R.id.airspy_name_front) TextView airspyNameFront;
        @BindView(R.id.airspy_name_rear) TextView airspyNameRear;
        /**
         * Read right after binding and before any color change, so it holds the layout's original
         * name colors used for unselected rows.
         */
        final ColorStateList defaultNameColors;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultNameColors = profileName.getTextColors();
        }
    }

    /**
     * Implemented by the profiles fragment, which forwards both calls to its presenter, and the
     * desired values may be null.
     */
    public interface ProfileListener {
        void saveProfile(UUID id, String deviceFront, String deviceRear, Float desiredFront, Float desiredRear);

        void confirmDelete(UUID id);
    }
}
