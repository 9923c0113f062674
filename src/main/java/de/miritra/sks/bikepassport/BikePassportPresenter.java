/*
 * Drives the passport list screen: it observes the stored passports, exports a passport's invoice
 * PDF for sharing, and deletes passports, sending results to a BikePassportView. onCreate
 * registers three tasks under ids 1 (list), 2 (PDF) and 3 (delete), and the public methods start
 * them. Before starting the PDF or delete task, they store the target id in passportId, the one
 * field both tasks read. The id and an invoice URI are saved to and restored from the
 * instance-state bundle.
 */
package de.miritra.sks.bikepassport;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.UUID;

import ui.binding.ViewResultBinder;

public class BikePassportPresenter extends ViewResultBinder<BikePassportView> {

  private final AppNavigator navigator;
  private final BikePassportRepository repository;

  /**
   * Target of the next PDF export or delete. It must be set before start(2) or start(3), because
   * both tasks read it when they run.
   */
  private UUID passportId;
  private String uriFileInvoice;

  public BikePassportPresenter(final AppNavigator navigator,
                               final BikePassportRepository repository) {
    this.navigator = navigator;
    this.repository = repository;
  }

  private Flowable<List<BikePassportSummary>> loadPassports() {
    return repository.observePassports()
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * An empty list shows the empty state and then stops task 1. Later changes to the stored
   * passports then no longer reach the view until start(1) runs again.
   */
  private void showPassports(final BikePassportView view, final List<BikePassportSummary> passports) {
    if (passports.size() > 0) {
      view.showPassports(passports);
    } else {
      view.showEmptyState();
      stop(1);
    }
  }

  /**
   * A failed download becomes an InvoicePdf with a null file instead of an error. showPdf then
   * takes its showError branch rather than the task ending in error.
   */
  private Observable<InvoicePdf> downloadPdf() {
    return repository.getInvoicePdf(passportId)
      .map(InvoicePdf::new)
      .toObservable()
      .onErrorReturnItem(new InvoicePdf(null))
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * On success, progress is hidden, the file is handed to the navigator to share as
   * application/pdf, and task 2 is stopped. On failure, only showError runs and task 2 is not
   * stopped.
   */
  private void showPdf(final BikePassportView view, final InvoicePdf pdf) {
    if (pdf.file == null) {
      view.showError();
    } else {
      view.hideProgress();
      navigator.shareFile(pdf.file, "application/pdf");
      stop(2);
    }
  }

  private Completable deletePassport() {
    return repository.deletePassport(passportId)
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * Restarting task 1 after a delete reloads the list shown in the view.
   */
  private void showDeleted(final BikePassportView view) {
    view.hideProgress();
    start(1);
  }

  @Override
  protected void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    if (bundle != null) {
      passportId = (UUID) bundle.getSerializable("id");
      uriFileInvoice = bundle.getString("uriFileInvoice");
    }

    restartableLatest(1, this::loadPassports, this::showPassports);
    restartableFirst(2, this::downloadPdf, this::showPdf);
    restartableCompletable(3, this::deletePassport, this::showDeleted, (view, error) -> view.hideProgress());

    // Only a fresh start begins loading here. With a restored bundle, start(1) is not called in
    // this method.
    if (bundle == null) {
      start(1);
    }
  }

  @Override
  protected void onSaveInstanceState(final Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putSerializable("id", passportId);
    bundle.putString("uriFileInvoice", uriFileInvoice);
  }

  public void addNewPassport() {
    navigator.openBikePassportCreate();
  }

  /**
   * The id is stored before start(3) because the private deletePassport() reads passportId when
   * the task runs.
   */
  public void deletePassport(final UUID id) {
    passportId = id;
    runOnView(BikePassportView::showProgress);
    start(3);
  }

  public void openPassportEdit(UUID id) {
    navigator.openBikePassportEdit(id);
  }

  /**
   * The URI is kept for the saved state and opened at once through the navigator.
   */
  public void setUriFileInvoice(String uriFileInvoice) {
    this.uriFileInvoice = uriFileInvoice;
    navigator.openUrl(uriFileInvoice);
  }

  public void exportPdf(final UUID id) {
    this.passportId = id;
    runOnView(BikePassportView::showProgress);
    start(2);
  }

  /**
   * Wraps a file that may be null, so the download stream can emit a value even when it fails.
   */
  private static class InvoicePdf {
    final File file;

    InvoicePdf(File file) {
      this.file = file;
    }
  }

  public void showMaintenanceReport(UUID id) {
    navigator.openMaintenanceList(id);
  }
}
