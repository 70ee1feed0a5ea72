package unnamed;

/**
 * Demand-based handle between a consumer and its upstream.
 */
public interface Subscription {

    /**
     * Signals demand for more elements from the upstream.
     *
     * @param n the number of elements to request
     */
    void request(long n);

    /**
     * Asks the upstream to stop sending elements.
     */
    void cancel();
}
