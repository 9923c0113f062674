/*
 * Supplies the AirspyRepository binding. get() resolves the preferences, BLE client, settings
 * store and profile repository providers in that order. It passes them to provideBluetoothService,
 * which delegates to ServiceModule.provideBluetoothServiceHandler and rejects a null result. Each
 * call to get() reaches a fresh AirspyRepositoryImpl construction in ServiceModule.
 */
package de.miritra.sks.core;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.settings.SettingsStore;

import javax.inject.Provider;

public final class BluetoothServiceFactory implements dagger.internal.Factory<AirspyRepository> {
  /**
   * Supplies the RxSharedPreferences passed on as the repository's first argument.
   */
  private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> connectionProvider;

  /**
   * Supplies the RxBleClient passed on as the repository's second argument.
   */
  private final Provider<com.polidea.rxandroidble2.RxBleClient> airspyProvider;

  private final Provider<SettingsStore> settingsProvider;

  private final Provider<AirspyProfileRepository> profilesProvider;

  public BluetoothServiceFactory(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> connectionProvider,
      Provider<com.polidea.rxandroidble2.RxBleClient> airspyProvider, Provider<SettingsStore> settingsProvider,
      Provider<AirspyProfileRepository> profilesProvider) {
    this.connectionProvider = connectionProvider;
    this.airspyProvider = airspyProvider;
    this.settingsProvider = settingsProvider;
    this.profilesProvider = profilesProvider;
  }

  @Override
  public AirspyRepository get() {
    // Arguments are positional, so the provider order here must match the parameter order of
    // provideBluetoothService.
    return provideBluetoothService(connectionProvider.get(), airspyProvider.get(), settingsProvider.get(), profilesProvider.get());
  }

  public static BluetoothServiceFactory create(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> connectionProvider,
      Provider<com.polidea.rxandroidble2.RxBleClient> airspyProvider, Provider<SettingsStore> settingsProvider,
      Provider<AirspyProfileRepository> profilesProvider) {
    return new BluetoothServiceFactory(connectionProvider, airspyProvider, settingsProvider, profilesProvider);
  }

  public static AirspyRepository provideBluetoothService(com.f2prateek.rx.preferences2.RxSharedPreferences connection, com.polidea.rxandroidble2.RxBleClient airspy,
      SettingsStore settingsStore, AirspyProfileRepository airspyProfileRepository) {
    AirspyRepository repository = ServiceModule.provideBluetoothServiceHandler(connection, airspy, settingsStore, airspyProfileRepository);
    // A null from the module raises a NullPointerException here instead of being handed to an
    // injection site.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
