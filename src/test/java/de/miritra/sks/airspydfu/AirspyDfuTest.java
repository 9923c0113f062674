/*
 * A Robolectric test scans five fake devices on the firmware-update screen. It checks the label,
 * colour and info button of each listed row against the bundled V1.0.1 firmware. It then selects
 * the outdated sensor and checks that update starts DfuService with the sensor's address and the
 * firmware resource.
 */
package de.miritra.sks.airspydfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.FakeBle;
import de.miritra.sks.R;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Scanned sensors show whether their firmware (read from 0x2A26) needs the bundled V1.0.1, and update starts the DFU service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeBle.Create.class, instrumentedPackages = "com.polidea.rxandroidble2", qualifiers = "w360dp-h1200dp")
public class AirspyDfuTest {
    @Test
    public void updateNeededOrCurrentAndStart() throws Exception {
        FakeBle.client.add("AIRSPY_A", "AA:00:00:00:00:01").firmware = "V1.0.0".getBytes();
        FakeBle.client.add("AIRSPY_B", "AA:00:00:00:00:02").firmware = "V1.0.1".getBytes();
        FakeBle.client.add("AIRSPY_C", "AA:00:00:00:00:03").firmware = "V1.1.0".getBytes();
        FakeBle.client.add("TPMS_DFU", "AA:00:00:00:00:04"); // bootloader: no firmware revision
        // A non-sensor device with a high firmware revision, expected to be left out of the list.
        FakeBle.client.add("HEADPHONES", "AA:00:00:00:00:05").firmware = "V9.9.9".getBytes();
        Activity activity = Robolectric.buildActivity(AirspyDfuActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // RecyclerView children are only the rows laid out on screen, so the tall screen qualifier
        // in the config lets all four rows exist as children.
        FakeBle.until(() -> list.getChildCount() == 4);

        String[] texts = {"AIRSPY_A Firmware V1.0.0", "AIRSPY_B Firmware V1.0.1", "AIRSPY_C Firmware V1.1.0", "TPMS_DFU update required"};
        // V1.0.0 is older than the bundled V1.0.1, so it shows red. V1.0.1 and V1.1.0 show green.
        // The device without a revision shows red.
        int[] colors = {Color.RED, Color.GREEN, Color.GREEN, Color.RED};
        for (int i = 0; i < 4; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.device_name);
            assertEquals(texts[i], name.getText().toString());
            assertEquals(texts[i], colors[i], name.getCurrentTextColor());
            // Only the device without a firmware revision, the last row, shows the info button.
            assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, list.getChildAt(i).findViewById(R.id.info_button).getVisibility());
        }

        View update = activity.findViewById(R.id.action_update);
        // Update is disabled while no row is selected.
        assertTrue(!update.isEnabled());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        update.performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again
        // The DFU service start is read from the queue of started services, not activities.
        Intent dfu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals("AA:00:00:00:00:01", dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(R.raw.airspy_firmware_v101, dfu.getIntExtra(DfuBaseService.EXTRA_FILE_RES_ID, 0));
    }
}
