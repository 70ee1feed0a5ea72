package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * Returns the Glide EncodeStrategy to use for the given options.
 */
public interface EncodeStrategyProvider extends DataEncoder {
    EncodeStrategy getEncodeStrategy(EncodeOptions options);
}
