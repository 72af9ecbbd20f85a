/*
 * Groups gallery entries under one date string. getItems returns the stored list itself, and the
 * sectioned adapter formats date as the section header.
 */
package app.gallery.album2;

import com.lorvarel.SunteckReality.model.Gallery.TimeList.Gallery_;

import app.listing.ItemSource;

import java.util.ArrayList;
import java.util.List;

public class GallerySection implements ItemSource<Gallery_>
{
	public ArrayList<Gallery_> galleries;
	public String date;

	public GallerySection(ArrayList<Gallery_> galleries, String date) {
		this.galleries = galleries;
		this.date = date;
	}

	@Override
	public List getItems() {
		return galleries;
	}
}
