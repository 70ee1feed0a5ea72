package unnamed

import com.google.android.exoplayer2.Bundleable

/**
 * Rebuilds a Bundleable from the bundle it was saved to (ExoPlayer's Bundleable.Creator); the
 * kind-switch classes that implement it pick the type by their kind.
 */
interface BundleCreator : Bundleable.Creator<Bundleable>
