package unnamed;

/**
 * Asked to drop what it holds (MetadataSource).
 */
public interface Clearable {
    void clear();
}
