/*
 * Checks what is sent to the restaurant: the form bodies built by Utility for table and phone
 * orders, the mapping of server error codes and XML replies, the reading of QR login links, and
 * refusing a refresh when only a phone is logged in. Most tests call Utility and XmlParser
 * directly. The last one drives the OrderList screen through AppTestBase helpers and reads the
 * toast it shows.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Util.Utility;
import com.BELDEREX.Util.XmlParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules that sending to the restaurant rests on. */
public class RequestRulesTest extends AppTestBase {
	/**
	 * A count of −1 marks a half portion; sent marks the item as already sent to the restaurant.
	 */
	private static OrderItem item(int foodId, int count, boolean sent) {
		OrderItem item = new OrderItem(RuntimeEnvironment.getApplication());
		item.setFoodID(foodId);
		item.setFoodCount(count);
		item.setHalf(count == -1);
		item.setSync(sent);
		return item;
	}

	@Test
	public void orderBodyHoldsOnlyTheUnsentItems() {
		Order order = new Order();
		order.addOrderItem(item(1, 2, true));
		OrderItem half = item(2, -1, false);
		half.setFoodNote("no salt & ice");
		half.setSlideID(9);
		order.addOrderItem(half);
		// The sent item is left out, so numbering starts at 1 with the half item. Its count goes
		// out as 0.5, the note is form-encoded (spaces as +, & as %26), and food_count counts only
		// the unsent items.
		assertEquals("restaurant_id=3&phone=t&password=p&tab_id=7&foodid_1=2&foodcount_1=0.5&foodorder_1=1"
				+ "&foodnote_1=no+salt+%26+ice&foodlike_1=&foodsidedish_1=9&food_count=1",
				Utility.MakeOrderRequestBody(3, "t", "p", 7, order));
		order.deleteOrderItem(half);
		// With no unsent item left there is nothing to send, and the builder returns null instead
		// of a body.
		assertNull(Utility.MakeOrderRequestBody(3, "t", "p", 7, order));
	}

	@Test
	public void phoneOrderBodyCarriesTheMessageOnlyWhenTheMenuAsksForIt() {
		Context app = RuntimeEnvironment.getApplication();
		Order order = new Order();
		order.addOrderItem(item(5, 1, true));
		Utility.getContentProvider(app).setMessage_type(3);
		// With message type 3 the body starts with the quoted message. The phone body also
		// includes an item already marked sent, unlike the table body.
		assertTrue(Utility.MakeSimpleOrderRequestBody(app, 3, "777", order, "hi").startsWith("orderMessage=\"hi\"&restaurant_id=3&phone=777&food_count=1&foodid_1=5"));
		Utility.getContentProvider(app).setMessage_type(1);
		// With message type 1 no orderMessage field is written, and the body starts at
		// restaurant_id.
		assertTrue(Utility.MakeSimpleOrderRequestBody(app, 3, "777", order, "hi").startsWith("restaurant_id=3"));
	}

	@Test
	public void serverErrorCodesMapToTheirTexts() {
		Context app = RuntimeEnvironment.getApplication();
		String[] texts = app.getResources().getStringArray(R.array.server_errors);
		// Codes do not index the array directly: 102 maps to entry 3 and 104 to entry 10.
		assertEquals(texts[3], Utility.getError(app, 102));
		assertEquals(texts[10], Utility.getError(app, 104));
		// An unknown code falls back to the generic error text followed by the code.
		assertEquals(app.getString(R.string.error0) + " 999", Utility.getError(app, 999));
		assertEquals(3, XmlParser.parseXmlError("<r><error>3</error></r>"));
		// A reply with no error element parses as −1.
		assertEquals(-1, XmlParser.parseXmlError("<r><success>7</success></r>"));
		assertEquals("7", XmlParser.parseAuthSuccess("<r><success>7</success></r>"));
	}

	@Test
	public void qrLinksNeedAllThreeValuesFromTheScanner() {
		Intent ok = new Intent().putExtra("SCAN_RESULT", "https://x.example/a?rId=4&login=l&pass=p");
		// A valid link yields the restaurant ID, login and password in that order.
		assertEquals("4 l p", String.join(" ", Utility.readQRCodeData(Utility.QR_CODE_REQUEST_CODE, Activity.RESULT_OK, ok)));
		// A cancelled scan, a different request code, a value without a link, and a link with an
		// empty login all give null.
		assertNull(Utility.readQRCodeData(Utility.QR_CODE_REQUEST_CODE, Activity.RESULT_CANCELED, ok));
		assertNull(Utility.readQRCodeData(1, Activity.RESULT_OK, ok));
		assertNull(Utility.readQRCodeData(Utility.QR_CODE_REQUEST_CODE, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "rId=4&login=l&pass=p")));
		assertNull(Utility.readQRCodeData(Utility.QR_CODE_REQUEST_CODE, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "http://x.example/a?rId=4&login=&pass=p")));
	}

	@Test
	public void withAPhoneOnlyRefreshIsRefusedAndATableLoginIsNeeded() throws Exception {
		// Marks a phone login only, with no table login saved.
		prefs().edit().putBoolean("is_auth_pref", true).commit();
		OrderList screen = orderOf("Golden Goose", 0, 0, 0);
		click(screen, R.id.refresh);
		assertEquals(screen.getString(R.string.error10), toast());
	}
}
