// Stand-in for the driving-detection SDK's Thrift builder of StationaryStateEvent; fields as ProtoTypeAdapter kind 6 fills them.
package unnamed;

public final class StationaryStateEventBuilder {
    public Object location;
    public Object wifiInfo;
    public Object stationaryCausingLocation;
}
