// Stand-in for the driving-detection SDK's data logger: writes each entry as one comma-joined line, with its time first, to its log file.
package unnamed;

public class DataLogger {
    private final FileLogWriter writer;

    public DataLogger(FileLogWriter writer) {
        this.writer = writer;
    }

    public void log(long time, Object[] entry) {
        StringBuilder line = new StringBuilder(Long.toString(time));
        for (Object value : entry) {
            line.append(',').append(value);
        }
        writer.writeLine(line.toString());
    }
}
