/*
 * type picks one of two steps. Type 25 passes the value of f() on the Worker in target to i on its
 * field e, and any throwable to j. Type 26 blocks on the SessionFetchTask's resultFuture and
 * stores a non-null SessionResult in its result field. onFinished is called in every case,
 * including a null result, cancellation, interruption or failure. Other type values do nothing.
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
 * WorkManager worker run and result steps (the library's own copy runs inside androidx.work); moved out of DispatchRunnable2, kinds 25, 26.
 */
public final class WorkerRunTask implements Runnable {
    public final int type;
    public final Object target;

    /**
     * type is stored as given; only 25 and 26 have a step.
     */
    public WorkerRunTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always sets type 26; name is not stored.
     */
    public WorkerRunTask(SessionFetchTask target, String name) {
        this.type = 26;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 25:
                Worker worker = (Worker) this.target;
                try {
                    // A throwable from f() or from i is caught and handed to j instead.
                    worker.e.i(worker.f());
                    break;
                } catch (Throwable e) {
                    worker.e.j(e);
                    break;
                }
            case 26:
                SessionFetchTask sessionFetchTask = (SessionFetchTask) this.target;
                try {
                    // get blocks until the future completes.
                    SessionResult sessionResult = (SessionResult) sessionFetchTask.resultFuture.get();
                    // With a null result, the task's result field is left unchanged.
                    if (sessionResult == null) {
                        EmptyResult emptyResult = EmptyResult.getInstance();
                        int logId = SessionFetchTask.LOG_ID;
                        String name = sessionFetchTask.config.name;
                        emptyResult.getClass();
                        break;
                    } else {
                        EmptyResult emptyResult = EmptyResult.getInstance();
                        int logId = SessionFetchTask.LOG_ID;
                        String name = sessionFetchTask.config.name;
                        sessionResult.toString();
                        emptyResult.getClass();
                        sessionFetchTask.result = sessionResult;
                    }
                } catch (CancellationException e) {
                    EmptyResult emptyResult = EmptyResult.getInstance();
                    int logId = SessionFetchTask.LOG_ID;
                    emptyResult.getClass();
                    break;
                } catch (InterruptedException | ExecutionException e) {
                    EmptyResult emptyResult = EmptyResult.getInstance();
                    int logId = SessionFetchTask.LOG_ID;
                    emptyResult.getClass();
                    break;
                } finally {
                    // finally runs after each break above, so onFinished runs exactly once per
                    // type 26 run, whatever get did.
                    sessionFetchTask.onFinished();
                }
                break;
        }
    }
}
