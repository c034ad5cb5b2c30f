/*
 * Keeps the session state for the selected restaurant: the restaurant itself, its current language
 * and currency IDs, the rounding and hold flags, and the order being built. Restaurants are cached
 * as JSON in the data SharedPreferences under their numeric ID, and a restaurant's saved orders as
 * one JSON list under "orders" plus that ID, which is why the cached-restaurant listing skips keys
 * starting with "orders". A restaurant must be made current, by setCurrentRestaurant or a
 * successful isPresentRestaurantById, before startSync or any order-cache method, because these
 * read currentRestaurant. startSync fetches the category list in the background, and its result
 * replaces the categories, drops order items whose food is gone and notifies the SyncInterface
 * delegate.
 */
package com.BELDEREX.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Data.Restaurant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ContentProvider {

	public static interface SyncInterface {
		public void OnSync();
	}
	
	/**
	 * isHoldAction is set after loading a cached restaurant and cleared when a sync result or a
	 * fresh restaurant arrives. isActive gates sync results, so a result arriving after clear or
	 * destroy is ignored.
	 */
	private boolean isRound, isHoldAction, isActive;
	
	private int currentLangID, currentCurrencyID, message_type;
	
	/**
	 * Holds the sync task while one is outstanding; the clear and destroy paths use it to cancel
	 * that task.
	 */
	private AsyncRequestGet syncLoader;
	
	private String message_text;
	
	private Order currentOrder; 
	
	private Restaurant currentRestaurant;
	
	/**
	 * Orders restaurants by ascending ID, comparing with < rather than by subtraction, so extreme
	 * IDs cannot overflow.
	 */
	private class RestaurantComparator implements Comparator<Restaurant>{
		@Override
		public int compare(Restaurant one, Restaurant two){
			return one.getID() == two.getID() ? 0 : one.getID() < two.getID() ? -1 : 1;
		}	
	}
	
	//Sync Part
	private class AsyncRequestGet extends AbstractAsyncRequestGet {
				
		public AsyncRequestGet(Context ctx){
			super(ctx);
		}

		@SuppressWarnings("unchecked")
		@Override
        protected void onPostExecute(Object result) {
        	super.onPostExecute(result);
        	// Cleared first, so the provider drops its reference to the finished task even when
        	// the result is discarded below.
        	syncLoader = null;
        	// Only operation 3 results are applied, and only while the provider is active and the
        	// task was not cancelled.
        	if (result == null || isCancelled() == true || isActive == false || typeOperation != 3 ) return;
        	//Sync
        	HashMap<Integer, Category> temp = (HashMap<Integer, Category>)result;
			// An empty map leaves the current categories untouched.
			if (temp.size() == 0) return;
			HashMap<Integer, Category> tempCurrent = currentRestaurant.getCategoryMap();
			int isDelete = 0;
			//delete outdated cached images
			for (Map.Entry<Integer, Category> entry : temp.entrySet()){
				Category cat = tempCurrent.get(entry.getValue().getID());
				if (cat != null){
					if (entry.getValue().getModDate().after(cat.getModDate())) isDelete += CustomApplication.deleteCacheImage(entry.getValue().getImgURL());
					HashMap<Integer, Food> tempFood = entry.getValue().getFoodMap();
					HashMap<Integer,Food> tempFoodCurrent =  tempCurrent.get(entry.getValue().getID()).getFoodMap();
					for (Map.Entry<Integer, Food> entryFood : tempFood.entrySet()){
						Food food = tempFoodCurrent.get(entryFood.getValue().getID());
						if (food != null && entryFood.getValue().getModDate().after(food.getModDate())) isDelete += CustomApplication.deleteCacheImage(entryFood.getValue().getImgURL());
					}
				}				
			}
			// The categories are replaced only after the date comparison, because that comparison
			// needs the old maps.
			currentRestaurant.cleanCategorySideList();
			currentRestaurant.setCategoryList(temp);
			// Fresh data ends the hold that isPresentRestaurantById set.
			isHoldAction = false;
			//delete absent itemOrder
			ArrayList<OrderItem> items = currentOrder.getOrderList();
			// Iterates from the end, so if deleteOrderItem removes from this same list, the
			// indexes still to be visited do not shift.
			for (int i = items.size() - 1; i >= 0; i--){
				if (currentRestaurant.getFood(items.get(i).getCategoryID(), items.get(i).getFoodID()) == null) currentOrder.deleteOrderItem(items.get(i));
			}
			// The whole cache is cleared only when the image deletions returned a positive total.
			if (isDelete > 0) CustomApplication.clearCache();
			if (delegate != null) delegate.OnSync();
			
		}
	}
	
	private SyncInterface delegate;

	public boolean isRound() {
		return isRound;
	}

	public boolean isHoldAction() {
		return isHoldAction;
	}
	
	public void setHoldAction(boolean isHoldAction) {
		this.isHoldAction = isHoldAction;
	}
	
	/**
	 * A fresh restaurant starts with its main language and currency, a new empty order and no
	 * hold.
	 */
	public void setCurrentRestaurant(Restaurant res){
		currentRestaurant = res;
		currentLangID = res.getMainLang();
		currentCurrencyID = res.getMainCur();
		isRound = res.isRound();
		isHoldAction = false;
		currentOrder = new Order();
		isActive = true;
	}
	
	/**
	 * Looks up cached JSON by res's ID. On a hit, the cached copy becomes current, setRestaurant
	 * is called with res, and the hold flag stays set until a sync completes. On a miss, no state
	 * changes and false is returned.
	 */
	public boolean isPresentRestaurantById(Context ctx, Restaurant res){
		boolean isPres = false;
		SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
		String restoran = dataSettings.getString(""+res.getID(), null);
		if (restoran != null){
			Gson gson = new Gson();
			currentRestaurant = gson.fromJson(restoran, Restaurant.class);
			currentRestaurant.setRestaurant(res);
			currentLangID = currentRestaurant.getMainLang();
			currentCurrencyID = currentRestaurant.getMainCur();
			currentOrder = new Order();
			isRound = currentRestaurant.isRound();
			isHoldAction = true;
			isActive = true;
			isPres = true;
	    }
		return isPres;
	}
	
	/**
	 * Same as the other overload, but the cached restaurant is used as stored, without applying a
	 * given Restaurant.
	 */
	public boolean isPresentRestaurantById(Context ctx, int id){
		boolean isPres = false;
		SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
		String restoran = dataSettings.getString(""+id, null);
		if (restoran != null){
			Gson gson = new Gson();
			currentRestaurant = gson.fromJson(restoran, Restaurant.class);
			currentLangID = currentRestaurant.getMainLang();
			currentCurrencyID = currentRestaurant.getMainCur();
			currentOrder = new Order();
			isRound = currentRestaurant.isRound();
			isHoldAction = true;
			isActive = true;
			isPres = true;
	    }
		return isPres;
	}

	public int getMessage_type() {
		return message_type;
	}
	
	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}

	public String getMessage_text() {
		return message_text;
	}

	public void setMessage_text(String message_text) {
		this.message_text = message_text;
	}

	/**
	 * Operation code 3 routes the result through the category parser and marks it as a sync for
	 * onPostExecute; the URL ends with the current restaurant's ID.
	 */
	public void startSync(Context ctx){
		syncLoader = new AsyncRequestGet(ctx);
		syncLoader.execute(3, Constant.CATEGORY_LIST_URL+currentRestaurant.getID());
	}
	
	public void setSyncDelegate(SyncInterface delegate){
		this.delegate = delegate;
	}
	
	/**
	 * Creates an empty order on demand, because clearContentProvider sets this field to null.
	 */
	public Order getCurrentOrder() {
		if (currentOrder == null) currentOrder = new Order();
		return currentOrder;
	}

	/**
	 * With cleanSync, every item is marked unsynced before the order is adopted.
	 */
	public void setCurrentOrder(Order currentOrder, boolean cleanSync) {
		if (cleanSync) {
			ArrayList<OrderItem> items = currentOrder.getOrderList();
			for (int i =0; i < items.size(); i++){
				items.get(i).setSync(false);
			}
		}
		this.currentOrder = currentOrder;
	}
	
	/**
	 * Supported languages are read from the first category. Without a restaurant, or when that
	 * entry is null, the result is a one-element array holding the current language ID.
	 */
	public int[] getSupportLanguage(){
		if (currentRestaurant != null){
			Category cat = currentRestaurant.getCategoryList().get(0);
			if (cat != null){
				return cat.getSupportLang();
			}
		}		
		return new int[]{currentLangID};
	}

	/**
	 * With no current restaurant, loads the one whose ID is saved under RESTORAN_SAVEID_PREF. If
	 * no ID is saved or nothing is cached for it, a new empty Restaurant is returned but not made
	 * current.
	 */
	public Restaurant getCurrentRestaurant(Context ctx) {
		Restaurant restoran;
		if (currentRestaurant == null) {
			SharedPreferences auth = ctx.getSharedPreferences(Constant.AUTH_PREF_NAME, 0);
			int restId = auth.getInt(Constant.RESTORAN_SAVEID_PREF, -1);
			if (restId != -1){
				if (isPresentRestaurantById(ctx, restId)){
					restoran = currentRestaurant;
	    		}else{
	    			restoran = new Restaurant();	    			
	    		}
	    	}else{
	    		restoran = new Restaurant();
	    	}
		}else{
			restoran = currentRestaurant;
		}
		return restoran;
	}
	
	public ArrayList<Restaurant> getCachedRestaurant(Context ctx){
		ArrayList<Restaurant> listRestaurant = new ArrayList<Restaurant>();
		Gson gson = new Gson();
		SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
		Map<String, ?> map = dataSettings.getAll();
		for (Map.Entry<String, ?> entry : map.entrySet()){
			// Every value whose key does not start with "orders" is read as a restaurant JSON
			// string.
			if (!entry.getKey().startsWith("orders")) listRestaurant.add(gson.fromJson((String)entry.getValue(), Restaurant.class));
		}
		Collections.sort(listRestaurant, new RestaurantComparator());
		return listRestaurant;
	}

	public void setCurrentLanguage(int currentLanguage) {
		this.currentLangID = currentLanguage;
	}

	public int getCurrentLanguage() {
		return currentLangID;
	}

	public int getCurrentCurrency() {
		return currentCurrencyID;
	}

	public void clearCurrentOrderData(){
		// Cancels any running sync. The new order keeps the old order's price listener, which is
		// then notified; the old order must therefore have a listener, since it is called without
		// a null check.
		if (syncLoader != null) syncLoader.cancel(true);
		Constant.ChangeOrderPrice temp = currentOrder.getDelegate();
		currentOrder = new Order();
		currentOrder.setDelegate(temp);
		temp.OnOrderPriceChanged();
	}
	
	public void clearContentProvider(Context ctx){
		if (syncLoader != null) syncLoader.cancel(true);
		syncLoader = null;
		// Saves before clearing, because saveData needs currentRestaurant; -1 then marks that
		// there is no current language or currency.
		saveData(ctx);
		currentOrder = null;
		currentRestaurant = null;
		currentLangID = -1;
		currentCurrencyID = -1;
		isRound = false;
		delegate = null;
		isActive = false;
	}
	
	/**
	 * Unlike clearContentProvider, this saves nothing, clears the image cache and leaves the
	 * current order in place.
	 */
	public void destroyContentProvider(){
		if (syncLoader != null) syncLoader.cancel(true);
		syncLoader = null;
		CustomApplication.clearCache();
		currentRestaurant = null;
		currentLangID = -1;
		currentCurrencyID = -1;
		isRound = false;
		delegate = null;
		isActive = false;
	}
	
	/**
	 * The restaurant's category side list is cleaned before the restaurant is written as JSON
	 * under its ID; with no current restaurant, nothing is saved.
	 */
	public void saveData(Context ctx){
		if (currentRestaurant != null){
			currentRestaurant.cleanCategorySideList();
			serializeRestaurant(ctx, currentRestaurant);
		}
	}
	
	public ArrayList<Order> getCachedOrders(Context ctx){
		ArrayList<Order> order;
		SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
		// Each loaded item is given the context and its owning order as its delegate.
		String jsonOrder = dataSettings.getString("orders"+currentRestaurant.getID(), null);
		if (jsonOrder != null){
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<Order>>(){}.getType();
			order = gson.fromJson(jsonOrder, type);
			for (Order o : order){
				for (OrderItem item : o.getOrderList()){
					item.setContext(ctx);
					item.setDelegate(o);
				}
			}
		}else{
			order = new ArrayList<Order>();
		}
		return order;
	}
	
	/**
	 * Reads the stored list, appends the order and writes the list back, unless it holds exactly
	 * five orders; in that case nothing is stored and false is returned.
	 */
	public boolean addCachedOrder(Context ctx, Order order){
		SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
		String jsonOrder = dataSettings.getString("orders"+currentRestaurant.getID(), null);
		ArrayList<Order> listOrder = new ArrayList<Order>();
		if (jsonOrder != null){
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<Order>>(){}.getType();
			listOrder.addAll((ArrayList<Order>)gson.fromJson(jsonOrder, type));
		}
		if (listOrder.size() != 5){
			listOrder.add(order);
			serializeOrders(ctx, listOrder);
			return true;
		}else{
			return false;
		}
	}
	
	public void deleteCachedOrder(Context ctx, Order order){
		if (ctx != null){
			SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
			String jsonOrder = dataSettings.getString("orders"+currentRestaurant.getID(), null);
			ArrayList<Order> listOrder = new ArrayList<Order>();
			if (jsonOrder != null){
				Gson gson = new Gson();
				Type type = new TypeToken<ArrayList<Order>>(){}.getType();
				listOrder.addAll((ArrayList<Order>)gson.fromJson(jsonOrder, type));
			}
			// List.remove matches by Order's equals against the deserialized copies; with no
			// match, the list is written back unchanged.
			listOrder.remove(order);
			serializeOrders(ctx, listOrder);
		}
	}
	
	private void serializeRestaurant(Context ctx, Restaurant restaurant){
		SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
		SharedPreferences.Editor editor = dataSettings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(restaurant);
		// The key is the bare ID as text, the same key that both isPresentRestaurantById overloads
		// read.
		editor.putString(""+restaurant.getID(), json);
		// commit writes to storage synchronously before returning.
		editor.commit();
	}
	
	public void serializeOrders(Context ctx, ArrayList<Order> orders){
		SharedPreferences dataSettings = ctx.getSharedPreferences(Constant.DATA_PREF_NAME, 0);
		SharedPreferences.Editor editor = dataSettings.edit();
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<Order>>(){}.getType();
		String json = gson.toJson(orders, type);
		// Each restaurant's orders share one key, so this replaces the whole stored list.
		editor.putString("orders"+currentRestaurant.getID(), json);
		editor.commit();
	}
	
}
