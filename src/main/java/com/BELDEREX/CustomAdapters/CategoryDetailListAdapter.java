/*
 * Pages through categories in a ViewPager, with each page showing a titled list of that category's
 * foods. Food-list adapters are cached by category position, so counts entered on a page survive
 * the page being destroyed and rebuilt. refreshData discards that cache, and clearOrders resets
 * drafts in every adapter already created. Tapping a food either opens an app or link when its
 * description starts with "http", or opens DetailFoodList with the category and food IDs and
 * finishes this activity.
 */
package com.BELDEREX.CustomAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Menu.DetailFoodList;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class CategoryDetailListAdapter extends PagerAdapter {

	private ArrayList<Category> items;
	private Activity activity;
	private Context context;
	private int resId;
	/**
	 * Indexed by category position; entries are created lazily in instantiateItem and reused
	 * whenever that page is instantiated again.
	 */
	private CategoryDetailFoodListAdapter[] adapterList;
	private LayoutInflater inflater;

	public class ViewHolder {
		public ListView list;
		public TextView categoryName;
	}

	public CategoryDetailListAdapter(Activity activity, int textViewResourceId,
			ArrayList<Category> items) {
		this.context = activity;
		this.items = items;
		this.activity = activity;
		this.resId = textViewResourceId;
		adapterList = new CategoryDetailFoodListAdapter[items.size()];
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only adapters already created are reset, since pages never shown hold no drafts.
	 */
	public void clearOrders() {
		for (int i = 0; i < adapterList.length; i++) {
			if (adapterList[i] != null)
				adapterList[i].clearOrders();
		}
	}

	/**
	 * Replaces the cache with an empty array sized to the current category count, so pages built
	 * afterwards get new adapters with no drafts.
	 */
	public void refreshData() {
		adapterList = new CategoryDetailFoodListAdapter[items.size()];
	}

	@Override
	public Object instantiateItem(View collection, final int categoryPosition) {

		View v = inflater.inflate(resId, null);
		ViewHolder holder = new ViewHolder();
		holder.list = (ListView) v.findViewById(R.id.food_list);
		holder.categoryName = (TextView) v.findViewById(R.id.category_name);
		v.setTag(holder);
		Category item = items.get(categoryPosition);
		if (item != null) {
			// The title is wrapped in "< " and " >", so a category named Soups shows as "< Soups
			// >".
			holder.categoryName.setText("< "
					+ item.getNameItem(Utility.getContentProvider(context)
							.getCurrentLanguage()) + " >");
			if (adapterList[categoryPosition] == null) {
				adapterList[categoryPosition] = new CategoryDetailFoodListAdapter(
						activity, R.layout.categorydetail_foodlist_item,
						item.getFoodList(), item.getID());
			}
			holder.list.setAdapter(adapterList[categoryPosition]);
			// The category ID stored here is read back in onItemClick through parent.getTag().
			holder.list.setTag(item.getID());
			holder.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					// The category is looked up through the categoryPosition captured when the
					// page was built.
					String desc = items.get(categoryPosition).getFoodList()
							.get(position)
							.getDescriptionItem(Utility
									.getContentProvider(context)
									.getCurrentLanguage());
					if (desc != null && desc.startsWith("http")) {
						try {
							// The package name is the value after the last '='
							// in the last "+++"-separated part of the link
							String packageName = "";
							// Example: "abc+++x=y=com.example.app" splits into a last part of
							// "x=y=com.example.app", whose last "="-piece is "com.example.app".
							String[] temp = desc.split("\\+\\+\\+");
							if (temp != null && temp.length > 0) {
								temp = temp[temp.length - 1].split("=");
								if (temp != null && temp.length > 0) {
									packageName = temp[temp.length - 1];
								}
							}
							// Any exception from the lookup or the launch falls into the catch,
							// which opens the whole description as a URL; if that also fails, the
							// error is only logged.
							Intent intent = activity.getPackageManager()
									.getLaunchIntentForPackage(packageName);
							activity.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
							Intent browserIntent = new Intent(
									Intent.ACTION_VIEW, Uri.parse(desc));
							try {
								activity.startActivity(browserIntent);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					} else {
						Intent nextScreen = new Intent(activity,
								DetailFoodList.class);
						Bundle categoryIDbundle = new Bundle();
						categoryIDbundle.putInt(Constant.CURRENT_CATEGORY,
								(Integer) parent.getTag());
						categoryIDbundle.putInt(Constant.CURRENT_FOOD,
								((Food) parent.getItemAtPosition(position))
										.getID());
						categoryIDbundle.putInt(Constant.CURRENT_ORDER, -1);
						nextScreen.putExtras(categoryIDbundle);
						activity.startActivity(nextScreen);
						// Finishing closes this activity once the detail screen has started.
						activity.finish();
					}
				}
			});
		}
		((ViewPager) collection).addView(v, 0);
		return v;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page's key object is its root view, so identity comparison matches them.
		return arg0 == ((View) arg1);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager destroy and re-instantiate every page on
		// notifyDataSetChanged, which rebuilds titles and picks up a cleared adapter cache.
		return POSITION_NONE;
	}
}
