/*
 * Four ordered constants, FIRST to FOURTH, declared with the ints 0 to 3.
 */
package de.miritra.sks.bikepassportcreateedit;

public enum Rank {
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3);

    Rank(int rank) {}
}
