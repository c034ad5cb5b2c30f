/*
 * Checks sending an order from the order screen: logging in at a table with field checks and then
 * the send, a phone order with a typed message, a phone order followed by the menu's message,
 * whose closing logs out, and a server error whose repeat button sends again. Each test opens the
 * auth dialog with the order button, fills it in and polls until the server or the preferences
 * show the outcome. The test server keeps what it received per restaurant, table orders by table
 * ID and phone orders in a list, and the tests read that directly.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sending the order. */
public class SendOrderTest extends AppTestBase {
	/**
	 * Tapping order shows the auth dialog, which is then the latest dialog.
	 */
	static Dialog authDialog(OrderList screen) {
		click(screen, R.id.order);
		return ShadowDialog.getLatestDialog();
	}

	static void type(Dialog d, int id, String text) {
		((EditText) d.findViewById(id)).setText(text);
	}

	@Test
	public void tableLoginSendsTheUnsentItemsAndRefreshesFromTheServer() throws Exception {
		// A thread-safe list, since the HTTP handler writes it on server threads while the test
		// reads it.
		final List<String> plainPosts = new CopyOnWriteArrayList<String>();
		plainHttp(ex -> {
			// Records every POST that reaches the plain-HTTP handler.
			if (ex.getRequestMethod().equals("POST"))
				plainPosts.add(ex.getRequestURI().getPath());
			server.handle(ex);
		});
		OrderList screen = orderOf("Golden Goose", 0, 1, 2);
		Dialog auth = authDialog(screen);
		// Golden Goose shows the table/phone tabs.
		assertEquals(View.VISIBLE, auth.findViewById(R.id.tab_button_FrameLayout).getVisibility());
		auth.findViewById(R.id.login).performClick();
		// An empty login fails first with error1; a login without a password fails with error2.
		assertEquals(screen.getString(R.string.error1), toast());
		type(auth, R.id.name_text, "table7");
		auth.findViewById(R.id.login).performClick();
		assertEquals(screen.getString(R.string.error2), toast());
		type(auth, R.id.password_text, "1234");
		auth.findViewById(R.id.login).performClick();
		// Polls until the refresh from the server has replaced the order with one item marked as
		// sent.
		waitFor(() -> currentOrder().getOrderList().size() == 1 && currentOrder().getOrderList().get(0).isSync());
		assertEquals(7, prefs().getInt("tableid_pref", -1));
		assertEquals(screen.getString(R.string.doorder_ok), toast());
		// The restaurant's table 7 received one order line with foodid 102 and count 2.
		Map<String, String> sent = server.data().restaurants.get(0).orders.get(7).get(0);
		assertEquals("102", sent.get("foodid"));
		assertEquals("2", sent.get("foodcount"));
		assertEquals(2, currentOrder().getOrderList().get(0).getFoodCount());
		// No POST went over plain HTTP, so every request that carried the password used HTTPS.
		assertEquals("[]", plainPosts.toString()); // login, order and refresh carry the password: https only
	}

	@Test
	public void phoneOrderSendsTheTypedMessage() throws Exception {
		OrderList screen = orderOf("Phone Pizza", 0, 0, 1);
		Dialog auth = authDialog(screen);
		// Phone Pizza hides the table tab and shows the phone-only hint.
		assertEquals(View.GONE, auth.findViewById(R.id.left).getVisibility());
		assertEquals(screen.getString(R.string.login_text_out), ((TextView) auth.findViewById(R.id.authHintTextView)).getText().toString());
		auth.findViewById(R.id.login).performClick();
		// An empty phone number is refused with error3 before anything is sent.
		assertEquals(screen.getString(R.string.error3), toast());
		type(auth, R.id.phone_text, "777 888 999");
		auth.findViewById(R.id.login).performClick();
		// After the phone login a message dialog opens with the restaurant's text and number.
		Dialog message = ShadowDialog.getLatestDialog();
		assertEquals("Tell us where to deliver, or call ", ((TextView) message.findViewById(R.id.message_text)).getText().toString());
		assertEquals("+420 333 444 666", ((TextView) message.findViewById(R.id.message_tel)).getText().toString());
		((EditText) message.findViewById(R.id.message_send_text)).setText("Main street 5 & ring twice");
		message.findViewById(R.id.send_message).performClick();
		waitFor(() -> server.data().restaurants.get(2).phoneOrders.size() == 1);
		Map<String, String> sent = server.data().restaurants.get(2).phoneOrders.get(0);
		// The message arrives wrapped in quotes, with its & intact after form decoding.
		assertEquals("\"Main street 5 & ring twice\"", sent.get("orderMessage"));
		assertEquals("777 888 999", sent.get("phone"));
		assertEquals("701", sent.get("foodid_1"));
		// The success toast follows the server's reply, so it is polled for.
		waitFor(() -> screen.getString(R.string.doorder_ok).equals(toast()));
	}

	@Test
	public void phoneOrderThenShowsTheMenusMessageAndClosingItLogsOut() throws Exception {
		OrderList screen = orderOf("Golden Goose", 2, 0, 1);
		Dialog auth = authDialog(screen);
		((android.widget.RadioButton) auth.findViewById(R.id.lefttab_button)).setChecked(false); // the phone tab
		type(auth, R.id.phone_text, "777");
		auth.findViewById(R.id.login).performClick();
		// Polls until a new dialog has replaced the auth dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() != auth);
		Dialog message = ShadowDialog.getLatestDialog();
		// The message dialog shows the success text filled in with the restaurant's number, and
		// hides the input field.
		assertEquals(screen.getString(R.string.dosimpleorder_ok, "+420 111 222 444"),
				((TextView) message.findViewById(R.id.message_text)).getText().toString());
		assertEquals(View.GONE, message.findViewById(R.id.message_send_text).getVisibility());
		assertEquals("301", server.data().restaurants.get(0).phoneOrders.get(0).get("foodid_1"));
		// The phone login stays in place until the message dialog is closed.
		assertTrue(prefs().getBoolean("is_auth_pref", false));
		message.findViewById(R.id.send_message).performClick();
		// Closing the message empties the saved phone and clears the auth flag.
		assertEquals("", prefs().getString("phone_pref", null));
		assertTrue(!prefs().getBoolean("is_auth_pref", true));
	}

	@Test
	public void serverErrorShowsItsTextAndRepeatSendsAgain() throws Exception {
		OrderList screen = orderOf("Golden Goose", 0, 0, 1);
		Dialog auth = authDialog(screen);
		type(auth, R.id.name_text, "table7");
		type(auth, R.id.password_text, "wrong");
		auth.findViewById(R.id.login).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// The alert shows the server's error text.
		assertEquals("Wrong password", org.robolectric.Shadows.shadowOf(error).getMessage().toString());
		// Changing the table's password on the server makes the same wrong password valid, so that
		// the repeat succeeds.
		server.data().restaurants.get(0).tables.get(0).password = "wrong"; // the restaurant changed the password meanwhile
		// The negative button repeats the login with the values already entered.
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> prefs().getInt("tableid_pref", -1) == 7);
		assertTrue(prefs().getBoolean("auth_inside_pref", false));
		// After the repeated login the order itself is still sent.
		waitFor(() -> server.data().restaurants.get(0).orders.get(7).size() == 1); // and the order goes on
	}
}
