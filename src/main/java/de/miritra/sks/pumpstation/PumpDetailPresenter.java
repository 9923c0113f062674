/*
 * Drives the pump-station detail screen. Step 1 streams the station from the repository to
 * showPump. Step 101 echoes the selected problem index back to the view. Step 102 reads the login
 * state and opens either the registration screen or the report screen. loadPumpDetails instead
 * fetches the station once and opens a route to its address. Only the station id survives in the
 * saved Bundle.
 */
package de.miritra.sks.pumpstation;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.core.EntityLoadingFragment;
import de.miritra.sks.location.SimpleLocation;
import de.miritra.sks.login.AuthRepository;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows a single pump station by it's id
 */
public class PumpDetailPresenter extends EntityLoadingFragment<PublicBikePump, PumpDetailView> {
    /**
     * Step ids passed to start; onCreate pairs each one with its producer and view callback.
     */
    private static final int STEP_LOAD_PUMP_STATION = 1;
    private static final int STEP_LOAD_PROBLEM_INDEX = 101;
    private static final int STEP_LOAD_LOGIN_STATUS = 102;

    private final PumpStationRepository pumpStationRepository;
    private final AuthRepository sessionManager;
    private final AppNavigator navigator;

    private UUID pumpStationId;
    private int selectedProblemIndex;

    public PumpDetailPresenter(PumpStationRepository pumpStationRepository,
                               AuthRepository sessionManager,
                               AppNavigator navigator) {
        this.pumpStationRepository = pumpStationRepository;
        this.sessionManager = sessionManager;
        this.navigator = navigator;
    }

    @Override
    public void setEntityId(UUID id) {
        this.pumpStationId = id;
        // Unlike setPumpStationId, this override also restarts step 1, so the station stream
        // reloads for the new id.
        start(STEP_LOAD_PUMP_STATION);
    }

    @Override
    protected void onCreate(Bundle outState) {
        super.onCreate(outState);
        if (outState != null) {
            pumpStationId = (UUID) outState.getSerializable("id");
        }
        // Registered on every onCreate after the id is restored, so each producer reads the
        // current pumpStationId when it is started.
        deliverLatest(STEP_LOAD_PUMP_STATION, this::loadPumpStation, PumpDetailView::showPump);
        deliverSingle(STEP_LOAD_PROBLEM_INDEX, this::loadSelectedProblemIndex, PumpDetailView::showProblemIndex);
        deliverFirst(STEP_LOAD_LOGIN_STATUS, this::loadLoginState, this::onLoginChecked);
    }

    private void onLoginChecked(PumpDetailView view, Boolean isLoggedIn) {
        navigateAfterLogin(isLoggedIn);
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        outState.putSerializable("id", pumpStationId);
    }

    public void loadPumpDetails() {
        // A one-shot fetch: firstOrError takes the first station the stream emits, and
        // showPumpOnMap then opens a route rather than a detail view.
        add(
                fetchPumpStation(pumpStationId).subscribe(this::showPumpOnMap)
        );
    }

    private void showPumpOnMap(PublicBikePump publicBikePump) {
        if (publicBikePump != null) {
            showPumpLocation(publicBikePump, publicBikePump.getLatitude(), publicBikePump.getLongitude());
        }
    }

    private Single<PublicBikePump> fetchPumpStation(UUID pumpStationId) {
        return pumpStationRepository.getPumpStation(pumpStationId).firstOrError();
    }

    private Flowable loadPumpStation() {
        return pumpStationRepository.getPumpStation(pumpStationId).observeOn(AndroidSchedulers.mainThread());
    }

    private Single loadSelectedProblemIndex() {
        // Single.just captures the field when the producer is invoked, so the emitted index is the
        // one selectProblem stored just before start.
        return Single.just(selectedProblemIndex).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable loadLoginState() {
        return sessionManager.observeLoggedIn().observeOn(AndroidSchedulers.mainThread());
    }

    public void reloadProblems() {
        // Leads to navigateAfterLogin: logged-out users go to registration, logged-in users go to
        // the report screen.
        start(STEP_LOAD_LOGIN_STATUS);
    }

    @Override
    protected void bindResult(PumpDetailView view, PublicBikePump result) {
        view.showPump(result);
    }

    public void showPumpLocation(PublicBikePump pump, Double latitude, Double longitude) {
        // TODO: I'm not sure, it is valid, if the location is null or zero.
        if (latitude != null && longitude != null) {
            // TODO: Check how to translate here
            StringBuffer destinationTitle = new StringBuffer().append(pump.getStreet()).append(",")
                    .append(" ").append(pump.getPostalCode()).append(" ").append(pump.getCity());

            SimpleLocation destination = new SimpleLocation(destinationTitle.toString(), latitude, longitude);
            navigator.openRouteForLocation(destination);
        }
    }

    public void selectProblem(int problemIndex) {
        this.selectedProblemIndex = problemIndex;
        start(STEP_LOAD_PROBLEM_INDEX);
    }

    private void navigateAfterLogin(boolean isLoggedIn) {
        if (!isLoggedIn) {
            navigator.openReportRegister(pumpStationId);
        } else {
            // No reporter is passed for a logged-in user.
            navigator.openPumpStationReport(pumpStationId, null);
        }
    }

    @Override
    protected Observable<PublicBikePump> fetchEntity(UUID entityId) {
        // Supplies the base class's entity load; the repository's Flowable is converted to an
        // Observable.
        return pumpStationRepository.getPumpStation(entityId).toObservable();
    }

    /**
     * The fragment hands the station id in under this name. It is kept here for the route and
     * report actions and handed to the base as the entity id, whose load (id 1, registered after
     * onCreate's) shows the station.
     */
    public void setPumpStationId(UUID pumpStationId) {
        this.pumpStationId = pumpStationId;
        super.setEntityId(pumpStationId);
    }
}
