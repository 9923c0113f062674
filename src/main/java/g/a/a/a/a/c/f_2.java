package g.a.a.a.a.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device info: f() is the value AuthHeaderInterceptor sends in the "Device" header, naming the
 * platform version, the device model and the app version.
 */
public class f_2 {

    private final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    /**
     * For example "Android 14; Google Pixel 7; de.miritra.sks 1.0".
     */
    public String f() {
        String appVersion;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "unknown";
        }
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + "; "
                + context.getPackageName() + " " + appVersion;
    }
}
