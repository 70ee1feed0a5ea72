// Stand-in for a driving-detection SDK Thrift struct of the required interval and duration in seconds (read and written by SchemaAdapter kind 9), with its adapter.
package unnamed;

public final class BatchMessage {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(9);
    public final Short intervalSecs;
    public final Short durationSecs;

    public BatchMessage(ShortPair builder) {
        this.intervalSecs = builder.first;
        this.durationSecs = builder.second;
    }
}
