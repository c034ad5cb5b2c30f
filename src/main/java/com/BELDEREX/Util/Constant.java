/*
 * Holds the app's fixed lookup tables and keys: language codes with their string resources,
 * currency codes with display symbols, a two-row error table, service endpoints, and preference
 * and saved-state keys. Language and currency lookups by index fall back to the first entry when
 * the index is out of range. An unknown currency code passed to getCurrencyType is appended to
 * both currency lists and gets a new index. Those two static lists are the only mutable state, and
 * all callers share them for the life of the process.
 */
package com.BELDEREX.Util;

import com.BELDEREX.Menu.R;

import java.util.ArrayList;
import java.util.Arrays;

public class Constant {
	
	/**
	 * Listener that ContentProvider notifies after it replaces the current order with an empty
	 * one.
	 */
	public static interface ChangeOrderPrice {
		public void OnOrderPriceChanged();
	}
		
	/**
	 * A position in this array is the language ID used elsewhere; LANGUAGES_STRING_ID must keep
	 * the same order and length.
	 */
	private static final String[] LANGUAGES = new String[]{"en", "cz", "ru", "sk", "de", "tr", "fr", "it", "uk", "es", "pl"};
	public final static int COMMON_LANGUAGES_COUNT = 5;
	/**
	 * Matches the length of both language arrays, so it must change together with them.
	 */
	public final static int TOTAL_LANGUAGES_COUNT = 11;
	private static final int[] LANGUAGES_STRING_ID = new int[]{R.string.lang_en, R.string.lang_cz, R.string.lang_ru, R.string.lang_sk, R.string.lang_de, 
																R.string.lang_tr, R.string.lang_fr, R.string.lang_it, R.string.lang_uk, R.string.lang_es, R.string.lang_pl};
	
	/**
	 * Parallel lists: the same index gives a currency code and its display symbol, and both grow
	 * together through addNewCurrency.
	 */
	private static final ArrayList<String> CURRENCIES = new ArrayList<String>(Arrays.asList(new String[]{"CZK", "EUR", "USD", "GBP", "RUB"}));
	private static final ArrayList<String> CURRENCIES_SHOW = new ArrayList<String>(Arrays.asList(new String[]{"\u041a\u010d", "\u20ac", "$", "\u00a3", "Ru"}));
	
	/**
	 * Two rows of 14 entries: getErrorCode(0, i) reads the first row and getErrorCode(1, i) the
	 * second, so one position links a value above to the one below; for example, position 8 pairs
	 * 100 with 5.
	 */
	private static final int[][] ERRORS = {{1,2,3,4,5,10,11,12,100,101,102,103,15,104}, {0, 1, 2, 4, 3, 5, 6, 7, 5, 8, 3, 7, 9, 10}};
	
	//Url
	public static final String LOCATION_BY_IP = "http://api.hostip.info/get_json.php?position=true";
	public static final String RESTAURANT_LIST_URL = "http://android.restobook.example/xml_restaurants.asp";
	public static final String CATEGORY_LIST_URL = "http://android.restobook.example/xml_menu.asp?restaurant_id=";
	public static final String AUTH_URL = "https://android.restobook.example/autorize.asp";
	public static final String COMMENT_LIST_URL = "http://android.restobook.example/xml_rating.asp?restaurant_id=";
	public static final String SEND_COMMENT_LIST_URL = "https://android.restobook.example/do_rating.asp";
	public static final String MAKE_ORDER_INSIDE_URL = "https://android.restobook.example/do_order.asp";
	public static final String MAKE_ORDER_OUTSIDE_URL = "http://android.restobook.example/do_simpleorder.asp";
	public static final String REFRESH_ORDER_URL = "https://android.restobook.example/order.asp";
	public static final String CALL_WAITER_URL = "https://android.restobook.example/call_waiter.asp";
		
	//PreferencesKey
	public final static String AUTH_PREF_NAME = "auth_pref_name";
	public final static String DATA_PREF_NAME = "data_pref_name";
	public final static String RESTORAN_SAVEID_PREF = "restoran_saveid_pref";
	public final static String LOGIN_PREF = "login_pref";
	public final static String PASSWORD_PREF = "password_pref";
	public final static String PHONE_PREF = "phone_pref";
	public final static String TABLEID_PREF = "tableid_pref";
	public final static String LANGUAGE_PREF ="language_pref";
	public final static String FIRST_SHOW_PREF ="first_show_pref";
	public final static String IS_AUTH_PREF = "is_auth_pref";
	public final static String AUTH_INSIDE_PREF = "auth_inside_pref";
	
	//State store
	public final static String START_AFTER_CHANGE_LOCALE = "start_after_change_locale";
	public final static String START_AFTER_CHANGE_LOCALE_LAT = "start_after_change_locale_lat";
	public final static String START_AFTER_CHANGE_LOCALE_LNG = "start_after_change_locale_lng";
	public final static String CURRENT_CATEGORY = "current_category";
	public final static String CURRENT_FOOD = "current_food";
	public final static String CURRENT_ORDER = "current_order";
	
	//Default std name
	public final static String DEFAULT_IMAGE_NAME = "food_no_img.jpg";
	
	public final static int IMPLICIT_ORDER_COUNT = 4;
	
	/**
	 * Equals the length of each ERRORS row.
	 */
	public final static int TOTAL_ERROR_COUNT = 14; 
	
	//Language id to language code
	public static String getLanguages(int i){
		String str = "en";
		try {
			str = LANGUAGES[i];
		} catch (IndexOutOfBoundsException exc){
			str = "en";			
		}
		return str;
	}
	
	/**
	 * Same fallback rule, returning the first language's string resource.
	 */
	public static int getLanguagesID(int i){
		int i_id = R.string.lang_en;
		try {
			i_id = LANGUAGES_STRING_ID[i];
		} catch (IndexOutOfBoundsException exc){
			i_id = R.string.lang_en;
		}
		return i_id;
	}
	
	//Currency id to currency code
	public static String getCurrencies(int i){
		String str = "CZK";
		try {
			str = CURRENCIES.get(i);
		} catch (IndexOutOfBoundsException exc){
			str = "CZK";			
		}
		return str;
	}
	
	//Currency id to currency display symbol
	public static String getCurrenciesShow(int i){
		String str = "\u041a\u010d";
		try {
			str = CURRENCIES_SHOW.get(i);
		} catch (IndexOutOfBoundsException exc){
			str = "\u041a\u010d";			
		}
		return str;
	}
	
	/** Action - add new currency
	 * 
	 * @param str - currency
	 * @return position of new currency
	 */
	private static int addNewCurrency(String str){
		CURRENCIES.add(str);
		CURRENCIES_SHOW.add(str);
		return CURRENCIES.size() - 1;
	}
	
	/*
	 * currencies to id
	 */
	public static int getCurrencyType(String code){
		int pos = CURRENCIES.indexOf(code);
		if (pos == -1) {
			pos = addNewCurrency(code);
		}
		return pos;
	}
	
	/**
	 * flag selects the row (0 or 1) and i the position (0 to 13); unlike the lookups above, there
	 * is no fallback here.
	 */
	public static int getErrorCode(int flag, int i){
		return ERRORS[flag][i];
	}
}
