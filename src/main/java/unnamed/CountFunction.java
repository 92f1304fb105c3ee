/*
 * Int-valued function of one argument that forwards it to ImmutableMultiset.a when kind is 0, and
 * to ImmutableSortedMultiset.d for any other kind.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class CountFunction implements ToIntFunction{
    public final int kind;
    public CountFunction(int kind) {
        this.kind = kind;
    }
    @Override
    public int applyAsInt(Object p1) {
        if (kind == 0) {
            return ImmutableMultiset.a(p1);
        } else return ImmutableSortedMultiset.d(p1);
    }
}
