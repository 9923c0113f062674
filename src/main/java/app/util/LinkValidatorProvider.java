package app.util;

import f.c.e_2;

@SuppressWarnings("unchecked")
public final class LinkValidatorProvider implements e_2<LinkValidator> {

  /**
   * One shared provider, but every get() still returns a new LinkValidator.
   */
  private final static LinkValidatorProvider instance = new LinkValidatorProvider();

  public static LinkValidatorProvider create() {
    return instance;
  }

  @Override
  public LinkValidator get() {
    return new LinkValidator();
  }
}
