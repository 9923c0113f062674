/*
 * Supplies the Android PackageManager through Dagger: get() takes a Context from the injected
 * provider and passes it to AppModule.providePackageManager, with static create and provide
 * methods for component code.
 */
package de.miritra.sks.core;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackageManagerProvider implements Factory<PackageManager> {
    private final Provider<Context> contextProvider;

    public PackageManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageManager get() {
        return providePackageManager(contextProvider.get());
    }

    public static PackageManagerProvider create(Provider<Context> contextProvider) {
        return new PackageManagerProvider(contextProvider);
    }

    public static PackageManager providePackageManager(Context context) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(AppModule.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
