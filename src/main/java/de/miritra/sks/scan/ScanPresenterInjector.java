/*
 * Assigns the presenter's package-private code validator, which its constructor leaves unset.
 */
package de.miritra.sks.scan;

import app.util.LinkValidator;

public final class ScanPresenterInjector  {
  public static void injectCodeValidator(ScanPresenter instance, LinkValidator codeValidator) {
    instance.codeValidator = codeValidator;
  }
}
