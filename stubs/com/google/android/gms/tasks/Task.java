// Stand-in for com.google.android.gms.tasks.Task: an already finished task (result or failure); success listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** addOnSuccessListener(Activity, listener): the listener is called on the main thread, after this call returns. */
    public Task<TResult> addOnSuccessListener(Activity activity, final OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (activity == null || !activity.isDestroyed()) {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    /** Runs the continuation on this task's result. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        if (exception != null) {
            return forException(exception);
        }
        try {
            Task<R> next = continuation.then(result);
            return next != null ? next : Task.<R>forException(new NullPointerException("Continuation returned null"));
        } catch (Exception e) {
            return forException(e);
        }
    }
}
