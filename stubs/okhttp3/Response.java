// Stand-in for okhttp3.Response: only the app's Glide module names it.
package okhttp3;

public class Response {
    public final ResponseBody body;

    public Response(Builder builder) {
        this.body = builder.body;
    }

    public static class Builder {
        public ResponseBody body;

        public Builder(Response response) {
            this.body = response.body;
        }

        public Response build() {
            return new Response(this);
        }
    }
}
