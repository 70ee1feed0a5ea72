// Stand-in for the driving-detection SDK's geofence point (LocationPoint's base): the point's values as its constructors pass them.
package unnamed;

public class BaseLocationPoint {
    public int id;
    public String name;
    public double lat;
    public double lng;
    public float radius;
    public String address;
    public boolean inside;
    public boolean onEnter;
    public boolean onExit;
    public int repeat;

    public BaseLocationPoint() {
    }

    public BaseLocationPoint(int id, String name, double lat, double lng, float radius, String address, boolean inside, boolean onEnter, boolean onExit, int repeat) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
        this.address = address;
        this.inside = inside;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.repeat = repeat;
    }
}
