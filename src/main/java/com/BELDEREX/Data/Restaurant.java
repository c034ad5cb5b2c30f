/*
 * Holds one restaurant's profile, currency rates and category map, turning raw string input into
 * typed fields as each setter parses it. Screens read categories through getCategoryList, which
 * drops hidden categories and sorts by order ID, or through the adapter variants, which split that
 * list into rows of three. Side dishes come two ways: getCategorySideList rebuilds its list on
 * each call for one side category, while getSlide reads a cache filled on first use. That cache
 * stays as built until cleanCategorySideList empties it.
 */
package com.BELDEREX.Data;

import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class Restaurant {
	/**
	 * Keyed by the same integer that getFoodList, getFood and getCategoryImplicitOrder look up.
	 */
	private HashMap<Integer, Category> categoryList = new HashMap<Integer, Category>();
	private String phone, phone2, name, style, city, street, logo, av_rate;
	/**
	 * Maps a currency type from Constant.getCurrencyType to its rate, filled entry by entry
	 * through addCurrencyList.
	 */
	private HashMap<Integer, Float> currencyList = new HashMap<Integer, Float>(); 
	private int mainLang, mainCur, halfPrice;
	private boolean isRound;
	public static enum AUTH_DIALOG_TYPE {
		 UNKNOWN, IN, OUT, FULL
	 }
	
	private AUTH_DIALOG_TYPE authDialogType;
	private boolean review;
	/**
	 * Cache of foods from every side category, merged by food key; only getCategorySideMap fills
	 * it.
	 */
	private HashMap<Integer,Food> categorySideList = new HashMap<Integer, Food>();
	private boolean isSetSideList = false;
	
	/**
	 * Stays -1 until setID parses a number, and falls back to -1 when parsing fails.
	 */
	private int ID = -1;
	
	/**
	 * Copies profile fields and currency entries but leaves categories, ID, auth dialog type,
	 * review flag and side cache as they are. Style is read from the field, so a null style stays
	 * null here instead of becoming "".
	 */
	public void setRestaurant(Restaurant temp){
		this.currencyList.clear();
		this.currencyList.putAll(temp.getCurrencyList());
		name = temp.getName();
		mainLang = temp.getMainLang();
		mainCur = temp.getMainCur();
		style = temp.style;
	    phone = temp.getPhone();
	    phone2 = temp.getPhone2();
	    city = temp.getCity();
	    street = temp.getStreet();
	    logo = temp.getLogo();
	    av_rate = temp.getRate();
	    halfPrice = temp.getHalfPrice();
	    isRound = temp.isRound();
	}
	
	
	public int getID() {
		return ID;
	}

	public void setID(String iD) {
		// Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
		// so both cases give -1.
		try{
			ID = Integer.parseInt(iD);
		}catch(NumberFormatException ex){
			ID = -1;
		}
	}
	
	public String getName() {
		// The string getters give "" instead of null, so views can set them directly.
		return name == null ? "" : name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getMainLang() {
		return mainLang;
	}
	public void setMainLang(String mainLang) {
		this.mainLang = Utility.getLangType(mainLang);
	}
	public int getMainCur() {
		return mainCur;
	}
	public void setMainCur(String mainCur) {
		this.mainCur = Constant.getCurrencyType(mainCur);
	}
	public String getStyle() {
		return style == null ? "" : style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public String getPhone() {
		return phone == null ? "" : phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone2() {
		return phone2 == null ? "" : phone2;
	}
	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}
	public String getCity() {
		return city == null ? "" : city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getStreet() {
		return street == null ? "" : street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getLogo() {
		return logo == null ? "" : logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	
	public String getRate() {
		// Unlike the other string getters, this can return null if setRate was never called.
		return av_rate;
	}
	public void setRate(String av_rate) {
		this.av_rate = null;
		try{
			// The input is in hundredths, so "450" gives 4.5 and is shown as "4.50". String.format
			// uses the default locale, so the separator may be a comma.
			this.av_rate = String.format("%2.2f", Float.parseFloat(av_rate) / 100.00f);
		}catch(NumberFormatException ex)
		{
			// An unparsable rate falls back to "0.0", which has one decimal where formatted rates
			// have two.
			this.av_rate = "0.0";
		}
	}
	
	public int getHalfPrice() {
		return halfPrice;
	}

	public void setHalfPrice(String halfPrice) {
		try{
			this.halfPrice = Integer.parseInt(halfPrice);
		}
		catch(NumberFormatException ex){ this.halfPrice = 0; }
	}

	public boolean isRound() {
		return isRound;
	}

	public void setIsRound(String isRound) {
		try{
			// parseBoolean does not throw: "true" in any case gives true, and any other value,
			// including null, gives false.
			this.isRound = Boolean.parseBoolean(isRound);
		}
		catch(NumberFormatException ex){ this.isRound = true; }
	}
	
	public void addCurrencyList(String code,String val){
		try{
			// Commas become dots so "1,25" parses as 1.25. A repeated code overwrites the earlier
			// rate, and a bad value is printed and skipped.
			currencyList.put(Constant.getCurrencyType(code), Float.parseFloat(val.replace(",", ".")));
		}
		catch(NumberFormatException ex){
			ex.printStackTrace();
		}
	}
	
	public HashMap<Integer, Float> getCurrencyList(){
		// Returns the live map, so callers' changes reach this object.
		return currencyList;
	}
	
	public ArrayList<Food> getFoodList(int categoryID){
			Category cat =  categoryList.get(categoryID);
			// An unknown category ID gives a new empty list, never null.
			return cat != null ?  cat.getFoodList() :  new ArrayList<Food>();
	}
	
	public ArrayList<Category> getCategoryList() {
		ArrayList<Category> result = new ArrayList<Category>(categoryList.values());
		for(int i = 0; i < result.size(); i++){
			if(result.get(i).getHidden()){
				result.remove(i);
				// Steps back after a removal so the element that shifted into index i is checked
				// too.
				i--;
			}
		}
		// Sorts ascending by order ID; categories with equal order IDs keep their HashMap
		// iteration order.
		Collections.sort(result,new CategoryComparator()); 
		return result;
	}
	
	public ArrayList<ArrayList<Category>> getCategoryListAdapter() {
		return groupByThree(getCategoryList());
	}
	
	// Rows of three for the grid lists, the last row holding what is left
	private static <T> ArrayList<ArrayList<T>> groupByThree(ArrayList<T> temp_result) {
		ArrayList<ArrayList<T>> result = new ArrayList<ArrayList<T>>();
		int temp_result_count;
		// Ceiling division: 7 items give 3 rows, 6 give 2, and an empty list gives none.
		if(temp_result.size() % 3 == 0)
			temp_result_count = temp_result.size() / 3;
		else
			temp_result_count = temp_result.size() / 3 + 1;
		for(int i = 0; i < temp_result_count; i++){
			ArrayList<T> temp = new ArrayList<T>();
			int count;
			// For 7 items, rows 0 and 1 take 3 each, and row 2 takes 7 - 6 = 1.
			if(i * 3 + 3 < temp_result.size())
				count = 3;
			else
				count = temp_result.size() - i * 3;
			for(int j = i * 3; j < i * 3 + count; j++)
				temp.add(temp_result.get(j));
			result.add(temp);
		}
		return result; 
	}
	
	public HashMap<Integer, Category> getCategoryMap() {
		// Shallow copy: callers can add or remove entries freely, but the Category objects are
		// shared.
		return (HashMap<Integer, Category>)categoryList.clone();
	}
	
	 public static class FoodComparator implements Comparator<Food> {
	        @Override
	        public int compare(Food o1, Food o2) {
	            // Comparing instead of subtracting avoids int overflow on extreme order IDs.
	            return (o1.getOrderID() == o2.getOrderID()) ? 0 :
	            	(o1.getOrderID() < o2.getOrderID()) ? -1 : 1;
	        }	       
	   }
	
	private class CategoryComparator implements Comparator<Category> {
        @Override
        public int compare(Category o1, Category o2) {
            return (o1.getOrderID() == o2.getOrderID()) ? 0 :
            	(o1.getOrderID() < o2.getOrderID()) ? -1 : 1;
        }
	}
	
	public ArrayList<Food> getCategorySideList(int addside) {
		HashMap<Integer, Food> sideList = new HashMap<Integer, Food>();
		for(Map.Entry<Integer, Category> entry : categoryList.entrySet()){
			// Only side categories whose ID equals addside contribute. Foods with the same key
			// collapse into one entry, and the last category iterated wins.
			if(entry.getValue().isSide() && entry.getValue().getID() == addside){
				sideList.putAll(entry.getValue().getFoodMap());
			}
		}
		ArrayList<Food> temp = new ArrayList<Food>(sideList.values()); 
		Collections.sort(temp,new FoodComparator());
		return temp;
	}
	
	public ArrayList<ArrayList<Food>> getCategorySideListAdapter(int addside) {
		return groupByThree(getCategorySideList(addside));
	}
	
	private HashMap<Integer, Food> getCategorySideMap() {
		if(!isSetSideList){
			// The flag is set before filling, so later calls reuse the cache even if categories
			// change afterwards.
			isSetSideList = true;
			for(Map.Entry<Integer, Category> entry : categoryList.entrySet()){
				if(entry.getValue().isSide()){
					categorySideList.putAll(entry.getValue().getFoodMap());
				}
			}
		}
		return categorySideList;
	}
	
	public void cleanCategorySideList() {
		categorySideList.clear();
		// After this, the next getSlide rebuilds the cache from the current categories.
		isSetSideList = false;
	}
	
	public void setCategoryList(HashMap<Integer, Category> categoryList) {
		// Locks the map object itself, which this field keeps for its whole lifetime.
		synchronized(this.categoryList){
			this.categoryList.clear();
			this.categoryList.putAll(categoryList);
		}
	}
	
	public Food getFood(int categoryID, int foodID){
		Category cat = categoryList.get(categoryID);
		// Returns null for an unknown category or a missing food.
		return cat != null ? cat.getFoodMap().get(foodID) : null;
	}
	
	public Food getSlide(int slideID){
		return getCategorySideMap().get(slideID);
	}
	
	public int getCategoryImplicitOrder(int categoryID) {
		Category cat = categoryList.get(categoryID);
		// An unknown category defaults to 1.
		return cat != null ? cat.getImplicitOrder() : 1;
	}


	public AUTH_DIALOG_TYPE getAuthDialogType() {
		return authDialogType;
	}


	public void setAuthDialogType(AUTH_DIALOG_TYPE authDialogType) {
		this.authDialogType = authDialogType;
	}


	public boolean isReview() {
		return review;
	}


	public void setReview(boolean review) {
		this.review = review;
	}
	
}
