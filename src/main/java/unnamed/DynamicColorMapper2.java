/*
 * Maps its argument by a selector fixed at construction. Selectors 0 to 13 treat the argument as a
 * DynamicScheme and return the result of the matching MaterialDynamicColors static method. Any
 * other selector treats it as an ImmutableTable.Builder and returns the built table. One class
 * thus serves as many small Function objects, told apart only by the int.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class DynamicColorMapper2 implements Function {
    /**
     * The expected argument type depends on this value. An argument of the wrong type fails with
     * ClassCastException in apply.
     */
    public final int type;

    public DynamicColorMapper2(int type) {
        this.type = type;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return MaterialDynamicColors.R((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.u0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.w0((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.K((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.O((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.J((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.S0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.q0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
            // Every selector outside 0 to 13 ends up here. For example, type 14 or type -1 casts
            // the argument to a builder and calls build().
            default:
                return ((ImmutableTable.Builder) obj).build();
        }
    }
}
