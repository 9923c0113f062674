package common.lib.app.data.source;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App info source: the installed version, shown on the settings screen.
 */
public class DataSource {

  private final Context context;

  public DataSource(Context context) {
    this.context = context;
  }

  /**
   * The installed version name, e.g. "1.4.2".
   */
  public String getVersion() throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
  }
}
