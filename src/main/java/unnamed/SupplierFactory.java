package unnamed;

/**
 * Function that wraps its {@link SupplierOwner} in a {@link ProducedValue} of the given mode.
 */
public final class SupplierFactory implements UnaryFunction {
    public final int mode;
    public final SupplierOwner owner;

    public SupplierFactory(SupplierOwner supplier, int mode) {
        this.mode = mode;
        this.owner = supplier;
    }

    @Override
    public final Object invoke(Object scopeContext) {
        int mode = this.mode;
        SupplierOwner supplier = this.owner;
        ScopeContext scopeContext2 = (ScopeContext) scopeContext;
        // Mode 0 yields a ProducedValue of kind 0, and every other mode yields kind 1. The
        // argument is only cast, so it must be a ScopeContext or null.
        if (mode == 0) {
            return new ProducedValue(supplier, 0);
        }
        return new ProducedValue(supplier, 1);
    }
}
