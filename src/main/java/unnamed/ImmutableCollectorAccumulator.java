/*
 * BiConsumer that adds one element to a Guava immutable-collection builder, with the builder kind
 * set by the type code. This fits the accumulator role of a Collector.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class ImmutableCollectorAccumulator implements BiConsumer {
    public final int type;

    public ImmutableCollectorAccumulator(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object builder, Object element) {
        // Type 0 expects an ImmutableList.Builder, 1 an ImmutableSet.Builder, 2 an
        // ImmutableRangeSet.Builder with a Range element, and any other value an
        // ImmutableSortedSet.Builder. A mismatched builder or element throws ClassCastException,
        // and Guava builders reject null elements.
        switch (this.type) {
            case 0:
                ((ImmutableList.Builder) builder).add(element);
                break;
            case 1:
                ((ImmutableSet.Builder) builder).add(element);
                break;
            case 2:
                ((ImmutableRangeSet.Builder) builder).add((Range) element);
                break;
            default:
                ((ImmutableSortedSet.Builder) builder).add(element);
                break;
        }
    }
}
