package de.miritra.sks.airspyprofiles;

import android.content.Context;

import de.miritra.sks.R;

import e.e.a.g0;

import h.a.b;
import h.a.i_2;
import h.a.n_2;
import h.a.q0.a;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AirspyProfileRepositoryImpl implements AirspyProfileRepository {

    private final ProfileStore profileDao;
    private final AltNameDao profileNameDao;
    private final Context context;

    public AirspyProfileRepositoryImpl(ProfileStore profileDao, AltNameDao profileNameDao, Context context) {
        this.profileDao = profileDao;
        this.profileNameDao = profileNameDao;
        this.context = context;
    }

    @Override
    public i_2<List<AirspyProfile>> getAllProfiles() {
        return profileDao.getAllProfiles().a0(a.c());
    }

    @Override
    public i_2<AirspyProfile> getProfile(UUID profileId) {
        return profileDao.getProfile(profileId).a0(a.c());
    }

    @Override
    public b addProfile(String name) {
        // Only an empty name is replaced with the new_profile string resource. A whitespace-only
        // name is kept, and a null name throws NullPointerException here.
        if(name.isEmpty()){
            name = context.getString(R.string.new_profile);
        }
        // The UUID is drawn when this method is called, not when the returned work runs. Running
        // that work twice writes the same id again rather than adding a second profile with a new
        // id.
        AirspyProfile newProfile = new AirspyProfile(UUID.randomUUID(), name, null, null, null, null, null, null);
        return b.q(() -> writeNewProfile(newProfile))
                .E(a.c());
    }

    @Override
    public b addDefaultProfile(UUID uuid) {
        // The caller chooses the id. Through INSERT OR REPLACE, a row clashing on its key is
        // overwritten, and its desired values and addresses are reset to null.
        AirspyProfile defaultProfile = new AirspyProfile(uuid, context.getString(R.string.default_profile), null, null, null, null, null, null);
        return b.q(() -> writeProfile(defaultProfile))
                .E(a.c());
    }

    @Override
    public b deleteProfile(UUID profileId) {
        return b.q(() -> removeProfile(profileId))
                .E(a.c());
    }

    @Override
    public b setName(UUID profileId, String name) {
        return b.q(() -> writeName(profileId, name))
                .E(a.c());
    }

    @Override
    public n_2<AltName> getProfileSummary(String name) {
        return profileNameDao.getByName(name)
                .p(a.c());
    }

    @Override
    public b replaceProfileName(String oldName, String newName) {
        return profileNameDao.replaceName(oldName, newName)
                .E(a.c());
    }

    @Override
    public b updateProfileRecord(String name) {
        AltName altName = new AltName(name, name);
        return b.q(() -> writeProfileSummary(altName))
                .E(a.c());
    }

    @Override
    public n_2<String> getMacAddressRear(UUID profileId) {
        return profileDao.getMacAddressRear(profileId)
                .p(a.c());
    }

    @Override
    public n_2<String> getMacAddressFront(UUID profileId) {
        return profileDao.getMacAddressFront(profileId)
                .p(a.c());
    }

    @Override
    public b setDesiredFront(UUID profileId, float desiredFront) {
        return b.q(() -> writeDesiredFront(profileId, desiredFront))
                .E(a.c());
    }

    @Override
    public b setDesiredRear(UUID profileId, float desiredRear) {
        return b.q(() -> writeDesiredRear(profileId, desiredRear))
                .E(a.c());
    }

    @Override
    public b setMacAddressFront(UUID profileId, g0 mac) {
        return b.q(() -> writeMacAddressFront(mac, profileId))
                .E(a.c());
    }

    @Override
    public b setMacAddressRear(UUID profileId, g0 mac) {
        return b.q(() -> writeMacAddressRear(mac, profileId))
                .E(a.c());
    }

    private void writeDesiredFront(UUID profileId, float desiredFront) {
        profileDao.updateDesiredFront(profileId, desiredFront);
    }

    private void writeDesiredRear(UUID profileId, float desiredRear) {
        profileDao.updateDesiredRear(profileId, desiredRear);
    }

    private void writeName(UUID profileId, String name) {
        profileDao.updateName(profileId, name);
    }

    private void writeProfile(AirspyProfile newProfile) {
        profileDao.insertProfile(newProfile);
    }

    private void removeProfile(UUID profileId) {
        // Deletion reuses the IN-list delete with a single id.
        profileDao.deleteProfiles(Collections.singletonList(profileId));
    }

    private void writeProfileSummary(AltName altName) {
        profileNameDao.insert(altName);
    }

    private void writeNewProfile(AirspyProfile newProfile) {
        profileDao.insertProfile(newProfile);
    }

    private void writeMacAddressFront(g0 mac, UUID profileId) {
        // A null mac writes null to both the address and the name column for the front side.
        // Otherwise both values come from the g0 and are written in one statement.
        if (mac != null) {
            profileDao.updateMacAddressFront(profileId, mac.c(), mac.b());
        } else {
            profileDao.updateMacAddressFront(profileId, null, null);
        }
    }

    private void writeMacAddressRear(g0 mac, UUID profileId) {
        // Same rule as the front side: null clears address and name together.
        if (mac != null) {
            profileDao.updateMacAddressRear(profileId, mac.c(), mac.b());
        } else {
            profileDao.updateMacAddressRear(profileId, null, null);
        }
    }
}
