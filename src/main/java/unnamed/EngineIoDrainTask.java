/*
 * Runs one small engine.io event step chosen by type, and does nothing for other types. Type 4
 * marks a DrainTask drained and emits drain. Type 11 emits a no-transports error on a connection.
 * Type 22 marks a CloseTask's transport CLOSED and emits close. Type 24 schedules a type 23 task
 * on the event thread, which marks the transport drained and emits drain.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.material.textfield.TextInputLayout;

import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport.ReadyState;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * engine.io client internals (drain, no transports, websocket close/drain; the library's own copy runs inside io.socket:engine.io-client); moved out of DispatchRunnable2, kinds 4, 11, 22-24.
 */
public final class EngineIoDrainTask implements Runnable {
    public final int type;
    public final Object target;

    public EngineIoDrainTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 4:
                DrainTask drainTask = (DrainTask) this.target;
                // The flag is set before drain is emitted, so listeners already see it.
                drainTask.drained = true;
                drainTask.emit("drain");
                break;
            case 11:
                ((EngineConnection) this.target).emit("error", new Object[]{new EngineIOException("No transports available")});
                break;
            case 22:
                CloseTask closeTask = (CloseTask) this.target;
                Logger transportLogger = EngineTransport.LOGGER;
                EngineTransport transport = closeTask.transport;
                // getClass() throws a NullPointerException on a null transport before any state
                // changes.
                transport.getClass();
                // CLOSED is set before close is emitted, so listeners see the final state.
                transport.readyState = ReadyState.CLOSED;
                transport.emit("close");
                break;
            case 23:
                // Used by case 24: the target here is the outer EngineIoDrainTask, whose own
                // target is the transport.
                EngineTransport transport2 = (EngineTransport) ((EngineIoDrainTask) this.target).target;
                transport2.drained = true;
                transport2.emit("drain");
                break;
            case 24:
                // nextTick runs the drain later on the event thread instead of inline, with this
                // task as the new task's target.
                io.socket.thread.EventThread.nextTick(new EngineIoDrainTask(this, 23));
                break;
        }
    }
}
