/*
 * Shows one food per page of a ViewPager for a single category and keeps a parallel array of
 * pending order items, one slot per page, that the page controls edit. refreshData builds that
 * array from the current order, preloading only the slot whose food matches the order item at
 * orderID. instantiateItem gives an empty slot a default item, binds the food's texts, price,
 * likes, side list and image, and ties the count, like, note and select controls to the slot
 * through the page position stored in their tags. A slot joins the current order when its count
 * changes or select is tapped, while like and note only edit the slot.
 */
package com.BELDEREX.CustomAdapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.CustomApplication.OnLoadCompleteInterface;
import com.BELDEREX.CustomUI.ExpandableHeightListView;
import com.BELDEREX.CustomUI.NumberControl;
import com.BELDEREX.CustomUI.NumberControl.OnValueChangeListener;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Menu.R;
import com.BELDEREX.Util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailFoodListAdapter extends PagerAdapter implements OnValueChangeListener,OnPageChangeListener
{
	/**
	 * Indexed by page position, parallel to items; a null slot means the page has no pending item
	 * yet, and instantiateItem fills it on first display.
	 */
	private OrderItem[] orderItems;

	private Context context;

	private ArrayList<Food> items;

	private int resId;

	private LayoutInflater inflater;

	private int categoryID;

	/**
	 * Taken from the first instantiateItem call and used only by onPageSelected to reach the
	 * attached pages.
	 */
	private ViewPager viewPager;

	private Order currentOrder;

	/**
	 * Shared scratch buffer for getPrice, emptied after every call so no text carries over between
	 * prices.
	 */
	private StringBuilder strBuilder;

	/**
	 * Index into the current order's item list, or -1 when no existing order item is being edited.
	 */
	private int orderID;

	public DetailFoodListAdapter(Context context, int textViewResourceId, ArrayList<Food> objects, int categoryID, int orderID)
	{
		this.items = objects;
		this.context = context;
		this.resId = textViewResourceId;
		this.categoryID = categoryID;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		strBuilder = new StringBuilder();
		this.orderID = orderID;
		// Must run after items and context are set, because it sizes the slot array from items and
		// reads the order through context.
		this.refreshData(orderID);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	/**
	 * Replaces the slot array, dropping any pending edits, and reloads the current order. With
	 * orderID -1 every slot stays null. Otherwise the food ID of the order item at that index is
	 * matched against items in order, and only the first match gets that same OrderItem object, so
	 * edits on that page change the order entry directly. Example: order item food ID 17, items
	 * with IDs 5, 17, 17 gives slot 1 only.
	 */
	public void refreshData(int orderID)
	{
		orderItems = new OrderItem[items.size()];
		currentOrder = Utility.getContentProvider(context).getCurrentOrder();
		if (orderID != -1)
		{
			int val = currentOrder.getOrderList().get(orderID).getFoodID();
			int n = items.size();
			for (int i = 0; i < n; i++)
			{
				if (val == items.get(i).getID())
				{
					orderItems[i] = currentOrder.getOrderList().get(orderID);
					break;
				}
			}
		}
	}

	/**
	 * Nulls every slot so each page builds a fresh default item when it is next instantiated; the
	 * current order is left as it is.
	 */
	public void clearOrders()
	{
		for (int i = 0; i < orderItems.length; i++)
			orderItems[i] = null;
	}

	@Override
	public Object instantiateItem(View collection, int position)
	{
		Log.e("TEST", Integer.toString(position));
		View view = inflater.inflate(resId, null);
		ViewHolder holder = new ViewHolder();
		holder.sideList = (ExpandableHeightListView) view.findViewById(R.id.side_list);
		holder.sideList.setExpanded(true);
		holder.foodPrice = (TextView) view.findViewById(R.id.food_price);
		holder.foodName = (TextView) view.findViewById(R.id.food_name);
		holder.like = (ImageButton) view.findViewById(R.id.like);
		holder.foodLike = (TextView) view.findViewById(R.id.like_text);
		holder.foodDescription = (TextView) view.findViewById(R.id.food_description);
		holder.foodPic = (ImageView) view.findViewById(R.id.food_pic);
		holder.slideCaption = (TextView) view.findViewById(R.id.slide_caption);
		holder.note = (ImageButton) view.findViewById(R.id.note);
		holder.select = (ImageButton) view.findViewById(R.id.select);
		holder.number = (NumberControl) view.findViewById(R.id.food_count);
		view.setTag(holder);
		holder.sideList.setVisibility(View.VISIBLE);

		final Food item = items.get(position);
		OrderItem orderItem = orderItems[position];
		// A new item starts at one portion with the food's price and the category's implicit
		// order, and is kept in the slot so rebuilding this page keeps its edits; it is not in the
		// current order yet.
		if (orderItem == null)
		{
			orderItem = new OrderItem(context);
			orderItem.setFoodID(item.getID());
			orderItem.setCategoryID(categoryID);
			orderItem.setPriceFood(item.getPrice());
			orderItem.setImplicitOrder(Utility.getContentProvider(context).getCurrentRestaurant(context).getCategoryImplicitOrder(categoryID));
			orderItem.setFoodCount(1);
			orderItems[position] = orderItem;
		}
		if (item != null)
		{
			// A nonzero add-side value names the side list to show; zero hides the side caption.
			if (item.getAddSide() != 0)
			{
				holder.slideCaption.setVisibility(View.VISIBLE);
				ArrayList<ArrayList<Food>> sides = Utility.getContentProvider(context).getCurrentRestaurant(context).getCategorySideListAdapter(item.getAddSide());
				SideListAdapter.OnLayoutLoaded layoutLoadedListener = new SideListAdapter.OnLayoutLoaded()
				{
					
					// Toggles the side selection: clears an existing one, otherwise selects the tapped side
					@Override
					public void onLoad(int row, int column, SideListAdapter sideAdapter)
					{
						// A side ID of -1 means none chosen. While one is set, any tap clears it
						// and its price, so choosing a different side takes a clearing tap first.
						if (orderItems[position].getSlideID() != -1)
						{
							sideAdapter.deselect();
							orderItems[position].setSlideID(-1);
							orderItems[position].setPriceSlide(0);
						}
						else
						{
							sideAdapter.setSelectedItem(row, column);
							orderItems[position].setSlideID(sideAdapter.getItem(row).get(column).getID());
							orderItems[position].setPriceSlide(sideAdapter.getItem(row).get(column).getPrice());
						}
					}
				};
				final SideListAdapter slideAdapter = new SideListAdapter(context, R.layout.sidelist_item, sides, layoutLoadedListener);

				holder.sideList.setAdapter(slideAdapter);
				// Restores the stored side when a page is rebuilt; (-1, -1) marks nothing
				// selected.
				if (orderItem.getSlideID() != -1)
					slideAdapter.setInitSelectedItem(orderItem.getSlideID());
				else
					slideAdapter.setSelectedItem(-1, -1);
			}
			else
				holder.slideCaption.setVisibility(View.INVISIBLE);
			holder.foodName.setText(item.getNameItem(Utility.getContentProvider(context).getCurrentLanguage()));
			holder.foodDescription.setText(item.getDescriptionItem(Utility.getContentProvider(context).getCurrentLanguage()));
			holder.foodPrice.setText(getPrice(item.getPrice()));
			// Adds one to the stored like count when this slot has already been liked, matching
			// the increment LikeClickListener makes.
			holder.foodLike.setText(String.valueOf(item.getLike()+((orderItem.isAddLike())?1:0)));
			// One listener class serves every page, so each control carries the page position as
			// its tag and the listeners read it back to find the slot.
			holder.foodLike.setTag(position);
			holder.number.setTag(position);
			holder.number.setIsHalf(item.isHalfPortion());
			holder.number.setValue(orderItem.getFoodCount());
			holder.number.setOnValueChangeListener(this);
			holder.like.setOnClickListener(new LikeClickListener());
			holder.note.setTag(position);
			holder.note.setOnClickListener(new NoteClickListener());
			holder.select.setTag(position);
			holder.select.setOnClickListener(new SelectClickListener());
			final ImageView finalfoodPicImageView = holder.foodPic;

			// Load errors are ignored and leave the image view as the layout set it.
			CustomApplication.loadImage(context, holder.foodPic, item.getImgURL(), new OnLoadCompleteInterface()
			{
				@Override
				public void OnLoadError()
				{
				}

				@Override
				public void OnLoadComplete(final Bitmap bitmap)
				{
					if (bitmap != null)
					{
						// Defer resizing until the image view has been measured
						if (finalfoodPicImageView.getMeasuredWidth() == 0)
						{
							finalfoodPicImageView.post(new Runnable()
							{

								@Override
								public void run()
								{
									updateImageHeight(bitmap, finalfoodPicImageView, position);
								}
							});
						}
						else
							updateImageHeight(bitmap, finalfoodPicImageView, position);
					}
				}
			}, false);
		}
		if (viewPager == null)
			viewPager = (ViewPager)collection;
		((ViewPager) collection).addView(view, 0);

		return view;
	}

	/**
	 * Sets the view height so the image keeps the bitmap's aspect ratio at the view's measured
	 * width, e.g. an 800x600 bitmap in a 400-wide view gives 0.75 * 400 = 300. The cast needs the
	 * image's parent to be a LinearLayout.
	 */
	private void updateImageHeight(Bitmap bitmap, ImageView foodPicImageView, int position)
	{
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		LayoutParams lp = (LayoutParams) foodPicImageView.getLayoutParams();
		lp.height = (int) (((double) bitmapHeight / (double) bitmapWidth) * foodPicImageView.getMeasuredWidth());
		foodPicImageView.setLayoutParams(lp);
	}

	// Price in the current currency followed by the price in each of the restaurant's other currencies
	private String getPrice(float price)
	{
		HashMap<Integer, Float> curList = Utility.getContentProvider(context).getCurrentRestaurant(context).getCurrencyList();
		strBuilder.append(Utility.getCurrencyVal(Utility.getContentProvider(context).getCurrentCurrency(), price,Utility.getContentProvider(context).isRound()));
		for (Map.Entry<Integer, Float> entry : curList.entrySet())
		{
			// Other currencies are converted by dividing by the entry's rate and never rounded,
			// e.g. price 10 at rate 2 gives 5.
			strBuilder.append(Utility.getCurrencyVal(entry.getKey(), price / entry.getValue(), false));
		}
		String temp = strBuilder.toString();
		strBuilder.setLength(0);
		return temp;
	}

	/**
	 * The number control reports -1 for a half portion; the half flag follows that, and the count
	 * stores the raw value, -1 included. The contains check keeps the slot item from being added
	 * to the order twice.
	 */
	@Override
	public void OnValueChange(View view, int currentValue)
	{
		int position = (Integer) view.getTag();
		if (currentValue == -1)
			orderItems[position].setHalf(true);
		else
			orderItems[position].setHalf(false);
		orderItems[position].setFoodCount(currentValue);
		if (!currentOrder.getOrderList().contains(orderItems[position]))
			currentOrder.addOrderItem(orderItems[position]);
	}

	/**
	 * Only the view is removed; the slot keeps its item, so the page comes back with its edits.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object view)
	{
		((ViewPager) container).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == ((View) object);
	}

	public class ViewHolder
	{
		public ImageView foodPic;

		public ExpandableHeightListView sideList;

		public TextView foodPrice;

		public TextView foodName;

		public TextView foodLike;

		public ImageButton like;

		public TextView foodDescription;

		public TextView slideCaption;

		public ImageButton note;

		public ImageButton select;

		public NumberControl number;
	}

	private class LikeClickListener implements OnClickListener
	{
		@Override
		public void onClick(View arg0)
		{
			// Finds the like count through the button's parent, so like_text must sit beside the
			// like button in the layout; its tag gives the slot.
			TextView text = (TextView) ((View) arg0.getParent()).findViewById(R.id.like_text);
			// Each slot takes one like; later taps change nothing. The new number comes from
			// parsing the shown text.
			if (!orderItems[(Integer) text.getTag()].isAddLike())
			{
				text.setText(String.valueOf(Integer.parseInt(text.getText().toString()) + 1));
				orderItems[(Integer) text.getTag()].setAddLike(true);
			}

		}
	}

	private class NoteClickListener implements OnClickListener
	{
		@Override
		public void onClick(View arg0)
		{
			// The list panel's tag holds the index of the chosen preset note, -1 for none, and the
			// confirm handler reads it.
			final int position = (Integer) arg0.getTag();
			final Dialog noteDialog = new Dialog(context, R.style.Dialog);
			noteDialog.setContentView(R.layout.note_dialog);
			final EditText noteText = (EditText) noteDialog.findViewById(R.id.note_text);
			noteText.setText(orderItems[position].getFoodNote());
			final LinearLayout noteChooser = (LinearLayout) noteDialog.findViewById(R.id.list_panel);
			noteChooser.setTag(-1);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final String[] noteData;
			String note = items.get(position).getNoteItem(Utility.getContentProvider(context).getCurrentLanguage());

			if (note != null && note.length() > 0)
			{
				// Presets come from the food's note string split on commas, e.g. "a,b,c" gives
				// three buttons. The first uses the up drawable, the last the down one and the
				// rest the middle one; a single preset gets the up drawable, since index 0 is
				// checked first.
				noteData = note.split(",");

				for (int i = 0; i < noteData.length; i++)
				{
					FrameLayout view = (FrameLayout) inflater.inflate(R.layout.note_choose_item, null);
					noteChooser.addView(view);
					int resID;
					if (i == 0)
						resID = R.drawable.notelist_up_button;
					else if (i == noteData.length - 1)
						resID = R.drawable.notelist_down_button;
					else
						resID = R.drawable.notelist_middle_button;
					ImageButton button = (ImageButton) view.findViewById(R.id.note_button);
					button.setImageResource(resID);
					button.setTag(i);
					final String[] noteValues = noteData;
					button.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							((TextView) ((View) noteChooser.getParent().getParent()).findViewById(R.id.dropdown_text)).setText(noteValues[(Integer) v.getTag()]);
							noteChooser.setTag(v.getTag());
							noteChooser.setVisibility(View.GONE);
						}
					});
					((TextView) view.findViewById(R.id.note_text)).setText(noteData[i]);
				}
				((ImageView) noteDialog.findViewById(R.id.dropdown)).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (noteChooser.getVisibility() == View.VISIBLE)
							noteChooser.setVisibility(View.GONE);
						else
							noteChooser.setVisibility(View.VISIBLE);
					}
				});

			}
			else
			{
				noteData = null;
			}
			final String[] noteValues = noteData;
			((ImageView) noteDialog.findViewById(R.id.confirm)).setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					String note = "";
					// The saved note is the chosen preset, a newline, then the typed text, e.g.
					// preset "x" and text "y" give "x\ny". It replaces the slot's note but does
					// not add the item to the order.
					if ((Integer) noteChooser.getTag() != -1)
						note += noteValues[(Integer) noteChooser.getTag()] + "\n";
					note += noteText.getText().toString();
					orderItems[position].setFoodNote(note);
					noteDialog.dismiss();
				}
			});
			((ImageView) noteDialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					noteDialog.dismiss();
				}
			});
			noteDialog.show();
		}
	}

	private class SelectClickListener implements OnClickListener
	{
		@Override
		public void onClick(View arg0)
		{
			// A count of 0 removes the item from the order and puts a new OrderItem built from it
			// in the slot. A nonzero count adds the item only if it is absent and then shows a
			// toast; otherwise nothing happens.
			int position = (Integer) arg0.getTag();
			if (orderItems == null)
				refreshData(orderID);
			if (orderItems[position].getFoodCount() == 0)
			{
				currentOrder.deleteOrderItem(orderItems[position]);
				orderItems[position] = new OrderItem(context, orderItems[position]);
			}
			else if (!currentOrder.getOrderList().contains(orderItems[position]))
			{
				currentOrder.addOrderItem(orderItems[position]);
				Toast.makeText(context, R.string.add_order_text, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
		
	}

	// Scroll every page's side list back to the top
	@Override
	public void onPageSelected(int arg0)
	{
		// Only pages currently attached to the pager are reset, and each page layout must contain
		// side_list_scroll_view_main for the lookup to find it.
		if(viewPager!=null)
			for(int i=0;i<viewPager.getChildCount();i++)
				viewPager.getChildAt(i).findViewById(R.id.side_list_scroll_view_main).scrollTo(0, 0);
	}

	/**
	 * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which then rebinds
	 * from the slot array.
	 */
	@Override
	public int getItemPosition(Object object)
	{
		return POSITION_NONE;
	}
}
