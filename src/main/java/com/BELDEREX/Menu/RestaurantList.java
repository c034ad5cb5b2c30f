/*
 * Shows a searchable list of restaurants near the device's position and opens the category screen
 * for the one chosen. onResume either goes straight to CategoryList, when a saved restaurant id is
 * already held by the content provider, or calls updateList. updateList may first resolve a
 * position by IP through AsyncRequestLocation, then loads the list through AsyncRequestGet. Both
 * requests, OnCancel and the click handlers share the single loader and progressDialog fields, so
 * only the most recent request can be cancelled. A language chooser changes the resource locale
 * and restarts the activity.
 */
package com.BELDEREX.Menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BELDEREX.CustomAdapters.RestaurantListAdapter;
import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.LangActivity;
import com.BELDEREX.CustomUI.ProgressDialog;
import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Restaurant;
import com.BELDEREX.Util.AbstractAsyncRequestGet;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.SharedPrefUtil;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantList extends FragmentActivity implements ProgressDialog.OnCancelListener {	
	/**
	 * Unfiltered list from the last load or from the cache; search always filters from here into
	 * listItems.
	 */
	private ArrayList<Restaurant> fullListItems;
	/**
	 * Handed to the adapter at creation; every update clears and refills this same list in place
	 * instead of assigning a new one.
	 */
	private ArrayList<Restaurant> listItems;
	private RestaurantListAdapter adapter;
	private EditText searchText;
	
	/**
	 * Position of the last tapped row, read when the menu request (type 1) finishes to pick the
	 * restaurant.
	 */
	private int lastItemSelected;
	/**
	 * Set once the IP lookup fails or gives no coordinates, so updateList then uses the
	 * coordinates saved in preferences instead of looking up again.
	 */
	private boolean withoutLocation;	
	private SharedPreferences settings;
	private LinearLayout langChoosePanel;
	/**
	 * Comes from the launching intent's extra or from the IP lookup; stays null when neither
	 * supplied one.
	 */
	private Location location;
	public static final String LOCATION_STRING = "location";
	
	public ContentProvider getContentProvider() {
		return ((CustomApplication) getApplication()).contentProvider;	
	}	
	
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}
	
	/**
	 * Null whenever no dialog is shown; hideProgressDialog resets it and onProgressUpdate checks
	 * it before use.
	 */
	private ProgressDialog progressDialog;	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restaurantlist);
		
		settings = getSharedPreferences(Constant.AUTH_PREF_NAME, Activity.MODE_PRIVATE);
		// Applies the saved language index, 0 when none is stored, to the resources before any
		// text is set.
		checkLanguage(settings.getInt(Constant.LANGUAGE_PREF, 0));		
		initLangChooser();

		lastItemSelected = 0;

		searchText = (EditText)findViewById(R.id.search_text);
		
		searchText.setOnKeyListener(
				new View.OnKeyListener(){
					public boolean onKey(View view, int keyCode, KeyEvent event) {
						// Runs on every key event, down and up alike, with the text as it stands
						// at that moment; returning false lets the EditText still handle the key.
						search(searchText.getText().toString());
						return false;
					}
				}		
		);
		
		listItems = new ArrayList<Restaurant>();
		fullListItems = new ArrayList<Restaurant>();
		adapter = new RestaurantListAdapter(this, R.layout.restaurantlist_item, listItems);
		
		ListView list = (ListView)findViewById(R.id.restaurant_list);		
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(
				new AdapterView.OnItemClickListener(){
					public void onItemClick(AdapterView<?> parent, View v,
											int position, long id) {						
						lastItemSelected = position;
						
						try{
							// Stores the tapped restaurant's dialog type as its ordinal and its
							// review flag as "1" or "0" under LangActivity's preference name; any
							// failure is only logged and the tap goes on.
							SharedPrefUtil.savePref(RestaurantList.this, SharedPrefUtil.AUTH_DIALOG_TYPE, Integer.toString(listItems.get(position).getAuthDialogType().ordinal()), LangActivity.class.getName());
							SharedPrefUtil.savePref(RestaurantList.this, SharedPrefUtil.REVIEW, listItems.get(position).isReview()?"1":"0", LangActivity.class.getName());
						}
						catch(Exception e){
							e.printStackTrace();
						}
					    					    						
						// A restaurant already held by the provider is synced and CategoryList
						// opens at once; otherwise its menu is downloaded as operation type 1 and
						// the screen opens in onPostExecute.
						if (getContentProvider().isPresentRestaurantById(getApplicationContext(), listItems.get(position))){
							progressDialog = null;
							
							getContentProvider().startSync(RestaurantList.this);
							
							Intent intent_list = new Intent(RestaurantList.this, CategoryList.class);
							RestaurantList.this.startActivity(intent_list);
						}
						else{
							initProgressDialog();
							
							loader = new AsyncRequestGet(RestaurantList.this);
							loader.execute(1, "http://android.dining-service.example/xml_menu.asp?restaurant_id="+listItems.get(position).getID());
						}
					}
				}				
		);
						    			
		ImageButton btn = (ImageButton)findViewById(R.id.refresh);
		btn.setOnClickListener(new ImageButton.OnClickListener(){
			public void onClick(View v) 
	        {    
				// Refresh only reapplies the filter, or restores the full list from memory; it
				// makes no network request.
				if (searchText.getText().length()>0)
					search(searchText.getText().toString());
				else{					
					listItems.clear();
					listItems.addAll(fullListItems);
					adapter.notifyDataSetChanged();
				}
	        }
		});
		
		btn = (ImageButton)findViewById(R.id.exit);
		btn.setOnClickListener(new ImageButton.OnClickListener(){
			public void onClick(View v) 
	        {
				exit();
	        }
		});
		
		Intent intent = getIntent();	    	
    	if (intent != null && intent.hasExtra(LOCATION_STRING))
    		location = (Location)intent.getParcelableExtra(LOCATION_STRING);
    	
    	// Each creation first tries for a real position again.
    	withoutLocation = false;
    	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setLangText();	
		    	
    	// -1 means no saved restaurant; a saved id whose data the provider still has skips the
    	// list on every resume.
    	if (settings.getInt(Constant.RESTORAN_SAVEID_PREF, -1) != -1 &&
    		getContentProvider().isPresentRestaurantById(getApplicationContext(), settings.getInt(Constant.RESTORAN_SAVEID_PREF, -1))){    		
    		progressDialog = null;
    		
    		getContentProvider().startSync(this);
    		
    		Intent intent_list = new Intent(RestaurantList.this, CategoryList.class);
			RestaurantList.this.startActivity(intent_list);
    	}
    	else{
    		updateList();    		
    	}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back behaves like the exit button: it logs out and leaves through FormInfo rather
			// than just closing.
			exit();
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Called when the progress dialog is cancelled; stops whichever request loader currently
	 * refers to and removes the dialog.
	 */
	public void OnCancel(){
		if (loader != null)
			loader.cancel(true);
		hideProgressDialog();
	}
	
	/**
	 * Returns true only when the index maps to a non-empty language code different from the
	 * current resource locale; it then sets the default locale and updates the base resources, and
	 * LanguageManager restarts the activity through refreshLocale.
	 */
	protected boolean checkLanguage(int langID){
		String lang = Constant.getLanguages(langID);		
		Configuration config = getBaseContext().getResources().getConfiguration();
		
		if (!"".equals(lang) && !config.locale.getLanguage().equals(lang))			
		{			
			Locale locale = new Locale(lang);
			Locale.setDefault(locale);
			config.locale = locale;			
				
			getBaseContext().getResources().updateConfiguration(config, 
					getBaseContext().getResources().getDisplayMetrics());
			
			return true;
		}		
		
		return false;
	}
	
	/**
	 * Restarts this same activity class with no transition animation so every layout is inflated
	 * again under the new locale.
	 */
	protected void refreshLocale(){
        finish();
		Intent myIntent = new Intent(this, getClass());
		startActivity(myIntent);
		overridePendingTransition(0, 0);		
	}
	
	protected void setLangText(){
		int curlang = settings.getInt(Constant.LANGUAGE_PREF, 0);
		((TextView)findViewById(R.id.lang_cur_text)).setText(Constant.getLanguagesID(curlang));		
		
		// j counts panel children and i language indices, skipping the current language; with four
		// languages and current index 1, children 0, 1 and 2 get languages 0, 2 and 3.
		int j=0;
		for (int i=0; i<Constant.COMMON_LANGUAGES_COUNT; i++){
			if (i != curlang){
				langChoosePanel.getChildAt(j).findViewById(R.id.lang_button).setTag(""+i);
				((TextView)langChoosePanel.getChildAt(j).findViewById(R.id.lang_text)).setText(Constant.getLanguagesID(i));	
				j++;
			}
		}
	}
	
	protected void initLangChooser(){
		langChoosePanel = (LinearLayout)findViewById(R.id.lang_choose);
		((ImageButton)findViewById(R.id.lang_cur)).setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					if (langChoosePanel.getVisibility() == View.VISIBLE)
						langChoosePanel.setVisibility(View.GONE);
					else
						langChoosePanel.setVisibility(View.VISIBLE);
				} 
			}
		);
		
		int j=0;
		int curlang = settings.getInt(Constant.LANGUAGE_PREF, 0);
		
		LanguageManager lm = new LanguageManager();		
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		
		for (int i=0; i<Constant.COMMON_LANGUAGES_COUNT; i++){
			if (i != curlang){
				FrameLayout view = (FrameLayout)inflater.inflate(R.layout.lang_choose_item, null);
				langChoosePanel.addView(view);
				
				// first and last entries get rounded button backgrounds
				int resID;
				// The first entry gets the top shape, the entry with j == 3 the bottom shape and
				// every other entry the middle one.
				if (j == 0)
					resID = R.drawable.lang_choose_up_button;
				else if (j == 3)
					resID = R.drawable.lang_choose_down_button;
				else
					resID = R.drawable.lang_choose_middle_button;
				j++;
				
				ImageButton button = ((ImageButton)view.findViewById(R.id.lang_button));
		        button.setImageResource(resID);
		        // The tag carries the language index as a string; LanguageManager parses it back
		        // on click.
		        button.setTag(""+i);
				button.setOnClickListener(lm);
			}
		}
	}
	
	protected class LanguageManager implements View.OnClickListener {
	    public void onClick(View v) {
	        int langID = Integer.parseInt(""+v.getTag());
		        
	        // Saves the choice and restarts only when checkLanguage actually changed the locale.
	        if (RestaurantList.this.checkLanguage(langID)){		        	
				SharedPreferences.Editor ed = settings.edit();
				ed.putInt(Constant.LANGUAGE_PREF, langID);
				ed.commit(); 
		        
		        refreshLocale();
		    }    
	    }
	}
	
	private void search(String str) {
		ArrayList<Restaurant> templistItems = new ArrayList<Restaurant>();
		
		// Pattern.quote makes the text match literally, so '.' or '(' are not regex syntax;
		// matching is a case-insensitive substring test, so "piz" finds "Pizza Roma", and an empty
		// string matches every name.
		Pattern pattern = Pattern.compile(Pattern.quote(str), Pattern.CASE_INSENSITIVE);
		Matcher matcher;
		for (int i = 0; i < fullListItems.size(); i++) {
			matcher = pattern.matcher(fullListItems.get(i).getName());
			if (matcher.find())
				templistItems.add(fullListItems.get(i));
		}
		
		listItems.clear();
		listItems.addAll(templistItems);		
		adapter.notifyDataSetChanged();
	}	
	
	private void updateList(){
		Log.e("TEST", "updateList");
		
		// The dialog is shown before the possible early return; AsyncRequestLocation hides it
		// before calling updateList again, which shows a new one.
		initProgressDialog();
		
		String url = "http://android.dining-service.example/xml_restaurants.asp";
		if (!withoutLocation){
			// no usable location yet: look it up by IP first
			if (!Utility.checkLocation(location)){
				(loader = new AsyncRequestLocation(RestaurantList.this)).execute(4,
				Constant.LOCATION_BY_IP);
				return;
			}
			
			url+="?lat="+location.getLatitude();
			url+="&lon="+location.getLongitude();
			
			// The coordinates used are saved so later loads with withoutLocation set can reuse
			// them.
			SharedPrefUtil.savePref(this, SharedPrefUtil.LOCATION_LAT, ""+location.getLatitude(), RestaurantList.class.getName());
			SharedPrefUtil.savePref(this, SharedPrefUtil.LOCATION_LNG, ""+location.getLongitude(), RestaurantList.class.getName());
		}
		else{
			Log.e("TEST", "Load location from pref");
			url+="?lat="+SharedPrefUtil.loadPref(this, SharedPrefUtil.LOCATION_LAT, RestaurantList.class.getName());
			url+="&lon="+SharedPrefUtil.loadPref(this, SharedPrefUtil.LOCATION_LNG, RestaurantList.class.getName());
		}
		
		loader = new AsyncRequestGet(RestaurantList.this);
		loader.execute(0, url);				
	}
	
	private AbstractAsyncRequestGet loader;
	
	private class AsyncRequestGet extends AbstractAsyncRequestGet {		
	    public AsyncRequestGet(Context context) {
	    	super(context);
	    }

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			
			hideProgressDialog();
			
			// A null result replaces both lists with the provider's cached restaurants and shows
			// an error; a cancelled task with a result leaves the lists as they were.
			if (result == null || isCancelled()) {				
				if (result == null)
				{	                  
					listItems.clear();
					fullListItems = getContentProvider().getCachedRestaurant(getApplicationContext());
					listItems.addAll(fullListItems);
					adapter.notifyDataSetChanged();
	               	
	               	Toast.makeText(RestaurantList.this, R.string.loading_error, Toast.LENGTH_LONG).show();
				}
				
				return;
			}
			
			// Type 0 is the list request made in updateList, type 1 the menu request made on a row
			// tap.
			if (typeOperation == 0){
				fullListItems = (ArrayList<Restaurant>)result;
				// fullListItems is already replaced here, so the rows on screen stay while search
				// and refresh work on the empty result.
				if (fullListItems == null || fullListItems.isEmpty()){
					Toast.makeText(RestaurantList.this, R.string.loading_error, Toast.LENGTH_LONG).show();
					return;
				}				
				
				listItems.clear();
				listItems.addAll(fullListItems);
				adapter.notifyDataSetChanged();	                    
			}
			else if (typeOperation == 1){
				// Guards against the list having shrunk, for example through a search, since the
				// tap.
				if (lastItemSelected >= listItems.size()){
					Toast.makeText(RestaurantList.this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
					return;
				}
				
				HashMap<Integer, Category> temp = (HashMap<Integer, Category>)result;
				Restaurant rest = listItems.get(lastItemSelected);
				// The downloaded categories are attached to the restaurant, which becomes the
				// provider's current restaurant before CategoryList starts.
				rest.setCategoryList(temp);
				getContentProvider().setCurrentRestaurant(rest);
				
				Intent intent_list = new Intent(RestaurantList.this, CategoryList.class);
				RestaurantList.this.startActivity(intent_list);
			}
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			
			// Progress can arrive after the dialog was hidden, hence the null check.
			if (progressDialog != null)
				progressDialog.setProgress(values[0]);		
		}					
	}
	
	private class AsyncRequestLocation extends AbstractAsyncRequestGet {		
	    public AsyncRequestLocation(Context context) {
	    	super(context);
	    }
	    
	    @Override
	    protected void onPostExecute(Object result) {
	    	super.onPostExecute(result);
	    	
	    	hideProgressDialog();
	    	
	    	if (isCancelled())
				return;
	    	
	    	// No response, a null lat or lng, or unparseable JSON all set withoutLocation, so the
	    	// repeated updateList goes to the saved coordinates instead of starting another
	    	// lookup.
	    	if (result == null) {
	    		withoutLocation = true;
	    		updateList();
	    	}
	    	else{
	    		try {
	    			JSONObject jsonObject = new JSONObject((String)result);
	    			if (jsonObject.isNull("lat") || jsonObject.isNull("lng"))
	    				withoutLocation = true;
	    			else{
	    				// A Location with no provider name, used only to carry the looked-up
	    				// coordinates.
	    				location = new Location((String)null);
	    				location.setLatitude(jsonObject.getDouble("lat"));
	    				location.setLongitude(jsonObject.getDouble("lng"));
	    			}
	    			
	    			updateList();
	    		}
	    		catch (JSONException e) { 
					e.printStackTrace();
					withoutLocation = true;
					updateList();
				}
	    	}
	    }
	    
	    @Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			
			if (progressDialog != null)
				progressDialog.setProgress(values[0]);
		}
	}
	
	private void exit(){
		// Tears down the provider, clears the login through LangActivity.clearLogin and sets the
		// first-show flag before finishing and opening FormInfo with FINISH_INTENT set.
		getContentProvider().destroyContentProvider();        
        
		SharedPreferences.Editor ed = LangActivity.clearLogin(getSharedPreferences(Constant.AUTH_PREF_NAME, Activity.MODE_PRIVATE).edit());
		ed.putBoolean(Constant.FIRST_SHOW_PREF, true);
		ed.commit(); 
		
		finish();
		Intent intent = new Intent(this, FormInfo.class);
		intent.putExtra(FormInfo.FINISH_INTENT, true);
		startActivity(intent);		
	}
	
	private void initProgressDialog(){
	    	
		try{
			// Added with commitAllowingStateLoss so the dialog can still be shown after the
			// activity state is saved; any failure is only logged.
			progressDialog = ProgressDialog.newInstance(this);				
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(0, progressDialog, "dialog");
			ft.commitAllowingStateLoss();
		}
		catch (Exception e) { 
			e.printStackTrace();
		}
	}
	
	private void hideProgressDialog() {
		if (progressDialog != null){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	    	ft.remove(progressDialog);
	    	
	    	try{
	    		// progressDialog is cleared even when the commit throws IllegalStateException, so
	    		// later calls and progress updates treat the dialog as gone.
	    		ft.commitAllowingStateLoss();
	    		progressDialog = null;
	    	}
	    	catch (IllegalStateException e) {
				progressDialog = null;
			}
		}
	}
	
}
