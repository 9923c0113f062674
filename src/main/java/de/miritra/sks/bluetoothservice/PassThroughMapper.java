package de.miritra.sks.bluetoothservice;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Returns each emitted observable unchanged, used to flatten nested observables.
 */
public final class PassThroughMapper implements Function {

  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final PassThroughMapper INSTANCE =  new PassThroughMapper();

  private PassThroughMapper() {}

  @Override
  public final Object apply(Object source) {
    // Any input that is not an Observable fails here with ClassCastException.
    Observable observable = (Observable) source;
    return observable;
  }
}
