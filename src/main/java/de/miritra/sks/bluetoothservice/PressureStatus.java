/*
 * Combines the front and rear PressureError into one PressureCode whose name pairs a front letter
 * with a rear letter. M stands for MAX_EXCEEDED, R for RED_TWENTY, Y for YELLOW_TEN and OK for
 * NO_ERROR. observePressureStatus builds one for each front and rear pair and keeps only
 * computeCode's result.
 */
package de.miritra.sks.bluetoothservice;

public class PressureStatus {

    /**
     * The sixteen codes cover all sixteen combinations; both sides at NO_ERROR is named NO_ERROR
     * rather than OKOK.
     */
    public enum PressureCode {
        MM,
        MR,
        MY,
        MOK,
        RM,
        YM,
        OKM,
        RR,
        YY,
        RY,
        YR,
        ROK,
        OKR,
        YOK,
        OKY,
        NO_ERROR
    }


    private final PressureError frontError;
    private final PressureError rearError;

    public PressureStatus(PressureError frontError, PressureError rearError) {
        this.frontError=frontError;
        this.rearError=rearError;

    }

    /**
     * The checks are mutually exclusive, so their order does not change the result. With two
     * non-null errors, the final else is reached only when both are NO_ERROR. Example: front
     * YELLOW_TEN and rear MAX_EXCEEDED give YM.
     */
    public PressureCode computeCode(){
        if(frontError==PressureError.MAX_EXCEEDED&&rearError==PressureError.MAX_EXCEEDED)
            return PressureCode.MM;
        else if(frontError==PressureError.MAX_EXCEEDED&&rearError==PressureError.RED_TWENTY)
            return PressureCode.MR;
        else if(frontError==PressureError.MAX_EXCEEDED&&rearError==PressureError.YELLOW_TEN)
            return PressureCode.MY;
        else if(frontError==PressureError.MAX_EXCEEDED&&rearError==PressureError.NO_ERROR)
            return PressureCode.MOK;

        else if(frontError==PressureError.RED_TWENTY&&rearError==PressureError.MAX_EXCEEDED)
            return PressureCode.RM;
        else if(frontError==PressureError.YELLOW_TEN&&rearError==PressureError.MAX_EXCEEDED)
            return PressureCode.YM;
        else if(frontError==PressureError.NO_ERROR&&rearError==PressureError.MAX_EXCEEDED)
            return PressureCode.OKM;

        else if(frontError==PressureError.RED_TWENTY&&rearError==PressureError.RED_TWENTY)
            return PressureCode.RR;
        else if(frontError==PressureError.YELLOW_TEN&&rearError==PressureError.YELLOW_TEN)
            return PressureCode.YY;
        else if(frontError==PressureError.RED_TWENTY&&rearError==PressureError.YELLOW_TEN)
            return PressureCode.RY;
        else if(frontError==PressureError.YELLOW_TEN&&rearError==PressureError.RED_TWENTY)
            return PressureCode.YR;

        else if(frontError==PressureError.RED_TWENTY&&rearError==PressureError.NO_ERROR)
            return PressureCode.ROK;
        else if(frontError==PressureError.NO_ERROR&&rearError==PressureError.RED_TWENTY)
            return PressureCode.OKR;
        else if(frontError==PressureError.YELLOW_TEN&&rearError==PressureError.NO_ERROR)
            return PressureCode.YOK;
        else if(frontError==PressureError.NO_ERROR&&rearError==PressureError.YELLOW_TEN)
            return PressureCode.OKY;
        else return PressureCode.NO_ERROR;


    }


}
