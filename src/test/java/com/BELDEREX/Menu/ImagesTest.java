/*
 * Loads one image into an ImageView through CustomApplication, checking the placeholder and then
 * the served picture. It also checks the disc cache file's name and its deletion.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.BELDEREX.CustomUI.CustomApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/** Images shown from a URL and cached on disc under an MD5 name. */
public class ImagesTest extends AppTestBase {
	@Test
	public void loadImageShowsServedImageAndCachesItUnderItsMd5Name() throws Exception {
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		final ImageView view = new ImageView(form);
		String url = "http://menu.example/img/food.png?fresh=" + System.nanoTime(); // not in the memory cache yet
		CustomApplication.loadImage(form, view, url);
		// Until the download finishes, the view shows the form_inf_logo drawable.
		assertEquals(R.drawable.form_inf_logo, shadowOf(view.getDrawable()).getCreatedFromResId());
		waitFor(() -> shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.form_inf_logo);
		File cached = ImageLoader.getInstance().getDiscCache().get(url);
		assertTrue(cached.exists());
		byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes());
		// The file name is the URL's MD5 read as a signed big integer, made positive and written
		// in base 36.
		assertEquals(new BigInteger(md5).abs().toString(36), cached.getName());
		// deleteCacheImage returns 1 for the one file it removed.
		assertEquals(1, CustomApplication.deleteCacheImage(url));
		assertFalse(cached.exists());
	}
}
