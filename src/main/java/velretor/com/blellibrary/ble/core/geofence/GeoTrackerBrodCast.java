/*
 * Handles geofencing broadcasts from Google Play services location. The intent is turned into a
 * GeofencingEvent, and an error event is mapped to a string resource, logged and dropped. An enter
 * or exit transition that has a triggering location is passed to GeofenceHelper. Before each
 * hand-off TripState2 syncs its state, and both the location permission check and the
 * location-enabled check must pass. joinGeofenceIds builds the comma-separated request ids that
 * travel with the event.
 */
package velretor.com.blellibrary.ble.core.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.bellezo.app.R;

import java.util.List;

import unnamed.AppLogger2;
import unnamed.GeofenceHelper;
import unnamed.TripState2;

public class GeoTrackerBrodCast extends BroadcastReceiver {

    /**
     * Joins the request ids of all triggering geofences with commas, so ids home and work give
     * "home,work". A null list yields an empty builder.
     */
    public static StringBuilder joinGeofenceIds( GeofencingEvent geofencingEvent ) {
        final List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences( );
        StringBuilder mStringBuilder = new StringBuilder( );
        if ( triggeringGeofences != null ) {
            for ( final Geofence geofence : triggeringGeofences ) {
                // The first id seeds a new builder and each later id gets a comma before it, so
                // there is no leading or trailing separator.
                if ( mStringBuilder.length( ) == 0 ) {
                    mStringBuilder = new StringBuilder( geofence.getRequestId( ) );
                } else {
                    mStringBuilder.append( "," );
                    mStringBuilder.append( geofence.getRequestId( ) );
                }
            }
        }
        return mStringBuilder;
    }

    @Override
    public final void onReceive( final Context context, final Intent intent ) {
        AppLogger2.log( );
        final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent( intent );
        // A null event ends handling at once.
        if ( geofencingEvent == null ) return;
        if ( geofencingEvent.hasError( ) ) {
            final int errorCode = geofencingEvent.getErrorCode( );
            final String errorMsg;
            final Resources resources = context.getResources( );
            // Each of the three known status codes picks its own message resource, and any other
            // code falls back to the unknown-error string.
            switch ( errorCode ) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    errorMsg = resources.getString( R.string.geofence_not_available );
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    errorMsg = resources.getString( R.string.geofence_too_many_geofences );
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    errorMsg = resources.getString( R.string.geofence_too_many_pending_intents );
                    break;
                default:
                    errorMsg = resources.getString( R.string.unknown_geofence_error );
            }
            AppLogger2.log( );
            // Error events never reach the transition handling below.
            return;
        }
        AppLogger2.log( );
        final int geofenceTransition = geofencingEvent.getGeofenceTransition( );
        final Location triggeringLocation = geofencingEvent.getTriggeringLocation( );
        // Without a triggering location neither branch runs, so the event is dropped even for an
        // enter or exit transition.
        if ( triggeringLocation != null ) {
            triggeringLocation.toString( );
            AppLogger2.log( );
            // Only enter and exit are handled, and any other transition value falls through both
            // branches.
            if ( geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ) {
                final String geofenceTransitionDetails = joinGeofenceIds( geofencingEvent ).toString( );
                final double latitude = triggeringLocation.getLatitude( );
                final double longitude = triggeringLocation.getLongitude( );
                final long currentSpeed = Math.round( triggeringLocation.getSpeed( ) * 3.6 );
                TripState2.formatTimestamp( triggeringLocation.getTime( ) );
                final float accuracy = triggeringLocation.getAccuracy( );
                final float course = triggeringLocation.getBearing( );

                // State is synced before the permission check, so it happens even when the event
                // is then dropped.
                TripState2.syncState( context );

                AppLogger2.log( );

                // Both the location permission (queried with the true flag) and enabled location
                // services are required, and if either check fails the event is not passed on.
                if ( ( !TripState2.hasLocationPermissions( context, true ) ) || ( !TripState2.isLocationEnabled( context ) ) )
                    return;
                // true marks an entry for GeofenceHelper, while the exit branch passes false with
                // the same kind of location and joined ids.
                GeofenceHelper.getInstance( context ).handleGeofenceEvent( triggeringLocation, context, true, geofenceTransitionDetails );
            } else if ( geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT ) {
                final String geofenceTransitionDetails2 = joinGeofenceIds( geofencingEvent ).toString( );
                final double latitude2 = triggeringLocation.getLatitude( );
                final double longitude2 = triggeringLocation.getLongitude( );
                final long currentSpeed2 = Math.round( triggeringLocation.getSpeed( ) * 3.6 );
                TripState2.formatTimestamp( triggeringLocation.getTime( ) );
                final float accuracy2 = triggeringLocation.getAccuracy( );
                final float course2 = triggeringLocation.getBearing( );

                TripState2.syncState( context );

                AppLogger2.log( );

                if ( ( !TripState2.hasLocationPermissions( context, true ) ) || ( !TripState2.isLocationEnabled( context ) ) )
                    return;
                // Mirrors the enter branch step for step and differs only in the false transition
                // flag.
                GeofenceHelper.getInstance( context ).handleGeofenceEvent( triggeringLocation, context, false, geofenceTransitionDetails2 );


            }
        }
    }
}
