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

/* Runs one of several actions on the target, chosen by the type. */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); any value without a case falls to the default branch, which
     * casts the target to LocationEnableCallback.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The name argument is ignored; this constructor always selects the session fetch branch (type
     * 26).
     */
    public DispatchRunnable2(SessionFetchTask target, String name) {
        this.type = 26;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                InboxCarouselTextBinding inboxCarouselTextBinding = (InboxCarouselTextBinding) this.target;
                try {
                    // Sync is skipped while the flag is set; any exception from reading, building
                    // or sending is logged and swallowed so the runnable never throws here.
                    if (!((AtomicBoolean) inboxCarouselTextBinding.syncDisabled).get()) {
                        String string = ((SharedPreferences) inboxCarouselTextBinding.preferences).getString("failure_logs", "");
                        // An empty or missing "failure_logs" entry means nothing to send, so no
                        // request is built.
                        if (!TextUtil.isEmpty(string)) {
                            FailureLog failureLog = new FailureLog(string);
                            FailureLogBatch failureLogBatch = new FailureLogBatch();
                            failureLogBatch.logs.add(failureLog);
                            InboxCarouselTextBinding.sendRequest(inboxCarouselTextBinding, InboxCarouselTextBinding.buildRequest(inboxCarouselTextBinding, failureLogBatch, InboxCarouselTextBinding.createCallback(inboxCarouselTextBinding)));
                        }
                    }
                    break;
                } catch (Exception e) {
                    Logger2.error("MgrFailLog", "Migration failure logs sync failed", e);
                    break;
                }
            case 1:
                // The whole countdown step runs under the shared lock so the counter and response
                // fields change together.
                synchronized (AudioFocusManager.lock) {
                    AudioFocusManager audioFocusManager = (AudioFocusManager) this.target;
                    long remaining = audioFocusManager.lastUpdate;
                    // Counts down one tick per second: with lastUpdate 3, this posts itself again
                    // three times, then the fourth run finishes the player and removes pending
                    // callbacks.
                    if (remaining > 0) {
                        audioFocusManager.lastUpdate = remaining - 1;
                        audioFocusManager.response.isPlayingAudio = true;
                        audioFocusManager.response.remainingDuration = audioFocusManager.lastUpdate;
                        audioFocusManager.notifyStateChanged();
                        AudioFocusManager audioFocusManager2 = (AudioFocusManager) this.target;
                        audioFocusManager2.handler.postDelayed(audioFocusManager2.stopRunnable, 1000L);
                    } else {
                        audioFocusManager.player.finish();
                        ((AudioFocusManager) this.target).handler.removeCallbacks(((AudioFocusManager) this.target).stopRunnable);
                    }
                }
                break;
            case 2:
                // Rethrows the stored exception on whichever thread runs this, wrapped as
                // unchecked.
                throw new RuntimeException((Exception) this.target);
            case 3:
                PollingTask pollingTask = (PollingTask) this.target;
                pollingTask.execute(((ApiClient) pollingTask.apiClient).request("sdkx_polling", SyncCallback.toParameter(((SyncCallback) pollingTask.userManager).user)));
                break;
            case 4:
                DrainTask drainTask = (DrainTask) this.target;
                drainTask.drained = true;
                drainTask.emit("drain");
                break;
            case 5:
                ((DispatchRunnable2) ((RunnableHolder) this.target).runnable).run();
                break;
            case 6:
                ReadyCallback readyCallback = (ReadyCallback) this.target;
                readyCallback.listener.onReady(readyCallback);
                break;
            case 7:
                SearchBar searchBar = ((SearchBarHolder) this.target).searchBar;
                searchBar.w = true;
                searchBar.b.requestFocus();
                break;
            case 8:
                SearchEditTextHolder searchEditTextHolder = ((SearchEditText) this.target).q;
                if (searchEditTextHolder != null) {
                    ((SearchBar) ((ReportCallbackThree) searchEditTextHolder).searchBar).getClass();
                    break;
                }
                break;
            case 9:
                SearchAutoComplete searchAutoComplete = (SearchAutoComplete) this.target;
                if (searchAutoComplete.f) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.f = false;
                    break;
                }
                break;
            case 10:
                UserPollingTask userPollingTask = (UserPollingTask) this.target;
                SyncCallback syncCallback = ((ServiceImpl) ((MapMessageBuilder) userPollingTask.serviceHolder).service).userManager;
                if (!(syncCallback.user instanceof IdentityUser)) {
                    Logger2.log(null, "UsrMngr", "User is not of identity type, not polling for data");
                    userPollingTask.polling = false;
                    userPollingTask.stopped = true;
                } else {
                    syncCallback.refresh();
                    userPollingTask.poll();
                }
                break;
            case 11:
                ((EngineConnection) this.target).emit("error", new Object[]{new EngineIOException("No transports available")});
                break;
            case 12:
                // The disconnect packet is only sent while connected; cleanup through J() runs
                // either way.
                if (((io.socket.client.f) this.target).c_2) {
                    Logger logger = io.socket.client.f.z;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("performing disconnect (" + ((io.socket.client.f) this.target).e + ")");
                    }
                    ((io.socket.client.f) this.target).O(new DisconnectPacket(1));
                }
                ((io.socket.client.f) this.target).J();
                // Checked again after J(), so the close event only fires if the flag is still set.
                if (((io.socket.client.f) this.target).c_2) {
                    ((io.socket.client.f) this.target).L("io client disconnect");
                }
                break;
            case 13:
                ((StaggeredGridLayoutManager) this.target).R0();
                break;
            case 14:
                View view = ((TextInputLayout) this.target).c.i;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
            case 15:
                AudioFocusController audioFocusController = (AudioFocusController) ((AudioFocusTask) this.target).controller;
                if (audioFocusController.audioManager != null && !audioFocusController.textToSpeech.isSpeaking()) {
                    AudioFocusController audioFocusController2 = (AudioFocusController) ((AudioFocusTask) this.target).controller;
                    audioFocusController2.audioManager.abandonAudioFocus(audioFocusController2);
                    break;
                }
                break;
            case 16:
                ((Toolbar) this.target).v();
                break;
            case 17:
                MenuHolder menuHolder = (MenuHolder) this.target;
                PanelCallback panelCallback = menuHolder.callback;
                Menu menu = menuHolder.getMenu();
                MenuElement menuElement = menu instanceof MenuElement ? (MenuElement) menu : null;
                // Menu updates are suspended while the menu is rebuilt; the finally block resumes
                // them even if a callback throws.
                if (menuElement != null) {
                    menuElement.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If either callback declines, the menu is cleared so no half-built menu is
                    // shown.
                    if (!panelCallback.onCreatePanelMenu(0, menu) || !panelCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    break;
                } finally {
                    if (menuElement != null) {
                        menuElement.resumeUpdates();
                    }
                }
            case 18:
                SyncCallback syncCallback2 = (SyncCallback) this.target;
                // Logs out only when neither a re-login is pending nor one has completed.
                if (!syncCallback2.reloginPending.get() && !syncCallback2.reloggedIn.get()) {
                    Logger2.log(null, "UsrMngr", "logging out user, since it doesn't re-login");
                    syncCallback2.logout(false);
                    break;
                } else {
                    Logger2.log(null, "UsrMngr", "Not logging out. User relogined");
                    break;
                }
            case 19:
                WeakReference weakReference = (WeakReference) this.target;
                // The referent may have been collected; then nothing is called.
                if (weakReference.get() != null) {
                    ((ResultCallback) weakReference.get()).onResult();
                    break;
                }
                break;
            case 20:
                ((ScrollTask) this.target).setPosition(0);
                break;
            case 21:
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.q();
                break;
            case 22:
                CloseTask closeTask = (CloseTask) this.target;
                Logger transportLogger = EngineTransport.LOGGER;
                EngineTransport transport = closeTask.transport;
                transport.getClass();
                transport.readyState = ReadyState.CLOSED;
                transport.emit("close");
                break;
            case 23:
                // Used by case 24: the target here is the outer DispatchRunnable2, whose own
                // target is the transport.
                EngineTransport transport2 = (EngineTransport) ((DispatchRunnable2) this.target).target;
                transport2.drained = true;
                transport2.emit("drain");
                break;
            case 24:
                // Re-posts the drain as a separate task, wrapping this runnable so case 23 can
                // reach the transport.
                TaskScheduler.post(new DispatchRunnable2(this, 23));
                break;
            case 25:
                Worker worker = (Worker) this.target;
                try {
                    // Any failure of the work, including errors, is handed to j() instead of
                    // escaping the runnable.
                    worker.e.i(worker.f());
                    break;
                } catch (Throwable e) {
                    worker.e.j(e);
                    break;
                }
            case 26:
                SessionFetchTask sessionFetchTask = (SessionFetchTask) this.target;
                try {
                    SessionResult sessionResult = (SessionResult) sessionFetchTask.resultFuture.get();
                    // A null result leaves the stored result unchanged.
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
                    // Runs on every path, including cancellation and failure.
                    sessionFetchTask.onFinished();
                }
                break;
            case 27:
                // Cleanup loop: each pass evicts at most one idle entry, then either repeats at
                // once, waits, or stops.
                while (true) {
                    DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this.target;
                    long now = System.nanoTime();
                    long waitNanos;
                    DelayedTask oldestIdle = null;
                    boolean evicted = false;
                    synchronized (delayedTaskQueue) {
                        long longestIdle = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        for (DelayedTask delayedTask : (ArrayDeque<DelayedTask>) delayedTaskQueue.entries) {
                            // Entries with a positive use count are in use; the rest are idle and
                            // compete for longest idle time.
                            if (delayedTaskQueue.useCount(delayedTask, now) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleDuration = now - delayedTask.idleSince;
                                if (idleDuration > longestIdle) {
                                    oldestIdle = delayedTask;
                                    longestIdle = idleDuration;
                                }
                            }
                        }
                        waitNanos = delayedTaskQueue.keepAliveNanos;
                        // Evicts the longest-idle entry once it outlives the keep-alive or the
                        // idle count exceeds the cap.
                        if (longestIdle >= waitNanos || idleCount > delayedTaskQueue.maxIdleCount) {
                            delayedTaskQueue.entries.remove(oldestIdle);
                            evicted = true;
                        } else if (idleCount > 0) {
                            // Waits only until the oldest idle entry would expire: keep-alive 5 s
                            // with 2 s idle waits 3 s.
                            waitNanos -= longestIdle;
                        } else if (inUseCount <= 0) {
                            // nothing left to watch: stop the loop
                            delayedTaskQueue.cleanupRunning = false;
                            // Sentinel -1 ends the loop; the running flag is cleared under the
                            // same lock so a new cleanup can start.
                            waitNanos = -1;
                        }
                    }
                    if (evicted) {
                        // The resource is closed outside the lock; waitNanos 0 makes the next pass
                        // run at once.
                        TaskRecycler.close(oldestIdle.resource);
                        waitNanos = 0;
                    }
                    if (waitNanos == -1) {
                        break;
                    }
                    if (waitNanos > 0) {
                        // Splits the wait for wait(millis, nanos): 3 500 000 ns becomes 3 ms and
                        // 500 000 ns.
                        long millis = waitNanos / 1000000;
                        long nanos = waitNanos - (millis * 1000000);
                        DelayedTaskQueue delayedTaskQueue2 = (DelayedTaskQueue) this.target;
                        synchronized (delayedTaskQueue2) {
                            try {
                                ((DelayedTaskQueue) this.target).wait(millis, (int) nanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
                break;
            case 28:
                ((ConnectionHolder) this.target).connect();
                break;
            default:
                // Disconnects the client with a reason naming its class.
                SocketConnection socketConnection = ((ConnectionHolder) ((LocationEnableCallback) this.target).connectionHolder).client;
                socketConnection.disconnect(socketConnection.getClass().getName() + " disconnecting because it was signed out.");
                break;
        }
    }
}
