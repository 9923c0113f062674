/*
 * Problem categories whose values are the strings sent as a report's type field.
 */
package de.miritra.sks.pumpstation;

public enum ProblemType {
    BROKEN("broken"), NOT_FOUND("not_found"), RESTRICTED("restricted");

    private final String value;

    ProblemType(String  value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
