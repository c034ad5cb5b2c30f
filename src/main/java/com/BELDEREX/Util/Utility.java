/*
 * Static helpers that parse dates, format prices with a currency symbol, map server error codes to
 * messages, and build URL-encoded form bodies for login, waiter calls, comments, refresh and
 * orders. Each user-supplied string in those bodies goes through encode. The current currency and
 * message type come from the ContentProvider held by the application object, so the context's
 * application must be a CustomApplication. scanCode and readQRCodeData are a pair: the second only
 * reads results carrying the request code the first sent.
 */
package com.BELDEREX.Util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Menu.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Utility {
	/**
	 * Created on first use and then shared by every call to formatDate.
	 */
	static SimpleDateFormat FORMATTER;

	/**
	 * Expects text like "05.03.2021 14:30:00"; text that does not parse gives null.
	 */
	public static Date formatDate(String input) {
		Date date = null;

		try {
			if (FORMATTER == null) {
				FORMATTER = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
			}

			date = FORMATTER.parse(input);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}

		return date;
	}
	
	/**
	 * Index of the first entry in Constant's language list that matches ignoring case; with no
	 * match, 0 is returned, the same as a match at index 0.
	 */
	public static int getLangType(String language) {
		for (int i = 0; i < Constant.TOTAL_LANGUAGES_COUNT; i++) {
			if (Constant.getLanguages(i).equalsIgnoreCase(language))
				return i;
		}
		return 0;
	}

	public static String getCurrency(Context context) {
		return Constant.getCurrenciesShow(Utility.getContentProvider(context).getCurrentCurrency());
	}

	/**
	 * Locale.FRANCE gives space-like thousands grouping and a decimal comma, e.g. 1234.5f gives "1
	 * 234,50", or "1 235" when rounded.
	 */
	public static String formatPrice(float price, boolean roundVal) {
		if (roundVal)
			return String.format(Locale.FRANCE, "%,d", Math.round(price));
		else
			return String.format(Locale.FRANCE, "%,.2f", price);
	}

	// Currencies 1, 2 and 3 put the symbol before the amount, all others after it
	public static String getCurrencyVal(int curVal, float foodPrice, boolean roundVal) {
		String strPrice;
		if (roundVal) {
			if (curVal != 1 && curVal != 2 && curVal != 3) {
				strPrice = String.format(Locale.FRANCE, "%,d %s\n", Math.round(foodPrice), Constant.getCurrenciesShow(curVal));
			} else {
				strPrice = String.format(Locale.FRANCE, "%s %,d\n", Constant.getCurrenciesShow(curVal), Math.round(foodPrice));
			}

		} else {
			if (curVal != 1 && curVal != 2 && curVal != 3) {
				strPrice = String.format(Locale.FRANCE, "%,.2f %s\n", foodPrice, Constant.getCurrenciesShow(curVal));
			} else {
				strPrice = String.format(Locale.FRANCE, "%s %,.2f\n", Constant.getCurrenciesShow(curVal), foodPrice);
			}

		}
		return strPrice;
	}

	/**
	 * Same layout as getCurrencyVal but with no trailing newline.
	 */
	public static String getCurrencyValSingle(int curVal, float foodPrice, boolean roundVal) {
		String strPrice;
		if (roundVal) {
			if (curVal != 1 && curVal != 2 && curVal != 3) {
				strPrice = String.format(Locale.FRANCE, "%,d %s", Math.round(foodPrice), Constant.getCurrenciesShow(curVal));
			} else {
				strPrice = String.format(Locale.FRANCE, "%s %,d", Constant.getCurrenciesShow(curVal), Math.round(foodPrice));
			}

		} else {
			if (curVal != 1 && curVal != 2 && curVal != 3) {
				strPrice = String.format(Locale.FRANCE, "%,.2f %s", foodPrice, Constant.getCurrenciesShow(curVal));
			} else {
				strPrice = String.format(Locale.FRANCE, "%s %,.2f", Constant.getCurrenciesShow(curVal), foodPrice);
			}

		}
		return strPrice;
	}

	/**
	 * Starts with the generic error text plus the code; the first Constant row whose column 0
	 * equals error_id gives, in column 1, an index into the server_errors string array.
	 */
	public static String getError(Context context, int error_id) {
		String error = context.getResources().getString(R.string.error0) + " " + error_id;
		for (int i = 0; i < Constant.TOTAL_ERROR_COUNT; i++) {
			if (Constant.getErrorCode(0, i) == error_id) {
				String[] server_errors = context.getResources().getStringArray(R.array.server_errors);

				error = server_errors[Constant.getErrorCode(1, i)];
				break;
			}
		}

		return error;
	}

	public static String MakeAuthRequestBody(int restaurant_id, String phone, String password) {
		return "restaurant_id=" + restaurant_id + "&phone=" + encode(phone) + "&password=" + encode(password);
	}

	public static String MakeCallWaiterRequestBody(int restaurant_id, String password, int table_id) {
		return "restaurant_id=" + restaurant_id + "&password=" + encode(password) + "&table_id=" + table_id;
	}

	/**
	 * rate_text= is always sent, left empty when rate_text is null or empty.
	 */
	public static String MakeSendCommentRequestBody(int restaurant_id, String phone, String password,
			int rate_service, int rate_food, int rate_interior, String rate_text) {
		StringBuilder string = new StringBuilder();
		string.append("restaurant_id=");
		string.append(restaurant_id);
		string.append("&phone=");
		string.append(encode(phone));
		string.append("&password=");
		string.append(encode(password));
		string.append("&rate_service=");
		string.append(rate_service);
		string.append("&rate_food=");
		string.append(rate_food);
		string.append("&rate_interior=");
		string.append(rate_interior);
		string.append("&rate_text=");
		if (rate_text != null && rate_text.length() > 0) {
			string.append(encode(rate_text));
		}
		return string.toString();
	}

	/**
	 * Refresh uses exactly the same fields as a waiter call.
	 */
	public static String MakeRefreshRequestBody(int restaurant_id, String password, int table_id) {
		return MakeCallWaiterRequestBody(restaurant_id, password, table_id);
	}
	
	/**
	 * Items are numbered from 1 in list order, and food_count comes before them; with message type
	 * 3 an encoded orderMessage wrapped in literal quotes goes first.
	 */
	public static String MakeSimpleOrderRequestBody(Context mContext, int restaurant_id, String phone, Order order, String message_send_text) {
		StringBuilder string = new StringBuilder();
		
		if (getContentProvider(mContext).getMessage_type() == 3) {
			string.append("orderMessage=\"");
			string.append(encode(message_send_text));
			string.append("\"&");
		}
		
		string.append("restaurant_id=");
		string.append(restaurant_id);
		string.append("&phone=");
		string.append(encode(phone));
		ArrayList<OrderItem> orderItems = order.getOrderList();
		string.append("&food_count=");
		string.append(orderItems.size());
		for (int i = 1, z = orderItems.size(); i <= z; i++) {
			OrderItem orderItem = orderItems.get(i - 1);
			string.append("&foodid_" + i + "=");
			string.append(orderItem.getFoodID());
			string.append("&foodcount_" + i + "=");
			// A half portion is stored as count -1 and sent as 0.5.
			if(orderItem.isHalf() && orderItem.getFoodCount() == -1){
				string.append("0.5");
			}else{
				string.append(orderItem.getFoodCount());
			}
			
			string.append("&foodorder_" + i + "=");
			string.append(orderItem.getImplicitOrder());
			string.append("&foodnote_" + i + "=");
			string.append(encode(orderItem.getFoodNote()));
			string.append("&foodlike_" + i + "=");
			// foodlike_ and foodsidedish_ are always sent, left empty when the item is not liked
			// or has side dish id -1.
			if (orderItem.isAddLike())
				string.append("1");
			
			string.append("&foodsidedish_" + i + "=");
			if(orderItem.getSlideID() != -1)
				string.append(orderItem.getSlideID());
		}
		Log.e("URL", string.toString());
		return string.toString();
	}
	
	/**
	 * Sends only items not yet synced, numbered from 1 with no gaps: for items [synced, new, new]
	 * the body holds foodid_1 and foodid_2 for the two new ones, then food_count=2 at the end.
	 */
	public static String MakeOrderRequestBody(int restaurant_id, String phone, String password, int table_id, Order order) {
		StringBuilder string = new StringBuilder();
		string.append("restaurant_id=");
		string.append(restaurant_id);
		string.append("&phone=");
		string.append(encode(phone));
		string.append("&password=");
		string.append(encode(password));
		string.append("&tab_id=");
		string.append(table_id);

		ArrayList<OrderItem> orderItems = order.getOrderList();
		int j = 0;
		for (int i = 1, z = orderItems.size(); i <= z; i++) {
			OrderItem orderItem = orderItems.get(i - 1);
			if (!orderItem.isSync()) {
				j++;
				string.append("&foodid_" + j + "=");
				string.append(orderItem.getFoodID());
				string.append("&foodcount_" + j + "=");
				if(orderItem.isHalf() && orderItem.getFoodCount() == -1){
					string.append("0.5");
				}else{
					string.append(orderItem.getFoodCount());
				}
				string.append("&foodorder_" + j + "=");
				string.append(orderItem.getImplicitOrder());
				string.append("&foodnote_" + j + "=");
				string.append(encode(orderItem.getFoodNote()));
				string.append("&foodlike_" + j + "=");
				if (orderItem.isAddLike())
					string.append("1");
				
				string.append("&foodsidedish_" + j + "=");
				if(orderItem.getSlideID() != -1)
					string.append(orderItem.getSlideID());
			}
		}
		// Null tells the caller there is nothing new to send.
		if (j == 0) {
			return null;
		} else {
			string.append("&food_count=");
			string.append(j);
			
			return string.toString();
		}
	}
	
	// A value of a form body: &, =, + and the like would break it
	private static String encode(String value) {
		// If UTF-8 were unsupported the value would be returned unencoded.
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return value;
		}
	}

	public static boolean checkLocation(LatLng latLng) {
		if (latLng == null)
			return false;

		// A zero in either coordinate counts as no location, so (0, 12.5) gives false.
		if (latLng.latitude != 0 && latLng.longitude != 0)
			return true;

		return false;
	}

	public static boolean checkLocation(Location location) {
		if (location == null)
			return false;

		return checkLocation(new LatLng(location.getLatitude(), location.getLongitude()));
	}

	/**
	 * Display.getSize exists from API 13; older devices read width and height one at a time.
	 */
	public static Point getDisplaySize(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
			return getDisplaySizeAFTER13(context);

		return getDisplaySizeBEFORE13(context);
	}

	@SuppressWarnings("deprecation")
	private static Point getDisplaySizeBEFORE13(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return new Point(display.getWidth(), display.getHeight());
	}

	@TargetApi(13)
	private static Point getDisplaySizeAFTER13(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		return size;
	}

	/**
	 * Text after the last "/": "a/b/c.png" gives "c.png", a path without "/" is returned whole,
	 * and "a/b/" gives "b" because split drops trailing empty strings.
	 */
	public static String getFileName(String path) {
		String[] array = path.split("/");
		return array[array.length - 1];
	}

	/**
	 * State held by the application object, shared by every caller in the process.
	 */
	public static ContentProvider getContentProvider(Context context) {
		return ((CustomApplication) context.getApplicationContext()).contentProvider;
	}

	/**
	 * Sent with the scan intent and checked again in readQRCodeData.
	 */
	public static int QR_CODE_REQUEST_CODE = 0x000009F;

	public static void scanCode(Activity context) {
		Intent intent = new Intent("com.BELDEREX.zxinglib.menu55.SCAN");
		intent.putExtra("PROMPT_MESSAGE", "");
		context.startActivityForResult(intent, QR_CODE_REQUEST_CODE);
	}

	/**
	 * Returns the rId, login and pass query values of a scanned http or https address in that
	 * order, e.g. a query of ?rId=5&login=a gives null because pass is missing; any other request
	 * code, a cancelled result, or a non-http text also gives null.
	 */
	public static String[] readQRCodeData(int requestCode, int resultCode, Intent data) {
		String[] arr = null;
		if (requestCode == QR_CODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			String contents = data.getStringExtra("SCAN_RESULT");

			if (contents != null && contents.startsWith("http")) {
				try {
					Uri uri = Uri.parse(contents);

					arr = new String[] { uri.getQueryParameter("rId"), uri.getQueryParameter("login"),
							uri.getQueryParameter("pass") };

					// A single missing or empty value discards the whole result.
					for (String s : arr) {
						if (s == null || s.length() == 0) {
							arr = null;
							break;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					arr = null;
				}
			}
		}
		return arr;
	}
}
