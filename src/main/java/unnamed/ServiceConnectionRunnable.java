/*
 * Runnable acting on a MeasurementOwner's client, chosen by kind: kind 0 clears the service and
 * reconnects, and any other kind handles a lost connection to the measurement service.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceConnectionRunnable implements Runnable 
{
	public final int kind;
	public final MeasurementOwner owner;

	public ServiceConnectionRunnable( final MeasurementOwner owner , final int kind ) 
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void run() 
	{
		switch ( kind )
		{
		case 0:
			final MeasurementOwner owner = this.owner;
			final MeasurementClient client = owner.client;
			client.service = null;
			client.reconnect();
			break;

		default:
			final MeasurementOwner owner2 = this.owner;
			final MeasurementClient client2 = owner2.client;
			final ComponentName componentName = new ComponentName( ( (ConfigProvider2)client2.host ).context, "com.google.android.gms.measurement.AppMeasurementService" );
			client2.checkWorkerThread();
			// When the service is already null nothing follows the thread check, so a repeated
			// disconnect neither logs nor calls handleDisconnect.
			if ( client2.service != null ) 
			{
				client2.service = null;
				client2.getLogger().debug.log( "Disconnected from device MeasurementService", componentName );
				client2.checkWorkerThread();
				client2.handleDisconnect();
			}
			break;
		}
	}
}
