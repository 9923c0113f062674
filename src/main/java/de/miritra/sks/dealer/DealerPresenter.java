/*
 * Shows the MyDealer list from the repository on a DealerView and routes dealer actions to the
 * AppNavigator. Repository streams are moved to the Android main thread before any view callback
 * sees them. selectedId is the only mutable state: selectDealer sets it, e restores it from the
 * Bundle key "id" that h writes, and loadMyDealer and loadSelectedDealer read it at call time. The
 * on...Requested methods hand their id straight to the base class forwarders.
 */
package de.miritra.sks.dealer;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

public class DealerPresenter extends BaseDealerPresenter<DealerView> {

  private static final int REQUEST_OPEN_DEALERS = 1;
  private static final int REQUEST_LOAD_DEALER = 2;
  private static final int REQUEST_LOAD_SINGLE_DEALER = 3;

  private final DealerRepository repository;

  private UUID selectedId;

  public DealerPresenter(DealerRepository repository, dagger.Lazy<AppNavigator> viewProvider) {
    super(viewProvider);
    this.repository = repository;
  }

  private Flowable<List<MyDealer>> loadDealers() {
    return this.repository.getMyDealers()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  private void applyDealers(DealerView view, List<MyDealer> dealers) {
    // The list size alone decides between the list and the empty state, so an empty list switches
    // the view to its no-dealers mode.
    if (dealers.size() > 0) {
      view.setHasDealers(true);
      view.showDealers(dealers);
    } else {
      view.setHasDealers(false);
      view.showEmptyState();
      w(REQUEST_OPEN_DEALERS);
    }
  }

  /**
   * Removes the dealer held in selectedId at call time and completes on the main thread.
   */
  private Completable loadMyDealer() {
    return this.repository.removeMyDealer(this.selectedId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  private void showDealer(DealerView view) {
    this.viewProvider.get().openCockpit();
  }

  private Flowable<MyDealer> loadSelectedDealer() {
    return this.repository.getMyDealer(selectedId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * selectedId must be set before REQUEST_LOAD_DEALER is passed to v, because loadMyDealer reads
   * the field rather than taking the id as an argument.
   */
  public void selectDealer(UUID dealerId) {
    A(DealerView::resetSelection);
    selectedId = dealerId;
    v(REQUEST_LOAD_DEALER);
  }

  @Override
  protected void e(Bundle args) {
    super.e(args);

    if (args != null) {
      selectedId = (UUID) args.getSerializable("id");
    }

    R(REQUEST_OPEN_DEALERS, this::loadDealers, this::applyDealers);
    // The lambda that receives a Throwable shows progress and calls onDealerUpdated.
    M(REQUEST_LOAD_DEALER, this::loadMyDealer, this::showDealer, (view, throwable) -> {
      view.showProgress();
      view.onDealerUpdated();
    });
    // A dealer that is not registered leaves the view unchanged.
    R(REQUEST_LOAD_SINGLE_DEALER, this::loadSelectedDealer, (view, dealer) -> {
      if (dealer.isRegistered()) {
        view.showRegistered();
      }
    });

    // Only start the requests on a fresh start; restored state resumes them itself.
    if (args == null) {
      v(REQUEST_OPEN_DEALERS);
      v(REQUEST_LOAD_SINGLE_DEALER);
    }
  }

  @Override
  protected Single<? extends BaseDealer> getDealerSource(UUID dealerId) {
    return repository.getMyDealer(dealerId).firstOrError();
  }

  @Override
  protected void h(Bundle outState) {
    // Writes selectedId under the same "id" key that e reads back; a null id is restored as null.
    super.h(outState);
    outState.putSerializable("id", selectedId);
  }

  public void openDealerList() {
    viewProvider.get().openDealerSearch();
  }

  public void onTitleRequested(UUID id) {
    forwardTitle(id);
  }

  public void onAddressRequested(UUID id) {
    forwardAddress(id);
  }

  public void onPhoneRequested(UUID id) {
    forwardPhone(id);
  }

  public void onLocationRequested(UUID id) {
    forwardLocation(id);
  }

}
