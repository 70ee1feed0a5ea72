/*
 * Holds one speeding event from a drive score, with position, speeds, road and nearby-place
 * details and report status. equals and hashCode pick one of three identity rules from transient
 * flags on the receiving object: same coordinates, same road at the same allowed speed, or same
 * uid. When no flag is set they fall back to reference identity. Callers must set a flag before
 * hashing or comparing, and keep it unchanged while the object sits in a hash-based collection.
 */
package com.bellezo.app.framework.drivescore;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.bellezo.app.framework.osmnearby.OSMLocation;
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoResponse;
import com.bellezo.app.framework.snaprequetsresponse.SnapRoadInfoClass;
import com.bellezo.app.helper.triphelper.ReportIssueHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AlternateNames;

public class DriveScoreHighSpeed implements Serializable, Cloneable {

    @Override
    @NonNull
    public DriveScoreHighSpeed clone() {
        try {
            return (DriveScoreHighSpeed) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new DriveScoreHighSpeed();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DriveScoreHighSpeed that = (DriveScoreHighSpeed) obj;
        // Flags are tested in this order, so snap-location wins if several are set, and only this
        // object's flags count, not those of obj.
        if (isSnapLocationConsider) {
            return latitude == that.latitude
                    && that.longitude == longitude;
        } else if (isCheckSameRoadWithSameSpeedLimit) {
            if (allowSpeed == that.allowSpeed) {
                // Road mode needs a non-null snapRoadInfoClass, name and ref on both sides; names
                // decide unless both are empty, and then refs decide.
                if (snapRoadInfoClass.name.isEmpty() && that.snapRoadInfoClass.name.isEmpty()) {
                    if (snapRoadInfoClass.ref.isEmpty() && that.snapRoadInfoClass.ref.isEmpty()) {
                        return true;
                    } else {
                        return snapRoadInfoClass.ref.equals(that.snapRoadInfoClass.ref);
                    }
                } else {
                    return snapRoadInfoClass.name.equals(that.snapRoadInfoClass.name);
                }
            } else {
                return false;
            }
        } else if (isSameIds) {
            return Objects.equals(uid, that.uid);
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        if (isSnapLocationConsider) {
            // Truncates the coordinate sum, e.g. 12.9 + 77.6 = 90.5 gives 90, so equal coordinates
            // always share a hash.
            return ((int) (latitude + longitude));
        } else if (isCheckSameRoadWithSameSpeedLimit) {
            // Leaves out ref; records that equals matches by ref alone have empty names, which
            // hash alike, so they still share a hash.
            return Double.valueOf(allowSpeed + Objects.hash(snapRoadInfoClass.name)).hashCode();
        } else if (isSameIds) {
            return Objects.hashCode(uid);
        } else {
            return super.hashCode();
        }
    }

    /**
     * Identity key when isSameIds is set; two records left at the empty default match.
     */
    @AlternateNames("uid")
    public String uid = "";

    @AlternateNames("status")
    public String status = ReportIssueHelper.ReportStatus.NONE.id;

    @AlternateNames("reported_user_id")
    public String reportedUserId = "";

    @AlternateNames("road_info")
    public SnapRoadInfoClass snapRoadInfoClassIOS;

    @AlternateNames("snapRoadInfoClass")
    public SnapRoadInfoClass snapRoadInfoClass;

    @AlternateNames("nearby")
    public OSMNearbyInfoResponse osmNearbyInfoResponse;

    @AlternateNames("location")
    public OSMLocation osmLocation;

    @AlternateNames("requestedAllowSpeed")
    public double requestedAllowSpeed = 0;

    @AlternateNames("approvedAllowSpeed")
    public double approvedAllowSpeed = 0;

    @AlternateNames("oldAllowSpeed")
    public double oldAllowSpeed = 0;

    @AlternateNames("speedingThreshold")
    public double speedingThreshold = 0;

    @AlternateNames("propertyIds")
    public ArrayList<String> propertyIds = new ArrayList<>();

    @AlternateNames("speedPath")
    public String speedPath = "";

    @AlternateNames("highSpeedTime")
    public long highSpeedTime = 0;

    @AlternateNames("time")
    public String time = "";

    @AlternateNames("latitude")
    public float latitude = 0;

    @AlternateNames("longitude")
    public float longitude = 0;

    @AlternateNames("invisible_latitude")
    public float invisibleLatitude = 0;

    @AlternateNames("invisible_longitude")
    public float invisibleLongitude = 0;

    @AlternateNames("speed")
    public float speed = 0;

    @AlternateNames("allowSpeed")
    public double allowSpeed = 0;

    @AlternateNames("allowedspeed")
    public double allowedspeed = 0;

    @AlternateNames("avg_speed")
    public double avgSpeed = 0;

    @AlternateNames("speeding_duration")
    public long speedingDuration = 0;

    //Temp
    public transient boolean isSnapLocationConsider = false;
    public transient boolean isCheckSameRoadWithSameSpeedLimit = false;
    public transient boolean isSelected = false;
    /**
     * Java deserialization runs no field initializers, so these transient lists come back null
     * rather than empty.
     */
    public transient ArrayList<LatLng> pathList = new ArrayList<>();
    public transient ArrayList<LatLng> newPathList = new ArrayList<>();
    public transient boolean isSameIds = false;

}
