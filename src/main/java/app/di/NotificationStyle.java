/*
 * Returns fixed resource ids whatever MapFilter is passed: countRecords gives the accent colour
 * and countPendingRecords the notification icon drawable.
 */
package app.di;

import app.push.license.SyncItemCounter;

import de.miritra.sks.R;

import licenses.notify.MapFilter;

public class NotificationStyle implements SyncItemCounter {
	@Override
	public int countRecords(MapFilter type) {
		return R.color.colorAccent;
	}

	@Override
	public int countPendingRecords(MapFilter type) {
		return R.drawable.ic_notification;
	}
}
