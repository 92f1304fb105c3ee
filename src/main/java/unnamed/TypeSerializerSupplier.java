/*
 * Kotlin no-argument supplier over a stored list of KType values. Type 0 returns the list itself,
 * and any other type returns the result of k() on its first element.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class TypeSerializerSupplier implements Function0 {
    public final int type;
    public final List types;

    public TypeSerializerSupplier(List list, int i) {
        this.type = i;
        this.types = list;
    }

    @Override
    public final Object invoke() {
        List list;
        switch (this.type) {
            case 0:
                // The stored list object is returned as is.
                return this.types;
            case 1:
                SerializerCache serializerCache = SerializersCacheKt.a;
                // get(0) throws IndexOutOfBoundsException on an empty list, and the element must
                // be a KType or the cast fails.
                return ((KType) this.types.get(0)).k();
            default:
                SerializerCache serializerCache2 = SerializersCacheKt.a;
                list = this.types;
                return ((KType) list.get(0)).k();
        }
    }
}
