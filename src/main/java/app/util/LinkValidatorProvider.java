/*
 * Dagger factory kept as one shared instance returned by create(). Its get() builds a new
 * LinkValidator on each call.
 */
package app.util;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class LinkValidatorProvider implements Factory<LinkValidator> {

  private final static LinkValidatorProvider instance = new LinkValidatorProvider();

  public static LinkValidatorProvider create() {
    return instance;
  }

  @Override
  public LinkValidator get() {
    return new LinkValidator();
  }
}
