/*
 * Keeps a log of "timestamp message" lines in a QueueFile, one entry per line. append opens the
 * queue on first use, writes an entry and trims the oldest entries until at most 65536 bytes are
 * used. readContents opens it the same way and returns every entry joined as one UTF-8 string.
 * close releases the queue and leaves the field null, so the next call opens it again.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public final class QueueFileLogStore implements LogStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final File file;
    /**
     * Null until the first successful open, and again after close; if the open fails it stays
     * null, so that call writes or reads nothing and the next call tries again.
     */
    public QueueFile writer;

    public QueueFileLogStore(File file) {
        this.file = file;
    }

    @Override // unnamed.LogStore
    public final void close() {
        IoUtils.closeQuietly(this.writer);
        this.writer = null;
    }

    @Override // unnamed.LogStore
    public final String readContents() {
        File file2 = this.file;
        ByteResult result;
        if (file2.exists()) {
            if (this.writer == null) {
                try {
                    this.writer = new QueueFile(file2);
                } catch (IOException e) {
                    Objects.toString(file2);
                }
            }
            QueueFile queueFile = this.writer;
            if (queueFile != null) {
                int[] count = {0};
                // The buffer is sized to the bytes in use, but only count[0] bytes, the amount
                // filled during the walk, are kept below.
                byte[] buffer = new byte[queueFile.usedBytes()];
                try {
                    this.writer.forEach(new ListBuilder(10, buffer, count));
                } catch (IOException e) {
                }
                // An IOException during the walk is ignored, so the result holds only the bytes
                // gathered before it failed.
                result = new ByteResult(buffer, count[0]);
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        byte[] bytes;
        if (result == null) {
            bytes = null;
        } else {
            int length = result.length;
            bytes = new byte[length];
            System.arraycopy(result.bytes, 0, bytes, 0, length);
        }
        if (bytes != null) {
            return new String(bytes, UTF_8);
        }
        // Null means the file does not exist or could not be opened.
        return null;
    }

    @Override // unnamed.LogStore
    public final void append(long timestamp, String message) {
        File file2 = this.file;
        if (this.writer == null) {
            try {
                this.writer = new QueueFile(file2);
            } catch (IOException e) {
                Objects.toString(file2);
            }
        }
        if (this.writer != null) {
            try {
                if (message == null) {
                    // A null message is stored as the literal text "null".
                    message = "null";
                }
                // keep only the tail of very long messages
                if (message.length() > 16384) {
                    // Example: a 20000-character message keeps its last 16384 characters behind
                    // "...", giving 16387 characters.
                    message = "..." + message.substring(message.length() - 16384);
                }
                Object[] objArr = new Object[2];
                // Carriage returns, and newlines below, become spaces so each entry stays on one
                // line; %n then ends the entry with the platform line separator.
                String withoutReturns = message.replaceAll("\r", " ");
                Locale locale = Locale.US;
                String singleLine = withoutReturns.replaceAll("\n", " ");
                objArr[0] = Long.valueOf(timestamp);
                objArr[1] = singleLine;
                QueueFile queueFile = this.writer;
                Charset charset = UTF_8;
                // An IOException from add or from trimming is swallowed, so that entry may be lost
                // without notice.
                queueFile.add(String.format(locale, "%d %s%n", objArr).getBytes(charset));
                // drop the oldest entries while the file is over its size limit
                while (!this.writer.isEmpty() && this.writer.usedBytes() > 65536) {
                    this.writer.remove();
                }
            } catch (IOException e) {
            }
        }
    }
}
