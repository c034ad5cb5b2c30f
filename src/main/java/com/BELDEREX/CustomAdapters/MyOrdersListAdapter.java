/*
 * Shows saved orders one per ViewPager page, each with a header holding the order total in the
 * current currency, a grid of its items through MyOrdersDetailListAdapter, and choose and delete
 * buttons. Choose makes the tapped order the current one and asks the hosting MyOrders activity to
 * update its price. Delete removes the order from the shared list, saves what remains, and calls
 * notifyDataSetChanged.
 */
package com.BELDEREX.CustomAdapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.BELDEREX.Data.Order;
import com.BELDEREX.Menu.MyOrders;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class MyOrdersListAdapter extends PagerAdapter
{
	private Context context;

	/**
	 * The caller's list; delete removes entries from it directly.
	 */
	private ArrayList<Order> items;

	private int resId;

	private LayoutInflater inflater;
	
	public MyOrdersListAdapter(Context context, int textViewResourceId, ArrayList<Order> objects)
	{
		this.context = context;
		this.items = objects;
		this.resId = textViewResourceId;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object instantiateItem(View collection, int position)
	{		
		View view = inflater.inflate(resId, null);
		ViewHolder holder = new ViewHolder();
		holder.list = (GridView) view.findViewById(R.id.orderitem_list);
		holder.orderName = (TextView) view.findViewById(R.id.order_name);
		holder.delete=(ImageButton) view.findViewById(R.id.delete);
		holder.choose=(ImageButton) view.findViewById(R.id.choose);
		view.setTag(holder);
		
		Order item = items.get(position);
		if (item != null)
		{
			// The header wraps the order label and the formatted total in angle brackets, rounded
			// when the content provider says to round.
			holder.orderName.setText("< " + context.getString(R.string.my_order) + " (" + Utility.getCurrencyVal(Utility.getContentProvider(context).getCurrentCurrency(), item.getTotalSum(),Utility.getContentProvider(context).isRound()) + ") >");
			holder.choose.setTag(position);
			holder.choose.setOnClickListener(new ChooseItemClickListener());
			holder.delete.setTag(position);
			holder.delete.setOnClickListener(new DeleteItemClickListener());
			holder.list.setAdapter(new MyOrdersDetailListAdapter(context, R.layout.myordersdetail_item, item.getOrderList()));
		}

		((ViewPager) collection).addView(view, 0);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == ((View) object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view)
	{
		((ViewPager) container).removeView((View) view);
	}
	
	public class ViewHolder
	{
		public GridView list;

		public TextView orderName;

		public ImageButton delete;

		public ImageButton choose;
	}
	
	private class ChooseItemClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int index = (Integer) v.getTag();
			// The index check skips a stale tag, but the host is always cast to MyOrders, so this
			// adapter needs a MyOrders context.
			if (index < items.size())
			{
				Utility.getContentProvider(context).setCurrentOrder(items.get(index),true);
			}
			((MyOrders) context).updatePriceDelegate();
		}
	}
	
	private class DeleteItemClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int index = (Integer) v.getTag();
			if (index < items.size())
			{				
				// index is an int, so remove deletes by position. The remaining list is saved
				// through the application context.
				items.remove(index);
				Utility.getContentProvider(context).serializeOrders(context.getApplicationContext(),items);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * After a delete the positions shift and the stored tags would point to the wrong orders;
	 * POSITION_NONE rebuilds every page so the tags match again.
	 */
	@Override
	public int getItemPosition(Object object)
	{
		return POSITION_NONE;
	}

}
