/*
 * Ends the tutorial by asking the injected AppNavigator to open the Airspy screen; the navigator
 * is its only field.
 */
package de.miritra.sks.airspytutorial;

import de.miritra.sks.core.AppNavigator;

import ui.binding.ViewResultBinder;

public class AirspyTutorialPresenter extends ViewResultBinder<Object> {

  private final AppNavigator navigator;

  public AirspyTutorialPresenter(AppNavigator navigator) {
    this.navigator = navigator;
  }

  public void completeTutorial() {
    navigator.openAirspy();
  }
}
