/*
 * A value type wrapping an encoding name, equal to another Encoding only when the names match
 * exactly.
 */
package unnamed;

public final class Encoding
{
    public final String name;
    
    /**
     * A null name throws NullPointerException, so equals and hashCode can use name without a null
     * check.
     */
    public Encoding(final String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Encoding && this.name.equals(((Encoding)o).name));
    }
    
    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps equal names mapping to equal hashes.
        return this.name.hashCode() ^ 0xF4243;
    }
    
    @Override
    public final String toString() {
        return StringUtils2.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
