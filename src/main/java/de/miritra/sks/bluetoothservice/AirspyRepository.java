/*
 * Declares the reactive contract for a front and a rear Bluetooth pressure sensor. It covers
 * connecting each sensor from a stored device address, publishing their readings and connection
 * states, storing desired pressures and exposing one combined pressure status. It also manages a
 * favourite profile, whose identifier is stored and observed and which is reported as profiles are
 * added.
 */
package de.miritra.sks.bluetoothservice;

import de.miritra.sks.airspy.DeviceInfo;

import com.polidea.rxandroidble2.RxBleConnection;

import app.util.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.UUID;

public interface AirspyRepository {

  Completable connectFront();

  Completable setDesiredFront(Float threshold);

  Completable setDesiredRear(Float threshold);

  Observable<DeviceInfo> observeFrontReadings();

  Completable setFrontDevice(String frontDevice);

  Completable connectRear();

  Observable<OptionalValue<Float>> observeRearDesired();

  Completable setRearValue(float value);

  Completable setRearDevice(String devicePath);

  Observable<OptionalValue<Float>> observeFrontDesired();

  Completable setFrontValue(float value);

  Observable<RxBleConnection.RxBleConnectionState> observeFrontConnection();

  Observable<RxBleConnection.RxBleConnectionState> observeRearConnection();

  Observable<ConnectionSnapshot> observeDeviceSnapshot();

  Observable<DeviceInfo> observeRearReadings();

  Observable<UUID> observeFavoriteProfile();

  void disconnectRear();

  void connectFavorite();

  Observable<PressureStatus.PressureCode> observePressureStatus();

  Completable setFavoriteProfile(UUID uuid);

  Flowable<UUID> observeProfileAdded();


}
