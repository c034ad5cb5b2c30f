package com.BELDEREX.Menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (not part of the test run): starts the server stand-in and the app's
 * launcher screen FormInfo in Robolectric, prints what each screen shows, and goes on as a user
 * would: next to the restaurant list, then the first restaurant's categories.
 */
public class AppLauncher extends AppTestBase {
	@Test
	public void run() throws Exception {
		final FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		print(form);
		click(form, R.id.next);
		final RestaurantList list = next(form, RestaurantList.class);
		final ListView rows = (ListView) list.findViewById(R.id.restaurant_list);
		// Rows arrive from a background load, so clicking before the adapter has any would click
		// nothing.
		waitFor(() -> rows.getAdapter().getCount() > 0);
		print(list);
		clickRow(rows, 0);
		// The restaurant click may start CategoryList only after more loading. peek leaves the
		// intent in place for next() to take.
		waitFor(() -> org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity() != null);
		print(next(list, CategoryList.class));
	}

	private static void print(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName());
		print(a.getWindow().getDecorView(), "");
	}

	private static void print(View v, String indent) {
		// A hidden or gone view is skipped together with everything under it.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Only app resource ids, whose package byte is 0x7f, get a name. Framework ids and views
		// without an id print no label.
		String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			// Each adapter row is built with getView, so every item prints whether or not it was
			// laid out. Lines carry the list id and row index.
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				print(list.getAdapter().getView(i, null, list), indent + id + "[" + i + "] ");
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
		} else if (id.length() > 0)
			System.out.println(indent + v.getClass().getSimpleName() + " " + id
					+ (v instanceof TextView ? ": " + ((TextView) v).getText() : ""));
	}
}
