/*
 * Lists discovered devices for a firmware update with a single selection that can be toggled.
 * Tapping a row selects it, tapping it again clears it, and each change is reported to
 * DfuDeviceListener. A named row shows either its firmware version or an update-required note,
 * coloured red or green by version, plus an info button only for the device named "TPMS_DFU".
 * selectedPosition is the state shared between binding and click handling.
 */
package de.miritra.sks.airspydfu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import java.util.List;

public class AirspyDfuDeviceAdapter extends RecyclerView.Adapter<AirspyDfuDeviceAdapter.ViewHolder> {

    private final List<DiscoveredDevice> devices;
    private final Context context;
    private final DfuDeviceListener listener;
    /**
     * -1 stands for no selection; onItemClicked sets it back to -1 on a second tap of the same
     * row.
     */
    private int selectedPosition = -1;

    public interface DfuDeviceListener {
        void onDeviceSelected(DiscoveredDevice device);

        void onDeviceDeselected(DiscoveredDevice device);

        void onInfoRequested();
    }

    public AirspyDfuDeviceAdapter(Context context, List<DiscoveredDevice> devices, DfuDeviceListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    private void onInfoClicked(View view) {
        listener.onInfoRequested();
    }

    private void onItemClicked(final int position, DiscoveredDevice device, View view) {

        // Example: with row 2 selected, tapping row 2 sets -1 and calls onDeviceDeselected, while
        // tapping row 4 sets 4 and calls onDeviceSelected. notifyDataSetChanged then redraws all
        // rows, so only the current one shows the mark.
        if (selectedPosition == position) {
            selectedPosition = -1;
            notifyDataSetChanged();
            listener.onDeviceDeselected(device);
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onDeviceSelected(device);
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(AirspyDfuDeviceAdapter.ViewHolder holder, int position) {

        DiscoveredDevice device = devices.get(position);

        if (device.getName() != null) {

            String displayText;
            // A null version gets the update-required text instead of a version number, and it
            // keeps the red colour chosen below.
            if (device.getFirmwareVersion() == null) {
                displayText = device.getName() + " " + context.getString(R.string.firmware_update_required);
            } else {
                displayText = device.getName() + " " + context.getString(R.string.firmware_title) + " V" + device.getFirmwareVersion();
            }

            // green once the firmware is at least 1.0.1
            int color = Color.RED;
            if (device.getFirmwareVersion() != null) {
                if (new app.util.Version("1.0.1").compareTo(new app.util.Version(device.getFirmwareVersion())) <= 0) {
                    color = Color.GREEN;
                }
            }

            // The colour is set on every bind because a recycled row may still carry another
            // device's colour.
            holder.deviceName.setTextColor(color);
            holder.deviceName.setText(displayText);

            // Calling equals on the name is fine here, since this branch runs only for a non-null
            // name.
            if (device.getName().equals("TPMS_DFU")) {
                holder.infoButton.setVisibility(View.VISIBLE);
                holder.infoButton.setOnClickListener(this::onInfoClicked);
            } else {
                holder.infoButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // Unnamed devices get back the text colours saved when the holder was made, since a
            // recycled row may still be red or green.
            holder.deviceName.setTextColor(holder.defaultNameColors);
            holder.deviceName.setText(" - - - ");
            holder.infoButton.setVisibility(View.INVISIBLE);
        }

        holder.deviceAddress.setText(device.getAddress());
        holder.item = device;
        // position and device are captured at bind time and passed to onItemClicked on a tap.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, device, v));

        if (selectedPosition == position) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public AirspyDfuDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The listener is handed to the holder as well as being kept by the adapter.
        return new AirspyDfuDeviceAdapter.ViewHolder(inflater.inflate(R.layout.adapter_airspy_firmware, parent, false), listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.device_name)
        TextView deviceName;

        @BindView(R.id.device_address)
        TextView deviceAddress;

        @BindView(R.id.info_button)
        ImageButton infoButton;

        @BindView(R.id.selected)
        ImageView selected;

        DfuDeviceListener listener;

        DiscoveredDevice item;

        /**
         * Read from the freshly inflated layout before any bind changes the colour, so unnamed
         * rows can restore it.
         */
        final ColorStateList defaultNameColors;

        public ViewHolder(View itemView, DfuDeviceListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultNameColors = deviceName.getTextColors();
            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onDeviceSelected(item);
        }
    }
}
