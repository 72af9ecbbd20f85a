// Stand-in for com.google.android.gms.tasks.OnSuccessListener: called with a task's result once it succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
