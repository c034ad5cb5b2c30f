/*
 * Plain holder for one review: service, food and interior ratings, a date and the comment text.
 * All are stored as the given strings with no parsing or defaults, so each getter returns null
 * until its setter runs.
 */
package com.BELDEREX.Data;

public class CommentItem
{
	private String rateService;
	private String rateFood;
	private String rateInterior;
	
	private String date;
	private String comment;
	
	public String getRateService()
	{
		return rateService;
	}
	
	public void setRateService(String rateService)
	{
		this.rateService = rateService;
	}
	
	public String getRateFood()
	{
		return rateFood;
	}
	
	public void setRateFood(String rateFood)
	{
		this.rateFood = rateFood;
	}
	
	public String getRateInterior()
	{
		return rateInterior;
	}
	
	public void setRateInterior(String rateInterior)
	{
		this.rateInterior = rateInterior;
	}
	
	public String getDate()
	{
		return date;
	}
	
	public void setDate(String date)
	{
		this.date = date;
	}
	
	public String getComment()
	{
		return comment;
	}
	
	public void setComment(String comment)
	{
		this.comment = comment;
	}
}
