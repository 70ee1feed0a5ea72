/*
 * Turns an arbitrary object into a string key or into a typed value.
 */
package unnamed;

public interface Converter<K, V> {
    String toKey(Object obj);

    V toValue(Object obj);
}
