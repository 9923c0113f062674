package de.miritra.sks.presscalc;

/**
 * Front and rear pressure in bar, as computed by PressureCalculator.
 */
public class PressureResult {

    private final double front;
    private final double rear;

    public PressureResult(double front, double rear) {
        this.front = front;
        this.rear = rear;
    }

    public double getFront() {
        return front;
    }

    public double getRear() {
        return rear;
    }
}
