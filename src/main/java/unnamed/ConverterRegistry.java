/*
 * Builds the shared typeAdapters object once, at class load, by mapping each report-related class
 * to its singleton encoder. Seven classes go into the type-encoder map and are each removed from
 * the key-encoder map. Copies of both maps are then passed to a ByteMapBuilder together with
 * ViewFinder's default encoder and the value 17.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConverterRegistry {

    public static final ByteMapBuilder typeAdapters;

    static {
        final MapEntryEncoder byteMapEncoder = ViewFinder.defaultEncoder;
        final HashMap<Class<?>, Object> typeEncoders = new HashMap<Class<?>, Object>();
        final HashMap<Class<?>, Object> keyEncoders = new HashMap<Class<?>, Object>();
        // one encoder per type
        RegistryEncoder registryEncoder = RegistryEncoder.INSTANCE;
        // ConverterRegistry registers itself as a type, encoded by RegistryEncoder.
        typeEncoders.put(ConverterRegistry.class, registryEncoder);
        // Removing the class from keyEncoders keeps each type in at most one of the two maps. Here
        // keyEncoders starts empty, so each remove has no effect.
        keyEncoders.remove(ConverterRegistry.class);
        MetricsReportEncoder metricsReportEncoder = MetricsReportEncoder.INSTANCE;
        typeEncoders.put(MetricsReport.class, metricsReportEncoder);
        keyEncoders.remove(MetricsReport.class);
        ReportWindowEncoder reportWindowEncoder = ReportWindowEncoder.INSTANCE;
        typeEncoders.put(ReportWindow.class, reportWindowEncoder);
        keyEncoders.remove(ReportWindow.class);
        SourceMetricsEncoder sourceMetricsEncoder = SourceMetricsEncoder.INSTANCE;
        typeEncoders.put(SourceMetrics.class, sourceMetricsEncoder);
        keyEncoders.remove(SourceMetrics.class);
        typeEncoders.put(DroppedEvents.class, EventsDroppedEncoder.INSTANCE);
        keyEncoders.remove(DroppedEvents.class);
        GlobalStatsEncoder globalStatsEncoder = GlobalStatsEncoder.INSTANCE;
        typeEncoders.put(GlobalStats.class, globalStatsEncoder);
        keyEncoders.remove(GlobalStats.class);
        StorageStatsEncoder storageStatsEncoder = StorageStatsEncoder.INSTANCE;
        typeEncoders.put(StorageStats.class, storageStatsEncoder);
        keyEncoders.remove(StorageStats.class);
        // The builder receives new HashMap copies, so later changes to the local maps would not
        // reach it.
        typeAdapters = new ByteMapBuilder(new HashMap<Class<?>, Object>(typeEncoders), new HashMap<Class<?>, Object>(keyEncoders), byteMapEncoder, 17);
    }
}
