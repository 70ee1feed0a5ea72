/*
 * An abstract media source backed by an input stream. Subclasses say where the data comes from
 * through setSource and openStream, and writeTo copies a freshly opened stream into the output and
 * then flushes it.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamContent implements MediaSource {
    public String mimeType;
    public boolean closeStream = true;

    public StreamContent(String str) {
        // setSource is called before a subclass's own field initializers run, so it must not rely
        // on them, and a subclass field initializer can overwrite what setSource stored.
        setSource(str);
    }

    public abstract InputStream openStream() throws FileNotFoundException;

    public abstract void setSource(String str);

    @Override
    public final String getType() {
        return this.mimeType;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // Each call opens a new stream, and closeStream is passed to the copy as its third
        // argument.
        StreamUtils.copy(openStream(), outputStream, this.closeStream);
        outputStream.flush();
    }
}
