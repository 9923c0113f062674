/*
 * Queue storage for uploads: fetch items by state, change an item's state, or delete it after
 * success.
 */
package de.miritra.qnect.sync.uploader;

import de.miritra.qnect.sync.domain.model.UploadState;

import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

public interface UploadStateDao<T> {

    void deleteById(UUID id);

    void updateState(UUID id, UploadState newState);

    Single<List<T>> getPendingByState(UploadState state);
}
