/*
 * Uploads every queued item of one UploadState, one at a time and in the order the DAO returns
 * them. Subclasses supply the network call and say whether a sync should follow. A success deletes
 * the item. A failure either marks the item, hands it to the background scheduler, or stops the
 * run.
 */
package de.miritra.qnect.sync.uploader;

import dagger.Lazy;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public abstract class BaseUploader<T extends UploadItem> implements Uploader {

    private final UploadStateDao<T> dao;

    protected abstract Completable performUpload(T item);

    private final Lazy<UploadScheduler> scheduler;

    public BaseUploader(UploadStateDao<T> dao, Lazy<UploadScheduler> scheduler) {
        this.dao = dao;
        this.scheduler = scheduler;
    }

    protected abstract boolean isSyncNeededAfterUpload();

    private void handleSuccess(UploadItem item, UploadState uploadState) {
        //noinspection unchecked
        onUploadSuccess((T) item, uploadState);
    }

    private CompletableSource handleError(UploadItem item, UploadState uploadState, Throwable error) {
        //noinspection unchecked
        if (shouldPropagateError((T) item, uploadState, error)) {
            return Completable.error(error);
        }

        return Completable.complete();
    }

    /**
     * Default success handling removes the uploaded item from the queue by its UUID.
     */
    protected void onUploadSuccess(T item, UploadState uploadState) {
        dao.deleteById(item.getId());
    }

    protected boolean shouldPropagateError(T item, UploadState uploadState, Throwable error) {
        if (error instanceof HttpException) {
            int code = ((HttpException) error).code();

            // Client errors are final: the item is marked ERROR and the run goes on. For example,
            // 404 is stored as ERROR, while 503 falls through to the checks below.
            if (code >= 400 && code < 500) {
                dao.updateState(item.getId(), UploadState.ERROR);
                return false;
            }
        }

        // A failed first attempt moves the item to SCHEDULED and queues background work, for
        // example NEW plus a network error. A SCHEDULED item that fails with a non-4xx error
        // propagates and ends the run.
        if (uploadState == UploadState.NEW) {
            // Reschedule the upload job
            dao.updateState(item.getId(), UploadState.SCHEDULED);
            scheduler.get().schedule();
            return false;
        }

        return true;
    }

    private ObservableSource uploadItem(UploadState uploadState, UploadItem item) {
        //noinspection unchecked
        return performUpload((T) item)
                .doOnComplete(() -> handleSuccess(item, uploadState))
                .onErrorResumeNext((error -> handleError(item, uploadState, error)))
                .toObservable();
    }

    @Override
    public Single<Boolean> upload(UploadState uploadState) {
        // concatMap waits for each upload before starting the next, so a propagated error cancels
        // the remaining items. isSyncNeededAfterUpload is evaluated when upload is called, not
        // after the items finish.
        return dao.getPendingByState(uploadState)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .concatMap((item -> uploadItem(uploadState, item)))
                .ignoreElements()
                .toSingleDefault(isSyncNeededAfterUpload());
    }
}
