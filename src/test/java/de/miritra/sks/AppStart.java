/*
 * Starts the local backend and map servers and launches one activity under Robolectric. It then
 * prints that activity's visible texts to standard output and renders its window into a PNG file.
 * The activity is the package's launcher unless a class name is given in a system property. Both
 * servers are stopped at the end.
 */
package de.miritra.sks;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import backend.BackendServer;
import mapbox.MapboxServer;

/**
 * The start command's host part (README, "Start"): brings up the stand-in backend, starts the app under
 * Robolectric with its real App class, opens the launcher or the activity named by -Dactivity, prints the texts
 * it shows and writes a screenshot to -Dscreenshot (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer backend = Screens.startBackend();
        System.out.println("backend: " + backend.baseUrl());
        MapboxServer mapbox = Screens.startMapbox();
        Intent intent;
        // A missing or empty activity property means the launcher intent is used.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs posted main-thread work so the first screen has settled before it is read.
        ShadowLooper.idleMainLooper();
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Lays out the decor view at a fixed 1080 x 1920 pixels, the same size as the bitmap,
        // before drawing; the NATIVE graphics mode makes drawing produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        backend.stop();
        mapbox.stop();
    }

    /**
     * Depth-first walk that prints non-empty TextView texts; a view that is not VISIBLE is skipped
     * together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
