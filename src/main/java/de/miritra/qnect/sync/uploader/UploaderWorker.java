/*
 * WorkManager worker that drains the SCHEDULED upload queue of every injected Uploader, then
 * optionally waits for a sync before reporting success. The uploaders run one after another. The
 * worker's result decides whether WorkManager retries.
 */
package de.miritra.qnect.sync.uploader;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.sync.impl.SyncManager;

import dagger.Lazy;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.Set;

import retrofit2.HttpException;

public class UploaderWorker extends RxWorker {

    private Set<Uploader> uploaders;
    /**
     * Kept lazy, so SyncManager is obtained only when some uploader asks for a sync.
     */
    private Lazy<SyncManager> pendingUploadsProvider;

    public UploaderWorker(
            Context context,
            WorkerParameters workerParams,
            Set<Uploader> uploaders,
            Lazy<SyncManager> pendingUploadsProvider) {
        super(context, workerParams);
        this.uploaders = uploaders;
        this.pendingUploadsProvider = pendingUploadsProvider;
    }

    private SingleSource resultFor(Boolean pendingUploads) {
        if (pendingUploads) {
            // Success is reported only after the sync state stream completes, and its emitted
            // items are ignored.
            return pendingUploadsProvider
                    .get()
                    .observeCurrentState()
                    .ignoreElements()
                    .toSingleDefault(ListenableWorker.Result.success());
        } else {
            return Single.just(ListenableWorker.Result.success());
        }
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // filter and last(false) reduce the per-uploader flags to "any true". For example, false,
        // true, false gives true, and an empty uploader set gives false. All uploaders run unless
        // one errors.
        return Observable.fromIterable(uploaders)
                .subscribeOn(Schedulers.io())
                .concatMapSingle(uploader -> uploader.upload(UploadState.SCHEDULED))
                .filter(ok -> ok)
                .last(false)
                .flatMap(this::resultFor)
                .onErrorReturn((throwable) -> {
                    // 401 and 403 end the work as a failure with no retry. Any other error, such
                    // as a 500 or an I/O error, asks WorkManager to retry later.
                    if (throwable instanceof HttpException) {
                        int status = ((HttpException) throwable).code();

                        if (status == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                status == HttpURLConnection.HTTP_FORBIDDEN) {
                            return ListenableWorker.Result.failure();
                        }
                    }

                    return ListenableWorker.Result.retry();
                });
    }
}
