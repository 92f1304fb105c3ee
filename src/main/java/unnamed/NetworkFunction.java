/*
 * A Guava Function over one fixed Network, chosen by kind. Kind 0 returns incidentNodes for the
 * given edge, which Guava rejects with IllegalArgumentException if the edge is not in the network.
 * Kind 1 passes the network and the input to ImmutableNetwork.h, and every other kind passes them
 * to ImmutableNetwork.g.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkFunction implements Function {
    public final int kind;
    public final Network network;

    public NetworkFunction(Network network, int i) {
        this.kind = i;
        this.network = network;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.network.incidentNodes(obj);
            case 1:
                return ImmutableNetwork.h(this.network, obj);
            default:
                return ImmutableNetwork.g(this.network, obj);
        }
    }
}
