/*
 * Callback interface that takes an arbitrary value together with a ValueWriter.
 */
package unnamed;

public interface ValueConsumer2 {

    void accept(Object value, ValueWriter writer);
}
