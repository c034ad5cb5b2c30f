/*
 * Lays out categories three to a row, with each element of items holding one row's group of up to
 * three categories. getView sizes each row to about a third of the screen width, fills the three
 * slots and hides any that are empty. Each logo tap reports the flat index position*3 + slot to
 * OnLayoutLoaded. The context must be an Activity, because it is cast to read display metrics.
 */
package com.BELDEREX.CustomAdapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.Data.Category;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class CategoryListAdapter extends ArrayAdapter<ArrayList<Category>> {

	/**
	 * Each inner list is one row; its slots map to flat indexes position*3 through position*3+2.
	 */
	private ArrayList<ArrayList<Category>> items;
	private int resId;
	private LayoutInflater inflater;
	private final OnLayoutLoaded onLoaded;
	private final Context context;

	public class ViewHolder {
		public TextView name1;
		public ImageView logo1;
		public TextView name2;
		public ImageView logo2;
		public TextView name3;
		public ImageView logo3;
	}

	/**
	 * Receives the flat index of the tapped category logo.
	 */
	public interface OnLayoutLoaded {
		void onLoad(int id);
	}

	public CategoryListAdapter(final Context context, int textViewResourceId,
			ArrayList<ArrayList<Category>> items, OnLayoutLoaded onLoaded) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.onLoaded = onLoaded;
		this.items = items;
		this.resId = textViewResourceId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			v = inflater.inflate(resId, null);
			holder = new ViewHolder();
			holder.name1 = (TextView) v.findViewById(R.id.list_name1);
			holder.logo1 = (ImageView) v.findViewById(R.id.list_logo1);
			holder.name2 = (TextView) v.findViewById(R.id.list_name2);
			holder.logo2 = (ImageView) v.findViewById(R.id.list_logo2);
			holder.name3 = (TextView) v.findViewById(R.id.list_name3);
			holder.logo3 = (ImageView) v.findViewById(R.id.list_logo3);
			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();
		// Casting to Activity means this adapter fails with any other Context.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) v
				.getLayoutParams();
		// Rows inflated without a parent have no params, so new ones are created. The height is
		// (width + 30) / 3, so a 720 px wide screen gives 250 px rows.
		if (params == null) {
			params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, (width + 30) / 3);
		} else {
			params.height = (width + 30) / 3;
		}
		v.setLayoutParams(params);
		ArrayList<Category> item = items.get(position);
		// Slots past the group size are made INVISIBLE rather than GONE, so the remaining slots
		// keep their places in the row.
		if (item.size() > 0) {
			holder.name1.setText(item.get(0).getNameItem(Utility
					.getContentProvider(context).getCurrentLanguage()));
			CustomApplication.loadImage(getContext(), holder.logo1, item
					.get(0).getImgURL());
			holder.name1.setVisibility(View.VISIBLE);
			holder.logo1.setVisibility(View.VISIBLE);
		} else {
			holder.name1.setVisibility(View.INVISIBLE);
			holder.logo1.setVisibility(View.INVISIBLE);
		}
		// Listeners are reset on every bind because a recycled row's position changes; for
		// example, row 2 slot 2 reports 7.
		holder.logo1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onLoaded.onLoad(position * 3);
			}
		});
		if (item.size() > 1) {
			holder.name2.setText(item.get(1).getNameItem(Utility
					.getContentProvider(context).getCurrentLanguage()));
			CustomApplication.loadImage(getContext(), holder.logo2, item
					.get(1).getImgURL());
			holder.name2.setVisibility(View.VISIBLE);
			holder.logo2.setVisibility(View.VISIBLE);
		} else {
			holder.name2.setVisibility(View.INVISIBLE);
			holder.logo2.setVisibility(View.INVISIBLE);
		}
		holder.logo2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onLoaded.onLoad(position * 3 + 1);
			}
		});
		if (item.size() > 2) {
			holder.name3.setText(item.get(2).getNameItem(Utility
					.getContentProvider(context).getCurrentLanguage()));
			CustomApplication.loadImage(getContext(), holder.logo3, item
					.get(2).getImgURL());
			holder.name3.setVisibility(View.VISIBLE);
			holder.logo3.setVisibility(View.VISIBLE);
		} else {
			holder.name3.setVisibility(View.INVISIBLE);
			holder.logo3.setVisibility(View.INVISIBLE);
		}
		holder.logo3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onLoaded.onLoad(position * 3 + 2);
			}
		});
		return v;
	}

}
