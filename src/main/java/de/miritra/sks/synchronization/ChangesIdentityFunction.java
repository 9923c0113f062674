/*
 * Stateless RxJava mapping function that returns its input cast to Changes, shared through one
 * instance.
 */
package de.miritra.sks.synchronization;

import io.reactivex.functions.Function;

public final class ChangesIdentityFunction implements Function {

    public static final ChangesIdentityFunction INSTANCE = new ChangesIdentityFunction();

    private ChangesIdentityFunction() {
    }

    @Override
    public final Object apply(Object o) {
        // An input that is not a Changes throws ClassCastException.
        return (Changes) o;
    }
}
