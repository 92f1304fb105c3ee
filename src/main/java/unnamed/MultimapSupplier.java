/*
 * Produces a value on each get(), with the type code deciding how the stored target is cast. Type
 * 0 builds a list multimap from a ListMultimapBuilder, and type 1 builds a set multimap from a
 * SetMultimapBuilder. Any other type passes the target as a Comparator to
 * ImmutableSortedMultiset.b.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.function.Supplier;

public final class MultimapSupplier implements Supplier {
    public final int type;
    /**
     * Its runtime class must match the type code, or get() throws ClassCastException.
     */
    public final Object target;

    public MultimapSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder) obj).build();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder) obj).build();
            default:
                return ImmutableSortedMultiset.b((Comparator) obj);
        }
    }
}
