/*
 * Receives render calls from the cockpit presenter for metrics, trip controls, sensor readings,
 * Bluetooth state, markers and feedback. Each value-bearing call gets the unit that produced its
 * value. The boxed parameters of showBluetoothStatus and showStatistics are null when a side is
 * not connected or has no value.
 */
package de.miritra.sks.cockpit;

import android.location.Location;

import com.mapbox.geojson.Point;

import de.miritra.sks.bluetoothservice.PressureIndicatorState;
import de.miritra.sks.bluetoothservice.PressureStatus;
import de.miritra.sks.map.LocationActivatable;
import de.miritra.sks.map.MapMarker;
import de.miritra.sks.settings.SettingsStore;

import java.util.List;
import java.util.UUID;

public interface CockpitView extends LocationActivatable
{
    void showDistance(SettingsStore.LengthUnit unit, double traveled);

    void showAverageSpeed(SettingsStore.LengthUnit unit, double average);

    void showElapsedTime(int seconds);

    void showSpeed(SettingsStore.LengthUnit unit, float speed);

    void clearDestination();

    void showConnecting();

    void clearAddress();

    void showStations(List<MapMarker> markers);

    void showCurrentTrip(SettingsStore.PressureUnit unit, float temperature, double pressure, double humidity);

    void showTripControl(TripMetrics.TripControlState control);

    void showLocation(Location location);

    void showInvalidTrip();

    void showAltitude(SettingsStore.LengthUnit unit, double altitude);

    /**
     * applyTripUpdate passes temperature, pressure and humidity here, in the same order as for
     * showCurrentTrip.
     */
    void showPendingTrip(SettingsStore.PressureUnit unit, float distance, double speed, double humidity);

    void showLocationRequired();

    void showBluetoothState(PressureIndicatorState.Indicator state);

    void showBluetoothStatus(SettingsStore.TemperatureUnit unit, Integer left, Integer right);

    void showBluetoothError(PressureStatus.PressureCode msg);

    void showRoute(List<Point> waypoints);

    void showTripId(UUID tripId);

    void showProfileName(String name);

    void showProfile(SettingsStore.PressureUnit unit);

    void showStatistics(Float frontPressure, Float rearPressure, SettingsStore.PressureUnit unit);

    void showMarkers(List<MapMarker> markers);
}
