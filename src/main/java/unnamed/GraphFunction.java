/*
 * Wraps a graph and a fixed source node as a Guava Function over a second node, so the per-node
 * call can be passed wherever a Function is expected. Kind 0 casts the graph to Network and defers
 * to ImmutableNetwork. Any other kind casts it to ValueGraph and defers to ImmutableValueGraph.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphFunction implements Function {
    
    public final int kind;
    public final Object graph;
    public final Object source;

    public GraphFunction(int kind, Object graph, Object source) {

        this.kind = kind;
        this.graph = graph;
        this.source = source;
    }

    @Override
    public final Object apply(Object node) {
        switch (kind) {
            case 0:
                return ImmutableNetwork.i((Network) graph, source, node);
            default:
                return ImmutableValueGraph.f((ValueGraph) graph, source, node);
        }
    }
}
