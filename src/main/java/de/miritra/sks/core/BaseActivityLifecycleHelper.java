package de.miritra.sks.core;

import android.app.Activity;

/**
 * The name part of the component uses for the per-activity {@link NightModeHelper}.
 */
public class BaseActivityLifecycleHelper extends NightModeHelper {

    BaseActivityLifecycleHelper(com.f2prateek.rx.preferences2.RxSharedPreferences settings, Activity activity) {
        super(settings, activity);
    }
}
