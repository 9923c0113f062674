package de.miritra.sks.user;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The user's personal data: the synced User, and its update on the backend.
 */
public interface ChangeUserDataRepository {

    Observable<User> observeUser();

    /**
     * Sends the data to the backend and, once accepted, stores it as the current User.
     */
    Completable updateUser(User user);
}
