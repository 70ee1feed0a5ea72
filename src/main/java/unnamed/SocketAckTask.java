/*
 * For taskType 15, sends a socket acknowledgement once per SocketEventHandler: owner is the
 * handler, supplying its flags, index and socket, and argument is the Object[] of reply values.
 * The values are copied in order into a JSONArray, wrapped in an EncodedId built with 3, given the
 * handler's index as id and passed to the socket's O method; other taskType values do nothing.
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
import org.json.JSONArray;

/**
 * socket.io client's acknowledgement sender (the library's own copy runs inside io.socket:socket.io-client); moved out of SpeechSession, kind 15.
 */
public final class SocketAckTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int taskType;

    /**
     * The condition argument is accepted but not stored; both constructors fill the same three
     * fields, only in a different parameter order.
     */
    public SocketAckTask(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public SocketAckTask(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 15: {
                SocketEventHandler handler = (SocketEventHandler) owner;
                // The flag array belongs to the handler, so setting flags[0] here is seen by every
                // task built for that same handler.
                boolean[] flags = handler.flags;
                // flags[0] lets the acknowledgement go out at most once per handler; later calls
                // do nothing.
                if (!flags[0]) {
                    flags[0] = true;
                    Logger logger = io.socket.client.f.z;
                    boolean loggable = logger.isLoggable(Level.FINE);
                    // argument must be an Object[]; a null argument throws once its length or
                    // elements are read.
                    Object[] args = (Object[]) argument;
                    if (loggable) {
                        // An empty argument list is logged as null.
                        logger.fine(String.format("sending ack %s", args.length != 0 ? args : null));
                    }
                    JSONArray yp = new JSONArray();
                    for (Object arg : args) {
                        yp.put(arg);
                    }
                    EncodedId aq = new EncodedId(3, yp);
                    aq.id = handler.index;
                    handler.socket.O(aq);
                }
                return;
            }
        }
    }
}
