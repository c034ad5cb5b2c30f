package com.BELDEREX.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.BELDEREX.Menu.R;

/**
 * Builds the app's wait and alert dialogs. Each builder returns null for a null context and
 * otherwise always returns the dialog, shown or not.
 */
public class DialogUtility {
	/**
	 * Get waiting dialog
	 * 
	 * @param context
	 * @param resID
	 * @param isShow
	 * @param isCancelAble
	 * @return the dialog, or null when context is null
	 */
	public static Dialog getWaitDialog(final Context context, final int resID, final boolean isShow, boolean isCancelAble) {
		if (context == null)
			return null;

		return getWaitDialog(context, context.getString(resID), isShow, isCancelAble);
	}
	
	/**
	 * Get waiting dialog
	 * 
	 * @param context
	 * @param text
	 * @param isShow
	 * @param isCancelAble
	 * @return the dialog, or null when context is null
	 */
	public static Dialog getWaitDialog(final Context context, final String text, final boolean isShow, boolean isCancelAble) {
		if (context == null)
			return null;

		Dialog dialog = new Dialog(context, R.style.Dialog);
		// This must come before setContentView, or the feature request throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_wait);
		dialog.setCancelable(isCancelAble);

		final TextView textTextView = (TextView) dialog.findViewById(R.id.textTextView);
		// Null or empty text hides the line, so the dialog shows only the rest of its layout.
		if (text == null || text.length() == 0)
			textTextView.setVisibility(View.GONE);
		else {
			textTextView.setVisibility(View.VISIBLE);
			textTextView.setText(text);
		}

		if (isShow) {
			// show() can throw when the context's window is gone. The failure is logged and the
			// unshown dialog is still returned.
			try {
				dialog.show();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return dialog;
	}

	/**
	 * Get alert dialog
	 * 
	 * @param context
	 * @param title
	 * @param text
	 * @param isShow
	 * @param onOkClick
	 * @return the dialog, or null when context is null
	 */
	public static Dialog getAlertDialog(final Context context, final String title, final String text, final boolean isShow, final View.OnClickListener onOkClick) {
		if (context == null)
			return null;

		final Dialog dialog = new Dialog(context, R.style.Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_alert);
		// Back and outside taps never close this dialog, so the OK view is the only way out.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		final TextView titleTextView = (TextView) dialog.findViewById(R.id.titleTextView);
		final TextView textTextView = (TextView) dialog.findViewById(R.id.textTextView);
		final TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);

		if (title == null || title.length() == 0)
			titleTextView.setVisibility(View.GONE);
		else {
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(title);
		}

		if (text == null || text.length() == 0)
			textTextView.setVisibility(View.GONE);
		else {
			textTextView.setVisibility(View.VISIBLE);
			textTextView.setText(text);
		}

		// A caller's listener replaces the default dismiss, so that listener has to dismiss the
		// dialog itself.
		if (onOkClick != null) {
			okTextView.setOnClickListener(onOkClick);
		} else {
			okTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		if (isShow) {
			try {
				dialog.show();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return dialog;
	}
}
