package unnamed;

import android.content.ContextWrapper;
import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.SpeedAlertSaveResponse;
import com.bellezo.app.framework.hwlocation.BLELocationSampleClass;
import com.bellezo.app.framework.osmnearby.OSMLocation;
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoClass;
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoResponse;
import com.bellezo.app.framework.snaprequetsresponse.SnapRequest;
import com.bellezo.app.framework.snaprequetsresponse.SnapRequestLocationSample;
import com.bellezo.app.framework.snaprequetsresponse.SnapResponse;
import com.bellezo.app.framework.snaprequetsresponse.SnapSpeedClass;
import com.bellezo.app.framework.snaprequetsresponse.SnapSpeedResponseMainClass;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.proxy.TripSosEventManager;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import ods.MaxSpeedResult;
import ods.RoadInfo;
import ods.SpeedInfo;

import velretor.com.blellibrary.ble.model.GPSModel;
import velretor.com.blellibrary.proxy.BleProxy;

public final class RoadSpeedHelper {

    /**
     * Static, so it is shared by every instance; getSpeedLimitForLocation holds it while it swaps
     * the cached rows for a new tile and while it copies them.
     */
    public static final Object LOCK = new Object();
    /**
     * Created lazily by getInstance with mode 0, so the singleton always has the road-speed
     * layout: an empty row list in storage and a String tile key in buffer.
     */
    public static RoadSpeedHelper instance;
    /**
     * Passed to Collections.binarySearch in insertBytes; the insertion point is only correct if
     * the buffer list is already ordered by this same comparator, which holds as long as
     * insertBytes is the only method that adds to it.
     */
    public static final SortComparator BYTE_ARRAY_COMPARATOR = new SortComparator(2);
    /**
     * In the ring queue this is the index of the oldest slot; in the byte pool it is the total
     * length of all pooled arrays; in the road-speed helper it is the same-road call counter; in
     * setBit it is the row count used to wrap negative rows.
     */
    public int headIndex;
    /**
     * In the ring queue this is the element count; in the byte pool it is the byte capacity, 4096
     * for mode 1; in the road-speed helper it is the consecutive violation counter; in setBit it
     * is the matrix width.
     */
    public int size;
    /**
     * Holds a long[] of timestamps in the queue, the byte arrays in insertion order in the pool,
     * the cached speed-limit rows in the road-speed helper, and the byte[] cells in setBit.
     */
    public Object storage;
    /**
     * Holds the Object[] of values in the queue, the same byte arrays ordered by
     * BYTE_ARRAY_COMPARATOR in the pool, the current tile key String in the road-speed helper, and
     * the bit-source String in setBit.
     */
    public Object buffer;

    public RoadSpeedHelper(int mode) {
        switch (mode) {
            case 1:
                storage = new ArrayList<byte[]>();
                // 64 is only an initial capacity hint for the ordered list; it does not limit how
                // many arrays can be pooled.
                buffer = new ArrayList<>(64);
                headIndex = 0;
                // Capacity of 4 * 1024 = 4096 bytes: insertBytes rejects any single array longer
                // than this and evicts the oldest arrays once the total goes over it.
                size = 4 * 1024;
                return;
            case 7:
                // The timestamp and value arrays must stay the same length, because one index
                // addresses both; grow doubles them together and headIndex and size start at their
                // default 0.
                storage = new long[10];
                buffer = new Object[10];
                return;
            default:
                // The road-speed layout starts with no cached rows, so the first tile key computed
                // in getSpeedLimitForLocation is compared against this String.
                storage = new ArrayList<>();
                buffer = "";
                headIndex = 0;
                size = 0;
                return;
        }
    }

    public RoadSpeedHelper(int headIndex, ArrayList storage, int size, InputStream buffer) {
        this.headIndex = headIndex;
        this.storage = storage;
        this.size = size;
        this.buffer = buffer;
    }

    public RoadSpeedHelper(int headIndex, float[] storage, float[] buffer, int size) {
        this.headIndex = headIndex;
        // Requires storage.length * 2 to equal buffer.length * 3; for example lengths 3 and 2 pass
        // because 6 == 6. Multiplying as long keeps large lengths from overflowing int before the
        // comparison.
        ViewFinder.checkArgument(storage.length * 2L == buffer.length * 3L);
        this.storage = storage;
        this.buffer = buffer;
        this.size = size;
    }


    public static String formatRoadLabel(String roadLabel) {

        // Labels with a ';' take the branch that swaps spaces for hyphens; all other labels are
        // rebuilt word by word.
        if (!roadLabel.contains(";")) {

            // Splitting on whitespace runs; a single-word label produces one part and is returned
            // unchanged.
            String[] roadParts = roadLabel.split("\\s+");

            StringBuilder formattedRoad = new StringBuilder();

            if (roadParts.length > 1) {
                for (int i = 0; i < roadParts.length; i++) {
                    // Only an all-letter first word is joined to the next with '-'. Every part,
                    // the last included, is followed by a separator, so "US 101" becomes "US-101 "
                    // with a trailing space, and "101 Main" becomes "101 Main ".
                    if (i == 0 && roadParts[i].matches("[a-zA-Z]+")) {
                        formattedRoad.append(roadParts[i]).append("-");
                    } else {
                        formattedRoad.append(roadParts[i]).append(" ");
                    }
                }
                roadLabel = formattedRoad.toString();
            }

        } else {

            // Every space is replaced, so "A B;C D" becomes "A-B;C-D".
            return roadLabel.replace(" ", "-");
        }

        return roadLabel;

    }

    /**
     * The locality is the first non-empty of city, township and county, joined with "##"; for
     * example road " Main St " with city "Springfield" gives "Main St##Springfield". The three
     * location fields must not be null because isEmpty is called on them.
     */
    public static String appendLocality(OSMLocation location, String roadName) {

        // With no road name the result is just "##" plus the locality, or null when all three
        // locality fields are empty.
        if (roadName == null || roadName.isEmpty()) {
            if (!location.city.isEmpty()) {
                return "##" + location.city;
            } else if (!location.township.isEmpty()) {
                return "##" + location.township;
            } else if (!location.county.isEmpty()) {
                return "##" + location.county;
            }
            return null;
        }

        if (!location.city.isEmpty()) {
            return roadName.trim() + "##" + location.city;
        } else if (!location.township.isEmpty()) {
            return roadName.trim() + "##" + location.township;
        } else if (!location.county.isEmpty()) {
            return roadName.trim() + "##" + location.county;
        }

        // When every locality field is empty, the trimmed road name is returned without any "##"
        // marker.
        return roadName.trim();
    }

    public static String getLocalityName(OSMLocation location) {

        // Uses the same city, township, county order as appendLocality, but returns "" instead of
        // null when none is set.
        if (!location.city.isEmpty()) {
            return location.city;
        } else if (!location.township.isEmpty()) {
            return location.township;
        }else if (!location.county.isEmpty()) {
            return location.county;
        }

        return "";
    }

    /**
     * Compares the first whitespace-separated token of the text before the first comma against
     * each code, ignoring case, and returns that flag paired with the unchanged roadName. "US 101,
     * N" matches on "US". A leading space gives an empty first token, so " US 101" does not match.
     */
    public static Pair matchStateCode(String roadName, String[] stateCodeArr) {

        String[] addressArr = roadName.split(",");
        String[] firstArr = new String[addressArr.length];

        // A roadName of only commas splits into an empty array, and the loop then skips the check
        // and the method reports no match instead of indexing into an empty array.
        if (addressArr.length >= 1) {
            firstArr = addressArr[0].split("\\s+");
        }

        for (String code : stateCodeArr) {

            if (addressArr.length >= 1) {
                if (firstArr[0].equalsIgnoreCase(code)) {
                    return new Pair(true, roadName);
                }
            }

        }

        return new Pair(false, roadName);
    }

    /**
     * Position, time and heading are overwritten on every pass, so they end up holding the last
     * sample, while the speed is averaged over all samples. Speeds 30, 31 and 33 sum to 94, and 94
     * / 3 = 31.33 rounds to 31 mph.
     */
    public static SnapResponse buildSnapResponse(ArrayList<BLELocationSampleClass> samples) {

        float accumulatedSpeed = 0.0f;
        int speedSamplesCount = 0;
        SnapResponse snapResponse = new SnapResponse();

        for (int i = 0; i < samples.size(); i++) {
            BLELocationSampleClass sample = samples.get(i);
            snapResponse.lat = sample.latitude;
            snapResponse.lon = sample.longitude;
            // Sample timestamps are in milliseconds; the response carries whole seconds.
            snapResponse.time = sample.locationTimeStamp / 1000L;
            snapResponse.heading = (int) sample.course;
            accumulatedSpeed += sample.speedInMiles;
            speedSamplesCount++;
        }

        // An empty list would divide by zero; forcing the divisor to 1 yields a measured speed of
        // 0 and leaves the position fields at their defaults.
        if (speedSamplesCount == 0) {
            speedSamplesCount = 1;
        }

        // The allowed speed is marked "unknown" for both unit and value, so only the measured
        // speed carries a number.
        SnapSpeedClass unknownLimit = new SnapSpeedClass();
        unknownLimit.unit = "unknown";
        unknownLimit.value = "unknown";
        SnapSpeedClass measured = new SnapSpeedClass();
        measured.unit = "mph";
        measured.value = Math.round(accumulatedSpeed / speedSamplesCount);

        SnapSpeedResponseMainClass speedResponse = new SnapSpeedResponseMainClass();
        speedResponse.measuredSpeedResponse = measured;
        speedResponse.allowedSpeedResponse = unknownLimit;
        snapResponse.snapRoadInfoClass.isTomTomRoadName = "0";
        snapResponse.snapSpeedResponseMainClass = speedResponse;

        return snapResponse;
    }

    /**
     * Abbreviates only when the whole string is a direction name. equalsIgnoreCase accepts
     * "north", but the case-sensitive replace then finds no "North", so "north" comes back
     * unchanged while "North" becomes "N". Text such as "North Main" is returned as is.
     */
    public static String abbreviateDirection(String roadDirection) {

        String[][] replacements = {
                {"North", "N"},
                {"East", "E"},
                {"West", "W"},
                {"South", "S"}
        };

        String resultString = null;
        for (String[] strings : replacements) {


            String dir = strings[0];
            if (roadDirection.equalsIgnoreCase(dir)) {

                if (resultString != null) {
                    resultString = resultString.replace(strings[0], strings[1]);
                } else {
                    resultString = roadDirection.replace(strings[0], strings[1]);
                }

            }
        }

        if (resultString != null) {
            return resultString;
        } else {
            return roadDirection;
        }

    }

    /**
     * Splits on an en dash, a hyphen, an ampersand or whitespace, and requires at least two
     * tokens, so a lone "North" is left for abbreviateDirection. A token equal to a direction
     * name, ignoring case, triggers a case-sensitive replace over the whole string: "Main St
     * North" becomes "Main St N".
     */
    public static String abbreviateDirections(String roadDirection) {

        String[][] replacements = {
                {"North", "N"},
                {"East", "E"},
                {"West", "W"},
                {"South", "S"}
        };

        String[] dirArr = roadDirection.split("\u2013|-|&|\\s+");

        String resultString = null;
        if (dirArr.length >= 2) {
            for (String[] strings : replacements) {

                String dir = strings[0];
                for (String s : dirArr) {

                    // The replace works on the full string rather than on the token, and earlier
                    // replacements carry forward in resultString, so "North & South" becomes "N &
                    // S".
                    if (s.trim().equalsIgnoreCase(dir)) {

                        if (resultString != null) {
                            resultString = resultString.replace(strings[0], strings[1]);
                        } else {
                            resultString = roadDirection.replace(strings[0], strings[1]);
                        }

                    }

                }


            }
        }

        if (resultString != null) {
            return resultString;
        } else {
            return roadDirection;
        }

    }

    public static RoadSpeedHelper getInstance() {
        // Locking on the class object means that concurrent first calls create only one instance.
        synchronized (RoadSpeedHelper.class) {
            if (instance == null) {
                instance = new RoadSpeedHelper(0);
            }
            return instance;
        }
    }

    /**
     * Chooses the nearest qualifying bridge or intersection other than the current road, with a
     * search radius that grows with speed. At 40, a bridge at distance 300 qualifies and one at
     * 600 does not. Returns null when the response or its list is null or nothing qualifies.
     */
    public static String findNearbyRoadName(OSMNearbyInfoResponse osmInfoResponse, double currentSpeed, String mostProbableRoadName) {
        if (osmInfoResponse != null) {
            ArrayList<OSMNearbyInfoClass> osmNearbyInfoClasses = new ArrayList<>();
            int distance = 0;
            // Radius steps: a speed up to 35 gives 250, above 35 up to 55 gives 500, and anything
            // faster gives 1000, in the same units as nearbyRoadDistance.
            if (currentSpeed <= 35)
                distance = 250;
            else if (currentSpeed > 35 && currentSpeed <= 55)
                distance = 500;
            else
                distance = 1000;
            if (osmInfoResponse.osmNearbyInfoClassArrayList != null) {
                for (int i = 0; i < osmInfoResponse.osmNearbyInfoClassArrayList.size(); i++) {
                    OSMNearbyInfoClass osmNearbyInfoClass = osmInfoResponse.osmNearbyInfoClassArrayList.get(i);
                    // An entry needs a name or a ref, and its name must differ from
                    // mostProbableRoadName ignoring case; nearbyRoadName must not be null here.
                    if ((!osmNearbyInfoClass.nearbyRoadName.isEmpty() || !osmNearbyInfoClass.nearbyRoadRef.isEmpty())
                            && !osmNearbyInfoClass.nearbyRoadName.equalsIgnoreCase(mostProbableRoadName)) {
                        if (osmNearbyInfoClass.nearbyRoadClassName.equals(Constant.NearByRoadInfo.BRIDGE.name)
                                || osmNearbyInfoClass.nearbyRoadClassName.equals(Constant.NearByRoadInfo.INTERSECTION.name)) {
                            if (osmNearbyInfoClass.nearbyRoadDistance <= distance) {
                                osmNearbyInfoClasses.add(osmNearbyInfoClass);
                            }
                        }
                    }

                }
                if (osmNearbyInfoClasses.size() > 0) {
                    // The first element after sorting with SortComparator2(8) is taken as the
                    // result.
                    Collections.sort(osmNearbyInfoClasses, new SortComparator2(8));
                    String nearbyRoadName = osmNearbyInfoClasses.get(0).nearbyRoadName;
                    // With a ref, a nameless entry returns the ref alone; otherwise the result is
                    // "name/ref".
                    if (osmNearbyInfoClasses.get(0).nearbyRoadRef != null && !osmNearbyInfoClasses.get(0).nearbyRoadRef.isEmpty()) {

                        if (osmNearbyInfoClasses.get(0).nearbyRoadName.isEmpty()) {
                            return osmNearbyInfoClasses.get(0).nearbyRoadRef;
                        } else {
                            nearbyRoadName = osmNearbyInfoClasses.get(0).nearbyRoadName + "/" + osmNearbyInfoClasses.get(0).nearbyRoadRef + "";

                        }
                    }

                    return nearbyRoadName;
                }

            }
        }

        return null;
    }

    /**
     * Returns (roadName, simpleRoadName, splitRoadName). Name "Main St", ref "SR 1" and direction
     * "north" give ("Main St/SR 1, N", "Main St", "Main St/SR 1"). A null roadInfo gives three
     * nulls, and an entry with only a direction gives ("N", null, null).
     */
    public static Triple splitRoadInfo(RoadInfo roadInfo) {

        String roadName = null;
        String simpleRoadName = null;
        String splitRoadName = null;

        if (roadInfo != null) {
            String roadNumber = null;

            if (roadInfo.getRef() != null && !roadInfo.getRef().isEmpty()) {
                roadNumber = roadInfo.getRef();
            }

            if (roadInfo.getName() != null && !roadInfo.getName().isEmpty()) {

                if (roadNumber != null && !roadNumber.isEmpty()) {
                    roadName = roadInfo.getName() + "/" + roadInfo.getRef();
                } else {
                    roadName = roadInfo.getName();
                }
               
                // simpleRoadName is set only from a real name, so it stays null when only a ref
                // exists.
                simpleRoadName = roadInfo.getName();

            } else if (roadNumber != null && !roadNumber.isEmpty()) {
                roadName = roadNumber;
            }

            // Road name without the direction suffix
            splitRoadName = roadName;

            if (roadInfo.getDirection() != null && !roadInfo.getDirection().isEmpty()) {
                if (roadName == null) {
                    // Only the first character of the direction is kept, upper-cased, after ", "
                    // when a name or ref exists.
                    roadName = roadInfo.getDirection().substring(0, 1).toUpperCase();
                } else {
                    roadName = new StringBuilder(roadName).append(", ")
                            .append(roadInfo.getDirection().substring(0, 1).toUpperCase())
                            .toString();
                }
            }
        }

       
        return new Triple(roadName, simpleRoadName, splitRoadName);
    }

    /**
     * Scans the table in order for a word that the trimmed mostProbableRoadName ends with,
     * case-sensitively, and replaces every occurrence of that word in roadName. "Main Street"
     * gives "Main St". Returns null when no entry matches.
     */
    public static String abbreviateStreetSuffix(String roadName, String mostProbableRoadName) {

        String[][] replacements = {
                {"Street", "St"},
                {"Avenue", "Ave"},
                {"Boulevard", "Blvd"},
                {"Lane", "Ln"},
                {"Drive", "Dr"},
                {"Way", "Way"},
                {"Court", "Ct"},
                {"Plaza", "Plz"},
                {"Terrace", "Ter"},
                {"Place", "Pl"},
                {"Frontage Road", "Fr"},
                {"Highway", "Hwy"},
                {"Interstate", "I"},
                {"Turnpike", "Tpke"},
                {"Freeway", "Fwy"},
                {"Parkway", "Pkwy"},
                {"Causeway", "Cswy"},
                {"Beltway", "Bltwy"},
                {"Crescent", "Cres"},
                {"Alley", "Aly"},
                {"Esplanade", "Esp"},
                {"Connector", "Conn"},
                {"Expressway", "Exwy"},
                {"Business", "Bus"},

                {"Road", "Rd"}

        };

        String aName = null;
        for (String[] strings : replacements) {
            String str = strings[0];
            String trim = mostProbableRoadName.trim();

            if (trim.endsWith(str)) {
                aName = roadName.replace(strings[0], strings[1]);
                return aName;
            }
        }

        return null;
    }

    /**
     * Interstate and US route numbers take priority: ["I-80", "CA-24"] returns "I-80" and ignores
     * roadName. Otherwise numbers with a known prefix are joined with "," and combined with a
     * non-empty roadName through joinWithSeparator, or returned alone. Returns "" when there is
     * neither a road name nor a match.
     */
    public static String formatRoadNumbers(String roadName, ArrayList<String> numberArr) {
        String str = roadName;
        TextUtils.join(",", numberArr);
        ArrayList<String> iMarkers = new ArrayList<>();
        ArrayList<String> numberMarkers = new ArrayList<>();

        // "I" is not in this list; the first pass handles it together with "US".
        String[] internationalCodes = {
                "AK",
                "AL",
                "AR",
                "AZ",
                "CA",
                "CO",
                "CT",
                "DC",
                "DE",
                "FL",
                "GA",
                "GH",
                "HI",
                "IA",
                "ID",
                "IL",
                "K",
                "KY",
                "LA",
                "M",
                "MA",
                "MD",
                "ME",
                "MN",
                "MO",
                "MS",
                "MT",
                "N",
                "NC",
                "ND",
                "NH",
                "NJ",
                "NM",
                "NV",
                "NY",
                "OK",
                "OR",
                "PA",
                "PR",
                "RI",
                "SC",
                "SD",
                "SR",
                "TN",
                "TX",
                "US",
                "UT",
                "VA",
                "VT",
                "WA",
                "WI",
                "WIS",
                "WV",
                "WYO"
        };

        for (String number : numberArr) {
            // Only the text before the first '-' is compared, so "US-101" has the prefix "US".
            String[] s = number.split("-");
            if (s[0].equalsIgnoreCase("I") || s[0].equalsIgnoreCase("US")) {
                iMarkers.add(number);
            }
        }

        if (!iMarkers.isEmpty()) {
            str = TextUtils.join(", ", iMarkers);
            return str;
        }

        for (String number : numberArr) {

            String[] split = number.split("-");
            // Each number is compared with every code; the codes are distinct, so a number is
            // added at most once.
            for (String internationalCode : internationalCodes) {
                if (split[0].equalsIgnoreCase(internationalCode)) {
                    numberMarkers.add(number);
                }
            }

        }


        String tomTomRoadNumbersString = "";
        // With a road name but no matching numbers the road name is returned unchanged.
        if (roadName != null && !roadName.isEmpty()) {
            if (!numberMarkers.isEmpty()) {
                tomTomRoadNumbersString = TextUtils.join(",", numberMarkers);
            }

            if (!tomTomRoadNumbersString.isEmpty()) {
                return StringUtils.joinWithSeparator(str, "/", tomTomRoadNumbersString);
            }
            return str;
        }


        if (!numberMarkers.isEmpty()) {
            tomTomRoadNumbersString = TextUtils.join(",", numberMarkers);
            return tomTomRoadNumbersString;
        }


        return "";
    }

    /**
     * Changes the row in place: a Scotland local single carriageway with functional road class 6
     * or 7 and a stored limit of 30 is lowered to 20, unless its limit type is "Server Speed
     * Limit". Every compared String field must be non-null because methods are called on them.
     */
    public static void adjustScotlandSpeedLimit(TomTomSpeedLimitDB tomTomSpeedLimitDB) {
        if (tomTomSpeedLimitDB.countryName.equalsIgnoreCase("United Kingdom") &&
                tomTomSpeedLimitDB.countrySubdivision.equalsIgnoreCase("Scotland") &&
                tomTomSpeedLimitDB.countryCode.equalsIgnoreCase("GBR") &&
                tomTomSpeedLimitDB.tomtomRoadClass.equalsIgnoreCase("LocalStreet") &&
                tomTomSpeedLimitDB.formOfWay.equalsIgnoreCase("SingleCarriageway")) {

            if (tomTomSpeedLimitDB.frc == 7 || tomTomSpeedLimitDB.frc == 6) {
                if (tomTomSpeedLimitDB.speedLimits == 30) {
                    Objects.requireNonNull(TripDriveScoreManager.getInstance());
                    if(!tomTomSpeedLimitDB.speedLimitType.equalsIgnoreCase("Server Speed Limit")) {
                        tomTomSpeedLimitDB.speedLimits = 20;
                    }
                }
            }
        }
    }

    /**
     * Builds a short display label from an address-like road string. The text is cut to its first
     * two ';' parts and known overpass and "New ..." words are removed. It is then split into a
     * first name, an optional middle part after '/', and a trailing direction after the last
     * comma. Any exception returns the text as it stood when the failure happened.
     */
    public static String formatAddressLabel(String roadName) {

        if(roadName == null){
            return "";
        }

        String str = roadName;
        try {
            String[] addressSplit = roadName.split(";");

            StringBuilder roadNameBuilder = new StringBuilder();

            // Parts after the second are dropped, so "A;B;C" becomes "A;B".
            for (int i = 0; i < addressSplit.length; i++) {
                if (i == 0) {
                    roadNameBuilder.append(addressSplit[i]);
                } else if (i == 1) {
                    roadNameBuilder.append(";").append(addressSplit[i]);
                } else {
                    break;
                }

            }

            str = roadNameBuilder.toString();
            // The removal is case-sensitive and leaves the surrounding spaces in place.
            str = str.replaceAll("Overpass|overpass|Overcrossing|overcrossing|New Street|New Road|New Lane|New Avenue|New Drive|New Way|New Court|New Place|New Alley", "");

            String[] oldAddArr = str.split(",");
            String lastAddName = null;
            // A trailing direction is recognised only when the text has at least one comma; "Oak
            // Avenue, West" gives "West".
            if (oldAddArr.length > 1) {
                lastAddName = oldAddArr[oldAddArr.length - 1].trim();
            }

            String[] internationalCodes = {
                    "AK",
                    "AL",
                    "AR",
                    "AZ",
                    "CA",
                    "CO",
                    "CT",
                    "DC",
                    "DE",
                    "FL",
                    "GA",
                    "GH",
                    "HI",
                    "I",
                    "IA",
                    "ID",
                    "IL",
                    "K",
                    "KY",
                    "LA",
                    "M",
                    "MA",
                    "MD",
                    "ME",
                    "MN",
                    "MO",
                    "MS",
                    "MT",
                    "N",
                    "NC",
                    "ND",
                    "NH",
                    "NJ",
                    "NM",
                    "NV",
                    "NY",
                    "OK",
                    "OR",
                    "PA",
                    "PR",
                    "RI",
                    "SC",
                    "SD",
                    "SR",
                    "TN",
                    "TX",
                    "US",
                    "UT",
                    "VA",
                    "VT",
                    "WA",
                    "WI",
                    "WIS",
                    "WV",
                    "WYO"
            };

            String firstAddName = "";
            String midAddName = "";
            String[] firstAddArr = str.split("/");



            // With a '/', the middle part's own last comma part replaces the trailing direction.
            // "Main Street/US 101, North" gives first "Main Street", middle "US 101" and direction
            // "North".
            if (firstAddArr.length >= 2) {
                firstAddName = firstAddArr[0];
                midAddName = firstAddArr[1];
                String[] secondAddArr = midAddName.split(",");
                if (secondAddArr.length >= 2) {
                    midAddName = secondAddArr[0];
                    lastAddName = secondAddArr[secondAddArr.length - 1].trim();
                }
            } else {
                // A string made only of commas splits into nothing, so the whole text is used as
                // the first name.
                if (oldAddArr.length != 0)
                    firstAddName = oldAddArr[0];
                else
                    firstAddName = str;
            }

            if (lastAddName != null) {
                // Turns only an exact direction name into its letter, as in "North" to "N"; any
                // other text is kept as is.
                lastAddName = abbreviateDirection(lastAddName);
            }

            boolean isInterState = false;
            String mostProbableRoadName;

            // The road checked for a route prefix is the middle part when there is one, otherwise
            // the first name.
            if(midAddName.isEmpty()){
                // matchStateCode returns the name unchanged, so mostProbableRoadName is always the
                // name that was tested.
                mostProbableRoadName = (String) matchStateCode(firstAddName, internationalCodes).second;
                isInterState = (boolean) matchStateCode(firstAddName, internationalCodes).first;
            }else {
                mostProbableRoadName = (String) matchStateCode(midAddName, internationalCodes).second;
                isInterState = (boolean) matchStateCode(midAddName, internationalCodes).first;
            }



            // Null means no suffix in the table matched; a non-null value also decides the first
            // branch of each chain below.
            String ourAbbrStr = abbreviateStreetSuffix(mostProbableRoadName, mostProbableRoadName);
            // A route-prefixed road, or a middle part containing one of these two route strings,
            // uses the route-style branch; every other road is built as "first[/middle][
            // direction]".
            if (!midAddName.contains("US 101") && !midAddName.contains("I 680") && !isInterState) {
                String streetSuffix = abbreviateStreetSuffix(firstAddName, firstAddName);
                if (streetSuffix != null) {

                    // "Oak Avenue, West" ends here: the suffix becomes "Oak Ave", the direction
                    // "W", and abbreviateDirections("Oak Ave W") finds no full direction token, so
                    // the result is "Oak Ave W".
                    if ((ourAbbrStr != null && !ourAbbrStr.isEmpty()) && lastAddName != null) {
                       return abbreviateDirections(streetSuffix + " " + lastAddName);
                    } else if (!midAddName.isEmpty() && lastAddName != null) {
                       // formatRoadLabel is used only on the middle part; its trailing space is
                       // kept before the direction.
                       return abbreviateDirections( streetSuffix) + "/" + formatRoadLabel(midAddName) + " " + lastAddName;
                    } else if (midAddName.isEmpty() && lastAddName != null) {
                       return abbreviateDirections(streetSuffix) + " " + lastAddName;
                    } else if (!midAddName.isEmpty()) {
                       return abbreviateDirections( streetSuffix) + "/" + formatRoadLabel(midAddName);
                    } else {
                       return abbreviateDirections(streetSuffix);
                    }

                } else {

                    if ((ourAbbrStr != null && !ourAbbrStr.isEmpty()) && lastAddName != null) {
                        return abbreviateDirections((firstAddName + " " + lastAddName));
                    } else if (!midAddName.isEmpty() && lastAddName != null) {
                        return abbreviateDirections( (firstAddName)) + "/" + formatRoadLabel(midAddName) + " " + lastAddName;
                    } else if (midAddName.isEmpty() && lastAddName != null) {
                        return abbreviateDirections( (firstAddName)) + " " + lastAddName;
                    } else if (!midAddName.isEmpty()) {
                        return abbreviateDirections( (firstAddName)) + "/" + formatRoadLabel(midAddName);
                    } else {
                        return abbreviateDirections( firstAddName);
                    }

                }

            } else {

                // No space is added before the direction because formatRoadLabel already ends with
                // one: "US 101" with "N" becomes "US-101 " + "N" = "US-101 N".
                if (ourAbbrStr != null) {

                    if (lastAddName != null) {
                        return formatRoadLabel( (ourAbbrStr)).replace(",", "") + lastAddName;
                    } else {
                        return formatRoadLabel( (ourAbbrStr));
                    }

                } else {

                    if (lastAddName != null) {
                        return formatRoadLabel( (mostProbableRoadName)).replace(",", "") + lastAddName;
                    } else {
                        return formatRoadLabel( (mostProbableRoadName));
                    }

                }

            }

        } catch (Exception e) {
            // str holds the text of the last step that finished, so a failure late in the method
            // returns the already trimmed and cleaned text.
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Copies the eight bits of the character at index into a block ending at (row, col): bits 1
     * and 2 go to row-2 at col-2 and col-1, bits 3 to 5 to row-1, and bits 6 to 8 to row, each at
     * col-2, col-1 and col. The cell (row-2, col) is not written. Coordinates can go negative and
     * setBit wraps them.
     */
    public final void writeNeighborhood(int row, int col, int index) {
        int top = row - 2;
        int left = col - 2;
        setBit(top, left, index, 1);
        int midCol = col - 1;
        setBit(top, midCol, index, 2);
        int midRow = row - 1;
        setBit(midRow, left, index, 3);
        setBit(midRow, midCol, index, 4);
        setBit(midRow, col, index, 5);
        setBit(row, left, index, 6);
        setBit(row, midCol, index, 7);
        setBit(row, col, index, 8);

    }

    /**
     * The ring-queue append for the mode 7 layout. The last element sits at (head + count - 1) %
     * capacity; with capacity 10, head 8 and size 3 that is slot 0, and the new element goes to
     * slot (8 + 3) % 10 = 1.
     */
    public synchronized void enqueue(long timestamp, Object value) {
        int count = this.size;
        // A timestamp that is not newer than the last queued one resets the queue
        if (count > 0 && timestamp <= ((long[]) this.storage)[((this.headIndex + count) - 1) % ((Object[]) this.buffer).length]) {
            resetTtsState2();
        }
        // Growth has to come first: when the queue is full the tail index would point at the head
        // and overwrite the oldest entry.
        grow();
        Object[] values = (Object[]) this.buffer;
        int head = this.headIndex;
        int currentSize = this.size;
        int tail = (head + currentSize) % values.length;
        ((long[]) this.storage)[tail] = timestamp;
        values[tail] = value;
        this.size = currentSize + 1;

    }


    /**
     * Resolves a context from the application or the trip service, reads the current speed in
     * miles from the GPS model, and returns early for a non-positive limit, a negative speed, a
     * speed within the accuracy range, or a non-drive or temporary mode. It then decides whether
     * the road is the same as the one last saved in preferences; only same-road calls can lead to
     * an alert.
     */
    public void handleSpeedAlert(double speedLimit, SpeedAlertSaveResponse speedAlertSaveResponse) {

        TripController tripController = TripController.getInstance();
        ContextWrapper contextWrapper;
        if (App.instance == null) {
            if (tripController.getService() == null)
                contextWrapper = null;
            else
                contextWrapper = tripController.getService();
        }else {
            contextWrapper = App.instance;
        }


        GPSModel gpsModel = null;

        if (contextWrapper != null)
            gpsModel = TripTtsManager.getInstance(contextWrapper).gpsModel;

        float currentSpeed = 0.0f;

        if (gpsModel != null)
            currentSpeed = gpsModel.getSpeedInMiles();

        if (speedLimit <= 0 || currentSpeed < 0)
            return;

        if (AppUtils.isWithinAccuracyRange(currentSpeed, speedLimit)) {
            return;
        }

        if (!App.isTripModeDrive() || App.isTemporaryModeSet())
            return;

        boolean newRoadFlag = false;

        // The last road and limit are stored as JSON under this key; the different-road branch
        // removes it, which restarts the sequence.
        String triggeredSpeedLimitRoadString = PrefsHelper.getString("REF_TRIP_SPEED_ALERT_PLAYED_ROAD_NAME", "");

        if (triggeredSpeedLimitRoadString != null && !triggeredSpeedLimitRoadString.isEmpty()) {

            SpeedAlertSaveResponse response = App.gson.fromJson(SpeedAlertSaveResponse.class, triggeredSpeedLimitRoadString);

            String mostProbableRoadName = "";
            double triggeredSpeedLimit = -1;
            if (response != null) {
                // Limits are compared after rounding, so a saved 64.6 and a new 65.4 both become
                // 65 and count as the same road. If the JSON does not parse, the -1 limit ensures
                // the road is treated as new.
                triggeredSpeedLimit = Math.round(response.speedLimit);
                mostProbableRoadName = response.roadName;
            }
            double currentSpeedLimit = Math.round(speedAlertSaveResponse.speedLimit);
            newRoadFlag = currentSpeedLimit != triggeredSpeedLimit || !speedAlertSaveResponse.roadName.equals(mostProbableRoadName);
        } else {
            // With nothing saved, the first call saves the current road and counts as the same
            // road, so counting starts at 1 right away.
            newRoadFlag = false;
            PrefsHelper.putString("REF_TRIP_SPEED_ALERT_PLAYED_ROAD_NAME", App.gson.toJson(speedAlertSaveResponse));
        }

        if (!newRoadFlag) {

            // Counts consecutive same-road calls; after a road change the counter drops to 0 and
            // the next call starts again from the empty-preference branch.
            headIndex++;
            PrefsHelper.putString("REF_TRIP_SPEED_ALERT_PLAYED_ROAD_NAME", App.gson.toJson(speedAlertSaveResponse));
            String myExceptionAsString = App.gson.toJson(speedAlertSaveResponse);

            AppLogger.log("calculateHighSpeedAlert Same Road", "currentSpeed " + currentSpeed + " speedLimit:" + speedLimit + " roadName:" + speedAlertSaveResponse.roadName + " sameRoadCounter:" + headIndex);

            // Alerting starts only after 9 same-road calls. The over-limit margins come from
            // prefs, default 10, and are converted from km to miles for a user in km. The
            // 50 boundary is converted the same way.
            if (headIndex >= 9) {
                // A stored threshold that is not a number makes parseFloat throw
                // NumberFormatException out of this method.
                float speedLimitThresholdUnderFifty = Float.parseFloat(PrefsHelper.getString("SPEED_ALERT_THRESHOLD_UNDER_50", "10"));
                float speedLimitThresholdAboveFifty = Float.parseFloat(PrefsHelper.getString("SPEED_ALERT_THRESHOLD_ABOVE_50", "10"));
                int speedLimitThreshold = 50;
                if (!TripController.isMetricUnit()) {
                    speedLimitThresholdUnderFifty = AppUtils.kmToMiles(speedLimitThresholdUnderFifty);
                    speedLimitThresholdAboveFifty = AppUtils.kmToMiles(speedLimitThresholdAboveFifty);
                    speedLimitThreshold = AppUtils.kmToMilesInt(50);
                }
                // In metric, a limit of 40 uses the under-50 margin, so with the default 10 a
                // speed of 51 triggers and a speed of exactly 50 does not.
                if (speedLimit > speedLimitThreshold) {
                    if (currentSpeed > (speedLimit + speedLimitThresholdAboveFifty)) {
                        AppLogger.log("calculateHighSpeedAlert", "speedLimit more than 50 " + currentSpeed + " speedLimit:" + speedLimit + " roadName:" + speedAlertSaveResponse.roadName + "");
                        playSpeedAlertIfDue();
                    } else {
                        // Any same-road call within the margin resets the violation counter, so
                        // playSpeedAlertIfDue needs over-limit calls without a break between them.
                        this.size = 0;
                    }
                } else {
                    if (currentSpeed > (speedLimit + speedLimitThresholdUnderFifty)) {
                        AppLogger.log("calculateHighSpeedAlert", "speedLimit less than 50 " + currentSpeed + " speedLimit:" + speedLimit + " roadName:" + speedAlertSaveResponse.roadName + "");
                        playSpeedAlertIfDue();
                    } else {
                        this.size = 0;
                    }
                }
            }
        } else {
            this.headIndex = 0;
            this.size = 0;
            // Clearing the played time to 0 makes the next road's first alert skip the cooldown
            // check in playSpeedAlertIfDue.
            PrefsHelper.putLong(0L, "TRIP_SPEED_ALERT_PLAYED_TIME");
            PrefsHelper.remove("REF_TRIP_SPEED_ALERT_PLAYED_ROAD_NAME");
            AppLogger.log("calculateHighSpeedAlert Different Road", "currentSpeed " + currentSpeed + " speedLimit:" + speedLimit + " roadName:" + speedAlertSaveResponse.roadName + " sameRoadCounter:" + headIndex);
            App.gson.toJson(speedAlertSaveResponse);
        }

    }

    /**
     * Plays a ding on the third consecutive over-limit call once the cooldown has passed. The
     * cooldown is in minutes from preferences, default 2, which is 120000 ms. A play 90 s ago
     * resets the counter and returns; one 150 s ago lets the count go up.
     */
    public void playSpeedAlertIfDue() {

        // The preference must hold an integer string; "2.5" makes parseInt throw.
        int timeDifferenceMinute = Integer.parseInt(PrefsHelper.getString("SPEED_ALERT_THRESHOLD_TIME_DIFF", "2"));
        long speedAlertPlayedTime = PrefsHelper.getLong("TRIP_SPEED_ALERT_PLAYED_TIME");
        AppLogger.log("calculateHighSpeedAlert", "timeDifferenceMinute " + timeDifferenceMinute + " speedAlertPlayedTime:" + speedAlertPlayedTime + "");
        // A stored time of 0 means nothing has played since the last road change, so the cooldown
        // is skipped.
        if (speedAlertPlayedTime != 0) {
            long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
            long differenceInMillis = Math.abs(currentTimeInMillis - speedAlertPlayedTime);

            if (differenceInMillis <= (timeDifferenceMinute * 60000L)) {
                this.size = 0;
                AppLogger.log("calculateHighSpeedAlert Duration Not Expired", "speedViolationCounter " + this.size + "");
                return;
            }
        }
        this.size++;
        AppLogger.log("calculateHighSpeedAlert Duration Expired", "speedViolationCounter " + this.size + "");
        if (this.size >= 3) {
            this.size = 0;
            AppLogger.log("calculateHighSpeedAlert Played Beep", "speedViolationCounter " + this.size + "");
            // The play time is saved before the headset and speech checks, so the cooldown starts
            // even when the sound is then suppressed.
            PrefsHelper.putLong(Calendar.getInstance().getTimeInMillis(), "TRIP_SPEED_ALERT_PLAYED_TIME");
            TripController.getInstance().launchState = new DelayedAction(12);
            App context = App.instance;

            TripTtsManager tripTtsManager = TripTtsManager.getInstance(context);
            Pair<Boolean, Integer> currentTtsState = tripTtsManager.getCurrentTtsState();
            Objects.toString(currentTtsState.first);
            Objects.toString(currentTtsState.second);
            AppLogger2.log();

            // An active headset profile suppresses the ding.
            if (TripState2.isHeadsetActive(tripTtsManager.headsetProfile)) {
                return;
            }

            // The ding is also skipped when the speech state is flagged true with code 401, 402 or
            // 403, or with 701 or 702, the same code this method dispatches.
            if ((currentTtsState.first) && (currentTtsState.second== 401 || currentTtsState.second== 402 || currentTtsState.second== 403))
            { return; }
            if ((currentTtsState.first) && (currentTtsState.second== 701 || currentTtsState.second== 702))
            { return; }

            AppLogger2.log();

            // Stopping the current playback and dispatching code 701 happen under ttsLock, so
            // other code that takes the same lock cannot run between the two steps.
            synchronized (Locks.ttsLock) {
                tripTtsManager.stopTtsPlayback();
                tripTtsManager.dispatchTts(701, null, "", "onPlayDingSoundForSpeedAlert");
            }
        }

    }

    /**
     * Converts the looked-up allowed speed to whole mph and writes it to the sample, then hands it
     * to handleSpeedAlert only when alerts are enabled, the limit is strictly above speedLimit,
     * and the trip mode is drive and not temporary. Callers pass 0, so any positive limit
     * qualifies, or the converted 50 threshold.
     */
    public void applySpeedLimit(MaxSpeedResult maxSpeedResponse, int speedLimit, BLELocationSampleClass sampleLcc) {

        String mostProbableRoadName = "";

        RoadInfo roadInfo = maxSpeedResponse.getRoadInfo();

        if (roadInfo != null && roadInfo.getName() != null) {
            mostProbableRoadName = roadInfo.getName();
        }

        SpeedInfo speedAllowed = maxSpeedResponse.getSpeedAllowed();
        double speedLimitMph = 0;

        if (speedAllowed != null) {
            if (speedAllowed.getUnit() != null && speedAllowed.getUnit().equals("kph")) {
                // 100 kph divided by 1.60934 is 62.14, which rounds to 62 mph; a unit other than
                // "kph" or "mph", or a null unit, leaves the limit at 0.
                int ourSpeedUnit = (int) (Math.round(speedAllowed.getValue() / 1.60934F));
                speedLimitMph = ourSpeedUnit;
            } else if (speedAllowed.getUnit() != null && speedAllowed.getUnit().equals("mph")) {
                int ourSpeedUnit = (int) (Math.round(speedAllowed.getValue()));
                speedLimitMph = ourSpeedUnit;
            }
        }

        // Motorway links get no speed limit
        double appliedSpeedLimit = 0;
        if (roadInfo == null || roadInfo.getRClass() == null || !roadInfo.getRClass().equalsIgnoreCase("motorway_link")) {
            appliedSpeedLimit = speedLimitMph;
        }

        // The sample gets the limit even when no alert follows, and gets 0 on a motorway link.
        sampleLcc.speedLimitInMile = appliedSpeedLimit;
        boolean isHighSpeedAlertOnCurrentRoad = TripState2.tripActive;
        boolean isSpeedAlertEnabled = PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false);

        if (!isSpeedAlertEnabled || appliedSpeedLimit <= speedLimit || !App.isTripModeDrive() || App.isTemporaryModeSet())
            return;
        SpeedAlertSaveResponse speedLimitResponse = new SpeedAlertSaveResponse();
        speedLimitResponse.roadName = mostProbableRoadName;
        speedLimitResponse.speedLimit = appliedSpeedLimit;
        handleSpeedAlert(appliedSpeedLimit, speedLimitResponse);
    }

    /**
     * Empties the ring queue. The values are nulled so the queue holds no references to them; the
     * old timestamps stay but are overwritten before they are read again.
     */
    public synchronized void resetTtsState2() {
        this.headIndex = 0;
        this.size = 0;
        Arrays.fill((Object[]) this.buffer, null);
    }

    /**
     * Runs only when size equals capacity. It doubles both arrays and unrolls the ring so the
     * oldest element lands at index 0. With capacity 4 and head 2 the new order is old[2], old[3],
     * old[0], old[1], head becomes 0 and size stays the same.
     */
    public void grow() {
        int length = ((Object[]) this.buffer).length;
        if (this.size < length) {
            return;
        }
        int newLength = length * 2;
        long[] newTimestamps = new long[newLength];
        Object[] newValues = new Object[newLength];
        int head = this.headIndex;
        int tailLength = length - head;
        // The first copy moves the slots from head to the end; the second copy, needed only when
        // head > 0, appends the slots that had wrapped to the front.
        System.arraycopy(this.storage, head, newTimestamps, 0, tailLength);
        System.arraycopy((Object[]) this.buffer, this.headIndex, newValues, 0, tailLength);
        int wrappedLength = this.headIndex;
        if (wrappedLength > 0) {
            System.arraycopy(this.storage, 0, newTimestamps, tailLength, wrappedLength);
            System.arraycopy((Object[]) this.buffer, 0, newValues, tailLength, this.headIndex);
        }
        this.storage = newTimestamps;
        this.buffer = newValues;
        this.headIndex = 0;
    }

    /**
     * Returns the first pooled array, in buffer order, that is at least minSize long, and removes
     * it from both lists and from the byte total. With arrays of 512 and 2048 and a request for
     * 1000, the 2048 array is returned, so the result can be longer than asked. Otherwise a new
     * zeroed array of exactly minSize is created.
     */
    public synchronized byte[] takeBytesAtLeast(int minSize) {
        for (int i = 0; i < ((ArrayList) buffer).size(); i++) {
            byte[] bytes = (byte[]) ((ArrayList) buffer).get(i);
            if (bytes.length >= minSize) {
                headIndex -= bytes.length;
                ((ArrayList) buffer).remove(i);
                ((ArrayList) storage).remove(bytes);
                return bytes;
            }
        }
        return new byte[minSize];
    }


    /**
     * Builds a snap request from all samples and waits up to one second for SpeedLookupTask. With
     * full access, a cached speed-limit row whose polygon contains the chosen sample supplies the
     * limit and road text; otherwise the looked-up maximum speed is used. Without full access only
     * the looked-up result is used, with a higher alert threshold. The chosen sample is returned
     * in every case.
     */
    public BLELocationSampleClass getSpeedLimitForLocation(ArrayList<BLELocationSampleClass> locationSamples, MyTripLocationTriggerResponse tripLocationResponse, BleProxy.EventType eventType) {
        // Every path below writes its limit or road text into this object, which is the one
        // getItemAt picks with index 1.
        BLELocationSampleClass sampleLcc = StringUtils2.getItemAt(1, locationSamples);

        SnapResponse snapResponse = new SnapResponse();
        SnapRequest snapRequest = new SnapRequest();

        float accumulatedSpeed = 0.0f;
        int speedSamplesCount = 0;
        // Each request sample keeps its own speed truncated to whole mph (30.9 gives 30), while
        // the response carries the rounded average (30.9 averages to 31).
        for (int i = 0; i < locationSamples.size(); i++) {
            BLELocationSampleClass sample = locationSamples.get(i);
            SnapRequestLocationSample locationSample = new SnapRequestLocationSample();
            locationSample.lat = sample.latitude;
            locationSample.lon = sample.longitude;
            locationSample.heading = (int) sample.course;
            locationSample.time = sample.locationTimeStamp / 1000L;
            snapResponse.time = locationSample.time;
            snapResponse.heading = locationSample.heading;
            SnapSpeedClass speed = new SnapSpeedClass();
            speed.unit = "mph";
            speed.value = (int) sample.speedInMiles;
            locationSample.snapSpeedClass = speed;
            accumulatedSpeed += sample.speedInMiles;
            speedSamplesCount++;
            snapRequest.snapRequestLocationSampleArrayList.add(locationSample);
        }

        // An empty sample list would divide by zero; the divisor of 1 gives a measured speed of 0.
        if (speedSamplesCount == 0) {
            speedSamplesCount = 1;
        }
        SnapSpeedClass unknownLimit = new SnapSpeedClass();
        unknownLimit.unit = "unknown";
        unknownLimit.value = "unknown";

        SnapSpeedClass measuredSpeed = new SnapSpeedClass();
        measuredSpeed.unit = "mph";
        measuredSpeed.value = Math.round(accumulatedSpeed / speedSamplesCount);

        SnapSpeedResponseMainClass speedResponse = new SnapSpeedResponseMainClass();
        speedResponse.measuredSpeedResponse = measuredSpeed;
        speedResponse.allowedSpeedResponse = unknownLimit;
        snapResponse.snapSpeedResponseMainClass = speedResponse;

        // The one-element arrays are handed to the task so that results can come back through
        // them; they stay null if nothing fills them, and the code below checks for that.
        OSMLocation[] addressLocationHolder = new OSMLocation[1];
        MaxSpeedResult[] maxSpeedResultHolder = new MaxSpeedResult[1];
        SpeedLookupTask speedLookupTask = new SpeedLookupTask(
                this,
                maxSpeedResultHolder,
                snapRequest,
                sampleLcc,
                tripLocationResponse,
                snapResponse,
                addressLocationHolder,
                eventType
        );
        io.reactivex.Single deferredTask = new DeferredSingle(speedLookupTask, 1);

        try {
            // Blocks the calling thread for at most one second on the scheduler. A timeout or
            // failure is caught and printed, and the method goes on with whatever the holders hold
            // at that moment.
            Boolean isFinished = (Boolean) deferredTask.timeout(1L, TimeUnit.SECONDS).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).blockingGet();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppUtils.hasFullAccess()) {
            if (!TripSosEventManager.getInstance().isReady) {
                boolean isHighSpeedAlertOnCurrentRoad = TripState2.tripActive;
                boolean isSpeedAlertEnable = PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false);
                // When the event manager is not ready, the method returns the sample untouched
                // unless alerts are enabled, the SDK is ready, or the event is a drive-score or
                // socket-update trigger.
                if (!(isSpeedAlertEnable || App.isSdkReady() || eventType == BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT || eventType == BleProxy.EventType.LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT)) {
                    return sampleLcc;
                }
            }

            Location currentLocationSample = new Location("currentLocationSample");
            currentLocationSample.setLatitude(sampleLcc.latitude);
            currentLocationSample.setLongitude(sampleLcc.longitude);

            ArrayList<TomTomSpeedLimitDB> tomTomSpeedLimitDBArrayList;
            // Reload the cached speed limits only when the tile changes
            synchronized (RoadSpeedHelper.LOCK) {
                // The key is derived from the sample's coordinates; rows for a new key come from
                // the database query, so storage and buffer always describe the same tile.
                String tileUrl = AppUtils.getTileUrl(currentLocationSample.getLatitude(), currentLocationSample.getLongitude());

                if (!tileUrl.equals((String) buffer)) {
                    buffer = tileUrl;
                    ((ArrayList) storage).clear();
                    ((ArrayList) storage).addAll(App.instance.tripDatabase.getTomTomSpeedLimitDBDao().queryByRoad((String) buffer));
                }

                // A shallow copy taken under the lock, so reloads by other threads do not
                // disturb this loop. The row objects are still shared.
                tomTomSpeedLimitDBArrayList = (ArrayList) ((ArrayList) storage).clone();
            }
            ArrayList<TomTomSpeedLimitDB> tempTomTomSpeedLimitDBArrayList = new ArrayList<>();

            // Rows are tested in cached order and the loop stops at the first polygon that
            // contains the point, so overlapping polygons resolve to the earlier row.
            for (int i = 0; i < tomTomSpeedLimitDBArrayList.size(); i++) {

                TomTomSpeedLimitDB tomTomSpeedLimitDB = tomTomSpeedLimitDBArrayList.get(i);
                if (tomTomSpeedLimitDB != null) {

                    ArrayList<LatLng> latLngCollection = new ArrayList<>();

                    for (int j = 0; j < tomTomSpeedLimitDB.coordinates.size(); j++) {
                        // Coordinates are stored as [longitude, latitude] pairs and are swapped
                        // into LatLng(latitude, longitude).
                        double latAxis = tomTomSpeedLimitDB.coordinates.get(j).get(1);
                        double lngAxis = tomTomSpeedLimitDB.coordinates.get(j).get(0);
                        latLngCollection.add(new LatLng(latAxis, lngAxis));
                    }

                    double latitude = currentLocationSample.getLatitude();

                    double longitude = currentLocationSample.getLongitude();


                    // geodesic true makes PolyUtil treat the polygon edges as great-circle
                    // segments.
                    if (PolyUtil.containsLocation(new LatLng(latitude, longitude), latLngCollection, true)) {
                        tempTomTomSpeedLimitDBArrayList.add(tomTomSpeedLimitDB);
                        break;
                    }
                }
            }

            boolean stringPresent = false;
            Pair x = new Pair(false, null);

            if (!tempTomTomSpeedLimitDBArrayList.isEmpty()) {

                TomTomSpeedLimitDB tomTomSpeedLimitDB = tempTomTomSpeedLimitDBArrayList.get(0);

                if (tomTomSpeedLimitDB != null) {
                    // Ramp and motorway_link rows are discarded, which sends the method to the
                    // looked-up fallback below. adjustScotlandSpeedLimit changes the shared cached
                    // row, so a later call sees the lowered limit already.
                    if (!tomTomSpeedLimitDB.tomtomRoadClass.equalsIgnoreCase("Ramp") && !tomTomSpeedLimitDB.thomasRoadClass.equalsIgnoreCase("motorway_link")) {
                        adjustScotlandSpeedLimit(tomTomSpeedLimitDB);
                        stringPresent = true;
                        x = new Pair(stringPresent, tomTomSpeedLimitDB);
                    } else {
                        AppLogger.log("ignored propertyId due to ramp or motorway_link", tomTomSpeedLimitDB.id);
                        x = new Pair(stringPresent, null);
                    }
                } else {
                    x = new Pair(stringPresent, null);
                }
            }

            stringPresent = (boolean) x.first;

            // A matched row sets both the road text and the limit and returns here; the looked-up
            // result is used only when no row matched.
            if (stringPresent) {

                String tomTomRoadName = "";
                if (!((TomTomSpeedLimitDB) x.second).tomtomRoadName.isEmpty()) {
                    tomTomRoadName = ((TomTomSpeedLimitDB) x.second).tomtomRoadName;
                }

                if (!((TomTomSpeedLimitDB) x.second).tomtomRoadName.isEmpty() || !((TomTomSpeedLimitDB) x.second).tomtomRoadNumbers.isEmpty()) {
                    TomTomSpeedLimitDB tomTomSpeedLimitDB = (TomTomSpeedLimitDB) x.second;
                    ArrayList<String> tomTomRoadNumbersArr = tomTomSpeedLimitDB.tomtomRoadNumbers;
                    // ["I-80"] with city "Springfield" gives "I-80##Springfield##1"; without an
                    // address location the suffix "####1" is added instead.
                    String combinedRoadName = formatRoadNumbers(tomTomSpeedLimitDB.tomtomRoadName, tomTomRoadNumbersArr);
                    String stringWithAddress1;
                    stringWithAddress1 = (addressLocationHolder[0] != null) ? appendLocality(addressLocationHolder[0], combinedRoadName) + "##1" : StringUtils2.withSuffix(combinedRoadName, "####1");

                    sampleLcc.roadInfo = stringWithAddress1;
                }

                // The row's limit replaces whatever the lookup task may have written to the
                // sample.
                double speedLimitThreshold = ((TomTomSpeedLimitDB) x.second).speedLimits;
                sampleLcc.speedLimitInMile = speedLimitThreshold;
                boolean isHighSpeedAlertOnCurrentRoad = TripState2.tripActive;

                if (PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE",
                        false) && speedLimitThreshold > 0 && App.isTripModeDrive() && !App.isTemporaryModeSet()) {

                    SpeedAlertSaveResponse speedAlertSaveResponse = new SpeedAlertSaveResponse();

                    // When the row has numbers but no name this is "", so same-road checks compare
                    // empty names and only the limit can tell roads apart.
                    speedAlertSaveResponse.roadName = tomTomRoadName;
                    speedAlertSaveResponse.speedLimit = speedLimitThreshold;

                    handleSpeedAlert(speedLimitThreshold, speedAlertSaveResponse);

                    return sampleLcc;
                }

                return sampleLcc;

            }

            // Without a usable polygon, threshold 0 lets any positive looked-up limit reach
            // handleSpeedAlert.
            MaxSpeedResult maxSpeedResponse = maxSpeedResultHolder[0];
            if (maxSpeedResponse != null) {
                applySpeedLimit(maxSpeedResponse, 0, sampleLcc);
            }

            return sampleLcc;

        }

        // Without full access, alerts run only when the looked-up limit exceeds 50, converted to
        // miles for a user in km.
        if (maxSpeedResultHolder[0] != null) {
            int iUserSpeedLimitThreshold = 50;
            if (!TripController.isMetricUnit()) {
                iUserSpeedLimitThreshold = AppUtils.kmToMilesInt(50);
            }
            // applySpeedLimit still writes the limit to the sample when it is at or below the
            // threshold; only the alert is held back.
            applySpeedLimit(maxSpeedResultHolder[0], iUserSpeedLimitThreshold, sampleLcc);
        }
        return sampleLcc;
    }

    /**
     * Writes 1 or 0 to cell (row, col) of a row-major byte matrix of width size, taken from bit (8
     * - bit) of the character at index; bit 1 tests mask 128 and bit 8 tests mask 1. Negative
     * coordinates wrap around the edges.
     */
    public void setBit(int row, int col, int index, int bit) {

        int adjustedCol;
        int adjustedRow;
        int value = 1;
        // Negative coordinates wrap around the matrix edges
        if (row < 0) {
            // With headIndex 10, row -1 and col 3, the row becomes 9 and the column moves by 4 -
            // (14 % 8) = -2 to 1. This step runs first, so a column made negative here is still
            // wrapped below.
            adjustedRow = row + this.headIndex;
            adjustedCol = col + (4 - ((this.headIndex + 4) % 8));
        } else {
            adjustedCol = col;
            adjustedRow = row;
        }
        int width = this.size;
        if (adjustedCol < 0) {
            // With width 12, col -1 and row 5, the row moves by 4 - (16 % 8) = 4 to 9 and the
            // column becomes 11.
            adjustedRow += 4 - ((width + 4) % 8);
            adjustedCol += width;
        }
        if ((((String) this.buffer).charAt(index) & (1 << (8 - bit))) == 0) {
            value = 0;
        }
        ((byte[]) this.storage)[(adjustedRow * width) + adjustedCol] = (byte) value;
    }

    /**
     * Removes entries from the head while their timestamp is at or before time, and returns the
     * value of the last one removed. With z false it keeps taking later entries while each is
     * closer to time than the previous one. Timestamps 10, 20, 30 with time 22 return the 20
     * entry; time 27 also takes 30, which is 3 away against 7. With z true, 27 returns 20. Returns
     * null when empty.
     */
    public Object drainBefore(long time, boolean z) {
        Object result = null;
        long previousDelta = Long.MAX_VALUE;
        while (this.size > 0) {
            long delta = time - ((long[]) this.storage)[this.headIndex];
            // previousDelta starts at Long.MAX_VALUE, so with z false a first entry in the future
            // is still taken.
            if (delta < 0 && (z || -delta >= previousDelta)) {
                break;
            }
            result = dequeue();
            previousDelta = delta;
        }
        return result;
    }

    public Object dequeue() {
        // The caller must make sure the queue is not empty.
        ViewFinder.checkState(this.size > 0);
        Object[] values = (Object[]) this.buffer;
        int head = this.headIndex;
        Object value = values[head];
        // The slot is nulled so the queue no longer holds a reference to the removed value.
        values[head] = null;
        this.headIndex = (head + 1) % values.length;
        this.size--;
        return value;
    }


    /**
     * Pools an array: it is appended to storage in arrival order and inserted into buffer at its
     * comparator position, and its length is added to the total. Null or arrays larger than the
     * capacity are ignored. With a 4096 cap holding 3000 bytes, adding 2000 makes 5000, so the
     * oldest array, the 3000 one, is evicted and 2000 remain.
     */
    public void insertBytes(byte[] data) {
        synchronized (this) {
            if (data == null || data.length > size) {
                return;
            }

            ((ArrayList) storage).add(data);

            int existingIndex = Collections.binarySearch((ArrayList) buffer, data, BYTE_ARRAY_COMPARATOR);
            if (existingIndex < 0) {
                // A negative binarySearch result encodes -(insertion point) - 1; an array that
                // compares equal to an existing one gets that existing index and is placed before
                // it.
                existingIndex = -existingIndex - 1;
            }
            ((ArrayList) buffer).add(existingIndex, data);

            headIndex += data.length;

            synchronized (this) {
                while (headIndex > size) {
                    // Eviction goes by arrival order, not size. The remove from buffer matches by
                    // equals, which for arrays is identity, so it finds the same array object.
                    byte[] oldData = (byte[]) ((ArrayList) storage).remove(0);
                    ((ArrayList) buffer).remove(oldData);
                    headIndex -= oldData.length;
                }
            }
        }
    }

    /**
     * All reference fields stay null and both ints are 0, so any method that casts storage or
     * buffer needs them assigned first.
     */
    public RoadSpeedHelper() {}

}
