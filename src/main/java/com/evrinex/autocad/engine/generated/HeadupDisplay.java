/*
 * Bridges head-up display commands and events between Java callers and native code through one
 * shared instance. Each command method builds a small JSON argument string, passes it to a native
 * method with a callback object, and routes the native reply to the caller's success function or,
 * after reading a status and result from the error payload, to the error function. Events need two
 * steps: registerEventHandler installs a single native dispatcher, and each add method stores a
 * listener in a static field and starts that event stream. The dispatcher reads those fields on
 * every event, and each remove method stops its stream and then clears its field.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import strings.StringBuilders;

import strings.StringUtils;

/**
 * Bridge for handling HeadupDisplay commands
 */
@Keep
public final class HeadupDisplay {

	/**
	 * Single shared instance; the private constructor stops callers from making others, and the
	 * listener fields are static, so they are shared in any case.
	 */
	public static final HeadupDisplay INSTANCE = new HeadupDisplay();

	/**
	 * Callbacks
	 */
     static Function1 onActivateCallback;
     /**
      * Each field holds at most one listener for its event kind. An add call overwrites any
      * earlier listener, and while a field is null the dispatcher drops events of that kind. The
      * add and remove methods write these fields and the handler from registerEventHandler reads
      * them.
      */
     static Function1 onHideCallback;
     static Function1 onRequestTextExtentsCallback;
     static Function1 onSetContentCallback;
     static Function1 onSetPositionCallback;
     static Function1 onShowCallback;

	private HeadupDisplay() {}

	/**
	 * Activates the next window.
	 */
	
	public final void activateNextWindow(final Function0 success, final Function2 error) {
		// Both functions are checked before the native call, so a null reply target fails here at
		// once rather than later inside the reply callback.
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		
		// The command takes no arguments, so an empty JSON object is sent. The outcome comes back
		// through the anonymous callback, not through a return value.
		jniActivateNextWindow("{}", new com.evrinex.autocad.engine.MessagingApiCallback() {
		    public void onSuccess(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			success.invoke();
		    }

		    public void onError(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			// The payload is read with the FabricError serializer and cast to FabricError, and its
			// status and result become the two arguments passed to error.
			com.evrinex.autocad.engine.FabricError e = (com.evrinex.autocad.engine.FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, com.evrinex.autocad.engine.FabricError.Companion.serializer());
			error.invoke(e.getStatus(), e.getResult());
		    }
		});
    	}
	
	/**
	 * Activates a window.
	 */
	
	public final void activateWindow(final int windowToActivate, final Function0 success, final Function2 error) {
		
		// Produces an argument of the form {"windowToActivate":<index>} by placing the serialized
		// index between two literal fragments.
		jniActivateWindow(StringBuilders.concat("{\"windowToActivate\":", 
			(StringUtils.callbackConfiguration("success","error", success, error).encodeToString(IntSerializer.INSTANCE, windowToActivate)), 
			"}"), new com.evrinex.autocad.engine.MessagingApiCallback() {
		    public void onSuccess(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			success.invoke();
		    }

		    public void onError(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			com.evrinex.autocad.engine.FabricError e = (com.evrinex.autocad.engine.FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, com.evrinex.autocad.engine.FabricError.Companion.serializer());
			error.invoke(e.getStatus(), e.getResult());
		    }
		});
    	}
	
	/**
	 * Adds a callback for OnActivate events.
	 */
	
	public final void addOnActivateEventsCallback(final Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		
		// The listener is stored before the native stream starts, so an event that arrives as soon
		// as the stream starts finds it in place. Calling this method again replaces the earlier
		// listener.
		onActivateCallback = callback;
		// Events reach the listener only after registerEventHandler has installed the dispatcher,
		// because that dispatcher is the only code here that reads this field.
		jniStartOnActivateEvents("{}");
    	}
	
	/**
	 * Adds a callback for OnHide events.
	 */
	
	public final void addOnHideEventsCallback(final Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		
		// Same order as the OnActivate add method: store the listener first, then start the
		// stream.
		onHideCallback = callback;
		jniStartOnHideEvents("{}");
    	}
	
	/**
	 * Adds a callback for OnRequestTextExtents events.
	 */
	
	public final void addOnRequestTextExtentsEventsCallback(final Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		
		onRequestTextExtentsCallback = callback;
		// Same store-then-start order; the listener receives OnRequestTextExtentsEventArgs values
		// from the dispatcher.
		jniStartOnRequestTextExtentsEvents("{}");
    	}
	
	/**
	 * Adds a callback for OnSetContent events.
	 */
	
	public final void addOnSetContentEventsCallback(final Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		
		onSetContentCallback = callback;
		jniStartOnSetContentEvents("{}");
    	}
	
	/**
	 * Adds a callback for OnSetPosition events.
	 */
	
	public final void addOnSetPositionEventsCallback(final Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		
		onSetPositionCallback = callback;
		jniStartOnSetPositionEvents("{}");
    	}
	
	/**
	 * Adds a callback for OnShow events.
	 */
	
	public final void addOnShowEventsCallback(final Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		
		onShowCallback = callback;
		jniStartOnShowEvents("{}");
    	}
	
	/**
	 * Registers HeadupDisplay event handler.
	 */
	
	public final void registerEventHandler() {
		// Installs one native dispatcher for all six event kinds. Each event arrives as a name
		// plus a JSON object whose "obj" entry holds the payload.
		jniRegisterEventHandler(new com.evrinex.autocad.engine.EventCallback() {
			public void onEvent(String name, String args) {
				Intrinsics.checkNotNullParameter(name, "name");
				Intrinsics.checkNotNullParameter(args, "args");

			    // Each case reads args as a map from string to that event's payload type, takes
			    // the "obj" entry and passes it to the matching listener. MapsKt.getValue throws
			    // NoSuchElementException if "obj" is missing.
			    switch (name) {
					case "OnHide": 
						// OnHide carries a plain int rather than an args object. For example, args
						// {"obj":2} yields a map with "obj" mapped to 2, and the listener receives
						// 2.
						Map map = (Map) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE));
						// The field is copied to a local before the null check. A remove call that
						// clears the field between the check and the call therefore cannot cause a
						// NullPointerException, and the listener that was read is the one invoked.
						Function1 onHide = onHideCallback;
						if (onHide != null) {
							onHide.invoke(MapsKt.getValue(map, "obj"));
						}
						break; 
					case "OnShow": 
						Map map1 = (Map) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, OnShowEventArgs.Companion.serializer()));
						Function1 onShow = onShowCallback;
						if (onShow != null) {
							onShow.invoke(MapsKt.getValue(map1, "obj"));
						}
						break; 
					case "OnActivate": 
						Map map2 = (Map) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, OnActivateEventArgs.Companion.serializer()));
						Function1 onActivate = onActivateCallback;
						if (onActivate != null) {
							onActivate.invoke(MapsKt.getValue(map2, "obj"));
						}
						break; 
					case "OnSetContent": 
						Map map3 = (Map) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, OnSetContentEventArgs.Companion.serializer()));
						Function1 onSetContent = onSetContentCallback;
						if (onSetContent != null) {
							onSetContent.invoke(MapsKt.getValue(map3, "obj"));
						}
						break; 
					case "OnRequestTextExtents": 
						Map map4 = (Map) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, OnRequestTextExtentsEventArgs.Companion.serializer()));
						Function1 onRequestTextExtents = onRequestTextExtentsCallback;
						if (onRequestTextExtents != null) {
							onRequestTextExtents.invoke(MapsKt.getValue(map4, "obj"));
						}
						break; 
					case "OnSetPosition": 
						Map map5 = (Map) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, OnSetPositionEventArgs.Companion.serializer()));
						Function1 onSetPosition = onSetPositionCallback;
						if (onSetPosition != null) {
							onSetPosition.invoke(MapsKt.getValue(map5, "obj"));
						}
						break; 
					default:
						// Any name outside the six handled ones throws IllegalArgumentException
						// out of onEvent. Adding an event kind needs a new case here as well as a
						// new field and add/remove pair.
						throw new java.lang.IllegalArgumentException("HeadupDisplay unhandled event - "+name);
			    }
			}
		});
    	}
	
	/**
	 * Removes the callback for OnActivate events.
	 */
	
	public final void removeOnActivateEventsCallback() {
		// Stops the native stream first and then clears the field. An event dispatched after the
		// clear is ignored by the dispatcher's null check.
		jniStopOnActivateEvents("{}");
		onActivateCallback = null;
    	}
	
	/**
	 * Removes a callback for OnHide events.
	 */
	
	public final void removeOnHideEventsCallback() {
		// Same stop-then-clear order as the OnActivate remove method.
		jniStopOnHideEvents("{}");
		onHideCallback = null;
    	}
	
	/**
	 * Removes the callback for OnRequestTextExtents events.
	 */
	
	public final void removeOnRequestTextExtentsEventsCallback() {
		jniStopOnRequestTextExtentsEvents("{}");
		onRequestTextExtentsCallback = null;
    	}
	
	/**
	 * Removes the callback for OnSetContent events.
	 */
	
	public final void removeOnSetContentEventsCallback() {
		jniStopOnSetContentEvents("{}");
		onSetContentCallback = null;
    	}
	
	/**
	 * Removes the callback for OnSetPosition events.
	 */
	
	public final void removeOnSetPositionEventsCallback() {
		jniStopOnSetPositionEvents("{}");
		onSetPositionCallback = null;
    	}
	
	/**
	 * Removes the callback for OnShow events.
	 */
	
	public final void removeOnShowEventsCallback() {
		jniStopOnShowEvents("{}");
		onShowCallback = null;
    	}
	
	/**
	 * Sends content to the command line.
	 */
	
	public final void sendContentToCommandLine(final Function0 success, final Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		
		// No arguments are needed, so an empty JSON object is sent. The reply is routed exactly as
		// in activateNextWindow.
		jniSendContentToCommandLine("{}", new com.evrinex.autocad.engine.MessagingApiCallback() {
		    public void onSuccess(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			success.invoke();
		    }

		    public void onError(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			com.evrinex.autocad.engine.FabricError e = (com.evrinex.autocad.engine.FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, com.evrinex.autocad.engine.FabricError.Companion.serializer());
			error.invoke(e.getStatus(), e.getResult());
		    }
		});
    	}
	
	/**
	 * Sets content in a window.
	 */
	
	public final void setContent(final int windowToSet, final String content, final boolean needToLock, final Function0 success, final Function2 error) {
		// Only content is checked, because windowToSet and needToLock are primitives and cannot be
		// null.
		Intrinsics.checkNotNullParameter(content, "content");
		
		String windowToSetSerialized = (StringUtils.callbackConfiguration("success","error", success, error).encodeToString(IntSerializer.INSTANCE, windowToSet));
		// content is encoded as a JSON string value, so quotes and backslashes inside it are
		// escaped and do not break the surrounding object.
		String contentSerialized = (com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, content));
		String needToLockSerialized = (com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, needToLock));
		// The literal key fragments lay the values out as {"windowToSet":w, "content":"...",
		// "needToLock":true or false}. The inner concat covers everything up to the needToLock
		// key, and the outer one appends its value and the closing brace.
		jniSetContent(StringUtils.concat(StringBuilders.concat("{\"windowToSet\":", windowToSetSerialized, ", \"content\":", contentSerialized, ", \"needToLock\":"), needToLockSerialized, "}"), new com.evrinex.autocad.engine.MessagingApiCallback() {
		    public void onSuccess(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			success.invoke();
		    }

		    public void onError(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			com.evrinex.autocad.engine.FabricError e = (com.evrinex.autocad.engine.FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, com.evrinex.autocad.engine.FabricError.Companion.serializer());
			error.invoke(e.getStatus(), e.getResult());
		    }
		});
    	}
	
	/**
	 * Sets text extents.
	 */
	
	public final void setTextExtents(final int measuredWidth, final int measuredHeight, final Function0 success, final Function2 error) {
		
		String measuredWidthSerialized = (StringUtils.callbackConfiguration("success","error", success, error).encodeToString(IntSerializer.INSTANCE, measuredWidth));
		String measuredHeightSerialized = (com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, measuredHeight));
		// Produces {"measuredWidth":w, "measuredHeight":h}; for example, 120 and 40 give
		// {"measuredWidth":120, "measuredHeight":40}. Nothing here links this call to a particular
		// OnRequestTextExtents event.
		jniSetTextExtents(StringUtils.concat("{\"measuredWidth\":", measuredWidthSerialized, ", \"measuredHeight\":", measuredHeightSerialized, "}"), new com.evrinex.autocad.engine.MessagingApiCallback() {
		    public void onSuccess(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			success.invoke();
		    }

		    public void onError(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			com.evrinex.autocad.engine.FabricError e = (com.evrinex.autocad.engine.FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, com.evrinex.autocad.engine.FabricError.Companion.serializer());
			error.invoke(e.getStatus(), e.getResult());
		    }
		});
    	}
	
	/**
	 * Sets window properties for the HeadupDisplay.
	 */
	
	public final void setWindowProperties(final String font, final int fontSize, final int xMargin, final int yMargin, final Function0 success, final Function2 error) {
		// font is the only reference argument, so it is the only one null-checked.
		Intrinsics.checkNotNullParameter(font, "font");
		
		String fontSerialized = (StringUtils.callbackConfiguration("success","error", success, error).encodeToString(StringSerializer.INSTANCE, font));
		String fontSizeSerialized = (com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, fontSize));
		String xMarginSerialized = (com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, xMargin));
		String yMarginSerialized = (com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, yMargin));
		// The key fragments and serialized values are joined in order, giving {"font":"...",
		// "fontSize":n, "xMargin":n, "yMargin":n}.
		jniSetWindowProperties(qo.i_2.l(StringBuilders.concat("{\"font\":", fontSerialized, ", \"fontSize\":", fontSizeSerialized, ", \"xMargin\":"), xMarginSerialized, ", \"yMargin\":", yMarginSerialized, "}"), new com.evrinex.autocad.engine.MessagingApiCallback() {
		    public void onSuccess(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			success.invoke();
		    }

		    public void onError(String args) {
			Intrinsics.checkNotNullParameter(args, "args");
			
			com.evrinex.autocad.engine.FabricError e = (com.evrinex.autocad.engine.FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, com.evrinex.autocad.engine.FabricError.Companion.serializer());
			error.invoke(e.getStatus(), e.getResult());
		    }
		});
    	}
	
	/**
	 * Unregisters the event handler.
	 */
	
	public final void unregisterEventHandler() {
		// Removes the native dispatcher but leaves the listener fields untouched. Each stream
		// still needs its own remove call to stop it and drop its listener.
		jniUnregisterEventHandler();
    	}
	
    /**
     * Native entry points: command variants take a JSON argument string and a reply callback,
     * start and stop variants take only a JSON string, and the register pair takes the dispatcher
     * or nothing.
     */
    private native void jniActivateNextWindow( String argsJson, MessagingApiCallback cb);

    private native void jniActivateWindow( String argsJson, MessagingApiCallback cb);

    private native void jniRegisterEventHandler( EventCallback cb);

    private native void jniSendContentToCommandLine( String argsJson, MessagingApiCallback cb);

    private native void jniSetContent( String argsJson, MessagingApiCallback cb);

    private native void jniSetTextExtents( String argsJson, MessagingApiCallback cb);

    private native void jniSetWindowProperties( String argsJson, MessagingApiCallback cb);

    private native void jniStartOnActivateEvents( String argsJson);

    private native void jniStartOnHideEvents( String argsJson);

    private native void jniStartOnRequestTextExtentsEvents( String argsJson);

    private native void jniStartOnSetContentEvents( String argsJson);

    private native void jniStartOnSetPositionEvents( String argsJson);

    private native void jniStartOnShowEvents( String argsJson);

    private native void jniStopOnActivateEvents( String argsJson);

    private native void jniStopOnHideEvents( String argsJson);

    private native void jniStopOnRequestTextExtentsEvents( String argsJson);

    private native void jniStopOnSetContentEvents( String argsJson);

    private native void jniStopOnSetPositionEvents( String argsJson);

    private native void jniStopOnShowEvents( String argsJson);

    private native void jniUnregisterEventHandler();
}
