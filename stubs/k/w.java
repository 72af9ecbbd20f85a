// Stand-in for okhttp3.OkHttpClient (obfuscated k.w): b_2 = Builder (f = interceptors). The Glide stand-in fetches images itself, so no call goes through it.
package k;

import java.util.ArrayList;
import java.util.List;

public class w {
    public final List<t> interceptors;

    public w(b_2 builder) {
        this.interceptors = new ArrayList<>(builder.f);
    }

    public static class b_2 {
        public final List<t> f = new ArrayList<>();
    }
}
