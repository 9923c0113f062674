/*
 * Reports whether the device has an active network that is connected or connecting. No active
 * network reads as offline.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

  private final Context context;

  /**
   * Package-private, so only code in app.util can construct it.
   */
  NetworkChecker(Context context) {
    this.context = context;
  }

  public boolean isOnline() {
    final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
  }
}
