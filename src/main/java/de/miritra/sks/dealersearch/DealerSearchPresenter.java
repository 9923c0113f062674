/*
 * Adds a chosen dealer as the user's own dealer, then opens the user's dealer screen. loadDealer
 * stores the id and starts task 1, which onCreate registers to call the dealer repository and
 * report success or failure to the view. The id field is how the two calls share data, so it must
 * be set before start.
 */
package de.miritra.sks.dealersearch;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.dealer.DealerRepository;

import ui.binding.ViewResultBinder;

import io.reactivex.Completable;

import java.util.UUID;

public class DealerSearchPresenter extends ViewResultBinder<DealerSearchView> {

    private AppNavigator navigator;
    private DealerRepository dealerRepository;
    private UUID dealerId;

    public DealerSearchPresenter(AppNavigator navigator, DealerRepository dealerRepository) {
        this.navigator = navigator;
        this.dealerRepository = dealerRepository;
    }

    public void loadDealer(UUID id) {
        deliverSuccess(DealerSearchView::showProgress);
        dealerId = id;
        // Uses the same id that onCreate registers; the two must change together.
        start(1);
    }

    private Completable fetchDealer() {
        // Results move to the main thread because the callbacks touch views and navigation.
        return dealerRepository.addMyDealer(dealerId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void onDealerFetched(DealerSearchView view) {
        view.hideProgress();
        navigator.openMyDealer();
    }

    public void openDealerByName(int requestCode) {
        // true selects a search by name; false, below, selects a search by postal code.
        navigator.openDealerSelection(true, requestCode);
    }

    public void openDealerByPostalCode(int requestCode) {
        navigator.openDealerSelection(false, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        deliverLatestWithError(1,
                () -> fetchDealer(),
                this::onDealerFetched,
                (view, throwable)-> {
                    view.hideProgress();
                    view.showError();
                }
        );
    }
}
