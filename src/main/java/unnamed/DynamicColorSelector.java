/*
 * Maps a DynamicScheme to the result of one of thirty MaterialDynamicColors getters, picked by the
 * kind fixed at construction, so an instance can be passed wherever a java.util.function.Function
 * over schemes is expected. Each call runs the selected getter again on the scheme it is given,
 * and the instance keeps no other state.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
    /**
     * Selector index. Each value from 0 to 28 maps to its own getter, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;

    public DynamicColorSelector(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Every branch casts the argument, so an input that is not a DynamicScheme throws
        // ClassCastException before any getter runs. For example, kind 7 always calls t1, and kind
        // 29 or -1 calls B1.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.d2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.x0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.E1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.g((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.t1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.M0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.o1((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.P0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.b((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.m0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.v1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.Q0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.X((DynamicScheme) obj);
            // Adding a case 29 would change the result of any instance built with kind 29, because
            // such instances reach this branch now.
            default:
                return MaterialDynamicColors.B1((DynamicScheme) obj);
        }
    }
}
