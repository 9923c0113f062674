/*
 * Callbacks through which DealerPresenter pushes the list, empty, progress, registration and
 * selection state into the screen.
 */
package de.miritra.sks.dealer;

import java.util.List;

public interface DealerView {

  void showEmptyState();

  void showDealers(List<MyDealer> dealer);

  void setHasDealers(boolean hasDealers);

  void onDealerUpdated();

  void showProgress();

  void showRegistered();

  void resetSelection();

}
