package de.miritra.sks.bikepassportcreateedit;

/**
 * Input kind of a form field, matched by the "type" string of a synced BikePassportField.
 */
public enum FieldType {
  STRING("string"),
  INTEGER("integer"),
  DECIMAL("decimal"),
  DATE("date"),
  BOOLEAN("boolean");

  private final String type;

  FieldType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }
}
