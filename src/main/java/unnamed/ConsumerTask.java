/*
 * Defers an RxJava Consumer call so it can run later as a Runnable. The constructor stores the
 * consumer as argument and the value to pass it as owner. For task type 7, run hands owner to
 * argument's accept.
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
import io.reactivex.functions.Consumer;

/**
 * A library's deferred consumer call; moved out of SpeechSession, kind 7.
 */
public final class ConsumerTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int taskType;

    /**
     * The boolean is not stored. This constructor differs from the other only in parameter order,
     * with argument first and taskType last.
     */
    public ConsumerTask(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public ConsumerTask(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Only type 7 does anything; for any other taskType, run returns without effect.
        switch (taskType) {
            case 7:
                ((Consumer) argument).accept(owner);
                return;
        }
    }
}
