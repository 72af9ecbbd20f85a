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

import k.d0;
import k.f0;
import k.i0.f.f_2;
import k.s;
import k.t;
import k.u;
import k.w;
import k.z;

public class ProgressAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        w.b_2 clientBuilder = new w.b_2();

        // Every response through this client has its body replaced by a ProgressResponseBody, so
        // every image load made with it is wrapped.
        clientBuilder.f.add(new t() {
            @Override
            public d0 a(t.a_2 chain) throws IOException {
                f_2 realChain = (f_2) chain;
                z request = realChain.f;
                d0 response = realChain.a(request);

                // A new tag is made for each response, while the static maps are shared by all of
                // them.
                ProgressTag tag = new ProgressRegistry();
                d0.a_2 responseBuilder = new d0.a_2(response);
                responseBuilder.g = new ProgressResponseBody(request.a_6, response.h, tag);
                return responseBuilder.a();
            }
        });

        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new w(clientBuilder)));
    }

    /**
     * Entries stay in both static maps, keyed by url, until removed here.
     */
    public static void forget(String url) {
        ProgressRegistry.LISTENERS.remove(url);
        ProgressRegistry.CONTENT_LENGTHS.remove(url);
    }

    public static class ProgressRegistry implements ProgressTag, DispatchingProgressListener {
        public static final Map<String, ProgressListener> LISTENERS = new HashMap<>();
        public static final Map<String, Long> CONTENT_LENGTHS = new HashMap<>();

        /**
         * Bound to the main looper, so anything posted through it runs on the UI thread.
         */
        public final Handler mHandler = new Handler(Looper.getMainLooper());
    }

    public interface ProgressTag {}

    public static class ProgressResponseBody extends OkHttpProgressResponseBody {

        public final s url;
        public final f0 responseBody;
        public final ProgressTag listener;
        public l.g_2 bufferedSource;

        public ProgressResponseBody(s url, f0 responseBody, ProgressTag listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
            super.url = url;
            wrappedBody = responseBody;
            progressListener = listener;
        }

        @Override
        public long a() {
            return responseBody.a();
        }

        @Override
        public u k() {
            return responseBody.k();
        }

        /**
         * Wraps the source once and caches it; later calls return the same buffered source instead
         * of wrapping it again.
         */
        @Override
        public l.g_2 l() {
            if (bufferedSource == null) {
                bufferedSource = l.n_2.d(new ProgressForwardingSource(this, responseBody.l()));
            }

            return bufferedSource;
        }
    }


    public interface ProgressListener {

        float getGranularityPercent();

        void onProgress(long bytesRead, long expectedLength);
    }


    // The names the progress source uses for the parts above.
    public abstract static class OkHttpProgressResponseBody extends f0 {
        public s url;
        public f0 wrappedBody;
        public ProgressTag progressListener;
    }

    /** The url-keyed listeners and progress steps, and the main-thread handler. */
    public interface DispatchingProgressListener {
        Map<String, UiProgressListener> listeners = new HashMap<>();
        Map<String, Long> lastProgress = new HashMap<>();
        Handler handler = new Handler(Looper.getMainLooper());
    }

    public interface UiProgressListener extends ProgressListener {
        default float getGranularityPercentage() {
            return getGranularityPercent();
        }
    }
}
