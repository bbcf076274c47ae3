/*
 * Runtime annotation carrying two method names, with the prefix defaulting to "with" and the build
 * method to "build".
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderSettings
{
	String withPrefix() default "with";

	String buildMethodName() default "build";
}
