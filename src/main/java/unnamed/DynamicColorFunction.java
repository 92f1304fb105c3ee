/*
 * Maps a DynamicScheme to one Material dynamic color, with the color chosen by an integer kind
 * fixed at construction. apply casts its argument to DynamicScheme and returns the result of the
 * matching MaterialDynamicColors static method. Kinds 0 through 28 each reach a different method,
 * and every other value falls back to O0.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction
implements Function {
    /**
     * Kinds 0 to 28 select distinct colors, and the numbering follows no alphabetical order: 0
     * gives D0, 1 gives V and 28 gives J0. A new kind therefore needs a number the switch does not
     * already use, or it collides with an existing color.
     */
    public final int colorKind;

    public DynamicColorFunction(int colorKind) {
        this.colorKind = colorKind;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.colorKind) {
            default: {
                // Catches 29 and above and every negative kind, so an out-of-range kind returns
                // the O0 color instead of failing.
                return MaterialDynamicColors.O0((DynamicScheme)object);
            }
            case 28: {
                return MaterialDynamicColors.J0((DynamicScheme)object);
            }
            case 27: {
                return MaterialDynamicColors.z((DynamicScheme)object);
            }
            case 26: {
                return MaterialDynamicColors.j1((DynamicScheme)object);
            }
            case 25: {
                return MaterialDynamicColors.i1((DynamicScheme)object);
            }
            case 24: {
                return MaterialDynamicColors.N0((DynamicScheme)object);
            }
            case 23: {
                return MaterialDynamicColors.k1((DynamicScheme)object);
            }
            case 22: {
                return MaterialDynamicColors.n1((DynamicScheme)object);
            }
            case 21: {
                return MaterialDynamicColors.M1((DynamicScheme)object);
            }
            case 20: {
                return MaterialDynamicColors.y((DynamicScheme)object);
            }
            case 19: {
                return MaterialDynamicColors.p((DynamicScheme)object);
            }
            case 18: {
                return MaterialDynamicColors.h1((DynamicScheme)object);
            }
            case 17: {
                return MaterialDynamicColors.E0((DynamicScheme)object);
            }
            case 16: {
                return MaterialDynamicColors.R0((DynamicScheme)object);
            }
            case 15: {
                return MaterialDynamicColors.x1((DynamicScheme)object);
            }
            case 14: {
                return MaterialDynamicColors.I1((DynamicScheme)object);
            }
            case 13: {
                return MaterialDynamicColors.v((DynamicScheme)object);
            }
            case 12: {
                return MaterialDynamicColors.G((DynamicScheme)object);
            }
            case 11: {
                return MaterialDynamicColors.H((DynamicScheme)object);
            }
            case 10: {
                return MaterialDynamicColors.W0((DynamicScheme)object);
            }
            case 9: {
                return MaterialDynamicColors.Y((DynamicScheme)object);
            }
            case 8: {
                return MaterialDynamicColors.A0((DynamicScheme)object);
            }
            case 7: {
                return MaterialDynamicColors.h0((DynamicScheme)object);
            }
            case 6: {
                return MaterialDynamicColors.T1((DynamicScheme)object);
            }
            case 5: {
                return MaterialDynamicColors.s1((DynamicScheme)object);
            }
            case 4: {
                return MaterialDynamicColors.o((DynamicScheme)object);
            }
            case 3: {
                return MaterialDynamicColors.s0((DynamicScheme)object);
            }
            case 2: {
                return MaterialDynamicColors.a2((DynamicScheme)object);
            }
            case 1: {
                return MaterialDynamicColors.V((DynamicScheme)object);
            }
            // Kind 0 has no body here; it leaves the switch and reaches the D0 call below.
            case 0:
        }
        return MaterialDynamicColors.D0((DynamicScheme)object);
    }
}
