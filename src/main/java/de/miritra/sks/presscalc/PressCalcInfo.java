/*
 * Each constant pairs two Android string resource ids, a title and a message, for one info topic
 * of the pressure calculator. The constructor sets them once and the getters read them.
 * RESULTS_INFO reuses the calculator's title string as its title.
 */
package de.miritra.sks.presscalc;

import de.miritra.sks.R;

public enum PressCalcInfo {
    AREA_INFO(R.string.area_of_use, R.string.pressure_calculator_info_area),
    WEIGHT_INFO(R.string.driver_weight, R.string.pressure_calculator_info_weight),
    TIRE_INFO(R.string.tire_width, R.string.pressure_calculator_info_tirewidth),
    TUBELESS_INFO(R.string.tubeless, R.string.pressure_calculator_info_tubeless),
    EBIKE_INFO(R.string.ebike, R.string.pressure_calculator_info_ebike),
    RESULTS_INFO(R.string.pressure_calculator_title, R.string.pressure_calculator_info_pressure);

    private int titleRes, messageRes;

    PressCalcInfo(int titleRes, int messageRes){
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
