/*
 * Handles socket.io callbacks for SocketHelper, choosing a branch by eventType: 0 is a successful
 * connection, 1 a disconnect, and any other value a connection error. The connect path resets the
 * helper's flags and records CONNECT. It then sends an add-user request with the current user id
 * and schedules follow-up work on TAKEN_SCHEDULER. The error path records ERROR and parses the
 * server's reply, and on status 401 it either acts on the current Firebase user or logs the app
 * out.
 */
package com.bellezo.app.helper.socket;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonSyntaxException;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.RefreshBuddy;
import com.bellezo.app.framework.SocketAuthResponseClass;
import com.bellezo.app.framework.SocketRequestClass;
import com.bellezo.app.framework.commonclass.CommonClass;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.AppLogger;
import unnamed.AppUtilities;
import unnamed.CompletableFromTask;
import unnamed.CleverTapTracker;
import unnamed.EventBusHelper;
import unnamed.JsonParser;
import unnamed.ReportedIssueSyncer;
import unnamed.OtoMessageHandler;
import unnamed.PrefsHelper;
import unnamed.SemaphoreConstants;
import unnamed.ShareEtaHolder;
import unnamed.SocketEmitCallback;
import unnamed.SocketCallback;
import unnamed.SocketRunnable;
import unnamed.TripController;
import unnamed.TripDriveScoreManager;

/**
 * eventType picks the branch in onEvent, so one class can serve as the listener for several socket
 * events; it is fixed at construction.
 */
public final class SocketEventHandler implements SocketCallback {
    public final int eventType;
    public final SocketHelper socketHelper;

    public SocketEventHandler(SocketHelper socketHelper, int eventType) {
        this.eventType = eventType;
        this.socketHelper = socketHelper;
    }

    @Override
    public final void onEvent(Object[] objArr) {
        switch(eventType) {
            case 0:
                socketHelper.getClass();
                SocketHelper socketHelper2 = socketHelper;
                TripDriveScoreManager.getInstance().startBackgroundSync();
                ReportedIssueSyncer.getInstance().startSync();
                TripController e = TripController.getInstance();
                StringBuilder sb = new StringBuilder("Socket Connect Success ");
                // The socket id is read through SocketHelper.getInstance(), not through the helper
                // passed in.
                sb.append(SocketHelper.getInstance().socket.id());
                String sb2 = sb.toString();
                e.getClass();
                TripController.log("connectSocketIO", sb2);
                // Flags are reset before CONNECT is recorded; setConnectionState pushes a tracking
                // event only on a real change, so repeated connects report once.
                socketHelper2.reconnectPending = false;
                socketHelper2.connectedFlag = true;
                socketHelper2.setConnectionState(SocketHelper$SocketCTEvent.CONNECT);
                AppUtilities.getInstance().onSocketConnected();
                SocketRequestClass socketRequestClass = new SocketRequestClass();
                socketRequestClass.userId = App.getUserId();
                TripController.getInstance().getClass();
                TripController.log("connectSocketIO", "EVENT_ADD_USER Request");
                HashMap hashMap = new HashMap();
                hashMap.put("state", "Request");
                CleverTapTracker cleverTapTracker;
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    cleverTapTracker = CleverTapTracker.instance;
                }
                cleverTapTracker.pushEvent(CleverTapConstant.CleverTapModule.USER, hashMap, CleverTapConstant.UserModule.UserEvents.SOCKET_ADD_USER_STATE);
                // The payload is the request's toString() with userId from App.getUserId(). If the
                // socket is not connected, emit calls the SocketEmitCallback's onFailure instead
                // of sending.
                SocketHelper.getInstance().emit("add-user", socketRequestClass.toString(), new SocketEmitCallback(socketRequestClass, 0));
                // RefreshBuddy is posted only when something subscribes to it.
                if (EventBusHelper.hasSubscriber(RefreshBuddy.class)) {
                    EventBusHelper.post(new RefreshBuddy());
                }
                // BUSY_MODE defaults to "1", so onBusyModeOff runs only when the stored value is
                // exactly "0", not when the preference is missing.
                if (PrefsHelper.getString("BUSY_MODE", "1").equals("0")) {
                    OtoMessageHandler.onBusyModeOff();
                }
                // SocketRunnable action 1 runs on TAKEN_SCHEDULER and the subscription is not
                // kept, so onEvent returns without waiting for it.
                new CompletableFromTask(new SocketRunnable(socketHelper2, 1), 1).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
                return;
            case 1:
                socketHelper.getClass();
                SocketHelper socketHelper3 = socketHelper;
                TripController.getInstance().getClass();
                TripController.log("connectSocketIO", "EVENT_DISCONNECT");
                AppLogger.log("socket", "socket EVENT_DISCONNECT ");
                socketHelper3.setConnectionState(SocketHelper$SocketCTEvent.DISCONNECT);
                socketHelper3.reconnectPending = false;
                socketHelper3.connectedFlag = true;
                return;
            // Any eventType other than 0 and 1 is treated as a connection error; with a null
            // argument array nothing happens, not even a state change.
            default:
                socketHelper.getClass();
                SocketHelper socketHelper4 = socketHelper;
                if (objArr != null) {
                    String obj = objArr[0].toString();
                    socketHelper4.setConnectionState(SocketHelper$SocketCTEvent.ERROR);
                    JsonParser gson = App.gson;
                    AppLogger.log("socket", "socket EVENT_CONNECT_ERROR " + gson.toJson(obj));
                    TripController e2 = TripController.getInstance();
                    String concat = "EVENT_CONNECT_ERROR" + gson.toJson(obj);
                    e2.getClass();
                    TripController.log("connectSocketIO", concat);
                    try {
                        // The first argument is parsed twice: first as CommonClass, then its msg
                        // string as SocketAuthResponseClass. For example, a msg whose status is
                        // 401 takes the branch below, and any other status just returns.
                        SocketAuthResponseClass socketAuthResponseClass = gson.fromJson(SocketAuthResponseClass.class, gson.fromJson(CommonClass.class, obj).msg);
                        if (socketAuthResponseClass != null && socketAuthResponseClass.status == 401) {
                            FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
                            if (firebaseUser != null) {
                                // With a signed-in user, b is called on the FirebaseAuth for
                                // firebaseUser.D0(), and a ShareEtaHolder bound to this helper
                                // handles completion.
                                FirebaseAuth.getInstance(firebaseUser.D0()).b(firebaseUser).addOnCompleteListener(new ShareEtaHolder(socketHelper4, 2));
                                return;
                            } else {
                                App.instance.logout();
                                return;
                            }
                        }
                        return;
                    } catch (JsonSyntaxException e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
