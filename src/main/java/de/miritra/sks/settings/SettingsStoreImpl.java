/*
 * Implements SettingsStore over RxSharedPreferences, the package manager and a menu DAO.
 * Preference-backed getters turn stored strings or flags into observables that re-emit on change,
 * most of them filtered by distinctUntilChanged, while menu reads and writes are moved onto the io
 * scheduler. The stored version code is compared with the installed one to report a pending
 * update, and saveVersionCode writes the installed value, which turns that flag false.
 */
package de.miritra.sks.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import de.miritra.sks.R;
import de.miritra.sks.menu.MenuDao;
import de.miritra.sks.menu.MenuTile;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class SettingsStoreImpl implements SettingsStore {

  private final RxSharedPreferences preferences;
  private final PackageManager packageManager;
  private final Context context;
  private final MenuDao menuStore;


  public SettingsStoreImpl(RxSharedPreferences preferences, PackageManager packageManager, Context context, MenuDao menuStore) {
    this.preferences = preferences;
    this.packageManager = packageManager;
    this.context = context;
    this.menuStore = menuStore;
  }

  private void storeVersionCode() throws PackageManager.NameNotFoundException {
    // A NameNotFoundException thrown here surfaces as the error of the saveVersionCode
    // Completable, and nothing is written.
    int versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
    versionCodePref().set(versionCode);
  }


  private Preference<Integer> versionCodePref() {
    // Default 0 means that before the first save, any installed version code above 0 counts as an
    // update.
    return preferences.getInteger("version_code", 0);
  }

  private Preference<Boolean> airspyAdvertPref() {
    // Defaults to true, so the advert shows until dismissAirspyAdvert stores false.
    return preferences.getBoolean("airspy_advert", true);
  }

  private Preference<Boolean> firstStartPref() {
    // True until dismissFirstStart stores false.
    return preferences.getBoolean("first_start", true);

  }

  @Override
  public Completable saveMenu(List<MenuTile> viewModels) {
    return menuStore.updateAll(viewModels).subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  private int getBellResId(int value) {
    // Values 1 to 4 pick a sound; anything else, e.g. 7, falls back to the classic one, the same
    // as 1.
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
  private ObservableSource<Boolean> isUpdatePendingFor(Integer versionCode) throws PackageManager.NameNotFoundException {

    // Example: stored 0 and installed 12 give true; after saveVersionCode stores 12, the
    // preference re-emits and this gives false.
    int currentHash = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
    return Observable.just(versionCode < currentHash);

  }

  @Override
  public Completable dismissAirspyAdvert() {
    return Completable.fromAction(this::clearAirspyAdvert);
  }

  private void clearFirstStart() {
    firstStartPref().set(false);
  }

  private void clearAirspyAdvert() {
    airspyAdvertPref().set(false);
  }

  @Override
  public Observable<LengthUnit> getLengthUnit() {
    // Only "1" selects IMPERIAL; the default "0" and any other string give METRIC. Temperature and
    // pressure below follow the same rule.
    return preferences
      .getString("length_unit", "0")
      .asObservable()
      .distinctUntilChanged()
      .map(value -> value.equals("1") ? LengthUnit.IMPERIAL : LengthUnit.METRIC);
  }

  @Override
  public Observable<TemperatureUnit> getTemperatureUnit() {
    return preferences
      .getString("temp_unit", "0")
      .asObservable()
      .distinctUntilChanged()
      .map(value -> value.equals("1") ? TemperatureUnit.FAHRENHEIT : TemperatureUnit.CELSIUS);
  }

  @Override
  public Completable dismissFirstStart() {
    return Completable.fromAction(this::clearFirstStart);
  }

  @Override
  public Observable<Integer> getBikeBell() {
    // The stored string is parsed with Integer.valueOf, so a non-numeric value ends the stream
    // with a NumberFormatException.
    return preferences
      .getString("bike_bell", "1").asObservable()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .map(Integer::valueOf)
      .map(this::getBellResId);

  }

  @Override
  public Observable<Boolean> isUpdatePending() {
    return versionCodePref()
      .asObservable()
      .flatMap(this::isUpdatePendingFor)
      .distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> isAirspyAdvertEnabled() {
    return airspyAdvertPref().asObservable().distinctUntilChanged();
  }

  @Override
  public Observable<List<MenuTile>> getMenuItems() {
    return menuStore.getActive().subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  @Override
  public Observable<PressureUnit> getPressureUnit() {
    return preferences
      .getString("press_unit", "0")
      .asObservable()
      .distinctUntilChanged()
      .map(value -> value.equals("1") ? PressureUnit.PSI : PressureUnit.BAR);
  }

  @Override
  public Observable<List<MenuTile>> getHiddenMenuItems() {
    return menuStore.getAll().subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  @Override
  public Completable saveVersionCode() {
    return Completable.fromAction(this::storeVersionCode);
  }

  @Override
  public Observable<Boolean> isFirstStart() {
    return firstStartPref().asObservable().distinctUntilChanged();
  }
}
