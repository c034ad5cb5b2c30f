/*
 * Pages through the current restaurant's visible categories in a ViewPager, one category per page.
 * It opens on the category whose ID arrives in the starting intent. Toolbar buttons exit, return
 * to CategoryList, call a waiter or open OrderList, and both back and order leave by finishing
 * this screen. Once registered as the content provider's sync delegate, each sync reloads the
 * categories into the same list the adapter holds, and price changes update the shown order total.
 */
package com.BELDEREX.Menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomAdapters.CategoryDetailListAdapter;
import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.LangActivity;
import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class CategoryDetailList extends LangActivity
		implements ContentProvider.SyncInterface {
	private ArrayList<Category> listItems;
	private CategoryDetailListAdapter adapter;  
	private ViewPager list;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorydetaillist);
      	setTableName();
      	CustomApplication.loadImage(this, (ImageView) findViewById(R.id.background), 
      			getContentProvider().getCurrentRestaurant(this).getStyle(), true);
        ((TextView)findViewById(R.id.restaurant_name)).setText(getContentProvider().getCurrentRestaurant(this).getName());
        
        // This list object is handed to the adapter, so refreshList refills it in place rather
        // than replacing it.
        listItems = new ArrayList<Category>();
        listItems.addAll(getContentProvider().getCurrentRestaurant(this).getCategoryList());
        
        initLangChooser();        
        adapter = new CategoryDetailListAdapter( 
        		this, R.layout.categorydetail_item, listItems);
        list = (ViewPager) findViewById(R.id.detailfood_list);
        list.setAdapter(adapter);
        int position = 0;
        // Expects the intent to carry extras; getInt returns 0 when the key is absent.
        int currentCategory = getIntent().getExtras().getInt(Constant.CURRENT_CATEGORY);
        // If no category matches, for example because it is hidden, the pager stays on page 0.
        for(int i = 0; i < listItems.size(); i++)
        	if(listItems.get(i).getID() == currentCategory){
        		position = i;
        		break;
        	}
        list.setCurrentItem(position);
        
        ((ImageButton) findViewById(R.id.exit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				makeExit();					
			}
		});
        
        ((ImageButton) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
        
        ((ImageButton) findViewById(R.id.call_waiter)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callWaiter();				
			}
		});

        ((ImageButton) findViewById(R.id.order)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CategoryDetailList.this, OrderList.class));
				finish();				
			}
		});
        // Registered only after the adapter exists, since OnSync calls refreshList, which uses it.
        getContentProvider().setSyncDelegate(this);
    }
    
    @Override
    protected void onDestroy() {
    	// Clears the image cache when the screen is destroyed.
    	CustomApplication.clearCache();
    	super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean consume = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// The back key goes to CategoryList like the back button instead of only finishing
        	// this screen.
        	back();
		} else
			consume = super.onKeyDown(keyCode, event);
		return consume;
	}
	
    protected void refreshList() {
		listItems.clear();					        
        listItems.addAll(getContentProvider().getCurrentRestaurant(this).getCategoryList());
        // refreshData runs before notifyDataSetChanged so the pager redraws from the reloaded
        // list.
        adapter.refreshData();
        adapter.notifyDataSetChanged();  
        Handler han = new Handler();
        // After one second the language panel is shown and then hidden at once, so it ends up
        // hidden.
        han.postDelayed(new Runnable() { 
            public void run() {
                langChoosePanel.setVisibility(View.VISIBLE);
                langChoosePanel.setVisibility(View.GONE);
            } 
       }, 1000);
	}

    public void OnOrderPriceChanged() {
    	Order order = getContentProvider().getCurrentOrder();
    	float sum = 0f;
    	// With no current order the total shows as zero in the current currency.
    	if(order != null)
    		sum = order.getTotalSum();
    	((TextView) findViewById(R.id.order_price)).setText(Utility.getCurrencyValSingle(getContentProvider().getCurrentCurrency(), 
        		sum, getContentProvider().isRound()));    	
	}

    private void back(){
    	Intent intent = new Intent(CategoryDetailList.this, CategoryList.class );
		startActivity(intent);
		finish();
    }

    @Override
	public void OnSync()  {
		refreshList();		
	}
}
