/*
 * Defers a call on an AbstractNetwork until get is invoked, picking one of three static members by
 * kind. The two-argument constructor always sets kind 2 and stores its arguments crosswise, so
 * that branch passes them back to c in the order they were given.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class SupplierAdapter implements Supplier {
    public final int kind;
    public final Object network;
    public final Object target;

    public SupplierAdapter(Object endpointPair, Object target) {
        this.kind = 2;
        this.target = endpointPair;
        this.network = target;
    }

    public SupplierAdapter(AbstractNetwork abstractNetwork, Object obj, int i) {
        this.kind = i;
        this.network = abstractNetwork;
        this.target = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AbstractNetwork.a((AbstractNetwork) this.network, this.target);
            case 1:
                return AbstractNetwork.b((AbstractNetwork) this.network, this.target);
            default:
                return AbstractNetwork.c(this.target, this.network);
        }
    }
}
