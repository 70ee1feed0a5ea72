package unnamed;

public interface ImageFetcherFactory {
    /**
     * Creates a fetch result for the given data, options and loader.
     */
    FetchResult create(Object data, ImageOptions options, coil3.ImageLoader imageLoader);
}
