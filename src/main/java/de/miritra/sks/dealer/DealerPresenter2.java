/*
 * Drives a dealer detail view. onCreate registers four numbered operations, each pairing a stream
 * factory with a view callback, and later start calls refer to them by number. setDealerId stores
 * the id and starts loading the dealer and its favorite state. A true favorite result also starts
 * loading the my-dealer entry, whose registered flag shows a badge. onViewReady starts
 * ADD_REMOVE_MY_DEALER, which adds the dealer through the repository. The id is saved to and
 * restored from the Bundle so it survives recreation.
 */
package de.miritra.sks.dealer;

import android.os.Bundle;

import dagger.Lazy;

import de.miritra.sks.core.AppNavigator;

import io.reactivex.Single;
import io.reactivex.Flowable;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

public class DealerPresenter2 extends BaseDealerPresenter<DealerView2> {

    private final DealerRepository repository;
    private UUID dealerId;

    public DealerPresenter2(DealerRepository repository, Lazy<AppNavigator> appNavigator) {
        super(appNavigator);
        this.repository = repository;
    }

    /**
     * Each factory reads dealerId when it is invoked, so the id must be set before the matching
     * start. Results are moved to the main thread before they reach the view.
     */
    private Flowable loadDealerDetails() {
        return repository.getDealer(dealerId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Completable addToMyDealers() {
        return repository.addMyDealer(dealerId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onAddedToMyDealers(DealerView2 view) {
        bindViewActions();
    }

    private Flowable checkMyDealer() {
        return repository.isMyDealer(dealerId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When the dealer is a my-dealer, this also starts LOAD_MY_DEALER to fetch the stored entry.
     */
    private void updateFavorite(DealerView2 view, Boolean myDealer) {
        if (myDealer) {
            start(LOAD_MY_DEALER);
        }
        view.setFavorite(!myDealer);
    }

    /**
     * These numbers tie each start call to the registration made in onCreate, so each one must be
     * unique.
     */
    private static final int LOAD_DEALER = 1;
    private static final int ADD_REMOVE_MY_DEALER = 2;
    private static final int CHECK_MY_DEALER = 3;
    private static final int LOAD_MY_DEALER = 4;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        // On first creation the Bundle is null, and dealerId stays null until setDealerId is
        // called.
        if (state != null) {
            dealerId = (UUID) state.getSerializable("id");
        }

        registerStream(LOAD_DEALER,
                this::loadDealerDetails,
                DealerView2::showDealer
        );

        registerCompletable(ADD_REMOVE_MY_DEALER,
                this::addToMyDealers,
                this::onAddedToMyDealers,
                (view, throwable) -> {
                    view.showProgress();
                    view.hideProgress();
                }
        );

        registerStream(CHECK_MY_DEALER,
                this::checkMyDealer,
                this::updateFavorite
        );

        registerStream(LOAD_MY_DEALER,
                this::loadMyDealer,
                (view, myDealer) -> {
                    if (myDealer.isRegistered()) {
                        view.showMyDealerBadge();
                    }
                }
        );
    }

    private Flowable<MyDealer> loadMyDealer() {
        return repository.getMyDealer(dealerId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Single<? extends BaseDealer> getDealerSource(UUID id) {
        return repository.getDealer(id).firstOrError();
    }

    @Override
    protected void onSaveState(Bundle state) {
        super.onSaveState(state);
        state.putSerializable("id", dealerId);
    }

    public void onViewReady() {
        withView(DealerView2::showContent);
        start(ADD_REMOVE_MY_DEALER);
    }

    public void onDismiss() {
        viewProvider.get().navigateBack();
    }

    private void bindViewActions() {
        withView(DealerView2::showProgress);
        withView(DealerView2::showEmpty);
    }

    public void onRetry() {
        forwardTitle(dealerId);
    }

    public void onAddClicked() {
        forwardAddress(dealerId);
    }

    public void onRemoveClicked() {
        forwardPhone(dealerId);
    }

    public void onRefreshClicked() {
        forwardLocation(dealerId);
    }

    public void setDealerId(UUID dealerId) {
        // The id is assigned before either start so that both factories read the new value.
        this.dealerId = dealerId;
        start(LOAD_DEALER);
        start(CHECK_MY_DEALER);
    }

}
