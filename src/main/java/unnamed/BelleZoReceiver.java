/*
 * Broadcast receiver whose action is chosen by type, and which forwards each event to the
 * service's tripManager. Type 0 passes on the phone "state" extra, type 1 hands the context and
 * intent to a background task, and type 2 debounces location-provider changes. Any other type
 * tracks the Bluetooth SCO audio state in the static TripState2.scoState. Apart from that static
 * field, the receiver keeps no state beyond its type and service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import velretor.com.blellibrary.ble.services.BelleZoService;
import velretor.com.blellibrary.common.constant.Protocol;

public final class BelleZoReceiver extends BroadcastReceiver {
    public final int type;
    public final BelleZoService service;

    /**
     * n becomes type and picks the branch taken in onReceive; the same service is used for every
     * broadcast.
     */
    public BelleZoReceiver(BelleZoService service, int n) {
        this.type = n;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0: {
                String stringExtra = intent.getStringExtra("state");
                if (stringExtra != null) {
                    BelleZoService service = this.service;
                    // Any pending phone-state retry is cancelled before the new state is passed
                    // on; an intent without the extra is ignored.
                    service.tripManager.cancelPhoneStateRetry();
                    service.tripManager.onPhoneStateChanged(stringExtra);
                }
                return;
            }
            case 1: {
                // The work runs as a completable on TAKEN_SCHEDULER, so onReceive returns without
                // doing it on the calling thread.
                new CompletableFromTask(new ActionCallable(this, context, intent), 0).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
                return;
            }
            case 2: {
                TripTtsManager manager = this.service.tripManager;
                if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
                    Handler handler = manager.handler;
                    ProviderChangeTask task = manager.providerChangeTask;
                    // Removing the pending task before posting it again debounces bursts: three
                    // provider changes 40 ms apart lead to a single run of providerChangeTask, 100
                    // ms after the last one.
                    handler.removeCallbacks(task);
                    handler.postDelayed(task, 100L);
                }
                return;
            }
            default:
                if (intent != null) {
                    TripTtsManager manager = this.service.tripManager;
                    String action = intent.getAction();
                    if (action != null && "android.media.ACTION_SCO_AUDIO_STATE_UPDATED".equals(action)) {
                        // -1 is returned when the extra is missing and is then recorded as an
                        // error state.
                        int intExtra = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
                        manager.getAudioManager().getMode();
                        AppLogger2.log();
                        AppLogger2.logEvent("ScoStateReceiver", "ACTION_SCO_AUDIO_STATE_UPDATED: ",
                                "state: ".concat(String.valueOf(intExtra)), "");
                        // Only disconnected (0) and connected (1) notify the manager; connecting
                        // (2) and error (-1) just record the state, and any other value leaves
                        // scoState as it was.
                        switch (intExtra) {
                            case -1:
                                AppLogger2.log();
                                TripState2.scoState = Protocol.SCOState.ERROR;
                                break;
                            case 0:
                                AppLogger2.log();
                                TripState2.scoState = Protocol.SCOState.DISCONNECTED;
                                manager.onScoStateChanged();
                                break;
                            case 1:
                                AppLogger2.log();
                                TripState2.scoState = Protocol.SCOState.CONNECTED;
                                manager.onScoStateChanged();
                                break;
                            case 2:
                                AppLogger2.log();
                                TripState2.scoState = Protocol.SCOState.CONNECTING;
                                break;
                        }
                    }
                }
                return;
        }
    }
}
