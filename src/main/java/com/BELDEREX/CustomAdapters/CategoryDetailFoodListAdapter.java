/*
 * Binds each food of one category to a list row and keeps, for each row position, an OrderItem
 * draft that the row's NumberControl edits. getView builds a position's draft lazily, showing its
 * count on the control, and tags the control with that position. When the count changes,
 * OnValueChange uses the tag to find the draft and adds it to or removes it from the current
 * order, which is fetched once at construction. clearOrders discards all drafts, so the next
 * getView rebuilds them from scratch.
 */
package com.BELDEREX.CustomAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.NumberControl;
import com.BELDEREX.CustomUI.UnpressableLinearLayout;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class CategoryDetailFoodListAdapter extends ArrayAdapter<Food> implements
		NumberControl.OnValueChangeListener {

	private ArrayList<Food> items;
	private Context context;
	private int resId;
	private int categoryID;
	/**
	 * One draft per row, indexed like items; a slot stays null until getView or OnValueChange
	 * first touches that position.
	 */
	private OrderItem[] orderItems;
	/**
	 * Every count change made through this adapter is applied to this one order object.
	 */
	private Order currentOrder;
	private LayoutInflater inflater;

	public class ViewHolder {
		public TextView name;
		public TextView price;
		public ImageView logo;
		public NumberControl number;
		public UnpressableLinearLayout buyUnpressableLinearLayout;
	}

	public CategoryDetailFoodListAdapter(Context context,
			int textViewResourceId, ArrayList<Food> items, int categoryID) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.items = items;
		this.resId = textViewResourceId;
		this.categoryID = categoryID;
		// Sized to match items so a row's position indexes its draft directly.
		orderItems = new OrderItem[items.size()];
		currentOrder = Utility.getContentProvider(context).getCurrentOrder();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Nulls every draft and redraws, so each row gets a fresh OrderItem and its control shows that
	 * item's count; entries already added to currentOrder are not removed here.
	 */
	public void clearOrders() {
		for (int i = 0; i < orderItems.length; i++) {
			orderItems[i] = null;
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		// View-holder reuse: child views are looked up only when a row is first inflated; recycled
		// rows reuse the holder stored in the tag.
		if (v == null) {
			v = inflater.inflate(resId, null);
			holder = new ViewHolder();
			holder.name = (TextView) v.findViewById(R.id.food_name);
			holder.price = (TextView) v.findViewById(R.id.food_price);
			holder.logo = (ImageView) v.findViewById(R.id.food_logo);
			holder.number = (NumberControl) v.findViewById(R.id.food_count);
			holder.buyUnpressableLinearLayout = (UnpressableLinearLayout) v
					.findViewById(R.id.buyUnpressableLinearLayout);
			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();
		final Food item = items.get(position);
		OrderItem orderItem = orderItems[position];
		// The draft is created once per position with the food's ID, price, this category and the
		// restaurant's implicit order for the category, then cached so scrolling keeps its count.
		if (orderItem == null) {
			orderItem = new OrderItem(context);
			orderItem.setFoodID(item.getID());
			orderItem.setCategoryID(categoryID);
			orderItem.setPriceFood(item.getPrice());
			orderItem.setImplicitOrder(Utility.getContentProvider(context)
					.getCurrentRestaurant(context)
					.getCategoryImplicitOrder(categoryID));
			orderItems[position] = orderItem;
		}
		if (item != null) {
			holder.name.setText(item.getNameItem(Utility.getContentProvider(
					context).getCurrentLanguage()));
			holder.price.setText((Utility.getCurrencyVal(Utility
					.getContentProvider(context).getCurrentCurrency(),
					item.getPrice(), Utility.getContentProvider(context)
							.isRound())));
			// The position tag is rewritten on each bind, so a recycled control always reports the
			// row it currently shows.
			holder.number.setTag(position);
			holder.number.setIsHalf(item.isHalfPortion());
			holder.number.setValue(orderItem.getFoodCount());
			holder.number
					.setOnValueChangeListener(CategoryDetailFoodListAdapter.this);
			CustomApplication
					.loadImage(getContext(), holder.logo, item.getImgURL());
			String desc = item.getDescriptionItem(Utility
					.getContentProvider(context).getCurrentLanguage());
			// Descriptions starting with "http" mark link entries; their buy controls are hidden,
			// and the pager's click handler opens the link instead of the detail screen.
			if (desc != null && desc.startsWith("http")) {
				holder.buyUnpressableLinearLayout.setVisibility(View.GONE);
			} else {
				holder.buyUnpressableLinearLayout.setVisibility(View.VISIBLE);
			}
		}
		return v;
	}

	@Override
	public void OnValueChange(View view, int value) {
		// Reads the row position stored on the control in getView.
		int position = (Integer) view.getTag();
		if (orderItems == null) {
			orderItems = new OrderItem[items.size()];
		}
		if (orderItems[position] == null)
			orderItems[position] = new OrderItem(getContext());
		// Zero removes the draft from the order, -1 marks a half portion stored with count -1, and
		// any other value is a whole count; for example, 2 sets half to false and count to 2, and
		// a later 0 deletes it.
		if (value == 0) {
			currentOrder.deleteOrderItem(orderItems[position]);
		} else {
			if (value == -1) {
				orderItems[position].setHalf(true);
			} else {
				orderItems[position].setHalf(false);
			}
			orderItems[position].setFoodCount(value);
			// The contains check keeps repeated count changes from adding the same draft twice.
			if (!currentOrder.getOrderList().contains(orderItems[position]))
				currentOrder.addOrderItem(orderItems[position]);
		}
	}

}
