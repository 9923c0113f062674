/*
 * Resolves a dealer by id and turns it into one navigation action. Each forward method subscribes
 * to the Single that the subclass returns from getDealerSource. On success it hands one field of
 * the dealer to the AppNavigator, and the subscription itself is passed to l. The navigator is
 * fetched from the lazy provider only when an action actually runs.
 */
package de.miritra.sks.dealer;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.location.SimpleLocation;

import ui.binding.ViewResultBinder;

import io.reactivex.Single;

import java.util.UUID;

abstract class BaseDealerPresenter<V> extends ViewResultBinder<V> {

  /**
   * Dagger's Lazy builds the navigator on the first get() and returns that same instance
   * afterwards, so creating a presenter does not build it.
   */
  protected final dagger.Lazy<AppNavigator> viewProvider;

  BaseDealerPresenter(dagger.Lazy<AppNavigator> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Dials the dealer's phone number; forwardTitle routes here.
   */
  private void pushTitle(BaseDealer dealer) {
    viewProvider.get().dial(dealer.getPhone());
  }

  private void pushAddress(UUID id, BaseDealer dealer) {
    viewProvider.get().openChatDetail(id, dealer.getName());
  }

  private void pushPhone(BaseDealer dealer) {
    viewProvider.get().openHomepage(dealer.getHomepage());
  }

  private void pushLocation(BaseDealer dealer) {
    Double latitude;
    Double longitude;

    // Only Dealer and MyDealer expose coordinates, so any other BaseDealer subtype returns without
    // navigating.
    if (dealer instanceof Dealer) {
      Dealer regularDealer = (Dealer)dealer;
      latitude = regularDealer.getLatitude();
      longitude = regularDealer.getLongitude();
    } else if (dealer instanceof MyDealer) {
      MyDealer myDealer = (MyDealer) dealer;
      latitude = myDealer.getLatitude();
      longitude = myDealer.getLongitude();
    } else {
      return;
    }

    pushCoordinates(dealer, latitude, longitude);
  }

  private void pushCoordinates(BaseDealer dealer, Double latitude, Double longitude) {
    // Both coordinates are required; a dealer missing either one opens no route.
    if (latitude != null && longitude != null) {
      String label = dealer.getFullAddress();

      // Fall back to the dealer name when no address is known.
      if (label == null) {
        label = dealer.getName();
      }

      viewProvider.get().openRouteForLocation(new SimpleLocation(label, latitude, longitude));
    }
  }

  void forwardTitle(UUID dealerId) {
    l(getDealerSource(dealerId).subscribe(this::pushTitle));
  }

  void forwardAddress(UUID dealerId) {
    l(getDealerSource(dealerId).subscribe((baseDealer) -> pushAddress(dealerId, baseDealer)));
  }

  void forwardPhone(UUID dealerId) {
    l(getDealerSource(dealerId).subscribe(this::pushPhone));
  }

  protected abstract Single<? extends BaseDealer> getDealerSource(UUID dealerId);

  void forwardLocation(UUID dealerId) {
    l(getDealerSource(dealerId).subscribe(this::pushLocation));
  }

}
