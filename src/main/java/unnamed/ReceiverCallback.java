/*
 * A single BroadcastReceiver whose kind chooses both the handling and the type that target is cast
 * to. Kinds 0 to 5 each run one switch case and return. Any other kind, including the 6 set by the
 * no-argument constructor, reaches the trailing SyncTask block. That block pairs with register(),
 * which listens for connectivity changes: once the device is connected it queues a sync,
 * unregisters itself and clears target, so later deliveries do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ReceiverCallback extends BroadcastReceiver {
    public final int kind;
    /**
     * Cast according to kind, so pairing a kind with the wrong target type fails with
     * ClassCastException.
     */
    public Object target;

    public ReceiverCallback() {
        super();
        kind = 6;
    }

    public ReceiverCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatcher variant, fixed at kind 2.
     */
    public ReceiverCallback(Dispatcher target) {
        super();
        kind = 2;
        this.target = target;
    }

    @Override public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                ((ReceiverBinding) target).start();
                return;
            case 1:
                // The sticky broadcast replayed at registration is skipped, so only later changes
                // update the audio capabilities.
                if (isInitialStickyBroadcast()) return;
                AudioCapabilitiesReceiver.onNewAudioCapabilities((AudioCapabilitiesReceiver) target, AudioCapabilities.getCapabilities(context, intent));
                return;
            case 2:
                if (intent == null) return;
                String str = intent.getAction();
                // Airplane mode is sent as message 10 with 1 or 0 in arg1; an intent without the
                // "state" extra sends nothing.
                if ("android.intent.action.AIRPLANE_MODE".equals(str)) {
                    if (intent.hasExtra("state")) {
                        int value = intent.getBooleanExtra("state", false) ? 1 : 0;
                        Dispatcher dispatcher = (Dispatcher) target;
                        dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(10, value, 0));
                        return;
                    }
                } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(str)) {
                    // A connectivity change is sent as message 9 carrying the active NetworkInfo,
                    // which may be null, so it is handled on the dispatcher handler's thread.
                    NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    Dispatcher dispatcher = (Dispatcher) target;
                    dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(9, networkInfo));
                    return;
                }
                return;
            case 3:
                ((SettingsFragment3) target).handleBroadcast();
                return;
            case 4:
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // A missing extra reads as -1, and 0 means no power source, so both count as
                    // unplugged.
                    int plugged = intent.getIntExtra("plugged", -1);
                    boolean unplugged = plugged <= 0;
                    ((Handler) ((InactivityTimer) target).handler).post(new FlagRunnable(this, unplugged, 10));
                }
                return;
            case 5: {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Classify the active network into a network type code; 0 when it cannot be read
                int networkType = 0;
                lookup:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        // A SecurityException leaves networkType at 0.
                        break lookup;
                    }

                    // No active network, or one that is not connected, gives 1.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                    } else {
                        int type = networkInfo.getType();

                        // Type 1 gives 2, type 6 gives 5, type 9 gives 7, and any other type
                        // outside 0, 4 and 5 gives 8; types 0, 4 and 5 are refined by subtype
                        // below.
                        if (type != 0) {
                            if (type == 1) {
                                networkType = 2;
                            } else if (type != 4 && type != 5) {
                                if (type == 6) {
                                    networkType = 5;
                                } else if (type != 9) {
                                    networkType = 8;
                                } else {
                                    networkType = 7;
                                }
                            }
                        }
                        if (type == 0 || type == 4 || type == 5) {
                            int subtype = networkInfo.getSubtype();
                            // Subtypes map to 3, 4, 5 or 2 as listed, and unlisted ones map to 6;
                            // for example, type 0 with subtype 13 gives 5.
                            switch (subtype) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 below SDK 29 keeps the value from before the
                                    // switch, which is 0 for these types.
                                    if (Util.SDK_INT >= 29) {
                                        networkType = 9;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                            }
                        }
                    }
                }
                // On SDK 31 and above, a result of 5 is not reported here directly; instead a
                // DisplayInfoCallback is registered on the main executor and then unregistered.
                if (Util.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // getClass() throws NullPointerException when the service is missing, and
                        // the RuntimeException catch turns that into reporting 5.
                        telephonyManager.getClass();
                        DisplayInfoCallback callback = new DisplayInfoCallback((NetworkTypeObserver) target);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        NetworkTypeObserver.updateNetworkType((NetworkTypeObserver) target, 5);
                    }
                } else {
                    // All other results are reported directly to the observer.
                    NetworkTypeObserver.updateNetworkType((NetworkTypeObserver) target, networkType);
                }
                return;
            }
        }

        // Reached only by kinds outside 0 to 5, since every case above returns.
        SyncTask target = (SyncTask) this.target;
        if (target == null || !target.isDeviceConnected()) return;

        Log.isLoggable("FirebaseMessaging", 3);

        target = (SyncTask) this.target;

        // getClass() throws NullPointerException if firebaseMessaging is null, before the task is
        // queued.
        target.firebaseMessaging.getClass();
        // Queues the sync with zero delay, then unregisters from the same context that register()
        // used.
        FirebaseMessaging.enqueueTaskWithDelaySeconds(target, 0L);

        ((SyncTask) this.target).firebaseMessaging.context.unregisterReceiver(
                this
        );

        // Cleared so that a broadcast still in flight stops at the null check above.
        this.target = null;
    }

    /**
     * Valid only while target is a SyncTask; registers on the messaging context for connectivity
     * changes, which the trailing block of onReceive handles.
     */
    public void register() {
        Log.isLoggable("FirebaseMessaging", 3);
        IntentFilter intentFilter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"
        );
        SyncTask syncTask = (SyncTask) this.target;
        syncTask.firebaseMessaging.context.registerReceiver(this, intentFilter);
    }
}
