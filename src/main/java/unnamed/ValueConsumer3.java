package unnamed;

/**
 * Single-method callback taking any value.
 */
public interface ValueConsumer3 {
    void accept2(Object obj);
}
