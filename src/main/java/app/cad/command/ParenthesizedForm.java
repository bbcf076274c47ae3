package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Builds a parenthesized function call form from a function name and its arguments.
 */
public abstract class ParenthesizedForm extends com.launchdarkly.sdk.android.x_2 {

	public ParenthesizedForm(@Nullable final String functionName, @NonNull final List<String> args) {
		// A single space always follows functionName, and a null functionName appears in the text
		// as null.
		super("(" + functionName + ' ' + bo.m_2.H0((Iterable) args, " ", null, null, null, 62) + ')', 1);
		qo.k_2.f(args, "args");
	}
}
