/*
 * Declares storage of alternative device names: a blocking insert, a deferred update, and a lookup
 * that may find nothing.
 */
package de.miritra.sks.airspyprofiles;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface AltNameDao {

    void insertAltName(AltName altName);

    Completable updateAltName(String deviceName, String altName);

    Maybe<AltName> findAltName(String deviceName);
}
