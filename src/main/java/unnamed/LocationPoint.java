/*
 * A location point whose shorter constructors fill in the remaining base fields: a null address
 * unless one is given, all three flags true and the final int 180.
 */
package unnamed;

public class LocationPoint extends BaseLocationPoint {

    public LocationPoint() {
        super();
    }

    public LocationPoint(int id, String name, double lat, double lng, float radius) {
        super(id, name, lat, lng, radius, null, true, true, true, 180);
    }

    public LocationPoint(int id, String name, double lat, double lng, float radius, String address) {
        super(id, name, lat, lng, radius, address, true, true, true, 180);
    }

    public LocationPoint(int id, String name, double lat, double lng, float radius, String address, boolean inside, boolean onEnter, boolean onExit, int repeat) {
        super(id, name, lat, lng, radius, address, inside, onEnter, onExit, repeat);
    }

}
