/*
 * Acts as a java.util.function.Function that takes a DynamicScheme and returns the value that one
 * MaterialDynamicColors accessor produces for that scheme. The accessor is picked by the actionId
 * fixed at construction. The same MaterialDynamicColors instance is passed to every accessor, so
 * one resolver object can stand in for any of these accessors wherever a Function is expected.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorResolver implements Function {
    /**
     * Values 0 to 12 pick a static accessor. Any other value, including negatives, uses
     * highestSurface.
     */
    public final int actionId;
    public final MaterialDynamicColors colors;

    public DynamicColorResolver(MaterialDynamicColors materialDynamicColors, int i) {
        this.actionId = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.actionId;
        MaterialDynamicColors materialDynamicColors = this.colors;
        // The input must be a DynamicScheme; any other type fails with ClassCastException before
        // the switch runs.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Each numbered case calls a static helper with both the instance and the scheme, and
        // returns its result unchanged. For example, actionId 4 returns
        // MaterialDynamicColors.h(colors, scheme).
        switch (i) {
            case 0:
                return MaterialDynamicColors.e1(materialDynamicColors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.I(materialDynamicColors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.p1(materialDynamicColors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.u1(materialDynamicColors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.h(materialDynamicColors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.J1(materialDynamicColors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.B0(materialDynamicColors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.f1(materialDynamicColors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.t0(materialDynamicColors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.a(materialDynamicColors, dynamicScheme);
            case 10:
                return MaterialDynamicColors.f(materialDynamicColors, dynamicScheme);
            case 11:
                return MaterialDynamicColors.Q(materialDynamicColors, dynamicScheme);
            case 12:
                return MaterialDynamicColors.z0(materialDynamicColors, dynamicScheme);
            default:
                // Only this fallback calls an instance method rather than a static helper.
                return materialDynamicColors.highestSurface(dynamicScheme);
        }
    }
}
