package de.miritra.sks.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.miritra.sks.R;

/**
 * Class to use for applying the user selected night mode on an {@link Activity}.
 */
public class NightModeHelper {

    private final com.f2prateek.rx.preferences2.RxSharedPreferences settings;
    private final Activity activity;

    NightModeHelper(com.f2prateek.rx.preferences2.RxSharedPreferences settings, Activity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    private boolean isSystemNightMode() {
        // Every value other than UI_MODE_NIGHT_NO counts as night, including
        // UI_MODE_NIGHT_UNDEFINED.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO;
    }

    private com.f2prateek.rx.preferences2.Preference<Boolean> nightModePreference() {
        // Defaults to true when unset, so a first launch starts in night mode.
        return settings.getBoolean("night_mode", true);
    }

    /**
     * Applies the stored night mode when the {@link Activity} is created for the first time.
     * When it is re-created, the night mode of its current configuration is stored as the preference instead.
     * Clears the system UI flags of the decor view if the theme has no light status bar.
     */
    public void applyTheme(Bundle savedInstanceState) {
        // Only a first creation applies the stored value. On re-creation the current configuration
        // wins and is written back.
        if (savedInstanceState == null) {
            // 2 selects the night mode, 1 the day mode
            int theme = nightModePreference().get() ? 2 : 1;
            ((AppCompatActivity) activity).getDelegate().setLocalNightMode(theme);
        } else {
            nightModePreference().set(isSystemNightMode());
        }

        // The light status bar flag exists only from API 23, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean lightStatusBar = activity.getResources().getBoolean(R.bool.lightStatusBar);
            if (!lightStatusBar) {
                // 0 clears every system UI flag, not only the light status bar one.
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }
}
