/*
 * Opens MainScreen whenever this receiver gets a broadcast, whatever the intent's action.
 */
package com.BELDEREX.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootUpReceiver extends BroadcastReceiver {

	  @Override
	  public void onReceive(Context context, Intent intent) 
	  {
	        		Log.e("ghghdf", "fghfgh");
					Intent myIntent = new Intent(context, MainScreen.class);
					// A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
					// to start one from here. SINGLE_TOP reuses MainScreen if it is already on
					// top.
					myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					myIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
					myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(myIntent);
	  }
}
