/*
 * Wraps the byte source of an OkHttp response body so that each read also reports download
 * progress. It counts the bytes read and looks up a listener registered for the response's url in
 * the static listeners map. It limits how often updates go out using the shared lastProgress map,
 * and posts each update to the dispatcher's handler as a ProgressUpdateTask.
 */
package app.photo;

import com.lorvarel.SunteckReality.CommonFiles.utils.ProgressAppGlideModule;
import okhttp3.HttpUrl;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;



public class ProgressForwardingSource extends ForwardingSource {
        public final ProgressAppGlideModule.OkHttpProgressResponseBody responseBody;
        public long totalBytesRead = 0L;

        public ProgressForwardingSource(ProgressAppGlideModule.OkHttpProgressResponseBody responseBody, Source source) {
            super(source);
            this.responseBody = responseBody;
        }

        @Override
        public long read(Buffer sink, long byteCount) {
            long bytesRead = this.delegate.read(sink, byteCount);
            long contentLength = this.responseBody.wrappedBody.contentLength();
            // At end of stream the count jumps to the full content length, so the last update
            // reports completion.
            if (bytesRead == -1L) {
                this.totalBytesRead = contentLength;
            } else {
                this.totalBytesRead += bytesRead;
            }
            ProgressAppGlideModule.OkHttpProgressResponseBody body = this.responseBody;
            HttpUrl url = body.url;
            long soFar = this.totalBytesRead;
            ProgressAppGlideModule.DispatchingProgressListener dispatcher = (ProgressAppGlideModule.DispatchingProgressListener) body.progressListener;
            String key = url.url;
            ProgressAppGlideModule.UiProgressListener listener = ProgressAppGlideModule.DispatchingProgressListener.listeners.get(key);
            if (listener != null) {
                // Download finished: stop tracking this url
                if (contentLength <= soFar) {
                    // The listener was already fetched above, so the final update is still posted
                    // after these entries are removed.
                    ProgressAppGlideModule.DispatchingProgressListener.listeners.remove(key);
                    ProgressAppGlideModule.DispatchingProgressListener.lastProgress.remove(key);
                }
                float granularity = listener.getGranularityPercentage();
                boolean shouldDispatch = true;
                // Only post an update when the progress has moved by at least one granularity step
                if (granularity != 0.0F && soFar != 0L && contentLength != soFar) {
                    // Example: 250 of 1000 bytes at granularity 10 gives step 2. At 290 bytes the
                    // step is still 2, so the update is skipped; at 300 it is 3 and is posted.
                    long step = (long) (soFar * 100.0F / contentLength / granularity);
                    Long lastStep = ProgressAppGlideModule.DispatchingProgressListener.lastProgress.get(key);
                    if (lastStep != null && step == lastStep.longValue()) {
                        shouldDispatch = false;
                    } else {
                        ProgressAppGlideModule.DispatchingProgressListener.lastProgress.put(key, step);
                    }
                }
                if (shouldDispatch) {
                    // The listener is called on the handler's thread, not on the reading thread.
                    dispatcher.handler.post(new ProgressUpdateTask(dispatcher, listener, soFar, contentLength));
                }
            }
            return bytesRead;
        }
    }
