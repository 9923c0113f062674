package de.miritra.sks.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import de.miritra.sks.R;
import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.menu.MenuTile;

import e.a.a.a.g_2;
import e.a.a.a.i_2;

import h.a.b;
import h.a.t;
import h.a.w;

import java.util.List;

/**
 * Reads and writes settings through preference keys, and menu tiles through MenuDao.
 */
public class SettingsStoreImpl implements SettingsStore {

  private final i_2 preferences;
  private final PackageManager packageManager;
  private final Context context;
  private final MenuDao menuStore;


  public SettingsStoreImpl(i_2 preferences, PackageManager packageManager, Context context, MenuDao menuStore) {
    this.preferences = preferences;
    this.packageManager = packageManager;
    this.context = context;
    this.menuStore = menuStore;
  }

  private void storeVersionCode() throws PackageManager.NameNotFoundException {
    int versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
    versionCodePref().set(versionCode);
  }


  private g_2<Integer> versionCodePref() {
    // The default 0 sits below any positive installed version code, so isUpdatePending reports
    // true until saveVersionCode has run.
    return preferences.d("version_code", 0);
  }

  private g_2<Boolean> airspyAdvertPref() {
    // The advert shows until dismissAirspyAdvert stores false.
    return preferences.b("airspy_advert", true);
  }

  private g_2<Boolean> firstStartPref() {
    // Counts as a first start until dismissFirstStart stores false.
    return preferences.b("first_start", true);

  }

  @Override
  public b saveMenu(List<MenuTile> viewModels) {
    return menuStore.replaceAll(viewModels).E(h.a.q0.a.c());
  }

  private int getBellResId(int value) {
    // Settings 1 to 4 pick a sound. Any other number falls back to classic.
    switch (value) {
      case 1:
        return R.raw.classic;
      case 2:
        return R.raw.boxing_bell;
      case 3:
        return R.raw.dixie_horn;
      case 4:
        return R.raw.jingle_bells;
      default:
        return R.raw.classic;

    }
  }

  // An update is pending when the stored version code is older than the installed one
  private w<Boolean> isUpdatePendingFor(Integer versionCode) throws PackageManager.NameNotFoundException {

    int currentHash = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
    // Example: stored 12 with installed 13 gives true, while stored 13 or higher gives false.
    return t.w0(versionCode < currentHash);

  }

  @Override
  public b dismissAirspyAdvert() {
    return b.q(this::clearAirspyAdvert);
  }

  private void clearFirstStart() {
    firstStartPref().set(false);
  }

  private void clearAirspyAdvert() {
    airspyAdvertPref().set(false);
  }

  @Override
  public t<LengthUnit> getLengthUnit() {
    // Stored as a string. Only "1" selects IMPERIAL, and any other value, including the default
    // "0", gives METRIC.
    return preferences
      .i("length_unit", "0")
      .a()
      .L()
      .z0(value -> value.equals("1") ? LengthUnit.IMPERIAL : LengthUnit.METRIC);
  }

  @Override
  public t<TemperatureUnit> getTemperatureUnit() {
    // Only "1" selects FAHRENHEIT.
    return preferences
      .i("temp_unit", "0")
      .a()
      .L()
      .z0(value -> value.equals("1") ? TemperatureUnit.FAHRENHEIT : TemperatureUnit.CELSIUS);
  }

  @Override
  public b dismissFirstStart() {
    return b.q(this::clearFirstStart);
  }

  @Override
  public t<Integer> getBikeBell() {
    // The default "1" is classic. A value that is not a number makes Integer.valueOf throw. The
    // emitted Integer is a raw resource id, not the stored setting.
    return preferences
      .i("bike_bell", "1").a()
      .g1(h.a.q0.a.c())
      .z0(Integer::valueOf)
      .z0(this::getBellResId);

  }

  @Override
  public t<Boolean> isUpdatePending() {
    return versionCodePref()
      .a()
      .g0(this::isUpdatePendingFor)
      .L();
  }

  @Override
  public t<Boolean> isAirspyAdvertEnabled() {
    return airspyAdvertPref().a().L();
  }

  @Override
  public t<List<MenuTile>> getMenuItems() {
    return menuStore.getActive().g1(h.a.q0.a.c());
  }

  @Override
  public t<PressureUnit> getPressureUnit() {
    // Only "1" selects PSI.
    return preferences
      .i("press_unit", "0")
      .a()
      .L()
      .z0(value -> value.equals("1") ? PressureUnit.PSI : PressureUnit.BAR);
  }

  @Override
  public t<List<MenuTile>> getHiddenMenuItems() {
    return menuStore.getAll().g1(h.a.q0.a.c());
  }

  @Override
  public b saveVersionCode() {
    return b.q(this::storeVersionCode);
  }

  @Override
  public t<Boolean> isFirstStart() {
    return firstStartPref().a().L();
  }
}
