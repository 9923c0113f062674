/*
 * Lists Bluetooth LE devices that the presenter finds, lets the user pick one, and runs a firmware
 * update on it through DfuService with the zip packaged as a raw resource. Selecting a row unlocks
 * the update button and deselecting locks it again, and while an update runs the list is frozen
 * and the button disabled. Progress arrives through one listener registered in onCreate and
 * removed in onDestroy, so it keeps receiving events while the fragment is paused. A completion or
 * error that arrives while the fragment is not resumed is kept in fields, then shown on the next
 * onResume, which also cancels the service notification.
 */
package de.miritra.sks.airspydfu;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.List;
import java.util.Objects;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * The presenter pushes device lists in through showDevices, and the adapter built there calls back
 * onDeviceSelected and onDeviceDeselected.
 */
public class AirspyDfuFragment extends PresenterFragment<AirspyDfuPresenter> implements AirspyDfuView, AirspyDfuDeviceAdapter.DfuDeviceListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress)
    ProgressBar progressDiscovery;

    @BindView(R.id.airspy_dfu_version)
    TextView airspyDfuVersionText;

    @BindView(R.id.progress_update)
    ProgressBar progressBarUpdate;

    @BindView(R.id.progress_state_text)
    TextView progressTextPercentage;

    @BindView(R.id.action_update)
    Button updateButton;

    /**
     * Null until a row is selected and again after deselection; updateDevice starts nothing while
     * it is null.
     */
    DiscoveredDevice selectedDevice;
    private boolean dfuInProgress;
    /**
     * True between onResume and onPause; the progress listener reads it to decide whether to show
     * a completion or error at once or store it for onResume.
     */
    private boolean resumed;
    /**
     * Set by onDfuCompleted while paused and cleared by onResume after it shows the success text.
     */
    private boolean successPending;
    /**
     * Message of the last error received while paused; a second error before onResume replaces the
     * first.
     */
    private String pendingErrorMessage;

    /**
     * Freezing the RecyclerView stops layout and scrolling and ignores touches, so the selection
     * cannot change while an update is set up or running.
     */
    private void lockUi() {
        updateButton.setEnabled(false);
        recyclerView.setLayoutFrozen(true);
    }

    private void unlockUi() {
        updateButton.setEnabled(true);
        recyclerView.setLayoutFrozen(false);
    }
    /**
     * Returns true if the DfuService is running
     */
    private boolean isDfuServiceRunning() {
        // Asks for every running service, uncapped via Integer.MAX_VALUE, and matches by class
        // name; getActivity is dereferenced, so the fragment must be attached.
        ActivityManager manager = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DfuService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Show upload success
     */
    private void showUpdateSuccess() {
        // Leaves the UI locked; onDfuCompleted unlocks it before this runs.
        progressBarUpdate.setVisibility(View.INVISIBLE);
        progressTextPercentage.setText(R.string.update_successful);
    }

    /**
     * Show upload failed and unlock gui
     */
    private void showUpdateFailure() {
        // Unlike showUpdateSuccess this also unlocks the UI so another attempt can be started.
        progressBarUpdate.setVisibility(View.INVISIBLE);
        progressTextPercentage.setText(R.string.update_failed);
        unlockUi();
    }


    /**
     * Show error
     */
    private void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Send a control action to the running DfuService
     */
    private void sendAbortBroadcast() {
        // LocalBroadcastManager delivers only inside this process; the action string and extra key
        // are those the DFU library's base service reads, and the extra's value selects the
        // control action.
        androidx.localbroadcastmanager.content.LocalBroadcastManager manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext()));
        final Intent abortAction = new Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION");
        abortAction.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 2);
        manager.sendBroadcast(abortAction);
    }

    @Override
    public void onDeviceDeselected(DiscoveredDevice device) {
        // Locking here keeps the update button from starting an update for a device that is no
        // longer selected.
        selectedDevice = null;
        getPresenter().onDeviceCleared();
        lockUi();
    }

    public void enableBluetooth() {
        // Request code 1 goes to the activity, so any result arrives there, not in this fragment;
        // nothing happens when detached.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (getActivity()!=null)
            getActivity().startActivityForResult(enableBtIntent, 1);
    }


    @Override
    public void onInfoRequested() {

        // Inflated with a null parent because the dialog supplies the container; the accept button
        // only dismisses.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
        TextView confirmationText = (TextView) v.findViewById(R.id.textViewQuestion);
        confirmationText.setText(R.string.tpms_dfu_info);

        new AlertDialog.Builder(getContext())
                .setView(v)
                .setCancelable(true)
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void showDevices(List<DiscoveredDevice> devices) {
        // A new adapter and layout manager are built on every call; the presenter calls this once
        // per scan result with its whole list, so the list is rebuilt each time.
        AirspyDfuDeviceAdapter adapter = new AirspyDfuDeviceAdapter(getContext(), devices, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable Bluetooth if disabled
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled())
            enableBluetooth();

        // Registered here rather than in onResume so that updates finishing while the fragment is
        // paused still reach the listener; the context must be non-null at this point.
        DfuServiceListenerHelper.registerProgressListener(Objects.requireNonNull(this.getContext()), progressListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_airspy_dfu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_airspy_dfu, container, false);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DfuServiceListenerHelper.unregisterProgressListener(getContext(), progressListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // The presenter clears its lists and restarts the scan; the spinner shown next is
            // hidden again only by onDeviceSelected.
            getPresenter().refresh();
            progressDiscovery.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        // Update gui if DFU was running while we were in background
        if(successPending)
            showUpdateSuccess();
        if(this.pendingErrorMessage != null)
            showError(pendingErrorMessage);

        // Reset stored update state
        if(successPending || this.pendingErrorMessage != null) {
            // Either deferred result cancels the service notification here, then both fields are
            // reset so each result is shown only once.
            NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(DfuService.NOTIFICATION_ID);

            successPending = false;
            pendingErrorMessage = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Results that arrive from now on are kept for onResume.
        resumed = false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Show application firmware version of packaged zip file
        airspyDfuVersionText.setText(getText(R.string.firmware_version_title) + " V1.0.1");

        // Starts locked because no device is selected yet; onDeviceSelected unlocks.
        this.lockUi();
    }

    @Override
    public void onDeviceSelected (DiscoveredDevice device) {
        selectedDevice = device;
        // Selecting a device ends discovery: the presenter stops its scan and the spinner is
        // removed.
        progressDiscovery.setVisibility(View.GONE);
        getPresenter().selectDevice(device);

        unlockUi();
    }

    @OnClick(R.id.action_update)
    public void updateDevice() {

        // When clicked while an update is running, notify the running service instead
        if(isDfuServiceRunning()) {
            // Returns right after the broadcast, so a click during a running update never starts a
            // second one.
            this.sendAbortBroadcast();
            return;
        }

        // Without a selection the click does nothing.
        if(selectedDevice != null) {

            // Lock recycler view and disable button during update
            lockUi();

            // Start service that will do the actual DFU update
            final DfuServiceInitiator starter = new DfuServiceInitiator(selectedDevice.getAddress())
                    .setDeviceName(selectedDevice.getName())
                    .setKeepBond(true)
                    .setForceDfu(true)
                    .setPacketsReceiptNotificationsEnabled(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    .setPacketsReceiptNotificationsValue(12)
                    .setPrepareDataObjectDelay(400L)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

            // The firmware is the zip in res/raw; the receipt value of 12 is the number of packets
            // sent between receipt notifications from the device.
            starter.setZip(R.raw.airspy_firmware_v101);
            // This call comes after the builder chain, so receipt notifications end up enabled on
            // every SDK level, whatever the SDK check in the chain set.
            starter.setPacketsReceiptNotificationsEnabled(true);

            // For API version >= 26 (Android 8.0) it's required to have a notification channel defined
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(Objects.requireNonNull(getContext()));
            }

            // Starts DfuService in the background; from here on all status comes back through
            // progressListener, not through a return value.
            starter.start(Objects.requireNonNull(this.getContext()), DfuService.class);

            // Shown only after the service was started, so a click without a selection never
            // reveals them.
            progressBarUpdate.setVisibility(View.VISIBLE);
            progressTextPercentage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Phase callbacks without a percentage set the bar indeterminate with a generic description,
     * and onProgressChanged switches it back to determinate. Result callbacks cancel the service
     * notification through a Handler run 200 ms later.
     */
    private final DfuProgressListener progressListener = new DfuProgressListenerAdapter() {

        // Used for aborts: hides the bar, shows the failure text and unlocks, then cancels the
        // notification.
        private void failUpdateAndClearNotification() {
            showUpdateFailure();
            NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(DfuService.NOTIFICATION_ID);

        }

        // Used only when completion arrives while resumed; the paused case goes through onResume
        // instead.
        private void succeedUpdateAndClearNotification() {
            showUpdateSuccess();
            NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(DfuService.NOTIFICATION_ID);
        }

        // Used for errors seen while resumed, where showError has already reported the message.
        private void clearNotification() {
            NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(DfuService.NOTIFICATION_ID);
        }

        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            progressBarUpdate.setIndeterminate(true);
            progressTextPercentage.setText(R.string.firmware_progress_description);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            progressBarUpdate.setIndeterminate(true);
            progressTextPercentage.setText(R.string.firmware_progress_description);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            // Aborts do not check the resumed flag: text and unlock happen at once, the rest 200
            // ms later.
            progressTextPercentage.setText(R.string.update_failed);

            unlockUi();

            new Handler().postDelayed(this::failUpdateAndClearNotification, 200);
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            progressTextPercentage.setText(R.string.update_successful);
            dfuInProgress = false;

            unlockUi();

            // Show the result now if resumed, otherwise keep it for onResume()
            if(resumed) {
                // The delayed call hides the bar and cancels the notification.
                new Handler().postDelayed(this::succeedUpdateAndClearNotification, 200);
            }
            else {
                // onResume will show the success text and cancel the notification.
                successPending = true;
            }
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            progressBarUpdate.setIndeterminate(true);
            progressTextPercentage.setText(R.string.firmware_progress_description);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            progressBarUpdate.setIndeterminate(true);
            progressTextPercentage.setText(R.string.firmware_progress_description);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            progressTextPercentage.setText(R.string.update_failed);

            if(resumed) {
                // Show the error now; otherwise it is kept for onResume()
                showError(message);
                unlockUi();

                new Handler().postDelayed(this::clearNotification, 200);
            }
            else {
                // The UI is unlocked in both branches; only the toast and the notification cancel
                // wait for onResume.
                pendingErrorMessage = message;
                unlockUi();
            }
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            progressBarUpdate.setIndeterminate(true);
            progressTextPercentage.setText(R.string.firmware_progress_description);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {

            progressBarUpdate.setIndeterminate(false);
            progressBarUpdate.setProgress(percent);
            // The label set here is replaced at once by a branch below; for example percent 40
            // with part 1 of 2 leaves the bar at 40 and the label formatted from 1 and 2, while a
            // single-part upload shows the generic description.
            progressTextPercentage.setText(getString(R.string.firmware_uploading_percentage, percent));

            if (partsTotal > 1)
                progressTextPercentage.setText(getString(R.string.dfu_status_uploading_part, currentPart, partsTotal));
            else
                progressTextPercentage.setText(R.string.firmware_progress_description);
        }
    };

}
