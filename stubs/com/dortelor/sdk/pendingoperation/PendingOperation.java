// Stand-in for the driving-detection SDK's PendingOperation: an asynchronous result whose listeners run on the main thread.
package com.dortelor.sdk.pendingoperation;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiRunnable;

public class PendingOperation<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception error;

    public static <T> PendingOperation<T> succeeded(T result) {
        PendingOperation<T> operation = new PendingOperation<>();
        operation.setResult(result);
        return operation;
    }

    public static <T> PendingOperation<T> failed(Exception error) {
        PendingOperation<T> operation = new PendingOperation<>();
        operation.setError(error);
        return operation;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    public void setResult(T value) {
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

    public PendingOperation<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return add(25, listener);
    }

    public PendingOperation<T> addOnFailureListener(OnFailureListener listener) {
        return add(23, listener);
    }

    public PendingOperation<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return add(24, listener);
    }

    private PendingOperation<T> add(int kind, Object listener) {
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
    @SuppressWarnings("unchecked")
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
    @SuppressWarnings("unchecked")
    public static void c(PendingOperation operation, OnCompleteListener listener) {
        listener.onComplete(operation);
    }
}
