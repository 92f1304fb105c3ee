/*
 * Wraps a cubic, an angle measurer and two floats as a FindMinimumFunction. Its value at t starts
 * from the cubic's c(t) result and subtracts the measurer's a and b fields from the point's
 * coordinates. That offset goes through Utils.a, then targetAngle is subtracted, then it goes
 * through Utils.d with Utils.c. The final value is compared with tolerance.
 */
package unnamed;

import androidx.graphics.shapes.AngleMeasurer;
import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.FindMinimumFunction;
import androidx.graphics.shapes.PointKt;
import androidx.graphics.shapes.Utils;

public final class CubicAngleFunction implements FindMinimumFunction {
    public final Cubic cubic;
    public final AngleMeasurer angleMeasurer;
    public final float targetAngle;
    public final float tolerance;

    public CubicAngleFunction(Cubic cubic, AngleMeasurer angleMeasurer, float targetAngle, float tolerance) {
        this.cubic = cubic;
        this.angleMeasurer = angleMeasurer;
        this.targetAngle = targetAngle;
        this.tolerance = tolerance;
    }

    @Override // androidx.graphics.shapes.FindMinimumFunction
    public final float a(float t) {
        Cubic cubic = this.cubic;
        long point = cubic.c(t);
        float x = PointKt.d(point);
        AngleMeasurer angleMeasurer = this.angleMeasurer;
        // Math.abs keeps the result non-negative, so zero is the lowest value a minimizer
        // searching over t can reach.
        return Math.abs(Utils.d(Utils.a(x - angleMeasurer.a, PointKt.e(point) - angleMeasurer.b) - this.targetAngle, Utils.c) - this.tolerance);
    }
}
