/*
 * Decoder contract: handles tells whether data is supported under the given options, and decode
 * produces a pooled result at the requested size.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
    PooledObject decode(Object data, int width, int height, RequestOptions requestParameters) throws IOException;
    boolean handles(Object obj, RequestOptions requestOptions) throws IOException;
}
