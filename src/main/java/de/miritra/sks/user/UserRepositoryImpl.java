/*
 * Backs ChangeUserDataRepository with the local ModelStore for reads and the UserRepository
 * endpoint for writes. An update goes to the backend first and is stored locally only after that
 * call completes.
 */
package de.miritra.sks.user;

import de.miritra.qnect.sync.room.ModelStore;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class UserRepositoryImpl implements ChangeUserDataRepository {

    private final ModelStore store;
    private final UserRepository api;

    public UserRepositoryImpl(ModelStore store, UserRepository api) {
        this.store = store;
        this.api = api;
    }

    /**
     * Empty fields until the first sync has stored a User.
     */
    @Override
    public Observable<User> observeUser() {
        return store.observe(User.class, new User("", "", "", "", "", null, ""));
    }

    @Override
    public Completable updateUser(User user) {
        // andThen keeps the store write behind a successful PUT, so a failed call skips the write;
        // the whole chain is subscribed on the io scheduler.
        return api.updateUser(user.getFirstName(), user.getLastName(), user.getStreet(),
                        user.getPostalCode(), user.getCity(), user.getCountry(), user.getPhone())
                .andThen(Completable.fromAction(() -> store.put(User.class, user)))
                .subscribeOn(Schedulers.io());
    }
}
