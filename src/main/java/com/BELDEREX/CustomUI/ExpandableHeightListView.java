package com.BELDEREX.CustomUI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that, when expanded, measures to the full height of its items,
 * so it can stand inside a ScrollView.
 */
public class ExpandableHeightListView extends ListView
{
	private boolean expanded = false;

	public ExpandableHeightListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (expanded)
		{
			// MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
			// largest size that fits. AT_MOST then lets every row count.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
			// Pins the full measured height in the layout params, so this view needs a parent that
			// has already given it params.
			getLayoutParams().height = getMeasuredHeight();
		}
		else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
