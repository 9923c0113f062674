/*
 * Shows and edits one pressure profile with a front and a rear sensor section, acting as the view
 * for an AirspyPresenter. Taps on bound widgets and menu items go to the presenter, some after a
 * confirmation or input dialog. The presenter calls back through the AirspyView methods to show
 * names, readings, targets, status images and error dialogs. Each section moves between cleared,
 * loading and configured states by switching view visibility. Pressures print in bar with a comma
 * and two decimals, or in psi with a dot and one decimal. A target above the unit's limit goes
 * through a warning dialog, and the value to save is held in a field until the user answers.
 */
package de.miritra.sks.airspy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;
import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;
import de.miritra.sks.settings.SettingsStore;

import app.util.AmountInputFilter;
import app.util.OptionalValue;
import ui.presenter.PresenterFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Implements AirspyView so the presenter can drive it; getPresenter is cast to AirspyPresenter at
 * each use.
 */
public class AirspyFragment extends PresenterFragment<AirspyPresenter> implements AirspyView {
    /**
     * Each view field is injected by ButterKnife from the id in its annotation and stays null
     * until the fragment is bound, so none of the show or clear methods may run before that.
     */
    @BindView(R.id.airspy_desired_front_pressure)
    EditText airspyDesiredFront;
    @BindView(R.id.airspy_desired_rear_pressure)
    EditText airspyDesiredRear;
    @BindView(R.id.airspy_profile_name)
    EditText airspyProfileName;
    @BindView(R.id.airspy_bike)
    ImageView airspyBike;
    @BindView(R.id.airspy_front_name_alt)
    EditText frontNameAlt;
    /**
     * Editable alternative name for the rear sensor; it pairs with rearName the same way
     * frontNameAlt pairs with frontName.
     */
    @BindView(R.id.airspy_rear_name_alt)
    EditText reatNameAlt;
    @BindView(R.id.airspy_front_name)
    TextView frontName;
    @BindView(R.id.airspy_rear_name)
    TextView rearName;
    @BindView(R.id.airspy_front_pressure)
    TextView frontPressure;
    @BindView(R.id.airspy_rear_pressure)
    TextView rearPressure;
    @BindView(R.id.actual_pressure_type_set)
    TextView actualPressureSet;
    @BindView(R.id.desired_pressure_type_set)
    TextView desiredPressureSet;
    @BindView(R.id.loading_front)
    ProgressBar loadingFront;
    @BindView(R.id.loading_rear)
    ProgressBar loadingRear;
    @BindView(R.id.airspy_front_connect)
    Button frontConnect;
    @BindView(R.id.airspy_front_disconnect)
    Button frontDisconnect;
    @BindView(R.id.airspy_rear_connect)
    Button rearConnect;
    @BindView(R.id.airspy_rear_disconnect)
    Button rearDisconnect;

    /**
     * Target pressure waiting for the user's answer to the limit warning. It is written only by
     * savePressure and read only by forceSavePressure, in the unit shown in the dialog.
     */
    private float pendingTargetPressure;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the Airspy menu items, including the profile navigation item handled in
        // onOptionsItemSelected, before the superclass adds its own.
        inflater.inflate(R.menu.fragment_airspy, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_airspy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this flag Android does not call onCreateOptionsMenu for the fragment, so the
        // Airspy menu would not appear.
        this.setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Going to the profiles clears the presenter's front state and resets both sections to
        // placeholders. The superclass result is still returned, so this handler does not consume
        // the item.
        if (item.getItemId() == R.id.action_navigate_profiles) {
            ((AirspyPresenter) this.getPresenter()).clearFrontState();
            this.clearFront();
            this.clearRear();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The front connect tap only calls setPolling(true); its rear counterpart below passes false.
     */
    @OnClick
    void onAirspyFront() {
        ((AirspyPresenter) this.getPresenter()).setPolling(true);
    }

    @OnClick
    void onAirspyFrontDisconnect() {
        // The question layout is inflated without a parent, and the dialog is not cancelable, so
        // only Yes or No can close it; No only dismisses.
        View confirmDisconnectDialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_user_confirmation, (ViewGroup) null);
        ((TextView) confirmDisconnectDialogView.findViewById(R.id.textViewQuestion)).setText(R.string.delete_airspy_from_profile);
        (new AlertDialog.Builder(this.getContext())).setView(confirmDisconnectDialogView).setCancelable(false).setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
        }).setPositiveButton(R.string.yes, (dialog, which) -> {
            this.onFrontDisconnectConfirmed(dialog, which);
        }).show();
    }

    /**
     * After Yes the dialog is dismissed and the presenter's connectFront is called. The front
     * section is then reset to its cleared state at once, without waiting for the presenter.
     */
    private void onFrontDisconnectConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((AirspyPresenter) this.getPresenter()).connectFront();
        this.clearFront();
    }

    /**
     * Rear counterpart of onAirspyFront, passing false to setPolling.
     */
    @OnClick
    void onAirspyRear() {
        ((AirspyPresenter) this.getPresenter()).setPolling(false);
    }

    @OnClick
    void onAirspyRearDisconnect() {
        // Same non-cancelable question as for the front, with the same text; Yes leads to
        // onRearDisconnectConfirmed.
        View confirmDisconnectDialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_user_confirmation, (ViewGroup) null);
        ((TextView) confirmDisconnectDialogView.findViewById(R.id.textViewQuestion)).setText(R.string.delete_airspy_from_profile);
        (new AlertDialog.Builder(this.getContext())).setView(confirmDisconnectDialogView).setCancelable(false).setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
        }).setPositiveButton(R.string.yes, (dialog, which) -> {
            this.onRearDisconnectConfirmed(dialog, which);
        }).show();
    }

    /**
     * Rear twin of onFrontDisconnectConfirmed: it dismisses, calls the presenter's connectRear,
     * then resets the rear section.
     */
    private void onRearDisconnectConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((AirspyPresenter) this.getPresenter()).connectRear();
        this.clearRear();
    }

    /**
     * The firmware button only triggers the presenter's refreshFront.
     */
    @OnClick
    void onFirmwareBtnClicked() {
        ((AirspyPresenter) this.getPresenter()).refreshFront();
    }

    /**
     * Tapping the front target field calls setUseFront(true) on the presenter; the rear field's
     * handler passes false.
     */
    @OnClick
    void onAirspyDesiredFront() {
        ((AirspyPresenter) this.getPresenter()).setUseFront(true);
    }

    @OnClick
    void onAirspyDesiredRear() {
        ((AirspyPresenter) this.getPresenter()).setUseFront(false);
    }

    /**
     * Asks the presenter to refreshAll; the view changes only when the presenter calls back.
     */
    @OnClick
    void onPressCalc() {
        ((AirspyPresenter) this.getPresenter()).refreshAll();
    }

    @OnClick
    void onProfileName() {
        this.showProfileNameDialog();
    }

    /**
     * Both alternative-name handlers open the same dialog, and the flag chooses whether the front
     * or the rear views are read and written.
     */
    @OnClick
    void onFrontAltName() {
        this.showDeviceNameDialog(true);
    }

    @OnClick
    void onRearAltName() {
        this.showDeviceNameDialog(false);
    }

    @OnClick
    void onInfo() {
        this.showConnectionHelp();
    }

    /**
     * Maps each indicator constant to the bike drawable with the matching suffix. OO uses the
     * plain bike image.
     */
    @Override
    public void showAirspyStatus(PressureIndicatorState.Indicator indicatorState) {
        switch (indicatorState) {
            case GG:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_gg));
                break;
            case GO:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_go));
                break;
            case OG:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_og));
                break;
            case GR:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_gr));
                break;
            case RG:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rg));
                break;
            case RO:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_ro));
                break;
            case OR:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_or));
                break;
            case RR:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                break;
            case OO:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike));
                break;
            case YY:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_yy));
                break;
            case OY:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_oy));
                break;
            case YO:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_yo));
                break;
            case RY:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_ry));
                break;
            case YR:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_yr));
                break;
            case YG:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_yg));
                break;
            case GY:
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_gy));
                break;
            default:
                // Constants without a case also get the plain bike image, here through the
                // getDrawable overload with a null theme.
                this.airspyBike.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike, null));
        }

    }

    /**
     * Sets only the text of the editable front name; its visibility is left to showFrontConfig,
     * setFrontLoading and clearFront.
     */
    @Override
    public void showFrontName(String deviceName) {
        this.frontNameAlt.setText(deviceName);
    }

    @Override
    public void showProfileName(String profileName) {
        this.airspyProfileName.setText(profileName);
    }

    /**
     * Opens an input dialog for one side's target pressure. A present target is prefilled in the
     * unit's format and an absent one leaves the field empty. Save hands the field to savePressure
     * with the same side and unit.
     */
    @Override
    public void showPressureTargets(boolean front, OptionalValue<Float> targetDesired, SettingsStore.PressureUnit pressureUnit) {
        View dialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_desired_pressure, (ViewGroup)null);
        ((TextView)dialogView.findViewById(R.id.textViewQuestion)).setText(R.string.add_target_pressure);
        EditText pressureIn = dialogView.findViewById(R.id.edit_pressure);
        if (targetDesired.isPresent()) {
            String formattedNumber;
            // Example: a target of 2.5 becomes "2,50" in bar, and 30 becomes "30.0" in psi. The
            // symbols start from the default locale, and only the decimal separator is forced.
            if (pressureUnit.equals(SettingsStore.PressureUnit.BAR)) {
                DecimalFormatSymbols separatorsBarGermany = new DecimalFormatSymbols();
                separatorsBarGermany.setDecimalSeparator(',');
                formattedNumber = new DecimalFormat("#0.00", separatorsBarGermany).format(targetDesired.get().floatValue());
            } else {
                DecimalFormatSymbols separatorsPsiUS = new DecimalFormatSymbols();
                separatorsPsiUS.setDecimalSeparator('.');
                formattedNumber = new DecimalFormat("##0.0", separatorsPsiUS).format(targetDesired.get().floatValue());
            }

            pressureIn.setText(formattedNumber);
        }

        // The filter is built for the chosen unit and replaces any earlier filters on the field,
        // so AmountInputFilter limits what can be typed in this dialog.
        AmountInputFilter inputFilter = new AmountInputFilter(pressureUnit);
        pressureIn.setFilters(new InputFilter[]{inputFilter});
        ((TextView)dialogView.findViewById(R.id.edit_pressure_front_or_rear)).setText(front ? R.string.airspy_front : R.string.airspy_rear);
        ((TextView)dialogView.findViewById(R.id.edit_pressure_bar_or_psi)).setText(pressureUnit.equals(SettingsStore.PressureUnit.BAR) ? R.string.pressure_in_bar : R.string.pressure_in_psi);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        // Save passes the EditText itself rather than its text, so savePressure reads the value at
        // the moment the button is pressed.
        builder.setView(dialogView).setCancelable(true).setPositiveButton(R.string.save, (dialog, which) -> {
            this.savePressure(pressureIn, front, pressureUnit, dialog, which);
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * Puts the front section into its configured state, hiding the spinner and connect button and
     * showing disconnect and both name views. It then prints the device name and the converted
     * pressure.
     */
    @Override
    public void showFrontConfig(DeviceInfo info, SettingsStore.PressureUnit pressureUnit) {
        this.loadingFront.setVisibility(View.GONE);
        this.frontConnect.setVisibility(View.GONE);
        this.frontDisconnect.setVisibility(View.VISIBLE);
        this.frontNameAlt.setVisibility(android.view.View.VISIBLE);
        this.frontName.setVisibility(android.view.View.VISIBLE);
        this.frontName.setText(info.getName());
        // The raw reading is divided before formatting. For 250, 250 / 100 = 2.5 shows as "2,50"
        // in bar, and 250 / 6.895 ≈ 36.26 shows as "36.3" in psi.
        float sensorValue = info.getPressure();
        DecimalFormat pressureFormat;
        DecimalFormatSymbols otherSymbols;
        if (pressureUnit.equals(SettingsStore.PressureUnit.BAR)) {
            sensorValue /= 100.0F;
            otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator(',');
            pressureFormat = new DecimalFormat("#0.00", otherSymbols);
            this.frontPressure.setText(String.valueOf(pressureFormat.format((double)sensorValue)));
        } else {
            sensorValue /= 6.895F;
            otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator('.');
            pressureFormat = new DecimalFormat("##0.0", otherSymbols);
            this.frontPressure.setText(String.valueOf(pressureFormat.format((double)sensorValue)));
        }

    }

    /**
     * Rear mirror of showFrontConfig, writing to the rear views and reatNameAlt with the same
     * divisors and formats.
     */
    @Override
    public void showRearConfig(DeviceInfo info, SettingsStore.PressureUnit pressureUnit) {
        this.loadingRear.setVisibility(View.GONE);
        this.rearConnect.setVisibility(View.GONE);
        this.rearDisconnect.setVisibility(View.VISIBLE);

        this.reatNameAlt.setVisibility(android.view.View.VISIBLE);
        this.rearName.setVisibility(android.view.View.VISIBLE);
        this.rearName.setText(info.getName());
        float sensorValue = info.getPressure();
        DecimalFormat pressureFormat;
        DecimalFormatSymbols otherSymbols;
        if (pressureUnit.equals(SettingsStore.PressureUnit.BAR)) {
            sensorValue /= 100.0F;
            otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator(',');
            pressureFormat = new DecimalFormat("#0.00", otherSymbols);
            this.rearPressure.setText(String.valueOf(pressureFormat.format((double)sensorValue)));
        } else {
            sensorValue /= 6.895F;
            otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator('.');
            pressureFormat = new DecimalFormat("##0.0", otherSymbols);
            this.rearPressure.setText(String.valueOf(pressureFormat.format((double)sensorValue)));
        }

    }

    /**
     * Sets both unit labels and fills the desired-pressure fields, leaving a field unchanged when
     * its target is null. Unlike sensor readings, targets are not converted, so they must already
     * be in the given unit. A unit matching neither case changes nothing.
     */
    @Override
    public void showActualPressures(Float frontTarget, Float rearTarget, SettingsStore.PressureUnit pressureUnit) {
        DecimalFormatSymbols decimalSeparators;
        switch (pressureUnit) {
            case BAR:
                this.actualPressureSet.setText(R.string.unit_bar);
                this.desiredPressureSet.setText(R.string.unit_bar);
                decimalSeparators = new DecimalFormatSymbols();
                decimalSeparators.setDecimalSeparator(',');
                // Example: a front target of 2.0 is written as "2,00".
                if (frontTarget != null) {
                    String f = (new DecimalFormat("#0.00", decimalSeparators)).format(frontTarget);
                    this.airspyDesiredFront.setText(f);
                }

                if (rearTarget != null) {
                    String r = (new DecimalFormat("#0.00", decimalSeparators)).format(rearTarget);
                    this.airspyDesiredRear.setText(r);
                }
                break;
            case PSI:
                this.actualPressureSet.setText(R.string.unit_psi);
                this.desiredPressureSet.setText(R.string.unit_psi);
                decimalSeparators = new DecimalFormatSymbols();
                decimalSeparators.setDecimalSeparator('.');
                // Example: a front target of 32.0 is written as "32.0".
                if (frontTarget != null) {
                    String f = (new DecimalFormat("##0.0", decimalSeparators)).format(frontTarget);
                    this.airspyDesiredFront.setText(f);
                }

                if (rearTarget != null) {
                    String r = (new DecimalFormat("##0.0", decimalSeparators)).format(rearTarget);
                    this.airspyDesiredRear.setText(r);
                }
        }

    }

    /**
     * Logs the code, then shows a cancelable dialog whose bike image and front and rear message
     * lines are chosen by the code; OK only dismisses it.
     */
    @Override
    public void showError(PressureStatus.PressureCode pressureCode) {
        Log.e("FRONT PRESSURE ERROR", pressureCode.toString());
        View errorDialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_error_pressure, (ViewGroup)null);
        ImageView bikeImage = (ImageView)errorDialogView.findViewById(R.id.pressure_error);
        TextView frontError = (TextView)errorDialogView.findViewById(R.id.pressure_error_front);
        TextView rearError = (TextView)errorDialogView.findViewById(R.id.pressure_error_rear);
        // Each case makes visible only the message lines it fills, with a strong, slight or
        // maximum-exceeded text. Every case with a maximum-exceeded text uses the airspy_bike_rr
        // image, whatever the other side shows.
        switch (pressureCode) {
            case RR:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_strong_front);
                rearError.setText(R.string.pressure_alert_strong_rear);
                break;
            case RY:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_ry));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_strong_front);
                rearError.setText(R.string.pressure_alert_slight_rear);
                break;
            case ROK:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_ro));
                frontError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_strong_front);
                break;
            case YR:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_yr));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_slight_front);
                rearError.setText(R.string.pressure_alert_strong_rear);
                break;
            case OKR:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_or));
                rearError.setVisibility(android.view.View.VISIBLE);
                rearError.setText(R.string.pressure_alert_strong_rear);
                break;
            case YOK:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_yo));
                frontError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_slight_front);
                break;
            case YY:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_yy));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_slight_front);
                rearError.setText(R.string.pressure_alert_slight_rear);
                break;
            case OKM:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                rearError.setVisibility(android.view.View.VISIBLE);
                rearError.setText(R.string.airspy_max_pressure_exceeded);
                break;
            case OKY:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_oy));
                rearError.setVisibility(android.view.View.VISIBLE);
                rearError.setText(R.string.pressure_alert_slight_rear);
                break;
            case MOK:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                frontError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.airspy_max_pressure_exceeded);
                break;
            case RM:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_strong_front);
                rearError.setText(R.string.airspy_max_pressure_exceeded);
                break;
            case YM:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.pressure_alert_slight_front);
                rearError.setText(R.string.airspy_max_pressure_exceeded);
                break;
            case MR:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.airspy_max_pressure_exceeded);
                rearError.setText(R.string.pressure_alert_strong_rear);
                break;
            case MM:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.airspy_max_pressure_exceeded);
                rearError.setText(R.string.airspy_max_pressure_exceeded);
                break;
            case MY:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike_rr));
                frontError.setVisibility(android.view.View.VISIBLE);
                rearError.setVisibility(android.view.View.VISIBLE);
                frontError.setText(R.string.airspy_max_pressure_exceeded);
                rearError.setText(R.string.pressure_alert_slight_rear);
                break;
            // Codes without a case set only the plain bike image and fill no message line.
            default:
                bikeImage.setImageDrawable(this.getResources().getDrawable(R.drawable.airspy_bike));
        }

        (new AlertDialog.Builder(this.getContext())).setView(errorDialogView).setCancelable(true).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * Prefills the name dialog with the current profile label; Save passes the field to
     * saveProfileName, and Cancel only dismisses.
     */
    private void showProfileNameDialog() {
        View nameEditDialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_profile_name, (ViewGroup)null);
        EditText profileName = (EditText)nameEditDialogView.findViewById(R.id.profile_name);
        profileName.setText(this.airspyProfileName.getText());
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setView(nameEditDialogView).setCancelable(true).setPositiveButton(R.string.save, (dialog, which) -> {
            this.saveProfileName(profileName, dialog, which);
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    @Override
    public void showRearName(String deviceName) {
        this.reatNameAlt.setText(deviceName);
    }

    /**
     * Only true has an effect: it shows the spinner and disconnect button and hides connect and
     * both names. False leaves the views unchanged, and the spinner is hidden again by
     * showFrontConfig or clearFront.
     */
    @Override
    public void setFrontLoading(boolean loading) {
        if (loading) {
            this.loadingFront.setVisibility(View.VISIBLE);
            this.frontConnect.setVisibility(View.GONE);
            this.frontDisconnect.setVisibility(View.VISIBLE);
            this.frontName.setVisibility(View.GONE);
            this.frontNameAlt.setVisibility(View.GONE);
        }

    }

    /**
     * Rear mirror of setFrontLoading, which also ignores false.
     */
    @Override
    public void setRearLoading(boolean loading) {
        if (loading) {
            this.loadingRear.setVisibility(View.VISIBLE);
            this.rearConnect.setVisibility(View.GONE);
            this.rearDisconnect.setVisibility(View.VISIBLE);
            this.rearName.setVisibility(View.GONE);
            this.reatNameAlt.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the front section to idle with " - " placeholders. The alternative name becomes
     * INVISIBLE rather than GONE, so it keeps its layout space, while frontName keeps its current
     * visibility.
     */
    @Override
    public void clearFront() {
        this.frontName.setText(" - ");
        this.frontPressure.setText(" - ");
        this.frontNameAlt.setVisibility(View.INVISIBLE);
        this.frontConnect.setVisibility(View.VISIBLE);
        this.frontDisconnect.setVisibility(View.GONE);
        this.loadingFront.setVisibility(View.GONE);
    }

    /**
     * Rear mirror of clearFront, with the same placeholder and visibility rules.
     */
    @Override
    public void clearRear() {
        this.rearName.setText(" - ");
        this.rearPressure.setText(" - ");
        this.reatNameAlt.setVisibility(View.INVISIBLE);
        this.rearConnect.setVisibility(View.VISIBLE);
        this.rearDisconnect.setVisibility(View.GONE);
        this.loadingRear.setVisibility(View.GONE);
    }

    /**
     * Informational dialog filled with the two connection help texts; Accept only dismisses it.
     */
    private void showConnectionHelp() {
        View helpDialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_info, (ViewGroup)null);
        ((TextView)helpDialogView.findViewById(R.id.infoText)).setText(R.string.airspy_connection_help);
        ((TextView)helpDialogView.findViewById(R.id.infoTextOptional)).setText(R.string.airspy_connection_help_android_only);
        (new AlertDialog.Builder(this.getContext())).setView(helpDialogView).setCancelable(true).setPositiveButton(R.string.accept, (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * Turns the dialog text into a target for one side. An empty field sets a target of 0. Other
     * text is parsed and either saved directly or, above the unit's limit, sent to the warning
     * dialog.
     */
    private void savePressure(EditText pressureIn, boolean front, SettingsStore.PressureUnit pressureUnit, DialogInterface dialog, int which) {
        float newDesiredPsi;
        if (pressureIn.getText().toString().isEmpty()) {
            ((AirspyPresenter) this.getPresenter()).setTargetPressure(front, 0.0F);
        } else {
            // Commas become dots so both separators parse, and "2,5" gives 2.5. The value is in
            // the dialog's unit despite the variable's name. For example, 9 bar exceeds 8.2 and
            // 125 psi exceeds 119, while exactly 8.2 bar or 119 psi is saved directly.
            newDesiredPsi = Float.parseFloat(pressureIn.getText().toString().trim().replace(",", "."));
            // above the sensor's maximum the user has to confirm first
            if (pressureUnit == SettingsStore.PressureUnit.BAR && newDesiredPsi > 8.2F || pressureUnit == SettingsStore.PressureUnit.PSI && newDesiredPsi > 119.0F) {
                // Nothing is saved on this path; a value is stored only if the warning is
                // confirmed.
                // Confirming saves the maximum of the unit, as the pressure calculator does.
                this.pendingTargetPressure = pressureUnit == SettingsStore.PressureUnit.BAR ? 8.2F : 8.2F * 14.504F;
                // The limit is kept in a field because the warning's Yes callback runs later; for
                // psi it is 8.2 × 14.504 = 118.9328. A second warning before an answer overwrites
                // it.
                this.showPressureWarning(front);
                return;
            }

            ((AirspyPresenter) this.getPresenter()).setTargetPressure(front, Float.parseFloat(pressureIn.getText().toString().trim().replace(",", ".")));
        }

    }

    /**
     * Non-cancelable warning whose text joins the maximum-pressure warning and the save-anyway
     * question. Yes stores the pending value through forceSavePressure, and No dismisses without
     * saving.
     */
    private void showPressureWarning(boolean front) {
        View pressureWarningDialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_presscalc_info, (ViewGroup)null);
        ((TextView)pressureWarningDialogView.findViewById(R.id.textViewTitle)).setText(R.string.pressure_calculator_title);
        ((TextView)pressureWarningDialogView.findViewById(R.id.textViewInfo)).setText(String.format("%s\r\n\n%s", this.getString(R.string.airspy_warning_max_pressure), this.getString(R.string.save_anyway)));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setView(pressureWarningDialogView).setCancelable(false).setPositiveButton(R.string.yes, (dialog, which) -> {
            this.forceSavePressure(front, dialog, which);
        }).setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Saves pendingTargetPressure, which is the unit's limit, not the number the user typed.
     */
    private void forceSavePressure(boolean front, DialogInterface dialog, int which) {
        ((AirspyPresenter) this.getPresenter()).setTargetPressure(front, this.pendingTargetPressure);
    }

    /**
     * The label gets the text as typed, while the presenter gets it trimmed: "  Trail " keeps its
     * spaces on screen but is passed to renameProfile as "Trail".
     */
    private void saveProfileName(EditText profileName, DialogInterface dialog, int which) {
        this.airspyProfileName.setText(profileName.getText());
        ((AirspyPresenter) this.getPresenter()).renameProfile(profileName.getText().toString().trim());
    }

    /**
     * Reuses the profile name layout for a sensor's alternative name. The current sensor name is
     * read from frontName or rearName when the dialog opens, so after clearFront or clearRear it
     * is the " - " placeholder.
     */
    private void showDeviceNameDialog(boolean front) {
        View nameEditDialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_profile_name, (ViewGroup)null);
        EditText deviceName = (EditText)nameEditDialogView.findViewById(R.id.profile_name);
        String currentName;
        if (front) {
            deviceName.setText(this.frontNameAlt.getText());
            currentName = this.frontName.getText().toString();
        } else {
            deviceName.setText(this.reatNameAlt.getText());
            currentName = this.rearName.getText().toString();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setView(nameEditDialogView).setCancelable(true).setPositiveButton(R.string.save, (dialog, which) -> {
            this.saveDeviceName(front, deviceName, currentName, dialog, which);
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * Updates the alternative name view with the untrimmed text, then calls the presenter's
     * createProfile with the name captured at opening and the trimmed new name.
     */
    private void saveDeviceName(boolean front, EditText deviceName, String currentName, DialogInterface dialog, int which) {
        if (front) {
            this.frontNameAlt.setText(deviceName.getText());
        } else {
            this.reatNameAlt.setText(deviceName.getText());
        }
        ((AirspyPresenter) this.getPresenter()).createProfile(currentName, deviceName.getText().toString().trim());
    }
}
