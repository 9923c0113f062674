/*
 * Declares an activity with no behaviour beyond the platform Activity.
 */
package de.miritra.sks.airspydfu;

import android.app.Activity;

public class DfuActivity extends Activity {
}
