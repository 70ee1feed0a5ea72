// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoTypeAdapter kind 8), with its adapter.
package unnamed;

import java.util.Map;

public final class CrashMessage {
    public String threadName;
    public String stackTrace;
    public String methodName;
    public String message;
    public String fileName;
    public String className;
    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(8);
    public final Short maxSpeedAfterCrash;
    public final Short minSpeedBeforeCrash;
    public final Map<Short, PeakConfig> crashEntries;
    public final BatchMessage batch;
    public final Boolean enabled;
    public final String label;
    public final Object key;
    public final Object payload;

    public CrashMessage(CrashMessageBuilder builder) {
        this.maxSpeedAfterCrash = builder.maxSpeedAfterCrash;
        this.minSpeedBeforeCrash = builder.minSpeedBeforeCrash;
        this.crashEntries = builder.crashEntries;
        this.batch = builder.batch;
        this.enabled = builder.enabled;
        this.label = builder.label;
        this.key = builder.key;
        this.payload = builder.payload;
        this.message = (String) builder.first;
        this.threadName = (String) builder.second;
        this.className = (String) builder.third;
        this.fileName = (String) builder.fourth;
        this.methodName = (String) builder.fifth;
        this.stackTrace = (String) builder.sixth;
    }
}
