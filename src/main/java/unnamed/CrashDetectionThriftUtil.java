/*
 * Turns a crash result and a list of historic locations into a trip record that carries a crash
 * event. The static builder copies each model's name, group and version into a built entry. It
 * then fills a crash-event builder with those entries, the converted location, four values passed
 * through ModeStore.convertDouble, the historic list and an optional severity. Finally it attaches
 * the event through an event property to a record made from the peak time. The constructor only
 * hands its dependencies to the superclass.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;

import java.util.ArrayList;
import java.util.List;

@InjectUsing(componentName = "CrashDetectionThriftUtil")
public class CrashDetectionThriftUtil extends ModeStore {

    public CrashDetectionThriftUtil(
            TaggedFileLogger taggedLogger,
            AuthSession authSession,
            Clock clock,
            ThriftConfig thriftConfig
    ) {
        super(taggedLogger, authSession, clock, thriftConfig);
    }

    /**
     * Reads no instance state, so callers need no injected instance. The historic list is placed
     * into the event as given, not copied.
     */
    public static TripRecord buildCrashDetectionRequest(
            CrashResult crashResult,
            List historicLocations) {
        List models = new ArrayList<>();
        for (VersionedId model : crashResult.getModels()) {
            ByteMapBuilder builder = new ByteMapBuilder('\0', 21);
            String name = model.getName();
            // Each model's name and version are mandatory. One missing value throws before the
            // request is built, so a single bad model fails the whole call.
            if (name == null) throw new NullPointerException("Required field 'name' cannot be null");
            builder.name = name;
            builder.group = model.getGroup();
            String version = model.getVersion();
            if (version == null) throw new NullPointerException("Required field 'version' cannot be null");
            builder.version = version;
            models.add(builder.build());
        }
        CrashEventBuilder builder = new CrashEventBuilder(16);
        builder.models = models;
        builder.location = ModeStore.convertLocation(crashResult.getLocation());
        builder.magnitude = ModeStore.convertDouble(crashResult.getMagnitude());
        builder.confidence = ModeStore.convertDouble(crashResult.getConfidence());
        builder.speedAtImpact = ModeStore.convertDouble(crashResult.getSpeedAtImpact());
        builder.deltaV = ModeStore.convertDouble(crashResult.getDeltaV());
        builder.historicLocations = historicLocations;
        // Severity is optional: when it is null the builder's field is left as it was.
        if (crashResult.getCrashSeverity() != null) {
            builder.crashSeverity = crashResult.getCrashSeverity().toThriftEventConstant();
        }
        // The record comes from the peak-time conversion and its event property is assigned
        // afterwards, so the returned record holds both.
        TripRecord tripRecord = ModeStore.convertTimestamp(crashResult.getPeakTime());
        EventPropertyBuilder propertyBuilder = new EventPropertyBuilder();
        propertyBuilder.crashEvent = new CrashEvent(builder);
        tripRecord.eventProperty = propertyBuilder.build();
        return tripRecord;
    }
}
