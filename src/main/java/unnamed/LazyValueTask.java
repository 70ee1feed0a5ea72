package unnamed;

/**
 * Defers loading by keeping a ValueSource and key, then passing both to ValueSource.loadValue when
 * load runs.
 */
final class LazyValueTask extends LoadTask {

    final ValueSource source;
    final long key;

    public LazyValueTask(ValueSource source, long key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object load() {
        return ValueSource.loadValue(source, key);
    }
}
