/*
 * Lists the rendering calls AirspyPresenter makes on the Airspy screen: profile and device names,
 * device configuration, status indicator, errors, loading state and pressures.
 */
package de.miritra.sks.airspy;

import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;
import de.miritra.sks.settings.SettingsStore;

import app.util.OptionalValue;

public interface AirspyView {

    void showProfileName(String id);
    void showFrontConfig(DeviceInfo frontDeviceInfo, SettingsStore.PressureUnit pressureUnit);
    void showRearConfig(DeviceInfo rearDeviceInfo, SettingsStore.PressureUnit pressureUnit);

    void showAirspyStatus(PressureIndicatorState.Indicator status);
    void showError(PressureStatus.PressureCode code);

    void clearFront();

    void clearRear();

    void setFrontLoading(boolean loading);

    void setRearLoading(boolean loading);

    void showFrontName(String name);

    void showRearName(String name);

    /**
     * Either actual value may be null when the presenter's readings lack that side.
     */
    void showActualPressures(Float frontActual, Float rearActual, SettingsStore.PressureUnit pressureUnit);
    /**
     * left tells the implementation whether pressure holds the front target or the rear one.
     */
    void showPressureTargets(boolean left, OptionalValue<Float> pressure, SettingsStore.PressureUnit pressureUnit);
}
