/*
 * Runtime annotation with arrays of ConnectionManager and ExchangeTokenTask values, both empty by
 * default, and a prepend flag that is false unless set.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UploadFontRepository
{
	ConnectionManager[] attrs() default { };

	ExchangeTokenTask[] props() default { };

	boolean prepend() default false;
}
