/*
 * Abstract cursor exposing an integer position and the item at it. advance moves a collection
 * forward by one through its own getter and setter, so subclasses control what a position means.
 */
package unnamed;

public abstract class PrimitiveCollection {

    public abstract void setPosition(int pos);

    public abstract int getPosition();

    public abstract Object getItem();

    public static void advance(PrimitiveCollection collection) {
        collection.setPosition(collection.getPosition() + 1);
    }

}
