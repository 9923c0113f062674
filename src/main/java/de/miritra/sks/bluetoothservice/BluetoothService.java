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

import e.e.a.c0;

import f.b.f_2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

/**
 * Service that starts both device connections when created and turns each pressure code into
 * notification 301.
 */
public class BluetoothService extends f_2 {

    private final IBinder binder = new LocalBinder();
    /**
     * These fields are package-visible so BluetoothServiceInjector can set them. repository must
     * be set before onCreate runs.
     */
    c0 profileStore;
    AirspyRepository repository;
    NotificationManager notificationManager;
    Context context;
    private Disposable frontSubscription;
    private Disposable rearSubscription;
    private Disposable statusSubscription;

    private CompositeDisposable disposables =new CompositeDisposable();

    public void setNotificationsEnabled(boolean value){

    }

    /**
     * Hands clients the service object itself, which only works for clients in the same process.
     */
    public class LocalBinder extends Binder{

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
        super.onCreate();

        // All three subscriptions go into one CompositeDisposable so onDestroy handles them in one
        // call. Errors are only printed.
        frontSubscription=repository.connectFront()
                .z()
                .C(()->{},e->e.printStackTrace())
        ;
        disposables.c(frontSubscription);

        rearSubscription=repository.connectRear()
                .z()
                .C(()->{},e->e.printStackTrace())
        ;
        disposables.c(rearSubscription);

        statusSubscription=repository.observePressureStatus()
                .O0()
                .d1(status->onPressureStatus(status),e->e.printStackTrace())
        ;
        disposables.c(statusSubscription);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposables.h();

    }

    /**
     * Any code other than NO_ERROR shows a notification and NO_ERROR cancels it. Both
     * notifications use id 301, so a later code always replaces the earlier one.
     */
    private void onPressureStatus(PressureStatus.PressureCode status) {
        if(!status.equals(PressureStatus.PressureCode.NO_ERROR)){
            showPressureNotification(status);
        }
        else {
            notificationManager.cancel(301);
        }
    }

    private void showPressureNotification(PressureStatus.PressureCode status){


        // The channel id must match the channel created below for both builders.
        NotificationCompat.Builder generalBuilder = new NotificationCompat.Builder(this, "pressure_error_notification");
        generalBuilder.v(false);
        generalBuilder.A(R.drawable.ic_notification);
        generalBuilder.j(ContextCompat.d(this,R.color.colorAccent));
        generalBuilder.m(getString(R.string.airspy_title));
        generalBuilder.l(getString(R.string.pressure_alert_general));

        NotificationCompat.Builder alertBuilder = new NotificationCompat.Builder(this, "pressure_error_notification");
        alertBuilder.v(false);
        alertBuilder.A(R.drawable.ic_notification);
        alertBuilder.j(ContextCompat.d(this,R.color.colorAccent));
        alertBuilder.m(getString(R.string.airspy_title));
        alertBuilder.l(getString(R.string.airspy_max_pressure_exceeded));


        Intent notificationIntent = new Intent(getApplicationContext(),  AirspyActivity.class);
        notificationIntent.setAction("android.intent.action.MAIN");
        notificationIntent.addCategory("android.intent.category.LAUNCHER");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // updates its intent each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        generalBuilder.k(pendingIntent);

        // Channels exist only from API 26; creating one again with the same id does not duplicate
        // it. Before API 26 the priority on each builder takes its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel pressureAlarmChannel = new NotificationChannel(
                    "pressure_error_notification",
                    getString(R.string.sks),
                    NotificationManager.IMPORTANCE_HIGH
            );

            notificationManager.createNotificationChannel(pressureAlarmChannel);
        } else {
            generalBuilder.x(NotificationCompat.PRIORITY_MAX);
            alertBuilder.x(NotificationCompat.PRIORITY_MAX);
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

        // Codes where one side is at maximum get the alert text. Every other error code gets the
        // general text.
        if (Arrays.asList(grave).contains(status)) {
            notificationManager.notify(
                    301,
                    alertBuilder.c()
            );
        } else {
            notificationManager.notify(
                    301,
                    generalBuilder.c()
            );
        }
    }
}
