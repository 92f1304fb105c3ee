/*
 * Guava function that returns the int fixed at construction for every Integer or null input; any
 * other input type throws ClassCastException at the cast.
 */
package unnamed;

import com.google.common.base.Function;

public final class ConstantFunction implements Function {
    public final int value;
    public ConstantFunction(int value) {
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        Integer ignored = (Integer) input;
        return value;
    }
}
