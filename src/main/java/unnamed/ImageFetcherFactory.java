/*
 * Builds a coil3 Fetcher for a data object, request options and image loader.
 */
package unnamed;

public interface ImageFetcherFactory {
    coil3.fetch.Fetcher create(Object data, coil3.request.Options options, coil3.ImageLoader imageLoader);
}
