// Stand-in for com.android.volley.toolbox.HurlStack (obfuscated d.a.b.w.f_2): URLs go through portal.PortalUrl.rewrite (the backend stand-in when portal.url is set).
package d.a.b.w;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import portal.PortalUrl;

public class f_2 extends HurlStack {
    public f_2() {
        super(PortalUrl::rewrite);
    }

    /** The JVM's HttpURLConnection refuses PATCH (Android's accepts it), so PATCH requests go through java.net.http. */
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (request.getMethod() != Request.Method.PATCH) {
            return super.performRequest(request, additionalHeaders);
        }
        java.net.http.HttpRequest.Builder b = java.net.http.HttpRequest.newBuilder(URI.create(PortalUrl.rewrite(request.getUrl())));
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        headers.forEach(b::header);
        byte[] body = request.getBody();
        // Content-Type is sent even when the body is null, while Volley's HurlStack adds it only
        // when there is a body.
        b.header("Content-Type", request.getBodyContentType());
        b.method("PATCH", body == null ? java.net.http.HttpRequest.BodyPublishers.noBody() : java.net.http.HttpRequest.BodyPublishers.ofByteArray(body));
        java.net.http.HttpResponse<byte[]> r;
        try {
            // No connect or read timeout is set, so the request's retry-policy timeout does not
            // apply here, while HurlStack sets both from it.
            r = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(b.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        BasicHttpResponse out = new BasicHttpResponse(new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), r.statusCode(), ""));
        BasicHttpEntity entity = new BasicHttpEntity();
        entity.setContent(new ByteArrayInputStream(r.body()));
        entity.setContentLength(r.body().length);
        out.setEntity(entity);
        for (Map.Entry<String, List<String>> h : r.headers().map().entrySet()) {
            out.addHeader(h.getKey(), h.getValue().get(0));
        }
        return out;
    }
}
