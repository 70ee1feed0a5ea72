/*
 * Adds to `DataEncoder` a choice of `EncodeStrategy` for Glide `Options`.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

public interface EncodeStrategyProvider extends DataEncoder {
    EncodeStrategy getEncodeStrategy(Options options);
}
