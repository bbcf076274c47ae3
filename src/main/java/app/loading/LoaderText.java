/*
 * Value holder pairing a text resource id with an optional load percentage, with equality, hashing
 * and text form over both fields.
 */
package app.loading;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderText {
	public final Integer loadPercentage;
	public final int loadTextRes;

	public LoaderText(int loadTextRes, Integer loadPercentage) {
		this.loadTextRes = loadTextRes;
		this.loadPercentage = loadPercentage;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof LoaderText) {
				LoaderText loaderText = (LoaderText) other;
				// Two null percentages count as equal.
				if (this.loadTextRes == loaderText.loadTextRes && Intrinsics.areEqual(this.loadPercentage, loaderText.loadPercentage)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// For id 5 and a null percentage the hash is 5 * 31 + 0 = 155.
		int i = this.loadTextRes * 31;
		Integer num = this.loadPercentage;
		return i + (num == null ? 0 : num.hashCode());
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("LoaderText(loadTextRes=");
		sb.append(this.loadTextRes);
		sb.append(", loadPercentage=");
		sb.append(this.loadPercentage);
		sb.append(")");
		return sb.toString();
	}
}
