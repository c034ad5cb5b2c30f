/*
 * Main menu screen listing the current restaurant's visible categories in rows of three. Tapping
 * an item opens CategoryDetailList on that category and finishes this screen. The back key and
 * back button do nothing here. A drawn gesture that matches the bundled gesture library toggles a
 * saved restaurant ID in preferences. When started with NEED_UPDATE_ORDER set to true, it posts a
 * login request built from the stored login and password.
 */
package com.BELDEREX.Menu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.BELDEREX.CustomAdapters.CategoryListAdapter;
import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.LangActivity;
import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class CategoryList extends LangActivity 
		implements ContentProvider.SyncInterface,
					GestureOverlayView.OnGesturePerformedListener {
	
	/**
	 * Flat sorted list used to turn the adapter's index into a category ID; refreshList keeps it
	 * in step with the adapter rows.
	 */
	protected ArrayList<Category> listItems;
	private CategoryListAdapter adapter;
	/**
	 * Boolean intent extra that triggers loginRequest during onCreate.
	 */
	public static final String NEED_UPDATE_ORDER = "need_update_order";
	private GestureLibrary mLibrary;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorylist);
      	setTableName();
      	CustomApplication.loadImage(this, (ImageView) findViewById(R.id.background), 
      			getContentProvider().getCurrentRestaurant(this).getStyle(), true);
        ((TextView)findViewById(R.id.restaurant_name)).setText(getContentProvider().getCurrentRestaurant(this).getName());

        listItems = new ArrayList<Category>();
        listItems.addAll(getContentProvider().getCurrentRestaurant(this).getCategoryList());
        ArrayList<ArrayList<Category>> listItemsAdapter = new ArrayList<ArrayList<Category>>();
        // Rows of three built by Restaurant from the same filtered, sorted categories.
        listItemsAdapter.addAll(getContentProvider().getCurrentRestaurant(this).getCategoryListAdapter());
        adapter = new CategoryListAdapter(
        		this, R.layout.categorylist_item, listItemsAdapter, 
        		new CategoryListAdapter.OnLayoutLoaded(){
					@Override
					public void onLoad(int row) {
						Intent intent = new Intent(CategoryList.this, CategoryDetailList.class ); 
		                Bundle bundle = new Bundle(); 
		                // Reads the flat listItems at the index the adapter passes and forwards
		                // that category's ID as the extra CategoryDetailList reads.
		                bundle.putInt(Constant.CURRENT_CATEGORY, listItems.get(row).getID()); 		        
		                intent.putExtras(bundle); 
		                startActivity(intent);
		                finish();
					}
        		});
        
        initLangChooser();        
        ListView list = (ListView) findViewById(R.id.category_list);
        list.setAdapter(adapter);
        
        ((ImageButton) findViewById(R.id.exit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				makeExit();					
			}
		});
        
        ((ImageButton) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			// Left empty, so the back button does nothing on this screen.
			@Override
			public void onClick(View v) {	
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
				startActivity(new Intent(CategoryList.this, OrderList.class));
				finish();				
			}
		});
        getContentProvider().setSyncDelegate(this);
        
		mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
		// If the gesture library fails to load, the activity finishes.
		if (!mLibrary.load()) {
			finish();
		}

		GestureOverlayView gestures = (GestureOverlayView)findViewById(R.id.gestures);
		gestures.addOnGesturePerformedListener(this);
		Intent data = getIntent();
		if (data != null) {
			// Logs in only when the extra is present and true; a missing extra counts as false.
			if (data.hasExtra(NEED_UPDATE_ORDER) && data.getBooleanExtra(NEED_UPDATE_ORDER, false)) {
				loginRequest();
			}
		}
		
    }
    
    private void loginRequest() {

		// Missing credentials default to empty strings, and the request is still sent.
		String login = pref.getString(Constant.LOGIN_PREF, "");
		String password = pref.getString(Constant.PASSWORD_PREF, "");
		AsyncRequestPost r = new AsyncRequestPost();
		// The request body carries the restaurant ID, which is -1 if it was never parsed.
		r.execute(0, 3, "https://api.dining-service.example/autorize.asp", 
				Utility.MakeAuthRequestBody(
						getContentProvider().getCurrentRestaurant(this).getID(), 
						login, 
						password));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean consume = true;
        // The back key is consumed with no action, so it never leaves this screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
        	consume = super.onKeyDown(keyCode, event);
		}
		return consume;
	}
	
	@Override
    protected void onDestroy() {
    	CustomApplication.clearCache();
    	super.onDestroy();
    }
	
    protected void refreshList() {
		listItems.clear();					        
        listItems.addAll(getContentProvider().getCurrentRestaurant(this).getCategoryList());
        // The adapter is cleared and refilled alongside listItems so indexes passed to onLoad
        // still match.
        adapter.clear();
        adapter.addAll(getContentProvider().getCurrentRestaurant(this).getCategoryListAdapter());
	}

    @Override
    public void OnOrderPriceChanged() {
    	Order order = getContentProvider().getCurrentOrder();
    	float sum = 0f;
    	if(order != null)
    		sum = order.getTotalSum();
    	((TextView) findViewById(R.id.order_price)).setText(Utility.getCurrencyValSingle(getContentProvider().getCurrentCurrency(), 
        		sum, getContentProvider().isRound()));    	
	}

	@Override
	public void OnSync()  {
		refreshList();		
	}
	
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
		// Only the best prediction is used, and it must score above 1.0.
		if (predictions.size() > 0) {
			Prediction prediction = predictions.get(0);
			// A recognized gesture toggles the saved restaurant id on or off
			if (prediction.score > 1.0) {
				SharedPreferences.Editor ed = pref.edit();
				// -1 means no saved ID. If the current ID is itself -1, storing it leaves the
				// preference unset.
				if (pref.getInt(Constant.RESTORAN_SAVEID_PREF, -1) != -1) {
					ed.putInt(Constant.RESTORAN_SAVEID_PREF, -1);
				    
				}
				else {
					ed.putInt(Constant.RESTORAN_SAVEID_PREF, getContentProvider().getCurrentRestaurant(this).getID());
				}
				// commit writes synchronously before the gesture callback returns.
				ed.commit();
			}
		}
		
	}
}
