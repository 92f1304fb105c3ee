/*
 * Turns its argument into a finished value chosen by the integer fixed at construction: a bit
 * count, an immutable Guava collection built from a builder or copied from a mutable collection,
 * or a result taken from a DynamicScheme through MaterialDynamicColors. One instance always
 * applies the same conversion. The caller must pass an input of the type that branch casts to, or
 * apply throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

public final class BuilderFinisher implements Function {
    /**
     * Chooses the branch in apply. Values 0 to 28 name specific branches, and every other value,
     * including negatives, falls to the default.
     */
    public final int kind;

    public BuilderFinisher(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                // Counts the set bits of the boxed int. For example, 6 (binary 110) gives 2, and
                // -1 gives 32.
                return Integer.valueOf(Integer.bitCount(((Integer) input).intValue()));
            case 1:
                // buildOrThrow throws IllegalArgumentException on a duplicate key, and for a BiMap
                // also on a duplicate value, instead of silently keeping one entry.
                return ((ImmutableBiMap.Builder) input).buildOrThrow();
            case 2:
                return ((ImmutableRangeSet.Builder) input).build();
            case 3:
                return ((ImmutableList.Builder) input).build();
            case 4:
                return ((ImmutableSet.Builder) input).build();
            case 5:
                return ImmutableListMultimap.copyOf((ListMultimap) input);
            case 6:
                return ImmutableSetMultimap.copyOf((SetMultimap) input);
            case 7:
                // copyOfSorted keeps the TreeMap's comparator, so the result iterates in the same
                // order as the input.
                return ImmutableSortedMap.copyOfSorted((TreeMap) input);
            case 8:
                return ((ImmutableRangeMap.Builder) input).build();
            case 9:
                return ((ImmutableMap.Builder) input).buildOrThrow();
            case 10:
                return ((ImmutableSortedSet.Builder) input).build();
            case 11:
                return ((ImmutableListMultimap.Builder) input).build();
            case 12:
                return ((ImmutableSetMultimap.Builder) input).build();
            case 13:
                // ImmutableMap.copyOf keeps the LinkedHashMap's iteration order.
                return ImmutableMap.copyOf((LinkedHashMap) input);
            case 14:
                return ((ImmutableSortedMap.Builder) input).buildOrThrow();
            case 15:
                // Branches 15 to 28 and the default each pass the scheme to a different
                // MaterialDynamicColors member and return its result unchanged.
                return MaterialDynamicColors.m1((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.b2((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.M((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.k((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.m((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.o0((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.r((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.e((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.F((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.c0((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.f0((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.G0((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.i((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.F0((DynamicScheme) input);
            default:
                // Every kind above 28 or below 0 lands here, so a mismatched selector with a
                // non-scheme input fails with ClassCastException rather than returning null.
                return MaterialDynamicColors.e2((DynamicScheme) input);
        }
    }
}
