/*
 * Menu category record filled from text values. Numeric setters parse strings and use a fixed
 * fallback when parsing fails. Names are keyed by the language code from Utility.getLangType, and
 * foods sit in a map keyed by food ID. getFoodList builds a new list sorted by
 * Restaurant.FoodComparator, and getFoodMap returns a shallow clone, so callers cannot add to or
 * remove from the stored map.
 */
package com.BELDEREX.Data;

import com.BELDEREX.Util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Category
{
	private int ID;
	private int orderID;
	private int implicitOrder;
	private boolean isSide;
	private boolean hidden;
	private String imgURL;
	private Date modDate;
	private HashMap<Integer, String> nameList;
	private HashMap<Integer, Food> foodList;
	
	public Category()
	{
		foodList = new HashMap<Integer, Food>();
		nameList = new HashMap<Integer, String>();
		isSide = false;
	}
	
	public int getID()
	{
		return ID;
	}
	
	public void setID(String iD)
	{
		try
		{
			ID = Integer.parseInt(iD);
		}
		catch (NumberFormatException ex)
		{
			// A null or non-numeric ID, such as "abc", becomes -1.
			ID = -1;
		}
	}
	
	public void setHidden(boolean hidden)
	{
		this.hidden = hidden;
	}
	
	public boolean getHidden()
	{
		return this.hidden;
	}
	
	public int getOrderID()
	{
		return orderID;
	}
	
	public void setOrderID(String iD)
	{
		try
		{
			orderID = Integer.parseInt(iD);
		}
		catch (NumberFormatException ex)
		{
			// An unparsable order value falls back to 1, the same as in setImplicitOrder.
			orderID = 1;
		}
	}
	
	public int getImplicitOrder()
	{
		return implicitOrder;
	}
	
	public void setImplicitOrder(String implicitOrder)
	{
		try
		{
			this.implicitOrder = Integer.parseInt(implicitOrder);
		}
		catch (NumberFormatException ex)
		{
			this.implicitOrder = 1;
		}
	}
	
	public String getImgURL()
	{
		return imgURL == null? "":imgURL;
	}
	
	public void setImgURL(String imgURL)
	{
		this.imgURL = imgURL;
	}
	
	public Date getModDate()
	{
		// With no parsed date, every call returns a fresh Date for the current time.
		return modDate == null? new Date():modDate;
	}
	
	public void setModDate(String modDate)
	{
		this.modDate = Utility.formatDate(modDate);
	}
	
	public boolean isSide()
	{
		return isSide;
	}
	
	public void setSide(String isSide)
	{
		// Any value other than exactly "0", null included, marks the category as a side.
		this.isSide = !"0".equals(isSide);
	}
	
	public void addNameItem(String lang, String value)
	{
		nameList.put(Utility.getLangType(lang), value);
	}
	
	public String getNameItem(int lang)
	{
		String res = nameList.get(lang);
		if (res == null)
		{
			res = "";
		}
		return res;
	}
	
	public ArrayList<Food> getFoodList()
	{
		ArrayList<Food> temp = new ArrayList<Food>(foodList.values());
		Collections.sort(temp, new Restaurant.FoodComparator());
		return temp;
	}
	
	public HashMap<Integer, Food> getFoodMap()
	{
		return (HashMap<Integer, Food>)foodList.clone();
	}
	
	public void addFoodItem(Food food)
	{
		// A food whose ID is already present replaces the earlier one.
		foodList.put(food.getID(), food);
	}
	
	public int[] getSupportLang()
	{
		int i = 0;
		// Keys come out in HashMap iteration order, not sorted.
		int[] temp = new int[nameList.size()];
		for (Map.Entry<Integer, String> entry : nameList.entrySet())
		{
			temp[i++] = entry.getKey();
		}
		return temp;
	}
}
