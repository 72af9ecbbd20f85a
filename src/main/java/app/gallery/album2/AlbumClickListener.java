/*
 * A click handler fixed to one row: every click passes the clicked view and the stored position to
 * the owning adapter's listener through onRemove.
 */
package app.gallery.album2;

import android.view.View;

public class AlbumClickListener implements View.OnClickListener
{
	public final AlbumListAdapter owner;
	public final int position;

	public AlbumClickListener(AlbumListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.listener.onRemove(v,position);
	}
}
