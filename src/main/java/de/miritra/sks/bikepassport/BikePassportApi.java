package de.miritra.sks.bikepassport;

import h.a.b;

import java.util.List;
import java.util.UUID;

import m.b0;
import m.f0;

import q.z.l_2;
import q.z.o_2;

/**
 * Multipart endpoints. The picture and three invoice slots are file parts, and the dealer id and
 * properties are text parts.
 */
public interface BikePassportApi {
  @l_2
  @o_2("bike-passports")
  b createPassport(@q.z.q_2("picture\"; filename=\"file\" ") f0 picture,
                   @q.z.q_2("invoice[0]\"; filename=\"file\" ") f0 invoice0,
                   @q.z.q_2("invoice[1]\"; filename=\"file\" ") f0 invoice1,
                   @q.z.q_2("invoice[2]\"; filename=\"file\" ") f0 invoice2,
                   @q.z.q_2("myDealerId") f0 dealerId,
                   @q.z.q_2 List<b0.c_2> propertyList);

  /**
   * The passport id fills the {id} path segment.
   */
  @q.z.b("bike-passport/{id}")
  b deletePassport(@q.z.s("id") UUID passportId);

  /**
   * Same parts as create, plus the invoiceDelete entries. The slot names must match invoice[0] to
   * invoice[2].
   */
  @l_2
  @o_2("bike-passport/{id}")
  b updatePassport(@q.z.s("id") UUID passportId,
                   @q.z.q_2("picture\"; filename=\"file\" ") f0 picture,
                   @q.z.q_2("invoice[0]\"; filename=\"file\" ") f0 invoice0,
                   @q.z.q_2("invoice[1]\"; filename=\"file\" ") f0 invoice1,
                   @q.z.q_2("invoice[2]\"; filename=\"file\" ") f0 invoice2,
                   @q.z.q_2("myDealerId") f0 dealerId,
                   @q.z.q_2 List<b0.c_2> deleteInvoices,
                   @q.z.q_2 List<b0.c_2> propertyList);
}
