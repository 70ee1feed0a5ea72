// Stand-in for the driving-detection SDK's component dependency provider: the configuration store, storage service and data provider it hands out.
package unnamed;

public interface DependencyProvider {
    ConfigStore getConfig();

    StorageService getStorage();

    DataProvider getProvider();
}
