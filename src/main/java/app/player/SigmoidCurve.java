/*
 * Immutable holder of five curve parameters; nothing here evaluates the curve. Equality uses
 * Double.compare, so NaN matches NaN while 0.0 and -0.0 differ, and hashCode uses the same bit
 * patterns to stay consistent with it.
 */
package app.player;

public final class SigmoidCurve {
    public final double start;
    public final double end;
    public final double centerMs;
    public final double scaleMs;
    public final double gamma;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SigmoidCurve)) {
            return false;
        }
        SigmoidCurve sigmoidCurve = (SigmoidCurve) other;
        if (Double.compare(this.start, sigmoidCurve.start) != 0 || Double.compare(this.end, sigmoidCurve.end) != 0 || Double.compare(this.centerMs, sigmoidCurve.centerMs) != 0 || Double.compare(this.scaleMs, sigmoidCurve.scaleMs) != 0 || Double.compare(this.gamma, sigmoidCurve.gamma) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (((((((Double.hashCode(this.start) * 31) + Double.hashCode(this.end)) * 31) + Double.hashCode(this.centerMs)) * 31) + Double.hashCode(this.scaleMs)) * 31) + Double.hashCode(this.gamma);
    }

    public final String toString() {
        // Prints as Sigmoid(...) rather than the class name, which is how it appears inside
        // PlayerConfig's toString.
        return "Sigmoid(start=" + this.start + ", end=" + this.end + ", centerMs=" + this.centerMs + ", scaleMs=" + this.scaleMs + ", gamma=" + this.gamma + ")";
    }

    /**
     * Values are stored unchecked, including a zero scaleMs or NaN.
     */
    public SigmoidCurve(double start, double end, double centerMs, double scaleMs, double gamma) {
        this.start = start;
        this.end = end;
        this.centerMs = centerMs;
        this.scaleMs = scaleMs;
        this.gamma = gamma;
    }
}
