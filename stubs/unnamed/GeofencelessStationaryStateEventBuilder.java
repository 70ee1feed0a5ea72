// Stand-in for the driving-detection SDK builder of the Thrift struct GeofencelessStationaryStateEvent (read by ProtoSerializer kind 10).
package unnamed;

public final class GeofencelessStationaryStateEventBuilder {
    public Object location;
    public Object wifiInfo;
    public Object stationaryCausingLocation;
}
