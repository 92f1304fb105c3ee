/*
 * ThreadLocal whose first get() on each thread calls the stored Supplier to create that thread's
 * own value.
 */
package unnamed;

public final class SuppliedThreadLocal extends ThreadLocal {
    public final java.util.function.Supplier supplier;

    public SuppliedThreadLocal(java.util.function.Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        return this.supplier.get();
    }
}
