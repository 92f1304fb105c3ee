/*
 * Maps a DynamicScheme to a value through one of the static accessors on MaterialDynamicColors,
 * chosen by the action code given at construction, so one class can stand in for many Function
 * instances. The stored MaterialDynamicColors instance and the incoming scheme are passed to that
 * accessor unchanged, and its result is returned as is. No other work is done, so the behaviour of
 * each code depends entirely on the accessor it selects.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Implements the raw Function type, so apply takes and returns Object. Callers must pass a
 * DynamicScheme, or the cast in apply throws ClassCastException.
 */
public final class DynamicColorMapper implements Function {

    public final MaterialDynamicColors colors;

    /**
     * Codes 0 to 28 each select their own accessor; any other value, including negatives and
     * anything above 28, falls to the default branch.
     */
    public final int action;

    public DynamicColorMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.action = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        MaterialDynamicColors colors = this.colors;
        // The cast happens before the switch, so an argument of the wrong type fails whatever the
        // code is.
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (this.action) {
            case 0:
                // Each case passes both the stored colors object and the scheme; the accessor's
                // result is returned as Object without a check, null included.
                return MaterialDynamicColors.Z1(colors, scheme);
            case 1:
                return MaterialDynamicColors.B(colors, scheme);
            case 2:
                return MaterialDynamicColors.z1(colors, scheme);
            case 3:
                return MaterialDynamicColors.Q1(colors, scheme);
            case 4:
                return MaterialDynamicColors.L1(colors, scheme);
            case 5:
                return MaterialDynamicColors.g1(colors, scheme);
            case 6:
                return MaterialDynamicColors.j0(colors, scheme);
            case 7:
                return MaterialDynamicColors.l(colors, scheme);
            case 8:
                return MaterialDynamicColors.K1(colors, scheme);
            case 9:
                return MaterialDynamicColors.C0(colors, scheme);
            case 10:
                return MaterialDynamicColors.V0(colors, scheme);
            case 11:
                return MaterialDynamicColors.C(colors, scheme);
            case 12:
                return MaterialDynamicColors.A(colors, scheme);
            case 13:
                return MaterialDynamicColors.p0(colors, scheme);
            case 14:
                return MaterialDynamicColors.X1(colors, scheme);
            case 15:
                return MaterialDynamicColors.l1(colors, scheme);
            case 16:
                return MaterialDynamicColors.I0(colors, scheme);
            case 17:
                return MaterialDynamicColors.x(colors, scheme);
            case 18:
                return MaterialDynamicColors.y1(colors, scheme);
            case 19:
                return MaterialDynamicColors.S(colors, scheme);
            case 20:
                return MaterialDynamicColors.n(colors, scheme);
            case 21:
                return MaterialDynamicColors.a0(colors, scheme);
            case 22:
                return MaterialDynamicColors.Z0(colors, scheme);
            case 23:
                return MaterialDynamicColors.D1(colors, scheme);
            case 24:
                return MaterialDynamicColors.P(colors, scheme);
            case 25:
                return MaterialDynamicColors.G1(colors, scheme);
            case 26:
                return MaterialDynamicColors.t(colors, scheme);
            case 27:
                return MaterialDynamicColors.S1(colors, scheme);
            case 28:
                return MaterialDynamicColors.g0(colors, scheme);
            default:
                // Reached by code 29 and by every out-of-range code, so a mistaken code still
                // returns a value instead of failing.
                return MaterialDynamicColors.w(colors, scheme);
        }
    }

}
