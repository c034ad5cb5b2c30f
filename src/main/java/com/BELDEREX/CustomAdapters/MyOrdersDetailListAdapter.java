/*
 * Fills a list or grid with the items of one order, one row each, showing the food's name, image
 * and a count drawn from digit images. getView reuses recycled rows through the holder and looks
 * the food up in the current restaurant by category and food ID. When that lookup gives null, the
 * row shows an unknown name, a zero count and a default logo instead.
 */
package com.BELDEREX.CustomAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;

public class MyOrdersDetailListAdapter extends ArrayAdapter<OrderItem>
{
	private Context context;

	private ArrayList<OrderItem> items;

	private int resId;

	private LayoutInflater inflater;

	/**
	 * Used with getIdentifier to find the digit drawables by name, "n" followed by the digit.
	 */
	private final String packageName;
	
	public MyOrdersDetailListAdapter(Context context, int textViewResourceId, ArrayList<OrderItem> objects)
	{
		super(context, textViewResourceId, objects);
		this.context = context;
		this.items = objects;
		this.resId = textViewResourceId;
		packageName = context.getPackageName();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		final ViewHolder holder;
		// Views and the holder are built only for new rows; recycled rows get their holder back
		// from the tag.
		if (view == null)
		{
			view = this.inflater.inflate(resId, null);

			holder = new ViewHolder();
			holder.name = (TextView) view.findViewById(R.id.list_name);
			holder.logo = (ImageView) view.findViewById(R.id.list_logo);
			holder.leftDig = (ImageView) view.findViewById(R.id.left_dig);
			holder.rightDig = (ImageView) view.findViewById(R.id.right_dig);
			holder.dot = (ImageView) view.findViewById(R.id.dot);
			view.setTag(holder);
		}
		else
			holder = (ViewHolder) view.getTag();

		OrderItem item = items.get(position);
		if (item != null)
		{
			Food foodItem=Utility.getContentProvider(context).getCurrentRestaurant(context).getFood(item.getCategoryID(), item.getFoodID());
			if(foodItem==null)
			{
				holder.name.setText(R.string.unknow);
				updateValue(holder,0);
				holder.logo.setImageResource(R.drawable.form_inf_logo);				
			}
			else
			{
				holder.name.setText(foodItem.getNameItem(Utility.getContentProvider(context).getCurrentLanguage()));
				updateValue(holder,item.getFoodCount());	
				CustomApplication.loadImage(getContext(), holder.logo, foodItem.getImgURL());
			}
		}
		return view;
	}
	
	// Shows the count with digit drawables; -1 stands for a half portion (0.5)
	private void updateValue(ViewHolder holder, int value)
	{
		// Each branch sets the visibility of the left digit and the dot because rows are recycled
		// and may still show an earlier value. Examples: 7 shows only n7; 12 shows n1 and n2; 0
		// shows n0 alone.
		if(value==-1)
		{
			holder.leftDig.setVisibility(View.VISIBLE);
			holder.dot.setVisibility(View.VISIBLE);
			holder.leftDig.setImageResource(R.drawable.n0);
			holder.rightDig.setImageResource(R.drawable.n5);
		}
		else if(value==0)
		{
			holder.leftDig.setVisibility(View.GONE);
			holder.dot.setVisibility(View.GONE);
			holder.rightDig.setImageResource(R.drawable.n0);
		}
		else if(value<10)
		{
			holder.leftDig.setVisibility(View.GONE);
			holder.dot.setVisibility(View.GONE);
			holder.rightDig.setImageResource(context.getResources().getIdentifier("n"+value, "drawable", packageName));
		}else
		{
			holder.leftDig.setVisibility(View.VISIBLE);
			holder.dot.setVisibility(View.GONE);
			holder.leftDig.setImageResource(context.getResources().getIdentifier("n"+value/10, "drawable", packageName));
			holder.rightDig.setImageResource(context.getResources().getIdentifier("n"+value%10, "drawable", packageName));
		}
	}

	public class ViewHolder
	{
		public TextView name;

		public ImageView leftDig;
		
		public ImageView rightDig;
		
		public ImageView dot;

		public ImageView logo;
	}
}
