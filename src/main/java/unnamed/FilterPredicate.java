/*
 * Guava Predicate whose test depends on the mode set at construction: 0 keeps top-level classpath
 * classes, 1 keeps map entries with non-null keys, 2 keeps non-null strings, and any other mode
 * keeps interface classes.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

import java.util.Map;

public final class FilterPredicate implements Predicate {
    public final int mode;

    public FilterPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean apply(Object input) {
        switch (this.mode) {
            case 0:
                return ((ClassPath.ClassInfo) input).isTopLevel();
            case 1:
                return ((Map.Entry) input).getKey() != null;
            case 2:
                return (String) input != null;
            default:
                return ((Class) input).isInterface();
        }
    }
}
