/*
 * Synchronises local data with the server and shares each running sync among its callers.
 * observeState uploads local changes through every uploader, then fetches data since the stored
 * timestamp; sync fetches with a null timestamp and no upload. Each path keeps its in-flight run
 * in a field until it terminates, so concurrent callers join it. Fetched data is applied as
 * differential, single and full updates, then the new timestamp is saved and listeners are
 * notified.
 */
package app.sync.impl;

import de.miritra.qnect.sync.domain.model.Diff;
import de.miritra.qnect.sync.domain.model.DifferentialUpdate;
import de.miritra.qnect.sync.domain.model.FullUpdate;
import de.miritra.qnect.sync.domain.model.IdDiff;
import de.miritra.qnect.sync.domain.model.SingleUpdate;
import de.miritra.qnect.sync.domain.model.SyncCompletedListener;
import de.miritra.qnect.sync.domain.model.SyncData;
import de.miritra.qnect.sync.domain.model.SyncState;
import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;
import de.miritra.qnect.sync.domain.model.UuidDiff;

import app.sync.api.SyncApi;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SyncManagerImpl implements SyncManager {

	private final SyncLocalStore store;
	private final SyncApi syncApi;

	private final Set<SyncCompletedListener> listeners;
	private final Set<Uploader> uploaders;

	/**
	 * Replays the current observeState run to each subscriber; null while no run is active.
	 */
	private ReplaySubject<SyncState> stateSubject;
	private CompletableSubject syncCompletable;

	public SyncManagerImpl(SyncLocalStore store,
												 SyncApi syncApi,
												 Set<Uploader> uploaders,
												 Set<SyncCompletedListener> listeners) {
		this.store = store;
		this.syncApi = syncApi;
		this.uploaders = uploaders;
		this.listeners = listeners;
	}

	private void clearSyncCompletable() {
		syncCompletable = null;
	}

	private void clearStateSubject() {
		stateSubject = null;
	}



	@Override
	public Observable<SyncState> observeState(boolean fullSync) {
		// Deferred so the running-run check happens at subscription, not when observeState is
		// called.
		return Observable.defer(() -> {
			return observeStateSafe(fullSync);
		});
	}

	private ObservableSource observeStateSafe(boolean fullSync) {
		return getOrStartState(fullSync);

	}

	@Override
	public void clearState() {
		store.clearData();
		// With the timestamp null, the next fetch passes null and applyUpdates rebuilds local data
		// from scratch.
		store.setTimestamp(null);
		store.reset();
	}

	@Override
	public synchronized Completable sync() {
		return Completable.defer(this::getSyncCompletable);
	}

	@Override
	public Observable<SyncState> observeCurrentState() {
		// With no active run, this emits the single state PENDING and completes.
		return stateSubject != null ? stateSubject : Observable.fromIterable(Collections.singletonList(SyncState.PENDING));
	}

	// Shares one running sync between all callers until it terminates
	private synchronized Completable getSyncCompletable() {
		CompletableSubject completable = syncCompletable;
		if (completable == null) {
			completable = CompletableSubject.create();
			syncCompletable = completable;
			// doFinally clears the field on completion or error, so the next sync() starts a new
			// fetch instead of replaying the old result.
			syncData(null, false).doFinally(this::clearSyncCompletable).subscribe(syncCompletable);
		}

		return completable;
	}

	private synchronized Observable<SyncState> getOrStartState(boolean fullSync) {
		ReplaySubject<SyncState> subject = stateSubject;
		if (subject == null) {
			final boolean firstSync = store.isFirstSync();
			final Long timeStamp = store.getTimestamp();
			// For example, a first sync with a stored timestamp skips upload: sync() refetches
			// with a null timestamp, clearing local data, and emits RESYNC_REQUIRED then COMPLETED
			// outside stateSubject.
			if (firstSync && timeStamp != null) {
				return sync().toSingleDefault(SyncState.COMPLETED).toObservable().startWith(SyncState.RESYNC_REQUIRED);
			}

			subject = ReplaySubject.create();
			stateSubject = subject;

			// Uploads finish before the fetch, so local changes reach the server first; the
			// subject receives COMPLETED or the error, then is cleared.
			uploadLocalChanges().flatMap(hasUploadedData -> syncAndMapState(timeStamp, fullSync, hasUploadedData))
					.toObservable()
					.doFinally(this::clearStateSubject)
					.subscribe(stateSubject);
		}

		return subject;
	}

	private SingleSource<SyncState> syncAndMapState(Long timeStamp, boolean fullSync, Boolean hasUploadedData) {
		return syncData(timeStamp, fullSync)
				.toSingleDefault(SyncState.COMPLETED);
	}

	protected Single<Boolean> uploadLocalChanges() {
		// Uploaders run one at a time in set order. last(false) emits true if any of them returned
		// true, else false. For example, results false, true, false give true, and an empty set
		// gives false.
		return Observable.fromIterable(uploaders)
				.subscribeOn(Schedulers.io())
				.concatMapSingle(uploader -> uploader.upload(UploadState.NEW))
				.filter(result -> result)
				.last(false);

	}

	protected void notifyListeners() {
		for (SyncCompletedListener listener : listeners) {
			listener.onSyncCompleted();
		}
	}


	protected Completable syncData(Long timestamp, boolean fullScan) {
		// Data is applied before listeners run; if applying throws, the error reaches subscribers
		// and no listener is called.
		return syncApi.syncFrom(timestamp, fullScan)
				.subscribeOn(Schedulers.io())
				.doOnSuccess(syncData -> applyData(timestamp, syncData))
				.doOnSuccess(this::onDataApplied)
				.ignoreElement();
	}



	private void applyData(Long oldTimeStamp, SyncData syncData) {
		applyUpdates(syncData, oldTimeStamp);
	}

	private void onDataApplied(SyncData syncData) {
		notifyListeners();
	}



	/**
	 * The timestamp is stored last, so an exception partway through keeps the old timestamp.
	 */
	protected final void applyUpdates(SyncData patch, Long oldTimestamp) {
		// without a previous timestamp the local data is rebuilt from scratch
		if (oldTimestamp == null)
			clearState();
		for (DifferentialUpdate update : patch.differentialUpdates()) {
			Diff data = update.data();
			if (data == null) continue;
			store.updateAll(update.clazz(), data.changed());
			// Deleted entries are removed by numeric id or by UUID according to the diff type;
			// other Diff types only upsert.
			if (data instanceof IdDiff)
				store.deleteIds(update.clazz(), data.deleted());
			else if (data instanceof UuidDiff)
				store.deleteUuids(update.clazz(), data.deleted());
		}
		//apply single items
		for (SingleUpdate update : patch.singleUpdates()) {
			Object data = update.data();
			if (data == null) continue;
			store.updateSingle(update.clazz(), data);
		}
		//clear table and put all items
		for (FullUpdate update : patch.fullUpdates()) {
			List data = update.data();
			if (data == null) continue;
			store.clearTable(update.clazz());
			store.updateAll(update.clazz(), data);
		}

		//store timestamp
		store.setTimestamp(patch.timestamp());
	}
}
