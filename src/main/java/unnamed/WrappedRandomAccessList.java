package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;

import java.util.List;
import java.util.RandomAccess;

/**
 * Adds the RandomAccess marker to com.google.common.collect.l, passing the multimap, key, delegate
 * list and ancestor unchanged to its constructor.
 */
public final class WrappedRandomAccessList extends com.google.common.collect.l implements RandomAccess {

  public WrappedRandomAccessList(
      AbstractMapBasedMultimap multimap,
      Object key,
      List delegate,
      com.google.common.collect.l ancestor) {
    super(multimap, key, delegate, ancestor);
  }
}
