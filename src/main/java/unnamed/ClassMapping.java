/*
 * Plain holder fixing two Class values and a Glide ModelLoaderFactory at construction, with no
 * behaviour of its own.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class ClassMapping {
    public final Class factory;
    public final Class implClass;
    public final ModelLoaderFactory itemClass;

    public ClassMapping(final Class factory, final Class implClass, final ModelLoaderFactory itemClass) {
        this.factory = factory;
        this.implClass = implClass;
        this.itemClass = itemClass;
    }
}
