/*
 * Collects a guest's name and email for a pump-station problem report and passes them on to the
 * report screen. onCreate restores the saved form fields and registers the privacy-policy load
 * under result id 1, which loadInitialData starts; the text reaches the view through showEmail.
 * submit checks every input. Only when all checks pass does it store the values, so onSave can
 * persist them, and open the report screen for the station id set earlier through
 * setPumpStationId.
 */
package de.miritra.sks.pumpstation;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.staticcontent.StaticContentRepository;

import app.util.LinkValidator;

import dagger.Lazy;

import io.reactivex.Observable;

import java.util.UUID;

import ui.binding.ViewResultBinder;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GuestProblemPresenter extends ViewResultBinder<GuestProblemView> {
    private static final int RESULT_INITIAL_DATA = 1;

    private final StaticContentRepository staticContentRepository;
    private final LinkValidator emailValidator;
    private final Lazy<AppNavigator> userRepository;

    private UUID pumpStationId;
    private String email;
    private String firstName;
    private String lastName;

    public GuestProblemPresenter(StaticContentRepository staticContentRepository, LinkValidator emailValidator, Lazy<AppNavigator> userRepository) {
        this.staticContentRepository = staticContentRepository;
        this.emailValidator = emailValidator;
        this.userRepository = userRepository;
    }

    @Override
    protected void onCreate(Bundle outState) {
        super.onCreate(outState);
        if (outState != null) {
            pumpStationId = (UUID) outState.getSerializable("pumpStationId");
            email = outState.getString("email");
            firstName = outState.getString("firstName");
            lastName = outState.getString("lastName");
        }
        deliverResult(RESULT_INITIAL_DATA, this::loadStaticContent, GuestProblemView::showEmail);
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        outState.putSerializable("pumpStationId", pumpStationId);
        outState.putString("email", email);
        outState.putString("firstName", firstName);
        outState.putString("lastName", lastName);
    }

    private Observable loadStaticContent() {
        // Observed on the main thread so that the view callback registered in onCreate runs on the
        // UI thread.
        return staticContentRepository.getPrivacyPolicy().observeOn(AndroidSchedulers.mainThread());
    }

    public void submit(String email, String firstName, String lastName, boolean privacy) {
        // Every check runs even after one fails, so all errors show at once: an empty first name
        // plus an email the validator rejects delivers both showFirstNameError and
        // showEmailInvalid, and nothing is stored.
        boolean valid = true;
        if (firstName == null || firstName.isEmpty()) {
            deliverSuccess(GuestProblemView::showFirstNameError);
            valid = false;
        }

        if (lastName == null || lastName.isEmpty()) {
            deliverSuccess(GuestProblemView::showLastNameError);
            valid = false;
        }

        // Null and empty emails are caught first, so isValidEmail never receives null.
        if (email == null || email.isEmpty() || !emailValidator.isValidEmail(email)) {
            deliverSuccess(GuestProblemView::showEmailInvalid);
            valid = false;
        }

        // An unticked privacy flag also blocks submission; in that case the view receives
        // setLoading(true).
        if (!privacy) {
           deliverSuccess(guestProblemView -> guestProblemView.setLoading(true));
           valid = false;
        }

        if (valid) {
            // The fields are written only here, so onSave persists the last accepted input rather
            // than what was typed.
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            // pumpStationId must have been set or restored before this point; the Reporter takes
            // first name, last name and email in that order.
            userRepository.get().openPumpStationReport(pumpStationId, new Reporter(firstName, lastName, email));
        }
    }

    public void setPumpStationId(UUID pumpStationId) {
        this.pumpStationId = pumpStationId;
    }

    public void loadInitialData() {
        start(RESULT_INITIAL_DATA);
    }
}
