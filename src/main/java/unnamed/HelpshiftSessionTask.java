/*
 * Runs one of three Helpshift SDK steps chosen by taskType: a guarded runnable whose failures are
 * logged and whose running state is kept in an AtomicBoolean, a push-token registration, or a
 * logout network call. owner and argument hold that step's objects and are cast in run, so each
 * type must come with matching objects. Any other type does nothing.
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
 * Helpshift SDK internals (safe wrapped runnable, push-token registration, logout call); moved out of SpeechSession, kinds 10, 22, 23.
 */
public final class HelpshiftSessionTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int taskType;

    /**
     * Type 10 form: owner becomes a new flag set to false, and argument is the runnable to guard.
     */
    public HelpshiftSessionTask(Runnable runnable) {
        taskType = 10;
        owner = new AtomicBoolean(false);
        argument = runnable;
    }

    /**
     * condition is not stored; this form differs from the next one only in the order of its
     * arguments.
     */
    public HelpshiftSessionTask(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public HelpshiftSessionTask(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 10: {
                AtomicBoolean running = (AtomicBoolean) owner;
                try {
                    // The flag reads true only while the runnable runs, and the finally step
                    // clears it even when the runnable throws.
                    running.compareAndSet(false, true);
                    ((Runnable) argument).run();
                } catch (Exception e) {
                    // Exceptions from the runnable are logged and swallowed, so the thread running
                    // this task carries on.
                    AppLogger.logError("SfeWrpRnnble", "Error running operation", e);
                } finally {
                    running.compareAndSet(true, false);
                }
                return;
            }
            case 22: {
                RendererBase manager = (RendererBase) owner;
                // The register event is sent on every run. The server call is made only when
                // canSyncPushToken allows it, with argument as the token and the user's
                // parameters.
                manager.network.send("sdkx_register_push_token", RendererBase.userKey(manager.activeUser));
                if (manager.canSyncPushToken()) {
                    CheerSheetBinding client = manager.tokenClient;
                    Map params = manager.buildUserParams();
                    OverlayWrapper callback = new OverlayWrapper(manager);
                    client.registerPushToken(manager, (String) argument, params, false, callback);
                }
                return;
            }
            case 23:
                // A failed logout call is logged and not rethrown.
                try {
                    ((com.helpshift.network.a) argument).h((PersonPropertyBuilder) owner);
                } catch (Exception e) {
                    AppLogger.logError("UsrMngr", "Netowrk Error in logging out user", e);
                }
                return;

        }
    }
}
