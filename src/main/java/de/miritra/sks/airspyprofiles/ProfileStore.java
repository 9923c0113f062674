package de.miritra.sks.airspyprofiles;

import h.a.Maybe;
import h.a.i_2;

import java.util.List;
import java.util.UUID;

public interface ProfileStore {

    i_2<List<AirspyProfile>> observeProfiles();

    i_2<AirspyProfile> observeProfile(UUID id);

    void saveProfile(AirspyProfile airspyProfile);

    void deleteProfiles(List<UUID> ids);

    Maybe<String> observeName(UUID id);

    void setName(UUID id, String profileName);

    Maybe<String> observeAltName(UUID id);

    void setAltNames(UUID id, String deviceNameFront, String deviceNameRear);

    void setAirspyNames(UUID id, String airspyNameFront, String airspyNameRear);

    /**
     * This takes a primitive float, as does setDesiredRear, so an unset desired pressure cannot be
     * stored through them, unlike the nullable Float used elsewhere.
     */
    void setDesiredFront(UUID id, float desiredFront);

    void setDesiredRear(UUID id, float desiredRear);
}
