/*
 * Each get call returns ValueSource.load for the stored owner.
 */
package unnamed;

final class DelegatingSupplier extends ValueSupplier {
    final ValueSource owner;

    public DelegatingSupplier(ValueSource source) {
        this.owner = source;
    }

    @Override
    public final Object get() {
        return ValueSource.load(this.owner);
    }
}
