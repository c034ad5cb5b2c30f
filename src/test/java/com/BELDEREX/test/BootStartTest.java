/*
 * Checks the boot path under Robolectric: a boot-completed broadcast must make the app start
 * MainScreen, and MainScreen, set up from that same intent, must finish itself and start FormInfo.
 */
package com.BELDEREX.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.BELDEREX.Menu.FormInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting at boot. */
@RunWith(RobolectricTestRunner.class)
public class BootStartTest {
	@Test
	public void bootStartsMainScreenWhichOpensTheStartScreen() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling the main looper runs the work queued on it, so the broadcast's receivers have run
		// before the started activities are read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainScreen.class.getName(), started.getComponent().getClassName());
		MainScreen main = Robolectric.buildActivity(MainScreen.class, started).setup().get();
		assertTrue(main.isFinishing());
		assertEquals(FormInfo.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
