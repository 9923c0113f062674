package de.miritra.sks.presscalc;

import android.util.Log;

import java.math.BigDecimal;

/**
 * Computes front and rear pressure in bar for one set of inputs. The presenter turns bar into psi
 * with 14.504.
 */
public class PressureCalculator {

    private TerrainType terrain;
    /**
     * Boxed, so a null tubeless or ebike throws NullPointerException when calculate unboxes it.
     */
    private Boolean tubeless, ebike;
    private int riderWeight;
    private double tireWidth;

    public PressureCalculator(TerrainType terrain, int riderWeight, double tireWidth, Boolean tubeless, Boolean ebike) {
        this.terrain = terrain;
        this.riderWeight = riderWeight;
        this.tireWidth = tireWidth;
        this.tubeless = tubeless;
        this.ebike = ebike;

    }

    /**
     * Shifts the value by 0.01 when the character at index 3 of the rounded fractional part
     * reads 3 (down) or 7 (up).
     */
    private double adjustForDigits(double input) {
        double decimalValue = Math.round((input - Math.floor(input)) * 100) / 100.0;
        String[] splitStringValue = BigDecimal.valueOf(decimalValue).toPlainString().split("");
        if(splitStringValue.length > 3) {
            int digitAtPosition = Integer.parseInt(splitStringValue[3]);
            if(digitAtPosition == 3){
                input -= 0.01;
            }
            else if(digitAtPosition == 7){
                input += 0.01;
            }
        }
        return input;
    }

    /**
     * Rounds a pressure value to the nearest multiple of 0.05
     * @param input
     * The pressure value
     * @return
     * The value rounded to a multiple of 0.05
     */
    private double roundPressure(double input) {
        // The 0.01 nudge runs before the 0.05 rounding, so it can move a value across a step. 2.36
        // rounds to 2.35, but 2.37 is nudged to 2.38 and rounds to 2.40.
        double output = adjustForDigits(input);

        // scale to steps of 0.05, round, scale back
        output = Math.round(output*20);
        output = output/20;
        return output;
    }

    /**
     * A null terrain throws at the switch. The multipliers change front before rear is derived
     * from it, so they reach both. Front and rear are rounded separately.
     */
    public PressureResult calculate() {
        double front = 0;
        double rear = 0;

        switch(terrain) {
            case CITY:
                // CITY, ROAD and GRAVEL use tireWidth as given. CITY with width 28 and weight 75
                // gives axis 14 and front ≈ 3.740 × 1.8 ≈ 6.73. Rear is then ≈ 7.74 before
                // rounding.
                double axis = tireWidth/2;
                front = (4.5E06/(axis * axis * 6138.893937477581)) * ((riderWeight+15)/50.);

                Log.e("First Value", String.valueOf(front));
                if(tubeless) front = front*0.8;
                if(ebike) front = front*1.05;
                rear = front*1.15;
                break;
            case ROAD:
                axis = tireWidth/2;
                front = (4.5E06/(axis * axis * 5921.762640653615)) * Math.pow((riderWeight+8.)/50., 0.5);

                Log.e("First Value", String.valueOf(front));
                if(tubeless) front = front*0.85;
                if(ebike) front = front*1.02;
                rear = front*1.1;
                break;
            case GRAVEL:
                axis = tireWidth/2;
                front = (4.5E06/(axis * axis * 5921.762640653615)) * Math.pow((riderWeight+12.)/50., 0.5);

                Log.e("First Value", String.valueOf(front));
                if(tubeless) front = front*0.8;
                if(ebike) front = front*1.02;
                rear = front*1.1;
                break;
            case MOUNTAIN:
                // Only MOUNTAIN reads tireWidth in inches, so 2.2 gives an axis of 27.94 mm.
                axis = tireWidth*25.4/2; // converted to mm
                front = (7E06/(axis * axis * 5921.762640653615)) * Math.pow((riderWeight+12.)/50., 0.5);

                Log.e("First Value", String.valueOf(front));
                if(tubeless) front = front*0.85;
                if(ebike) front = front*1.05;
                rear = front*1.15;
        }

        front = roundPressure(front);
        rear = roundPressure(rear);

        return new PressureResult(front, rear);
    }
}
