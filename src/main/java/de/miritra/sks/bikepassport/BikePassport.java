/*
 * Holds one bike passport: its id, its property list, a picture string, a list of invoice strings,
 * a verified flag and a dealer id. All fields are final and set once in the constructor, and they
 * are only read through getters. The two lists are stored and returned exactly as passed in, so
 * changes made to them elsewhere show through. It implements UuidDiffSynchronizedModel with getId
 * as the UUID given at construction.
 */
package de.miritra.sks.bikepassport;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.List;
import java.util.UUID;

public class BikePassport implements UuidDiffSynchronizedModel {

  private final UUID id;
  private final List<BikePassportProperty> properties;
  private final String picture;
  private final List<String> invoice;
  private final boolean verified;
  private final UUID myDealerId;

  public BikePassport(UUID id, List<BikePassportProperty> properties, String picture, List<String> invoice, boolean verified, UUID myDealerId) {
    this.id = id;
    this.properties = properties;
    this.picture = picture;
    this.invoice = invoice;
    this.verified = verified;
    this.myDealerId = myDealerId;
  }

  public UUID getId() {
    return id;
  }

  public List<String> getInvoice() {
    return invoice;
  }

  public UUID getMyDealerId() {
    return myDealerId;
  }

  public String getPicture() {
    return picture;
  }

  public List<BikePassportProperty> getProperties() {
    return properties;
  }

  public boolean isVerified() {
    return verified;
  }
}
