/*
 * Runs one of two connection steps chosen by type. Type 28 expects target to be a ConnectionHolder
 * and connects it. Every other type expects a LocationEnableCallback, takes the client of its
 * ConnectionHolder and disconnects it. Type and target are fixed at construction, so an instance
 * repeats the same step each time it runs, and a target of the wrong class fails with a
 * ClassCastException when run.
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
 * Play services client connect/disconnect steps (the library's own copy runs inside play-services-base); moved out of DispatchRunnable2, kinds 28 and default.
 */
public final class GmsConnectionTask implements Runnable {
    public final int type;
    public final Object target;

    public GmsConnectionTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 28:
                ((ConnectionHolder) this.target).connect();
                break;
            default:
                SocketConnection socketConnection = ((ConnectionHolder) ((LocationEnableCallback) this.target).connectionHolder).client;
                // The reason text starts with the client's runtime class name, so the disconnect
                // message shows which implementation was signed out.
                socketConnection.disconnect(socketConnection.getClass().getName() + " disconnecting because it was signed out.");
                break;
        }
    }
}
