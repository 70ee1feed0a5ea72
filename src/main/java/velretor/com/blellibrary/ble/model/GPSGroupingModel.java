/*
 * Serializable, cloneable location sample holding position, speed, accuracy, course, two
 * timestamps and a uuid string, all starting at zero or "". clone makes a field-by-field copy, so
 * a sample can be duplicated and then changed without touching the original.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import unnamed.AlternateNames;

public class GPSGroupingModel implements Serializable, Cloneable {

    @AlternateNames( value = "latitude" ) private double latitude = 0.0;
    @AlternateNames( value = "longitude" ) private double longitude = 0.0;
    @AlternateNames( value = "speed" ) private float speed = 0.0f;
    @AlternateNames( value = "accuracy" ) private float accuracy = 0.0f;
    /**
     * The location timestamp and the current timestamp are separate longs that each start at 0L,
     * and their setters store the values unchanged.
     */
    @AlternateNames( value = "locationTimeStamp" ) private long locationTimeStamp = 0L;
    @AlternateNames( value = "currentTimeStamp" ) private long currentTimeStamp = 0L;
    @AlternateNames( value = "course" ) private float course = 0.0f;
    @AlternateNames( value = "uuid" ) private String uuid = "";

    @Override
    public final GPSGroupingModel clone( ) {
        GPSGroupingModel m_clone;
        try {
            // Object.clone copies each field, and the copy shares the uuid string reference.
            // Strings are immutable, so setUuid on one copy replaces only that copy's reference.
            m_clone = ( GPSGroupingModel ) super.clone( );

        } catch ( final CloneNotSupportedException mE ) {
            // The class implements Cloneable, so Object.clone does not throw here. If it did, the
            // fallback would return a fresh instance with default values rather than a copy.
            mE.printStackTrace( );
            m_clone = new GPSGroupingModel( );
        }
        return m_clone;
    }

    public final float getCourse( ) {
        return course;
    }

    public final double getLatitude( ) {
        return latitude;
    }

    public final long getLocationTimeStamp( ) {
        return locationTimeStamp;
    }

    public final double getLongitude( ) {
        return longitude;
    }

    public final float getSpeed( ) {
        return speed;
    }

    public final void setAccuracy( final float accuracy ) {
        this.accuracy = accuracy;
    }

    public final void setCourse( final float course ) {
        this.course = course;
    }

    public final void setCurrentTimeStamp( final long currentTimeStamp ) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public final void setLatitude( final double latitude ) {
        this.latitude = latitude;
    }

    public final void setLocationTimeStamp( final long locationTimeStamp ) {
        this.locationTimeStamp = locationTimeStamp;
    }

    public final void setLongitude( final double longitude ) {
        this.longitude = longitude;
    }

    public final void setSpeed( final float speed ) {
        this.speed = speed;
    }

    public final void setUuid( final String uuid ) {
        this.uuid = uuid;
    }
}
