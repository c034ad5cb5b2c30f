/*
 * Counter view like NumberControl that can also signal removal of an item and can switch between
 * an editable digit display and a plain text view. The buttons change the value and call
 * updateValue or updateValueForHalf. These first notify the listener, sending REMOVE_VALUE in
 * place of any value that means removal, and then redraw the digits. In half mode 0 is drawn as 0,
 * -1 as 0.5, and 1 is reported as removal. Unlike NumberControl, setValue also notifies the
 * listener.
 */
package com.BELDEREX.CustomUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BELDEREX.Menu.R;

/**
 * Number selector component.
 */
public class NumberUpControl extends LinearLayout {

    /**
     * Sent to the listener in place of the value when the item is to be removed. That is any
     * negative value outside half mode, or 1 in half mode.
     */
    public static final int REMOVE_VALUE = -100;

    private int currentValue;
    private boolean isHalf;
    /**
     * Starts true, so a first call of setEditMode(true) changes no visibility.
     */
    private boolean isEdit;
    private ImageView leftDig;
    private ImageView rightDig;
    private ImageView dot;
    private TextView holdView;
    private LinearLayout editView;

    private NumberControl.OnValueChangeListener listener;
    private Context context;
    private final String packageName;

    public NumberUpControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LinearLayout compoundView;
        this.packageName = context.getPackageName();
        this.currentValue = 0;
        this.isHalf = false;
        this.isEdit = true;
        this.listener = null;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        compoundView = (LinearLayout) inflater.inflate(R.layout.number_up_control, this);
        this.editView = (LinearLayout) compoundView.findViewById(R.id.edit_item);
        this.holdView = (TextView) compoundView.findViewById(R.id.hold_item);

        this.leftDig = (ImageView) compoundView.findViewById(R.id.left_dig);
        this.rightDig = (ImageView) compoundView.findViewById(R.id.right_dig);
        this.dot = (ImageView) compoundView.findViewById(R.id.dot);

        ImageView minus = (ImageView) compoundView.findViewById(R.id.minus);
        minus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // In half mode minus adds one: -1 (one half) becomes 0, and 0 becomes 1, which is
                // reported as removal. Outside half mode it subtracts one, so going below 0
                // reports REMOVE_VALUE.
                if (NumberUpControl.this.isHalf) {
                    currentValue++;
                    updateValueForHalf();
                } else {
                    currentValue--;
                    updateValue();
                }
            }
        });

        ImageView plus = (ImageView) compoundView.findViewById(R.id.plus);
        plus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Outside half mode plus counts up to 99. In half mode it acts only at 0, moving
                // to -1, which is drawn as 0.5.
                if ((!NumberUpControl.this.isHalf) && (currentValue < 99)) {
                    currentValue++;
                    updateValue();
                } else if ((NumberUpControl.this.isHalf) && (currentValue == 0)) {
                    currentValue--;
                    updateValueForHalf();
                }
            }
        });
    }

    private void updateValueForHalf() {
        if (listener != null) {
            // In half mode only a value of 1 means removal. The values 0 and -1 are passed on as
            // they are.
            listener.OnValueChange(this, (currentValue == 1) ? REMOVE_VALUE : currentValue);
        }
        if (currentValue == 1) {
            // item is being removed, display stays unchanged
        } else if (currentValue == 0) {
            // 0 is drawn as a single right digit. Every other value reaching this branch is drawn
            // as 0.5.
            this.dot.setVisibility(View.GONE);
            this.leftDig.setVisibility(View.GONE);
            this.rightDig.setImageResource(context.getResources().getIdentifier("n" + 0, "drawable", packageName));
        } else {
            this.dot.setVisibility(View.VISIBLE);
            this.leftDig.setVisibility(View.VISIBLE);
            this.leftDig.setImageResource(context.getResources().getIdentifier("n" + 0, "drawable", packageName));
            this.rightDig.setImageResource(context.getResources().getIdentifier("n" + 5, "drawable", packageName));
        }

    }

    private void updateValue() {
        if (listener != null) {
            // Any negative value is reported as REMOVE_VALUE, for example -1 after minus at 0.
            // currentValue itself keeps the negative number.
            listener.OnValueChange(this, (currentValue < 0) ? REMOVE_VALUE : currentValue);
        }
        if (currentValue < 0) {
            // item is being removed, display stays unchanged
        } else {
            this.dot.setVisibility(View.GONE);
            // At 10 and above the tens and units digits are drawn, so 23 gives n2 and n3.
            if (currentValue < 10) {
                this.leftDig.setVisibility(View.GONE);
                this.rightDig.setImageResource(context.getResources().getIdentifier("n" + currentValue, "drawable", packageName));
            } else {
                this.leftDig.setVisibility(View.VISIBLE);
                this.leftDig.setImageResource(context.getResources().getIdentifier("n" + currentValue / 10, "drawable", packageName));
                this.rightDig.setImageResource(context.getResources().getIdentifier("n" + currentValue % 10, "drawable", packageName));
            }
        }
    }

    /**
     * @param value Value.
     */
    public void setValue(int value) {
        // Values outside -1 to 99 are ignored. In half mode -1 and 0 take the half path. Any other
        // value, and -1 outside half mode, goes through updateValue, so there -1 reaches the
        // listener as REMOVE_VALUE.
        if ((value >= -1) && (value <= 99)) {
            if ((this.isHalf) && ((value == -1) || (value == 0))) {
                this.currentValue = value;
                updateValueForHalf();

            } else {
                this.currentValue = value;
                updateValue();
            }
        }
    }

    /**
     * Swaps the editable digits for the text view and back. Does nothing when the mode is
     * unchanged.
     */
    public void setEditMode(boolean isEdit) {
        if (this.isEdit != isEdit) {
            this.isEdit = isEdit;
            if (this.isEdit) {
                this.editView.setVisibility(View.VISIBLE);
                this.holdView.setVisibility(View.GONE);
            } else {
                this.editView.setVisibility(View.GONE);
                this.holdView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @return Get value.
     */
    public int getValue() {
        return this.currentValue;
    }

    public void setIsHalf(boolean isHalf) {
        this.isHalf = isHalf;
    }

    public void setOnValueChangeListener(NumberControl.OnValueChangeListener listener) {
        this.listener = listener;
    }

}
