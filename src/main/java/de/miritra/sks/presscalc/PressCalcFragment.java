/*
 * Tire pressure calculator screen. The terrain, rider weight, tire width, tubeless and e-bike
 * inputs feed recalculatePressure, which hands them to the presenter. The showPressures callback
 * displays the front and rear values and keeps them, with their unit, for saving. Saving warns
 * when the rear value is above a unit-dependent limit, then either saves through the presenter or,
 * with more than one Airspy profile, lets the user pick one. showPressures and showProfiles must
 * have run before the save button is pressed, because the save path reads the state they store.
 */
package de.miritra.sks.presscalc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;
import de.miritra.sks.airspyprofiles.AirspyProfile;
import de.miritra.sks.settings.SettingsStore;

import ui.presenter.PresenterFragment;

import java.text.DecimalFormat;
import java.util.List;

public class PressCalcFragment extends PresenterFragment<PressCalcPresenter> implements PressCalcView {

    /**
     * Remembered rider weight. It starts at 40, the picker's minimum, and selectArea writes it
     * back into the picker so that a terrain change keeps the weight.
     */
    private int userWeightValue = 40;
    /**
     * Null until the first area selection. recalculatePressure switches on it, so the city check
     * in onViewCreated must come before any other listener fires.
     */
    private TerrainType selectedArea;
    /**
     * Tire width labels per terrain. The tire picker's value indexes the selected terrain's array,
     * and each entry is parsed with Double.parseDouble, so entries must be plain numbers.
     */
    private String[] cityTireWidths;
    private String[] roadTireWidths;
    private String[] gravelTireWidths;
    private String[] mountainTireWidths;
    /**
     * Last values from showPressures. The save path reads them, and onSaveAnyway may lower them in
     * place.
     */
    private double frontPressure;
    private double rearPressure;
    /**
     * Set by showProfiles. Its size chooses between a direct save and the profile selection
     * dialog.
     */
    private List<AirspyProfile> profiles;
    private SettingsStore.PressureUnit pressureUnit;

    @BindView(R.id.area_radio_group)
    RadioGroup areaRadioGroup;
    @BindView(R.id.radio_city)
    RadioButton radioCity;
    @BindView(R.id.radio_road)
    RadioButton radioRoad;
    @BindView(R.id.radio_gravel)
    RadioButton radioGravel;
    @BindView(R.id.radio_mountain)
    RadioButton radioMountain;
    @BindView(R.id.switch_tubeless)
    Switch switchTubeless;
    @BindView(R.id.switch_ebike)
    Switch switchEbike;
    @BindView(R.id.action_save_results)
    Button saveButton;
    @BindView(R.id.result_front_desc)
    TextView resultFrontDesc;
    @BindView(R.id.result_rear_desc)
    TextView resultRearDesc;
    @BindView(R.id.result_front)
    TextView resultFront;
    @BindView(R.id.result_rear)
    TextView resultRear;
    @BindView(R.id.user_weight)
    NumberPicker userWeight;
    @BindView(R.id.tire_width)
    NumberPicker pickerTireWidth;
    @BindView(R.id.tire_width_desc)
    TextView tireWidthDesc;
    @BindView(R.id.switch_tubeless_text)
    TextView switchTubelessText;
    @BindView(R.id.switch_ebike_text)
    TextView switchEbikeText;


    public static PressCalcFragment newInstance() {
        PressCalcFragment fragment = new PressCalcFragment();
        return fragment;
    }

    /**
     * Turns the picker index into a width from the selected area's array, then passes area,
     * weight, width and both switch states to the presenter. For example, picker value 2 on ROAD
     * parses roadTireWidths[2]. The result views change only when showPressures is called.
     */
    private void recalculatePressure() {
        // These defaults survive only if selectedArea matches none of the four cases, which gives
        // a width of 0.
        String tireWidth = "0";
        double tireWidthValue = 0d;
        switch (selectedArea) {
            case CITY:
                tireWidth = cityTireWidths[pickerTireWidth.getValue()];
                tireWidthValue = Double.parseDouble(tireWidth);
                break;
            case ROAD:
                tireWidth = roadTireWidths[pickerTireWidth.getValue()];
                tireWidthValue = Double.parseDouble(tireWidth);
                break;
            case GRAVEL:
                tireWidth = gravelTireWidths[pickerTireWidth.getValue()];
                tireWidthValue = Double.parseDouble(tireWidth);
                break;
            case MOUNTAIN:
                tireWidth = mountainTireWidths[pickerTireWidth.getValue()];
                tireWidthValue = Double.parseDouble(tireWidth);
                break;
        }
        getPresenter().calculatePressures(selectedArea, userWeight.getValue(), tireWidthValue, switchTubeless.isChecked(), switchEbike.isChecked());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded here, before onViewCreated, because the initial city selection there sizes the
        // tire picker from these arrays.
        cityTireWidths = getResources().getStringArray(R.array.tireWidthCityValues);
        roadTireWidths = getResources().getStringArray(R.array.tireWidthRoadValues);
        gravelTireWidths = getResources().getStringArray(R.array.tireWidthGravelValues);
        mountainTireWidths = getResources().getStringArray(R.array.tireWidthMountainValues);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.fragment_press_calc, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_presscalc, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the profiles action is handled here: it calls the presenter's stop and consumes the
        // event. Other items go to the base class.
        if (menuItem.getItemId() == R.id.action_navigate_profiles) {
            getPresenter().stop();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);


        // Registered before the initial check below, so that check runs selectArea. Ids other than
        // the four radios are ignored.
        areaRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_city:
                        selectArea(TerrainType.CITY);
                        break;
                    case R.id.radio_road:
                        selectArea(TerrainType.ROAD);
                        break;
                    case R.id.radio_gravel:
                        selectArea(TerrainType.GRAVEL);
                        break;
                    case R.id.radio_mountain:
                        selectArea(TerrainType.MOUNTAIN);
                        break;
                }
            }
        });

        // Selecting CITY configures both pickers and requests the first calculation. The other
        // listeners are attached only after this, so the switch resets inside selectArea cause no
        // extra calculations here.
        areaRadioGroup.check(radioCity.getId());

        userWeight.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                userWeightValue = newVal;
                recalculatePressure();
            }
        });
        // Blocks keyboard entry, so the weight changes only by scrolling the picker, which fires
        // the listener above.
        disableKeyboardInput(userWeight);

        pickerTireWidth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                recalculatePressure();
            }
        });
        disableKeyboardInput(pickerTireWidth);
        // Runs after the initial selectArea and replaces the label set there, until the next
        // terrain change rewrites it.
        tireWidthDesc.setText(getString(R.string.tire_width, "mm"));

        switchTubeless.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the yes/no label first, then requests a calculation with the new switch
                // state.
                switchTubelessText.setText(isChecked ? R.string.yes : R.string.no);
                recalculatePressure();
            }
        });

        switchEbike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchEbikeText.setText(isChecked ? R.string.yes : R.string.no);
                recalculatePressure();
            }
        });
    }

    /**
     * Finds the picker's first EditText child, its inline text field, and makes it unfocusable
     * with no input type. If there is no such child, nothing changes.
     */
    private void disableKeyboardInput(NumberPicker picker) {
        int childCount = picker.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = picker.getChildAt(i);
            if (childAt instanceof EditText) {
                EditText editText = (EditText) childAt;
                editText.setFocusable(false);
                editText.setInputType(InputType.TYPE_NULL);
                break;
            }
        }
    }

    /**
     * Stores the terrain, restores the weight within 40 to 125, loads that terrain's width list at
     * index 0 and sets the unit label: inches for MOUNTAIN, millimeters otherwise. It then
     * unchecks both switches and recalculates. Once setup is done, unchecking a switch that was on
     * also fires its listener, so one terrain change can request up to three calculations, the
     * last with all inputs reset.
     */
    private void selectArea(TerrainType value) {
        switch (value) {
            case CITY: {
                selectedArea = TerrainType.CITY;
                userWeight.setMinValue(40);
                userWeight.setMaxValue(125);
                userWeight.setValue(userWeightValue);
                // Displayed values are cleared before the range changes, so the picker never pairs
                // the old label array with a larger range. For example, a 5-entry array with a
                // maximum of 7 would be indexed past its end.
                pickerTireWidth.setDisplayedValues(null);
                pickerTireWidth.setMinValue(0);
                pickerTireWidth.setMaxValue(cityTireWidths.length - 1);
                pickerTireWidth.setDisplayedValues(cityTireWidths);
                pickerTireWidth.setValue(0);
                tireWidthDesc.setText(getString(R.string.tire_width, getString(R.string.milimeter)));
                break;
            }
            case ROAD: {
                selectedArea = TerrainType.ROAD;
                userWeight.setMinValue(40);
                userWeight.setMaxValue(125);
                userWeight.setValue(userWeightValue);
                pickerTireWidth.setDisplayedValues(null);
                pickerTireWidth.setMinValue(0);
                pickerTireWidth.setMaxValue(roadTireWidths.length - 1);
                pickerTireWidth.setDisplayedValues(roadTireWidths);
                pickerTireWidth.setValue(0);
                tireWidthDesc.setText(getString(R.string.tire_width, getString(R.string.milimeter)));
                break;
            }
            case GRAVEL: {
                selectedArea = TerrainType.GRAVEL;
                userWeight.setMinValue(40);
                userWeight.setMaxValue(125);
                userWeight.setValue(userWeightValue);
                pickerTireWidth.setDisplayedValues(null);
                pickerTireWidth.setMinValue(0);
                pickerTireWidth.setMaxValue(gravelTireWidths.length - 1);
                pickerTireWidth.setDisplayedValues(gravelTireWidths);
                pickerTireWidth.setValue(0);
                tireWidthDesc.setText(getString(R.string.tire_width, getString(R.string.milimeter)));
                break;
            }
            case MOUNTAIN: {
                selectedArea = TerrainType.MOUNTAIN;
                userWeight.setMinValue(40);
                userWeight.setMaxValue(125);
                userWeight.setValue(userWeightValue);
                pickerTireWidth.setDisplayedValues(null);
                pickerTireWidth.setMinValue(0);
                pickerTireWidth.setMaxValue(mountainTireWidths.length - 1);
                pickerTireWidth.setDisplayedValues(mountainTireWidths);
                pickerTireWidth.setValue(0);
                tireWidthDesc.setText(getString(R.string.tire_width, getString(R.string.inches)));
                break;
            }
            // Any other value returns before the switches are reset or a calculation is requested.
            default: {
                return;
            }
        }
        switchTubeless.setChecked(false);
        switchEbike.setChecked(false);
        recalculatePressure();
    }

    /**
     * Checks only the rear value: above 8.3 in BAR, or above 120 in any other unit. For example,
     * rear 8.4 bar is over the limit, while front 9.0 with rear 8.0 is not.
     */
    private boolean isAboveMaxPressure() {
        if (pressureUnit.equals(SettingsStore.PressureUnit.BAR)) {
            if (rearPressure > 8.3) {
                return true;
            } else {
                return false;
            }
        } else {
            if (rearPressure > 120) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void showPressures(double front, double rear, SettingsStore.PressureUnit unit) {
        frontPressure = front;
        rearPressure = rear;
        pressureUnit = unit;

        switch (unit) {
            case BAR:
                resultFrontDesc.setText(getString(R.string.press_calc_unit_front_rear, getString(R.string.airspy_front), getString(R.string.unit_bar)));
                resultRearDesc.setText(getString(R.string.press_calc_unit_front_rear, getString(R.string.airspy_rear), getString(R.string.unit_bar)));
                resultFront.setText(String.valueOf(new DecimalFormat("#0.00").format(front)));
                resultRear.setText(String.valueOf(new DecimalFormat("#0.00").format(rear)));
                break;
            case PSI:
                resultFrontDesc.setText(getString(R.string.press_calc_unit_front_rear, getString(R.string.airspy_front), getString(R.string.unit_psi)));
                resultRearDesc.setText(getString(R.string.press_calc_unit_front_rear, getString(R.string.airspy_rear), getString(R.string.unit_psi)));
                resultFront.setText(String.valueOf(new DecimalFormat("##0.0").format(front)));
                resultRear.setText(String.valueOf(new DecimalFormat("##0.0").format(rear)));
                break;
        }
    }

    @Override
    public void showProfiles(List<AirspyProfile> profiles) {
        this.profiles = profiles;
    }

    /**
     * Above the limit, the warning dialog decides. Otherwise zero or one profile saves directly,
     * with the values narrowed to float, and more profiles open the selection dialog.
     */
    @OnClick
    void onSave() {
        if (isAboveMaxPressure()){
            showPressureWarningDialog();
        }
        else {
            if (profiles.size() <= 1) {
                getPresenter().saveResults((float) frontPressure, (float) rearPressure);
            } else {
                showProfileSelectDialog();
            }
        }
    }

    /**
     * Gives each radio button its list index as view id, so the checked id maps straight back to a
     * position in profiles; the first button is preselected. The dialog cannot be cancelled, so
     * only Accept closes it, and Accept calls onProfileSelected.
     */
    private void showProfileSelectDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_presscalc_select_save, null);
        RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.radio_group);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(dialogView)
            .setCancelable(false)
            .setPositiveButton(R.string.accept, (dialog, id) -> {
                onProfileSelected(rg, dialog, id);
            });


        for (int i = 0; i < profiles.size(); i++) {
            RadioButton rb = new RadioButton(requireContext());
            rb.setText(profiles.get(i).getName());
            rb.setId(i);
            rg.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        rg.check(0);

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Reuses the info layout to ask whether to save above the limit. Yes goes to onSaveAnyway, No
     * only closes the dialog, and back or outside taps are ignored.
     */
    private void showPressureWarningDialog(){
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_presscalc_info, null);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.textViewTitle);
        tvTitle.setText(R.string.pressure_calculator_title);

        TextView tvInfo = (TextView) dialogView.findViewById(R.id.textViewInfo);
        tvInfo.setText(String.format("%s\r\n\n%s",getString(R.string.airspy_warning_max_pressure),getString(R.string.save_anyway)));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    onSaveAnyway(dialog,id);
                })
                .setNegativeButton(R.string.no, (dialog,id) ->{
                    dialog.dismiss();
                });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * On the single-profile path, values above 8.2 bar (or its psi equivalent) are capped before saving. With several
     * profiles, the current values go to the selection dialog unchanged.
     */
    private void onSaveAnyway(DialogInterface dialog, int id) {
        if (profiles.size() <= 1) {
            // For example, in PSI the cap is 8.2 × 14.504 = 118.9328, so a rear value of 125 is
            // saved as about 118.93, while a front value below the cap is kept.
            double cap = pressureUnit.equals(SettingsStore.PressureUnit.BAR) ? 8.2 : 8.2 * 14.504;
            // The fields themselves are overwritten, so the capped values stay until the next
            // showPressures call.
            if (frontPressure > cap){
                frontPressure = cap;
            }
            if (rearPressure > cap){
                rearPressure = cap;
            }
            getPresenter().saveResults((float) frontPressure, (float) rearPressure);
        }
        else{
            showProfileSelectDialog();
        }
        dialog.dismiss();
    }

    private void onProfileSelected(RadioGroup rg, DialogInterface dialog, int id) {
        // Each button's id is its list index, so the third button (id 2) selects profiles.get(2).
        // This path passes the pressures uncapped.
        int selectedId = rg.getCheckedRadioButtonId();
        getPresenter().setPressures(profiles.get(selectedId).getId(), (float) frontPressure, (float) rearPressure);
    }

    /**
     * Each info button opens the same dialog with its own PressCalcInfo entry.
     */
    @OnClick
    void onAreaInfo(){
        showInfoDialog(PressCalcInfo.AREA_INFO);
    }
    @OnClick
    void onWeightInfo(){
        showInfoDialog(PressCalcInfo.WEIGHT_INFO);
    }
    @OnClick
    void onTireInfo(){
        showInfoDialog(PressCalcInfo.TIRE_INFO);
    }
    @OnClick
    void onTubelessInfo(){
        showInfoDialog(PressCalcInfo.TUBELESS_INFO);
    }
    @OnClick
    void onEbikeInfo(){
        showInfoDialog(PressCalcInfo.EBIKE_INFO);
    }
    @OnClick
    void onResultsInfo(){
        showInfoDialog(PressCalcInfo.RESULTS_INFO);
    }

    /**
     * Only TIRE_INFO uses its title resource as a format string, filled with inches for MOUNTAIN
     * and millimeters otherwise, and shows the tire width help image. Other entries set the title
     * directly. Only Accept closes the dialog.
     */
    private void showInfoDialog(PressCalcInfo info){
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_presscalc_info, null);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.textViewTitle);


        if (info == PressCalcInfo.TIRE_INFO){
            ImageView imageTyre = dialogView.findViewById(R.id.image_tyrewidth_help);
            imageTyre.setVisibility(View.VISIBLE);

            if (selectedArea == TerrainType.MOUNTAIN){
                tvTitle.setText(getString(info.getTitleRes(),getString(R.string.inches)));
            }
            else {
                tvTitle.setText(getString(info.getTitleRes(),getString(R.string.milimeter)));
            }
        }
        else {
            tvTitle.setText(info.getTitleRes());
        }

        TextView tvInfo = (TextView) dialogView.findViewById(R.id.textViewInfo);
        tvInfo.setText(info.getMessageRes());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, (dialog, id) -> {
                    dialog.dismiss();
        });

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}
