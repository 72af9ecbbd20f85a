// Stand-in for com.bumptech.glide.request.RequestFutureTarget (obfuscated d.b.a.r.d_2): get() waits for the loaded bitmap.
package d.b.a.r;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class d_2 {
    public final int width;
    public final int height;
    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;
    private Exception error;

    public d_2(int width, int height) {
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
        done.await();
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
