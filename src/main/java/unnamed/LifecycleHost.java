/*
 * Interface for an object that keeps named LifecycleCallback instances, exposes its Activity and
 * can start an activity for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract interface LifecycleHost
{
    abstract void putCallback(String s, LifecycleCallback lifecyclecallback);
    
    abstract  LifecycleCallback getCallback(Class class1, String s);
    
    abstract  Activity getActivity();
    
    abstract void startActivityForResult(Intent intent, int i);
}
