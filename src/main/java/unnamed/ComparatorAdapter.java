/*
 * Orders two objects in a way picked by kind. Kind 0 compares them key by key through an array of
 * selector functions. Kind 1 hands two map entries and the stored comparator to an
 * ImmutableSortedMap helper. Any other kind passes two buttons and their group to a
 * MaterialButtonGroup helper.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.common.collect.ImmutableSortedMap;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object target;

    public ComparatorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Compares by each selector in turn until one differs.
                    Function1[] selectors = (Function1[]) target;
                    // Stays 0 when every selector ties or the array is empty. Example: selectors
                    // (age, name) on (30, "b") and (30, "a") tie on age, and then name gives a
                    // positive result.
                    int result = 0;
                    for (Function1 selector : selectors) {
                        int diff = ComparisonsKt.compareValues((Comparable) selector.invoke(first),
                                (Comparable) selector.invoke(second));
                        if (diff != 0) {
                            result = diff;
                            break;
                        }
                    }
                    return result;
                }
            case 1:
                return ImmutableSortedMap.a((Comparator) target, (Map.Entry) first, (Map.Entry) second);
            default:
                return MaterialButtonGroup.a((MaterialButtonGroup) target, (MaterialButton) first, (MaterialButton) second);
        }
    }
}
