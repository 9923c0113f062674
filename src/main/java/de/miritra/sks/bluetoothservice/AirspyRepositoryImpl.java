/*
 * Holds the live state of a front and a rear Bluetooth pressure sensor in behavior subjects and
 * derives alarms from it. connectFront and connectRear follow a stored device address, open a
 * notification stream for it and pass each parsed packet to onFrontReading or onRearReading. Those
 * grade the pressure against the stored desired value before publishing the reading, and the two
 * grades are merged into one PressureStatus code. Desired values are kept in a storage unit,
 * hundredths of a bar or kPa, and are converted back to the chosen unit when observed.
 */
package de.miritra.sks.bluetoothservice;

import de.miritra.sks.airspy.DeviceInfo;
import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.settings.SettingsStore;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import app.util.OptionalValue;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import org.reactivestreams.Publisher;

import java.util.List;
import java.util.UUID;

public class AirspyRepositoryImpl implements AirspyRepository {

  /**
   * Characteristic whose notifications carry the sensor packets; both connect paths subscribe to
   * it once the link is up.
   */
  private static final UUID SERVICE_UUID =
          UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");

  private final RxSharedPreferences preferences;
  private final RxBleClient deviceFactory;
  private final AirspyProfileRepository profiles;
  private final SettingsStore profileStore;
  /**
   * Reading subjects start empty, so a late subscriber gets a reading only after the first packet
   * has arrived.
   */
  private final BehaviorSubject<DeviceInfo> frontReadings = BehaviorSubject.create();
  /**
   * Connection subjects start as DISCONNECTED, so every observer gets a state at once, before any
   * device is known.
   */
  private final BehaviorSubject<RxBleConnection.RxBleConnectionState> frontConnection =
          BehaviorSubject.createDefault(RxBleConnection.RxBleConnectionState.DISCONNECTED);
  private final BehaviorSubject<RxBleConnection.RxBleConnectionState> rearConnection =
          BehaviorSubject.createDefault(RxBleConnection.RxBleConnectionState.DISCONNECTED);
  private final BehaviorSubject<DeviceInfo> rearReadings = BehaviorSubject.create();
  /**
   * Both grades start at NO_ERROR. This lets combineLatest in observePressureStatus emit before
   * any reading, and a side without a desired value never holds back the other side.
   */
  private final BehaviorSubject<PressureError> frontPressure=BehaviorSubject.createDefault(PressureError.NO_ERROR);
  private final BehaviorSubject<PressureError> rearPressure=BehaviorSubject.createDefault(PressureError.NO_ERROR);

  public AirspyRepositoryImpl(
          RxSharedPreferences preferences, RxBleClient deviceFactory, SettingsStore profileStore, AirspyProfileRepository profiles) {
    this.preferences = preferences;
    this.deviceFactory = deviceFactory;
    this.profileStore = profileStore;
    this.profiles = profiles;
  }

    @Override
  public Observable<UUID> observeFavoriteProfile() {
    return favoriteProfileSetting().asObservable();
  }

  @Override
  public Completable setFavoriteProfile(UUID uuid) {
    return setSetting(favoriteProfileSetting(), uuid);
  }

  @Override
  public Observable<DeviceInfo> observeFrontReadings() {
    return frontReadings;
  }

  @Override
  public Observable<DeviceInfo> observeRearReadings() {
    return rearReadings;
  }

  @Override
  public Observable<RxBleConnection.RxBleConnectionState> observeRearConnection() {
    return rearConnection;
  }

  @Override
  public Observable<RxBleConnection.RxBleConnectionState> observeFrontConnection() {
    return frontConnection;
  }

    @Override
    public Observable<PressureStatus.PressureCode> observePressureStatus() {
            // Every reading republishes a grade even when it is unchanged, so distinctUntilChanged
            // drops repeats. Example: front YELLOW_TEN with rear NO_ERROR gives YOK, and a second
            // identical front reading yields YOK again, which is dropped.
            return Observable
                    .combineLatest(frontPressure,rearPressure,PressureStatus::new)
                    .flatMap(status-> Observable.just(status.computeCode()))
                    .distinctUntilChanged()
                    ;
    }

    @Override
    public Flowable<UUID> observeProfileAdded() {
        // Each new profile list replaces the previous chooseProfile stream, so only the favourite
        // observation for the latest list stays live.
        return profiles.getAllProfiles().switchMap(this::chooseProfile);
    }

    @Override
    public Observable<OptionalValue<Float>> observeFrontDesired() {
        // A stored 0, the default, comes out empty; any other value is converted to bar or psi by
        // unitAdjustedFront.
        return observeSetting(desiredFrontSetting()).flatMap(this::unitAdjustedFront);
    }

    @Override
    public Observable<OptionalValue<Float>> observeRearDesired() {
    return observeSetting(desiredRearSetting()).flatMap(this::unitAdjustedRear);
  }

  @Override
  public Completable connectFront() {
    // Each change of the stored front address disposes the running connection and starts a new
    // one. The default address becomes an empty value, which marks the front side DISCONNECTED and
    // completes.
    return observeSetting(frontDeviceSetting())
            .subscribeOn(Schedulers.io())
            .map(this::parseFrontAddress)
            .switchMapCompletable(this::connectFrontAddress)
            .doOnError(Throwable::printStackTrace);
  }

  @Override
  public Completable connectRear() {
    // Rear counterpart of connectFront, built the same way.
    return observeSetting(rearDeviceSetting())
            .subscribeOn(Schedulers.io())
            .map(this::parseRearAddress)
            .switchMapCompletable(this::connectRearAddress)
            .doOnError(Throwable::printStackTrace);
  }

  @Override
  public void disconnectRear() {
    // Subscribes without keeping the disposable. For each favourite it looks up the profile's rear
    // address. Only when that address is missing or empty does it clear the profile's rear address
    // and the rear device setting, which makes connectRear drop its connection. A present address
    // leaves everything as it is.
    observeFavoriteProfile()
            .switchMapCompletable(this::connectToRear)
            .subscribe();
  }

  @Override
  public void connectFavorite() {
    // Front counterpart of disconnectRear: it clears the profile's front address and the front
    // device setting only when the favourite has no front address.
    observeFavoriteProfile()
            .switchMapCompletable(this::connectToFront)
            .subscribe();
  }

  @Override
  public Completable setDesiredFront(Float threshold) {
    // Writes the threshold to the preference exactly as passed; null removes the key, so
    // observeFrontDesired emits empty.
    return setSetting(desiredFrontSetting(), threshold);
  }

  @Override
  public Completable setDesiredRear(Float threshold) {
    return setSetting(desiredRearSetting(), threshold);
  }

  @Override
  public Completable setFrontDevice(String frontDevice) {
    // Null deletes the address, which connectFront sees as no device; it then disconnects the
    // front side.
    return setSetting(frontDeviceSetting(), frontDevice);
  }

  @Override
  public Completable setRearDevice(String devicePath) {
    return setSetting(rearDeviceSetting(), devicePath);
  }

  @Override
  public Completable setFrontValue(float value) {
    // Converts the display value to the storage unit. In bar, 2.2 becomes 220; in psi, 40 becomes
    // about 275.8 kPa.
    value = isBar(profileStore) ? toPercent(value) : toKpa(value);

    // Blocks for the favourite and the profile write, so the profile is updated before this method
    // returns. The preference write only happens when the returned Completable is subscribed.
    profiles.setDesiredFront(observeFavoriteProfile().blockingFirst(), value).blockingAwait();
    return setSetting(desiredFrontSetting(), value);
  }

  private boolean isBar(SettingsStore store) {
    // Takes the first unit the store emits and blocks until it arrives.
    return store.getPressureUnit().blockingFirst().equals(SettingsStore.PressureUnit.BAR);
  }

  private float toPercent(float value) {
    return value * 100f;
  }

  private float toKpa(float value) {
    // 1psi=6.895kPa
    return value * 6.895f;
  }


  @Override
  public Completable setRearValue(float value) {
    // Same conversion as setFrontValue; the rear value goes to the profile at once and to the
    // preference on subscription.
    value = isBar(profileStore) ? toPercent(value) : toKpa(value);

    profiles.setDesiredRear(observeFavoriteProfile().blockingFirst(), value).blockingAwait();
    return setSetting(desiredRearSetting(), value);
  }


    @Override
  public Observable<ConnectionSnapshot> observeDeviceSnapshot() {
    // startWith(0) gives each level a 0 until its first packet; without it, combineLatest would
    // stay silent until both sensors had reported.
    return Observable.combineLatest(
            observeFrontConnection(),
            observeFrontReadings().map(DeviceInfo::getLevel).startWith(0),
            observeRearConnection(),
            observeRearReadings().map(DeviceInfo::getLevel).startWith(0),
            ConnectionSnapshot::new);
  }

  /**
   * Grades the pressure before publishing the reading, so the pressure status is already current
   * when reading subscribers run.
   */
  public void onFrontReading(DeviceInfo deviceInfo) {
    updateFrontLevel(deviceInfo.getPressure());
    frontReadings.onNext(deviceInfo);
  }

    private void updateFrontLevel(float value) {
        // Without a stored desired value, the front grade keeps whatever it held before.
        if (desiredFrontSetting().isSet()) {

            float desired = desiredFrontSetting().get();
            // The yellow band is ±15 % and the red band ±25 % of the desired value. Example:
            // desired 250 gives yellow 212.5 to 287.5 and red 187.5 to 312.5, so a reading of 300
            // is YELLOW_TEN and 320 is RED_TWENTY.
            float relative = desired / 100f;
            float yellow_difference = 15f * relative;
            float red_difference = 25f * relative;
            float yellow_min = desired - yellow_difference;
            float yellow_max = desired + yellow_difference;
            float red_min = desired - red_difference;
            float red_max = desired + red_difference;
            // The absolute limit is checked first, so any reading above 820 is MAX_EXCEEDED
            // whatever the desired value.
            if (value > 820f) {
               frontPressure.onNext(PressureError.MAX_EXCEEDED);
            } else if (value < red_min || value > red_max) {
              frontPressure.onNext(PressureError.RED_TWENTY);
            } else if (value < yellow_min || value > yellow_max) {
                frontPressure.onNext(PressureError.YELLOW_TEN);
            } else {
              frontPressure.onNext(PressureError.NO_ERROR);
            }
        }
    }

    private void updateRearLevel(float value) {
        // Same grading as updateFrontLevel, applied to the rear desired value and the rear
        // subject.
        if (desiredRearSetting().isSet()) {
            float desired = desiredRearSetting().get();
            float relative = desired / 100f;
            float yellow_difference = 15f * relative;
            float red_difference = 25f * relative;
            float yellow_min = desired - yellow_difference;
            float yellow_max = desired + yellow_difference;
            float red_min = desired - red_difference;
            float red_max = desired + red_difference;
            if (value > 820f) {
              rearPressure.onNext(PressureError.MAX_EXCEEDED);
            } else if (value < red_min || value > red_max) {
              rearPressure.onNext(PressureError.RED_TWENTY);
            } else if (value < yellow_min || value > yellow_max) {
                rearPressure.onNext(PressureError.YELLOW_TEN);
            } else {
                rearPressure.onNext(PressureError.NO_ERROR);
            }
        }
    }

  public void onRearReading(DeviceInfo data) {

        updateRearLevel(data.getPressure());
        rearReadings.onNext(data);

  }



  private void onFrontPacket(OptionalValue<RxBleDevice> connection, byte[] data) {
    // Only reached from the present branch of connectFrontAddress, so the device always exists;
    // its name goes to the parser with the raw bytes.
    onFrontReading(PacketParser.readPrimary(connection.get().getName(),data));

  }

  private void onRearPacket(OptionalValue<RxBleDevice> connection, byte[] data) {
        onRearReading(PacketParser.readSecondary(connection.get().getName(),data));

  }

  private <T> Completable setSetting(Preference<T> setting, T value) {
    // Nothing is written until subscription. A null value deletes the key, so observers see the
    // default again, which observeSetting turns into empty.
    return Completable.fromAction(
            () -> {
              if (value != null) {
                setting.set(value);
              } else {
                setting.delete();
              }
            });
  }

  // Emits an empty optional while the setting holds its default value
  private <T> Observable<OptionalValue<T>> observeSetting(Preference<T> setting) {
    return setting.asObservable().map(value -> value.equals(setting.defaultValue()) ? OptionalValue.empty() : OptionalValue.of(value));
  }

    private ObservableSource unitAdjustedFront(OptionalValue<Float> optional) {
        // Example: in bar a stored 250 becomes 2.5; in psi a stored 206.85 becomes 30. The unit is
        // read by a blocking call for each value.
        if (optional.isPresent()) {
            boolean bar=((SettingsStore.PressureUnit) profileStore.getPressureUnit().blockingFirst()).equals(SettingsStore.PressureUnit.BAR);
            float value=optional.get();
            value=bar?fromPercent(value): toPsi(value);
            return Observable.just(OptionalValue.of(value));
        } else {
            return Observable.just(optional);
        }
    }

    private float fromPercent(float percentage){
        return percentage/100f;
    }

    private float toPsi(float value){
        //1 kPa = 0.145038 psi.
        return value/6.895f;
    }

    private ObservableSource unitAdjustedRear(OptionalValue<Float> optional) {
      if (optional.isPresent()) {
            boolean bar=((SettingsStore.PressureUnit) profileStore.getPressureUnit().blockingFirst()).equals(SettingsStore.PressureUnit.BAR);
            float value=optional.get();
            value=bar?fromPercent(value): toPsi(value);
            return Observable.just(OptionalValue.of(value));
        }
      else return Observable.just(optional);
  }



  /**
   * A UUID is drawn on every call but used only when the list is empty. In that case a default
   * profile is created under it and made favourite before the favourite is observed. Under
   * backpressure only the latest favourite is kept.
   * Both steps are cached, so they finish even when the new profile's own list switches away from them.
   */
  private Publisher<UUID> chooseProfile(List<?> profiles) {
    UUID uuid = UUID.randomUUID();
    return (profiles.isEmpty()
            ? this.profiles
            .addDefaultProfile(uuid)
            .andThen(setFavoriteProfile(uuid))
            .cache()
            .andThen(observeFavoriteProfile())
            : observeFavoriteProfile())
            .toFlowable(BackpressureStrategy.LATEST);
  }

  private CompletableSource connectFrontAddress(OptionalValue<RxBleDevice> connection) {
    if (connection.isPresent()) {
      // Publishes each connection state change of the device on the front subject while the link
      // runs.
      Completable statusChanges =
              connection.get().observeConnectionStateChanges().doOnNext(this::onFrontConnectionChanged).ignoreElements();
      // Opens a direct connection (autoConnect false), enables notifications on SERVICE_UUID and
      // flattens the notification stream with PassThroughMapper. Each packet is then parsed as a
      // front reading.
      Completable packetReader =
              connection.get()
                      .establishConnection(false)
                      .switchMap(char_ -> char_.setupNotification(SERVICE_UUID))
                      .switchMap(PassThroughMapper.INSTANCE)
                      .doOnNext(data -> onFrontPacket(connection, (byte[]) data))
                      .ignoreElements();
      // Both parts run together. An error in either ends the merged Completable and disposes the
      // other, and the error then reaches connectFront's subscriber.
      return statusChanges.mergeWith(packetReader).doOnError(Throwable::printStackTrace);
    } else {
  // With no address there is no device whose state could be observed, so DISCONNECTED is reported
  // directly.
  onFrontConnectionChanged(RxBleConnection.RxBleConnectionState.DISCONNECTED);
          return Completable.complete();
    }
  }





  private CompletableSource connectRearAddress(OptionalValue<RxBleDevice> connection) {
    if (connection.isPresent()) {
      Completable statusChanges =
              connection.get()
                      .observeConnectionStateChanges()
                      .doOnNext(this::onRearConnectionChanged)
                      .ignoreElements();
      // Same pipeline as the front reader, with extra error logging; the inner notification
      // observable is flattened by a lambda instead of PassThroughMapper.
      Completable packetReader =
              connection.get()
                      .establishConnection(false)
                      .switchMap(
                              char_ ->
                                      char_.setupNotification(SERVICE_UUID).doOnError(Throwable::printStackTrace))
                      .doOnError(Throwable::printStackTrace)
                      .switchMap(
                              b ->
                                      b.doOnError(Throwable::printStackTrace))
                      .doOnNext(data -> onRearPacket(connection, data))
                      .doFinally(profileStore::dismissAirspyAdvert)
                      .doOnError(Throwable::printStackTrace)
                      .ignoreElements();

      return statusChanges.mergeWith(packetReader);
    } else {
      onRearConnectionChanged(RxBleConnection.RxBleConnectionState.DISCONNECTED);

      return Completable.complete();
    }
  }

  /**
   * On CONNECTED the advert dismissal is awaited, blocking the caller, before the state is
   * published.
   */
  public void onFrontConnectionChanged(RxBleConnection.RxBleConnectionState connection) {
    if (connection == RxBleConnection.RxBleConnectionState.CONNECTED){
      profileStore.dismissAirspyAdvert().blockingAwait();
    }

    frontConnection.onNext(connection);
  }

  public void onRearConnectionChanged(RxBleConnection.RxBleConnectionState connection) {
    if (connection == RxBleConnection.RxBleConnectionState.CONNECTED){
      profileStore.dismissAirspyAdvert().blockingAwait();
    }

    rearConnection.onNext(connection);
  }

  /**
   * Only creates a device handle for the address; no connection opens until connectFrontAddress
   * subscribes.
   */
  private OptionalValue<RxBleDevice> parseFrontAddress(OptionalValue<String> address) {
    if(address.isPresent()){
      return OptionalValue.of(deviceFactory.getBleDevice(address.get()));
    }
    else{
      return OptionalValue.empty();
    }

  }

  private OptionalValue<RxBleDevice> parseRearAddress(OptionalValue<String> address) {
    if(address.isPresent()){
      return OptionalValue.of(deviceFactory.getBleDevice(address.get()));
    }
    else{
      return OptionalValue.empty();
    }

  }

  private CompletableSource connectToFront(UUID uuid) {
      // defaultIfEmpty turns a profile without a front address into an empty string, so both cases
      // reach the clearing branch.
      return profiles
              .getMacAddressFront(uuid)
              .defaultIfEmpty("")
              .flatMapCompletable(address -> clearFrontOnEmpty(uuid, address));
  }

  private CompletableSource connectToRear(UUID uuid) {
    return profiles
            .getMacAddressRear(uuid)
            .defaultIfEmpty("")
            .flatMapCompletable(address -> clearRearOnEmpty(uuid, address));
  }

  private CompletableSource clearFrontOnEmpty(UUID uuid, String address) {
    return address.isEmpty()
            ? (profiles.setMacAddressFront(uuid, null).andThen(setFrontDevice(null)))
            : Completable.complete();
  }

  private CompletableSource clearRearOnEmpty(UUID uuid, String address) {
    return address.isEmpty()
            ? profiles.setMacAddressRear(uuid, null).andThen(setRearDevice(null))
            : Completable.complete();
  }

  private Preference<Float> desiredFrontSetting() {
    // Each call builds a fresh Preference for the same key. The 0f default is what observeSetting
    // treats as unset, while updateFrontLevel checks isSet instead.
    return preferences.getFloat("desired_front", 0f);
  }

  private Preference<Float> desiredRearSetting() {
    return preferences.getFloat("desired_rear", 0f);
  }

  private Preference<String> frontDeviceSetting() {
    // The default address text doubles as the no-device marker in observeSetting.
    return preferences.getString("front_device", "default");
  }

  private Preference<String> rearDeviceSetting() {
    return preferences.getString("rear_device", "default");
  }

  private Preference<UUID> favoriteProfileSetting() {
    // The default is a new random UUID on every call. Until a favourite is stored, each
    // observation therefore emits a different identifier that matches no profile.
    return preferences.getObject(
            "fav_airspy_profile",
            UUID.randomUUID(),
            new Preference.Converter<UUID>() {
              @Override
              public UUID deserialize(String json) {
                return UUID.fromString(json);
              }

              @Override
              public String serialize(UUID object) {
                return object.toString();
              }
            });
  }


}
