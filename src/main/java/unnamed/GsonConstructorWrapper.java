/*
 * Adapts an InstanceCreator and a target type to Gson's ObjectConstructor. Each construct call
 * produces an object through one of two ConstructorConstructor helpers, given the stored creator
 * and type. Kind 0 uses g, and any other kind uses i.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class GsonConstructorWrapper
implements ObjectConstructor {
    public final InstanceCreator creator;
    public final Type targetType;
    /**
     * 0 routes to g, anything else to i.
     */
    public final int constructKind;

    public GsonConstructorWrapper(InstanceCreator instanceCreator, Type type, int constructKind) {
        this.constructKind = constructKind;
        this.creator = instanceCreator;
        this.targetType = type;
    }

    @Override
    public final Object construct() {
        switch (this.constructKind) {
            default: {
                return ConstructorConstructor.i(this.creator, this.targetType);
            }
            case 0:
        }
        return ConstructorConstructor.g(this.creator, this.targetType);
    }
}
