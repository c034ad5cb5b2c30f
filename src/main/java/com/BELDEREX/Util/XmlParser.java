/*
 * Turns XML response strings into the app's data objects: a restaurant list, categories with their
 * foods, an order, a restaurant's contact and rating data, an error code, and an auth success
 * value and caption. Each static method builds its own DOM from the string's UTF-8 bytes. It walks
 * element children, skipping "#text" nodes and, in most loops, childless elements, and passes
 * attribute and text values to setters on the data classes. Any exception, such as a parse error
 * or a missing required attribute, is caught and turned into null, or into -1 for the error code.
 * parseXmlCategoryList also writes root message fields into the content provider from Utility and
 * reports progress and checks cancellation through the request object.
 */
package com.BELDEREX.Util;

import android.content.Context;

import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Comment;
import com.BELDEREX.Data.CommentItem;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Data.Restaurant;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds only static methods, and each call creates its own factory and builder, so calls share no
 * parser state.
 */
public class XmlParser {
	/**
	 * Collects every restaurant element anywhere below the root. The attributes read below are
	 * required: if one is missing, a NullPointerException is caught and the whole list becomes
	 * null, not just that restaurant.
	 */
	public static ArrayList<Restaurant> parseXmlRestaurantList(String xmlString){
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder=factory.newDocumentBuilder();
			// getBytes can throw UnsupportedEncodingException, which the catch handles like any
			// parse failure.
			Document dom=builder.parse(new InputSource(new ByteArrayInputStream(xmlString.getBytes("utf-8"))));
			Element root=dom.getDocumentElement();
			
			NodeList items=root.getElementsByTagName("restaurant");
			
			ArrayList<Restaurant> rests=new ArrayList<Restaurant>();
			for (int i=0;i<items.getLength();i++){
				Restaurant rest= new Restaurant();
				Node item=items.item(i);
				NamedNodeMap attrBase=item.getAttributes();
				rest.setID( attrBase.getNamedItem("id").getNodeValue());
				rest.setName(attrBase.getNamedItem("name").getNodeValue());
				rest.setMainLang(attrBase.getNamedItem("main_lang").getNodeValue());
				rest.setMainCur(attrBase.getNamedItem("main_curr").getNodeValue());
				rest.setStyle(attrBase.getNamedItem("style").getNodeValue());
				rest.setIsRound(attrBase.getNamedItem("round_prices").getNodeValue());
				// Matching ignores case: "both" gives FULL, "in" gives IN and "out" gives OUT. Any
				// other value keeps UNKNOWN, so "BOTH" maps to FULL and "none" maps to UNKNOWN.
				Restaurant.AUTH_DIALOG_TYPE authDialogType=Restaurant.AUTH_DIALOG_TYPE.UNKNOWN;
				String authDialogTypeString=attrBase.getNamedItem("type").getNodeValue();
				if (authDialogTypeString.equalsIgnoreCase("both")){
					authDialogType=Restaurant.AUTH_DIALOG_TYPE.FULL;
				}else if (authDialogTypeString.equalsIgnoreCase("in")){
					authDialogType=Restaurant.AUTH_DIALOG_TYPE.IN;
				}else if (authDialogTypeString.equalsIgnoreCase("out")){
					authDialogType=Restaurant.AUTH_DIALOG_TYPE.OUT;
				}
				rest.setAuthDialogType(authDialogType);
				// True only when the text is exactly "1", so "true" or "0" both give false.
				rest.setReview(attrBase.getNamedItem("review").getNodeValue().equalsIgnoreCase("1"));
				
				
				// Child elements are optional. Text nodes and elements with no child, such as an
				// empty city element, are skipped, so their setters are never called. Names not
				// listed below are ignored.
				NodeList properties = item.getChildNodes();
				for ( int j = 0; j < properties.getLength(); j++ )
				{
					Node property = properties.item(j);
					String name = property.getNodeName();
					
					if (name.equalsIgnoreCase("#text")) continue ;
					if (property.getFirstChild()==null) continue;
					
					if (name.equalsIgnoreCase("rate_average")){
						rest.setRate(property.getFirstChild().getNodeValue());
					}else if (name.equalsIgnoreCase("phone_reservation")){
						rest.setPhone(property.getFirstChild().getNodeValue());
					}else if (name.equalsIgnoreCase("phone2_order")){
						rest.setPhone2(property.getFirstChild().getNodeValue());
					}else if (name.equalsIgnoreCase("city")){
						rest.setCity(property.getFirstChild().getNodeValue());
					}else if (name.equalsIgnoreCase("street")){
						rest.setStreet(property.getFirstChild().getNodeValue());
					}else if (name.equalsIgnoreCase("currencies")){
						// A currencies element whose child list has length 1 is skipped without
						// reading that child.
						if (property.getChildNodes().getLength()==1) continue ;
						NodeList propertiesCur = property.getChildNodes();
						for ( int k = 0; k < propertiesCur.getLength(); k++ )
						{
							Node propertyCur = propertiesCur.item(k);
							// Each currency child needs a "code" attribute and text, and is stored
							// as a code-to-text pair.
							name = propertyCur.getNodeName();
									
							if (name.equalsIgnoreCase("#text")) continue ;
							if (propertyCur.getFirstChild()==null) continue ;
					
							rest.addCurrencyList(propertyCur.getAttributes().getNamedItem("code").getNodeValue(), propertyCur.getFirstChild().getNodeValue());
						}
					}else if (name.equalsIgnoreCase("half_price")){
						rest.setHalfPrice(property.getFirstChild().getNodeValue());
					}else if (name.equalsIgnoreCase("logo")){
						rest.setLogo(property.getFirstChild().getNodeValue());
					}
					
				}
				rests.add(rest);
			}
			
			return rests;
		} catch (Exception e) {
			return null;
		} 
	}
	
	/**
	 * The caller must pass a non-null progress object, because it is used before the try block.
	 * The map is keyed by category ID, so a later category with the same ID replaces the earlier
	 * one.
	 */
	public static HashMap<Integer,Category> parseXmlCategoryList(Context context,String xmlString,AbstractAsyncRequestGet progress){
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		progress.progress(0);
		
		try {
			DocumentBuilder builder=factory.newDocumentBuilder();
			Document dom=builder.parse(new InputSource(new ByteArrayInputStream(xmlString.getBytes("utf-8"))));
			Element root=dom.getDocumentElement();
			
			// getAttribute returns an empty string when the attribute is absent, so a missing or
			// non-numeric message_type makes parseInt throw. The whole method then returns null.
			Utility.getContentProvider(context).setMessage_type(Integer.parseInt(root.getAttribute("message_type")));
			Utility.getContentProvider(context).setMessage_text(root.getAttribute("message_text"));
			
			NodeList items=root.getElementsByTagName("category");
			
			HashMap<Integer,Category> categories=new HashMap<Integer,Category>();
			int length=items.getLength();
			for (int i=0;i<length;i++){
				// Cancellation is checked once per category before any work on it. It returns
				// null, the same result as a parse failure.
				if (progress.isCancelled()){
					return null;
				}
				Category cat= new Category();
				Node item=items.item(i);
				NamedNodeMap attrBase=item.getAttributes();
				cat.setID( attrBase.getNamedItem("id").getNodeValue());
				cat.setImgURL(attrBase.getNamedItem("img").getNodeValue());
				cat.setSide(attrBase.getNamedItem("is_side").getNodeValue());
				cat.setModDate( attrBase.getNamedItem("moddate").getNodeValue());
				cat.setImplicitOrder(attrBase.getNamedItem("implicit_order").getNodeValue());
				cat.setOrderID(attrBase.getNamedItem("order").getNodeValue());
				// "hidden" is optional: when absent it is false, and when present it is true only
				// for "1".
				cat.setHidden(attrBase.getNamedItem("hidden")==null?false:attrBase.getNamedItem("hidden").getNodeValue().equals("1"));
				
				
				NodeList properties = item.getChildNodes();
				for ( int j = 0; j < properties.getLength(); j++ )
				{
					Node property = properties.item(j);
					String name = property.getNodeName();
					
					if (name.equalsIgnoreCase("#text")) continue ;
					if (property.getFirstChild()==null) continue;
					
					
					// Each child with a "lang" attribute and text becomes a name for that
					// language.
					if (name.equalsIgnoreCase("names")){
						if (property.getChildNodes().getLength()==1) continue ;
						NodeList propertiesName = property.getChildNodes();
						for ( int k = 0; k < propertiesName.getLength(); k++ )
						{
							Node propertyName = propertiesName.item(k);
							name = propertyName.getNodeName();
								
							if (name.equalsIgnoreCase("#text")) continue ;//Empty Text Field 
							if (propertyName.getFirstChild()==null) continue ;
															
							cat.addNameItem(propertyName.getAttributes().getNamedItem("lang").getNodeValue(),propertyName.getFirstChild().getNodeValue());
						}
						
					}
					else if (name.equalsIgnoreCase("foods")){
						// Only children named "food" become Food objects, and the id, img,
						// moddate, add_side, half_portion and order attributes are required on
						// each.
						if (property.getChildNodes().getLength()==1) continue ;
						NodeList foodItems = property.getChildNodes();						
						for ( int k = 0; k < foodItems.getLength(); k++ )
						{
							Node foodItem = foodItems.item(k);
							name = foodItem.getNodeName();
							
							if (name.equalsIgnoreCase("#text")) continue ;//Empty Text Field
							if (foodItem.getFirstChild()==null) continue ;//Food Item Not Found
							
							
							if (name.equalsIgnoreCase("food")){
								
								Food food= new Food();
								NamedNodeMap attrBase1=foodItem.getAttributes();
								food.setID( attrBase1.getNamedItem("id").getNodeValue());
								food.setImgURL(attrBase1.getNamedItem("img").getNodeValue());
								food.setModDate( attrBase1.getNamedItem("moddate").getNodeValue());
								food.setAddSide(attrBase1.getNamedItem("add_side").getNodeValue());
								food.setHalfPortion(attrBase1.getNamedItem("half_portion").getNodeValue());
								food.setOrderID(attrBase1.getNamedItem("order").getNodeValue());
								
								// names, descriptions and notes each map a lang attribute to its
								// text. price and like take the element's text directly.
								NodeList foodValues = foodItem.getChildNodes();
								for (int p=0;p<foodValues.getLength();p++){
									Node foodValue=foodValues.item(p);
									name=foodValue.getNodeName();
									
									if (name.equalsIgnoreCase("#text")) continue ;//Empty Text Field
									if (foodValue.getFirstChild()==null) continue ;
									
									if (name.equalsIgnoreCase("names")){
										// As with currencies, a child list of length 1 is skipped
										// unread. The same applies to descriptions and notes
										// below.
										if (foodValue.getChildNodes().getLength()==1) continue ;
										NodeList propertiesName = foodValue.getChildNodes();
										for ( int l = 0; l < propertiesName.getLength(); l++ )
										{
											Node propertyName = propertiesName.item(l);
											name = propertyName.getNodeName();
												
											if (name.equalsIgnoreCase("#text")) continue ;//Empty Text Field 
											if (propertyName.getFirstChild()==null) continue ;
																			
											food.addNameItem(propertyName.getAttributes().getNamedItem("lang").getNodeValue(),propertyName.getFirstChild().getNodeValue());
										}
										
										
									}
									else if (name.equalsIgnoreCase("descriptions")){
										if (foodValue.getChildNodes().getLength()==1) continue ;
										NodeList propertiesName = foodValue.getChildNodes();
										for ( int l = 0; l < propertiesName.getLength(); l++ )
										{
											Node propertyName = propertiesName.item(l);
											name = propertyName.getNodeName();
											
											if (name.equalsIgnoreCase("#text")) continue ;//Empty Text Field
											if (propertyName.getFirstChild()==null) continue ;
												
											food.addDescriptionItem(propertyName.getAttributes().getNamedItem("lang").getNodeValue(),propertyName.getFirstChild().getNodeValue());
										}
										
										
									}
									else if (name.equalsIgnoreCase("notes")){
										if (foodValue.getChildNodes().getLength()==1) continue ;
										NodeList propertiesName = foodValue.getChildNodes();
										for ( int l = 0; l < propertiesName.getLength(); l++ )
										{
											Node propertyName = propertiesName.item(l);
												name = propertyName.getNodeName();
												if (name.equalsIgnoreCase("#text")) continue ;
												if (propertyName.getFirstChild()==null) continue ;
													
												food.addNoteItem(propertyName.getAttributes().getNamedItem("lang").getNodeValue(),propertyName.getFirstChild().getNodeValue());
										}
										
										
									}
									else if (name.equalsIgnoreCase("price")){
										food.setPrice(foodValue.getFirstChild().getNodeValue());
									}
									else if (name.equalsIgnoreCase("like")){
										food.setLike(foodValue.getFirstChild().getNodeValue());
									}
									
									
								}								
								// The food is added only after all its children are read.
								cat.addFoodItem(food);
							}
							
						}
					}					
					
				}
				categories.put(cat.getID(),cat);
				// Percent done uses integer division. With 3 categories it reports 33, 66 and then
				// 100. When there are no categories the loop never runs, so there is no division
				// by zero.
				progress.progress(((i+1)*100)/length);
			}
			
			return categories;
		} catch (Exception e) {
			return null;
		} 
	}
	
	
	/**
	 * Each item element anywhere below the root becomes one OrderItem built with the context.
	 * Items whose getFoodID() is -1 after reading are left out of the order.
	 */
	public static Order parseXmlRefreshOrder(Context context,String xmlString){
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder=factory.newDocumentBuilder();
			Document dom=builder.parse(new InputSource(new ByteArrayInputStream(xmlString.getBytes("utf-8"))));
			Element root=dom.getDocumentElement();
			
			NodeList items=root.getElementsByTagName("item");
			
			Order order=new Order();
			for (int i=0;i<items.getLength();i++){
				Node item=items.item(i);
				NodeList properties = item.getChildNodes();
				OrderItem orderItem= new OrderItem(context);
				for ( int j = 0; j < properties.getLength(); j++ )
				{
					Node property = properties.item(j);
					String name = property.getNodeName();
					// Unlike the other parsers, childless elements are not skipped here. An empty
					// count element throws, and the whole order becomes null.
					if (name.equalsIgnoreCase("#text")) continue ;
					if (name.equalsIgnoreCase("food")){
						NamedNodeMap attrBase1=property.getAttributes();
						// The food child's "category" and "id" attributes go to setFood, and its
						// "order" attribute goes to setImplicitOrder.
						orderItem.setFood(attrBase1.getNamedItem("category").getNodeValue(),attrBase1.getNamedItem("id").getNodeValue());
						orderItem.setImplicitOrder(attrBase1.getNamedItem("order").getNodeValue());
					}
					else
					if (name.equalsIgnoreCase("side")){
						NamedNodeMap attrBase1=property.getAttributes();
						// A side child supplies category and id through setSlide.
						orderItem.setSlide(attrBase1.getNamedItem("category").getNodeValue(),attrBase1.getNamedItem("id").getNodeValue());
					}
					else
					if (name.equalsIgnoreCase("count")){
						orderItem.setFoodCount(property.getFirstChild().getNodeValue());
					}
														
				}
				if (orderItem.getFoodID()!=-1)
					order.addOrderItem(orderItem);
			}
			
			return order;
		} catch (Exception e) {
			return null;
		} 
	}
	
	
	public static Comment parseXmlCommentList(String xmlString){
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder=factory.newDocumentBuilder();
			Document dom=builder.parse(new InputSource(new ByteArrayInputStream(xmlString.getBytes("utf-8"))));
			Element root=dom.getDocumentElement();
			// The root element's "name" attribute is required.
			NamedNodeMap attrBase=root.getAttributes();
			
			Comment comment=new Comment();
						
			comment.setRestaurantName(attrBase.getNamedItem("name").getNodeValue());
			
			NodeList rootList = root.getChildNodes();
			// The loop starts at index 1, so the root's first child node is not examined.
			for(int i=1;i<rootList.getLength();i++){
				Node mainItem = rootList.item(i);
				String name = mainItem.getNodeName();
				
				if (name.equalsIgnoreCase("#text")) continue ;
				if (mainItem.getFirstChild()==null) continue ;
				
				if(name.equalsIgnoreCase("phone_reservation")){					
					comment.setPhone1(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("phone_2")){
					comment.setPhone2(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("phone_3")){
					comment.setPhone3(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("phone_4")){
					comment.setPhone4(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("email")){
					comment.setEmail1(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("email_2")){
					comment.setEmail2(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("email_3")){
					comment.setEmail3(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("www")){
					comment.setWww(mainItem.getFirstChild().getNodeValue());
				}
				else
				if(name.equalsIgnoreCase("ratings")){
					NamedNodeMap attrBase1 = mainItem.getAttributes();
					
					comment.setRateFood(attrBase1.getNamedItem("rate_food").getNodeValue());
					comment.setRateService(attrBase1.getNamedItem("rate_service").getNodeValue());
					comment.setRateInterior(attrBase1.getNamedItem("rate_interior").getNodeValue());
					comment.setRateTotal(attrBase1.getNamedItem("rate_average").getNodeValue());
					
					NodeList items = mainItem.getChildNodes();
					for(int j=0;j<items.getLength();j++){
						Node item = items.item(j);
						if(item.getNodeName().equalsIgnoreCase("#text")) continue ;
						
						CommentItem commentItem = new CommentItem();
						attrBase1 = item.getAttributes();
						
						commentItem.setRateFood(attrBase1.getNamedItem("rate_food").getNodeValue());
						commentItem.setRateService(attrBase1.getNamedItem("rate_service").getNodeValue());
						commentItem.setRateInterior(attrBase1.getNamedItem("rate_interior").getNodeValue());
						commentItem.setDate(attrBase1.getNamedItem("date").getNodeValue());
						
						// Comment text is optional, so an empty element leaves it unset.
						if(item.getFirstChild()!=null)
							commentItem.setComment(item.getFirstChild().getNodeValue());
						
						comment.addCommentItem(commentItem);
						
					}
					
				}
				
			}
			
			return comment;
		} catch (Exception e) {
			return null;
		} 
	}
	
	/**
	 * Returns the integer text of the first error element below the root. For example, a root
	 * containing an error element with text 5 gives 5. It returns -1 when there is no error
	 * element, when the text is not an integer, or when parsing fails. getElementsByTagName
	 * searches only descendants, so a root that is itself an error element yields -1.
	 */
	public static int parseXmlError(String xmlString) {
		int errCode=-1;		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(new InputSource(new ByteArrayInputStream(
					xmlString.getBytes("utf-8"))));
			
			Element root = dom.getDocumentElement();
			
			NodeList items = root.getElementsByTagName("error");
			// The list holds only elements named "error", so this test passes whenever one exists.
			// When none exists, item(0) is null and the call throws, which ends in -1.
			if("error".equalsIgnoreCase(items.item(0).getNodeName())){
				errCode=Integer.parseInt(items.item(0).getChildNodes()
						.item(0).getNodeValue());
				
			}
			
			return errCode;
		}catch(Exception e) {
			return errCode;
		}
	}
	
	/**
	 * Returns the text of the first success element below the root. It returns null when that
	 * element is absent or empty, because item(0) of an empty child list is null and the call
	 * throws, or on any parse failure.
	 */
	public static String parseAuthSuccess(String xmlString){
		String value = null;		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(new InputSource(new ByteArrayInputStream(
					xmlString.getBytes("utf-8"))));
			
			Element root = dom.getDocumentElement();
			
			NodeList items = root.getElementsByTagName("success");
			if("success".equalsIgnoreCase(items.item(0).getNodeName())){
				value = items.item(0).getChildNodes().item(0).getNodeValue();
				
			}
			
			return value;
		}catch(Exception e) {
			return null;
		}
		
	}
		
	
	/**
	 * A success element must exist below the root. The caption is then the text of the first text
	 * element anywhere below the root, which need not be inside the success element.
	 */
	public static String parseAuthSuccessCaption(String xmlString){
		String caption = null;		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(new InputSource(new ByteArrayInputStream(
					xmlString.getBytes("utf-8"))));
			
			Element root = dom.getDocumentElement();
			
			NodeList items = root.getElementsByTagName("success");
			if("success".equalsIgnoreCase(items.item(0).getNodeName())){
				items = root.getElementsByTagName("text");
				// If no text element exists, item(0) is null and the resulting exception makes the
				// method return null.
				if(items!=null)
					caption = items.item(0).getChildNodes().item(0).getNodeValue();
				
			}
			
			return caption;
		}catch(Exception e) {
			return null;
		}
		
	}
	
}
