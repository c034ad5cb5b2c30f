/*
 * Holds one restaurant's contact details and ratings, plus the CommentItem entries attached to it.
 * Each field is set and read through its own accessor with no checks or conversion, and entries
 * are appended one at a time.
 */
package com.BELDEREX.Data;

import java.util.ArrayList;

public class Comment
{
	private String restaurantName;
	private String phone1, phone2, phone3, phone4;
	private String email1, email2, email3;
	private String www;
	/**
	 * Ratings are kept as the text that was set; nothing here parses them or keeps rateTotal in
	 * line with the other three.
	 */
	private String rateFood, rateService, rateInterior, rateTotal;
	/**
	 * Created empty with the object, so getCommentList never returns null, even before any item is
	 * added.
	 */
	private ArrayList<CommentItem> commentList = new ArrayList<CommentItem>();
	
	public String getRestaurantName()
	{
		return restaurantName;
	}
	
	public void setRestaurantName(String restaurantName)
	{
		this.restaurantName = restaurantName;
	}
	
	public String getPhone1()
	{
		return phone1;
	}
	
	public void setPhone1(String phone1)
	{
		this.phone1 = phone1;
	}
	
	public String getPhone2()
	{
		return phone2;
	}
	
	public void setPhone2(String phone2)
	{
		this.phone2 = phone2;
	}
	
	public String getPhone3()
	{
		return phone3;
	}
	
	public void setPhone3(String phone3)
	{
		this.phone3 = phone3;
	}
	
	public String getPhone4()
	{
		return phone4;
	}
	
	public void setPhone4(String phone4)
	{
		this.phone4 = phone4;
	}
	
	public String getEmail1()
	{
		return email1;
	}
	
	public void setEmail1(String email1)
	{
		this.email1 = email1;
	}
	
	public String getEmail2()
	{
		return email2;
	}
	
	public void setEmail2(String email2)
	{
		this.email2 = email2;
	}
	
	public String getEmail3()
	{
		return email3;
	}
	
	public void setEmail3(String email3)
	{
		this.email3 = email3;
	}
	
	public String getWww()
	{
		return www;
	}
	
	public void setWww(String www)
	{
		this.www = www;
	}
	
	public String getRateFood()
	{
		return rateFood;
	}
	
	public void setRateFood(String rateFood)
	{
		this.rateFood = rateFood;
	}
	
	public String getRateService()
	{
		return rateService;
	}
	
	public void setRateService(String rateService)
	{
		this.rateService = rateService;
	}
	
	public String getRateInterior()
	{
		return rateInterior;
	}
	
	public void setRateInterior(String rateInterior)
	{
		this.rateInterior = rateInterior;
	}
	
	public String getRateTotal()
	{
		return rateTotal;
	}
	
	public void setRateTotal(String rateTotal)
	{
		this.rateTotal = rateTotal;
	}
	
	public void addCommentItem(CommentItem item)
	{
		// Appends in call order with no duplicate or null check, so the same item can appear
		// twice.
		commentList.add(item);
	}
	
	public ArrayList<CommentItem> getCommentList()
	{
		// Returns the internal list itself, so changes a caller makes to it change this object's
		// entries.
		return commentList;
	}
}
