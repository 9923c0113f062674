package de.miritra.sks.settings;

import de.miritra.sks.menu.MenuTile;

import h.a.b;
import h.a.t;

import java.util.List;

/**
 * Persisted app settings: display units, bike bell, first start, update check, advert flag and
 * menu tiles.
 */
public interface SettingsStore {

  b saveMenu(List<MenuTile> menuTiles);

  b dismissAirspyAdvert();

  t<LengthUnit> getLengthUnit();

  t<TemperatureUnit> getTemperatureUnit();

  b dismissFirstStart();

  t<Integer> getBikeBell();

  t<Boolean> isUpdatePending();

  t<Boolean> isAirspyAdvertEnabled();

  t<List<MenuTile>> getMenuItems();

  t<PressureUnit> getPressureUnit();

  t<List<MenuTile>> getHiddenMenuItems();

  b saveVersionCode();

  t<Boolean> isFirstStart();


  /**
   * Example: IMPERIAL turns 1000 into 3280.8 feet and 0.621 miles, and a speed of 10 into 22.
   * METRIC gives 1000, 1 and 36.
   */
  public static enum LengthUnit {
    IMPERIAL(3.280839895, 0.000621371, 2.2),
    METRIC(1, 0.001, 3.6);

    private double milesFactor;
    private double speedFactor;
    private double feetFactor;

    /**
     * Argument order is feet, miles, speed. The parameter imperialFactor feeds feetFactor.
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
