/*
 * Implements AirspyProfileRepository by delegating to a ProfileStore for profiles and to an
 * AltNameDao for name records. Most writes are deferred inside Completable.fromAction, and reads
 * are passed through from the stores. Every returned stream gets subscribeOn(Schedulers.io()),
 * which keeps the blocking store calls off the main thread where the store would reject them. The
 * Context is used only to look up localized default names.
 */
package de.miritra.sks.airspyprofiles;

import android.content.Context;

import de.miritra.sks.R;

import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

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
    public Flowable<List<AirspyProfile>> getAllProfiles() {
        return profileDao.getAllProfiles().subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<AirspyProfile> getProfile(UUID profileId) {
        return profileDao.getProfile(profileId).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable addProfile(String name) {
        // name must not be null; an empty name is replaced by the localized new_profile string.
        if(name.isEmpty()){
            name = context.getString(R.string.new_profile);
        }
        // The random UUID and the profile are built once, when this method is called, so every
        // subscription to the returned Completable inserts this same profile.
        AirspyProfile newProfile = new AirspyProfile(UUID.randomUUID(), name, null, null, null, null, null, null);
        return Completable.fromAction(() -> writeNewProfile(newProfile))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable addDefaultProfile(UUID uuid) {
        // The caller supplies the UUID; all device and desired-value fields start as null and the
        // name comes from the default_profile string.
        AirspyProfile defaultProfile = new AirspyProfile(uuid, context.getString(R.string.default_profile), null, null, null, null, null, null);
        return Completable.fromAction(() -> writeProfile(defaultProfile))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteProfile(UUID profileId) {
        return Completable.fromAction(() -> removeProfile(profileId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setName(UUID profileId, String name) {
        return Completable.fromAction(() -> writeName(profileId, name))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<AltName> getProfileSummary(String name) {
        // Passed through from AltNameDao, with only subscribeOn added.
        return profileNameDao.findAltName(name)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable replaceProfileName(String oldName, String newName) {
        return profileNameDao.updateAltName(oldName, newName)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable updateProfileRecord(String name) {
        // Both AltName fields are set to the same name.
        AltName altName = new AltName(name, name);
        return Completable.fromAction(() -> writeProfileSummary(altName))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<String> getMacAddressRear(UUID profileId) {
        return profileDao.getMacAddressRear(profileId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<String> getMacAddressFront(UUID profileId) {
        return profileDao.getMacAddressFront(profileId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setDesiredFront(UUID profileId, float desiredFront) {
        return Completable.fromAction(() -> writeDesiredFront(profileId, desiredFront))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setDesiredRear(UUID profileId, float desiredRear) {
        return Completable.fromAction(() -> writeDesiredRear(profileId, desiredRear))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setMacAddressFront(UUID profileId, RxBleDevice mac) {
        // The argument order flips here because the helper takes the device first.
        return Completable.fromAction(() -> writeMacAddressFront(mac, profileId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setMacAddressRear(UUID profileId, RxBleDevice mac) {
        return Completable.fromAction(() -> writeMacAddressRear(mac, profileId))
                .subscribeOn(Schedulers.io());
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
        // Wraps the single id in a list so the IN-list delete runs with exactly one placeholder.
        profileDao.deleteProfiles(Collections.singletonList(profileId));
    }

    private void writeProfileSummary(AltName altName) {
        profileNameDao.insertAltName(altName);
    }

    private void writeNewProfile(AirspyProfile newProfile) {
        profileDao.insertProfile(newProfile);
    }

    private void writeMacAddressFront(RxBleDevice mac, UUID profileId) {
        // A null device clears both the stored address and the stored name; otherwise both are
        // copied from the device.
        if (mac != null) {
            profileDao.updateMacAddressFront(profileId, mac.getMacAddress(), mac.getName());
        } else {
            profileDao.updateMacAddressFront(profileId, null, null);
        }
    }

    private void writeMacAddressRear(RxBleDevice mac, UUID profileId) {
        // Same rule as writeMacAddressFront, applied to the rear columns.
        if (mac != null) {
            profileDao.updateMacAddressRear(profileId, mac.getMacAddress(), mac.getName());
        } else {
            profileDao.updateMacAddressRear(profileId, null, null);
        }
    }
}
