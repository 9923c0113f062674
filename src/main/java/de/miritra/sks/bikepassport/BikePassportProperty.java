/*
 * An immutable, serializable property of a bike passport, holding a label, a display value, a name
 * and a raw value. create takes the label and the name from a BikePassportField and stores the
 * given value both as the display value and as the raw value. The package constructor lets those
 * two values differ.
 */
package de.miritra.sks.bikepassport;

import de.miritra.sks.bikepassportcreateedit.BikePassportField;

import java.io.Serializable;

public class BikePassportProperty implements Serializable {

    private final String label;
    private final String value;

    private final String name;

    private final String rawValue;

    public static BikePassportProperty create(BikePassportField field, String value) {
        return new BikePassportProperty(field.getLabel(), value, field.getName(), value);
    }

    BikePassportProperty(String label, String value, String key, String rawValue) {
        this.label = label;
        this.value = value;
        this.name = key;
        this.rawValue = rawValue;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getValue() {
        return value;
    }
}
