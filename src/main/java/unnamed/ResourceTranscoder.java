package unnamed;

/**
 * Single-method transformation of a Resource under the given Options.
 */
public interface ResourceTranscoder {

    /**
     * Transforms the given resource.
     *
     * @param resourceClass The resource to transform.
     * @param options The options to apply to the transformation.
     * @return The transformed resource.
     */
    Resource transform(Resource resourceClass, Options options);
}
