package velretor.com.blellibrary.ble.core.sos;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import velretor.com.blellibrary.logger.database.model.SosLog;
import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.AppLogger2;
import unnamed.DeleteAccountBinding;
import unnamed.TripLocationManager;
import unnamed.TripState2;

/**
 * SOS helpers of the trip library: the alarm that ends an SOS.
 */
public class SosFunctions {

    /**
     * Alarm receiver that records an SOS log entry and then reports SOS expiry to the listener given
     * at construction.
     */
    public static class SOSAlarmReceiver extends BroadcastReceiver {

        public final TripLocationManager sosListener;

        public SOSAlarmReceiver( final TripLocationManager sosListener ) {
            this.sosListener = sosListener;
        }

        @Override
        public final void onReceive( final Context context, final Intent intent ) {
            // A null intent is ignored, so nothing is logged and no status is sent.
            if ( intent == null ) return;
            final SosLog sosLog = new SosLog( );
            sosLog.setTagFunction( "SOSAlarmReceiver" );
            sosLog.setData( "onReceive: " );
            sosLog.setRemarks( TripState2.getCurrentDate( ).toString( ) );
            // The log row is inserted before the listener is told of the expiry.
            DeleteAccountBinding.getInstance( ).saveLog( sosLog );
            TripState2.getCurrentDate( ).toString( );
            AppLogger2.log( );
            sosListener.notifySosStatus( BleProxy.SoSStatus.SOS_EXPIRY );
        }
    }

    /** The pending broadcast of the SOS expiry alarm, kept so that a cancelled SOS can cancel it. */
    public static PendingIntent alarmIntent;

    /**
     * The broadcast that SOSAlarmReceiver is registered for, addressed to this app only.
     */
    public static PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent("velretor.com.blellibrary.ble.core.sos.SOS_ALARM").setPackage(context.getPackageName());
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return alarmIntent;
    }
}
