/*
 * Compound view that shows a counter from 0 to 99 as one or two digit images between minus and
 * plus buttons. An optional half mode lets -1 stand for one half, drawn as 0.5. The click handlers
 * change the value and then call updateValue or updateValueForHalf, which notify the listener and
 * redraw. setValue redraws without notifying. Digit images are drawables whose names are "n"
 * followed by a digit, looked up by name in the app package.
 */
package com.BELDEREX.CustomUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.BELDEREX.Menu.R;

public class NumberControl extends LinearLayout {

    public interface OnValueChangeListener {
        public void OnValueChange(View view, int value);

    }

    private int currentValue;
    /**
     * In half mode the value -1 encodes one half. isHalf must be set before setValue(-1) for the
     * value to be drawn as 0.5.
     */
    private boolean isHalf;
    private ImageView leftDig;
    private ImageView rightDig;
    private ImageView dot;

    private OnValueChangeListener listener;
    private Context context;
    private final String packageName;

    public NumberControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LinearLayout compoundView;
        this.packageName = context.getPackageName();
        this.currentValue = 0;
        this.isHalf = false;
        this.listener = null;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        compoundView = (LinearLayout) inflater.inflate(R.layout.number_control, this);

        this.leftDig = (ImageView) compoundView.findViewById(R.id.left_dig);
        this.rightDig = (ImageView) compoundView.findViewById(R.id.right_dig);
        this.dot = (ImageView) compoundView.findViewById(R.id.dot);

        ImageView minus = (ImageView) compoundView.findViewById(R.id.minus);
        minus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Minus stops at 0. In half mode it steps from 1 to -1 (one half) and from -1 to
                // 0. Otherwise it subtracts one, so 12 becomes 11.
                if (currentValue != 0) {
                    if ((NumberControl.this.isHalf) && (currentValue == 1)) {
                        currentValue = -1;
                        updateValueForHalf(true);

                    } else if ((NumberControl.this.isHalf) && (currentValue == -1)) {
                        currentValue = 0;
                        updateValue(true);

                    } else {
                        currentValue--;
                        updateValue(true);
                    }
                }
            }
        });

        ImageView plus = (ImageView) compoundView.findViewById(R.id.plus);
        plus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Plus stops at 99. In half mode it steps from one half straight to 1.
                if (currentValue < 99) {
                    if ((NumberControl.this.isHalf) && (currentValue == -1)) {
                        currentValue = 1;
                    } else {
                        currentValue++;
                    }
                    updateValue(true);
                }
            }
        });
    }

    private void updateValueForHalf(boolean needUpdate) {
        if ((needUpdate) && (listener != null)) {
            listener.OnValueChange(this, this.currentValue);
        }
        // Draws 0.5 as left digit 0, a dot and right digit 5, without reading currentValue.
        this.dot.setVisibility(View.VISIBLE);
        this.leftDig.setVisibility(View.VISIBLE);
        this.leftDig.setImageResource(context.getResources().getIdentifier("n" + 0, "drawable", packageName));
        this.rightDig.setImageResource(context.getResources().getIdentifier("n" + 5, "drawable", packageName));
    }

    private void updateValue(boolean needUpdate) {
        if ((needUpdate) && (listener != null)) {
            listener.OnValueChange(this, this.currentValue);
        }
        this.dot.setVisibility(View.GONE);
        // Values under 10 use only the right digit. Larger values use both digits, so 47 shows n4
        // and n7, taken from 47 / 10 and 47 % 10.
        if (currentValue < 10) {
            this.leftDig.setVisibility(View.GONE);
            this.rightDig.setImageResource(context.getResources().getIdentifier("n" + currentValue, "drawable", packageName));
        } else {
            this.leftDig.setVisibility(View.VISIBLE);
            this.leftDig.setImageResource(context.getResources().getIdentifier("n" + currentValue / 10, "drawable", packageName));
            this.rightDig.setImageResource(context.getResources().getIdentifier("n" + currentValue % 10, "drawable", packageName));
        }
    }

    /**
     * Values outside -1 to 99 are ignored. The listener is not notified here, unlike on the button
     * paths.
     */
    public void setValue(int currentValue) {
        if ((currentValue >= -1) && (currentValue <= 99)) {
            this.currentValue = currentValue;
            if ((this.isHalf) && (this.currentValue == -1)) {
                updateValueForHalf(false);

            } else {
                updateValue(false);
            }
        }
    }

    public int getValue() {
        return this.currentValue;
    }

    public void setIsHalf(boolean isHalf) {
        this.isHalf = isHalf;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

}
