package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FormInfoTest extends AppTestBase {
	@Test
	public void startScreenShowsFlagsAndNext() {
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		assertEquals("5", ((ImageButton) form.findViewById(R.id.lang_tr)).getTag());
		assertNotNull(form.findViewById(R.id.next));
	}
}
