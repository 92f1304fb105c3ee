package unnamed;

/**
 * Each thread gets its own value, made by the supplier on that thread's first get.
 */
public final class SuppliedThreadLocal extends ThreadLocal {
    public final androidx.emoji2.text.flatbuffer.a supplier;

    public SuppliedThreadLocal(androidx.emoji2.text.flatbuffer.a supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        return this.supplier.get();
    }
}
