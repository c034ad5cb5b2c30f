/*
 * Base activity that shared screens extend: it holds login state in private preferences, sends
 * every server request through the inner AsyncRequestPost task, and manages a language chooser
 * panel. makeOrder, callWaiter and makeRefresh check that state through isAuth; without a login
 * they open the auth dialog with an action code (1 call waiter, 2 order, 3 refresh). A successful
 * server auth (typeOperation 0) stores the table id and then runs that action. onPostExecute
 * dispatches each reply on its typeOperation code, and the isSendOrder flag and the progress
 * dialog are shared by all requests.
 */
package com.BELDEREX.CustomUI;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.Restaurant;
import com.BELDEREX.Menu.FormInfo;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.AbstractAsyncRequestPost;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.SharedPrefUtil;
import com.BELDEREX.Util.Utility;
import com.BELDEREX.Util.XmlParser;

/**
 * Implements ChangeOrderPrice so that it can be the current order's delegate, and
 * ProgressDialog.OnCancelListener so that cancelling the progress dialog removes it.
 */
abstract public class LangActivity extends FragmentActivity implements Constant.ChangeOrderPrice, ProgressDialog.OnCancelListener {
	/**
	 * Set to true in onPreExecute of any request and back to false in onPostExecute, so makeOrder
	 * ignores taps while any request is running, not only order requests.
	 */
	private boolean isSendOrder = false;
	
	private ProgressDialog progressDialog;
	
	protected LinearLayout langChoosePanel;
	/**
	 * Supported language ids, loaded in onCreate and read by setLangText and initLangChooser to
	 * build and label one chooser row per language other than the current one.
	 */
	private int [] langs = null;
	
	/**
	 * Auth preferences file holding login, password, phone, table id and the two auth flags that
	 * isAuth reads.
	 */
	protected SharedPreferences pref = null;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// pref must exist before onResume, because setLangText, setTableName and the request
		// builders read it.
		pref = this.getSharedPreferences(Constant.AUTH_PREF_NAME, Context.MODE_PRIVATE);
		langs = getContentProvider().getSupportLanguage();
	}
	
	protected void onResume(){
		setLangText();
		// Registering as delegate routes later price changes to OnOrderPriceChanged, and the
		// direct call right after brings the display up to date at once; subclasses override the
		// empty hook.
		getContentProvider().getCurrentOrder().setDelegate(this);
		OnOrderPriceChanged();
		super.onResume();
	}
	
	@Override
	public void OnCancel() {
		// Only removes the dialog fragment; when the request later finishes, hideProgressDialog
		// finds a null reference and does nothing.
		hideProgressDialog();
	}
	
	protected void setTableName(){
		TextView v = (TextView)findViewById(R.id.table_name);
		// Shows the stored login, which is empty after a logout.
		if(v != null)
			v.setText(pref.getString(Constant.LOGIN_PREF, ""));
	}

	//region Exit
	private void showExitDialog(){
		// The REVIEW preference is parsed as an int; when it equals 0 the rating dialog is skipped
		// and the activity exits at once. A non-numeric stored value makes parseInt throw.
		if(Integer.parseInt(SharedPrefUtil.loadPref(this, SharedPrefUtil.REVIEW, LangActivity.class.getName())) == 0){
			exit();
			return;
		}
		
		final Dialog exitDialog = new Dialog(this, R.style.Dialog);
		exitDialog.setContentView(R.layout.exit_dialog);
		exitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		((ImageView)exitDialog.findViewById(R.id.confirm)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				
				AsyncRequestPost req = new AsyncRequestPost();
				// Type 5 has no success branch in onPostExecute, so only an error reply shows
				// anything. All arguments, including login and password, are read before execute
				// runs, so the exit() that follows and clears the preferences does not affect this
				// body.
				req.execute(5, -1, "https://menu.example/do_rating.asp", 
						Utility.MakeSendCommentRequestBody(getContentProvider().getCurrentRestaurant(LangActivity.this).getID(), 
								pref.getString(Constant.LOGIN_PREF, ""), 
								pref.getString(Constant.PASSWORD_PREF, ""), 
								((RatingControl)exitDialog.findViewById(R.id.rate_service)).getValue(), 
								((RatingControl)exitDialog.findViewById(R.id.rate_food)).getValue(), 
								((RatingControl)exitDialog.findViewById(R.id.rate_interior)).getValue(), 
								((EditText)exitDialog.findViewById(R.id.rate_text)).getText().toString()));
				exit();				
			}
			
		});
		
		((ImageView)exitDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				exit();	
			}
			
		});
		
		
		exitDialog.show();
	}
	
	private void clearPref(){
		// commit() writes the cleared values synchronously before the caller goes on.
		clearLogin(pref.edit()).commit();
	}
	
	/** Writes the logged-out state into the auth preferences; the caller commits. */
	public static SharedPreferences.Editor clearLogin(SharedPreferences.Editor ed){
		ed.putBoolean(Constant.IS_AUTH_PREF, false);
		ed.putBoolean(Constant.AUTH_INSIDE_PREF, false);
    	ed.putString(Constant.LOGIN_PREF, "");
    	ed.putString(Constant.PASSWORD_PREF, "");
    	ed.putString(Constant.PHONE_PREF, "");
    	// -1 marks "no table" and matches the default that callWaiterRequest and
    	// makeRefreshRequest use when they read this key.
    	ed.putInt(Constant.TABLEID_PREF, -1);
    	return ed;
	}
	
	private void exit(){
		// Clears shared order data first, then the login preferences, then closes this screen.
		getContentProvider().clearContentProvider(getApplicationContext());
		clearPref();
		
		finish();
	}
	//endregion
	
	//region ChangeOrderPrice
	@Override
	public void OnOrderPriceChanged() {
		
	}
	//endregion
	
	/**
	 * QR Reader
	 */
	private int lastAction;
	/**
	 * lastAction keeps the auth dialog's action code across the QR scan, because onActivityResult
	 * has no other way to know which action to resume; qrData is the parsed scan result.
	 */
	private String[] qrData;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Returns null when the result is not a usable QR scan. Otherwise indexes 1 and 2 are read
		// as login and password, so the array needs at least three entries.
		qrData = Utility.readQRCodeData(requestCode, resultCode, data);
		
		if(qrData != null) {
        	// Credentials are stored before the server confirms them; if auth fails, the Ok button
        	// of the retry dialog clears them again.
        	SharedPreferences.Editor ed = pref.edit();
        	ed.putString(Constant.LOGIN_PREF, qrData[1]);
        	ed.putString(Constant.PASSWORD_PREF, qrData[2]);
        	ed.commit();
        	
        	AsyncRequestPost req = new AsyncRequestPost();
        	// Same auth request as the dialog's login button, using the saved action so that a
        	// successful reply resumes the call, order or refresh.
        	req.execute(0, lastAction, "https://menu.example/autorize.asp", 
					Utility.MakeAuthRequestBody(getContentProvider().getCurrentRestaurant(LangActivity.this).getID(),
												qrData[1], 
												qrData[2]));
        }
		else
			Toast.makeText(LangActivity.this, Utility.getError(getApplicationContext(), 1), Toast.LENGTH_LONG).show();
	}

	//region Auth
	protected void showAuthDialog(final int action){
		
		// The dialog type is stored as an enum ordinal; an out-of-range number makes values()[n]
		// throw.
		int authDialogTypeInt = Integer.parseInt(SharedPrefUtil.loadPref(this, SharedPrefUtil.AUTH_DIALOG_TYPE, LangActivity.class.getName()));
		Restaurant.AUTH_DIALOG_TYPE authDialogType =  Restaurant.AUTH_DIALOG_TYPE.values()[authDialogTypeInt];
		
		final Dialog authDialog = new Dialog(this, R.style.Dialog);
		authDialog.setContentView(R.layout.auth_dialog);
		final LinearLayout leftTab = (LinearLayout)authDialog.findViewById(R.id.left);
		
		final EditText login = (EditText)leftTab.findViewById(R.id.name_text); 
		final EditText password = (EditText)leftTab.findViewById(R.id.password_text);
		
		final LinearLayout rightTab = (LinearLayout)authDialog.findViewById(R.id.right);
		final EditText phone = (EditText)rightTab.findViewById(R.id.phone_text);
		
		FrameLayout tab_button_FrameLayout = (FrameLayout)authDialog.findViewById(R.id.tab_button_FrameLayout);
		
		TextView authHintTextView = (TextView)authDialog.findViewById(R.id.authHintTextView);
		Log.e("TEST", "authDialogType = " + authDialogType);
		// IN shows only the login/password pane and OUT only the phone pane, and both hide the tab
		// buttons. Any other type keeps the tab buttons and pane visibility from the layout.
		switch (authDialogType) {
		case IN:
			tab_button_FrameLayout.setVisibility(View.GONE);
			leftTab.setVisibility(View.VISIBLE);
			rightTab.setVisibility(View.GONE);
			authHintTextView.setText(R.string.login_text_in);
			break;
		case OUT:
			tab_button_FrameLayout.setVisibility(View.GONE);
			leftTab.setVisibility(View.GONE);
			rightTab.setVisibility(View.VISIBLE);
			authHintTextView.setText(R.string.login_text_out);
			break;
		default:
			authHintTextView.setText(getString(R.string.login_text));
			break;
		}
		
		((RadioButton)authDialog.findViewById(R.id.lefttab_button)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The radio button switches between the two panes; which pane is visible later
				// decides how the login button behaves.
				if(isChecked){
					leftTab.setVisibility(View.VISIBLE);
					rightTab.setVisibility(View.GONE);
				}
				else {
					leftTab.setVisibility(View.GONE);
					rightTab.setVisibility(View.VISIBLE);
				}
			}
		});
		
		((ImageView)authDialog.findViewById(R.id.login)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Login/password pane: the credentials are checked by the server. Phone pane: the
				// login is only recorded locally and no request is sent.
				if(leftTab.getVisibility() == View.VISIBLE){
					if(login.getText().length() == 0){
						Toast.makeText(LangActivity.this, R.string.error1, Toast.LENGTH_LONG).show();
						return;
					}
					
					// Each empty field shows its own error and returns, so the dialog stays open
					// for correction.
					if(password.getText().length() == 0){
						Toast.makeText(LangActivity.this, R.string.error2, Toast.LENGTH_LONG).show();
						return;
					}
					
					SharedPreferences.Editor ed = pref.edit();
					ed.putString(Constant.LOGIN_PREF, login.getText().toString());
					ed.putString(Constant.PASSWORD_PREF, password.getText().toString());
					
					ed.commit();
					
					AsyncRequestPost req = new AsyncRequestPost();
					req.execute(0, action, "https://menu.example/autorize.asp", 
							Utility.MakeAuthRequestBody(getContentProvider().getCurrentRestaurant(LangActivity.this).getID(), login.getText().toString(), password.getText().toString()));
				}
				else{
					if(phone.getText().length() == 0){
						Toast.makeText(LangActivity.this, R.string.error3, Toast.LENGTH_LONG).show();
						return;
					}
					
					SharedPreferences.Editor ed = pref.edit();
					ed.putString(Constant.PHONE_PREF, phone.getText().toString());
					// A phone login sets IS_AUTH but not AUTH_INSIDE, so isAuth(true) stays false
					// and later actions take the phone-only paths.
					ed.putBoolean(Constant.IS_AUTH_PREF, true);
					ed.putBoolean(Constant.AUTH_INSIDE_PREF, false);
					
					ed.commit();
					
					// call waiter
					if(action == 1){
						Toast.makeText(LangActivity.this, R.string.error4, Toast.LENGTH_LONG).show();
						authDialog.dismiss();
						return;
					}
					// refresh data
					if(action == 3){
						Toast.makeText(LangActivity.this, R.string.error10, Toast.LENGTH_LONG).show();
						authDialog.dismiss();
						return;
					}
					doSimpleOrder();
				}
			
				// Reached after a login request is sent or a simple order has started; every
				// validation failure returned earlier.
				authDialog.dismiss();
			}
		});
		
		((ImageView)authDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				authDialog.dismiss();
			}
		});
		
		authDialog.findViewById(R.id.qrLogin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stored before the scan because the dialog is dismissed and the result arrives
				// later in onActivityResult.
				lastAction = action;
				
				authDialog.dismiss();
				
				Utility.scanCode(LangActivity.this);
			}
		});
		authDialog.show();
	}	//showAuthDialog
	
	/**
	 * Example: after a phone login the flags are IS_AUTH true and AUTH_INSIDE false, so
	 * isAuth(true) returns false and isAuth(false) returns true.
	 */
	protected boolean isAuth(boolean isNeedInside){
		boolean result = false;
		if(isNeedInside)
			result = pref.getBoolean(Constant.IS_AUTH_PREF, false) && pref.getBoolean(Constant.AUTH_INSIDE_PREF, false);
		else
			result = pref.getBoolean(Constant.IS_AUTH_PREF, false);
			
		return result;
	}
	//endregion Auth
	
	//region CallWaiter

	protected void callWaiter() {
		// Full login sends the request, phone-only login shows error4, and with no login the auth
		// dialog opens with action 1.
		if(isAuth(true))	//auth
		{
			callWaiterRequest();
		}
		else if(isAuth(false)){
			Toast.makeText(LangActivity.this, R.string.error4, Toast.LENGTH_LONG).show();
		}
		else
			showAuthDialog(1);
	}
	
	//endregion
	
	//region Order
	protected void makeOrder(){
		// Skips the whole method while any request is running, so repeated taps do not send
		// duplicates.
		if(isSendOrder)
			return;
		
		if(isAuth(true))	//auth
		{
			doOrder();
		}
		else if(isAuth(false))
			doSimpleOrder();
		else
			showAuthDialog(2);
	}
	//endregion
	
	//region Exit
	protected void makeExit(){
		// When a saved restaurant id exists, exiting logs out, clears and saves the order data,
		// and restarts FormInfo with the flag set. Otherwise only a full login is offered the
		// rating dialog before exit.
		if(pref.getInt(Constant.RESTORAN_SAVEID_PREF, -1) != -1){
			clearPref();
			
			getContentProvider().clearCurrentOrderData();
			getContentProvider().saveData(this);
			
			Intent myIntent = new Intent(LangActivity.this, FormInfo.class);
			myIntent.putExtra(Constant.RESTORAN_SAVEID_PREF, true);
			startActivity(myIntent);
			
			finish();
		}
		else
		{
			if(isAuth(true))	//auth
				showExitDialog();
			else
				exit();
		}
	}
	
	//region Refresh data
	protected void makeRefresh(){
		// Same three-way choice as callWaiter, with action 3 passed to the auth dialog.
		if(isAuth(true))
		{
			makeRefreshRequest();
		}
		else if(isAuth(false))
			Toast.makeText(LangActivity.this, R.string.error10, Toast.LENGTH_LONG).show();
		else
			showAuthDialog(3);
	}
	//endregion Refresh data
	
	private void doSimpleOrder(){
		// For message type 3 a dialog shows the restaurant text with phone2 taken out, phone2 as a
		// separate dial link, and a field for the user's own message; the order is sent only from
		// its send button. Other types send at once with an empty message, and onPostExecute shows
		// their dialog.
		if(getContentProvider().getMessage_type() == 3){
			 final Dialog dialog = new Dialog(LangActivity.this, R.style.Dialog);
			 dialog.setContentView(R.layout.message_dialog);
			
			((TextView)dialog.findViewById(R.id.message_text)).setText(getContentProvider().getMessage_text().replace(getContentProvider().getCurrentRestaurant(LangActivity.this).getPhone2(), ""));
			((TextView)dialog.findViewById(R.id.message_tel)).setText(getContentProvider().getCurrentRestaurant(LangActivity.this).getPhone2());
			((TextView)dialog.findViewById(R.id.message_tel)).setLinkTextColor(Color.RED);
			((TextView)dialog.findViewById(R.id.message_tel)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// v is the message_tel view, and findViewById on a view matches the view
					// itself, so this reads its own text. Dashes are removed before building the
					// tel: URI, and ACTION_DIAL opens the dialer without placing the call.
					String phone_no = ((TextView)v.findViewById(R.id.message_tel)).getText().toString().replaceAll("-", "");
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					callIntent.setData(Uri.parse("tel:" + phone_no));
					startActivity(callIntent);
				}				 
			});
			
			((TextView)dialog.findViewById(R.id.message_tel)).setMovementMethod(LinkMovementMethod.getInstance());
			
			((ImageView) dialog.findViewById(R.id.send_message)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String message_send_text = "";
					EditText et = (EditText) dialog.findViewById(R.id.message_send_text);
					if(et != null)
						message_send_text = et.getText().toString();
					
					AsyncRequestPost req = new AsyncRequestPost();
					req.execute(2, -1, "http://menu.example/do_simpleorder.asp", Utility.MakeSimpleOrderRequestBody(LangActivity.this, 
							getContentProvider().getCurrentRestaurant(LangActivity.this).getID(), pref.getString(Constant.PHONE_PREF, ""),
							getContentProvider().getCurrentOrder(), message_send_text));				
					
						dialog.dismiss();
				}
			});
			 // Not cancelable, so this dialog closes only through the send button.
			 dialog.setCancelable(false);
			 dialog.show();
		}
		else {
			AsyncRequestPost req = new AsyncRequestPost();
			req.execute(2, -1, "http://menu.example/do_simpleorder.asp", Utility.MakeSimpleOrderRequestBody(LangActivity.this, 
					getContentProvider().getCurrentRestaurant(LangActivity.this).getID(), pref.getString(Constant.PHONE_PREF, ""),
					getContentProvider().getCurrentOrder(), ""));
		}
	}
	
	private void doOrder() {
		// When the builder returns null, no request is sent and nothing is shown to the user.
		String body = Utility.MakeOrderRequestBody(getContentProvider().getCurrentRestaurant(LangActivity.this).getID(),
				 pref.getString(Constant.LOGIN_PREF, ""), 
				 pref.getString(Constant.PASSWORD_PREF, ""),
				 pref.getInt(Constant.TABLEID_PREF, 0),
				 getContentProvider().getCurrentOrder());
		if(body != null) {
			AsyncRequestPost req = new AsyncRequestPost();
			req.execute(3, -1, "https://menu.example/do_order.asp", body);
		}
	}
	
	private void callWaiterRequest() {
		AsyncRequestPost req = new AsyncRequestPost();
		// Call waiter sends the password and table id, not the login.
		req.execute(1, -1, "https://menu.example/call_waiter.asp", 
				Utility.MakeCallWaiterRequestBody(getContentProvider().getCurrentRestaurant(LangActivity.this).getID(), 
					pref.getString(Constant.PASSWORD_PREF, ""), pref.getInt(Constant.TABLEID_PREF, -1)));
	}
	
	private void makeRefreshRequest()
	{
		 AsyncRequestPost req = new AsyncRequestPost();
		 req.execute(4, -1, "https://menu.example/order.asp", 
				 Utility.MakeRefreshRequestBody(getContentProvider().getCurrentRestaurant(LangActivity.this).getID(), 
						 pref.getString(Constant.PASSWORD_PREF, ""), pref.getInt(Constant.TABLEID_PREF, -1)));
	}
	
	//endregion
	
	protected void setLangText(){
		// Relabels the rows that initLangChooser already built, in the same order and again
		// skipping the current language. Example: langs {1,2,3} with current 2 labels the rows 1
		// and 3; after switching to 1 they become 2 and 3. Only tags and texts change, not the
		// button images.
		int langID = getContentProvider().getCurrentLanguage();
		((TextView)findViewById(R.id.lang_cur_text)).setText(Constant.getLanguagesID(langID));
		
		int count = 0;
		for(int i = 0; i < langs.length; i++){
			if(langs[i] == langID)
				continue;
						
			try {
				langChoosePanel.getChildAt(count).findViewById(R.id.lang_button).setTag(langs[i] + "");
				
				((TextView)langChoosePanel.getChildAt(count).findViewById(R.id.lang_text)).setText(Constant.getLanguagesID(langs[i]));
				count++;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}
	
	protected class LanguageManager implements View.OnClickListener{
		@Override
		public void onClick(View arg0) {
			// The tag holds the language id as a string, set in initLangChooser or setLangText,
			// and is parsed back here.
			int langID = Integer.parseInt((String)arg0.getTag());
			if(getContentProvider().getCurrentLanguage() != langID){
				getContentProvider().setCurrentLanguage(langID);
				// Hides the panel, relabels the rows for the new language, then lets the subclass
				// reload its content.
				langChoosePanel.setVisibility(View.GONE);

				setLangText();

				refreshList();
			}
			
		}
	} 
	
	/**
	 * Each call inflates and appends one row per language other than the current one; setLangText
	 * depends on these rows existing in that order.
	 */
	protected void initLangChooser(){
		langChoosePanel = (LinearLayout)findViewById(R.id.lang_choose);
		
		((ImageButton)findViewById(R.id.lang_cur)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(langChoosePanel.getVisibility() == View.VISIBLE)
					langChoosePanel.setVisibility(View.GONE);
				else
					langChoosePanel.setVisibility(View.VISIBLE);
			}
		});
		
		int count = 0;
		int currentLanguage = getContentProvider().getCurrentLanguage();
		
		LanguageManager lm = new LanguageManager();
		LayoutInflater inflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		for(int i = 0; i < langs.length; i++){
			if(langs[i] != currentLanguage){
				FrameLayout view = (FrameLayout)inflater.inflate(R.layout.lang_choose_item, null);
				langChoosePanel.addView(view);
				// langs.length - 1 is the number of rows built, because one language, the current
				// one, is skipped.
				int resID = getResID(count, langs.length - 1);
				count++;
				
				ImageButton button = (ImageButton)view.findViewById(R.id.lang_button);
				button.setImageResource(resID);
				button.setTag(langs[i] + "");
				button.setOnClickListener(lm);
			}
		}
	}
	
	/**
	 * Picks the rounded top, middle or bottom background. Example with 3 rows: count 0 is up,
	 * count 1 is middle (2 < 3), count 2 is down (3 < 3 fails). With a single row, count 0 gets
	 * up.
	 */
	private int getResID(int count, int length){
		int resID;
		if(count == 0)
		{
			resID = R.drawable.lang_choose_up_button;
		}
		else if(count + 1 < length){
			resID = R.drawable.lang_choose_middle_button;
		}
		else
			resID = R.drawable.lang_choose_down_button;
		
		return resID;
	}
	
	/**
	 * Hook called after a language change and after a refreshed order is installed; it does
	 * nothing here.
	 */
	protected void refreshList(){}
	
	/**
	 * Arguments to execute are typeOperation, action, url and body, which onPostExecute reads
	 * back. Codes are 0 auth, 1 call waiter, 2 simple order, 3 order, 4 refresh and 5 rating;
	 * action is the step to run after auth, or -1 for none.
	 */
	public class AsyncRequestPost extends AbstractAsyncRequestPost{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			initProgressDialog();
			
			isSendOrder = true;
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			
			// Null when the user has cancelled the dialog.
			if(progressDialog != null)
				progressDialog.setProgress(progress[0]);
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			isSendOrder = false;
			hideProgressDialog();
			
			// A null result means the request itself failed. The retry dialog receives the same
			// type, action, url and body, so Repeat sends an identical request.
			if(result == null){	//Something went wrong
				Toast.makeText(LangActivity.this, R.string.loading_error, Toast.LENGTH_LONG).show();
				//Show dialog to ask to retry post request or not
				showErrorRepeatDialog(getApplicationContext().getString(R.string.loading_error), typeOperation, action, url, data);
			}
			else{	//parsing
				// Returns -1 when the reply holds no error.
				int errorID = XmlParser.parseXmlError(result);
				if(errorID != -1)   // server returned an error
					showErrorRepeatDialog(Utility.getError(getApplicationContext(), errorID) , typeOperation, action, url, data);
				else{	//Success
					if(typeOperation == 0){	// auth
						// For auth the parsed value is the table id; a non-numeric value makes
						// parseInt throw.
						String tableID = XmlParser.parseAuthSuccess(result);
						if(tableID == null)
							Toast.makeText(LangActivity.this, R.string.loading_error, Toast.LENGTH_LONG).show();
						else
						{
							SharedPreferences.Editor ed = pref.edit();
							ed.putInt(Constant.TABLEID_PREF, Integer.parseInt(tableID));
							ed.putBoolean(Constant.IS_AUTH_PREF, true);
							ed.putBoolean(Constant.AUTH_INSIDE_PREF, true);
							ed.commit();
							
							// After storing the full login, the table name is refreshed and the
							// action that was waiting for auth runs.
							setTableName();
							
							if(action == 1)
								callWaiterRequest();
							else if(action == 2)
								doOrder();
							else if(action == 3)
								makeRefreshRequest();
						}
					}
					else if(typeOperation == 1){	// call waiter
						// parseAuthSuccess is reused to read the status text, which is compared
						// with "ok" ignoring case.
						String res = XmlParser.parseAuthSuccess(result);
						if("ok".equalsIgnoreCase(res))
							Toast.makeText(LangActivity.this, R.string.waiter_calling, Toast.LENGTH_LONG).show();
						else
							Toast.makeText(LangActivity.this, R.string.error7, Toast.LENGTH_LONG).show();
					}
					else if(typeOperation == 2){	// simple order
						String text = XmlParser.parseAuthSuccess(result);
						
						
						if("ok".equalsIgnoreCase(text)) {
							// Type 3 already showed its message dialog before sending, so only a
							// toast follows here. Type 1 formats phone2 into a fixed string; other
							// types show the restaurant text with phone2 removed.
							if(getContentProvider().getMessage_type() != 3){
								final Dialog dialog = new Dialog(LangActivity.this, R.style.Dialog);
								dialog.setContentView(R.layout.message_dialog);
								
								if(getContentProvider().getMessage_type() == 1)
									((TextView) dialog.findViewById(R.id.message_text)).setText(String.format(getResources().getString(R.string.dosimpleorder_ok), getContentProvider().getCurrentRestaurant(LangActivity.this).getPhone2()));
								else
									((TextView) dialog.findViewById(R.id.message_text)).setText(getContentProvider().getMessage_text().replace(getContentProvider().getCurrentRestaurant(LangActivity.this).getPhone2(), ""));
								
								((TextView) dialog.findViewById(R.id.message_tel)).setText(getContentProvider().getCurrentRestaurant(LangActivity.this).getPhone2());
								((TextView) dialog.findViewById(R.id.message_tel)).setMovementMethod(LinkMovementMethod.getInstance());
								((TextView) dialog.findViewById(R.id.message_tel)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										String phone_no = ((TextView)v.findViewById(R.id.message_tel)).getText().toString().replaceAll("-", "");
										Intent callIntent = new Intent(Intent.ACTION_DIAL);
										callIntent.setData(Uri.parse("tel:" + phone_no)); 
										startActivity(callIntent);
									}
								});
								((TextView) dialog.findViewById(R.id.message_tel)).setTextColor(Color.RED);
								
								((EditText) dialog.findViewById(R.id.message_send_text)).setVisibility(View.GONE);
								
								((ImageView) dialog.findViewById(R.id.send_message)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										clearPref();
										dialog.dismiss();
									}
								});
								dialog.setCancelable(false);
								// Failures while showing the dialog are printed and ignored; the
								// link settings are applied again once the dialog is shown.
								try {
									dialog.show();
									((TextView) dialog.findViewById(R.id.message_tel)).setMovementMethod(LinkMovementMethod.getInstance());
									((TextView) dialog.findViewById(R.id.message_tel)).setLinkTextColor(Color.RED);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							else 
								Toast.makeText(LangActivity.this, R.string.doorder_ok, Toast.LENGTH_LONG).show();
						}
						else
							Toast.makeText(LangActivity.this, R.string.error0, Toast.LENGTH_LONG).show();
					}
					else if(typeOperation == 3){	// order
						String res = XmlParser.parseAuthSuccess(result);
						if("ok".equalsIgnoreCase(res))
							Toast.makeText(LangActivity.this, R.string.doorder_ok, Toast.LENGTH_LONG).show();
						else
							Toast.makeText(LangActivity.this, R.string.error0, Toast.LENGTH_LONG).show();
						// Runs whatever the reply was, so the displayed order is reloaded from the
						// server.
						makeRefreshRequest();
					}
					else if(typeOperation == 4){	// refresh order
						Order o = XmlParser.parseXmlRefreshOrder(LangActivity.this, result);
						// A null order shows an error, while an order with a null list is ignored
						// without a message. The new order gets this activity as delegate and
						// fires a price change so the display updates before refreshList.
						if(o != null) {
							if(o.getOrderList() != null){
								getContentProvider().setCurrentOrder(o, false);
								
								o.setDelegate(LangActivity.this);
								
								o.OnOrderPriceChanged();
								
								refreshList();
							}
						}else
							Toast.makeText(LangActivity.this, R.string.error0, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}	//AsyncRequestPost
	
	//region Progress bar
	private void initProgressDialog(){
		try{
			// commitAllowingStateLoss lets the fragment be added even after state has been saved;
			// any exception is printed and ignored.
			progressDialog = ProgressDialog.newInstance(this);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(0, progressDialog, "dialog");
			ft.commitAllowingStateLoss();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void hideProgressDialog(){
		// The reference is cleared whether the commit succeeds or throws IllegalStateException, so
		// later calls do nothing.
		if(progressDialog != null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(progressDialog);
			try {
				ft.commitAllowingStateLoss();
				progressDialog = null;
			} catch (IllegalStateException e) {
				progressDialog = null;
			}	
		}
	}
	//endregion
	
	//region AlertDialog
	private void showErrorRepeatDialog(String message, final int typeOperation, final int action, final String url, final String data){
		// Ok closes the dialog, and for a failed auth also clears the credentials saved before the
		// request. The Repeat button starts a new task with the same arguments.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message)
		       .setCancelable(false)
		       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						// failed auth
						if(typeOperation == 0)
							clearPref();
						dialog.dismiss();
						return;
					}
				})
		       	.setNegativeButton(getString(R.string.repeat_request), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						new AsyncRequestPost().execute(typeOperation, action, url, data);
						dialog.dismiss();
		           }
		        });
		try{
			// Failures while showing are printed and ignored.
			builder.create().show();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	//endregion
	
	public ContentProvider getContentProvider()
	{
		// The content provider lives on the application object and is shared by every screen; the
		// cast requires the app's Application to be CustomApplication.
		return ((CustomApplication)getApplication()).contentProvider;
	}
}
