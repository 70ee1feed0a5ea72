/*
 * Runs one of five deferred actions, chosen by the integer type, on the object held in target.
 * Each case first casts target to the class that case expects, so target must match the type, or
 * run throws a ClassCastException. Cases 0 to 3 report a failure or timeout to a client, task or
 * callback, and case 4 finishes a pending broadcast result. A type outside 0 to 4 does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class ActionRunnable2 implements Runnable {
    public final int type;
    public Object target;

    /**
     * Leaves target null, so only type 4, which checks for null, can run safely from this
     * constructor; the other cases would fail on the null target.
     */
    public ActionRunnable2(int type) {
        this.type = type;
    }

    public ActionRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (type) {
            // Reports a failed connection to the client's callback with a fresh ConnectionResult
            // built from code 4.
            case 0:
                ((ConnectionClient) target).callback.onConnectionFailed(new ConnectionResult(
                        4));

                return;

            case 1: {
                ForceReleaseTask forceReleaseTask = (ForceReleaseTask) target;
                // The held check and the forced release run under the task's own lock, so another
                // thread using that lock cannot change the held state between them.
                synchronized (forceReleaseTask.lock) {
                    if (forceReleaseTask.isHeld()) {
                        String tagText = String.valueOf(forceReleaseTask.tag);
                        tagText.concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        forceReleaseTask.forceRelease();
                        if (forceReleaseTask.isHeld()) {
                            forceReleaseTask.state = 1;
                            forceReleaseTask.onReleased();
                        }
                    }
                    return;
                }
            }

            case 2:
                ((TaskCompletionSource) target).trySetException(new IOException("TIMEOUT"));
                return;

            case 3: {
                RequestCallback requestCallback = (RequestCallback) target;
                ResultSink resultSink = requestCallback.sink;
                // The session state is reset before reporting, and the same shared timeout result
                // goes to reportError (codes 24 and 6) and then to onFailure.
                resultSink.setSessionState(0);
                BillingResult result = ErrorConstants.TIMEOUT_RESULT;
                resultSink.reportError(24, 6, result);
                requestCallback.onFailure(result);
                return;
            }

            case 4: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) target;
                if (pendingResult != null) {
                    // A null target from the one-argument constructor skips finish and simply
                    // returns.
                    pendingResult.finish();
                    return;
                }

                return;
            }

        }
    }
}
