/*
 * Builds a trace-delete command from a trace name and compares instances by that name alone.
 */
package app.cad.command;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class TraceDelete extends AbstractCommand {

	@NonNull
	public final String name;

	public TraceDelete(@NonNull String name) {
		// For name "T1" the command text is "_TRACE _DELETE\nT1\n"; the null check comes after
		// because super must run first.
		super("_TRACE _DELETE\n" + name + '\n', 5);
		Intrinsics.checkNotNullParameter(name, "name");
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TraceDelete)) return false;

		TraceDelete that = (TraceDelete) o;
		// Only the name is compared, since the command text is built from the name and the flags
		// are fixed.
		if (!name.equals(that.name)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@NonNull
	@Override
	public String toString() {
		return "DELETE(name=" + name + ')';
	}
}
