/*
 * Runs one of two jobs, chosen by taskType. Type 8 asks the network for a key's unread message
 * count and then sends a receivedUnreadMessageCount event with the stored count and a fromCache
 * flag. A per-key AtomicBoolean in entries stays true while that request runs. Type 18 calls a
 * Callable, stores its result in the binding and hands it to each listener in entries. If an
 * exception is thrown, the exception goes to each listener in handlers. So entries is read as a
 * map for type 8 and as a list for type 18.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import okio.ByteString;

import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * CleverTap SDK internals (per-key fetch, verbose-logged task; the library's own copy runs inside clevertap); moved out of SpeechSession, kinds 8, 18.
 */
public final class CleverTapFetchTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int taskType;

    /**
     * Makes a type 18 task with the binding as owner and the callable as the argument to run.
     */
    public CleverTapFetchTask(CheerSheetBinding task, String serviceKey, Callable callable) {
        taskType = 18;
        owner = task;
        argument = callable;
    }

    /**
     * Here argument comes before owner, the reverse of the int-first constructor.
     */
    public CleverTapFetchTask(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public CleverTapFetchTask(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 8: {
                String key = (String) argument;
                CheerSheetBinding task = (CheerSheetBinding) owner;
                ConcurrentHashMap requests = (ConcurrentHashMap) task.entries;
                // The finally clears the key's flag on every path, so the next request for that
                // key finds it false.
                try {
                    // A key seen for the first time gets a false flag, which is then set true
                    // while its request runs.
                    if (!requests.containsKey(key)) {
                        requests.put(key, new AtomicBoolean(false));
                    }
                    ((AtomicBoolean) requests.get(key)).compareAndSet(false, true);
                    // Any 2xx status counts as success. For example, 204 gives fromCache false,
                    // while 404 or 500 gives true.
                    int status = ((RequestSender) task.network).send("sdkx_request_unread_message_count", key);
                    boolean success = status >= 200 && status < 300;
                    HashMap map = new HashMap<>();
                    // The count is read from the store after the request, whether the request
                    // succeeded or not.
                    map.put("count", ((RendererBase) task.store).unreadMessageCount());
                    map.put("fromCache", !success);
                    ((EventBridge) task.handlers).sendEvent("receivedUnreadMessageCount", map);
                } catch (Exception e) {
                    // An exception means no event is sent, only this log line.
                    AppLogger.logError("rqUnrdCntHdlr", "Error in fetching unread count from remote", e);
                } finally {
                    ((AtomicBoolean) requests.get(key)).set(false);
                }
                return;
            }
            case 18: {
                CheerSheetBinding task = (CheerSheetBinding) owner;
                Exception error;
                CleverTapInstanceConfig config = (CleverTapInstanceConfig) task.config;
                try {
                    // Logging is chosen both before and after the call: the account's verbose log
                    // when there is a config, the default one when there is not.
                    if (config != null) {
                        config.c();
                        SdkLogger.verboseForAccount();
                    } else {
                        SdkLogger.verboseDefault();
                    }
                    Object result = ((Callable) argument).call();
                    if (config != null) {
                        config.c();
                        SdkLogger.verboseForAccount();
                    } else {
                        SdkLogger.verboseDefault();
                    }
                    // The result is stored before any listener runs, and each success listener
                    // gets that stored value.
                    task.result = result;
                    ArrayList successListeners = (ArrayList) task.entries;
                    // size is read once, so a listener added during the loop is not called. If a
                    // success listener throws, control falls to the failure path below, and the
                    // failure listeners get that exception.
                    int size = successListeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = successListeners.get(index);
                        index++;
                        ((TaskListener) listener).onComplete(task.result);
                    }
                    return;
                } catch (Exception e) {
                    error = e;
                }
                // On failure, each failure listener gets the exception. Logging is then chosen and
                // the stack trace printed.
                ArrayList failureListeners = (ArrayList) task.handlers;
                int size = failureListeners.size();
                for (int index = 0; index < size; index++) {
                    ((TaskListener) failureListeners.get(index)).onComplete(error);
                }
                if (config != null) {
                    config.c();
                    SdkLogger.verboseForAccount();
                } else {
                    SdkLogger.verboseDefault();
                }
                error.printStackTrace();
                return;
            }
        }
    }
}
