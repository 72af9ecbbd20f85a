// Stand-in for com.android.volley.NetworkResponse (obfuscated d.a.b.l_2): a = statusCode, b = data.
package d.a.b;

import com.android.volley.NetworkResponse;

public class l_2 extends NetworkResponse {
    public final int a;
    public final byte[] b;

    public l_2(NetworkResponse response) {
        super(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
        this.a = response.statusCode;
        this.b = response.data;
    }
}
