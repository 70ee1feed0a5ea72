// Stand-in for the driving-detection SDK's builder of the Thrift struct ConfidenceReport (IndexedAdapter kind 9).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConfidenceReportBuilder {
    public Integer durationMillis;
    public HashMap confidences;
    public Byte code;
    public ArrayList entries;
    public HashMap scores;
}
