package licenses.notify;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.gson.f_2;

public abstract class AbstractNotifier implements MapFilter
{
    private f.a<f_2> gson;
    private f.a<NotificationManager> notificationManager;

    public AbstractNotifier(f.a<f_2> gson, f.a<NotificationManager> notificationManager)
    {
        this.gson = gson;
        this.notificationManager = notificationManager;
    }

    /**
     * Null input yields null without calling gson.get() or parsing anything.
     */
    protected <T> T fromJson(String json, Class<T> type)
    {
        return json != null ? gson.get().l(json, type) : null;
    }

    /**
     * NotificationManager.notify replaces any shown notification that was posted with the same id.
     */
    protected void postNotification(int id, Notification notification)
    {
        notificationManager.get().notify(id, notification);
    }
}
