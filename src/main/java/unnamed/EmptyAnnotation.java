/*
 * Singleton implementation of MarkerAnnotation: it reports that interface as its type and equals
 * any MarkerAnnotation instance. It returns a fixed hash of 0, so equal objects always hash alike.
 */
package unnamed;

public final class EmptyAnnotation implements MarkerAnnotation {

    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();

    @Override
    public final Class annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() { return 0; }

    @Override
    public final String toString() { return "@" + MarkerAnnotation.class.getName() + "()"; }
}
