// Stand-in for the driving-detection SDK's Thrift struct of a location (field 1) seen at a hub (field 2), both required; AppEventHelper kind 9 reads it through its merged builder.
package unnamed;

public final class LocationHubEvent {
    public final LocationRef location;
    public final HubRef hub;

    public LocationHubEvent(CallbackHandler builder) {
        this.location = (LocationRef) builder.first;
        this.hub = (HubRef) builder.second;
    }
}
