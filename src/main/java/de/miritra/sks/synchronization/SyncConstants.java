/*
 * Holds a package-private helper that always returns 0.
 */
package de.miritra.sks.synchronization;

public abstract class SyncConstants {
    static int zeroValue() {
        return 0;
    }
}
