/*
 * Guava Supplier whose result depends on kind: kinds 0 and 1 hand the stored target to
 * AbstractNetwork.d or AbstractNetwork.e, and any other kind treats the target as a Class and
 * creates a MediaSource.Factory through its public no-argument constructor.
 */
package unnamed;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class ValueSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public ValueSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AbstractNetwork.d(this.target);
            case 1:
                return AbstractNetwork.e(this.target);
            default:
                Class cls = (Class) this.target;
                int i = DefaultMediaSourceFactory.l;
                try {
                    // Any reflection failure or failed cast is wrapped in an
                    // IllegalStateException.
                    return (MediaSource.Factory) cls.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
