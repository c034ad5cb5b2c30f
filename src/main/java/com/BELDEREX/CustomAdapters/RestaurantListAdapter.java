/*
 * Lists restaurants, each row showing name, city and street, phone, rating, logo and a comment
 * icon. Tapping the icon shows the hosting activity's progress indicator and starts a background
 * GET for that restaurant's ratings, using the restaurant ID stored in the icon's tag. When the
 * request finishes, onPostExecute hides the indicator. It shows an error toast for a null result;
 * otherwise it fills a dialog from the returned Comment: contact fields are made clickable or
 * hidden, the ratings are shown, a close button is added, and a NoteListAdapter list holds the
 * individual comments. The context must be an Activity because the handlers call findViewById on
 * it.
 */
package com.BELDEREX.CustomAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.Data.Comment;
import com.BELDEREX.Data.Restaurant;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.AbstractAsyncRequestGet;

import java.util.ArrayList;

public class RestaurantListAdapter extends ArrayAdapter<Restaurant> {

	private ArrayList<Restaurant> items;
	/**
	 * Kept as an Activity so the click handler and the request callback can reach the progress
	 * indicator and build dialogs on it.
	 */
	private Activity context;
	private LayoutInflater inflater;
	private int resId;

	public RestaurantListAdapter(Activity context, int textViewResourceId,
			ArrayList<Restaurant> items) {
		super(context, textViewResourceId, items);
		this.items = items;

		this.context = context;
		resId = textViewResourceId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ViewHolder viewHolder;

		if (rowView == null) {

			rowView = inflater.inflate(resId, null);

			viewHolder = new ViewHolder();
			viewHolder.name = (TextView) rowView.findViewById(R.id.list_name);
			viewHolder.address = (TextView) rowView
					.findViewById(R.id.list_address);
			viewHolder.phone = (TextView) rowView
					.findViewById(R.id.list_phone);
			viewHolder.rate = (TextView) rowView.findViewById(R.id.list_rate);
			viewHolder.logo = (ImageView) rowView.findViewById(R.id.list_logo);
			viewHolder.comment = (ImageView) rowView
					.findViewById(R.id.list_comment);
			rowView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) rowView.getTag();
		}
		Restaurant item = items.get(position);
		if (item != null) {
			viewHolder.name.setText(item.getName());
			// The address is written as "city, street", for example "Lyon, Main Street".
			viewHolder.address.setText(item.getCity() + ", " + item.getStreet());
			viewHolder.phone.setText(item.getPhone());
			// The rating label and the rate value are joined with no separator, so any spacing
			// must come from the string resource.
			viewHolder.rate.setText(context.getString(R.string.rating) + item.getRate());
			CustomApplication.loadImage(getContext(), viewHolder.logo,
					item.getLogo());
			// The restaurant ID goes in the icon's tag because one listener class serves every row
			// and reads the ID from the clicked view.
			viewHolder.comment.setTag(item.getID());
			viewHolder.comment.setOnClickListener(new CommentClickListener());
		}
		return rowView;
	}

	private class CommentClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			// The indicator is shown before the request starts; onPostExecute hides it on both the
			// error and the success path.
			context.findViewById(R.id.progress_indicator).setVisibility(
					View.VISIBLE);
			AsyncRequestGet getRequest = new AsyncRequestGet(context);
			// The ratings address ends with the restaurant ID taken from the clicked icon's tag.
			getRequest.execute(
					2,
					"http://android.menu.example/xml_rating.asp?restaurant_id="
							+ arg0.getTag());

		}

	}

	/**
	 * Hands the result to the base request class first, then updates this adapter's activity UI on
	 * the main thread.
	 */
	private class AsyncRequestGet extends AbstractAsyncRequestGet {

		public AsyncRequestGet(Context context) {
			super(context);
		}

		/** The system calls this to perform work in the UI thread and delivers
		 * the result from doInBackground() */
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			context.findViewById(R.id.progress_indicator).setVisibility(
					View.GONE);
			// A null result is treated as a failed load: only a toast appears and no dialog is
			// built.
			if (result == null) {
				Toast.makeText(context, R.string.loading_error,
						Toast.LENGTH_LONG).show();
			} else {
				// A non-null result is used as a Comment holding the restaurant name, contact
				// fields, ratings and the comment list.
				Comment comment = (Comment) result;
				final Dialog noteDialog = new Dialog(context, R.style.Dialog);
				noteDialog.setContentView(R.layout.shownote_dialog);
				((TextView) noteDialog.findViewById(R.id.restaurant_name))
						.setText(comment.getRestaurantName());

				// Each contact field follows the same pattern. A non-empty value is wrapped in a
				// SpannableString and linkified for every link type so numbers, emails and web
				// addresses become tappable. LinkMovementMethod is needed for taps on those spans
				// to open them. A null or empty value hides its view, so an empty phone1 removes
				// phone_1 from the dialog.
				if (comment.getPhone1() != null && comment.getPhone1().length() > 0) {
					SpannableString s1 = new SpannableString(comment.getPhone1());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.phone_1))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.phone_1))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.phone_1).setVisibility(View.GONE);
				}
				
				// Second phone, handled like the first.
				if (comment.getPhone2() != null && comment.getPhone2().length() > 0) {
					SpannableString s1 = new SpannableString(comment.getPhone2());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.phone_2))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.phone_2))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.phone_2).setVisibility(View.GONE);
				}
				
				// Third phone, handled like the first.
				if (comment.getPhone3() != null && comment.getPhone3().length() > 0) {
					SpannableString s1 = new SpannableString(comment.getPhone3());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.phone_3))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.phone_3))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.phone_3).setVisibility(View.GONE);
				}
				
				
				// Fourth phone, handled like the first.
				if (comment.getPhone4() != null && comment.getPhone4().length() > 0) {
					SpannableString s1 = new SpannableString(comment.getPhone4());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.phone_4))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.phone_4))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.phone_4).setVisibility(View.GONE);
				}
				
				//Emails
				if (comment.getEmail1() != null && comment.getEmail1().length() > 0) {
					// Linkify.ALL also turns the email address into a mail link.
					SpannableString s1 = new SpannableString(comment.getEmail1());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.email_1))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.email_1))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.email_1).setVisibility(View.GONE);
				}

				if (comment.getEmail2() != null && comment.getEmail2().length() > 0) {
					SpannableString s1 = new SpannableString(comment.getEmail2());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.email_2))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.email_2))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.email_2).setVisibility(View.GONE);
				}
				
				if (comment.getEmail3() != null && comment.getEmail3().length() > 0) {
					SpannableString s1 = new SpannableString(comment.getEmail3());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.email_3))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.email_3))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.email_3).setVisibility(View.GONE);
				}
				//URL
				
				if (comment.getWww() != null && comment.getWww().length() > 0) {
					// The web address uses the same linkify-or-hide rule as the phones and emails.
					SpannableString s1 = new SpannableString(comment.getWww());
					Linkify.addLinks(s1, Linkify.ALL);
					((TextView) noteDialog.findViewById(R.id.www))
							.setText(s1);
					((TextView) noteDialog.findViewById(R.id.www))
							.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					noteDialog.findViewById(R.id.www).setVisibility(View.GONE);
				}
				
				
				
				
				((TextView) noteDialog.findViewById(R.id.rate_food))
						.setText(comment.getRateFood());
				((TextView) noteDialog.findViewById(R.id.rate_interior))
						.setText(comment.getRateInterior());
				((TextView) noteDialog.findViewById(R.id.rate_service))
						.setText(comment.getRateService());
				((TextView) noteDialog.findViewById(R.id.total_raiting))
						.setText(comment.getRateTotal());
				
				// noteDialog is final so the close button's handler can dismiss it.
				ImageView btn_close = (ImageView)noteDialog.findViewById(R.id.cancel);
				btn_close.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						noteDialog.dismiss();
						
					}
				});

				// Each entry of the comment list is rendered by NoteListAdapter using the
				// shownote_dialog_item row layout.
				ListView list = (ListView) noteDialog
						.findViewById(R.id.note_list);
				list.setAdapter(new NoteListAdapter(context,
						R.layout.shownote_dialog_item, comment.getCommentList()));
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {

					}
				});
				// Any exception from show is printed and swallowed, so a failure leaves no dialog
				// and doesn't end the app.
				try {
					noteDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * Caches a restaurant row's text and image views so that reused rows skip findViewById.
	 */
	public class ViewHolder {
		public TextView name;
		public TextView address;
		public TextView phone;
		public TextView rate;
		public ImageView logo;
		public ImageView comment;

	}

}
