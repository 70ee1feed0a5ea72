// Stand-in for the driving-detection SDK's internal marker for its shut-down-able parts (Dortelor, CrashDetectionApi).
package unnamed;

public interface SdkInstance {
}
