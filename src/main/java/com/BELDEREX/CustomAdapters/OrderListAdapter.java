/*
 * Shows the current order's items as editable rows with the food name (plus a slide item when
 * present), prices, total amount, a position number and a count control. The order comes from the
 * content provider returned by Utility, and the adapter's item list is filled from it in place, so
 * the list object shared with ArrayAdapter is never replaced. Count changes come back through
 * OnValueChange, which either removes the item from both the order and the list or stores the new
 * count. Tapping the position icon of an unsynced row opens a dialog of positions; the choice is
 * written to the order and the list is rebuilt from it. Every change ends with
 * notifyDataSetChanged.
 */
package com.BELDEREX.CustomAdapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.NumberControl;
import com.BELDEREX.CustomUI.NumberUpControl;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class OrderListAdapter extends ArrayAdapter<OrderItem> implements
		NumberControl.OnValueChangeListener {
	private LayoutInflater inflater;
	private ArrayList<OrderItem> items;
	/**
	 * Holds the order that the count and position handlers edit; the constructor and refreshData
	 * reload it from the content provider.
	 */
	private Order currentOrder;
	private int resId;
	private Context context;
	/**
	 * Holds the dialog labels for the positions, built once in the constructor.
	 */
	private String[] implicitOrderArray;

	public OrderListAdapter(Context context, int textViewResourceId,
			ArrayList<OrderItem> items) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.items = items;
		resId = textViewResourceId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		implicitOrderArray = new String[Constant.IMPLICIT_ORDER_COUNT];
		// Entry i is labelled with position i + 1. For example, with IMPLICIT_ORDER_COUNT of 3 the
		// labels are the position string followed by " 1", " 2" and " 3".
		for (int i = 0; i < Constant.IMPLICIT_ORDER_COUNT; i++) {
			implicitOrderArray[i] = context.getString(R.string.position) + " "
					+ (i + 1);
		}
		currentOrder = Utility.getContentProvider(context).getCurrentOrder();
	}

	/**
	 * Reloads the current order and copies its items into the existing list, so the superclass
	 * keeps seeing the same list object.
	 */
	public void refreshData() {
		currentOrder = Utility.getContentProvider(context).getCurrentOrder();
		items.clear();
		items.addAll(currentOrder.getOrderList());
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;

		ViewHolder viewHolder;

		if (rowView == null) {

			rowView = inflater.inflate(resId, null);

			viewHolder = new ViewHolder();
			viewHolder.name = (TextView) rowView.findViewById(R.id.food_name);
			viewHolder.price = (TextView) rowView.findViewById(R.id.food_price);
			viewHolder.amount = (TextView) rowView
					.findViewById(R.id.food_amount);
			viewHolder.positionText = (TextView) rowView
					.findViewById(R.id.position_text);
			viewHolder.logo = (ImageView) rowView.findViewById(R.id.food_logo);
			viewHolder.position = (ImageView) rowView
					.findViewById(R.id.position);
			viewHolder.number = (NumberUpControl) rowView
					.findViewById(R.id.food_count);
			rowView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) rowView.getTag();
		}
		OrderItem item = items.get(position);
		// The food is found in the current restaurant by category and food id. A slide is looked
		// up only when the slide id isn't -1, otherwise slideItem stays null and the plain layout
		// branch is used.
		Food menuItem = Utility.getContentProvider(context)
				.getCurrentRestaurant(context)
				.getFood(item.getCategoryID(), item.getFoodID());
		Food slideItem = null;
		if (item.getSlideID() != -1) {
			slideItem = Utility.getContentProvider(context)
					.getCurrentRestaurant(context).getSlide(item.getSlideID());
		}

		if (item != null) {
			if (slideItem != null) {
				// With a slide, the name takes two lines, for example "Soup+" and then "Bread".
				// The price shows the food price, a "+" line, then the slide price, each formatted
				// with the provider's rounding flag.
				viewHolder.name.setText(menuItem
						.getNameItem(Utility.getContentProvider(context)
								.getCurrentLanguage())
						+ "+\n"
						+ slideItem.getNameItem(Utility
								.getContentProvider(context)
								.getCurrentLanguage()));
				viewHolder.price
						.setText(Utility.formatPrice(
								item.getPriceFood(),
								Utility.getContentProvider(context).isRound())
								+ "\n+\n"
								+ Utility
										.formatPrice(
												item.getPriceSlide(),
												Utility.getContentProvider(
														context).isRound()));

			} else {
				viewHolder.name.setText(menuItem
						.getNameItem(Utility.getContentProvider(context)
								.getCurrentLanguage()));
				viewHolder.price.setText(Utility.formatPrice(item.getPriceFood(),Utility.getContentProvider(context).isRound()));
			}
			// The amount field shows the item's total price, not the unit price.
			viewHolder.amount.setText(Utility.formatPrice(item.getTotalPrice(),Utility.getContentProvider(context).isRound()));
			viewHolder.positionText.setText(item.getImplicitOrder() + "");
			// Only unsynced items get a position click handler. Synced rows clear it explicitly,
			// because a recycled view may still carry the listener of an earlier unsynced row.
			if (!item.isSync()) {
				viewHolder.position.setTag(position);
				viewHolder.position
						.setOnClickListener(new PositionItemClickListener());
			} else {
				viewHolder.position.setOnClickListener(null);
			}
			// The row position is stored as the control's tag so OnValueChange can find the item.
			// Edit mode is turned off for synced items.
			viewHolder.number.setTag(position);
			viewHolder.number.setIsHalf(item.isHalf());
			viewHolder.number.setEditMode(!item.isSync());
			viewHolder.number.setValue(item.getFoodCount());
			viewHolder.number.setOnValueChangeListener(this);

			CustomApplication
					.loadImage(getContext(), viewHolder.logo,
							menuItem.getImgURL());
		}

		return rowView;
	}

	public class ViewHolder {
		public TextView name;
		public TextView amount;
		public TextView price;
		public TextView positionText;

		public NumberUpControl number;
		public ImageView logo;
		public ImageView position;
	}

	@Override
	public void OnValueChange(View view, int currentValue) {
		// Reads the row index that getView stored in the control's tag.
		int position = (Integer) view.getTag();
		// The remove value takes the item out of the order and then out of the adapter's list. Any
		// other value only updates the count on the list item.
		if (currentValue == NumberUpControl.REMOVE_VALUE) {
			currentOrder.deleteOrderItem(items.get(position));
			items.remove(position);
		} else {
			items.get(position).setFoodCount(currentValue);
		}
		notifyDataSetChanged();
	}

	private class PositionItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The row index is kept final so the dialog callback can use it after the click.
			final int position = (Integer) v.getTag();
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.chose_position_caption);
			builder.setItems(implicitOrderArray,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							// The dialog index is zero-based, so picking the second entry gives
							// position 2. Picking the current position changes nothing; otherwise
							// the list is rebuilt from currentOrder so the rows match the order
							// after setImplicitOrder.
							if (items.get(position).getImplicitOrder() != (item + 1)) {
								currentOrder.setImplicitOrder(position,
										(item + 1));
								items.clear();
								items.addAll(currentOrder.getOrderList());
								notifyDataSetChanged();
							}
						}
					});

			builder.create().show();
		}

	}
}
