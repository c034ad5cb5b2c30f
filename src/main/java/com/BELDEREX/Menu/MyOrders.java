/*
 * Shows the saved orders for the current restaurant as pages in a ViewPager, with the restaurant's
 * background image and name above them. The pages are built once in onCreate from the content
 * provider's cached orders. The back key, the back button and the order button all return to
 * OrderList and finish this screen. The exit and call-waiter buttons use the LangActivity helpers.
 * The price label always shows the total of the provider's current order, not of a saved one.
 */
package com.BELDEREX.Menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomAdapters.MyOrdersListAdapter;
import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.LangActivity;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class MyOrders extends LangActivity {
	private ViewPager list;
	private MyOrdersListAdapter adapter;
	private ArrayList<Order> listItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorderslist);
		setTableName();
		CustomApplication.loadImage(MyOrders.this,
				(ImageView) findViewById(R.id.background),
				getContentProvider().getCurrentRestaurant(MyOrders.this)
						.getStyle(), true);
		((TextView) findViewById(R.id.restaurant_name))
				.setText(getContentProvider().getCurrentRestaurant(MyOrders.this)
						.getName());
		// The adapter gets its own new list filled from the cache, so orders cached later are not
		// shown until this screen is created again.
		listItems = new ArrayList<Order>();
		listItems.addAll(getContentProvider()
				.getCachedOrders(getApplicationContext()));
		// The language chooser is set up before the adapter is built; refreshList later uses the
		// panel it creates.
		initLangChooser();
		adapter = new MyOrdersListAdapter(this, R.layout.myorders_item,
				listItems);
		list = (ViewPager) findViewById(R.id.myorders_list);
		list.setAdapter(adapter);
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
		((ImageButton) findViewById(R.id.order))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						back();
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Clears the shared image cache used by CustomApplication.loadImage so the background
		// loaded in onCreate does not stay cached after this screen closes.
		CustomApplication.clearCache();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res;
		// The back key goes to OrderList and finishes this screen. Returning true consumes the key
		// so the default back handling does not also run.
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
		// Tells the pager that the contents of listItems changed.
		adapter.notifyDataSetChanged();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				langChoosePanel.setVisibility(View.VISIBLE);
				langChoosePanel.setVisibility(View.GONE);
			}
		}, 1000);

	}

	@Override
	public void OnOrderPriceChanged() {
		// A missing current order shows a total of 0 in the currency format instead of failing.
		Order activeOrder = getContentProvider().getCurrentOrder();
		float sum = 0;
		if (activeOrder != null) {
			sum = activeOrder.getTotalSum();
		}
		((TextView) findViewById(R.id.order_price)).setText(Utility
				.getCurrencyValSingle(getContentProvider().getCurrentCurrency(), sum,
						getContentProvider().isRound()));
	}

	public void updatePriceDelegate() {
		Order activeOrder = getContentProvider().getCurrentOrder();
		float sum = 0;
		if (activeOrder != null) {
			sum = activeOrder.getTotalSum();
			// Unlike OnOrderPriceChanged, this also registers this activity as the current order's
			// delegate. It is skipped when there is no current order.
			activeOrder.setDelegate(this);
		}
		((TextView) findViewById(R.id.order_price)).setText(Utility
				.getCurrencyValSingle(getContentProvider().getCurrentCurrency(), sum,
						getContentProvider().isRound()));
	}

	private void back() {
		startActivity(new Intent(this, OrderList.class));
		finish();
	}
}
