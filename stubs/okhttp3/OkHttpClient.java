// Stand-in for okhttp3.OkHttpClient. The Glide stand-in fetches images itself, so no call goes through it.
package okhttp3;

import java.util.ArrayList;
import java.util.List;

public class OkHttpClient {
    public final List<Interceptor> interceptors;

    public OkHttpClient(Builder builder) {
        this.interceptors = new ArrayList<>(builder.interceptors);
    }

    public static class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
    }
}
