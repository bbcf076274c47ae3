package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

/*
 * A tag-able item: a name, an address and whether it is a top item.
 */
public class TagItem{

	private String name;
	private String address;
	/**
	 * All fields are set once in the constructor, and there are no setters.
	 */
	private boolean isTopItem;
	
	
	
	public TagItem(String name, String address, boolean isTopItem){
		this.name = name;
		this.address = address;
		this.isTopItem = isTopItem;
	}
	
	public String getName() {
		return name;
	}
	
	public String getAddress() {
		return address;
	}
	
	public boolean isTopItem() {
		return isTopItem;
	}
	
	
}
