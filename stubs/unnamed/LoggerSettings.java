// Stand-in for the driving-detection SDK's network settings: the base address of the SDK's server (no vendor server here; the caller names it).
package unnamed;

public class LoggerSettings {
    private final String baseUrl;

    public LoggerSettings(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
