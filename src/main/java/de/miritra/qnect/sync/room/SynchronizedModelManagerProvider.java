/*
 * Dagger factory for SynchronizedModelManager. It holds one provider per constructor argument and
 * builds a manager from them on each get.
 */
package de.miritra.qnect.sync.room;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Map;

public final class SynchronizedModelManagerProvider implements Factory<SynchronizedModelManager> {

    private final Provider<Map<Class<?>, SynchronizedModelDao>> daosProvider;

    private final Provider<RxSharedPreferences> preferencesProvider;

    private final Provider<ModelStore> storeProvider;

    /**
     * Supplies the resync version that isFirstSync compares against and reset stores.
     */
    private final Provider<Integer> versionProvider;

    public SynchronizedModelManagerProvider(Provider<Map<Class<?>, SynchronizedModelDao>> daosProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<ModelStore> storeProvider, Provider<Integer> versionProvider) {
        this.daosProvider = daosProvider;
        this.preferencesProvider = preferencesProvider;
        this.storeProvider = storeProvider;
        this.versionProvider = versionProvider;
    }

    /**
     * Static counterpart to the constructor, taking the same arguments in the same order.
     */
    public static SynchronizedModelManagerProvider create(Provider<Map<Class<?>, SynchronizedModelDao>> daosProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<ModelStore> storeProvider, Provider<Integer> versionProvider) {
        return new SynchronizedModelManagerProvider(daosProvider, preferencesProvider, storeProvider, versionProvider);
    }

    @Override
    public SynchronizedModelManager get() {
        // Each call yields a new manager and pulls every dependency again. A null version fails
        // with a NullPointerException when unboxed to the int parameter.
        return new SynchronizedModelManager(daosProvider.get(), preferencesProvider.get(), storeProvider.get(), versionProvider.get());
    }
}
