/*
 * Marker that SynchronizedModelManager.deleteUuids requires before it deletes rows by UUID.
 */
package de.miritra.qnect.sync.room;

public interface UuidDiffSynchronizedModel {
}
