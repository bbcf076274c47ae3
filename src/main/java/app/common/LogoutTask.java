/*
 * Runtime annotation of class-valued options for a builder, target types, handlers and converters,
 * all with defaults. Key handling defaults to DraftingSettingsFragment, content and value handling
 * to ViewModelHandler, and both converters to DefaultConverter.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.convert.DefaultConverter;
import app.core.DraftingSettingsFragment;
import app.core.ViewModelHandler;

@Retention(RetentionPolicy.RUNTIME)
public @interface LogoutTask
{
	/**
	 * Void.class stands for an unset class, because annotation members cannot default to null.
	 */
	Class<?> builder() default Void.class;

	Class<?> as() default Void.class;

	Class<?> contentAs() default Void.class;

	Class<?> keyAs() default Void.class;

	Class<?> contentUsing() default ViewModelHandler.class;

	Class<?> keyUsing() default DraftingSettingsFragment.class;

	Class<?> converter() default DefaultConverter.class;

	Class<?> contentConverter() default DefaultConverter.class;

	Class<?> using() default ViewModelHandler.class;

}
