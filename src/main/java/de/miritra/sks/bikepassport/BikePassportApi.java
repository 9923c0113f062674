/*
 * Declares the Retrofit endpoints the repository uses to create, delete and update bike passports.
 * Each endpoint returns a Completable, which reports only success or failure.
 */
package de.miritra.sks.bikepassport;

import io.reactivex.Completable;

import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;

public interface BikePassportApi {
  /**
   * Each file part name ends the quoted name with an embedded quote and appends filename="file",
   * so the part's Content-Disposition header carries a filename. Invoices go in three fixed slots,
   * and Retrofit leaves out any slot whose body is null. The unnamed list parameter sends
   * MultipartBody.Part values that are already built.
   */
  @Multipart
  @POST("bike-passports")
  Completable createPassport(@retrofit2.http.Part("picture\"; filename=\"file\" ") RequestBody picture,
                   @retrofit2.http.Part("invoice[0]\"; filename=\"file\" ") RequestBody invoice0,
                   @retrofit2.http.Part("invoice[1]\"; filename=\"file\" ") RequestBody invoice1,
                   @retrofit2.http.Part("invoice[2]\"; filename=\"file\" ") RequestBody invoice2,
                   @retrofit2.http.Part("myDealerId") RequestBody dealerId,
                   @retrofit2.http.Part List<MultipartBody.Part> propertyList);

  /**
   * Delete and update use the singular path segment with the id. Create posts to the plural
   * collection path.
   */
  @retrofit2.http.DELETE("bike-passport/{id}")
  Completable deletePassport(@retrofit2.http.Path("id") UUID passportId);

  /**
   * The update request uses the same slots as create, plus a list of parts naming the invoices to
   * remove.
   */
  @Multipart
  @POST("bike-passport/{id}")
  Completable updatePassport(@retrofit2.http.Path("id") UUID passportId,
                   @retrofit2.http.Part("picture\"; filename=\"file\" ") RequestBody picture,
                   @retrofit2.http.Part("invoice[0]\"; filename=\"file\" ") RequestBody invoice0,
                   @retrofit2.http.Part("invoice[1]\"; filename=\"file\" ") RequestBody invoice1,
                   @retrofit2.http.Part("invoice[2]\"; filename=\"file\" ") RequestBody invoice2,
                   @retrofit2.http.Part("myDealerId") RequestBody dealerId,
                   @retrofit2.http.Part List<MultipartBody.Part> deleteInvoices,
                   @retrofit2.http.Part List<MultipartBody.Part> propertyList);
}
