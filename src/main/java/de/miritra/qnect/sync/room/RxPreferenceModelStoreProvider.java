/*
 * Dagger factory that builds an RxPreferenceModelStore from injected preferences and an injected
 * converter factory.
 */
package de.miritra.qnect.sync.room;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RxPreferenceModelStoreProvider implements Factory<RxPreferenceModelStore> {

    private final Provider<RxSharedPreferences> preferencesProvider;
    private final Provider<GsonValueAdapterFactory> converterFactoryProvider;

    public RxPreferenceModelStoreProvider(Provider<RxSharedPreferences> preferencesProvider, Provider<GsonValueAdapterFactory> converterFactoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    /**
     * Same as the constructor. The parameter named rxGsonAdapterProvider supplies the
     * GsonValueAdapterFactory.
     */
    public static RxPreferenceModelStoreProvider create(Provider<RxSharedPreferences> preferencesProvider, Provider<GsonValueAdapterFactory> rxGsonAdapterProvider) {
        return new RxPreferenceModelStoreProvider(preferencesProvider, rxGsonAdapterProvider);
    }

    @Override
    public RxPreferenceModelStore get() {
        // Each get pulls both dependencies again and returns a new store. The data lives in the
        // RxSharedPreferences passed in, not in the store object.
        return new RxPreferenceModelStore(preferencesProvider.get(), converterFactoryProvider.get());
    }
}
