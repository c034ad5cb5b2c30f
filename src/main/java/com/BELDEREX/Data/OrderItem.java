/*
 * One line of an order: a food plus an optional slide item whose price adds to it, a count, a note
 * and an implicit-order group. setFood and setSlide parse IDs, look the food up in the current
 * restaurant through the Context and copy its price, so the Context must be set first. The numeric
 * count and price setters notify the delegate, normally the owning Order, so totals refresh.
 * setFoodCount(String) and setImplicitOrder(String) only store their value.
 */
package com.BELDEREX.Data;

import android.content.Context;

import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.Utility;

public class OrderItem
{
	private int categoryID;
	private int foodID;
	private int slideID;
	private int foodCount;
	private int implicitOrder;
	private float priceFood;
	private float priceSlide;
	private String foodNote;
	private boolean addLike; /*phan nguoi dung cho food vao danh sach like*/
	private boolean isHalf; /*value = 0.5 => isHalf = true*/
	private boolean isSync;
	/**
	 * Transient, so neither field is serialized; restore them with setContext and setDelegate
	 * before calling setFood, setSlide or a half-portion getTotalPrice.
	 */
	private transient Context context;
	private transient Constant.ChangeOrderPrice delegate;
	
	public OrderItem(Context context)
	{
		this.context = context;
		this.foodID = -1;
		this.categoryID = -1;
		this.slideID = -1;
		this.foodCount = 0;
		this.implicitOrder = 1;
		this.priceFood = 0;
		this.priceSlide = 0;
		this.addLike = false;
		this.isHalf = false;
		this.isSync = false;
		this.foodNote = "";
	}
	
	/**
	 * Copies only the food, category, food price, implicit order and sync flag. Slide, count,
	 * note, like and half flags start fresh, and no delegate is set.
	 */
	public OrderItem(Context context, OrderItem item)
	{
		this.context = context;
		this.foodID = item.getFoodID();
		this.categoryID = item.getCategoryID();
		this.priceFood = item.getPriceFood();
		this.implicitOrder = item.getImplicitOrder();
		this.isSync = item.isSync();
		this.slideID = -1;
		this.foodCount = 0;
		this.priceSlide = 0;
		this.addLike = false;
		this.isHalf = false;
		this.foodNote = "";
	}
	
	public void setContext(Context context)
	{
		this.context = context;
	}
	
	public void setDelegate(Constant.ChangeOrderPrice delegate)
	{
		this.delegate = delegate;
	}
	
	public int getCategoryID()
	{
		return this.categoryID;
	}
	
	public void setCategoryID(int categoryID)
	{
		this.categoryID = categoryID;
	}
	
	public int getFoodID()
	{
		return this.foodID;
	}
	
	public void setFoodID(int foodID)
	{
		this.foodID = foodID;
	}
	
	public void setFood(String categoryID, String foodID)
	{
		try
		{
			this.foodID = Integer.parseInt(foodID);
			this.categoryID = Integer.parseInt(categoryID);
			// An unknown food sets the ID to -1 and leaves the previous price unchanged.
			Food food = Utility.getContentProvider(context).getCurrentRestaurant(context).getFood(this.categoryID, this.foodID);
			if (food == null)
			{
				this.foodID = -1;
			}
			else
			{
				setPriceFood(food.getPrice());
			}
			// The item is marked synced even when the food was not found, but not when an ID fails
			// to parse. A bad category ID also turns foodID into -1.
			isSync = true;
		}
		catch (NumberFormatException ex)
		{
			this.foodID = -1;
		}
	}
	
	public int getSlideID()
	{
		return this.slideID;
	}
	
	public void setSlideID(int slideID)
	{
		this.slideID = slideID;
	}
	
	public void setSlide(String categoryID, String slideID)
	{
		try
		{
			this.slideID = Integer.parseInt(slideID);
			int catID = Integer.parseInt(categoryID);
			// The category ID is used only for this lookup and is not stored.
			Food food = Utility.getContentProvider(context).getCurrentRestaurant(context).getFood(catID, this.slideID);
			if (food == null)
			{
				this.slideID = -1;
			}
			else
			{
				setPriceSlide(food.getPrice());
			}
		}
		catch (NumberFormatException ex)
		{
			this.slideID = -1;
		}
	}
	
	public int getFoodCount()
	{
		return this.foodCount;
	}
	
	public void setFoodCount(int value)
	{
		this.foodCount = value;
		//update the change of foodCount
		if (delegate != null)
		{
			delegate.OnOrderPriceChanged();
		}
	}
	
	public void setFoodCount(String value)
	{
		// "0,5" (comma decimal) marks a half portion by setting count to -1 and isHalf to true.
		// Neither branch notifies the delegate.
		if ("0,5".equalsIgnoreCase(value))
		{
			this.foodCount = -1;//mark it as half
			this.isHalf = true;
		}
		else
		{
			try
			{
				this.foodCount = Integer.parseInt(value);
			}
			catch (NumberFormatException ex)
			{
				this.foodCount = 0;
			}
		}
	}
	
	public boolean isAddLike()
	{
		return this.addLike;
	}
	
	public void setAddLike(boolean value)
	{
		this.addLike = value;
	}
	
	public boolean isHalf()
	{
		return isHalf;
	}
	
	public void setHalf(boolean isHalf)
	{
		this.isHalf = isHalf;
	}
	
	public void setSync(boolean value)
	{
		this.isSync = value;
	}
	
	public boolean isSync()
	{
		return this.isSync;
	}
	
	public String getFoodNote()
	{
		return this.foodNote;
	}
	
	public void setFoodNote(String value)
	{
		this.foodNote = value;
	}
	
	public int getImplicitOrder()
	{
		return this.implicitOrder;
	}
	
	public void setImplicitOrder(int value)
	{
		this.implicitOrder = value;
	}
	
	public void setImplicitOrder(String value)
	{
		try
		{
			this.implicitOrder = Integer.parseInt(value);
		}
		catch (NumberFormatException ex)
		{
			this.implicitOrder = 1;
		}
	}
	
	public float getPriceFood()
	{
		return priceFood;
	}
	
	public void setPriceFood(float priceFood)
	{
		this.priceFood = priceFood;
		if (delegate != null)
		{
			delegate.OnOrderPriceChanged();
		}
	}
	
	public float getPriceSlide()
	{
		return priceSlide;
	}
	
	public void setPriceSlide(float priceSlide)
	{
		this.priceSlide = priceSlide;
		if (delegate != null)
		{
			delegate.OnOrderPriceChanged();
		}
	}
	
	public float getTotalPrice()
	{
		if (isHalf)
		{
			// A half portion ignores the count except for zero and treats getHalfPrice as a
			// percentage of food plus slide. For example, food 10, slide 2 and halfPrice 60 give
			// 12 * 60 / 100 = 7.2, which also holds for the -1 count set by "0,5".
			return foodCount == 0? 0.0f:((priceFood + priceSlide) * Utility.getContentProvider(context).getCurrentRestaurant(context).getHalfPrice()/100.0f);
		}
		else
		{
			// A full portion multiplies: food 10, slide 2 and count 3 give 36.
			return (priceFood + priceSlide) * foodCount;
		}
	}
}
