/*
 * Checks PressureCalculator's front and rear results for chosen input combinations, each against
 * exact values on the 0.05 bar grid.
 */
package de.miritra.sks.presscalc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recommended pressures in bar: terrain, rider weight, tyre width, tubeless, e-bike, 0.05 bar steps. */
@RunWith(RobolectricTestRunner.class)
public class PressureCalculatorTest {

    /**
     * Builds a calculator from one set of inputs and compares both outputs to the expected bar
     * values.
     */
    private static void check(TerrainType terrain, int weight, double width, boolean tubeless, boolean ebike, double front, double rear) {
        PressureResult result = new PressureCalculator(terrain, weight, width, tubeless, ebike).calculate();
        String what = terrain + " " + weight + " kg " + width + (tubeless ? " tubeless" : "") + (ebike ? " e-bike" : "");
        // The message names the inputs so a failing row is identifiable; the 1e-9 tolerance
        // demands the exact rounded step.
        assertEquals(what, front, result.getFront(), 1e-9);
        assertEquals(what, rear, result.getRear(), 1e-9);
    }

    @Test
    public void pressuresFollowTheInputsAndAreRoundedToFiveHundredthsOfABar() {
        // The baseline: city, 75 kg, 28 mm, with tube, no e-bike; the following rows each change
        // one input from it.
        check(TerrainType.CITY, 75, 28, false, false, 6.70, 7.75);   // 6.732 / 7.742
        check(TerrainType.CITY, 100, 28, false, false, 8.60, 9.90);  // heavier rider: more
        check(TerrainType.CITY, 75, 40, false, false, 3.30, 3.80);   // wider tyre: less
        check(TerrainType.CITY, 75, 28, true, false, 5.40, 6.20);    // tubeless x0.8
        check(TerrainType.CITY, 75, 28, false, true, 7.10, 8.10);    // e-bike x1.05
        check(TerrainType.ROAD, 75, 25, false, false, 6.30, 6.90);   // rear x1.1
        check(TerrainType.GRAVEL, 75, 40, false, false, 2.50, 2.75);
        // For mountain the same width parameter carries inches, so 2.2 stands for a 2.2-inch tyre.
        check(TerrainType.MOUNTAIN, 75, 2.2, false, false, 2.00, 2.30); // width in inches
        check(TerrainType.MOUNTAIN, 75, 2.2, true, true, 1.80, 2.05);
    }
}
