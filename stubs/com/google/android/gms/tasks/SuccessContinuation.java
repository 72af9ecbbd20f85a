// Stand-in for com.google.android.gms.tasks.SuccessContinuation: the next task after a success.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
