/*
 * Routes log messages through the JVM-wide global java.util.logging logger. A shared instance is
 * created lazily, and the static short-name helpers (v, d, i, w, e and the setters) forward to its
 * instance methods. Setup stops records from reaching parent handlers and opens the logger to
 * every level, so output goes to handlers added through addHandler or addNewHandler, and setLevel
 * then narrows the threshold. getTag and getIdentifier supply a caller location and a label
 * through the LogTarget interface.
 */
package com.evrinex.helpers.controller.maggical_printers;

import java.lang.ref.WeakReference;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Printer implements LogTarget {
	/**
	 * volatile makes a fully constructed instance visible to threads that skip the synchronized
	 * block in getInstance.
	 */
	private static volatile Printer instance = null;
	private Logger globalLogger = null;
	private CadLogHandler cadConsoleHandler = null;
	private String mIdentifier = null;


	public Printer(){
		setupLoggers();
	}

	/**
	 * The second null check inside the lock stops two racing threads from each creating an
	 * instance. The public constructor still allows other instances, and all of them share the one
	 * global logger.
	 */
	public static Printer getInstance(){
		if (instance == null){
			synchronized(Printer.class) {
				if(instance == null){
					instance = new Printer();
				}
			}
		}
		return instance;
	}

	private void setupLoggers() {
		globalLogger = Logger.getLogger(Logger.GLOBAL_LOGGER_NAME);
		globalLogger.setUseParentHandlers(false);
		globalLogger.setLevel(Level.ALL);
	}

	public enum LogLevel {
		VERBOSE,
		DEBUG,
		INFO,
		WARNING,
		ERROR
	}

	public void setLevel(LogLevel level){
		// DEBUG maps to FINE, so FINEST records from verbose() pass only under VERBOSE (ALL).
		Level l = Level.ALL;
		switch (level){
			case VERBOSE:
				l = Level.ALL;
				break;
			case DEBUG:
				l = Level.FINE;
				break;
			case INFO:
				l = Level.INFO;
				break;
			case WARNING:
				l = Level.WARNING;
				break;
			case ERROR:
				l = Level.SEVERE;
				break;
		}
		globalLogger.setLevel(l);
	}

	public void addNewHandler(Handler newHandler){
		// Only an object of exactly PrinterWeakHandler, not a subclass, whose printer is still
		// null gets a weak back-reference to this Printer.
		if (newHandler.getClass() == PrinterWeakHandler.class){
			if (((PrinterWeakHandler)newHandler).printer == null){
				((PrinterWeakHandler)newHandler).printer = new WeakReference<>(this);
			}
		}
		globalLogger.addHandler(newHandler);
	}

	public static void addHandler(Handler newHandler){
		Printer.getInstance().addNewHandler(newHandler);
	}

	public void setNewIdentifier(String identifier){
		mIdentifier = identifier;
	}

	public static void setIdentifier(String identifier){
		Printer.getInstance().setNewIdentifier(identifier);
	}

	public void verbose(String message){
		globalLogger.finest(message);
	}

	public static void v(String message){
		Printer.getInstance().verbose(message);
	}

	public void debug(String message){
		globalLogger.fine(message);
	}

	public static void d(String message){
		Printer.getInstance().debug(message);
	}

	public void info(String message){
		globalLogger.info(message);
	}

	public static void i(String message){
		Printer.getInstance().info(message);
	}

	public void warning(String message){
		globalLogger.warning(message);
	}

	public static void w(String message){
		Printer.getInstance().warning(message);
	}

	public void error(String message){
		globalLogger.severe(message);
	}

	public static void e(String message){
		Printer.getInstance().error(message);
	}



	@Override
	public String getTag(){
		// Frame 0 is the most recent call. Each frame whose class name contains this simple name
		// overwrites retVal with the next frame's file:line, so the last match wins. For i()
		// calling info(), that match is i(), and the tag is i()'s caller. If no frame matches, the
		// result is "".
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		String retVal = "";
		for (int i=0; i<stack.length; i++){
			//if it is part of the logging target objects - print out the caller too
			if (stack[i].getClassName().contains(getClass().getSimpleName())) {
				//if the stack if big enough
				if (stack.length>i+1) {
					retVal = stack[i + 1].getFileName() + ":" + stack[i + 1].getLineNumber();
				}
			}
		}
		return retVal;
	}

	@Override
	public String getIdentifier(){
		// Falls back to "Anonymous" until an identifier is set.
		return (mIdentifier != null) ? mIdentifier : "Anonymous";
	}
}
