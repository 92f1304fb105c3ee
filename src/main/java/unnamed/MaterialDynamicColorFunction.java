/*
 * Exposes one of thirty static MaterialDynamicColors lookups as a Function over DynamicScheme.
 * This lets a color role be passed around as a value and evaluated later against whichever scheme
 * is supplied. Each apply() calls the chosen method again; nothing is cached here.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialDynamicColorFunction implements Function {
    /**
     * Fixed at construction: 0 to 28 pick the listed methods in order, and 29 or any other value,
     * negatives included, falls through to MaterialDynamicColors.s.
     */
    public final int kind;

    /**
     * The instance holds only kind, so one instance can be applied to any number of schemes.
     */
    public MaterialDynamicColorFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The cast runs before the switch, so a non-DynamicScheme argument throws
        // ClassCastException for every kind; a null passes the cast and reaches the selected
        // method.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.U0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.T(dynamicScheme);
            case 2:
                return MaterialDynamicColors.U1(dynamicScheme);
            case 3:
                return MaterialDynamicColors.W(dynamicScheme);
            case 4:
                return MaterialDynamicColors.q(dynamicScheme);
            case 5:
                return MaterialDynamicColors.C1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.e0(dynamicScheme);
            case 7:
                return MaterialDynamicColors.l0(dynamicScheme);
            case 8:
                return MaterialDynamicColors.v0(dynamicScheme);
            case 9:
                return MaterialDynamicColors.N(dynamicScheme);
            case 10:
                return MaterialDynamicColors.y0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.r0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.b1(dynamicScheme);
            case 13:
                return MaterialDynamicColors.K0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.D(dynamicScheme);
            case 15:
                return MaterialDynamicColors.w1(dynamicScheme);
            case 16:
                return MaterialDynamicColors.f2(dynamicScheme);
            case 17:
                return MaterialDynamicColors.O1(dynamicScheme);
            case 18:
                return MaterialDynamicColors.c1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.H0(dynamicScheme);
            case 20:
                return MaterialDynamicColors.j(dynamicScheme);
            case 21:
                return MaterialDynamicColors.r1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.c2(dynamicScheme);
            case 23:
                return MaterialDynamicColors.u(dynamicScheme);
            case 24:
                return MaterialDynamicColors.Z(dynamicScheme);
            case 25:
                return MaterialDynamicColors.n0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.F1(dynamicScheme);
            case 27:
                return MaterialDynamicColors.q1(dynamicScheme);
            case 28:
                return MaterialDynamicColors.V1(dynamicScheme);
            default:
                return MaterialDynamicColors.s(dynamicScheme);
        }
    }
}
