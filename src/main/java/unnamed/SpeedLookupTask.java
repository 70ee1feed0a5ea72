/*
 * Runs one road-speed lookup on whatever thread runs this Callable. The snap request is turned
 * into JSON, encoded as UTF-8 bytes and passed to Ods.maxSpeed. An accepted result is copied into
 * state the caller shares: the two one-element holder arrays, the SnapResponse it passed in and,
 * when present, the trigger's saved snap JSON. The Boolean that comes back only says whether that
 * happened. The data itself reaches the caller through these shared objects, which are changed in
 * place.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.hwlocation.BLELocationSampleClass;
import com.bellezo.app.framework.osmnearby.OSMLocation;
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoResponse;
import com.bellezo.app.framework.snaprequetsresponse.SnapRequest;
import com.bellezo.app.framework.snaprequetsresponse.SnapResponse;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import ods.MaxSpeedResult;
import ods.Ods;
import velretor.com.blellibrary.proxy.BleProxy;

/**
 * The road-speed lookup of RoadSpeedHelper.getSpeedLimitForLocation, run with a time limit: the
 * samples go to the native lookup, whose result fills the holders and the snap response (as
 * ButtonRef does for a saved trigger). Returns whether a result came back.
 */
public final class SpeedLookupTask implements Callable<Object> {
    public final RoadSpeedHelper helper;
    /**
     * Index 0 receives the accepted result; the caller keeps the same array, so it reads the value
     * there after call() returns.
     */
    public final MaxSpeedResult[] resultHolder;
    public final SnapRequest request;
    public final BLELocationSampleClass sample;
    public final MyTripLocationTriggerResponse trigger;
    public final SnapResponse response;
    /**
     * Index 0 receives the parsed OSMLocation, and only when the result carried location bytes.
     */
    public final OSMLocation[] addressHolder;
    public final BleProxy.EventType eventType;

    public SpeedLookupTask(RoadSpeedHelper helper, MaxSpeedResult[] resultHolder, SnapRequest request, BLELocationSampleClass sample,
            MyTripLocationTriggerResponse trigger, SnapResponse response, OSMLocation[] addressHolder, BleProxy.EventType eventType) {
        this.helper = helper;
        this.resultHolder = resultHolder;
        this.request = request;
        this.sample = sample;
        this.trigger = trigger;
        this.response = response;
        this.addressHolder = addressHolder;
        this.eventType = eventType;
    }

    @Override
    public Object call() {
        // The request goes to Ods.maxSpeed as the UTF-8 bytes of its JSON form.
        MaxSpeedResult result = Ods.maxSpeed(App.gson.toJson(request).getBytes(StandardCharsets.UTF_8));
        // A result counts only if its error text is present and empty. A null result, a null error
        // or any error text returns FALSE and leaves the holders, the response and the trigger
        // untouched.
        if (result == null || result.getError() == null || !result.getError().isEmpty()) {
            return Boolean.FALSE;
        }
        resultHolder[0] = result;
        response.lat = result.getLat();
        response.lon = result.getLon();
        if (result.getRoadInfo() != null) {
            // Each road-info string that is null is stored as an empty string, so these fields are
            // never null after an accepted result.
            response.snapRoadInfoClass.className = result.getRoadInfo().getRClass() == null ? "" : result.getRoadInfo().getRClass();
            response.snapRoadInfoClass.name = result.getRoadInfo().getName() == null ? "" : result.getRoadInfo().getName();
            response.snapRoadInfoClass.direction = result.getRoadInfo().getDirection() == null ? "" : result.getRoadInfo().getDirection();
            response.snapRoadInfoClass.ref = result.getRoadInfo().getRef() == null ? "" : result.getRoadInfo().getRef();
        }
        if (result.getLocation() != null && result.getLocation().length > 0) {
            // Location bytes are decoded as UTF-8 and parsed as JSON. The same object goes to both
            // the response and the caller's holder.
            response.osmLocation = App.gson.fromJson(OSMLocation.class, new String(result.getLocation(), StandardCharsets.UTF_8));
            addressHolder[0] = response.osmLocation;
        }
        if (result.getNearby() != null && result.getNearby().length > 0) {
            response.osmNearbyInfoResponse = App.gson.fromJson(OSMNearbyInfoResponse.class, new String(result.getNearby(), StandardCharsets.UTF_8));
        }
        // This comes last, so the JSON stored on the trigger includes the coordinates, road info,
        // location and nearby data set above.
        if (trigger != null) {
            trigger.snapResponse = App.gson.toJson(response);
        }
        return Boolean.TRUE;
    }
}
