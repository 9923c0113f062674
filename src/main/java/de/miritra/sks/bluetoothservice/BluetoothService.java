/*
 * Android service that, from onCreate until onDestroy, keeps the front and rear sensor connections
 * and the combined pressure status subscribed. It turns each status code into a single
 * notification. Clients bind through LocalBinder to reach the instance, for example to switch
 * notifications off. Dependencies are assigned by BluetoothServiceInjector, and onDestroy disposes
 * every subscription made in onCreate.
 */
package de.miritra.sks.bluetoothservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import de.miritra.sks.R;
import de.miritra.sks.airspy.AirspyActivity;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.android.DaggerService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public class BluetoothService extends DaggerService {

    private final IBinder binder = new LocalBinder();
    RxBleClient profileStore;
    AirspyRepository repository;
    NotificationManager notificationManager;
    Context context;
    private Disposable frontSubscription;
    private Disposable rearSubscription;
    private Disposable statusSubscription;

    /**
     * Holds the three subscriptions from onCreate so onDestroy can end them together.
     */
    private CompositeDisposable disposables =new CompositeDisposable();

    /**
     * App turns the pressure notification off while it is in the foreground and on in the background.
     */
    private boolean notificationsEnabled = true;

    /**
     * Only gates posting; a NO_ERROR status still cancels a shown notification while posting is
     * disabled.
     */
    public void setNotificationsEnabled(boolean value){
        notificationsEnabled = value;
    }

    public class LocalBinder extends Binder{

        /**
         * Returns the running instance so a bound client can call it directly.
         */
        public BluetoothService getService(){
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // DaggerService injects the fields here, so repository is usable only after this call.
        super.onCreate();

        // retry resubscribes after every error without limit, so a dropped or failed connection is
        // attempted again and the error callback is not reached.
        frontSubscription=repository.connectFront()
                .retry()
                .subscribe(()->{},e->e.printStackTrace())
        ;
        disposables.add(frontSubscription);

        rearSubscription=repository.connectRear()
                .retry()
                .subscribe(()->{},e->e.printStackTrace())
        ;
        disposables.add(rearSubscription);

        // The status stream emits only on changes, and each code is handed to onPressureStatus.
        statusSubscription=repository.observePressureStatus()
                .retry()
                .subscribe(status->onPressureStatus(status),e->e.printStackTrace())
        ;
        disposables.add(statusSubscription);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposables.dispose();

    }

    private void onPressureStatus(PressureStatus.PressureCode status) {
        // Any code other than NO_ERROR shows or replaces notification 301; NO_ERROR removes it.
        if(!status.equals(PressureStatus.PressureCode.NO_ERROR)){
            showPressureNotification(status);
        }
        else {
            notificationManager.cancel(301);
        }
    }

    private void showPressureNotification(PressureStatus.PressureCode status){
        // When disabled nothing is posted, but a notification already shown stays until a NO_ERROR
        // status cancels it.
        if (!notificationsEnabled) {
            return;
        }


        // Both variants are built on every call and differ only in their content text.
        NotificationCompat.Builder generalBuilder = new NotificationCompat.Builder(this, "pressure_error_notification");
        generalBuilder.setOngoing(false);
        generalBuilder.setSmallIcon(R.drawable.ic_notification);
        generalBuilder.setColor(ContextCompat.getColor(this,R.color.colorAccent));
        generalBuilder.setContentTitle(getString(R.string.airspy_title));
        generalBuilder.setContentText(getString(R.string.pressure_alert_general));

        NotificationCompat.Builder alertBuilder = new NotificationCompat.Builder(this, "pressure_error_notification");
        alertBuilder.setOngoing(false);
        alertBuilder.setSmallIcon(R.drawable.ic_notification);
        alertBuilder.setColor(ContextCompat.getColor(this,R.color.colorAccent));
        alertBuilder.setContentTitle(getString(R.string.airspy_title));
        alertBuilder.setContentText(getString(R.string.airspy_max_pressure_exceeded));


        // Launcher-style intent, so tapping the notification opens AirspyActivity. Request code 0
        // with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        Intent notificationIntent = new Intent(getApplicationContext(),  AirspyActivity.class);
        notificationIntent.setAction("android.intent.action.MAIN");
        notificationIntent.addCategory("android.intent.category.LAUNCHER");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        generalBuilder.setContentIntent(pendingIntent);
        alertBuilder.setContentIntent(pendingIntent);

        // From Android O on, importance comes from the channel, which is registered on every call;
        // older versions take the priority from each builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel pressureAlarmChannel = new NotificationChannel(
                    "pressure_error_notification",
                    getString(R.string.sks),
                    NotificationManager.IMPORTANCE_HIGH
            );

            notificationManager.createNotificationChannel(pressureAlarmChannel);
        } else {
            generalBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            alertBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // Codes in which at least one side exceeds the maximum pressure
        PressureStatus.PressureCode[] grave={
                PressureStatus.PressureCode.MM,
                PressureStatus.PressureCode.MOK,
                PressureStatus.PressureCode.MR,
                PressureStatus.PressureCode.MY,
                PressureStatus.PressureCode.OKM,
                PressureStatus.PressureCode.RM,
                PressureStatus.PressureCode.YM,
        };

        // Both variants use id 301, so a new status replaces the current notification instead of
        // stacking.
        if (Arrays.asList(grave).contains(status)) {
            notificationManager.notify(
                    301,
                    alertBuilder.build()
            );
        } else {
            notificationManager.notify(
                    301,
                    generalBuilder.build()
            );
        }
    }
}
