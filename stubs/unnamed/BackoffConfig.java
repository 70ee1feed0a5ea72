// Stand-in for the driving-detection SDK's Thrift struct of an upload backoff (IndexedAdapter kind 5): initial_delay, step_size, cap and batchable_payloads, fields 1 to 4, built by SegmentsBuilder kind 11.
package unnamed;

import java.util.List;

public final class BackoffConfig {
    public final Byte initialDelay;
    public final Byte stepSize;
    public final Byte cap;
    public final List batchablePayloads;

    public BackoffConfig(SegmentsBuilder builder) {
        this.initialDelay = (Byte) builder.first;
        this.stepSize = (Byte) builder.second;
        this.cap = (Byte) builder.third;
        this.batchablePayloads = (List) builder.fourth;
    }
}
