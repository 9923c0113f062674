/*
 * Ends the tutorial by calling the navigator's openMenuTile; the navigator is the only state it
 * holds.
 */
package de.miritra.sks.tutorial;

import de.miritra.sks.core.AppNavigator;

import ui.binding.ViewResultBinder;

public class TutorialPresenter extends ViewResultBinder<Object> {

  private AppNavigator navigator;

  public TutorialPresenter(AppNavigator navigator) {
    this.navigator = navigator;
  }

  public void finishTutorial() {
    navigator.openMenuTile();
  }
}
