/*
 * Receives ACL broadcasts and wraps each one in a SendTask that gets this receiver, the intent and
 * the context, then starts it as a completable on the SemaphoreConstants scheduler. notifyAclState
 * forwards a status, an event code and a crash flag to TripState2.updateUiModeState.
 */
package velretor.com.blellibrary.ble.core.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppLogger2;
import unnamed.SemaphoreConstants;
import unnamed.SendTask;
import unnamed.CompletableFromTask;
import unnamed.TripState2;

public class BluetoothAcl extends BroadcastReceiver {

    public final String simpleName = getClass().getSimpleName();
    public static final int DEFAULT_CODE = 0;

    public final void notifyAclState( int status, int eventCode, boolean isCrashAlert, Context mContext ) {
        AppLogger2.log( );
        TripState2.updateUiModeState( status, eventCode, isCrashAlert, mContext );
    }

    @Override
    public final void onReceive( final Context context, final Intent intent ) {
        // The received ACL broadcast is handled off the main thread
        final SendTask runnable = new SendTask( this, intent, context, 9 );
        // DEFAULT_CODE (0) is the completable's second argument, and runOn selects the scheduler
        // before start() launches the task.
        new CompletableFromTask( runnable, DEFAULT_CODE ).runOn( SemaphoreConstants.TAKEN_SCHEDULER ).start( );
    }
}
