/*
 * Holds what ImageTypeParser.findField returns for ImmutableSetMultimap and the name "emptySet",
 * computed once when the class loads.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

public abstract class EmptyCollections {
    public static final CompositeCallback EMPTY_SET
            = ImageTypeParser.findField(ImmutableSetMultimap.class, "emptySet");
}
