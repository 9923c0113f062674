/*
 * Lists the tutorial pages in display order, pairing each page's picture with its text resource.
 * The pager uses the ordinal as the page position, so reordering the constants reorders the pages
 * and shifts the fragment's button rules, which are keyed by position.
 */
package de.miritra.sks.tutorial;

import de.miritra.sks.R;

public enum TutorialScreen {
  ZERO(R.drawable.tutorial_screen_zero, R.string.tutorial_screen_zero_text),
  FIRST(R.drawable.tutorial_screen_one, R.string.tutorial_screen_one_text),
  SECOND(R.drawable.tutorial_screen_two, R.string.tutorial_screen_two_text),
  THIRD(R.drawable.tutorial_screen_three, R.string.tutorial_screen_three_text),
  FOURTH(R.drawable.tutorial_screen_four, R.string.tutorial_screen_four_text);

  private int drawableRes;
  private int textRes;

  TutorialScreen(int drawableRes, int textRes) {
    this.drawableRes = drawableRes;
    this.textRes = textRes;
  }

  public int getDrawableRes() {
    return drawableRes;
  }

  public int getTextRes() {
    return textRes;
  }
}
