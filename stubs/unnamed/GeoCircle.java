// Stand-in for a driving-detection SDK Thrift struct built by RequestDispatcher.buildCircle: a circle of latitude, longitude and radius.
package unnamed;

public final class GeoCircle {
    public final Integer latitude;
    public final Integer longitude;
    public final Integer radius;

    public GeoCircle(RequestDispatcher builder) {
        this.latitude = (Integer) builder.inFlight;
        this.longitude = (Integer) builder.readyQueue;
        this.radius = (Integer) builder.queue;
    }
}
