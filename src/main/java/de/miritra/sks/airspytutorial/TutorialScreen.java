/*
 * Lists the tutorial pages in display order, each pairing a drawable with a text string resource.
 * TutorialPagerAdapter uses the ordinal as the page index, and the fragment's button logic treats
 * index 3, FOURTH, as the last page.
 */
package de.miritra.sks.airspytutorial;

import de.miritra.sks.R;

public enum TutorialScreen {

  FIRST(R.drawable.airspy_tutorial_screen_one, R.string.airspy_tutorial_screen_one_text_android),
  SECOND(R.drawable.airspy_tutorial_screen_two, R.string.airspy_tutorial_screen_two_text),
  THIRD(R.drawable.airspy_tutorial_screen_three, R.string.airspy_tutorial_screen_three_text),
  FOURTH(R.drawable.airspy_tutorial_screen_four, R.string.airspy_tutorial_screen_four_text);

  private int imageRes;
  private int textRes;

  TutorialScreen(int imageRes, int textRes) {
    this.imageRes = imageRes;
    this.textRes = textRes;
  }

  public int getImageRes() {
    return imageRes;
  }

  public int getTextRes() {
    return textRes;
  }
}
