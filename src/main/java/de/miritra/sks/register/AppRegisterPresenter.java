/*
 * Validates the self-registration form and runs the account-creation request. It keeps the entered
 * values in fields and saves them, so the request can be rebuilt after restore. onCreate registers
 * three tasks by id: a push-session registration, the account request and the privacy-policy load.
 * register and requestInfo start the latter two. The account request first emits FALSE, which
 * shows loading, and emits TRUE when creation completes, which opens verification.
 */
package de.miritra.sks.register;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.staticcontent.StaticContentRepository;

import app.push.prefs.PushRegistrar;
import ui.binding.ViewResultBinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class AppRegisterPresenter extends ViewResultBinder<AppRegisterView> {
	/**
	 * The ids must stay distinct. handleRegisterResult stops this request with the literal
	 * stop(2), so changing PIN_REGISTER_ACCESSCODE also requires changing that call.
	 */
	private static final int PIN_REGISTER = 1;
	private static final int PIN_REGISTER_ACCESSCODE = 2;
	private static final int PIN_PRIVACY_POLICY = 3;

	private final RegisterRepository repository;
	private final StaticContentRepository staticContent;
	private final PushRegistrar sessionProvider;
	private final AppNavigator session;

	private String email;
	private String password;
	private String firstName;
	private String lastName;

	public AppRegisterPresenter(RegisterRepository repository,
								PushRegistrar sessionProvider,
								StaticContentRepository staticContent,
								AppNavigator session) {
		this.repository = repository;
		this.sessionProvider = sessionProvider;
		this.staticContent = staticContent;
		this.session = session;
	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// registerRequest builds its call from these fields, not from the view. Restoring them
		// lets the same request be produced again after the state is restored.
		if (savedState != null) {
			email = savedState.getString("email");
			password = savedState.getString("password");
			firstName = savedState.getString("firstName");
			lastName = savedState.getString("lastName");
		}
		restartable(PIN_REGISTER, this::observeSession);
		// On failure the form is shown again, with the user's input still in it, together with a
		// connection error.
		restartableObservable(PIN_REGISTER_ACCESSCODE, this::registerRequest, this::handleRegisterResult, (view, e) -> {
			view.showLoading(false);
			view.showConnectionError();
		});
		restartableObservableNoError(PIN_PRIVACY_POLICY, this::loadStaticContent, AppRegisterView::showPrivacyPolicy);
		// The push-session registration is started only on a fresh create. When saved state
		// exists, it is not started here.
		if (savedState == null) {
			start(PIN_REGISTER);
		}
	}
	
	public void register(String email, String password, String firstName, String lastName, boolean privacyPolicyChecked) {
		// Every check runs, with no early return, so all invalid inputs are flagged in one pass.
		// For example, the password "abc12" with an empty last name shows both the password and
		// the last-name error, and sends no request.
		boolean valid = true;
		// Any password shorter than 8 characters is rejected, including an empty one; "abcdefgh"
		// passes. The email is not checked here at all.
		if (password == null || password.isEmpty() || password.length() < 8) {
			valid = false;
			deliverSuccess(AppRegisterView::showPasswordError);
		}
		if (firstName == null || firstName.isEmpty()) {
			valid = false;
			deliverSuccess(AppRegisterView::showFirstNameError);
		}
		if (lastName == null || lastName.isEmpty()) {
			valid = false;
			deliverSuccess(AppRegisterView::showLastNameError);
		}
		if (!privacyPolicyChecked) {
			valid = false;
			deliverSuccess(view -> view.showCheckError(true));
		}
		// The fields are overwritten only on a valid submit, because registerRequest reads them
		// when task PIN_REGISTER_ACCESSCODE starts.
		if (valid) {
			this.email = email;
			this.password = password;
			this.firstName = firstName;
			this.lastName = lastName;
			start(PIN_REGISTER_ACCESSCODE);
		}
	}

	public void requestInfo() {
		// Each call starts the policy load again, and showPrivacyPolicy opens a new dialog with
		// the result.
		start(PIN_PRIVACY_POLICY);
	}

	@Override
	protected void onSave(Bundle state) {
		super.onSave(state);
		state.putString("email", email);
		state.putString("password", password);
		state.putString("firstName", firstName);
		state.putString("lastName", lastName);
	}

	private Disposable observeSession() {
		// Errors are turned into normal completion, so a failed push registration never reaches
		// the view.
		return sessionProvider.ensureRegistered().onErrorComplete().subscribe();
	}

	private Observable<Boolean> registerRequest() {
		// FALSE is emitted before the call and TRUE when the Completable completes. A success
		// gives FALSE, TRUE; a failure gives FALSE followed by the error that the handler in
		// onCreate receives.
		return repository.createAccount(email, password, firstName, lastName)
				.toSingleDefault(Boolean.TRUE)
				.toObservable()
				.startWith(Observable.just(Boolean.FALSE))
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

	private void handleRegisterResult(AppRegisterView view, Boolean done) {
		// TRUE opens verification, closes this screen and stops the account task. FALSE only
		// switches the view to its loading state.
		if (done) {
			session.openVerification();
			session.closeCurrentScreen();
			stop(2);
		} else {
			view.showLoading(true);
		}
	}

	private Observable<String> loadStaticContent() {
		return staticContent.getPrivacyPolicy()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}
}
