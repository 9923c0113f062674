/*
 * Single-call server fetch of SyncData for a timestamp and a minimized flag.
 */
package app.sync.api;

import de.miritra.qnect.sync.domain.model.SyncData;

import io.reactivex.Single;

public interface SyncApi {
	Single<SyncData> syncFrom(Long timestamp, boolean minimized);
}
