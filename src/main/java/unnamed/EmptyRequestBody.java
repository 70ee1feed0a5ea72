/*
 * A request body with a null content type and zero length; writeTo writes nothing and only flushes
 * the stream, and isSeekable reports true.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class EmptyRequestBody implements MediaSource {
    @Override
    public final String getType() {
        return null;
    }

    @Override
    public final long getLength() {
        return 0L;
    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        out.flush();
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
