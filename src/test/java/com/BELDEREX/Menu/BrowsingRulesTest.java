/*
 * Checks the rules underneath browsing by calling the XML parsers and Restaurant directly, plus
 * one full RestaurantList load against the test server. The parser checks feed hand-written XML
 * and assert each field that comes out. They also show how unreadable attributes fall back and
 * that broken input gives null instead of a partial result.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Restaurant;
import com.BELDEREX.Util.AbstractAsyncRequestGet;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.SharedPrefUtil;
import com.BELDEREX.Util.Utility;
import com.BELDEREX.Util.XmlParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/** The rules that browsing rests on: parsing, the IP-location fallback, grouping by three. */
public class BrowsingRulesTest extends AppTestBase {
	@Test
	public void restaurantListParsing() {
		// Restaurant A sets every attribute to a readable value, while B uses a non-numeric id, an
		// unknown type and an unknown language to show the fallbacks.
		ArrayList<Restaurant> list = XmlParser.parseXmlRestaurantList("<r>"
				+ "<restaurant id='5' name='A' main_lang='de' main_curr='EUR' style='s' round_prices='false' type='out' review='1'>\n"
				+ "<rate_average>450</rate_average>\n<currencies>\n<x code='CZK'>0,04</x>\n</currencies>\n<half_price>60</half_price>\n</restaurant>"
				+ "<restaurant id='x' name='B' main_lang='??' main_curr='CZK' style='' round_prices='true' type='odd' review='0'/></r>");
		Restaurant a = list.get(0);
		assertEquals(5, a.getID());
		assertEquals(Restaurant.AUTH_DIALOG_TYPE.OUT, a.getAuthDialogType());
		assertTrue(a.isReview());
		assertEquals(4, a.getMainLang());
		// The average arrives as 450 and is expected as 4.5 with two decimals, so the parsed value
		// is read as hundredths.
		assertEquals(String.format("%2.2f", 4.5f), a.getRate());
		// The rate is written with a decimal comma, 0,04, and must read back as 0.04, filed under
		// the type that getCurrencyType gives for the code.
		assertEquals(0.04f, a.getCurrencyList().get(Constant.getCurrencyType("CZK")), 1e-6);
		assertEquals(60, a.getHalfPrice());
		assertFalse(a.isRound());
		Restaurant b = list.get(1);
		// An id of 'x' falls back to -1, type 'odd' to UNKNOWN and language '??' to 0.
		assertEquals(-1, b.getID());
		assertEquals(Restaurant.AUTH_DIALOG_TYPE.UNKNOWN, b.getAuthDialogType());
		assertEquals(0, b.getMainLang());
		// An unclosed root makes the whole list null.
		assertNull(XmlParser.parseXmlRestaurantList("<r><restaurant id='1'/>"));
	}

	@Test
	public void menuParsing() {
		AbstractAsyncRequestGet task = new AbstractAsyncRequestGet(RuntimeEnvironment.getApplication());
		// The task goes in as the third argument, and message_type on the root ends up on the
		// content provider.
		HashMap<Integer, Category> menu = XmlParser.parseXmlCategoryList(RuntimeEnvironment.getApplication(),
				"<m message_type='3' message_text='hi'>\n<category id='1' img='i' is_side='1' moddate='02.03.2026 04:05:06' implicit_order='2' order='1' hidden='1'>\n"
						+ "<names>\n<x lang='cz'>Přílohy</x>\n</names>\n<foods>\n<food id='9' img='f' moddate='bad' add_side='' half_portion='1' order='x'>\n"
						+ "<names>\n<x lang='en'>Rice</x>\n</names>\n<notes>\n<x lang='en'>hot,cold</x>\n</notes>\n<price>12.5</price>\n<like>7</like>\n</food>\n</foods>\n</category>\n</m>",
				task);
		assertEquals(3, Utility.getContentProvider(RuntimeEnvironment.getApplication()).getMessage_type());
		Category c = menu.get(1);
		assertTrue(c.isSide());
		assertTrue(c.getHidden());
		assertEquals(2, c.getImplicitOrder());
		// The only name is tagged cz and lands at index 1, so index 0 reads as an empty string.
		assertEquals("Přílohy", c.getNameItem(1));
		assertEquals("", c.getNameItem(0));
		assertEquals(Utility.formatDate("02.03.2026 04:05:06"), c.getModDate());
		Food f = c.getFoodMap().get(9);
		assertTrue(f.isHalfPortion());
		// The food's order attribute is 'x' and its order id is expected as 1, while the empty
		// add_side reads as 0.
		assertEquals(1, f.getOrderID());
		assertEquals(12.5f, f.getPrice(), 0);
		assertEquals(7, f.getLike());
		assertEquals(0, f.getAddSide());
		// A note holding a comma is kept whole at index 0 and is not split.
		assertEquals("hot,cold", f.getNoteItem(0));
		// A category with no child elements makes the whole map null.
		assertNull(XmlParser.parseXmlCategoryList(RuntimeEnvironment.getApplication(), "<m><category id='1'/></m>", task));
	}

	@Test
	public void withoutAnIpLocationTheSavedLocationIsUsed() throws Exception {
		// Clearing the server's location lat leaves the IP lookup without a position, so the saved
		// lat and lng under RestaurantList's name have to supply it. "Table Only" coming first is
		// what shows they were used.
		server.data().location.lat = null;
		SharedPrefUtil.savePref(RuntimeEnvironment.getApplication(), "location_lat", "48.15", RestaurantList.class.getName());
		SharedPrefUtil.savePref(RuntimeEnvironment.getApplication(), "location_lng", "17.11", RestaurantList.class.getName());
		RestaurantList list = restaurantList(new Intent());
		assertEquals("Table Only", ((Restaurant) ((ListView) list.findViewById(R.id.restaurant_list)).getAdapter().getItem(0)).getName());
	}

	@Test
	public void categoriesAreGroupedByThreeInOrderWithoutHiddenOnes() {
		// Worked example: ids 1 to 5 get order ids 9, 8, 7, 6, 5, and id 2 is hidden. Ascending
		// order then gives 5, 4, 3, 1: one full row of three and a row holding only id 1.
		HashMap<Integer, Category> map = new HashMap<Integer, Category>();
		for (int i = 1; i <= 5; i++) {
			Category c = new Category();
			c.setID("" + i);
			c.setOrderID("" + (10 - i));
			c.setHidden(i == 2);
			map.put(i, c);
		}
		Restaurant r = new Restaurant();
		r.setCategoryList(map);
		ArrayList<ArrayList<Category>> rows = r.getCategoryListAdapter();
		assertEquals(2, rows.size());
		assertEquals(5, rows.get(0).get(0).getID());
		assertEquals(3, rows.get(0).size());
		assertEquals(1, rows.get(1).size());
		assertEquals(1, rows.get(1).get(0).getID());
		// Without id 5 the visible ids 4, 3, 1 fill exactly one row, with no empty row after it.
		map.remove(5);
		r.setCategoryList(map);
		assertEquals(1, r.getCategoryListAdapter().size());
		assertEquals(3, r.getCategoryListAdapter().get(0).size());
	}
}
