/*
 * Static setters that assign BluetoothService's package-private dependency fields one at a time.
 * repository must be set before the service's onCreate runs, since onCreate subscribes to it
 * straight away.
 */
package de.miritra.sks.bluetoothservice;

import android.app.NotificationManager;
import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

public final class BluetoothServiceInjector {
  public static void setRepository(BluetoothService target,
      AirspyRepository repository) {
    target.repository = repository;
  }

  public static void setContext(BluetoothService target,
      Context context) {
    target.context = context;
  }

  public static void setNotificationManager(
      BluetoothService target,
      NotificationManager notificationManager) {
    target.notificationManager = notificationManager;
  }

  public static void setProfileStore(BluetoothService target,
      RxBleClient profileStore) {
    target.profileStore = profileStore;
  }
}
