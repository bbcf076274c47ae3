package app.cad.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a parenthesized function call form from a function name and its arguments.
 */
public abstract class ParenthesizedForm extends com.launchdarkly.sdk.android.x_2 {

	public ParenthesizedForm(@Nullable final String functionName, @NonNull final List<String> args) {
		// A single space always follows functionName, and a null functionName appears in the text
		// as null.
		super("(" + functionName + ' ' + String.join(" ", args) + ')', 1);
		Intrinsics.checkNotNullParameter(args, "args");
	}
}
