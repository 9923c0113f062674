/*
 * Uploads queued trip changes to the REST service through the base uploader, which receives the
 * repository and the upload scheduler. A RENAME change reads the trip's name from the repository
 * at upload time and sends it, so the latest stored name is uploaded. A REMOVE change calls
 * deleteTrip, and any other type completes at once with no request.
 */
package de.miritra.sks.trip;

import dagger.Lazy;

import de.miritra.qnect.sync.uploader.BaseUploader;
import de.miritra.qnect.sync.uploader.UploadScheduler;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;

public class TripChangeUploader extends BaseUploader<TripChange> {

    private final TripChangeRepository repository;
    private final Lazy<TripRestService> restService;

    public TripChangeUploader(TripChangeRepository repository, Lazy<UploadScheduler> uploadScheduler, Lazy<TripRestService> restService) {
        super(repository, uploadScheduler);
        this.repository = repository;
        this.restService = restService;
    }

    private CompletableSource renameTrip(TripChange change, String name) {
        return restService.get()
                .renameTrip(change.getId(), name);
    }

    /**
     * No sync is requested after an upload.
     */
    @Override
    protected boolean isSyncNeededAfterUpload() {
        return false;
    }

    @Override
    protected Completable performUpload(TripChange change) {
        final Completable upload;
        if (change.getType() == TripChange.ChangeType.RENAME) {
            // If the name lookup fails, for example with the Room DAO's empty-result error, no
            // rename request is sent and the upload fails.
            upload = repository.getTripName(change.getId())
                    .flatMapCompletable(name -> renameTrip(change, name));
        } else if (change.getType() == TripChange.ChangeType.REMOVE) {
            upload = restService.get().deleteTrip(change.getId());
        } else {
            // Returned before subscribeOn, since this branch does no work.
            return Completable.complete();
        }
        return upload.subscribeOn(Schedulers.io());
    }
}
