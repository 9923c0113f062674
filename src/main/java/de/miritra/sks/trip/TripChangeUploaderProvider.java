/*
 * Dagger factory for the trip change uploader. Each get() builds a new uploader with the
 * repository fetched at once, while the upload scheduler and REST service are wrapped in
 * DoubleCheck lazy handles, each requested on first use and then cached for that uploader. create
 * is a static shortcut that takes the same three providers.
 */
package de.miritra.sks.trip;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.miritra.qnect.sync.uploader.UploadScheduler;

import javax.inject.Provider;

public final class TripChangeUploaderProvider implements Factory<TripChangeUploader> {
    private final Provider<TripChangeRepository> repositoryProvider;

    /**
     * Supplies the UploadScheduler handed to the uploader's base class.
     */
    private final Provider<UploadScheduler> uploaderProvider;

    private final Provider<TripRestService> restServiceProvider;

    public TripChangeUploaderProvider(Provider<TripChangeRepository> repositoryProvider,
            Provider<UploadScheduler> uploaderProvider,
            Provider<TripRestService> restServiceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.uploaderProvider = uploaderProvider;
        this.restServiceProvider = restServiceProvider;
    }

    @Override
    public TripChangeUploader get() {
        return new TripChangeUploader(repositoryProvider.get(), DoubleCheck.lazy(uploaderProvider), DoubleCheck.lazy(restServiceProvider));
    }

    public static TripChangeUploaderProvider create(Provider<TripChangeRepository> repositoryProvider,
            Provider<UploadScheduler> uploaderProvider,
            Provider<TripRestService> restServiceProvider) {
        return new TripChangeUploaderProvider(repositoryProvider, uploaderProvider, restServiceProvider);
    }
}
