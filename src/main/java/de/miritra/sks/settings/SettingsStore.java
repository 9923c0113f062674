/*
 * Declares reactive access to persisted app settings: menu tile lists, unit choices, the bike bell
 * sound and the first-start, advert and update-pending flags, with Completables for writes. The
 * nested enums carry the unit choices; only LengthUnit also converts values.
 */
package de.miritra.sks.settings;

import de.miritra.sks.menu.MenuTile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface SettingsStore {

  Completable saveMenu(List<MenuTile> menuTiles);

  Completable dismissAirspyAdvert();

  Observable<LengthUnit> getLengthUnit();

  Observable<TemperatureUnit> getTemperatureUnit();

  Completable dismissFirstStart();

  Observable<Integer> getBikeBell();

  Observable<Boolean> isUpdatePending();

  Observable<Boolean> isAirspyAdvertEnabled();

  Observable<List<MenuTile>> getMenuItems();

  Observable<PressureUnit> getPressureUnit();

  Observable<List<MenuTile>> getHiddenMenuItems();

  Completable saveVersionCode();

  Observable<Boolean> isFirstStart();


  public static enum LengthUnit {
    IMPERIAL(3.280839895, 0.000621371, 2.2),
    METRIC(1, 0.001, 3.6);

    private double milesFactor;
    private double speedFactor;
    private double feetFactor;

    /**
     * The first argument becomes feetFactor and the others follow their names; each method
     * multiplies by one factor, e.g. METRIC.toMiles(1500) gives 1.5 and IMPERIAL.toFeet(10) gives
     * 32.80839895.
     */
    LengthUnit(double imperialFactor, double milesFactor, double speedFactor) {
      this.feetFactor = imperialFactor;
      this.milesFactor = milesFactor;
      this.speedFactor = speedFactor;
    }

    public double toMiles(double value) {
      return value * milesFactor;
    }

    public double toSpeed(double value) {
      return value * speedFactor;
    }

    public double toFeet(double value) {
      return value * feetFactor;
    }


  }

  public static enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

  }

  public static enum PressureUnit {
    BAR,
    PSI
  }


}
