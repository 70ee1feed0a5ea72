// Stand-in for the driving-detection SDK's service container: holds the configuration store, storage service, data provider, clock and retry policy its components share.
package unnamed;

public class ServiceContainer {
    private final ConfigStore configStore;
    private final StorageService storageService;
    private final DataProvider dataProvider;
    private final Clock clock;
    private final RetryPolicy retryPolicy;

    public ServiceContainer(ConfigStore configStore, StorageService storageService, DataProvider dataProvider, Clock clock, RetryPolicy retryPolicy) {
        this.configStore = configStore;
        this.storageService = storageService;
        this.dataProvider = dataProvider;
        this.clock = clock;
        this.retryPolicy = retryPolicy;
    }

    public static ConfigStore getConfigStore(ServiceContainer container) {
        return container.configStore;
    }

    public static StorageService getStorageService(ServiceContainer container) {
        return container.storageService;
    }

    public static DataProvider getDataProvider(ServiceContainer container) {
        return container.dataProvider;
    }

    public static Clock getClock(ServiceContainer container) {
        return container.clock;
    }

    public static RetryPolicy getRetryPolicy(ServiceContainer container) {
        return container.retryPolicy;
    }
}
