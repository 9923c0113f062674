/*
 * Submits a problem report for one pump station. setProblem checks the remarks, stores the
 * selection and starts result 100, which reads the login state. handleLoginCheck then starts 101
 * for a guest report, using the Reporter from setReporter, or 102 for a user report. Each report
 * stream emits false before the request finishes, which shows loading, and true once it succeeds.
 * True opens the flagged detail screen with 201; an HTTP error opens it with the response code.
 * Problem types, remarks and reporter are kept in the saved Bundle.
 */
package de.miritra.sks.pumpstation;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.core.EntityLoadingFragment;
import de.miritra.sks.login.AuthRepository;

import io.reactivex.Observable;

import java.util.EnumSet;
import java.util.UUID;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;

// TODO: Refactor result ids to be more explicit
public class ReportProblemPresenter extends EntityLoadingFragment<PublicBikePump, ReportProblemView> {
    /**
     * Result 100 runs the login-state check that picks between the guest report and the user
     * report.
     */
    private static final int RESULT_LOAD_ENTITY = 100;
    private static final int RESULT_GUEST_REPORT = 101;
    private static final int RESULT_USER_REPORT = 102;
    private final PumpStationRepository pumpStationRepository;
    private final AppNavigator navigator;
    private final AuthRepository sessionManager;

    private EnumSet<ProblemType> problemTypes;
    private String remarks;
    /**
     * Needed only on the guest path; reportAsGuest reads its fields when the report starts.
     */
    private Reporter reporter;

    public ReportProblemPresenter(PumpStationRepository pumpStationRepository,
                                  AppNavigator navigator,
                                  AuthRepository sessionManager) {
        this.pumpStationRepository = pumpStationRepository;
        this.navigator = navigator;
        this.sessionManager = sessionManager;
    }

    private Observable loadLoginState() {
        return sessionManager.observeLoggedIn().observeOn(AndroidSchedulers.mainThread());
    }

    private Observable reportAsGuest() {
        // startWith puts false before the completion value, so the handler first sets loading and
        // then navigates; a failed request emits false and then the error.
        return pumpStationRepository.reportGuestProblem(getEntityId(), reporter.getFirstName(), reporter.getLastName(), reporter.getEmail(), toProblemTypeValue(problemTypes), remarks)
                .toSingleDefault(true).toObservable().startWith(false).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable reportAsUser() {
        return pumpStationRepository.reportUserProblem(getEntityId(), toProblemTypeValue(problemTypes), remarks)
                .toSingleDefault(true).toObservable().startWith(false).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCreate(Bundle outState) {
        super.onCreate(outState);
        if (outState != null) {
           // The casts rely on the same keys and types that onSave writes.
           problemTypes = (EnumSet<ProblemType>) outState.getSerializable("problemType");
           remarks = outState.getString("remarks");
           reporter = (Reporter) outState.getSerializable("reporter");
        }

        // All three registrations run on every onCreate, after the saved fields are restored, so a
        // restarted report reads them.
        deliverFirst(RESULT_LOAD_ENTITY, this::loadLoginState, this::handleLoginCheck);

        restartStateWithError(RESULT_USER_REPORT, this::reportAsUser, this::onUserReported, this::onUserReportFailed);
        restartStateWithError(RESULT_GUEST_REPORT, this::reportAsGuest, this::onGuestReported, this::onGuestReportFailed);
    }

    private void handleLoginCheck(ReportProblemView reportProblemView, Boolean isLoggedIn) {
        if (!isLoggedIn) {
            goToGuestForm();
        } else {
            goToUserForm();
        }
    }

    private void goToGuestForm() {
        start(RESULT_GUEST_REPORT);
    }

    private void goToUserForm() {
        start(RESULT_USER_REPORT);
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        outState.putSerializable("problemType", problemTypes);
        outState.putString("remarks", remarks);
        outState.putSerializable("reporter", reporter);
    }

    @Override
    protected void bindResult(ReportProblemView view, PublicBikePump result) {
        view.showPump(result);
    }

    @Override
    protected Observable<PublicBikePump> fetchEntity(UUID entityId) {
        return pumpStationRepository.getPumpStation(entityId).toObservable();
    }

    public void setProblem(EnumSet<ProblemType> problemTypes, String remarks) {
        boolean valid = true;

        // Only the remarks are checked; null or empty text delivers showRemarksError and leaves
        // the stored selection unchanged.
        if (remarks == null || remarks.isEmpty()) {
            valid = false;
            deliverSuccess(ReportProblemView::showRemarksError);
        }

        if (valid) {
            this.problemTypes = problemTypes;
            this.remarks = remarks;
            // Sending the report is deferred to the login check started here.
            start(RESULT_LOAD_ENTITY);
        }
    }

    private String toProblemTypeValue(EnumSet<ProblemType> problemTypes) {
        // A fixed priority of BROKEN, NOT_FOUND, RESTRICTED picks one type, so {NOT_FOUND,
        // RESTRICTED} sends "not_found" and an empty set sends null; the set itself must not be
        // null.
        ProblemType firstSelectedType = null;
        if (problemTypes.contains(ProblemType.BROKEN)) {
            firstSelectedType = ProblemType.BROKEN;
        } else if (problemTypes.contains(ProblemType.NOT_FOUND)) {
            firstSelectedType = ProblemType.NOT_FOUND;
        } else if (problemTypes.contains(ProblemType.RESTRICTED)) {
            firstSelectedType = ProblemType.RESTRICTED;
        }

        if (firstSelectedType != null) {
            return firstSelectedType.getValue();
        }

        return null;
    }

    private void onUserReported(ReportProblemView reportProblemView, Boolean report) {
        if (report) {
            // TODO: How is this value propagated?
            navigator.openPumpStationDetailFlagged(getEntityId(), 201);
            stop(RESULT_USER_REPORT);
        } else {
            reportProblemView.setLoading(true);
        }
    }

    private void onUserReportFailed(ReportProblemView reportProblemView, Throwable throwable) {
        reportProblemView.setLoading(false);
        // Only HTTP errors open the flagged screen, with their status code such as 400; any other
        // failure just clears the loading state.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            navigator.openPumpStationDetailFlagged(getEntityId(), httpException.code());
        }
    }

    private void onGuestReported(ReportProblemView reportProblemView, Boolean report) {
        if (report) {
            // TODO: Implement status code check before openFlagged()
            navigator.openPumpStationDetailFlagged(getEntityId(), 201);
            stop(RESULT_GUEST_REPORT);
        } else {
            reportProblemView.setLoading(true);
        }
    }

    private void onGuestReportFailed(ReportProblemView reportProblemView, Throwable throwable) {
        // Handled the same way as a failed user report.
        reportProblemView.setLoading(false);
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            navigator.openPumpStationDetailFlagged(getEntityId(), httpException.code());
        }
    }

    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    /**
     * The fragment hands the station id in under this name; it is the entity id of this presenter.
     */
    public void setPumpStationId(UUID pumpStationId) {
        setEntityId(pumpStationId);
    }
}
