// Stand-in for com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader (obfuscated d.b.a.m.a.b_2): a_2 = Factory(OkHttpClient).
package d.b.a.m.a;

public class b_2 {
    public static class a_2 {
        public final k.w client;

        public a_2(k.w client) {
            this.client = client;
        }
    }
}
