// Stand-in for com.android.volley.DefaultRetryPolicy (obfuscated d.a.b.f_2): (timeoutMs, maxRetries, backoff).
package d.a.b;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {
    public f_2(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
