package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.BELDEREX.Util.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 11: saved orders. */
public class SavedOrdersTest extends AppTestBase {
	@Test
	public void upToFiveOrdersAreSavedShownChosenAndDeleted() throws Exception {
		OrderList orders = orderOf("Golden Goose", 0, 0, 1);
		click(orders, R.id.save_order);
		assertEquals(orders.getString(R.string.save_order_text), ShadowToast.getTextOfLatestToast());
		currentOrder().getOrderList().get(0).setFoodCount(2); // the current order goes on changing
		for (int i = 0; i < 4; i++)
			click(orders, R.id.save_order);
		click(orders, R.id.save_order);
		assertEquals(orders.getString(R.string.error6), ShadowToast.getTextOfLatestToast());

		click(orders, R.id.myorders);
		MyOrders mine = next(orders, MyOrders.class);
		assertEquals(5, ((ViewPager) mine.findViewById(R.id.myorders_list)).getAdapter().getCount());
		View page = page(mine, R.id.myorders_list);
		assertEquals("< My order (50 Кč\n) >", text(page, R.id.order_name));
		GridView items = (GridView) page.findViewById(R.id.orderitem_list);
		assertEquals("Garlic soup", text(items.getAdapter().getView(0, null, items), R.id.list_name));

		assertEquals("100 Кč", text(mine.getWindow().getDecorView(), R.id.order_price));
		page.findViewById(R.id.choose).performClick();
		assertEquals(1, currentOrder().getOrderList().get(0).getFoodCount());
		assertEquals("50 Кč", text(mine.getWindow().getDecorView(), R.id.order_price));

		page.findViewById(R.id.delete).performClick();
		assertEquals(4, Utility.getContentProvider(mine).getCachedOrders(mine).size());
		assertEquals(4, ((ViewPager) mine.findViewById(R.id.myorders_list)).getAdapter().getCount());
	}
}
