package de.miritra.sks.bluetoothservice;

import de.miritra.sks.airspy.DeviceInfo;
import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.settings.SettingsStore;

import e.a.a.a.g_2;
import e.a.a.a.i_2;
import e.e.a.c0;
import e.e.a.f0;
import e.e.a.g0;

import app.util.q_2;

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
   * A 16-bit id on the Bluetooth base UUID. Packets from both devices are read through it.
   */
  private static final UUID SERVICE_UUID =
          UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");

  private final i_2 preferences;
  private final c0 deviceFactory;
  private final AirspyProfileRepository profiles;
  private final SettingsStore profileStore;
  /**
   * Connection subjects start at DISCONNECTED and pressure subjects at NO_ERROR, so streams built
   * from them have a value before any device reports.
   */
  private final BehaviorSubject<DeviceInfo> frontReadings = BehaviorSubject.G1();
  private final BehaviorSubject<f0.a> frontConnection =
          BehaviorSubject.H1(f0.a.DISCONNECTED);
  private final BehaviorSubject<f0.a> rearConnection =
          BehaviorSubject.H1(f0.a.DISCONNECTED);
  private final BehaviorSubject<DeviceInfo> rearReadings = BehaviorSubject.G1();
  private final BehaviorSubject<PressureError> frontPressure=BehaviorSubject.H1(PressureError.NO_ERROR);
  private final BehaviorSubject<PressureError> rearPressure=BehaviorSubject.H1(PressureError.NO_ERROR);

  public AirspyRepositoryImpl(
          i_2 preferences, c0 deviceFactory, SettingsStore profileStore, AirspyProfileRepository profiles) {
    this.preferences = preferences;
    this.deviceFactory = deviceFactory;
    this.profileStore = profileStore;
    this.profiles = profiles;
  }

    @Override
  public Observable<UUID> observeFavoriteProfile() {
    return favoriteProfileSetting().a();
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
  public Observable<f0.a> observeRearConnection() {
    return rearConnection;
  }

  @Override
  public Observable<f0.a> observeFrontConnection() {
    return frontConnection;
  }

    /**
     * Each front/rear pair becomes a PressureStatus and then its code. Both sides start at
     * NO_ERROR.
     */
    @Override
    public Observable<PressureStatus.PressureCode> observePressureStatus() {
            return Observable
                    .s(frontPressure,rearPressure,PressureStatus::new)
                    .g0(status-> Observable.w0(status.computeCode()))
                    .L()
                    ;
    }

    @Override
    public Flowable<UUID> observeProfileAdded() {
        // When no profile exists, chooseProfile creates a default one first.
        return profiles.getAllProfiles().z(this::chooseProfile);
    }

    @Override
    public Observable<q_2<Float>> observeFrontDesired() {
        return observeSetting(desiredFrontSetting()).g0(this::unitAdjustedFront);
    }

    @Override
    public Observable<q_2<Float>> observeRearDesired() {
    return observeSetting(desiredRearSetting()).g0(this::unitAdjustedRear);
  }

  @Override
  public Completable connectFront() {
    // The stored default "default" reads as empty. It then leads to a DISCONNECTED report instead
    // of a connection attempt. Errors are only printed.
    return observeSetting(frontDeviceSetting())
            .g1(Schedulers.c())
            .z0(this::parseFrontAddress)
            .l1(this::connectFrontAddress)
            .n(Throwable::printStackTrace);
  }

  @Override
  public Completable connectRear() {
    return observeSetting(rearDeviceSetting())
            .g1(Schedulers.c())
            .z0(this::parseRearAddress)
            .l1(this::connectRearAddress)
            .n(Throwable::printStackTrace);
  }

  @Override
  public void disconnectRear() {
    observeFavoriteProfile()
            .l1(this::connectToRear)
            .A();
  }

  @Override
  public void connectFavorite() {
    observeFavoriteProfile()
            .l1(this::connectToFront)
            .A();
  }

  @Override
  public Completable setDesiredFront(Float threshold) {
    return setSetting(desiredFrontSetting(), threshold);
  }

  @Override
  public Completable setDesiredRear(Float threshold) {
    return setSetting(desiredRearSetting(), threshold);
  }

  @Override
  public Completable setFrontDevice(String frontDevice) {
    return setSetting(frontDeviceSetting(), frontDevice);
  }

  @Override
  public Completable setRearDevice(String devicePath) {
    return setSetting(rearDeviceSetting(), devicePath);
  }

  @Override
  public Completable setFrontValue(float value) {
    // The input is in the display unit and is stored as hundredths of a bar or as kPa. Example:
    // 2.5 bar becomes 250, and 30 psi becomes 206.85. The profile and the setting get the same
    // converted value.
    value = isBar(profileStore) ? toPercent(value) : toKpa(value);

    profiles.setDesiredFront(observeFavoriteProfile().i(), value).g();
    return setSetting(desiredFrontSetting(), value);
  }

  private boolean isBar(SettingsStore store) {
    return store.getPressureUnit().i().equals(SettingsStore.PressureUnit.BAR);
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
    value = isBar(profileStore) ? toPercent(value) : toKpa(value);

    profiles.setDesiredRear(observeFavoriteProfile().i(), value).g();
    return setSetting(desiredRearSetting(), value);
  }


    @Override
  public Observable<ConnectionSnapshot> observeDeviceSnapshot() {
    // Argument order follows the ConnectionSnapshot constructor, so front fills the left fields
    // and rear the right ones.
    return Observable.q(
            observeFrontConnection(),
            observeFrontReadings().z0(DeviceInfo::getLevel).a1(0),
            observeRearConnection(),
            observeRearReadings().z0(DeviceInfo::getLevel).a1(0),
            ConnectionSnapshot::new);
  }

  public void onFrontReading(DeviceInfo deviceInfo) {
    updateFrontLevel(deviceInfo.getPressure());
    frontReadings.d(deviceInfo);
  }

    /**
     * Bands scale with the desired value. Desired 200 gives yellow outside 170–230 and red outside
     * 150–250, and values on an edge count as inside. The fixed 820 check comes first, so anything
     * above it is MAX_EXCEEDED, never red. With desired 0 both bands shrink to 0, so any nonzero
     * value up to 820 is RED_TWENTY. A NaN value fails every comparison and gives NO_ERROR. When
     * the guard fails nothing is emitted and the last state stays.
     */
    private void updateFrontLevel(float value) {
        if (desiredFrontSetting().b()) {

            float desired = desiredFrontSetting().get();
            float relative = desired / 100f;
            float yellow_difference = 15f * relative;
            float red_difference = 25f * relative;
            float yellow_min = desired - yellow_difference;
            float yellow_max = desired + yellow_difference;
            float red_min = desired - red_difference;
            float red_max = desired + red_difference;
            if (value > 820f) {
               frontPressure.d(PressureError.MAX_EXCEEDED);
            } else if (value < red_min || value > red_max) {
              frontPressure.d(PressureError.RED_TWENTY);
            } else if (value < yellow_min || value > yellow_max) {
                frontPressure.d(PressureError.YELLOW_TEN);
            } else {
              frontPressure.d(PressureError.NO_ERROR);
            }
        }
    }

    /**
     * Same bands and 820 limit as updateFrontLevel, applied to the rear subject.
     */
    private void updateRearLevel(float value) {
        if (desiredRearSetting().b()) {
            float desired = desiredRearSetting().get();
            float relative = desired / 100f;
            float yellow_difference = 15f * relative;
            float red_difference = 25f * relative;
            float yellow_min = desired - yellow_difference;
            float yellow_max = desired + yellow_difference;
            float red_min = desired - red_difference;
            float red_max = desired + red_difference;
            if (value > 820f) {
              rearPressure.d(PressureError.MAX_EXCEEDED);
            } else if (value < red_min || value > red_max) {
              rearPressure.d(PressureError.RED_TWENTY);
            } else if (value < yellow_min || value > yellow_max) {
                rearPressure.d(PressureError.YELLOW_TEN);
            } else {
                rearPressure.d(PressureError.NO_ERROR);
            }
        }
    }

  public void onRearReading(DeviceInfo data) {

        updateRearLevel(data.getPressure());
        rearReadings.d(data);

  }



  /**
   * Front packets are parsed with readPrimary and rear packets with readSecondary.
   */
  private void onFrontPacket(q_2<g0> connection, byte[] data) {
    onFrontReading(PacketParser.readPrimary(connection.b().b(),data));

  }

  private void onRearPacket(q_2<g0> connection, byte[] data) {
        onRearReading(PacketParser.readSecondary(connection.b().b(),data));

  }

  /**
   * A null value never reaches set; it takes setting.d() instead. The null passed by
   * clearFrontOnEmpty and clearRearOnEmpty relies on this.
   */
  private <T> Completable setSetting(g_2<T> setting, T value) {
    return Completable.q(
            () -> {
              if (value != null) {
                setting.set(value);
              } else {
                setting.d();
              }
            });
  }

  // Emits an empty optional while the setting holds its default value
  private <T> Observable<q_2<T>> observeSetting(g_2<T> setting) {
    // Defaults are 0f for desired values and "default" for devices, so a stored desired value of
    // exactly 0 also reads as empty.
    return setting.a().z0(value -> value.equals(setting.c()) ? q_2.a() : q_2.d(value));
  }

    /**
     * Reverses the conversion in setFrontValue: 250 gives 2.5 bar and 206.85 gives 30 psi. Empty
     * values pass through unchanged.
     */
    private ObservableSource unitAdjustedFront(q_2<Float> optional) {
        if (optional.c()) {
            boolean bar=((SettingsStore.PressureUnit) profileStore.getPressureUnit().i()).equals(SettingsStore.PressureUnit.BAR);
            float value=optional.b();
            value=bar?fromPercent(value): toPsi(value);
            return Observable.w0(q_2.d(value));
        } else {
            return Observable.w0(optional);
        }
    }

    private float fromPercent(float percentage){
        return percentage/100f;
    }

    private float toPsi(float value){
        //1 kPa = 0.145038 psi.
        return value/6.895f;
    }

    /**
     * Same conversion as unitAdjustedFront, applied to the rear value.
     */
    private ObservableSource unitAdjustedRear(q_2<Float> optional) {
      if (optional.c()) {
            boolean bar=((SettingsStore.PressureUnit) profileStore.getPressureUnit().i()).equals(SettingsStore.PressureUnit.BAR);
            float value=optional.b();
            value=bar?fromPercent(value): toPsi(value);
            return Observable.w0(q_2.d(value));
        }
      else return Observable.w0(optional);
  }



  /**
   * A UUID is drawn on every call but used only when the list is empty. In that case a default
   * profile is created under it and made favourite before the favourite is observed. Under
   * backpressure only the latest favourite is kept.
   */
  private Publisher<UUID> chooseProfile(List<?> profiles) {
    UUID uuid = UUID.randomUUID();
    return (profiles.isEmpty()
            ? this.profiles
            .addDefaultProfile(uuid)
            .e(setFavoriteProfile(uuid))
            .f(observeFavoriteProfile())
            : observeFavoriteProfile())
            .s1(BackpressureStrategy.LATEST);
  }

  /**
   * An empty connection reports DISCONNECTED and connects to nothing. Otherwise connection-state
   * changes and packets read through SERVICE_UUID are handled together.
   */
  private CompletableSource connectFrontAddress(q_2<g0> connection) {
    if (connection.c()) {
      Completable statusChanges =
              connection.b().d().T(this::onFrontConnectionChanged).t0();
      Completable packetReader =
              connection.b()
                      .a(false)
                      .j1(char_ -> char_.b(SERVICE_UUID))
                      .j1(PassThroughMapper.INSTANCE)
                      .T(data -> onFrontPacket(connection, (byte[]) data))
                      .t0();
      return statusChanges.u(packetReader).n(Throwable::printStackTrace);
    } else {
  onFrontConnectionChanged(f0.a.DISCONNECTED);
          return Completable.h();
    }
  }





  /**
   * Same as connectFrontAddress for the rear device, with errors printed along the chain.
   */
  private CompletableSource connectRearAddress(q_2<g0> connection) {
    if (connection.c()) {
      Completable statusChanges =
              connection.b()
                      .d()
                      .T(this::onRearConnectionChanged)
                      .t0();
      Completable packetReader =
              connection.b()
                      .a(false)
                      .j1(
                              char_ ->
                                      char_.b(SERVICE_UUID).R(Throwable::printStackTrace))
                      .R(Throwable::printStackTrace)
                      .j1(
                              b ->
                                      b.R(Throwable::printStackTrace))
                      .T(data -> onRearPacket(connection, data))
                      .N(profileStore::dismissAirspyAdvert)
                      .R(Throwable::printStackTrace)
                      .t0();

      return statusChanges.u(packetReader);
    } else {
      onRearConnectionChanged(f0.a.DISCONNECTED);

      return Completable.h();
    }
  }

  /**
   * A CONNECTED state dismisses the advert before the new state is emitted.
   */
  public void onFrontConnectionChanged(f0.a connection) {
    if (connection == f0.a.CONNECTED){
      profileStore.dismissAirspyAdvert().g();
    }

    frontConnection.d(connection);
  }

  public void onRearConnectionChanged(f0.a connection) {
    if (connection == f0.a.CONNECTED){
      profileStore.dismissAirspyAdvert().g();
    }

    rearConnection.d(connection);
  }

  /**
   * An empty address stays empty; otherwise deviceFactory builds the device from it.
   */
  private q_2<g0> parseFrontAddress(q_2<String> address) {
    if(address.c()){
      return q_2.d(deviceFactory.b(address.b()));
    }
    else{
      return q_2.a();
    }

  }

  private q_2<g0> parseRearAddress(q_2<String> address) {
    if(address.c()){
      return q_2.d(deviceFactory.b(address.b()));
    }
    else{
      return q_2.a();
    }

  }

  /**
   * The "" given to d() is what clearFrontOnEmpty tests for.
   */
  private CompletableSource connectToFront(UUID uuid) {
      return profiles
              .getMacAddressFront(uuid)
              .d("")
              .i(address -> clearFrontOnEmpty(uuid, address));
  }

  private CompletableSource connectToRear(UUID uuid) {
    return profiles
            .getMacAddressRear(uuid)
            .d("")
            .i(address -> clearRearOnEmpty(uuid, address));
  }

  /**
   * An empty address sets the profile's front MAC to null and passes null to setFrontDevice. Any
   * other address leaves both unchanged.
   */
  private CompletableSource clearFrontOnEmpty(UUID uuid, String address) {
    return address.isEmpty()
            ? (profiles.setMacAddressFront(uuid, null).e(setFrontDevice(null)))
            : Completable.h();
  }

  private CompletableSource clearRearOnEmpty(UUID uuid, String address) {
    return address.isEmpty()
            ? profiles.setMacAddressRear(uuid, null).e(setRearDevice(null))
            : Completable.h();
  }

  private g_2<Float> desiredFrontSetting() {
    return preferences.c("desired_front", 0f);
  }

  private g_2<Float> desiredRearSetting() {
    return preferences.c("desired_rear", 0f);
  }

  private g_2<String> frontDeviceSetting() {
    return preferences.i("front_device", "default");
  }

  private g_2<String> rearDeviceSetting() {
    return preferences.i("rear_device", "default");
  }

  /**
   * The default is a fresh random UUID on every call. Values are stored as UUID strings and parsed
   * back with UUID.fromString, which throws on malformed text.
   */
  private g_2<UUID> favoriteProfileSetting() {
    return preferences.g(
            "fav_airspy_profile",
            UUID.randomUUID(),
            new g_2.a<UUID>() {
              @Override
              public UUID a(String json) {
                return UUID.fromString(json);
              }

              @Override
              public String b(UUID object) {
                return object.toString();
              }
            });
  }


}
