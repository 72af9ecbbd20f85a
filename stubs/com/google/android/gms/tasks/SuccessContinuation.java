// Stand-in for com.google.android.gms.tasks.SuccessContinuation: a(result) = then(result), the next task after a success.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> a(TResult result) throws Exception;
}
