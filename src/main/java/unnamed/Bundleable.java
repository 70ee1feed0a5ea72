package unnamed;

/**
 * The app's copy of ExoPlayer's Bundleable: the types its kind-switch creators rebuild from a
 * Bundle.
 */
public interface Bundleable {
}
