/*
 * Queued upload entry identified by a UUID, which the DAO uses as its key.
 */
package de.miritra.qnect.sync.uploader;

import java.util.UUID;

public interface UploadItem {
    UUID getId();
}
