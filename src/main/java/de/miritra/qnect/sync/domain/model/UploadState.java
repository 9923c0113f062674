package de.miritra.qnect.sync.domain.model;

/**
 * Stored by name (UploadStateConverter): NEW waits for the next sync, SCHEDULED for the upload
 * worker, ERROR was refused by the server and is not sent again.
 */
public enum UploadState {
    NEW,
    SCHEDULED,
    ERROR
}
