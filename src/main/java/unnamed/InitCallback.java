package unnamed;

/**
 * Passed along with an SDK start (MultiTaskRunnable keeps only the options).
 */
public interface InitCallback {
}
