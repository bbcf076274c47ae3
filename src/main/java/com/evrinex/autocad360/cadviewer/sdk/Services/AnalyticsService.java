package com.evrinex.autocad360.cadviewer.sdk.Services;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static forwarder to one listener supplied by the app. Every call does nothing until
 * setAnalyticsListener has run, so earlier events are lost.
 */
public class AnalyticsService
{	
	public static interface CoreAnalyticsListener 
	{		
		void registerSuperProperties(HashMap<String, Object> properties);

		void unregisterSuperProperties(ArrayList<String> properties);

		void timeEvent(String eventName);

		void track(String eventName, HashMap<String, Object> properties);
	}
	
	private static CoreAnalyticsListener mListener = null;
	
	/**
	 * Sets the analytics listener for the core
	 * 
	 * @param listener - an implementation of the analytics listener
	 */
	public static void setAnalyticsListener(CoreAnalyticsListener listener)
	{
		// Replaces any earlier listener, and null turns forwarding off.
		mListener = listener;
	}
	
	/**
	 * Registers the properties to be sent with each analytics event
	 * 
	 * @param properties - a map where the key is a string describing the property and the value is an object
	 */
	public static void registerSuperProperties(HashMap<String, Object> properties)
	{
		if(mListener != null)
		{
			mListener.registerSuperProperties(properties);
		}
	}
	
	/**
	 * Unregisters the requested properties
	 * 
	 * @param properties - an array list of strings defining the properties to unregister
	 */
	public static void unregisterSuperProperties(ArrayList<String> properties)
	{
		if(mListener != null)
		{
			mListener.unregisterSuperProperties(properties);
		}
	}
	
	public static void timeEvent(String event)
	{
		if(mListener != null)
		{
			mListener.timeEvent(event);
		}
	}
	
	/**
	 * Creates a new measured event
	 * 
	 * @param event - a string describing the event
	 * @param properties - a map where the key is a string describing the property and the value is an object
	 */
	public static void track(String event, HashMap<String, Object> properties)
	{
		if(mListener != null)
		{
			mListener.track(event, properties);
		}
	}
}
