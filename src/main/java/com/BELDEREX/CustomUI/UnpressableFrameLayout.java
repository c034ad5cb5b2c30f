/*
 * FrameLayout whose setPressed ignores every call and never runs the base class, so this layout
 * never takes the pressed state.
 */
package com.BELDEREX.CustomUI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnpressableFrameLayout extends FrameLayout {

	public UnpressableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed) {
		//ignore the action
	}

}
