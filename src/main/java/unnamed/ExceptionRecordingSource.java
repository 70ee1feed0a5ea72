/*
 * Forwards reads to a wrapped byte source and records the failure that ends a read before
 * rethrowing it, so the caller still sees the same exception and the recorder can inspect it
 * afterwards.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionRecordingSource extends ForwardingSource {
    /**
     * With kind 0 this holds the last exception caught by read and is null until one occurs; with
     * kind 1 it is the holder whose error field receives IOExceptions.
     */
    public Object target;
    public final int kind;

    public ExceptionRecordingSource(ByteSource byteSource) {
        super(byteSource);
        this.kind = 0;
    }

    @Override
    public final long read(Buffer2 buffer2, long byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                try {
                    return super.read(buffer2, byteCount);
                } catch (Exception e) {
                    this.target = (Exception) e;
                    throw e;
                }
            default:
                try {
                    return super.read(buffer2, byteCount);
                } catch (IOException e2) {
                    ReadErrorHolder readErrorHolder = (ReadErrorHolder) this.target;
                    readErrorHolder.error = e2;
                    throw e2;
                }
        }
    }

    public ExceptionRecordingSource(ReadErrorHolder readErrorHolder, BufferedByteSource byteSource) {
        super(byteSource);
        this.kind = 1;
        this.target = readErrorHolder;
    }
}
