/*
 * Renders comment items as list rows, each showing food, service and interior ratings, a date and
 * the comment text. Each row is inflated from the layout id given to the constructor, and its
 * views are cached in a ViewHolder stored as the row's tag, so the view lookups run only when a
 * row is first inflated. RestaurantListAdapter builds this adapter for the list inside its
 * comments dialog.
 */
package com.BELDEREX.CustomAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.BELDEREX.Data.CommentItem;
import com.BELDEREX.Menu.R;

import java.util.ArrayList;

public class NoteListAdapter extends ArrayAdapter<CommentItem> {

	/**
	 * This is the same list passed to the superclass, so getView reads exactly the rows the
	 * ArrayAdapter counts.
	 */
	private ArrayList<CommentItem> items;
	private LayoutInflater inflater;
	private int resId;

	public NoteListAdapter(Context context, int textViewResourceId,
			ArrayList<CommentItem> items) {
		super(context, textViewResourceId, items);
		this.items = items;
		resId = textViewResourceId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		ViewHolder viewHolder;

		// A null convertView means there is no recycled row, so a new row is inflated and its
		// views are looked up once.
		if (rowView == null) {

			rowView = inflater.inflate(resId, null);

			viewHolder = new ViewHolder();
			viewHolder.rateFood = (TextView) rowView
					.findViewById(R.id.rate_food);
			viewHolder.rateService = (TextView) rowView
					.findViewById(R.id.rate_service);
			viewHolder.rateInterior = (TextView) rowView
					.findViewById(R.id.rate_interior);
			viewHolder.date = (TextView) rowView.findViewById(R.id.date);
			viewHolder.comment = (TextView) rowView
					.findViewById(R.id.comment_text);
			// The holder is kept on the row so that, when the row is reused, the else branch only
			// reads the tag.
			rowView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) rowView.getTag();
		}
		CommentItem item = items.get(position);
		// For a null item no text is set, so a reused row keeps whatever it showed before.
		if (item != null) {
			viewHolder.rateFood.setText(item.getRateFood());
			viewHolder.rateService.setText(item.getRateService());
			viewHolder.rateInterior.setText(item.getRateInterior());
			viewHolder.date.setText(item.getDate());
			viewHolder.comment.setText(item.getComment());

		}

		return rowView;
	}

	/**
	 * Caches the five TextViews of one row so that rebinding a reused row skips findViewById.
	 */
	public class ViewHolder {
		public TextView rateFood;
		public TextView rateService;
		public TextView rateInterior;
		public TextView date;
		public TextView comment;

	}

}
