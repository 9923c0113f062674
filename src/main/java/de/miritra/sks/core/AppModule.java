/*
 * Static provide methods that turn an application Context into shared framework services,
 * preference stores, the Room database and the Mapbox offline manager. Each method derives its
 * result from the Context it receives or from another provided value.
 */
package de.miritra.sks.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mapbox.mapboxsdk.offline.OfflineManager;

import de.miritra.sks.persistence.AppDatabase;
import de.miritra.sks.persistence.Migrations;

public abstract class AppModule {
    static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Wraps the same SharedPreferences instance, so Rx-based reads and writes use the same storage
     * as the plain preferences.
     */
    static com.f2prateek.rx.preferences2.RxSharedPreferences provideSettingsRepository(SharedPreferences preferences) {
        return com.f2prateek.rx.preferences2.RxSharedPreferences.create(preferences);
    }

    static PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    /**
     * Display density of the device.
     */
    static float provideDisplayDensity(Context context) {
        // This is the factor from dp to pixels. For example, it is 2.0 on a 320 dpi screen, so 16
        // dp becomes 32 px.
        return context.getResources().getDisplayMetrics().density;
    }

    static NotificationManager provideNotificationManager(Context context) {
        // getSystemService returns an untyped Object and may return null; the factories that call
        // this method reject null.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static AppDatabase provideAppDatabase(Context context) {
        // On first creation Room copies the bundled asset named "sks". Existing files at versions
        // 1 to 4 are upgraded step by step through the chained migrations. Because no destructive
        // fallback is set, Room fails on open if no migration path exists.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "sks");
        builder.createFromAsset("sks");
        builder.addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5);
        return builder.build();
    }

    static OfflineManager provideOfflineManager(Context context) {
        return OfflineManager.getInstance(context);
    }
}
