/*
 * Runtime annotation holding class-valued options for target types, converters and handlers, plus
 * an inclusion mode and a typing mode. Every member has a default, so a bare use is valid.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.convert.DefaultConverter;
import app.core.NoneHandler;

@Retention(RetentionPolicy.RUNTIME)
public @interface FileExtensions
{
	/**
	 * Void.class marks an unset type, because annotation members cannot default to null; the other
	 * type options follow the same rule.
	 */
	public Class<?> as() default Void.class;

	public Class<?> contentAs() default Void.class;

	Class<?> contentConverter() default DefaultConverter.class;

	Class<?> contentUsing() default NoneHandler.class;

	Class<?> converter() default DefaultConverter.class;

	InclusionMode include() default InclusionMode.DEFAULT_INCLUSION;

	public Class<?> keyAs() default Void.class;

	Class<?> keyUsing() default NoneHandler.class;

	Class<?> nullsUsing() default NoneHandler.class;

	TypingMode typing() default TypingMode.DEFAULT_TYPING;

	Class<?> using() default NoneHandler.class;
}
