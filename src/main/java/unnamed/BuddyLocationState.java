/*
 * Holds the ETA, nearby-alert, weather and identity data kept for one buddy, as a record that Gson
 * can read and write. Two records are equal when their buddyId values match ignoring case, and
 * hashCode folds case in the same way so that equal records land in the same hash bucket. Defaults
 * are set partly in the field initializers and partly in the constructor. The live location is
 * transient, so it is left out of the serialized form and is not restored when a record is read
 * back.
 */
package unnamed;

import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized state for one buddy's location and nearby alerts; field names map to JSON keys
 * through SerializedName.
 */
public class BuddyLocationState {
    @SerializedName("etaDistance")
    public String etaDistance = "";
    @SerializedName("etaGetTime")
    public long etaGetTime = 0L;
    @SerializedName("etaTime")
    public String etaTime = "";
    @SerializedName("expireNearbyTime")
    public String expireNearbyTime = "";
    @SerializedName("hourlyMobileLink")
    public String hourlyMobileLink = "";
    @SerializedName("isETAGet")
    public boolean isEtaGet = false;
    /**
     * Defaults to true, unlike the other nearby flags, so a new record counts as not yet having
     * set up nearby alerts.
     */
    @SerializedName("isFirstTimeSetNearBy")
    public boolean isFirstTimeSetNearBy = true;
    @SerializedName("isNearBySet")
    public boolean isNearBySet = false;
    @SerializedName("isResetNearByNotification")
    public boolean isResetNearByNotification;
    @SerializedName("isSelectDifferentLocation")
    public boolean isSelectDifferentLocation;
    @SerializedName("live_24_7_UUID")
    public String live247Uuid = "";
    @SerializedName("time")
    public String time;
    @SerializedName("weatherTime")
    public long weatherTime = 0L;
    @SerializedName("buddyId")
    public String buddyId = "";
    @SerializedName("UUID")
    public String uuid = "";
    @SerializedName("ETAAtLatitude")
    public double etaAtLatitude = 0.0d;
    @SerializedName("ETAAtLongitude")
    public double etaAtLongitude = 0.0d;
    /**
     * Stored as text with the default "3.0", not as a number; readers have to parse it.
     */
    @SerializedName("distance")
    public String distance = "3.0";
    @SerializedName("nearByType")
    public String nearByType = "";
    @SerializedName("nearby_sound")
    public String nearbySound = "";
    @SerializedName("destinationLocationCallback")
    public PerformDestinationLocationClass destinationLocationCallback = null;
    @SerializedName("weatherLat")
    public double weatherLat = 0.0d;
    @SerializedName("weatherLong")
    public double weatherLong = 0.0d;

    @Override
    public final boolean equals(Object other) {
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof BuddyLocationState)) {
            return false;
        }
        return ((BuddyLocationState) other).buddyId.equalsIgnoreCase(this.buddyId);
    }

    @Override
    public final int hashCode() {
        // Hashes the id case-folded per code point, so ids that equals treats as equal hash alike.
        int h = 0;
        for (int i = 0; i < this.buddyId.length(); ) {
            int cp = this.buddyId.codePointAt(i);
            // Upper-casing and then lower-casing each code point maps both cases to one value. For
            // example, "Ab" and "aB" both hash as 31*97 + 98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            // Steps past both chars of a surrogate pair, so a supplementary character adds only
            // one term to the hash.
            i += Character.charCount(cp);
        }
        return h;
    }

    /**
     * Runs after the field initializers, so nearByType is set to "" a second time, and time starts
     * as the string "0" rather than null.
     */
    public BuddyLocationState() {
        this.isSelectDifferentLocation = true;
        this.isResetNearByNotification = false;
        this.nearByType = "";
        this.time = "0";
    }

    // The buddy's last known location, read by the buddy detail screen; not serialized.
    public transient android.location.Location location;
}
