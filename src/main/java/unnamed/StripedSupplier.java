/*
 * Supplies a new Guava Striped instance, sized by stripes, each time get is called. Kind 0 calls
 * Striped.a, and any other kind calls Striped.c.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedSupplier implements com.google.common.base.Supplier {
    public final int kind;
    public final int stripes;

    /**
     * The constructor order is reversed from the field names: stripe count first, then kind.
     */
    public StripedSupplier(int i, int i2) {
        this.kind = i2;
        this.stripes = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Striped.a(this.stripes);
            default:
                return Striped.c(this.stripes);
        }
    }
}
