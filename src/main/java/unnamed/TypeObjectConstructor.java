/*
 * Gson object constructor that builds an instance of the stored Type through one of two static
 * ConstructorConstructor helpers, chosen by the action code.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeObjectConstructor implements ObjectConstructor {

    public final Type type;

    public final int action;

    public TypeObjectConstructor(int action, Type type) {
        this.action = action;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (action) {
            case 0: {
                // Code 0 uses m; every other code uses f. Nothing is cached, so each construct
                // call runs the helper again.
                return ConstructorConstructor.m(type);
            }

            default: {
                return ConstructorConstructor.f(type);
            }
        }
    }

}
