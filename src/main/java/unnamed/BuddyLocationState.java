package unnamed;

import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;

/**
 * Serialized state for one buddy's location and nearby alerts; field names map to JSON keys
 * through JsonName.
 */
public class BuddyLocationState {
    @JsonName("etaDistance")
    public String etaDistance = "";
    @JsonName("etaGetTime")
    public long etaGetTime = 0L;
    @JsonName("etaTime")
    public String etaTime = "";
    @JsonName("expireNearbyTime")
    public String expireNearbyTime = "";
    @JsonName("hourlyMobileLink")
    public String hourlyMobileLink = "";
    @JsonName("isETAGet")
    public boolean isEtaGet = false;
    @JsonName("isFirstTimeSetNearBy")
    public boolean isFirstTimeSetNearBy = true;
    @JsonName("isNearBySet")
    public boolean isNearBySet = false;
    @JsonName("isResetNearByNotification")
    public boolean isResetNearByNotification;
    @JsonName("isSelectDifferentLocation")
    public boolean isSelectDifferentLocation;
    @JsonName("live_24_7_UUID")
    public String live247Uuid = "";
    @JsonName("time")
    public String time;
    @JsonName("weatherTime")
    public long weatherTime = 0L;
    @JsonName("buddyId")
    public String buddyId = "";
    @JsonName("UUID")
    public String uuid = "";
    @JsonName("ETAAtLatitude")
    public double etaAtLatitude = 0.0d;
    @JsonName("ETAAtLongitude")
    public double etaAtLongitude = 0.0d;
    /**
     * Distance is kept as text, defaulting to "3.0".
     */
    @JsonName("distance")
    public String distance = "3.0";
    @JsonName("nearByType")
    public String nearByType = "";
    @JsonName("nearby_sound")
    public String nearbySound = "";
    @JsonName("destinationLocationCallback")
    public PerformDestinationLocationClass destinationLocationCallback = null;
    @JsonName("weatherLat")
    public double weatherLat = 0.0d;
    @JsonName("weatherLong")
    public double weatherLong = 0.0d;

    /**
     * Identity is the buddy id only, compared ignoring case.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BuddyLocationState)) {
            return false;
        }
        return ((BuddyLocationState) other).buddyId.equalsIgnoreCase(this.buddyId);
    }

    @Override
    public final int hashCode() {
        // Hashes the raw id while equals ignores case, so ids differing only in case are equal but
        // may hash differently.
        return this.buddyId.hashCode();
    }

    /**
     * Constructor sets defaults for fields declared without one; time starts as "0".
     */
    public BuddyLocationState() {
        this.isSelectDifferentLocation = true;
        this.isResetNearByNotification = false;
        this.nearByType = "";
        this.time = "0";
    }
}
