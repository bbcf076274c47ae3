/*
 * Runtime-retained annotation naming a class, which is GetItemTask unless another is given.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.GetItemTask;

@Retention(RetentionPolicy.RUNTIME)
public @interface BillingClientProvider
{
	Class<?> value() default GetItemTask.class;
}
