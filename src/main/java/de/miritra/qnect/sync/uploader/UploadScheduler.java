/*
 * Requests a later background run of the pending uploads.
 */
package de.miritra.qnect.sync.uploader;

public interface UploadScheduler {
    void schedule();
}
