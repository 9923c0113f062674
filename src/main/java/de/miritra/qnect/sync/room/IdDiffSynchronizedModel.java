/*
 * Marker that SynchronizedModelManager.deleteIds requires before it deletes rows by long ID.
 */
package de.miritra.qnect.sync.room;

public interface IdDiffSynchronizedModel {
}
