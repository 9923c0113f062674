/*
 * Treats an incoming push data map as an update for one synced model type. When the map holds the
 * configured key and the user is logged in, matches parses that JSON value into modelClass, saves
 * it through the local sync store, then builds a notification on channelId. Subclasses supply the
 * channel for Android 8 and later and fill in the builder, returning the id to post under or a
 * negative number to post nothing.
 */
package de.miritra.sks.core;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.sync.impl.SyncLocalStore;

import com.google.gson.Gson;

import dagger.Lazy;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;
import de.miritra.sks.login.AuthRepository;

import licenses.notify.AbstractNotifier;

import java.util.Collections;
import java.util.Map;

public abstract class AbstractSyncNotifier<T extends UuidDiffSynchronizedModel> extends AbstractNotifier {

    private final String key;
    private final Lazy<SyncLocalStore> repository;
    protected final Lazy<Context> context;
    /**
     * Same lazy manager handed to the superclass, kept here to register the channel.
     */
    private final Lazy<NotificationManager> notificationManager2;
    private final String channelId;
    private final AuthRepository loginPreferences;
    private final Class<T> modelClass;

    public AbstractSyncNotifier(Lazy<Gson> gson,
                                Lazy<NotificationManager> notificationManager,
                                Lazy<SyncLocalStore> repository,
                                AuthRepository loginPreferences,
                                Lazy<Context> context,
                                String key,
                                String channelId,
                                Class<T> modelClass) {
        super(gson, notificationManager);
        this.repository = repository;
        this.loginPreferences = loginPreferences;
        this.notificationManager2 = notificationManager;
        this.context = context;
        this.key = key;
        this.channelId = channelId;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean matches(Map<String, String> data, int appNotificationId, int appPriorityAgainstOtherNotifications) {
        // if the data lacks the key or the user is not logged in we do not need to look if data is matching
        if (!data.containsKey(key) || !loginPreferences.observeLoggedIn().blockingFirst()) {
            return false;
        }

        T model = fromJson(data.get(key), modelClass);
        // The model is stored before the notification is built, so it is saved even when the
        // subclass later declines to post.
        repository.get().updateAll(modelClass, Collections.singletonList(model));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, which is also why createChannel is marked for that
            // level.
            NotificationChannel channel = createChannel(channelId);
            notificationManager2.get().createNotificationChannel(channel);
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context.get(), channelId);
        notification.setSmallIcon(appNotificationId);
        // The second int argument is applied as the notification's accent colour.
        notification.setColor(appPriorityAgainstOtherNotifications);
        notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        int targetId = buildNotification(notification, model);
        // A negative id skips posting, but true is still returned because the data was handled.
        if (targetId >= 0) {
            postNotification(targetId, notification.build());
        }

        return true;
    }

    @TargetApi(26)
    protected abstract NotificationChannel createChannel(String channelId);

    protected abstract int buildNotification(NotificationCompat.Builder notification, T model);

}
