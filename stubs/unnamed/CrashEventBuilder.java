// Stand-in for the driving-detection SDK's builder of CrashEvent: the fields the crash converter and ProtoSerializer kind 7 fill one by one.
package unnamed;

public final class CrashEventBuilder {
    public final int kind;
    public Object location;
    public Object models;
    public Object magnitude;
    public Object confidence;
    public Object speedAtImpact;
    public Object deltaV;
    public Object historicLocations;
    public Object crashSeverity;

    public CrashEventBuilder(int kind) {
        this.kind = kind;
    }
}
