package de.miritra.sks.bikepassport;

import de.miritra.sks.core.FileAttachment;

import f.a;

import app.sync.impl.SyncManager;
import app.util.ImageFileCreator;

import h.a.b;
import h.a.e0;
import h.a.i_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import m.a0;
import m.b0;
import m.c0;
import m.f0;
import m.g0;

import n.g_2;

/**
 * Reads come from the DAO. Each write is an API call chained with a step built from the
 * SyncManager's current state.
 */
public class BikePassportRepositoryImpl implements BikePassportRepository {
  private final BikePassportDao backend;

  /**
   * These dependencies are fetched with get() at each use, not at construction.
   */
  private final a<BikePassportApi> passportApi;
  private final a<SyncManager> sessionStore;
  private final a<c0> httpClient;
  private final a<ImageFileCreator> fileStore;

  BikePassportRepositoryImpl(final BikePassportDao backend,
                             final a<BikePassportApi> passportApi,
                             final a<SyncManager> sessionStore,
                             final a<c0> httpClient,
                             final a<ImageFileCreator> fileStore) {
    this.backend = backend;
    this.passportApi = passportApi;
    this.sessionStore = sessionStore;
    this.httpClient = httpClient;
    this.fileStore = fileStore;
  }

  private f0 toFilePart(final FileAttachment attachment) {
    if (attachment == null) return null;

    return f0.create(
      a0.g(attachment.getName()),
      attachment.getFile());
  }

  /**
   * An index past the end yields null, so a short list fills the remaining slots with null.
   * invoices must not be null.
   */
  private f0 partAt(final List<FileAttachment> invoices, final int index) {
    if (invoices.size() > index)
      return toFilePart(invoices.get(index));
    return null;
  }

  /**
   * The field name carries the list position and the value carries the invoice index. For example,
   * [2, 0] gives invoiceDelete[0]=2 and invoiceDelete[1]=0.
   */
  private List<b0.c_2> deleteIndexParts(final List<Integer> deleteInvoiceIndices) {
    final List<b0.c_2> parts = new ArrayList<>();
    for (int index=0; index<deleteInvoiceIndices.size(); ++index) {
      parts.add(b0.c_2.b(
        String.format(Locale.US, "invoiceDelete[%d]", index),
        String.valueOf(deleteInvoiceIndices.get(index))
      ));
    }

    return parts;
  }

  /**
   * Writes the response body into a new timestamped "passport" pdf file. An IOException ends the
   * method through the catch return. The sink is closed in finally, and a close failure is only
   * printed.
   */
  private e0 downloadInvoicePdf(final UUID passportId) {
    final File file = fileStore.get().createTimestampedFile("passport", "pdf");
    g_2 sink = null;
    try {
      final m.e0.a builder = new m.e0.a();
        builder.k("https://passport.bikes.example/app/bike-passport/" + passportId);
      final m.e0 request = builder.b();

      final g0 response = httpClient.get().a(request).d();
      sink = n.r_2.c(n.r_2.f(file));
      sink.n(response.b().x());

    } catch (IOException e) {
      return h.a.a0.p(e);

    } finally {
      if (sink != null) {
        try {
          sink.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return h.a.a0.x(file);
  }

  /**
   * Properties with a null raw value are left out. A property named "color" becomes the field
   * properties[color].
   */
  private List<b0.c_2> propertyParts(final List<BikePassportProperty> propertyList) {
    final List<b0.c_2> parts = new ArrayList<>();
    for (BikePassportProperty property : propertyList) {
      final String value = property.getRawValue();
      if (value == null)
        continue;

      parts.add(b0.c_2.b(
        String.format(Locale.US, "properties[%s]", property.getName()),
        value));
    }

    return parts;
  }

  /**
   * Null gives null. Any other value is sent as its toString() text, so a UUID is sent in its text
   * form.
   */
  private f0 textPart(final Object object) {
    if (object != null) {
      return f0.create(a0.g("text/plain"), object.toString());
    } else {
      return null;
    }
  }

  @Override
  public i_2<List<BikePassportSummary>> observePassports() {
    return backend.observeAll()
      .a0(h.a.q0.a.c());
  }

  @Override
  public b deletePassport(final UUID passportId) {
    return passportApi.get().deletePassport(passportId)
      .e(sessionStore.get().observeCurrentState()
        .t0()
        .w())
      .E(h.a.q0.a.c());
  }

  @Override
  public b updatePassport(final UUID passportId,
                          final FileAttachment picture,
                          final List<FileAttachment> invoices,
                          final UUID myDealerId,
                          final List<Integer> deleteInvoiceIndices,
                          final List<BikePassportProperty> propertyList) {
    // Only invoices at positions 0 to 2 are sent. Any later entries are ignored.
    return passportApi.get().updatePassport(passportId, toFilePart(picture),
      partAt(invoices, 0), partAt(invoices, 1), partAt(invoices, 2), textPart(myDealerId),
      deleteIndexParts(deleteInvoiceIndices), propertyParts(propertyList))
      .e(sessionStore.get().observeCurrentState().t0().w())
      .E(h.a.q0.a.c());
  }

  @Override
  public i_2<BikePassport> getPassport(final UUID passportId) {
    return backend.findById(passportId)
      .a0(h.a.q0.a.c());
  }

  /**
   * The download is passed as a method reference, so it runs inside the chain rather than when
   * getInvoicePdf is called.
   */
  @Override
  public h.a.a0<File> getInvoicePdf(final UUID passportId) {
    return h.a.a0.x(passportId)
      .I(h.a.q0.a.c())
      .s(this::downloadInvoicePdf);
  }

  @Override
  public b createPassport(final FileAttachment picture,
                          final List<FileAttachment> invoices,
                          final UUID myDealerId,
                          final List<BikePassportProperty> propertyList) {
    return passportApi.get().createPassport(
      toFilePart(picture),
      partAt(invoices, 0),
      partAt(invoices, 1),
      partAt(invoices, 2),
      textPart(myDealerId),
      propertyParts(propertyList))
      .e(sessionStore.get().observeCurrentState().t0().w())
      .E(h.a.q0.a.c());
  }
}
