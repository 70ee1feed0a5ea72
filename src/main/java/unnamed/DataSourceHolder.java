/*
 * Wraps one DataSource2, set once in the constructor and never replaced.
 */
package unnamed;

public final class DataSourceHolder {
    public DataSourceHolder(DataSource2 configureResult) {
        this.source = configureResult;
    }

    public final DataSource2 source;
}
