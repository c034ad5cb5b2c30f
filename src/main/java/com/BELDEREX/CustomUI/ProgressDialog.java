package com.BELDEREX.CustomUI;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.BELDEREX.Menu.R;

/**
 * Progress dialog fragment for displaying progress of operation.
 */
public class ProgressDialog extends DialogFragment {

    /**
     * The listener is held only in memory, so it is lost when the system recreates the fragment.
     */
    private OnCancelListener listener;
    private ProgressBar progress;

    /**
     * Create instance of progress dialog fragment.
     *
     * @param listener Cancel operation listener.
     * @return Progress dialog fragment instance.
     */
    public static ProgressDialog newInstance(OnCancelListener listener) {
        ProgressDialog fragment = new ProgressDialog();
        fragment.setOnCancelListener(listener);
        // Being cancelable lets back presses and outside taps reach onCancel.
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // recreated by the system: the activity, as in newInstance, hears the cancel
        if (listener == null) {
            // On recreation, the hosting activity must implement OnCancelListener, or this cast
            // fails.
            setOnCancelListener((OnCancelListener) activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.progress_dialog, container, false);
        progress = (ProgressBar) v.findViewById(R.id.progress);
        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener hears the cancel before the dialog is dismissed.
        if (listener != null) {
            listener.OnCancel();
        }
        super.onCancel(dialog);
    }

    /**
     * @param value Current progress value.
     */
    public void setProgress(int value) {
        // The bar exists only after onCreateView, so values set earlier are dropped.
        if (progress != null) {
            progress.setProgress(value);
        }
    }

    private void setOnCancelListener(OnCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Operation cancellation listener.
     */
    public interface OnCancelListener {
        public void OnCancel();
    }

}
