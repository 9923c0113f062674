/*
 * Implements the repository by reading passports from a local DAO and sending writes to the remote
 * API as multipart requests. After create, update and delete requests succeed, the method
 * subscribes to the sync manager's current-state stream, ignoring its items and errors. The
 * returned Completable ends when that stream completes. The invoice PDF is fetched with a direct
 * OkHttp call and written to a new timestamped file. The API, sync, HTTP and file collaborators
 * are Lazy and are resolved only when a method calls get(). Every returned stream subscribes on
 * the io scheduler.
 */
package de.miritra.sks.bikepassport;

import de.miritra.sks.core.FileAttachment;

import dagger.Lazy;

import app.sync.impl.SyncManager;
import app.util.ImageFileCreator;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Flowable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

public class BikePassportRepositoryImpl implements BikePassportRepository {
  private final BikePassportDao backend;

  private final Lazy<BikePassportApi> passportApi;
  private final Lazy<SyncManager> sessionStore;
  private final Lazy<OkHttpClient> httpClient;
  private final Lazy<ImageFileCreator> fileStore;

  BikePassportRepositoryImpl(final BikePassportDao backend,
                             final Lazy<BikePassportApi> passportApi,
                             final Lazy<SyncManager> sessionStore,
                             final Lazy<OkHttpClient> httpClient,
                             final Lazy<ImageFileCreator> fileStore) {
    this.backend = backend;
    this.passportApi = passportApi;
    this.sessionStore = sessionStore;
    this.httpClient = httpClient;
    this.fileStore = fileStore;
  }

  private RequestBody toFilePart(final FileAttachment attachment) {
    if (attachment == null) return null;

    return RequestBody.create(
      MediaType.get(attachment.getName()),
      attachment.getFile());
  }

  /**
   * Returns the invoice part at index, or null when the list is shorter. For example, with two
   * invoices, partAt(invoices, 2) is null, so the third slot is left out. The list itself must not
   * be null.
   */
  private RequestBody partAt(final List<FileAttachment> invoices, final int index) {
    if (invoices.size() > index)
      return toFilePart(invoices.get(index));
    return null;
  }

  /**
   * Fields are numbered by their position in the list, not by the index value. For example,
   * indices [2, 0] become invoiceDelete[0]=2 and invoiceDelete[1]=0. Locale.US keeps the digits
   * ASCII.
   */
  private List<MultipartBody.Part> deleteIndexParts(final List<Integer> deleteInvoiceIndices) {
    final List<MultipartBody.Part> parts = new ArrayList<>();
    for (int index=0; index<deleteInvoiceIndices.size(); ++index) {
      parts.add(MultipartBody.Part.createFormData(
        String.format(Locale.US, "invoiceDelete[%d]", index),
        String.valueOf(deleteInvoiceIndices.get(index))
      ));
    }

    return parts;
  }

  /**
   * Performs blocking I/O on the calling thread. getInvoicePdf places that thread on the io
   * scheduler.
   */
  private Single<File> downloadInvoicePdf(final UUID passportId) {
    final File file = fileStore.get().createTimestampedFile("passport", "pdf");
    BufferedSink sink = null;
    try {
      final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // The base address comes from the sks.backend system property, with a fixed fallback. It
        // must end with a slash, because the path is appended directly.
        builder.url(System.getProperty("sks.backend", "https://passport.bikes.example/app/") + "bike-passport/" + passportId);
      final okhttp3.Request request = builder.build();

      // try-with-resources closes the response and its body once copying ends or fails. A status
      // outside 200 to 299 becomes an IOException error before anything is written to the file.
      try (final Response response = httpClient.get().newCall(request).execute()) {
        if (!response.isSuccessful()) {
          return Single.error(new IOException("Unexpected response code " + response.code()));
        }
        // The sink is declared outside the try so the finally block can close it even if writeAll
        // throws. Closing a buffered sink flushes any remaining bytes to the file.
        sink = okio.Okio.buffer(okio.Okio.sink(file));
        sink.writeAll(response.body().source());
      }

    } catch (IOException e) {
      // Errors are returned as a failed Single rather than thrown, so flatMap passes them
      // downstream.
      return Single.error(e);

    } finally {
      if (sink != null) {
        try {
          sink.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return Single.just(file);
  }

  /**
   * Properties whose raw value is null are skipped and not sent. Each other property becomes a
   * form field keyed properties[name]; for example, name frameSize with value 56 gives
   * properties[frameSize]=56.
   */
  private List<MultipartBody.Part> propertyParts(final List<BikePassportProperty> propertyList) {
    final List<MultipartBody.Part> parts = new ArrayList<>();
    for (BikePassportProperty property : propertyList) {
      final String value = property.getRawValue();
      if (value == null)
        continue;

      parts.add(MultipartBody.Part.createFormData(
        String.format(Locale.US, "properties[%s]", property.getName()),
        value));
    }

    return parts;
  }

  /**
   * Sends toString() as text/plain; a UUID, for example, goes in its dashed form. null yields
   * null, so the part is left out.
   */
  private RequestBody textPart(final Object object) {
    if (object != null) {
      return RequestBody.create(MediaType.get("text/plain"), object.toString());
    } else {
      return null;
    }
  }

  @Override
  public Flowable<List<BikePassportSummary>> observePassports() {
    // Reads only from the local DAO. Subscribing on io keeps the database work off the caller's
    // thread.
    return backend.observeAll()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  @Override
  public Completable deletePassport(final UUID passportId) {
    // The delete request must succeed before the sync-state stream is subscribed. An API error
    // fails the Completable, while onErrorComplete discards sync errors.
    return passportApi.get().deletePassport(passportId)
      .andThen(sessionStore.get().observeCurrentState()
        .ignoreElements()
        .onErrorComplete())
      .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  @Override
  public Completable updatePassport(final UUID passportId,
                          final FileAttachment picture,
                          final List<FileAttachment> invoices,
                          final UUID myDealerId,
                          final List<Integer> deleteInvoiceIndices,
                          final List<BikePassportProperty> propertyList) {
    // All parts are built when this method is called, before anyone subscribes. Both lists are
    // iterated, so neither may be null; a null picture leaves that slot out.
    return passportApi.get().updatePassport(passportId, toFilePart(picture),
      partAt(invoices, 0), partAt(invoices, 1), partAt(invoices, 2), textPart(myDealerId),
      deleteIndexParts(deleteInvoiceIndices), propertyParts(propertyList))
      .andThen(sessionStore.get().observeCurrentState().ignoreElements().onErrorComplete())
      .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  @Override
  public Flowable<BikePassport> getPassport(final UUID passportId) {
    return backend.findById(passportId)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  @Override
  public Single<File> getInvoicePdf(final UUID passportId) {
    // Starting from Single.just lets subscribeOn move the blocking download inside flatMap onto
    // io. Calling downloadInvoicePdf directly would run it on the caller's thread at assembly.
    return Single.just(passportId)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .flatMap(this::downloadInvoicePdf);
  }

  @Override
  public Completable createPassport(final FileAttachment picture,
                          final List<FileAttachment> invoices,
                          final UUID myDealerId,
                          final List<BikePassportProperty> propertyList) {
    // Same flow as update, but without the path id or the delete list. propertyList must not be
    // null.
    return passportApi.get().createPassport(
      toFilePart(picture),
      partAt(invoices, 0),
      partAt(invoices, 1),
      partAt(invoices, 2),
      textPart(myDealerId),
      propertyParts(propertyList))
      .andThen(sessionStore.get().observeCurrentState().ignoreElements().onErrorComplete())
      .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }
}
