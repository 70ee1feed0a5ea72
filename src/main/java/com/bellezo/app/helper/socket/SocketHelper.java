/*
 * Holds the app's single socket.io connection and wraps it with state tracking and logging. emit
 * and emitLocation send only when the socket reports connected. Otherwise they record DISCONNECT
 * and call the ack's onFailure at once, and location emits can also be queued in pendingEmits.
 * State changes are pushed to CleverTapTracker once per actual change. Every instance method is
 * synchronized on the helper, and the socket-touching ones catch and print their own exceptions.
 */
package com.bellezo.app.helper.socket;

import com.bellezo.app.framework.APILogCSVResponse;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.AckListener;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.CompletableFromTask;
import unnamed.CleverTapTracker;
import unnamed.FlaggedRecord;
import unnamed.LocationUpdateEmitAck;
import unnamed.PendingLocationEmit;
import unnamed.PrefsHelper;
import unnamed.SemaphoreConstants;
import unnamed.SocketCallback;
import unnamed.SocketRunnable;
import unnamed.TripController;

public final class SocketHelper {
    public static SocketHelper instance;
    /**
     * Null until the first setConnectionState call, so that first call always pushes a tracking
     * event.
     */
    public SocketHelper$SocketCTEvent connectionState;
    public boolean connectedFlag;
    public final Object lock = new Object();
    /**
     * Holds PendingLocationEmit entries for location emits made while disconnected with queuing
     * asked for; disconnect clears it.
     */
    public final ConcurrentLinkedQueue pendingEmits = new ConcurrentLinkedQueue();
    public Socket socket;
    public boolean reconnectPending = false;

    public static SocketHelper getInstance() {
        if (instance == null) {
            instance = new SocketHelper();
        }
        return instance;
    }

    /**
     * Builds one OkHttpClient with 60-second read, connect, write and call timeouts, then installs
     * it as socket.io's default WebSocket and call factory and on flaggedRecord. If building
     * fails, the error is printed and flaggedRecord is left unchanged.
     */
    public static void configureHttpClient(FlaggedRecord flaggedRecord) {
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        newBuilder.readTimeout(60L, timeUnit);
        newBuilder.connectTimeout(60L, timeUnit);
        newBuilder.writeTimeout(60L, timeUnit);
        newBuilder.callTimeout(60L, timeUnit);
        try {
            OkHttpClient client = newBuilder.build();
            IO.setDefaultOkHttpWebSocketFactory(client);
            IO.setDefaultOkHttpCallFactory(client);
            flaggedRecord.webSocketFactory = client;
            flaggedRecord.callFactory = client;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a log row only when API_SOCKET_LOG is true. url, request and response are CSV-quoted
     * by doubling inner quotes, so a"b becomes "a""b", while the method is written as is. Any
     * failure, including a null argument, is swallowed.
     */
    public static void logSocketApi(String str, String str2, String str3, String str4) {
        DecimalFormat decimalFormat = AppUtils.distanceFormat;
        if (PrefsHelper.getBoolean("API_SOCKET_LOG", false)) {
            try {
                APILogCSVResponse aPILogCSVResponse = new APILogCSVResponse();
                aPILogCSVResponse.type = "Socket";
                aPILogCSVResponse.method = str;
                aPILogCSVResponse.url = "\"" + str2.replace("\"", "\"\"") + "\"";
                aPILogCSVResponse.requestParam = "\"" + str3.replace("\"", "\"\"") + "\"";
                aPILogCSVResponse.response = "\"" + str4.replace("\"", "\"\"") + "\"";
                AppLogger.writeApiLog(aPILogCSVResponse);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns at once; SocketRunnable action 0 runs later on TAKEN_SCHEDULER.
     */
    public synchronized void connectAsync() {
        new CompletableFromTask(new SocketRunnable(this, 0), 1).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
    }

    /**
     * The close is handed to the socket's event thread, so the socket may still be open when this method
     * returns. Queued location emits are dropped.
     */
    public synchronized void disconnect() {
        try {
            Socket fVar = this.socket;
            // With no socket yet this is a no-op: nothing is logged and queued emits are kept.
            if (fVar != null) {
                this.connectedFlag = true;
                this.reconnectPending = false;
                fVar.disconnect();
                AppLogger.log("socket", "you have disconnect socket manually");
                TripController e = TripController.getInstance();
                e.getClass();
                TripController.log("performSocketAction", "you have disconnect socket manually");
                this.pendingEmits.clear();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    /**
     * str2 is sent as the single event argument. When disconnected, onFailure is called
     * synchronously while this helper's lock is still held.
     */
    public synchronized void emit(String str, String str2, AckListener ackListener) {
        try {
            if (isConnected()) {
                setConnectionState(SocketHelper$SocketCTEvent.CONNECT);
                this.socket.emit(str, new Object[]{str2}, ackListener);
            } else {
                setConnectionState(SocketHelper$SocketCTEvent.DISCONNECT);
                TripController e = TripController.getInstance();
                e.getClass();
                TripController.log("event", str + " Not connected: " + str2);
                ackListener.onFailure();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same send rule as emit, with a fixed event name. When z is true, the failed emit is also
     * queued after onFailure has already been called, so the ack can hear of a failure for an emit
     * that is kept for later.
     */
    public synchronized void emitLocation(String str, boolean z, LocationUpdateEmitAck locationUpdateEmitAck) {
        try {
            if (isConnected()) {
                setConnectionState(SocketHelper$SocketCTEvent.CONNECT);
                this.socket.emit("live_24_7_update_location_emit", new Object[]{str}, locationUpdateEmitAck);
            } else {
                setConnectionState(SocketHelper$SocketCTEvent.DISCONNECT);
                TripController e = TripController.getInstance();
                e.getClass();
                TripController.log("event", "live_24_7_update_location_emit Not connected: " + str);
                locationUpdateEmitAck.onFailure();
                if (z) {
                    this.pendingEmits.add(new PendingLocationEmit(this, str, locationUpdateEmitAck, 0));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * False both when no socket exists yet and when it exists but is not connected.
     */
    public synchronized boolean isConnected() {
        boolean z;
        Socket fVar = this.socket;
        if (fVar != null && fVar.connected()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Reports only transitions: for example, CONNECT followed by CONNECT pushes one event. Each
     * state maps to the label Connect, Disconnect or Error, and any other value, including null,
     * is labelled Connect.
     */
    public synchronized void setConnectionState(SocketHelper$SocketCTEvent sockethelper$SocketCTEvent) {
        if (this.connectionState != sockethelper$SocketCTEvent) {
            this.connectionState = sockethelper$SocketCTEvent;
            String str = "Connect";
            if (sockethelper$SocketCTEvent == SocketHelper$SocketCTEvent.DISCONNECT) {
                str = "Disconnect";
            } else if (sockethelper$SocketCTEvent == SocketHelper$SocketCTEvent.ERROR) {
                str = "Error";
            }
            HashMap hashMap = new HashMap();
            hashMap.put("state", str);
            CleverTapTracker cleverTapTracker;
            // The tracker is created lazily under the class lock, so concurrent callers share one
            // instance.
            synchronized (CleverTapTracker.class) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = new CleverTapTracker();
                }
                cleverTapTracker = CleverTapTracker.instance;
            }
            cleverTapTracker.pushEvent(CleverTapConstant.CleverTapModule.USER, hashMap, CleverTapConstant.UserModule.UserEvents.SOCKET_STATE);
        }
    }

    /**
     * Removes every listener for the event name. When no socket exists it does nothing.
     */
    public synchronized void removeListener(String str) {
        try {
            Socket rendererBase = this.socket;
            if (rendererBase != null) {
                rendererBase.off(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When no socket exists the callback is not registered anywhere, so listeners must be added
     * after the socket is created.
     */
    public synchronized void addListener(String str, SocketCallback socketEventListener) {
        try {
            Socket rendererBase = this.socket;
            if (rendererBase != null) {
                rendererBase.on(str, socketEventListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
