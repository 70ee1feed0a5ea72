// Stand-in for the driving-detection SDK's receiver base (R8 name c): a named BroadcastReceiver that hands each broadcast to its subclass.
package com.dortelor.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TaskScheduler;

public abstract class c extends BroadcastReceiver {
    // Read by the SDK's start task.
    public static int f;

    public abstract void f(Context context, Intent intent);

    // The scheduler the subclass's work belongs to.
    public abstract TaskScheduler o();

    // The receiver's name.
    public abstract String p();

    @Override
    public void onReceive(Context context, Intent intent) {
        f(context, intent);
    }
}
