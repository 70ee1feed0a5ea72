// Stand-in for the driving-detection SDK's base of a crash model's result (the superclass of CrashDetectionConfig).
package unnamed;

public abstract class BaseCrashConfig {
}
