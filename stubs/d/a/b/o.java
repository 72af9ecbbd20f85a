// Stand-in for com.android.volley.Request (obfuscated d.a.b.o): a Volley Request with n = retry policy, p = tag, p() = headers, q() = params, n() = body content type, t() = retry policy.
package d.a.b;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Collections;
import java.util.Map;

public abstract class o<T> extends Request<T> {
    public DefaultRetryPolicy n;
    public Object p;

    public o(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** getHeaders() */
    public Map<String, String> p() {
        return Collections.emptyMap();
    }

    /** getParams() */
    public Map<String, String> q() {
        return null;
    }

    /** getBodyContentType() */
    public String n() {
        return super.getBodyContentType();
    }

    /** getRetryPolicy() */
    public DefaultRetryPolicy t() {
        return n;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Called just before the connection opens: the policy the app set in n (or t()) gives the timeout.
        RetryPolicy policy = t();
        if (policy != null && policy != super.getRetryPolicy()) {
            setRetryPolicy(policy);
        }
        return p();
    }

    @Override
    protected Map<String, String> getParams() {
        return q();
    }

    @Override
    public String getBodyContentType() {
        return n();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        RetryPolicy policy = t();
        return policy != null ? policy : super.getRetryPolicy();
    }

    @Override
    public Object getTag() {
        return p != null ? p : super.getTag();
    }
}
