/*
 * Makes Glide fetch GlideUrl images through an OkHttp client whose interceptor wraps each response
 * body in ProgressResponseBody. Reading that body goes through a ProgressForwardingSource, which
 * is handed the body itself. Progress state lives in static maps keyed by URL: ProgressRegistry's
 * listener and content-length maps, which forget clears, and the separate listener and
 * last-progress maps declared on DispatchingProgressListener. The wrapping applies only to loads
 * using the loader that registerComponents puts in place of Glide's GlideUrl-to-InputStream
 * loader.
 */
package com.lorvarel.SunteckReality.CommonFiles.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.photo.ProgressForwardingSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import okio.BufferedSource;
import okio.Okio;


public class ProgressAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // The request proceeds first; the response is then rebuilt with its original status and
        // headers but the wrapped body, which keeps the request URL for keying.
        clientBuilder.interceptors.add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.request;
                Response response = realChain.proceed(request);

                // A new ProgressRegistry per response gets its own main-thread Handler, while the
                // maps it reaches are static and shared by all responses.
                ProgressTag tag = new ProgressRegistry();
                Response.Builder responseBuilder = new Response.Builder(response);
                responseBuilder.body = new ProgressResponseBody(request.url, response.body, tag);
                return responseBuilder.build();
            }
        });

        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient(clientBuilder)));
    }

    /**
     * Clears the URL from the two ProgressRegistry maps only; the listeners and lastProgress maps
     * on DispatchingProgressListener are left as they are. An unknown URL changes nothing.
     */
    public static void forget(String url) {
        ProgressRegistry.LISTENERS.remove(url);
        ProgressRegistry.CONTENT_LENGTHS.remove(url);
    }

    public static class ProgressRegistry implements ProgressTag, DispatchingProgressListener {
        public static final Map<String, ProgressListener> LISTENERS = new HashMap<>();
        public static final Map<String, Long> CONTENT_LENGTHS = new HashMap<>();

        public final Handler mHandler = new Handler(Looper.getMainLooper());
    }

    public interface ProgressTag {}

    public static class ProgressResponseBody extends OkHttpProgressResponseBody {

        public final HttpUrl url;
        public final ResponseBody responseBody;
        public final ProgressTag listener;
        public BufferedSource bufferedSource;

        /**
         * The same values go into this class's fields and into the superclass fields, since the
         * progress source reads them under the superclass names.
         */
        public ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressTag listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
            super.url = url;
            wrappedBody = responseBody;
            progressListener = listener;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public BufferedSource source() {
            // The forwarding source is built once and cached, so every call returns the same
            // buffered stream instead of putting a second reader over the one underlying source.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ProgressForwardingSource(this, responseBody.source()));
            }

            return bufferedSource;
        }
    }


    public interface ProgressListener {

        float getGranularityPercent();

        void onProgress(long bytesRead, long expectedLength);
    }


    // The names the progress source uses for the parts above.
    public abstract static class OkHttpProgressResponseBody extends ResponseBody {
        public HttpUrl url;
        public ResponseBody wrappedBody;
        public ProgressTag progressListener;
    }

    /** The url-keyed listeners and progress steps, and the main-thread handler. */
    public interface DispatchingProgressListener {
        /**
         * Interface fields are implicitly public static final, so these maps and this handler
         * exist once and are shared by every implementer, including each ProgressRegistry.
         */
        Map<String, UiProgressListener> listeners = new HashMap<>();
        Map<String, Long> lastProgress = new HashMap<>();
        Handler handler = new Handler(Looper.getMainLooper());
    }

    public interface UiProgressListener extends ProgressListener {
        /**
         * Lets callers use the longer name while implementers supply only getGranularityPercent.
         */
        default float getGranularityPercentage() {
            return getGranularityPercent();
        }
    }
}
