package unnamed;

/**
 * Gives the device's Android SDK level, read through a provider so it can be replaced
 * (ServiceStarter, KeepAwakeModule).
 */
public interface VersionProvider {
    int getSdkVersion(Object context);
}
