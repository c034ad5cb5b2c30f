/*
 * LinearLayout whose setPressed ignores every call and never runs the base class, so this layout
 * never takes the pressed state.
 */
package com.BELDEREX.CustomUI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UnpressableLinearLayout extends LinearLayout
{

	public UnpressableLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed)
	{
		//ignore the action
	}
}
