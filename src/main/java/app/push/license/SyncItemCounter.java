/*
 * Declares two counts of records selected by a MapFilter.
 */
package app.push.license;

import licenses.notify.MapFilter;

public interface SyncItemCounter {

	int countRecords(MapFilter filter);

	int countPendingRecords(MapFilter filter);
}
