/*
 * Runs work chosen by taskType, and only type 16 has a body. That body calls settle on the object
 * held in the behavior's field a. While settle returns true, the task posts itself again to the
 * dismissing view's next animation frame, so one instance keeps looping frame by frame until
 * settle reports false or the field is null. Any other taskType does nothing when run.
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
 * material SwipeDismissBehavior's settle runnable (the library's own copy runs inside material); moved out of SpeechSession, kind 16.
 */
public final class SwipeSettleTask implements Runnable {
    /**
     * For type 16 this holds the SwipeDismissBehavior that is read on each frame.
     */
    public final Object owner;
    /**
     * For type 16 this holds the View that the task reposts itself to.
     */
    public final Object argument;
    public final int taskType;

    /**
     * Takes argument before owner, the reverse of the next constructor's order.
     */
    public SwipeSettleTask(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public SwipeSettleTask(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * This constructor fixes taskType to 16, with the behavior as owner and the dismissing view as
     * argument.
     */
    public SwipeSettleTask(SwipeDismissBehavior behavior, View dismissingView, boolean isContainerTranslucent) {
        taskType = 16;
        owner = behavior;
        argument = dismissingView;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 16: {
                ScrollTask dragHelper = ((SwipeDismissBehavior) owner).a;
                // A null field or a false settle result ends the loop, because nothing is posted
                // again after that.
                if (dragHelper != null && dragHelper.settle()) {
                    ((View) argument).postOnAnimation(this);
                }
                return;
            }
        }
    }
}
