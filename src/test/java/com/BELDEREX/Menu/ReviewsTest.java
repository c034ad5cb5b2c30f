/*
 * Checks the reviews dialog opened from the comment icon on a restaurant row: a progress indicator
 * while it loads, then contacts, ratings and comments. The dialog is found through Robolectric's
 * latest-dialog shadow once its comment list exists, and its fields are read as text.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A restaurant's reviews. */
public class ReviewsTest extends AppTestBase {
	/**
	 * Reads a dialog TextView as a plain string.
	 */
	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void commentIconShowsContactsRatingsAndComments() throws Exception {
		RestaurantList list = restaurantList(new Intent());
		ListView rows = (ListView) list.findViewById(R.id.restaurant_list);
		// Builds row 0, Golden Goose, from the adapter and taps its comment icon.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.list_comment).performClick();
		// The indicator shows at once, before the reviews arrive.
		assertEquals(View.VISIBLE, list.findViewById(R.id.progress_indicator).getVisibility());
		// The reviews load in the background, so the test polls until the dialog with the comment
		// list appears.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.note_list) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, list.findViewById(R.id.progress_indicator).getVisibility());
		assertEquals("Golden Goose", text(d, R.id.restaurant_name));
		assertEquals("+420 111 222 333", text(d, R.id.phone_1));
		// The second phone and second email are hidden when the restaurant has only one of each.
		assertEquals(View.GONE, d.findViewById(R.id.phone_2).getVisibility());
		assertEquals("goose@menu.example", text(d, R.id.email_1));
		assertEquals(View.GONE, d.findViewById(R.id.email_2).getVisibility());
		assertEquals("http://menu.example/goose", text(d, R.id.www));
		// Ratings are shown with one decimal.
		assertEquals("5.0", text(d, R.id.rate_food));
		assertEquals("4.0", text(d, R.id.rate_service));
		assertEquals("3.0", text(d, R.id.rate_interior));
		assertEquals("4.0", text(d, R.id.total_raiting));
		ListView comments = (ListView) d.findViewById(R.id.note_list);
		assertEquals(1, comments.getAdapter().getCount());
		View comment = comments.getAdapter().getView(0, null, comments);
		assertEquals("Great soup", ((TextView) comment.findViewById(R.id.comment_text)).getText().toString());
	}
}
