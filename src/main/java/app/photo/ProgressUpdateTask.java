/*
 * Carries one progress reading, bytes so far and total, to a handler and passes both to the
 * listener's onProgress when the handler runs it.
 */
package app.photo;

import com.lorvarel.SunteckReality.CommonFiles.utils.ProgressAppGlideModule;

public class ProgressUpdateTask implements Runnable { 
        public final ProgressAppGlideModule.UiProgressListener listener;
        public final long bytesRead;
        public final long totalBytes;

        public ProgressUpdateTask(ProgressAppGlideModule.DispatchingProgressListener dispatcher, ProgressAppGlideModule.UiProgressListener listener, long bytesRead, long totalBytes) {
            this.listener = listener;
            this.bytesRead = bytesRead;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // The values are fixed at construction, so later reads do not change this update.
            this.listener.onProgress(this.bytesRead, this.totalBytes);
        }
    }
