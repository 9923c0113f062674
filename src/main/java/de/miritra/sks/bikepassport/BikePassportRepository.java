/*
 * Contract for observing, creating, updating and deleting bike passports and fetching a passport's
 * invoice PDF. It returns RxJava types, so callers decide how to subscribe.
 */
package de.miritra.sks.bikepassport;

import de.miritra.sks.core.FileAttachment;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.io.File;
import java.util.List;
import java.util.UUID;

public interface BikePassportRepository {
  Flowable<List<BikePassportSummary>> observePassports();

  Completable deletePassport(UUID passportId);

  /**
   * invoices holds new files to attach, deleteInvoiceIndices names existing invoices to remove,
   * and myDealerId is sent as plain text.
   */
  Completable updatePassport(UUID passportId, FileAttachment picture, List<FileAttachment> invoices, UUID myDealerId,
                   List<Integer> deleteInvoiceIndices, List<BikePassportProperty> propertyList);

  Flowable<BikePassport> getPassport(UUID passportId);

  Single<File> getInvoicePdf(final UUID passportId);

  Completable createPassport(final FileAttachment picture, final List<FileAttachment> invoices, final UUID dealerId, final List<BikePassportProperty> propertyList);
}
