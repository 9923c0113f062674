/*
 * Dagger factory for the trip uploader. Each get() builds a new TripUploader from the trip
 * repository, fetched at once, and from DoubleCheck lazy handles to the upload scheduler and REST
 * service, each requested on first use and then cached for that uploader. create is a static
 * shortcut that takes the same three providers.
 */
package de.miritra.sks.trip;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.miritra.qnect.sync.uploader.UploadScheduler;

import javax.inject.Provider;

public final class TripUploaderProvider implements Factory<TripUploader> {
    /**
     * Supplies the TripRepository passed as the uploader's first argument.
     */
    private final Provider<TripRepository> daoProvider;

    private final Provider<UploadScheduler> uploaderProvider;

    private final Provider<TripRestService> restServiceProvider;

    public TripUploaderProvider(Provider<TripRepository> daoProvider,
            Provider<UploadScheduler> uploaderProvider,
            Provider<TripRestService> restServiceProvider) {
        this.daoProvider = daoProvider;
        this.uploaderProvider = uploaderProvider;
        this.restServiceProvider = restServiceProvider;
    }

    @Override
    public TripUploader get() {
        return new TripUploader(daoProvider.get(), DoubleCheck.lazy(uploaderProvider), DoubleCheck.lazy(restServiceProvider));
    }

    public static TripUploaderProvider create(Provider<TripRepository> daoProvider,
            Provider<UploadScheduler> uploaderProvider,
            Provider<TripRestService> restServiceProvider) {
        return new TripUploaderProvider(daoProvider, uploaderProvider, restServiceProvider);
    }
}
