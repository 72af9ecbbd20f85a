/*
 * Renders date-grouped gallery entries for the SectionedListAdapter base. Each GallerySection
 * becomes a header showing its date in slash format, followed by one image cell per entry. Cells
 * hide their name, date and progress views and load the entry's url through Glide with a centre
 * crop and a loading placeholder. A tap on a cell's image reports its section and item indexes to
 * the ItemActionListener through ItemClickListener.
 */
package app.gallery.album2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Gallery.TimeList.Gallery_;


import app.listing.ItemSource;
import app.listing.SectionedListAdapter;
import app.listeners.ItemActionListener;
import app.photo.AppUtils;

import java.util.List;

public class SectionedGalleryAdapter extends SectionedListAdapter
{
	public Context context;
	public ItemActionListener listener;

	public SectionedGalleryAdapter(Context context,
								   List<GallerySection> sections, ItemActionListener listener) {
		// The sections go to the base class, and the parameter's element type is what the later
		// cast to GallerySection relies on.
		super(sections);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(context).inflate(R.layout.layout_gallary_header, parent,
				false);

		return new HeaderViewHolder(view);
	}

	@Override
	public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

		// Cells reuse the album grid's child layout, whose name and date views are hidden on bind.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_gallary_child_copy, parent,
				false);

		return new ItemViewHolder(view);
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, ItemSource<?> source)
	{
		final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
		// The cast holds as long as each source is one of the GallerySection objects passed to the
		// constructor.
		GallerySection section = (GallerySection) source;
		headerHolder.sectionTitle.setText(AppUtils.formatDateSlash(section.date));
	}

	@Override
	public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int itemIndex, Object model)
	{
		final ItemViewHolder itemHolder = (ItemViewHolder) holder;
		final Gallery_ gallery_ = (Gallery_) model;

		itemHolder.nameView.setVisibility(View.GONE);
		itemHolder.dateView.setVisibility(View.GONE);


		// Each bind starts a new request into the holder's view, which replaces whatever that view
		// was loading before.
		Glide.with(context)
				.load(gallery_.getUrl())
				.apply(new RequestOptions()
						.centerCrop()
						.placeholder(R.drawable.loading))
				.into(itemHolder.imageView);

		itemHolder.imageView.setOnClickListener(new ItemClickListener(this,sectionIndex,itemIndex));
		// The progress bar is hidden outright because this path reports no load progress.
		itemHolder.progressBar.setVisibility(View.GONE);
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder
	{
		public TextView nameView, dateView;
		public ImageView imageView;
		public ProgressBar progressBar;

		public ItemViewHolder(View view) {
			super(view);
			nameView = (TextView) view.findViewById(R.id.mTextViewName);
			dateView = (TextView) view.findViewById(R.id.mTextViewDate);
			imageView = (ImageView) view.findViewById(R.id.mImageView);

			// This holder finds its progress bar by the progressBarImage id.
			progressBar = (ProgressBar) view.findViewById(R.id.progressBarImage);


		}

	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView sectionTitle;

		public HeaderViewHolder(View view) {
			super(view);
			sectionTitle = (TextView) view.findViewById(R.id.mSectionTextView);
		}

	}
}
