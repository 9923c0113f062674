/*
 * Starts the real App under Robolectric and checks its startup state: night mode forced on, an
 * uploader present and used as WorkManager's worker factory. It then opens the package's launcher
 * activity and checks, by reflection and through the fragment manager, that injection reached the
 * activity's navigation controller and the landing fragment's presenter.
 */
package de.miritra.sks.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import de.miritra.sks.R;
import de.miritra.sks.landing.LandingActivity;
import de.miritra.sks.landing.LandingFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The real App starts (component, night mode, worker factory) and its launcher opens injected. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theAppStartsAndTheLauncherOpensInjected() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotNull(app.uploader);
        assertSame(app.uploader, app.getWorkManagerConfiguration().getWorkerFactory());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LandingActivity.class.getName(), launch.getComponent().getClassName());
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        // Idling lets fragment transactions posted during setup finish before the container is
        // queried.
        ShadowLooper.idleMainLooper();

        // navigationController is not public, so reflection reads it from BaseActivity, where it
        // is declared.
        Field navigation = app.base.activity.BaseActivity.class.getDeclaredField("navigationController");
        navigation.setAccessible(true);
        assertNotNull(navigation.get(activity));
        LandingFragment fragment = (LandingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment.getPresenter());
    }
}
