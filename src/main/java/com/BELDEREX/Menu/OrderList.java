/*
 * Lists the items of the content provider's current order and lets the user edit the items that
 * have not been sent yet, save the order to the cache, view saved orders, refresh, or place the
 * order. The order field and listItems are both filled in onCreate; the click handlers use them,
 * and onDestroy tidies them up. After onCreate registers the activity as the provider's sync
 * delegate, each OnSync call goes through refreshList. When a saved-restaurant id exists in the
 * preferences, the save and my-orders controls are hidden. On destroy, items with a count of zero
 * are removed first, and then any empty implicit order is removed.
 */
package com.BELDEREX.Menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BELDEREX.CustomAdapters.OrderListAdapter;
import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.LangActivity;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class OrderList extends LangActivity implements ContentProvider.SyncInterface {
	private ListView list;
	private OrderListAdapter adapter;
	protected ArrayList<OrderItem> listItems;
	private Order order;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderlist);
		setTableName();
		CustomApplication.loadImage(OrderList.this,
				(ImageView) findViewById(R.id.background),
				getContentProvider().getCurrentRestaurant(OrderList.this)
						.getStyle(), true);
		CustomApplication.clearCache();
		((TextView) findViewById(R.id.restaurant_name))
				.setText(getContentProvider().getCurrentRestaurant(
						OrderList.this).getName());
		((TextView) findViewById(R.id.currancy_price)).setText(Utility
				.getCurrency(this));
		((TextView) findViewById(R.id.currancy_amount)).setText(Utility
				.getCurrency(this));
		order = getContentProvider().getCurrentOrder();
		listItems = new ArrayList<OrderItem>();
		// The current order must not be null here. listItems is a separate copy taken once, in the
		// order's own item order, so a click position also indexes the order's list as it was at
		// this point.
		listItems.addAll(order.getOrderList());
		adapter = new OrderListAdapter(this, R.layout.orderlist_item, listItems);
		initLangChooser();
		list = (ListView) findViewById(R.id.order_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only items not yet sent can be edited
				if (!listItems.get(position).isSync()) {
					Intent intent = new Intent(OrderList.this,
							DetailFoodList.class);
					Bundle data = new Bundle();
					data.putInt(Constant.CURRENT_CATEGORY, listItems.get(position)
							.getCategoryID());
					data.putInt(Constant.CURRENT_FOOD, listItems.get(position).getFoodID());
					// The list position is passed as the item's index within the order, so
					// DetailFoodList can edit that entry.
					data.putInt(Constant.CURRENT_ORDER, position);
					intent.putExtras(data);
					startActivity(intent);
					finish();
				}
			}
		});
		((ImageButton) findViewById(R.id.exit))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						makeExit();
					}
				});
		((ImageButton) findViewById(R.id.back))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						back();
					}
				});
		((ImageButton) findViewById(R.id.call_waiter))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						callWaiter();
					}
				});
		((ImageButton) findViewById(R.id.order_more))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						back();
					}
				});
		((ImageButton) findViewById(R.id.save_order))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// addCachedOrder reports success as a boolean; false shows the error6
						// toast and true shows the confirmation.
						boolean saved = getContentProvider().addCachedOrder(
								getApplicationContext(), order);
						if (!saved)
							Toast.makeText(OrderList.this, R.string.error6,
									Toast.LENGTH_LONG).show();
						else
							Toast.makeText(OrderList.this,
									R.string.save_order_text,
									Toast.LENGTH_LONG).show();
					}
				});
		((ImageButton) findViewById(R.id.myorders))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(OrderList.this,
								MyOrders.class);
						startActivity(intent);
						finish();
					}
				});
		((ImageButton) findViewById(R.id.refresh))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						makeRefresh();
					}
				});
		((ImageButton) findViewById(R.id.order))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// An order with no items is never placed; the user sees the error9 toast
						// instead. Empty implicit orders are removed right before makeOrder, so
						// they are not sent.
						if (order.getOrderList().size() > 0) {
							order.deleteEmptyImplicitOrder();
							makeOrder();
						} else
							Toast.makeText(OrderList.this, R.string.error9,
									Toast.LENGTH_LONG).show();
					}
				});
		// Registers this activity so the provider's sync calls OnSync, which reloads the list.
		getContentProvider().setSyncDelegate(this);
		// -1 is the default when no saved-restaurant id is stored. Any other value hides both
		// buttons and their captions.
		if (pref.getInt(Constant.RESTORAN_SAVEID_PREF, -1) != -1) {
			findViewById(R.id.myorders).setVisibility(View.INVISIBLE);
			findViewById(R.id.save_order).setVisibility(View.INVISIBLE);
			findViewById(R.id.myorders_caption).setVisibility(View.INVISIBLE);
			findViewById(R.id.save_order_caption).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Runs before deleteEmptyImplicitOrder so that the empty-order check sees the order after
		// its zero-count items are gone.
		checkNullCount();
		order.deleteEmptyImplicitOrder();
		CustomApplication.clearCache();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	@Override
	protected void refreshList() {
		// Re-reads the current order so that later clicks, the price and the destroy cleanup all
		// act on the provider's latest order.
		order = getContentProvider().getCurrentOrder();
		adapter.refreshData();
	}

	private void back() {
		startActivity(new Intent(this, CategoryList.class));
		finish();
	}

	// Removes items whose count dropped to zero from the order
	private void checkNullCount() {
		// Walks the listItems copy, not the order's own list, so each deleteOrderItem call does
		// not shift the indexes of this loop. For example, counts 2, 0, 0 remove both zero items.
		for (int i = 0; i < listItems.size(); i++) {
			if (listItems.get(i).getFoodCount() == 0) {
				order.deleteOrderItem(listItems.get(i));
			}
		}
	}

	@Override
	public void OnOrderPriceChanged() {
		float sum = 0;
		// A null order shows a total of 0 formatted in the current currency.
		if (order != null) {
			sum = order.getTotalSum();
		}
		((TextView) findViewById(R.id.order_price)).setText(Utility
				.getCurrencyValSingle(getContentProvider().getCurrentCurrency(), sum,
						getContentProvider().isRound()));
	}

	@Override
	public void OnSync() {
		refreshList();
	}
}
