/*
 * Named module with the fixed name OnDeviceCommonModule, whose provider is one
 * CommonModuleProvider shared by all instances.
 */
package unnamed;

public class OnDeviceCommonModule extends NamedModule {

    private static final CommonModuleProvider sharedInstance = new CommonModuleProvider();

    @Override
    public final String getName() {
        return "OnDeviceCommonModule";
    }

    @Override
    public final ModuleProvider getProvider() {
        return sharedInstance;
    }
}
