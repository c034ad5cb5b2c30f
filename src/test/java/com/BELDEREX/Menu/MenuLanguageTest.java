/*
 * Switches the menu language on the category screen and again on the category pages, checking that
 * the labels follow each choice.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;

/** The menu language. */
public class MenuLanguageTest extends AppTestBase {
	/**
	 * Opens the language panel and taps the button whose tag equals the language id; the panel
	 * lists two buttons, one fewer than the menu's languages.
	 */
	private static void choose(android.app.Activity screen, String langId) {
		click(screen, R.id.lang_cur);
		LinearLayout panel = (LinearLayout) screen.findViewById(R.id.lang_choose);
		assertEquals(2, panel.getChildCount()); // the menu has en, cz and de
		for (int i = 0; i < panel.getChildCount(); i++) {
			View button = panel.getChildAt(i).findViewById(R.id.lang_button);
			if (button.getTag().equals(langId))
				button.performClick();
		}
	}

	@Test
	public void choosingAMenuLanguageRelabelsCategoriesAndFoods() throws Exception {
		CategoryList categories = openRestaurant("Golden Goose");
		choose(categories, "1");
		assertEquals("Čeština", text(categories.getWindow().getDecorView(), R.id.lang_cur_text));
		// Id 1 gives the Czech labels here, and further down id 4 gives the German ones.
		assertEquals("Polévky", OpenMenuTest.categoryName(categories, 0, R.id.list_name1));
		CategoryDetailList pages = openCategory(categories, 0);
		choose(pages, "4");
		View page = page(pages, R.id.detailfood_list);
		assertEquals("< Suppen >", text(page, R.id.category_name));
		ListView foods = (ListView) page.findViewById(R.id.food_list);
		assertEquals("Knoblauchsuppe", text(foods.getAdapter().getView(0, null, foods), R.id.food_name));
	}
}
