/*
 * Dagger factory that supplies the integer 0 from SyncConstants. One shared instance is used, and
 * each get() boxes the same value.
 */
package de.miritra.sks.synchronization;

import dagger.internal.Factory;

public final class SyncConstantSupplier implements Factory<Integer> {

    private static final SyncConstantSupplier INSTANCE = new SyncConstantSupplier();

    public static SyncConstantSupplier getInstance() {
        return INSTANCE;
    }

    public static int defaultValue() {
        return SyncConstants.zeroValue();
    }

    @Override
    public Integer get() {
        return defaultValue();
    }
}
