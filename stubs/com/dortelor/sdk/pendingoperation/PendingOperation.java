// Stand-in for the driving-detection SDK's PendingOperation: an asynchronous result whose listeners run on the main thread.
package com.dortelor.sdk.pendingoperation;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiRunnable;

public class PendingOperation {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    public void setResult(Object value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        dispatch();
    }

    public void setError(Exception value) {
        synchronized (this) {
            error = value;
            complete = true;
        }
        dispatch();
    }

    public PendingOperation addOnSuccessListener(OnSuccessListener listener) {
        return add(25, listener);
    }

    public PendingOperation addOnFailureListener(OnFailureListener listener) {
        return add(23, listener);
    }

    public PendingOperation addOnCompleteListener(OnCompleteListener listener) {
        return add(24, listener);
    }

    private PendingOperation add(int kind, Object listener) {
        synchronized (this) {
            listeners.add(new Object[]{kind, listener});
        }
        dispatch();
        return this;
    }

    // Posts the listeners that can be told now; each is told once.
    private void dispatch() {
        List<Object[]> ready = new ArrayList<>();
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready.addAll(listeners);
            listeners.clear();
        }
        for (Object[] entry : ready) {
            handler.post(new UiRunnable((Integer) entry[0], this, entry[1]));
        }
    }

    // Runs a success listener (UiRunnable kind 25).
    public static void a(PendingOperation operation, OnSuccessListener listener) {
        if (operation.isSuccessful()) {
            listener.onSuccess(operation.getResult());
        }
    }

    // Runs a failure listener (UiRunnable kind 23).
    public static void b(PendingOperation operation, OnFailureListener listener) {
        if (!operation.isSuccessful()) {
            listener.onFailure(operation.getError());
        }
    }

    // Runs a completion listener (UiRunnable kind 24).
    public static void c(PendingOperation operation, OnCompleteListener listener) {
        listener.onComplete(operation);
    }
}
