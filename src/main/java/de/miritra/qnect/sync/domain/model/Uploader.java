/*
 * Contract for uploading queued items of one UploadState, reporting whether a sync should follow.
 */
package de.miritra.qnect.sync.domain.model;

import io.reactivex.Single;

public interface Uploader {
    Single<Boolean> upload(UploadState state);
}
