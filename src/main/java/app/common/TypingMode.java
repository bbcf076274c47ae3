/*
 * Lists three typing modes; FileExtensions.typing defaults to DEFAULT_TYPING.
 */
package app.common;

public enum TypingMode {
	DYNAMIC, STATIC, DEFAULT_TYPING;

}
