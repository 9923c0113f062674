/*
 * Describes one passport form field: its position, name, label, declared type string, whether it
 * is required, and optional length and decimal limits. getFieldType maps the type string to a
 * FieldType.
 */
package de.miritra.sks.bikepassportcreateedit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BikePassportField implements Serializable {
  private final int position;
  private final String name;
  private final String label;

  /**
   * Gson reads and writes this field under the JSON key "type".
   */
  @SerializedName("type")
  private final String stringType;

  private final boolean required;

  /**
   * Boxed so that an absent limit stays null instead of becoming 0.
   */
  private final Integer maxLength;
  private final Integer maxDecimalDigits;

  public BikePassportField(final int position,
                           final String label,
                           final String name,
                           final String stringType,
                           final boolean required,
                           final Integer maxLength,
                           final Integer maxDecimalDigits) {
    this.position = position;
    this.name = name;
    this.label = label;
    this.stringType = stringType;
    this.required = required;
    this.maxLength = maxLength;
    this.maxDecimalDigits = maxDecimalDigits;
  }

  public String getLabel() {
    return label;
  }

  public Integer getMaxDecimalDigits() {
    return maxDecimalDigits;
  }

  public Integer getMaxLength() {
    return maxLength;
  }

  public String getName() {
    return name;
  }

  int getPosition() {
    return position;
  }

  String getStringType() {
    return stringType;
  }

  /**
   * Scans the FieldType values for one whose type string equals stringType. An unknown or null
   * stringType falls back to STRING.
   */
  public FieldType getFieldType() {
    for (FieldType fieldType : FieldType.values()) {
      if (fieldType.getType().equals(stringType)) {
        return fieldType;
      }
    }
    return FieldType.STRING;
  }

  public boolean isRequired() {
    return required;
  }
}
