package de.miritra.sks.synchronization;

import f.c.e_2;

/**
 * Shared instance. get() returns a boxed 0 on every call.
 */
public final class SyncConstantSupplier implements e_2<Integer> {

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
