// Stand-in for the driving-detection SDK's Thrift struct ConfidenceReport (IndexedAdapter kind 9): duration_millis and confidences (required), a code, candidate entries and scores, fields 1 to 5.
package unnamed;

import java.util.List;
import java.util.Map;

public final class ConfidenceReport {
    public final Integer durationMillis;
    public final Map confidences;
    public final Byte code;
    public final List entries;
    public final Map scores;

    public ConfidenceReport(ConfidenceReportBuilder builder) {
        this.durationMillis = builder.durationMillis;
        this.confidences = builder.confidences;
        this.code = builder.code;
        this.entries = builder.entries;
        this.scores = builder.scores;
    }
}
