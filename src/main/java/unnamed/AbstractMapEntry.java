/*
 * Empty abstract base that subclasses complete as Map.Entry implementations.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
}
