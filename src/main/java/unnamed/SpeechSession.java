package unnamed;

import org.json.JSONArray;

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
 * Runnable whose work is chosen by taskType. owner and argument are cast differently per case, so
 * a mismatched pairing fails with ClassCastException only when run.
 */
public final class SpeechSession implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int taskType;

    public SpeechSession(CheerSheetBinding task, String serviceKey, Callable callable) {
        taskType = 18;
        owner = task;
        argument = callable;
    }

    /**
     * Type 10: the AtomicBoolean owner is true only while the wrapped runnable executes.
     */
    public SpeechSession(Runnable runnable) {
        taskType = 10;
        owner = new AtomicBoolean(false);
        argument = runnable;
    }

    public SpeechSession(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public SpeechSession(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public SpeechSession(SwipeDismissBehavior behavior, View dismissingView, boolean isContainerTranslucent) {
        taskType = 16;
        owner = behavior;
        argument = dismissingView;
    }

    /**
     * Holds the shared audio lock throughout. Does nothing while the phone is busy.
     */
    private void startPlayAudioAlert() {
        synchronized (Locks.audioLock) {

            if (!TripState2.isPhoneBusy(((TripTtsManager) owner).context)) {

                AppLogger2.log();

                // 701 plays the alert from an audio file instead of text-to-speech
                if (((TTSModel) argument).getPurpose() == 701) {
                    TripTtsManager manager = (TripTtsManager) owner;
                    // The file player gets a new model carrying only the purpose, not the incoming
                    // model.
                    TTSModel model = new TTSModel();
                    model.setPurpose(701);
                    AudioFilePlayer player = AudioFilePlayer.getInstance();
                    player.listener = manager;
                    // The model is set under the player's own monitor before play is called.
                    synchronized (player) {
                        player.model = model;
                    }
                    player.play(manager.context, false);
                    AlertTracker.getInstance();
                    AlertTracker.trackAudioAlertState(model,
                            CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_START);
                    return;
                }
                ((TripTtsManager) owner).ttsPlayer = TtsManager.
                        getInstance(((TripTtsManager) owner).context,
                                new CallbackHolder3(SpeechSession.this, 29));
            }
        }
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                // owner is the type-1 session that created this one, so owner.owner is the
                // callback that session was given; readyState becomes PAUSED before it runs.
                PollingTransport.LOGGER.fine("paused");
                ((PollingTransport) argument).readyState = Transport.ReadyState.PAUSED;
                ((io.socket.engineio.client.a) ((SpeechSession) owner).owner).run();
                return;
            }
            case 1: {
                PollingTransport transport = (PollingTransport) argument;
                transport.readyState = Transport.ReadyState.PAUSED;
                // Passing this as owner lets type 0 reach this session's own owner.
                SpeechSession onPaused = new SpeechSession(0, this, transport);
                boolean polling = transport.polling;
                // Pauses at once only when no poll is in flight and no write is pending.
                if (!polling && transport.writable) {
                    onPaused.run();
                } else {
                    // counts the pending operations to wait for before pausing
                    int[] total = {0};
                    if (polling) {
                        PollingTransport.LOGGER.fine("we are currently polling - waiting to pause");
                        total[0]++;
                        // Listeners registered with once fire a single time; total ends at 1 or 2,
                        // one per wait registered.
                        transport.once("pollComplete", new PauseListener(0, total, onPaused));
                    }
                    if (!transport.writable) {
                        PollingTransport.LOGGER.fine("we are currently writing - waiting to pause");
                        total[0]++;
                        transport.once("drain", new PauseListener(1, total, onPaused));
                    }
                }
                return;
            }
            case 2:
                ((XhrRequestListener) owner).transport.emit("responseHeaders", ((Object[]) argument)[0]);
                return;
            case 3: {
                Object[] args = (Object[]) argument;
                Exception error = null;
                // The first argument becomes the cause only when it is an Exception; otherwise the
                // error has no cause.
                if (args.length > 0) {
                    Object first = args[0];
                    if (first instanceof Exception) {
                        error = (Exception) first;
                    }
                }
                EventEmitter transport = ((XhrRequestListener) owner).transport;
                transport.emit("error", new EngineIOException("xhr post error", error));
                return;
            }
            case 4: {
                Object[] args = (Object[]) argument;
                Object data = args.length > 0 ? args[0] : null;
                XhrPollingTransport transport = ((XhrRequestListener) owner).transport;
                // A first argument that is not a String throws ClassCastException here.
                String payload = (String) data;
                Logger logger = PollingTransport.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("polling got data " + payload);
                }
                DecodeCallback callback = new DecodeCallback(transport, 18);
                EnginePacket errorPacket = io.socket.engineio.parser.a.c;
                // A null or empty payload is reported as errorPacket alone.
                if (payload != null && payload.length() != 0) {
                    // packets are separated by the record separator character
                    for (String encoded : payload.split(String.valueOf('\u001e'))) {
                        EnginePacket packet;
                        decoded:
                        {
                            if (encoded == null) {
                                packet = errorPacket;
                            } else {
                                if (encoded.charAt(0) == 'b') {
                                    // binary packet: base64 payload after the 'b' prefix
                                    byte[] input = encoded.substring(1).getBytes();
                                    int length = input.length;
                                    int capacity = length * 3 / 4;
                                    byte[] output = new byte[capacity];
                                    int[] table = Base64Tables.decodeTable;
                                    int position = 0;
                                    int state = 0;
                                    int value = 0;
                                    int outLength = 0;
                                    // state counts the characters of the current group (0 to 3); 4
                                    // means one padding entry followed two characters, and 5 means
                                    // padding is complete so only skipped entries may follow.
                                    while (true) {
                                        consumed:
                                        {
                                            if (position < length) {
                                                if (state == 0) {
                                                    // decode four characters at a time while possible
                                                    while (true) {
                                                        int next = position + 4;
                                                        if (next <= length) {
                                                            // Any negative table entry makes value negative, so
                                                            // this fast path accepts only four valid characters
                                                            // and otherwise falls back to one character at a
                                                            // time.
                                                            value = table[input[position] & 0xff] << 18
                                                                    | table[input[position + 1] & 0xff] << 12
                                                                    | table[input[position + 2] & 0xff] << 6
                                                                    | table[input[position + 3] & 0xff];
                                                            if (value >= 0) {
                                                                output[outLength + 2] = (byte) value;
                                                                output[outLength + 1] = (byte) (value >> 8);
                                                                output[outLength] = (byte) (value >> 16);
                                                                outLength += 3;
                                                                position = next;
                                                                continue;
                                                            }
                                                        }
                                                        if (position >= length) {
                                                            break consumed;
                                                        }
                                                        break;
                                                    }
                                                }
                                                // Per character: -1 entries are skipped in every
                                                // state, and -2 acts as padding after two or three
                                                // characters. Any other negative entry, or padding
                                                // after zero or one character, ends in "bad
                                                // base-64".
                                                int next = position + 1;
                                                int digit = table[input[position] & 0xff];
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        if (state != 2) {
                                                            if (state != 3) {
                                                                if (state != 4) {
                                                                    // After complete padding a further valid character
                                                                    // is rejected.
                                                                    if (state == 5 && digit != -1) {
                                                                        break;
                                                                    }
                                                                } else if (digit == -2) {
                                                                    state++;
                                                                } else if (digit != -1) {
                                                                    break;
                                                                }
                                                            } else if (digit >= 0) {
                                                                value = digit | value << 6;
                                                                output[outLength + 2] = (byte) value;
                                                                output[outLength + 1] = (byte) (value >> 8);
                                                                output[outLength] = (byte) (value >> 16);
                                                                outLength += 3;
                                                                state = 0;
                                                            } else if (digit == -2) {
                                                                output[outLength + 1] = (byte) (value >> 2);
                                                                output[outLength] = (byte) (value >> 10);
                                                                outLength += 2;
                                                                state = 5;
                                                            } else if (digit != -1) {
                                                                break;
                                                            }
                                                        } else if (digit >= 0) {
                                                            state++;
                                                            value = digit | value << 6;
                                                        } else if (digit == -2) {
                                                            output[outLength] = (byte) (value >> 4);
                                                            outLength++;
                                                            state = 4;
                                                        } else if (digit != -1) {
                                                            break;
                                                        }
                                                    } else if (digit < 0) {
                                                        if (digit != -1) {
                                                            break;
                                                        }
                                                    } else {
                                                        digit |= value << 6;
                                                        state++;
                                                        value = digit;
                                                    }
                                                } else if (digit < 0) {
                                                    if (digit != -1) {
                                                        break;
                                                    }
                                                } else {
                                                    state++;
                                                    value = digit;
                                                }
                                                position = next;
                                                continue;
                                            }
                                        }
                                        // At end of input, 2 or 3 leftover characters still yield
                                        // 1 or 2 bytes without padding. A single leftover
                                        // character (state 1) or half-finished padding (state 4)
                                        // is rejected.
                                        if (state != 1) {
                                            int end;
                                            if (state != 2) {
                                                if (state != 3) {
                                                    if (state == 4) {
                                                        break;
                                                    }
                                                    end = outLength;
                                                } else {
                                                    int second = outLength + 1;
                                                    output[outLength] = (byte) (value >> 10);
                                                    outLength += 2;
                                                    output[second] = (byte) (value >> 2);
                                                    end = outLength;
                                                }
                                            } else {
                                                end = outLength + 1;
                                                output[outLength] = (byte) (value >> 4);
                                            }
                                            // E.g. 4 characters ending in two padding entries fill
                                            // 1 of 3 bytes, so the array is copied down to 1 byte.
                                            if (end != capacity) {
                                                byte[] trimmed = new byte[end];
                                                System.arraycopy(output, 0, trimmed, 0, end);
                                                output = trimmed;
                                            }
                                            packet = new EnginePacket("message", output);
                                            break decoded;
                                        }
                                        break;
                                    }
                                    throw new IllegalArgumentException("bad base-64");
                                }
                                packet = io.socket.engineio.parser.a.a(encoded);
                            }
                        }
                        // Decoding stops at a packet equal in type and data to errorPacket, which
                        // is passed on once; later segments are dropped.
                        if (errorPacket.type.equals(packet.type) && ((String) errorPacket.data).equals(packet.data)) {
                            callback.onPacket(errorPacket);
                            break;
                        }
                        // onPacket returning false also stops handling the remaining segments.
                        if (!callback.onPacket(packet)) {
                            break;
                        }
                    }
                } else {
                    callback.onPacket(errorPacket);
                }
                // Nothing more happens once the transport is CLOSED. Otherwise polling is cleared
                // and "pollComplete" fires, which a type-1 pause may be waiting on; the next poll
                // starts only if still OPEN.
                if (transport.readyState != Transport.ReadyState.CLOSED) {
                    transport.polling = false;
                    transport.emit("pollComplete");
                    if (transport.readyState == Transport.ReadyState.OPEN) {
                        transport.poll();
                    } else if (logger.isLoggable(Level.FINE)) {
                        logger.fine("ignoring poll - transport state '" + transport.readyState + "'");
                    }
                }
                return;
            }
            case 5: {
                Object[] args = (Object[]) argument;
                Exception error = null;
                if (args.length > 0) {
                    Object first = args[0];
                    if (first instanceof Exception) {
                        error = (Exception) first;
                    }
                }
                EventEmitter transport = ((XhrRequestListener) owner).transport;
                transport.emit("error", new EngineIOException("xhr poll error", error));
                return;
            }
            // Records the id of the running thread before the wrapped runnable starts.
            case 6:
                ((WorkerThreadInfo) owner).threadId = Thread.currentThread().getId();
                ((Runnable) argument).run();
                return;
            case 7:
                ((ValueConsumer) argument).accept(owner);
                return;
            case 8: {
                String key = (String) argument;
                CheerSheetBinding task = (CheerSheetBinding) owner;
                ConcurrentHashMap requests = (ConcurrentHashMap) task.entries;
                // One AtomicBoolean per key marks a fetch in progress; finally resets it to false
                // even when sending or the event fails.
                try {
                    if (!requests.containsKey(key)) {
                        requests.put(key, new AtomicBoolean(false));
                    }
                    ((AtomicBoolean) requests.get(key)).compareAndSet(false, true);
                    int status = ((RequestSender) task.network).send("sdkx_request_unread_message_count", key);
                    // The count is always read from store; fromCache is true when the status falls
                    // outside 200 to 299.
                    boolean success = status >= 200 && status < 300;
                    HashMap map = new HashMap<>();
                    map.put("count", ((RendererBase) task.store).unreadMessageCount());
                    map.put("fromCache", !success);
                    ((EventBridge) task.handlers).sendEvent("receivedUnreadMessageCount", map);
                } catch (Exception e) {
                    AppLogger.logError("rqUnrdCntHdlr", "Error in fetching unread count from remote", e);
                } finally {
                    ((AtomicBoolean) requests.get(key)).set(false);
                }
                return;
            }
            case 9:
                ((PendingContinuation) owner).resumeOn((TaskDispatcher) argument, Unit.INSTANCE);
                return;
            case 10: {
                AtomicBoolean running = (AtomicBoolean) owner;
                // Exceptions from the runnable are logged, not rethrown, and the flag returns to
                // false either way.
                try {
                    running.compareAndSet(false, true);
                    ((Runnable) argument).run();
                } catch (Exception e) {
                    AppLogger.logError("SfeWrpRnnble", "Error running operation", e);
                } finally {
                    running.compareAndSet(true, false);
                }
                return;
            }
            case 11:
                // scheduleNext sits in finally, under the executor's lock, so a task that throws
                // still reaches it.
                try {
                    ((Runnable) owner).run();
                } finally {
                    synchronized (((SerialExecutor) argument).lock) {
                        ((SerialExecutor) argument).scheduleNext();
                    }
                }
                return;
            case 12: {
                io.socket.engineio.client.c socket = (EngineSocket) owner;
                socket.O(new EnginePacket("message", (String) argument));
                return;
            }
            case 13: {
                io.socket.engineio.client.c socket = (EngineSocket) owner;
                socket.O(new EnginePacket("message", (byte[]) argument));
                return;
            }
            case 14: {
                EmitterListener[] listeners = (EmitterListener[]) owner;
                EmitterListener listener = listeners[0];
                EventEmitter socket = (io.socket.engineio.client.c) argument;
                // The same first listener is registered once for "upgrade" and once for
                // "upgradeError".
                socket.once("upgrade", listener);
                socket.once("upgradeError", listeners[0]);
                return;
            }
            case 15: {
                SocketEventHandler handler = (SocketEventHandler) owner;
                boolean[] flags = handler.flags;
                // flags[0] lets the acknowledgement go out at most once per handler; later calls
                // do nothing.
                if (!flags[0]) {
                    flags[0] = true;
                    Logger logger = io.socket.client.f.z;
                    boolean loggable = logger.isLoggable(Level.FINE);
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
            case 16: {
                ScrollTask dragHelper = ((SwipeDismissBehavior) owner).a;
                // Re-posts itself for the next animation frame while settle returns true. This
                // advances settling one frame per run and stops once settle returns false or the
                // helper is null.
                if (dragHelper != null && dragHelper.settle()) {
                    ((View) argument).postOnAnimation(this);
                }
                return;
            }
            case 17: {
                WorkSpecRecord workSpec = null;
                WorkProcessor processor = ((ForegroundTracker) owner).workManager.processor;
                String workSpecId = (String) argument;
                // The processor lock is released before the tracker lock is taken, so this case
                // never holds both at once.
                synchronized (processor.lock) {
                    SessionFetchTask worker = processor.getWorker(workSpecId);
                    if (worker != null) {
                        workSpec = worker.workSpec;
                    }
                }
                // Only work with constraints is tracked, keyed by generational id in both
                // workSpecs and trackedJobs.
                if (workSpec != null && workSpec.hasConstraints()) {
                    synchronized (((ForegroundTracker) owner).lock) {
                        ((ForegroundTracker) owner).workSpecs.put(CursorUtil.generationalId(workSpec), workSpec);
                        ForegroundTracker tracker = (ForegroundTracker) owner;
                        ConstraintJob job = androidx.work.impl.constraints.b.a(tracker.constraintsTracker, workSpec,
                                tracker.taskExecutor.dispatcher, tracker);
                        ((ForegroundTracker) owner).trackedJobs.put(CursorUtil.generationalId(workSpec), job);
                    }
                }
                return;
            }
            case 18: {
                CheerSheetBinding task = (CheerSheetBinding) owner;
                Exception error;
                CleverTapInstanceConfig config = (CleverTapInstanceConfig) task.config;
                // Verbose logging is set for the config's account, or the default when config is
                // null, both before and after the call.
                try {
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
                    task.result = result;
                    ArrayList successListeners = (ArrayList) task.entries;
                    // The size is read before the loop, so listeners added during notification are
                    // not called.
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
                // On failure result stays unset, and every failure listener receives the exception
                // before the stack trace is printed.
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
            // The subscription is marked cancelled before it is removed from the set.
            case 19:
                ((Subscription) argument).cancelled = true;
                ((SubscriptionSet) owner).subscriptions.remove((Subscription) argument);
                return;
            case 20:
                // Writing is refused with RuntimeException unless the transport is OPEN.
                if (((EngineTransport) owner).readyState != Transport.ReadyState.OPEN) {
                    throw new RuntimeException("Transport not open");
                }
                ((EngineTransport) owner).write((EnginePacket[]) argument);
                return;
            case 21:
                startPlayAudioAlert();
                return;
            case 22: {
                RendererBase manager = (RendererBase) owner;
                // The token request is always sent; registration through tokenClient happens only
                // when canSyncPushToken allows it.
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
                // Failures are logged and swallowed, so nothing propagates from the network call.
                try {
                    ((com.helpshift.network.a) argument).h((PersonPropertyBuilder) owner);
                } catch (Exception e) {
                    AppLogger.logError("UsrMngr", "Netowrk Error in logging out user", e);
                }
                return;

            case 24: {
                CloseTask b1 = ((CloseTask) owner);
                Object[] objArr = {(Map) argument};
                WebSocketTransport transport = b1.transport;
                // Headers are emitted before the state becomes OPEN and writable; "open" is
                // emitted last.
                transport.emit("responseHeaders", objArr);
                transport.readyState = Transport.ReadyState.OPEN;
                transport.writable = true;
                transport.emit("open");
                return;
            }

            case 25: {
                CloseTask b2 = ((CloseTask) owner);
                EventEmitter transport = b2.transport;
                transport.emit("packet", io.socket.engineio.parser.a.a((String) argument));
                return;
            }

            case 26: {
                CloseTask b3 = ((CloseTask) owner);
                // Binary frames become "message" packets holding the raw bytes.
                byte[] s = ((ByteString) argument).s();
                EventEmitter transport = b3.transport;
                Object[] objArr2 = {new EnginePacket("message", s)};
                transport.emit("packet", objArr2);
                return;
            }

            case 27: {
                CloseTask b4 = ((CloseTask) owner);
                EventEmitter transport = b4.transport;
                Object[] objArr3 = new Object[1];
                Exception e2 = (Exception) argument;
                objArr3[0] = new EngineIOException("websocket error", e2);
                transport.emit("error", objArr3);
                return;
            }

            case 28: {
                // The callback is held weakly; once it is collected, the WebView is not handled.
                WebViewCallback q = (WebViewCallback) ((WeakReference) ((RecordBuilder) owner).target).get();
                if (q != null) {
                    q.handle((WebView) argument);
                }
                return;
            }

            default:
                // Nothing is done when the future already holds a FutureCancellation.
                if (!(((ForegroundRunnable) owner).future.a_2 instanceof FutureCancellation)) {
                    try {
                        ForegroundDetails details = (ForegroundDetails) ((androidx.work.impl.utils.futures.b) argument).get();
                        // A missing ForegroundInfo raises IllegalStateException, which, like any
                        // throwable here, is passed to future.j.
                        if (details == null) {
                            throw new IllegalStateException("Worker was marked important ("
                                    + ((ForegroundRunnable) owner).workSpec.workerClassName
                                    + ") but did not provide ForegroundInfo");
                        }
                        WorkLogger.get();
                        ForegroundRunnable runnable = (ForegroundRunnable) owner;
                        androidx.work.impl.utils.futures.b future = runnable.future;
                        ForegroundUpdater updater = runnable.foregroundUpdater;
                        Context context = runnable.context;
                        UUID id = runnable.worker.parameters.id;
                        androidx.work.impl.utils.futures.b result = new androidx.work.impl.utils.futures.b();
                        // setForeground runs on the updater's executor, and its result future is
                        // handed to future.k.
                        SetForegroundTask setForeground = new SetForegroundTask(updater, result, id, details, context, 2);
                        updater.taskExecutor.execute(setForeground);
                        future.k(result);
                    } catch (Throwable th) {
                        ((ForegroundRunnable) owner).future.j(th);
                    }
                }
                return;
        }
    }
}
