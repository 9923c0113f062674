/*
 * Declares the reactive API for airspy profiles: reads return a Flowable or a Maybe, and writes
 * return a Completable.
 */
package de.miritra.sks.airspyprofiles;

import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.UUID;

public interface AirspyProfileRepository {
    Flowable<List<AirspyProfile>> getAllProfiles();

    Flowable<AirspyProfile> getProfile(UUID profileId);

    Completable addProfile(String name);

    Completable addDefaultProfile(UUID uuid);

    Completable deleteProfile(UUID profileId);

    Completable setName(UUID profileId, String name);

    /**
     * This method and the next two work on AltName records looked up by a name string, not on
     * profiles keyed by UUID.
     */
    Maybe<AltName> getProfileSummary(String name);

    Completable replaceProfileName(String oldName, String newName);
    Completable updateProfileRecord(String name);
    Maybe<String> getMacAddressRear(UUID profileId);
    Maybe<String> getMacAddressFront(UUID profileId);
    Completable setDesiredFront(UUID profileId, float desiredFront);
    Completable setDesiredRear(UUID profileId, float desiredRear);

    /**
     * Takes a BLE device rather than a raw address string.
     */
    Completable setMacAddressFront(UUID profileId, RxBleDevice mac);

    Completable setMacAddressRear(UUID profileId, RxBleDevice mac);

}
