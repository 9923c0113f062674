package app.sync.api;

import de.miritra.qnect.sync.domain.model.SyncData;

import h.a.a0;

public interface SyncApi {
	/**
	 * With a null timestamp, SyncManagerImpl clears local data before applying the response.
	 */
	a0<SyncData> syncFrom(Long timestamp, boolean minimized);
}
