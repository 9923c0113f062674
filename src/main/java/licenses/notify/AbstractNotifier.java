/*
 * Base for notification senders that keeps Gson and the NotificationManager behind dagger.Lazy
 * handles. It leaves the MapFilter check to subclasses.
 */
package licenses.notify;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.gson.Gson;

public abstract class AbstractNotifier implements MapFilter
{
    private dagger.Lazy<Gson> gson;
    private dagger.Lazy<NotificationManager> notificationManager;

    public AbstractNotifier(dagger.Lazy<Gson> gson, dagger.Lazy<NotificationManager> notificationManager)
    {
        this.gson = gson;
        this.notificationManager = notificationManager;
    }

    /**
     * A null json returns null without calling gson.get(), so Gson is resolved only once real
     * input arrives.
     */
    protected <T> T fromJson(String json, Class<T> type)
    {
        return json != null ? gson.get().fromJson(json, type) : null;
    }

    /**
     * Posting again with the same id replaces the earlier notification.
     */
    protected void postNotification(int id, Notification notification)
    {
        notificationManager.get().notify(id, notification);
    }
}
