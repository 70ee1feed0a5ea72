/*
 * Base for a callback registered with a ServiceClient, carrying an error code and an extras
 * bundle. Subclasses decide whether it is valid and handle the ConnectionResult.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class PendingCallback
{
 
    public final ServiceClient client;
   
    public final ServiceClient clientRef;
  
    public Boolean active;
   
    public final int errorCode;
    
    public final Bundle extras;
    
    public boolean notified;
    
    public PendingCallback( final ServiceClient client, final int n, final Bundle extras) {
        this.client = client;
        this.clientRef = client;
        this.active = Boolean.TRUE;
        this.notified = false;
        this.errorCode = n;
        this.extras = extras;
    }
    
    public abstract boolean isValid();
    
    public abstract void onConnectionResult( final ConnectionResult p0);
    
    /**
     * active is cleared under this object's lock first. The callback then removes itself from the
     * client's callback collection while holding that collection's own lock, so the two locks are
     * not nested here.
     */
    public final void unregister() {
        synchronized (this) {
            this.active = null;
        }
        synchronized (ServiceClient.getCallbacks(this.clientRef)) {
            ServiceClient.getCallbacks(this.clientRef).remove(this);
        }
    }
}
