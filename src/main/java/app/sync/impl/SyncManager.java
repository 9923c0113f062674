/*
 * Entry points for synchronisation: observe a run's states, start a sync, read the current state,
 * or wipe local sync data.
 */
package app.sync.impl;

import de.miritra.qnect.sync.domain.model.SyncState;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface SyncManager {

	Observable<SyncState> observeState(boolean fullSync);

	void clearState();

	Completable sync();

	Observable<SyncState> observeCurrentState();
}
