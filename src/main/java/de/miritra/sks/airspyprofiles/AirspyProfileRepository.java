package de.miritra.sks.airspyprofiles;

import e.e.a.g0;

import h.a.b;
import h.a.i_2;
import h.a.n_2;

import java.util.List;
import java.util.UUID;

public interface AirspyProfileRepository {
    i_2<List<AirspyProfile>> getAllProfiles();

    i_2<AirspyProfile> getProfile(UUID profileId);

    b addProfile(String name);

    b addDefaultProfile(UUID uuid);

    b deleteProfile(UUID profileId);

    b setName(UUID profileId, String name);

    n_2<AltName> getProfileSummary(String name);

    b replaceProfileName(String oldName, String newName);
    b updateProfileRecord(String name);
    n_2<String> getMacAddressRear(UUID profileId);
    n_2<String> getMacAddressFront(UUID profileId);
    /**
     * Desired values are taken as primitive floats, so these setters can set a value but never
     * clear it to null.
     */
    b setDesiredFront(UUID profileId, float desiredFront);
    b setDesiredRear(UUID profileId, float desiredRear);

    /**
     * AirspyProfileRepositoryImpl treats a null mac as clearing both the address and the name for
     * that side.
     */
    b setMacAddressFront(UUID profileId, g0 mac);

    b setMacAddressRear(UUID profileId, g0 mac);

}
