/*
 * Keeps a list of OrderItems sorted by each item's implicit order and passes price changes upward.
 * Adding an item makes this Order its delegate, so the item's numeric price and count setters call
 * OnOrderPriceChanged here, which forwards to this Order's own delegate. Adding and deleting also
 * notify that delegate directly. Deleting or clearing detaches each item's delegate so removed
 * items stop reporting.
 */
package com.BELDEREX.Data;

import com.BELDEREX.Util.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Order implements Constant.ChangeOrderPrice
{
	private ArrayList<OrderItem> orderList;
	/**
	 * Transient, so serialization skips the listener and the comparator.
	 */
	private transient Constant.ChangeOrderPrice delegate;
	private transient OrderComparator comparator;
	
	public Order()
	{
		orderList = new ArrayList<OrderItem>();
		comparator = new OrderComparator();
	}
	
	public void setDelegate(Constant.ChangeOrderPrice delegate)
	{
		this.delegate = delegate;
	}
	
	public Constant.ChangeOrderPrice getDelegate()
	{
		return this.delegate;
	}
	
	public void clearDelegate()
	{
		int count = orderList.size();
		for (int i = 0; i < count; i++)
		{
			orderList.get(i).setDelegate(null);
		}
		delegate = null;
	}
	
	public void clearData()
	{
		int count = orderList.size();
		for (int i = 0; i < count; i++)
		{
			orderList.get(i).setDelegate(null);
		}
		orderList.clear();
	}
	
	public void addOrderItem(OrderItem item)
	{
		orderList.add(item);
		item.setDelegate(this);
		// Collections.sort is stable, so items with equal implicit order keep their insertion
		// order.
		autoSort();
		if (delegate != null)
		{
			delegate.OnOrderPriceChanged();
		}
	}
	
	public void deleteOrderItem(OrderItem item)
	{
		for (int i = 0; i < orderList.size(); i++)
		{
			// Matches by identity, not equals, so an equal but distinct item stays in place.
			if (orderList.get(i) == item)
			{
				orderList.get(i).setDelegate(null);
				orderList.remove(i);
				autoSort();
				if (delegate != null)
				{
					delegate.OnOrderPriceChanged();
				}
			}
		}
	}
	
	public ArrayList<OrderItem> getOrderList()
	{
		// Returns the live list; changes made through it skip sorting and notifications.
		return orderList;
	}
	
	public float getTotalSum()
	{
		float total = 0.0f;
		for (int i = 0; i < orderList.size(); i++)
		{
			total += orderList.get(i).getTotalPrice();
		}
		return total;
	}
	
	public void setImplicitOrder(int orderPosition, int implicitOrder)
	{
		synchronized (orderList)
		{
			if (orderPosition < orderList.size())
			{
				orderList.get(orderPosition).setImplicitOrder(implicitOrder);
				autoSort();
			}
		}
	}
	
	public void autoSort()
	{
		Collections.sort(orderList, comparator);
	}
	
	public void deleteEmptyImplicitOrder()
	{
		// Walks the levels from IMPLICIT_ORDER_COUNT down to 1. When level i is empty, the pass
		// for level i-1 lowers every item above it by one, and an empty level 1 is handled after
		// the loop. For example, with the count at least 3, orders 1 and 3 become 1 and 2, and
		// orders 2 and 3 also become 1 and 2.
		int lowerOrder = 0;
		int n = orderList.size();
		boolean isCurrentPresent = false;
		for (int i = Constant.IMPLICIT_ORDER_COUNT; i > 0; i--)
		{
			isCurrentPresent = false;
			for (int j = 0; j < n; j++)
			{
				int currentValue = orderList.get(j).getImplicitOrder();
				if (currentValue == i)
				{
					isCurrentPresent = true;
				}
				if (currentValue > i)
				{
					orderList.get(j).setImplicitOrder(currentValue - lowerOrder);
				}
			}
			lowerOrder = 0;
			if (!isCurrentPresent)
			{
				lowerOrder++;
			}
		}
		// Level 1 was empty, so every item moves down one.
		if (!isCurrentPresent)
		{
			for (int j = 0; j < n; j++)
			{
				orderList.get(j).setImplicitOrder(orderList.get(j).getImplicitOrder() - 1);
			}
		}
		autoSort();
	}
	
	@Override
	public void OnOrderPriceChanged()
	{
		if (delegate != null)
		{
			delegate.OnOrderPriceChanged();
		}
	}
	
	private class OrderComparator implements Comparator<OrderItem>
	{
		@Override
		public int compare(OrderItem o1, OrderItem o2)
		{
			// Sorts ascending by implicit order.
			return (o1.getImplicitOrder() == o2.getImplicitOrder() ? 0 :
				(o1.getImplicitOrder() < o2.getImplicitOrder() ? -1 : 1));
		}
	}
}
