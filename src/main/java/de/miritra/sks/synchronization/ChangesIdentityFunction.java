package de.miritra.sks.synchronization;

import h.a.k0.k_2;

public final class ChangesIdentityFunction implements k_2 {

    public static final ChangesIdentityFunction INSTANCE = new ChangesIdentityFunction();

    private ChangesIdentityFunction() {
    }

    /**
     * Only casts to Changes. Null passes through, and any other type throws ClassCastException.
     */
    @Override
    public final Object c(Object o) {
        return (Changes) o;
    }
}
