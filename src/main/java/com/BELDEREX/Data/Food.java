/*
 * Menu item record built from text values. Numeric setters parse their string and fall back on
 * failure to -1 for the ID, 1 for the order, 0 for likes and 0.0 for the price. Names,
 * descriptions and notes are stored per language code from Utility.getLangType. Text getters never
 * return null: a missing image URL or language entry comes back as an empty string.
 */
package com.BELDEREX.Data;

import com.BELDEREX.Util.Utility;

import java.util.Date;
import java.util.HashMap;

public class Food
{
	private int ID;
	private int orderID;
	private Date modDate;
	private String imgURL;
	private String addSide;
	private int like;
	private float price;
	private boolean halfPortion;
	private HashMap<Integer, String> descriptionList;
	private HashMap<Integer, String> nameList;
	private HashMap<Integer, String> noteList;
	
	public Food()
	{
		nameList = new HashMap<Integer, String>();
		descriptionList = new HashMap<Integer, String>();
		noteList = new HashMap<Integer, String>();
		price = 0.0f;
		// addSide is kept as a raw string and parsed on each getAddSide call; "0" makes the
		// default read as 0.
		this.addSide = "0";
		this.halfPortion = false;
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
			ID = -1;
		}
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
			orderID = 1;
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
	
	public int getAddSide()
	{
		try
		{
			return Integer.parseInt(this.addSide);
		}
		catch (NumberFormatException ex)
		{
			// A null or non-numeric stored value, such as "x", reads as 0.
			return 0;
		}
	}
	
	public void setAddSide(String addSide)
	{
		this.addSide = addSide;
	}
	
	public boolean isHalfPortion()
	{
		return halfPortion;
	}
	
	public void setHalfPortion(String halfPortion)
	{
		// Any value other than exactly "0", null included, enables half portions.
		this.halfPortion = !"0".equals(halfPortion);
	}
	
	public float getPrice()
	{
		return price;
	}
	
	public void setPrice(String price)
	{
		try
		{
			this.price = Float.parseFloat(price);
		}
		catch (NumberFormatException ex)
		{
			this.price = 0.0f;
		}
	}
	
	public int getLike()
	{
		return like;
	}
	
	public void setLike(String like)
	{
		try
		{
			this.like = Integer.parseInt(like);
		}
		catch (NumberFormatException ex)
		{
			this.like = 0;
		}
	}
	
	public void addNameItem(String lang, String value)
	{
		// A second value for the same language code overwrites the first.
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
	
	public void addDescriptionItem(String lang, String value)
	{
		descriptionList.put(Utility.getLangType(lang), value);
	}
	
	public String getDescriptionItem(int lang)
	{
		String res = descriptionList.get(lang);
		if (res == null)
		{
			res = "";
		}
		return res;
	}
	
	public void addNoteItem(String lang, String value)
	{
		noteList.put(Utility.getLangType(lang), value);
	}
	
	public String getNoteItem(int lang)
	{
		String res = noteList.get(lang);
		if (res == null)
		{
			res = "";
		}
		return res;
	}
}
