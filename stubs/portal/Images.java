// Stand-in for the image fetching shared by the Glide, Picasso stand-ins: loads a URL (through PortalUrl), resource id, file or uri, decodes it with BitmapFactory, answers on the main thread.
package portal;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Images {

    /** What a load reports, on the main thread. */
    public interface Result {
        void loaded(Bitmap bitmap);

        void failed(Exception e);
    }

    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });
    /** The latest load asked for each view; an older load that ends later is not shown (as a recycled row reloads). */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();

    private Images() {
    }

    /** The application context (for resource ids when no view is at hand). */
    public static Context app() {
        return ActivityThread.currentApplication();
    }

    /** Loads the model now, on the calling thread: String URL/path/uri, Integer resource id, Uri, File or Bitmap. */
    public static Bitmap load(Context context, Object model) throws IOException {
        if (model == null) {
            throw new IOException("no model");
        }
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        Bitmap bitmap;
        if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource((context != null ? context : app()).getResources(), (Integer) model);
        } else if (model instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) model).getPath());
        } else {
            String text = model.toString();
            String lower = text.toLowerCase();
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(PortalUrl.rewrite(text)).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try {
                    if (connection.getResponseCode() >= 400) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + text);
                    }
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } finally {
                    connection.disconnect();
                }
            } else if (lower.startsWith("content:") || lower.startsWith("android.resource:") || lower.startsWith("file:")) {
                Context c = context != null ? context : app();
                try (InputStream in = c.getContentResolver().openInputStream(Uri.parse(text))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(text);
            }
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + model);
        }
        return bitmap;
    }

    /** Loads on a worker thread and reports on the main thread. */
    public static void fetch(Context context, Object model, Result result) {
        WORKERS.execute(() -> {
            try {
                Bitmap bitmap = load(context, model);
                new Handler(Looper.getMainLooper()).post(() -> result.loaded(bitmap));
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> result.failed(e));
            }
        });
    }

    /** Drops the view's pending load, so its answer no longer reaches the view. */
    public static void cancel(ImageView view) {
        LATEST.remove(view);
    }

    /** Shows placeholder (0 = none), loads the model into the view; on failure shows the error image (0 = keep). */
    public static void into(ImageView view, Object model, int placeholder, int error, Result result) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Object token = new Object();
        LATEST.put(view, token);
        fetch(view.getContext(), model, new Result() {
            @Override
            public void loaded(Bitmap bitmap) {
                if (LATEST.get(view) != token) {
                    return;
                }
                view.setImageBitmap(bitmap);
                if (result != null) {
                    result.loaded(bitmap);
                }
            }

            @Override
            public void failed(Exception e) {
                if (error != 0 && LATEST.get(view) == token) {
                    view.setImageResource(error);
                }
                if (result != null) {
                    result.failed(e);
                }
            }
        });
    }
}
