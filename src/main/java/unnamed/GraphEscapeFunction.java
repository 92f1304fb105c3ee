/*
 * Adapts either a value-graph helper or a Guava Escaper to Guava's Function. The graph or the
 * escaper is fixed in target, and the edge or the string comes in through apply().
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class GraphEscapeFunction implements Function {
    /**
     * 0 selects the graph helper; every other value escapes the input string.
     */
    public final int kind;
    public final Object target;

    public GraphEscapeFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return AbstractValueGraph.e((ValueGraph) this.target, (EndpointPair) obj);
            default:
                return ((Escaper) this.target).escape((String) obj);
        }
    }
}
