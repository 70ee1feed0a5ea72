// Stand-in for the native road-speed lookup's result (ods, not served): snapped position, road, allowed speed and error.
package ods;

public class MaxSpeedResult {

    private String error;
    private float lat;
    private float lon;
    private RoadInfo roadInfo;
    private SpeedInfo speedAllowed;
    private byte[] location;
    private byte[] nearby;

    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public float getLat() { return lat; }
    public void setLat(float lat) { this.lat = lat; }
    public float getLon() { return lon; }
    public void setLon(float lon) { this.lon = lon; }
    public RoadInfo getRoadInfo() { return roadInfo; }
    public void setRoadInfo(RoadInfo roadInfo) { this.roadInfo = roadInfo; }
    public SpeedInfo getSpeedAllowed() { return speedAllowed; }
    public void setSpeedAllowed(SpeedInfo speedAllowed) { this.speedAllowed = speedAllowed; }
    public byte[] getLocation() { return location; }
    public void setLocation(byte[] location) { this.location = location; }
    public byte[] getNearby() { return nearby; }
    public void setNearby(byte[] nearby) { this.nearby = nearby; }
}
