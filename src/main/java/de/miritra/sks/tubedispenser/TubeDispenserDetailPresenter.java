/*
 * TubeDispenserDetailPresenter drives the detail screen for the dispenser whose UUID is stored in
 * tubeDispenserId. That id comes from setTubeDispenserId and is written to or read from a Bundle
 * under "id". An observed stream from the repository is delivered on the main thread to
 * showTubeDispenser. Each user action reads the current record once through getDispenser, then
 * hands the phone number, homepage or location to AppNavigator. The id must be set before an
 * action or the observation runs, because every repository lookup uses it.
 */
package de.miritra.sks.tubedispenser;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.location.SimpleLocation;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TubeDispenserDetailPresenter extends ui.binding.ViewResultBinder<TubeDispenserDetailView> {

    /**
     * This id is shared by the observed stream and all three one-shot actions.
     */
    private UUID tubeDispenserId;

    private final TubeDispenserRepository repository;
    private final AppNavigator navigator;


    public TubeDispenserDetailPresenter(TubeDispenserRepository tubeDispenserDao,
                                        AppNavigator appNavigator) {

        this.repository = tubeDispenserDao;
        this.navigator = appNavigator;
    }

    /**
     * A null dispenser is ignored, so no call is placed.
     */
    private void dialPhone(TubeDispenser tubeDispenser) {
        if (tubeDispenser != null) {
            this.navigator.callPhone(tubeDispenser.getOwnerPhone());
        }
    }

    /**
     * The view updates happen on the main thread, while the repository subscribes on its own io
     * scheduler.
     */
    private Flowable observeTubeDispenser() {
        return this.repository.findById(tubeDispenserId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void openHomepageUrl(TubeDispenser dispenser) {
        if (dispenser != null) {
            this.navigator.openUrl(dispenser.getOwnerHomepage());
        }
    }

    private void navigateToLocation(TubeDispenser dispenser) {
        if (dispenser != null) {
            showOnMap(dispenser, dispenser.getLatitude(), dispenser.getLongitude());
        }
    }

    /**
     * Takes only the first emission of the live stream and fails the Single if the stream
     * completes without one.
     */
    private Single<TubeDispenser> getDispenser(UUID tubeDispenserId) {
        return this.repository.findById(tubeDispenserId).firstOrError();
    }

    /**
     * The address joins the parts as "street, postalCode city", so parts S, P and C give "S, P C";
     * a null part appears as the text "null".
     */
    private void showOnMap(TubeDispenser tubeDispenser, Double latitude, Double longitude) {
        if (latitude != null && longitude != null) {
            String address = new StringBuffer()
                    .append(tubeDispenser.getStreet())
                    .append(",")
                    .append(" ")
                    .append(tubeDispenser.getPostalCode())
                    .append(" ")
                    .append(tubeDispenser.getCity())
                    .toString();
            navigator.navigateTo(new SimpleLocation(address, latitude, longitude));
        }
    }

    @Override
    protected void e(Bundle state) {
        super.e(state);

        // The id is taken from the bundle only when one is given; otherwise it keeps whatever was
        // set before.
        if (state != null) {
            tubeDispenserId = (UUID) state.getSerializable("id");
        }

        R(1, () -> observeTubeDispenser(), TubeDispenserDetailView::showTubeDispenser);
    }

    /**
     * Each action reads the record again at click time instead of reusing the last displayed
     * value.
     */
    public void callDispenser() {
        l(getDispenser(tubeDispenserId)
                .subscribe(tubeDispenser -> dialPhone(tubeDispenser)));
    }

    public void openHomepage() {
        l(getDispenser(tubeDispenserId)
                .subscribe(tubeDispenser -> openHomepageUrl(tubeDispenser)));
    }

    public void navigate() {
        l(getDispenser(tubeDispenserId)
                .subscribe(tubeDispenser -> navigateToLocation(tubeDispenser)));
    }

    @Override
    protected void h(Bundle state) {
        super.h(state);
        // The id is written under "id", the same key read back when a bundle is given.
        state.putSerializable("id", tubeDispenserId);
    }

    /**
     * Stores the id that all later lookups use.
     */
    public void setTubeDispenserId(UUID tubeDispenserId) {
        this.tubeDispenserId = tubeDispenserId;
        v(1);
    }
}
