package com.BELDEREX.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.BELDEREX.Menu.FormInfo;

/**
 * Started at boot by BootUpReceiver: opens the app's start screen.
 */
public class MainScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, FormInfo.class));
		finish();
	}
}
