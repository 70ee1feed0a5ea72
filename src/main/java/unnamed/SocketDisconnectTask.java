/*
 * When built with type 12, runs a disconnect on the io.socket.client.f object held in target; any
 * other type does nothing. It checks that object's c_2 flag twice. Before J, the check decides
 * whether to log and hand a DisconnectPacket to O. After J, it decides whether L runs with the
 * reason "io client disconnect". The three steps always run in that order on whichever thread runs
 * this task.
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
 * socket.io client's disconnect step (the library's own copy runs inside io.socket:socket.io-client); moved out of DispatchRunnable2, kind 12.
 */
public final class SocketDisconnectTask implements Runnable {
    public final int type;
    public final Object target;

    public SocketDisconnectTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 12:
                if (((io.socket.client.f) this.target).c_2) {
                    Logger logger = io.socket.client.f.z;
                    // The isLoggable check skips building the message string when FINE logging is
                    // off.
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("performing disconnect (" + ((io.socket.client.f) this.target).e + ")");
                    }
                    ((io.socket.client.f) this.target).O(new DisconnectPacket(1));
                }
                ((io.socket.client.f) this.target).J();
                // c_2 is read again rather than reused from the first check, so this test sees its
                // value after J has run.
                if (((io.socket.client.f) this.target).c_2) {
                    ((io.socket.client.f) this.target).L("io client disconnect");
                }
                break;
        }
    }
}
