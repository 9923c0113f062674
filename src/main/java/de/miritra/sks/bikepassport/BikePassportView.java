/*
 * Display callbacks the passport list presenter drives: the list, the empty state, an error, and
 * progress.
 */
package de.miritra.sks.bikepassport;

import java.util.List;

public interface BikePassportView {
  void showEmptyState();

  void showError();

  void hideProgress();

  void showProgress();

  void showPassports(List<BikePassportSummary> passports);
}
