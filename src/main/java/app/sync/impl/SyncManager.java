package app.sync.impl;

import de.miritra.qnect.sync.domain.model.SyncState;

import h.a.b;
import h.a.t;

public interface SyncManager {

	t<SyncState> observeState(boolean fullSync);

	void clearState();

	/**
	 * In SyncManagerImpl, concurrent callers share one running sync.
	 */
	b sync();

	t<SyncState> observeCurrentState();
}
