/*
 * Supplies a new, empty builder or mutable collection on each get() call, picked by kind from
 * eleven cases: 0 to 9 and a default. Nothing is cached, so one supplier can be called many times,
 * and no two callers ever share the returned object.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    public final int kind;

    public BuilderSupplier(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kinds 4 and 8 return mutable, insertion-ordered collections (LinkedHashMultiset and
        // LinkedHashMap) rather than Guava builders, so callers must not expect a build() method
        // for these two.
        switch (this.kind) {
            case 0:
                return ImmutableList.builder();
            case 1:
                return ImmutableRangeMap.builder();
            case 2:
                return ImmutableSet.builder();
            case 3:
                return ImmutableRangeSet.builder();
            case 4:
                return LinkedHashMultiset.create();
            case 5:
                return new ImmutableMap.Builder<>();
            case 6:
                return ImmutableListMultimap.builder();
            case 7:
                return ImmutableSetMultimap.builder();
            case 8:
                return new LinkedHashMap<>();
            case 9:
                return new ImmutableBiMap.Builder<>();
            // Any kind outside 0 to 9, including negative values, yields an ImmutableTable
            // builder.
            default:
                return new ImmutableTable.Builder<>();
        }
    }
}
