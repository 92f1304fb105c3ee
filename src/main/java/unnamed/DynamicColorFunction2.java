/*
 * Adapts four unrelated static helpers to java.util.function.Function. Each binds a fixed first
 * argument, stored in target, and takes the second one from apply().
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    /**
     * 0, 1 and 2 pick the listed helpers and any other value picks the TemperatureCache one;
     * target must match the chosen branch or apply() throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DynamicColorFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DynamicColor.b((TonalPalette) this.target, (DynamicScheme) obj);
            case 1:
                return DynamicColor.a((Hct) this.target, (DynamicScheme) obj);
            case 2:
                return ImmutableSortedMultiset.e((Comparator) this.target, (Multiset) obj);
            default:
                return TemperatureCache.a((TemperatureCache) this.target, (Hct) obj);
        }
    }
}
