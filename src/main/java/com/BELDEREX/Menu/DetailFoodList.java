/*
 * Shows the foods of one category as swipeable pages, opened at the food whose ID arrives in the
 * launching intent together with the category and order indices. onCreate reads those extras,
 * fills listItems from the current restaurant and gives that same list to DetailFoodListAdapter,
 * which also receives page-change events. When the content provider calls OnSync, refreshList
 * refills the shared list in place and notifies the adapter. The back key and back button both
 * return to CategoryDetailList for the same category, and the order button opens OrderList; each
 * of these finishes this screen.
 */
package com.BELDEREX.Menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomAdapters.DetailFoodListAdapter;
import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.LangActivity;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

/**
 * Detailed view of the list with food. 
 */
public class DetailFoodList extends LangActivity implements ContentProvider.SyncInterface {
	/**
	 * Adapter that represent data about food extended description of food and image. 
	 */
	private DetailFoodListAdapter adapter;
	/**
	 * Container contains a list of food items.
	 */
	private ArrayList<Food> listItems;
	/**
	 * list of food.
	 */
	private ViewPager list;
	/**
	 * Index of the current category. 
	 */
	private int currentCategory;
	/**
	 * ID of the current food item 
	 */
	private int currentFood;
	/**
	 * Index of the current order 
	 */
	private int currentOrder;
	/**
	 * Position of the current page in the pager.
	 */
	private int currentItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailfoodlist);
		setTableName();
		CustomApplication.loadImage(this, (ImageView) findViewById(R.id.background), 
				getContentProvider().getCurrentRestaurant(this).getStyle(), true); 
		// The image cache is cleared when the screen opens and again in onDestroy.
		CustomApplication.clearCache();
		
		((TextView)findViewById(R.id.restaurant_name)).setText(
				getContentProvider().getCurrentRestaurant(this).getName());
		// The launching intent must carry extras here; a key that is missing from the bundle reads
		// as 0.
		currentCategory = getIntent().getExtras().getInt(Constant.CURRENT_CATEGORY); 
		currentFood = getIntent().getExtras().getInt(Constant.CURRENT_FOOD); 
		currentOrder = getIntent().getExtras().getInt(Constant.CURRENT_ORDER); 
		
		// The adapter is given this same list object, and refreshList later clears and refills it
		// in place.
		listItems = new ArrayList<Food>();
		listItems.addAll(getContentProvider().getCurrentRestaurant(this).getFoodList(currentCategory));
		initLangChooser(); 
		
		adapter = new DetailFoodListAdapter(this, R.layout.detailfoodlist_item, 
				listItems, currentCategory, currentOrder);
		list = (ViewPager) findViewById(R.id.detailfood_list);
		list.setOnPageChangeListener(adapter);
		list.setAdapter(adapter);
		// Finds the page of the requested food: with IDs [12, 15, 20] and currentFood 15,
		// currentItem becomes 1. If no ID matches, currentItem keeps its default 0 and the pager
		// opens on the first page.
		for (int i = 0; i < listItems.size(); i++)
			if (listItems.get(i).getID() == currentFood) {
				currentItem = i;
				break;
			}
		list.setCurrentItem(currentItem);
		
		((ImageButton) findViewById(R.id.exit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				makeExit();
			}	
		});
		((ImageButton) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				back();
			}	
		});
		((ImageButton) findViewById(R.id.call_waiter)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				callWaiter();
			}	
		});
		((ImageButton) findViewById(R.id.order)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(DetailFoodList.this, OrderList.class));
				finish();
			}	
		}); 
		// Registration comes last because OnSync calls refreshList, which needs list and adapter
		// to exist already.
		getContentProvider().setSyncDelegate(this);
	}
	
	@Override
	protected void onDestroy() {
		 CustomApplication.clearCache();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and routed to the category screen instead of the default
		// finish.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			back();
		else
			return super.onKeyDown(keyCode, event);
		return true;
	}

	@Override
	protected void refreshList() {
		// The visible page is saved before the list is rebuilt, so the user stays on the same
		// position after a sync.
		currentItem = list.getCurrentItem();
		listItems.clear();
		listItems.addAll(getContentProvider().getCurrentRestaurant(this).getFoodList(currentCategory));
		// The adapter gets the order index again before it is notified that the data changed.
		adapter.refreshData(currentOrder);
		adapter.notifyDataSetChanged();
		for (int i = 0; i < listItems.size(); i++)
			if (listItems.get(i).getID() == currentFood) {
				list.setCurrentItem(i);
				break;
			}
		list.setCurrentItem(currentItem);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void OnOrderPriceChanged() {
		// With no current order, the total shown is 0, formatted in the current currency and
		// rounded as isRound says.
		Order order = getContentProvider().getCurrentOrder();
		float val = 0;
		if (order != null)
			val = order.getTotalSum();
		((TextView) findViewById(R.id.order_price)).setText(Utility.getCurrencyValSingle(
				getContentProvider().getCurrentCurrency(), val, getContentProvider().isRound()));
	}

	@Override
	public void OnSync() {
		refreshList();
	}
	
	/**
	 * Opens the category screen with only the category index in its extras, then finishes this
	 * activity.
	 */
	private void back() {
		Intent intent = new Intent(this, CategoryDetailList.class);
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.CURRENT_CATEGORY, currentCategory);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
}
