/*
 * Subclasses the DFU library's base service that performs the update the fragment starts, turning
 * on its debug mode and leaving the foreground notification as the base class builds it; the
 * fragment cancels that notification by NOTIFICATION_ID.
 */
package de.miritra.sks.airspydfu;

import android.app.Activity;

import androidx.core.app.NotificationCompat;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // Notification clicks are routed through NotificationDfuAcitivity
        return NotificationDfuAcitivity.class;
    }

    @Override
    protected boolean isDebug() {
        return true;
    }

    @Override
    protected void updateForegroundNotification(final NotificationCompat.Builder builder) {
        // do nothing
    }
}
