/*
 * Runs the Airspy picker screen. It asks to turn Bluetooth on when it is off, shows the devices
 * the presenter reports through showDevices, and records the tapped device. Selecting a device
 * stops the scan and enables the save button. Confirming the save dialog stores the device in the
 * favourite profile and applies it, on the front or rear side according to the "front_or_rear"
 * argument. The refresh menu item clears the presenter's device list and shows the progress bar
 * again.
 */
package de.miritra.sks.airspyconnect;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;

import com.polidea.rxandroidble2.RxBleDevice;

import ui.presenter.PresenterFragment;

import java.util.List;

public class AirspyConnectFragment extends PresenterFragment<AirspyConnectPresenter> implements AirspyConnectView, AirspyConnectAdapter.DeviceSelectListener {

    /**
     * Set by onDeviceSelected; it stays null until a row is tapped, and saveToProfile passes it on
     * as it is.
     */
    RxBleDevice selectedDevice;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.action_save_airspy)
    Button saveAirspy;

    /**
     * Runs from the dialog's Yes button. The profile save comes before applyDevice, and both
     * presenter calls block on blockingAwait, so this handler holds the UI thread until they
     * finish.
     */
    private void saveToProfile(DialogInterface dialog, int which) {
        if (getArguments() != null) {
            // true selects the front slot and false the rear slot, matching the flag given to
            // newInstance.
            if (getArguments().getBoolean("front_or_rear")) {
                F2().saveFrontDevice(selectedDevice);
            } else {
                F2().saveRearDevice(selectedDevice);
            }

            F2().applyDevice(selectedDevice, getArguments().getBoolean("front_or_rear"));
            dialog.dismiss();
        }
    }

    /**
     * Stores the side flag as a fragment argument so it survives fragment re-creation;
     * saveToProfile reads it back.
     */
    public static AirspyConnectFragment newInstance(boolean frontOrRear) {
        AirspyConnectFragment fragment = new AirspyConnectFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("front_or_rear", frontOrRear);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void requestBluetoothEnable() {

        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        if (getActivity() != null) {
            // Starts the system prompt to enable Bluetooth from the hosting activity with request
            // code 1, so the answer goes to that activity's onActivityResult; this is skipped when
            // the fragment is not attached.
            getActivity().startActivityForResult(enableBluetoothIntent, 1);
        }
    }

    @Override
    public void onDeviceSelected(RxBleDevice device) {
        selectedDevice = device;

        // A null device leaves the save button as it was, but the scan is still stopped and the
        // progress bar hidden.
        if (device != null) {
            saveAirspy.setEnabled(true);
        }

        F2().stopScan();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showDevices(List<RxBleDevice> devices) {
        // Each call builds a new adapter over the given list, and that adapter starts with no row
        // selected.
        AirspyConnectAdapter adapter = new AirspyConnectAdapter(getContext(), devices, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth gets null here and is never prompted.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            requestBluetoothEnable();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_airspy_connect, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airspy_connect, container, false);
        // Without this call the menu inflated in onCreateOptionsMenu, including the refresh item,
        // would not be shown.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_refresh) {
            F2().refreshDevices();
            // The progress bar is shown again because onDeviceSelected hid it when the scan was
            // stopped.
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * AirspyConnectFragment_ViewBinding attaches this method to the save button's clicks.
     */
    @OnClick
    public void saveAirspyInProfile() {

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView = layoutInflater.inflate(R.layout.dialog_user_confirmation, null);

        TextView tv = promptView.findViewById(R.id.textViewQuestion);
        tv.setText(R.string.save_airpsy_to_profile);

        // With setCancelable(false), a back press or a tap outside cannot close the dialog; only
        // No or Yes close it.
        new AlertDialog.Builder(getContext())
                .setView(promptView)
                .setCancelable(false)
                .setNegativeButton(R.string.no, (dialog, i) -> dialog.dismiss())
                .setPositiveButton(R.string.yes, (dialog, i) -> saveToProfile(dialog, i))
                .show();
    }
}
