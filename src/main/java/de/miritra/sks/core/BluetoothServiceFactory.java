package de.miritra.sks.core;

import de.miritra.sks.airspyprofiles.AirspyProfileRepository;
import de.miritra.sks.bluetoothservice.AirspyRepository;
import de.miritra.sks.settings.SettingsStore;

import i.a.a;

/**
 * Despite its name, this supplies an AirspyRepository built by
 * ServiceModule.provideBluetoothServiceHandler.
 */
public final class BluetoothServiceFactory implements f.c.e_2<AirspyRepository> {
  private final a<e.a.a.a.i_2> connectionProvider;

  private final a<e.e.a.c0> airspyProvider;

  private final a<SettingsStore> settingsProvider;

  private final a<AirspyProfileRepository> profilesProvider;

  public BluetoothServiceFactory(a<e.a.a.a.i_2> connectionProvider,
      a<e.e.a.c0> airspyProvider, a<SettingsStore> settingsProvider,
      a<AirspyProfileRepository> profilesProvider) {
    this.connectionProvider = connectionProvider;
    this.airspyProvider = airspyProvider;
    this.settingsProvider = settingsProvider;
    this.profilesProvider = profilesProvider;
  }

  @Override
  public AirspyRepository get() {
    // All four providers are read on every get(), in the order the module method takes them.
    // Nothing is kept between calls.
    return provideBluetoothService(connectionProvider.get(), airspyProvider.get(), settingsProvider.get(), profilesProvider.get());
  }

  public static BluetoothServiceFactory create(a<e.a.a.a.i_2> connectionProvider,
      a<e.e.a.c0> airspyProvider, a<SettingsStore> settingsProvider,
      a<AirspyProfileRepository> profilesProvider) {
    return new BluetoothServiceFactory(connectionProvider, airspyProvider, settingsProvider, profilesProvider);
  }

  /**
   * The four arguments are passed on to ServiceModule unchanged and in the same order.
   */
  public static AirspyRepository provideBluetoothService(e.a.a.a.i_2 connection, e.e.a.c0 airspy,
      SettingsStore settingsStore, AirspyProfileRepository airspyProfileRepository) {
    AirspyRepository repository = ServiceModule.provideBluetoothServiceHandler(connection, airspy, settingsStore, airspyProfileRepository);
    // As the message says, a null repository is not allowed here.
    f.c.i_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
