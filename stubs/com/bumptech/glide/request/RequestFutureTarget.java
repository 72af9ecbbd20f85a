// Stand-in for com.bumptech.glide.request.RequestFutureTarget: get() waits for the loaded bitmap.
package com.bumptech.glide.request;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class RequestFutureTarget {
    public final int width;
    public final int height;
    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;
    private Exception error;

    public RequestFutureTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(Object resource) {
        result = resource;
        done.countDown();
    }

    public void fail(Exception e) {
        error = e;
        done.countDown();
    }

    public Object get() throws InterruptedException, ExecutionException {
        // No background-thread check; Glide throws if called unfinished on the main thread.
        done.await();
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
