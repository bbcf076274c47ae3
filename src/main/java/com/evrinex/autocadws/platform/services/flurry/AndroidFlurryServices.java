/*
 * Each public method sends one named event. The three open-drawing stages share the "OpenDrawing"
 * event and differ only in the "Action" parameter that onOpenDrawingEvent builds.
 */
package com.evrinex.autocadws.platform.services.flurry;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform's analytics events, sent through FlurryAgent.
 */
public class AndroidFlurryServices {

	public static void onOpenDrawingStartEvent() {
		onOpenDrawingEvent("Start");
	}

	public static void onOpenDrawingInProgressCloseRequestedEvent() {
		onOpenDrawingEvent("CloseRequested");
	}

	public static void onOpenDrawingFinishedEvent() {
		onOpenDrawingEvent("Finished");
	}

	public static void onLowMemoryMessageEvent() {
		FlurryAgent.onEvent("LowMemoryMessage");
	}

	public static void onTutorialEvent(String action, boolean shortTutorial) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Action", action);
		// The flag becomes the Type parameter, e.g. ("Skip", true) sends Action=Skip and
		// Type=Short.
		params.put("Type", shortTutorial ? "Short" : "Full");
		FlurryAgent.onEvent("Tutorial", params);
	}

	private static void onOpenDrawingEvent(String action) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Action", action);
		FlurryAgent.onEvent("OpenDrawing", params);
	}
}
