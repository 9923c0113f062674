/*
 * Converts a list of passport properties to and from a JSON string with Gson. A null input gives
 * null in both directions.
 */
package de.miritra.sks.bikepassport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BikePassportJsonConverter {
  /**
   * The TypeToken keeps the generic element type, so Gson rebuilds BikePassportProperty objects
   * instead of plain maps.
   */
  private final Type passportListType
    = new TypeToken<List<BikePassportProperty>>() {}.getType();

  private final Gson gson = new Gson();

  BikePassportJsonConverter() {
  }

  public String toJson(final List<BikePassportProperty> list) {
    if (list == null) return null;
    return gson.toJson(list, passportListType);
  }

  public List<BikePassportProperty> fromJson(final String json) {
    if (json == null) return null;
    return gson.fromJson(json, passportListType);
  }
}
