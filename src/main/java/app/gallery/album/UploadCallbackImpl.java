/*
 * A progress listener that only keeps the AlbumUploadTask passed to its constructor.
 */
package app.gallery.album;

public class UploadCallbackImpl implements ProgressHttpEntity.ProgressListener {
	public final AlbumUploadTask task;

	public UploadCallbackImpl(AlbumUploadTask task) {
		this.task = task;
	}
}
