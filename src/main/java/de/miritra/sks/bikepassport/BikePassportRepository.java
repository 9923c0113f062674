package de.miritra.sks.bikepassport;

import de.miritra.sks.core.FileAttachment;

import h.a.a0;
import h.a.b;
import h.a.i_2;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Contract for the passport list and detail reads, the server writes, and the invoice PDF
 * download.
 */
public interface BikePassportRepository {
  i_2<List<BikePassportSummary>> observePassports();

  b deletePassport(UUID passportId);

  /**
   * invoices holds new attachments, and deleteInvoiceIndices names existing invoices to remove.
   */
  b updatePassport(UUID passportId, FileAttachment picture, List<FileAttachment> invoices, UUID myDealerId,
                   List<Integer> deleteInvoiceIndices, List<BikePassportProperty> propertyList);

  i_2<BikePassport> getPassport(UUID passportId);

  a0<File> getInvoicePdf(final UUID passportId);

  b createPassport(final FileAttachment picture, final List<FileAttachment> invoices, final UUID dealerId, final List<BikePassportProperty> propertyList);
}
