/*
 * Declares an IllegalStateException subtype that carries only a message.
 */
package com.evrinex.autocad.crosscloudfs.box;

public final class BoxSessionMissingException extends IllegalStateException {
	public BoxSessionMissingException(String s) {
		super(s);
	}
}
