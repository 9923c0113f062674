/*
 * Shows BLE scan results as a single-choice list in which each row carries a device name and MAC
 * address. A tapped row gets the mark and is reported to the DeviceSelectListener. The list is the
 * caller's own List, read again on every bind, and selectedPosition marks the one chosen row.
 */
package de.miritra.sks.airspyconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import com.polidea.rxandroidble2.RxBleDevice;

import java.util.List;

public class AirspyConnectAdapter extends RecyclerView.Adapter<AirspyConnectAdapter.ViewHolder> {
    private final List<RxBleDevice> devices;
    private final Context context;
    private final DeviceSelectListener listener;
    /**
     * -1 means no row is selected, so no row shows the mark until the first tap.
     */
    private int selectedPosition = -1;

    public AirspyConnectAdapter(Context context, List<RxBleDevice> devices, DeviceSelectListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    private void selectItem(final int position, View view) {
        // notifyDataSetChanged rebinds every row, so the row marked before loses its mark and the
        // tapped one gains it.
        selectedPosition = position;
        notifyDataSetChanged();
        // Tapping the already selected row doesn't clear it; the same device is simply reported
        // again.
        listener.onDeviceSelected(devices.get(position));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (devices.get(position).getName() != null) {
            holder.deviceName.setText(devices.get(position).getName());
        } else {
            // Devices that advertise no name get a placeholder, so the row never shows empty text.
            holder.deviceName.setText(" - - - ");
        }

        holder.deviceAddress.setText(devices.get(position).getMacAddress());
        // The click listener is set again on every bind, so a recycled row view reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(view -> selectItem(position, view));

        // Both branches are needed because row views are recycled and may still show the mark from
        // another position.
        if (selectedPosition == position) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.adapter_airspy_connect_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface DeviceSelectListener {
        void onDeviceSelected(RxBleDevice device);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.device_name)
        TextView deviceName;

        @BindView(R.id.device_address)
        TextView deviceAddress;

        @BindView(R.id.selected)
        ImageView selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
