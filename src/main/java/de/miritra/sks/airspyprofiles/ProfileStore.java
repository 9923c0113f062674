package de.miritra.sks.airspyprofiles;

import io.reactivex.Maybe;
import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public interface ProfileStore {

    Flowable<List<AirspyProfile>> getAllProfiles();

    Flowable<AirspyProfile> getProfile(UUID id);

    void insertProfile(AirspyProfile profile);

    void deleteProfiles(List<UUID> ids);

    Maybe<String> getMacAddressFront(UUID id);

    void updateName(UUID id, String name);

    Maybe<String> getMacAddressRear(UUID id);

    void updateMacAddressFront(UUID id, String mac, String name);

    void updateMacAddressRear(UUID id, String mac, String name);

    /**
     * This takes a primitive float, as does updateDesiredRear, so an unset desired pressure cannot be
     * stored through them, unlike the nullable Float used elsewhere.
     */
    void updateDesiredFront(UUID id, float desiredFront);

    void updateDesiredRear(UUID id, float desiredRear);
}
