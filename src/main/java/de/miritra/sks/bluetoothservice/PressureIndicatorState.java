/*
 * Decides which colour each of two indicators shows, from the two connection states, whether each
 * side has a value, and the combined pressure code. computeIndicator tests the cases in a fixed
 * order. First both sides connected with values, then one connected side lacking a value, then one
 * side connected with the other DISCONNECTED, and finally everything else. Codes are read front
 * then rear, indicators left then right.
 */
package de.miritra.sks.bluetoothservice;

import de.miritra.sks.bluetoothservice.PressureStatus.PressureCode;

import com.polidea.rxandroidble2.RxBleConnection;

import app.util.OptionalValue;

public class PressureIndicatorState {

    /**
     * Indicator colours of the left and right side: O = off, G = green, R = red, Y = yellow.
     */
    public enum Indicator{
        OO,GG,GO, OG,RG ,RO,GR,OR,RR,YY,OY,YO, RY, YR, YG, GY
    }

    private final RxBleConnection.RxBleConnectionState leftConnection;
    private final RxBleConnection.RxBleConnectionState rightConnection;
    /**
     * Only the presence of each value decides which branch applies; the value itself is never
     * read.
     */
    private final OptionalValue<Float> leftValue;
    private final OptionalValue<Float> rightValue;
    private final PressureCode pressureStatus;

    public PressureIndicatorState(RxBleConnection.RxBleConnectionState leftConnection, RxBleConnection.RxBleConnectionState rightConnection, OptionalValue<Float> leftFrontValue, OptionalValue<Float> rightRearValue, PressureCode pressureStatus) {
        this.leftConnection=leftConnection;
        this.rightConnection=rightConnection;
        this.leftValue =leftFrontValue;
        this.rightValue =rightRearValue;
        this.pressureStatus=pressureStatus;
    }

    public RxBleConnection.RxBleConnectionState getLeftConnection() {
        return leftConnection;
    }

    /**
     * Any connection state other than CONNECTED or DISCONNECTED falls through to OO. For example,
     * left CONNECTED with a value and right CONNECTING match no branch.
     */
    public Indicator computeIndicator() {

        // Both sides are live here, and a max-exceeded side shows red like a red one. Only
        // NO_ERROR, the one code not listed, reaches GG. Example: MY gives RY.
        if (leftConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&leftValue.isPresent()&&rightConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&rightValue.isPresent()){

            if (pressureStatus.equals(PressureCode.RR)||pressureStatus.equals(
                    PressureCode.MM)||pressureStatus.equals(PressureCode.MR)||pressureStatus.equals(PressureCode.RM)){
                return Indicator.RR;
            }
            else if (pressureStatus.equals(PressureCode.YY)){
                return Indicator.YY;
            }
            else if (pressureStatus.equals(PressureCode.ROK)||pressureStatus.equals(PressureCode.MOK)){
                return Indicator.RG;
            }
            else if (pressureStatus.equals(PressureCode.OKR)||pressureStatus.equals(PressureCode.OKM)){
                return Indicator.GR;
            }
            else if (pressureStatus.equals(PressureCode.YOK)){
                return Indicator.YG;
            }
            else if (pressureStatus.equals(PressureCode.OKY)){
                return Indicator.GY;
            }
            else if (pressureStatus.equals(PressureCode.RY)||pressureStatus.equals(PressureCode.MY)){
                return Indicator.RY;
            }
            else if (pressureStatus.equals(PressureCode.YR)||pressureStatus.equals(PressureCode.YM)){
                return Indicator.YR;
            }

            else return Indicator.GG;

        }

        else if (leftConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&leftValue.isPresent()&&rightConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&!rightValue.isPresent()){
            // Right connected without a value. The right indicator still turns red when the rear
            // exceeds its maximum, but codes whose only rear deviation is red or yellow (RR, YY,
            // RY, YR, OKR, OKY) give OO.
            if (pressureStatus.equals(PressureCode.MM)||pressureStatus.equals(PressureCode.RM)){
                return Indicator.RR;
            }
            else if (pressureStatus.equals(PressureCode.YM)){
                return Indicator.YR;
            }
            else if (pressureStatus.equals(PressureCode.OKM)){
                return Indicator.GR;
            }
            else if (pressureStatus.equals(PressureCode.MOK)||pressureStatus.equals(PressureCode.MR)||pressureStatus.equals(PressureCode.MY)){
                return Indicator.RO;
            }
            else if (pressureStatus.equals(PressureCode.ROK)){
                return Indicator.RO;
            }
            else if (pressureStatus.equals(PressureCode.YOK)){
                return Indicator.YO;
            }
            else if (pressureStatus.equals(PressureCode.NO_ERROR)){
                return Indicator.GO;
            }
            else return Indicator.OO;
        }

        else if (rightConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&rightValue.isPresent()&&leftConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&!leftValue.isPresent()){
            // Mirror case with the left side lacking a value. A front maximum gives a red left
            // indicator, while codes whose only front deviation is red or yellow, such as ROK or
            // YR, give OO.
            if (pressureStatus.equals(PressureCode.MM)||pressureStatus.equals(PressureCode.MR)){
                return Indicator.RR;
            }
            else if (pressureStatus.equals(PressureCode.MY)){
                return Indicator.RY;
            }
            else if (pressureStatus.equals(PressureCode.MOK)){
                return Indicator.RG;
            }
            else if (pressureStatus.equals(PressureCode.OKM)||pressureStatus.equals(PressureCode.RM)||pressureStatus.equals(PressureCode.YM)){
                return Indicator.OR;
            }
            else if (pressureStatus.equals(PressureCode.OKR)){
                return Indicator.OR;
            }
            else if (pressureStatus.equals(PressureCode.OKY)){
                return Indicator.OY;
            }
            else if (pressureStatus.equals(PressureCode.NO_ERROR)){
                return Indicator.OG;
            }
            else return Indicator.OO;
        }

        else if (leftConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&leftValue.isPresent()&&rightConnection==RxBleConnection.RxBleConnectionState.DISCONNECTED){

            // With the right side disconnected, only ROK and YOK colour the left indicator; every
            // other code shows GO.
            if (pressureStatus.equals(PressureCode.ROK)){
                return Indicator.RO;
            }
            else if (pressureStatus.equals(PressureCode.YOK)){
                return Indicator.YO;
            }
            else return Indicator.GO;

        }

        else if (rightConnection==RxBleConnection.RxBleConnectionState.CONNECTED&&rightValue.isPresent()&&leftConnection==RxBleConnection.RxBleConnectionState.DISCONNECTED){

            // With the left side disconnected, only OKR and OKY colour the right indicator; every
            // other code shows OG.
            if (pressureStatus.equals(PressureCode.OKR)){
                return Indicator.OR;
            }
            else if (pressureStatus.equals(PressureCode.OKY)){
                return Indicator.OY;
            }
            else return Indicator.OG;

        }

        else if (this.leftConnection==RxBleConnection.RxBleConnectionState.DISCONNECTED&&this.rightConnection==RxBleConnection.RxBleConnectionState.DISCONNECTED){
            // Both disconnected gives the same OO as the fallback below.
            return Indicator.OO;
        }

        else return Indicator.OO;
    }

    public RxBleConnection.RxBleConnectionState getRightConnection() {
        return rightConnection;
    }

}
