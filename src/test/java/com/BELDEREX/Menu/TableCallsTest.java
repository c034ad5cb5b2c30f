/*
 * Checks calls made from a table: calling the waiter when logged in at a table, refusing the call
 * with only a phone login, logging in first through the auth dialog or a QR code and then making
 * the call, and a refresh that replaces the order with what the table ordered on the server.
 * scanned hands a scan result back to the activity the way Android returns an activity result. The
 * refresh test puts an order for table 7 on the server, then checks the totals and that the order
 * rows are read-only.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Util.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Calling the waiter and refreshing the order at a table. */
public class TableCallsTest extends AppTestBase {
	@Test
	public void atATableTheWaiterIsCalled() throws Exception {
		// Sets up a table login before the screen opens.
		loggedInAtTable();
		CategoryList screen = openRestaurant("Golden Goose");
		click(screen, R.id.call_waiter);
		// The call goes through the server, so the test polls for the toast.
		waitFor(() -> screen.getString(R.string.waiter_calling).equals(toast()));
	}

	@Test
	public void withAPhoneOnlyTheWaiterCantBeCalled() throws Exception {
		// Only the phone auth flag is set, with no table.
		prefs().edit().putBoolean("is_auth_pref", true).commit();
		CategoryList screen = openRestaurant("Golden Goose");
		click(screen, R.id.call_waiter);
		// With only a phone the call is refused with error4.
		assertEquals(screen.getString(R.string.error4), toast());
	}

	@Test
	public void notLoggedInTheAuthDialogComesFirstThenTheCall() throws Exception {
		CategoryList screen = openRestaurant("Golden Goose");
		click(screen, R.id.call_waiter);
		// Without a login, the call opens the auth dialog first.
		Dialog auth = ShadowDialog.getLatestDialog();
		SendOrderTest.type(auth, R.id.name_text, "table7");
		SendOrderTest.type(auth, R.id.password_text, "1234");
		auth.findViewById(R.id.login).performClick();
		// After a successful login the pending waiter call goes on without a second tap.
		waitFor(() -> screen.getString(R.string.waiter_calling).equals(toast()));
	}

	@Test
	public void qrCodeInTheAuthDialogLogsInAndGoesOnWithTheCall() throws Exception {
		CategoryList screen = openRestaurant("Golden Goose");
		click(screen, R.id.call_waiter);
		// The QR button starts the scanner, whose result scanned then delivers.
		ShadowDialog.getLatestDialog().findViewById(R.id.qrLogin).performClick();
		scanned(screen, "http://menu.example/qr?rId=1&login=table7&pass=1234");
		waitFor(() -> screen.getString(R.string.waiter_calling).equals(toast()));
		// The scanned login stores table 7.
		assertEquals(7, prefs().getInt("tableid_pref", -1));
	}

	/** Hands the scanner app's result to the activity that asked for it, as Android does. */
	static void scanned(Activity activity, String code) {
		// Takes the intent the activity started and checks that it is the scanner's action.
		Intent asked = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("com.BELDEREX.zxinglib.menu55.SCAN", asked.getAction());
		// Delivers RESULT_OK with the link under SCAN_RESULT, the same key that readQRCodeData
		// reads.
		org.robolectric.Shadows.shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
	}

	@Test
	public void refreshReplacesTheOrderWithWhatTheTableOrderedReadOnly() throws Exception {
		loggedInAtTable();
		Map<String, String> duck = new HashMap<String, String>();
		duck.put("foodid", "201");
		duck.put("foodcount", "2");
		duck.put("foodorder", "2");
		duck.put("foodsidedish", "401");
		// Table 7's server order is one line: food 201, count 2, course 2, side dish 401.
		server.data().restaurants.get(0).orders.put(7, new java.util.ArrayList<Map<String, String>>(java.util.Arrays.asList(duck)));
		OrderList screen = orderOf("Golden Goose", 0, 0, 1);
		click(screen, R.id.refresh);
		// Polls until the refresh has put food 201 in the current order.
		waitFor(() -> Utility.getContentProvider(screen).getCurrentOrder().getOrderList().get(0).getFoodID() == 201);
		OrderItem item = currentOrder().getOrderList().get(0);
		assertEquals(1, currentOrder().getOrderList().size());
		assertEquals(401, item.getSlideID());
		// The refreshed order holds just that one line, with its side dish, a total of 560, and
		// the sent mark.
		assertEquals(560f, currentOrder().getTotalSum(), 0);
		assertTrue(item.isSync());
		ListView list = (ListView) screen.findViewById(R.id.order_list);
		View row = list.getAdapter().getView(0, null, list);
		// Sent rows show the hold marker and hide the edit control.
		assertEquals(View.VISIBLE, row.findViewById(R.id.hold_item).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.edit_item).getVisibility());
		clickRow(list, 0);
		// Tapping a sent row opens no editor, so the screen does not finish.
		assertFalse(screen.isFinishing()); // sent items are not edited
	}
}
