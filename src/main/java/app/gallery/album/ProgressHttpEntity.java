/*
 * Wraps an HttpEntity so that writing it out reports upload percentages. writeTo puts a counting
 * ProgressOutputStream between the wrapped entity and the real stream. Each write then posts the
 * running percentage through UploadTask.postProgress, using the task held by the listener.
 */
package app.gallery.album;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressHttpEntity extends HttpEntityWrapper {

    public ProgressListener listener;

    public ProgressHttpEntity(HttpEntity wrapped, ProgressListener listener) {
        super(wrapped);
        this.listener = listener;
    }


    // Wraps the target stream once so that every write reports upload progress.
    @Override
    public void writeTo(OutputStream out) throws IOException {
        OutputStream progressOut;
        // A stream that already counts is used as it is, so nested wrappers do not count the same
        // bytes twice.
        if (out instanceof ProgressOutputStream) {
            progressOut = out;
        } else {
            // The total is this entity's content length, which HttpEntityWrapper takes from the
            // wrapped entity.
            progressOut = new ProgressOutputStream(out, listener, this.getContentLength());
        }
        this.wrappedEntity.writeTo(progressOut);
    }


    public static interface ProgressListener {
    }
    public static class ProgressOutputStream extends FilterOutputStream {

        public final ProgressListener listener;
        public long totalLength;
        public long bytesWritten;


        public ProgressOutputStream(OutputStream out, ProgressListener lstener, long totlaLength) {
            super(out);
            this.listener = lstener;
            bytesWritten = 0;
            this.totalLength = totlaLength;
        }


        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            out.write(buffer, offset, length);
            bytesWritten += length;


            // Percentage of the total written so far: with totalLength 2,000,000 and 500,000 bytes
            // written, 100 × 0.25 gives 25.
            float currentProgress = (float) (100 * ((float) bytesWritten / totalLength));
            // The listener must be an UploadCallbackImpl, since every write casts it to reach its
            // task.
            UploadTask.postProgress(((UploadCallbackImpl) (listener)).task,
                    new Integer[]{(int) currentProgress});
        }

        @Override
        public void write(byte[] buffer) throws IOException {
            // Writes straight to out instead of through the three-argument overload, so these
            // bytes are counted only once.
            out.write(buffer);
            bytesWritten += buffer.length;
            UploadTask.postProgress(((UploadCallbackImpl) (listener)).task,
                    new Integer[]{(int) (100 * ((float) bytesWritten / totalLength))});
        }
    }

}
