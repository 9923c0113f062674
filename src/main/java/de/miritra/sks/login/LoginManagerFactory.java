/*
 * Builds a new LoginManager on each get(), so every call yields a separate instance. It reads the
 * preferences from their provider at once and wraps the sync manager and email checker providers
 * in DoubleCheck.lazy. Each wrapper calls its provider at most once, on first use, so those
 * dependencies are not created until a LoginManager method needs them.
 */
package de.miritra.sks.login;

import de.miritra.sks.emailcheck.UserStateRepository;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.sync.impl.SyncManager;

import javax.inject.Provider;

public final class LoginManagerFactory implements Factory<LoginManager> {

    private final Provider<RxSharedPreferences> preferencesProvider;
    private final Provider<SyncManager> apiProvider;
    private final Provider<UserStateRepository> emailCheckerProvider;

    public LoginManagerFactory(Provider<RxSharedPreferences> preferencesProvider, Provider<SyncManager> apiProvider, Provider<UserStateRepository> emailCheckerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.emailCheckerProvider = emailCheckerProvider;
    }

    public static LoginManagerFactory create(Provider<RxSharedPreferences> preferencesProvider, Provider<SyncManager> apiProvider, Provider<UserStateRepository> emailCheckerProvider) {
        return new LoginManagerFactory(preferencesProvider, apiProvider, emailCheckerProvider);
    }

    @Override
    public LoginManager get() {
        return new LoginManager(preferencesProvider.get(), DoubleCheck.lazy(apiProvider), DoubleCheck.lazy(emailCheckerProvider));
    }
}
