/*
 * Iterable over values drawn from a ProductsCallback and a name. Each iterator() call builds a new
 * iterator from the callback's value builder, the callback and the name. toString walks one such
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterable implements Iterable {
    public final String name;
    public final ProductsCallback source;

    public WrappedIterable(ProductsCallback source, String name) {
        this.name = name;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        ProductsCallback source = this.source;
        String name = this.name;
        // The value builder must be a ByteValueBuilderA; any other type makes the cast throw.
        ByteValueBuilderA valueBuilder = (ByteValueBuilderA) source.valueBuilder;
        return new com.google.common.base.b(valueBuilder, source, name);
    }

    @Override
    public final String toString() {
        ListJoiner joiner = new ListJoiner(", ");
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        // A fresh iterator is used, so the text shows the current contents, for example "[a, b]".
        joiner.appendTo(builder, iterator());
        return builder.append(']').toString();
    }
}
