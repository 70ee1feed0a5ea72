/*
 * A type adapter factory that returns one fixed adapter when the requested raw type is exactly
 * either of two classes. For any other type it returns null.
 */
package unnamed;

public final class ExactOrHierarchyTypeAdapterFactory implements TypeAdapterFactory2 {
    public final JsonParser adapter;
    public final Class exactType;
    public final Class hierarchyType;

    public ExactOrHierarchyTypeAdapterFactory(Class cls, Class cls2, JsonParser adapter) {
        this.exactType = cls;
        this.hierarchyType = cls2;
        this.adapter = adapter;
    }

    @Override // unnamed.TypeAdapterFactory2
    public final JsonParser create(ConstructorConstructor constructorConstructor, TypeToken2 typeToken) {
        Class rawType = typeToken.rawType;
        // Compares class identity only, so a subclass of either class gets null.
        if (rawType == this.exactType || rawType == this.hierarchyType) {
            return this.adapter;
        }
        return null;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[type=");
        // Lists the hierarchy type before the exact type, joined by "+".
        sb.append(this.hierarchyType.getName() + "+" + this.exactType.getName());
        sb.append(",adapter=");
        sb.append(this.adapter);
        sb.append("]");
        return sb.toString();
    }
}
