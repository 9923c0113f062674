package de.miritra.sks.airspydfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

/**
 * This task resumes activities based on a notification clicked by the user in
 * case the Dfu service was started when the user left the activity.
 *
 */
public class NotificationDfuAcitivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opens AirspyDfuActivity in a new task only when this activity is the task root.
        // Otherwise finishing it returns to the existing task.
        if (isTaskRoot()) {
            final Intent intent = new Intent(this, AirspyDfuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Throws if the notification intent carries no extras.
            intent.putExtras(Objects.requireNonNull(getIntent().getExtras()));
            startActivity(intent);
        }
        finish();
    }
}
