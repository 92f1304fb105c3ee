/*
 * Lazy-value supplier for a kotlinx.serialization plugin-generated descriptor, where the action
 * code picks which derived value to compute. Code 0 returns b() from the descriptor's generated
 * serializer b, or PluginHelperInterfacesKt.a when b is null. Code 1 collects c() from each
 * serializer returned by b.a() and passes the list to Platform_commonKt.b. Any other code passes
 * the descriptor and the value of j to PluginGeneratedSerialDescriptorKt.a.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerialDescriptorSupplier implements Function0 {

    public final PluginGeneratedSerialDescriptor descriptor;

    public final int action;

    public SerialDescriptorSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.action = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        // invoke delegates to d, so both entry points compute the same value.
        return d();
    }

    public final Object d() {
        switch (this.action) {
            case 0:
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                if (generatedSerializer != null) {
                    return generatedSerializer.b();
                }
                return PluginHelperInterfacesKt.a;
            case 1:
                GeneratedSerializer generatedSerializer2 = this.descriptor.b;
                // When b is null the list stays null, and that null is still handed to
                // Platform_commonKt.b.
                ArrayList arrayList = null;
                if (generatedSerializer2 != null) {
                    KSerializer[] serializers = generatedSerializer2.a();
                    // The list is presized to the array length and gets one entry per serializer,
                    // in array order.
                    arrayList = new ArrayList(serializers.length);
                    for (KSerializer serializer : serializers) {
                        arrayList.add(serializer.c());
                    }
                }
                return Platform_commonKt.b(arrayList);
            default:
                // The cast assumes j's value is a SerialDescriptor array; any other type throws
                // ClassCastException.
                return PluginGeneratedSerialDescriptorKt.a(this.descriptor, (SerialDescriptor[]) this.descriptor.j.getValue());
        }
    }

}
