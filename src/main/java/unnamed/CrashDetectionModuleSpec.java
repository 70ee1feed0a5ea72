/*
 * Declares the crash detection module: its name and the classes it needs as components, receivers,
 * providers and workers. The service, activity and job lists are empty.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class CrashDetectionModuleSpec extends BaseModuleSpec {
    @Override
    public final List<Class<? extends SensorComponent>> getRequiredModules() {
        // CrashSensorHandler and CrashEventHandler are listed both here and as receivers.
        return Arrays.asList(new Class[]{CrashSensorHandler.class, CrashEventHandler.class});
    }

    @Override
    public final List<Class<? extends ModuleReceiver>> getRequiredReceivers() {
        return Arrays.asList(new Class[]{CrashSensorHandler.class, CrashEventHandler.class});
    }

    @Override
    public final List<Class<? extends ModuleService>> getRequiredServices() {
        // An empty, fixed-size list, so callers cannot add to it.
        return Arrays.asList(new Class[0]);
    }

    @Override
    public final List<Class<? extends ModuleProvider>> getRequiredProviders() {
        return Arrays.asList(new Class[]{OnDeviceCommonModule.class});
    }

    @Override
    public final List<Class<Object>> getRequiredActivities() {
        return Arrays.asList(new Class[0]);
    }

    @Override
    public final List<Class<? extends ModuleWorker>> getRequiredWorkers() {
        return Arrays.asList(new Class[]{CarCrashDetectorModel.class, CrashDetectionWorker.class});
    }

    @Override
    public final String getName() {
        return "CrashDetectionModule";
    }

    @Override
    public final List<Class<? extends ModuleJob>> getRequiredJobs() {
        return Arrays.asList(new Class[0]);
    }
}
