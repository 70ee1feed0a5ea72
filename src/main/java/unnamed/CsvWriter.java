/*
 * Formats one row at a time into a caller-supplied StringBuilder and writes the builder's text to
 * the wrapped Writer; close passes through to that Writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes rows of comma-separated values; a value holding a comma, quote or line break is quoted.
 */
public final class CsvWriter {

    private final Writer writer;

    public CsvWriter(Writer writer) {
        this.writer = writer;
    }

    /**
     * The builder is never cleared, so it must be empty on entry or its earlier text is written
     * again.
     */
    public void writeRow(String[] values, StringBuilder sb) throws IOException {
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // A null value becomes an empty field.
            String value = values[i] == null ? "" : values[i];
            if (value.indexOf(',') >= 0 || value.indexOf('"') >= 0 || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0) {
                // Inner quotes are doubled, so a"b,c is written as "a""b,c".
                sb.append('"').append(value.replace("\"", "\"\"")).append('"');
            } else {
                sb.append(value);
            }
        }
        sb.append('\n');
        writer.write(sb.toString());
    }

    public void close() throws IOException {
        writer.close();
    }
}
