/*
 * Compound rating widget: it inflates a layout of five check boxes plus a label, checks the first
 * four, and routes every box click to one shared listener. The listener stores the clicked box's
 * tag as a zero-based index, checks all boxes up to it and clears the rest, so getValue reports a
 * rating from 1 to 5.
 */
package com.BELDEREX.CustomUI;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BELDEREX.Menu.R;

public class RatingControl extends LinearLayout
{
	private CheckBox[] items;
	/**
	 * Zero-based index of the highest checked box; 3 matches the four boxes checked below, so
	 * getValue returns 4 before any click.
	 */
	private int currentValue = 3;
	
	public RatingControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		/* ROOT of the layout of the control */
		LinearLayout compoundView = (LinearLayout) li.inflate(
			R.layout.rating_control, this);
		/* Assign our control componentes to our items */
		items = new CheckBox[5];
		items[0] = (CheckBox) compoundView.findViewById(R.id.rate_1);
		items[1] = (CheckBox) compoundView.findViewById(R.id.rate_2);
		items[2] = (CheckBox) compoundView.findViewById(R.id.rate_3);
		items[3] = (CheckBox) compoundView.findViewById(R.id.rate_4);
		items[4] = (CheckBox) compoundView.findViewById(R.id.rate_5);
		/* Default rating: the first four items are checked */
		for (int i = 0; i < 4; i++)
		{
			items[i].setChecked(true);
		}
		/*assign a custom event listenser*/
		RateChangeListener event_listener = new RateChangeListener();
		for (int i = 0; i < 5; i++)
		{
			items[i].setOnClickListener(event_listener);
		}

		/* Apply the attribute */
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RateControl);
		
		/* Assign the rating text */
		TextView tv = (TextView) compoundView.findViewById(R.id.rating_text);
		tv.setText(a.getText(R.styleable.RateControl_text));
		
		// The label text is read before recycling because the TypedArray must not be used after
		// this call.
		a.recycle();
	}
	
	public int getValue()
	{
		return currentValue + 1;
	}

	private class RateChangeListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Each box's tag must be a String holding 0 to 4. For example, tag "1" checks boxes 0
			// and 1, clears boxes 2 to 4, and getValue then gives 2.
			currentValue = Integer.parseInt((String)v.getTag());
			for (int i = 0; i <= currentValue; i++)
				items[i].setChecked(true);
			for (int i = currentValue + 1; i < 5; i++)
				items[i].setChecked(false);
		}
	}
}
