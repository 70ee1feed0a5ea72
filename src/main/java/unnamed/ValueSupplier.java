/*
 * Supplier that passes each get call to LazyHolder.initialize for its owning holder.
 */
package unnamed;

final class ValueSupplier extends ValueSupplierBase {

    final LazyHolder owner;

    public ValueSupplier(LazyHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return LazyHolder.initialize(owner);
    }
}
