/*
 * Dagger factory for UploaderWorkerFactory that wraps both providers in DoubleCheck.lazy before
 * handing them over.
 */
package de.miritra.qnect.sync.uploader;

import app.sync.impl.SyncManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.miritra.qnect.sync.domain.model.Uploader;

import javax.inject.Provider;

import java.util.Set;

public final class UploaderWorkerFactoryProvider implements Factory<UploaderWorkerFactory> {

    /**
     * Supplies the uploader set that each created worker runs.
     */
    private final Provider<Set<Uploader>> uploaders;

    private final Provider<SyncManager> uploaderDaoProvider;

    public UploaderWorkerFactoryProvider(Provider<Set<Uploader>> uploaders, Provider<SyncManager> uploaderDaoProvider) {

        this.uploaders = uploaders;
        this.uploaderDaoProvider = uploaderDaoProvider;
    }

    public static UploaderWorkerFactoryProvider create(Provider<Set<Uploader>> uploaders,
                                                       Provider<SyncManager> uploaderDaoProvider) {

        return new UploaderWorkerFactoryProvider(uploaders, uploaderDaoProvider);
    }

    @Override
    public UploaderWorkerFactory get() {

        // DoubleCheck.lazy makes each Lazy call its provider at most once and cache the result.
        // Every get creates new wrappers, so the cache lasts for one factory instance.
        return new UploaderWorkerFactory(
                DoubleCheck.lazy(uploaders),
                DoubleCheck.lazy(uploaderDaoProvider));
    }
}
