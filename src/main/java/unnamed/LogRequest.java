/*
 * Immutable value object holding one logging request: wall-clock and uptime timestamps, client
 * info, an optional numeric and named log source, the event list and an optional QoS tier. The
 * constructor sets every field once. equals, hashCode and toString all read the same seven fields,
 * so requests with equal field values compare equal and hash alike.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.QosTier;

import java.util.ArrayList;

public final class LogRequest extends AbstractRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;
    public final QosTier qosTier;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    /**
     * Compares all seven fields. logSource, logSourceName and qosTier may be null on either side,
     * but clientInfo and logEvents are dereferenced directly on this object, so they must be
     * non-null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractRequest) {
            LogRequest logRequest = (LogRequest) obj;
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo) && (this.logSource != null ? this.logSource.equals(logRequest.logSource) : logRequest.logSource == null) && (this.logSourceName != null ? this.logSourceName.equals(logRequest.logSourceName) : logRequest.logSourceName == null) && this.logEvents.equals(logRequest.logEvents)) {
                return this.qosTier != null ? this.qosTier.equals(logRequest.qosTier) : logRequest.qosTier == null;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int by XORing its high and low halves; for example
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0. Each field is mixed in with the multiplier
        // 1000003, and a null optional field contributes 0.
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        int hash = ((((int) (timeMs ^ (timeMs >>> 32)) ^ 1000003) * 1000003 ^ (int) (uptimeMs ^ (uptimeMs >>> 32))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        hash = (hash ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003;
        hash = ((hash ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode())) * 1000003 ^ this.logEvents.hashCode()) * 1000003;
        return hash ^ (this.qosTier == null ? 0 : this.qosTier.hashCode());
    }

    @Override
    public final String toString() {
        String logEventsText = String.valueOf(this.logEvents);
        // The starting capacity is the fixed 227 characters plus the lengths of the name, events
        // and tier texts. It is only a sizing hint, and the builder grows if the other fields make
        // the text longer.
        return new StringBuilder(String.valueOf(this.logSourceName).length() + 227 + logEventsText.length() + String.valueOf(this.qosTier).length()).append("LogRequest{requestTimeMs=").append(this.requestTimeMs).append(", requestUptimeMs=").append(this.requestUptimeMs).append(", clientInfo=").append(this.clientInfo).append(", logSource=").append(this.logSource).append(", logSourceName=").append(this.logSourceName).append(", logEvents=").append(logEventsText).append(", qosTier=").append(this.qosTier).append("}").toString();
    }
}
