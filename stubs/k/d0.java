// Stand-in for okhttp3.Response (obfuscated k.d0): h = body; a_2 = Builder (g = body, a() = build). Only the app's Glide module names it.
package k;

public class d0 {
    public final f0 h;

    public d0(a_2 builder) {
        this.h = builder.g;
    }

    public static class a_2 {
        public f0 g;

        public a_2(d0 response) {
            this.g = response.h;
        }

        public d0 a() {
            return new d0(this);
        }
    }
}
