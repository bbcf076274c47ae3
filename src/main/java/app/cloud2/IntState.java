/*
 * Dialog action that carries a single integer value.
 */
package app.cloud2;

public final class IntState extends DialogAction {
	public final int value;

	public IntState(int value) {
		this.value = value;
	}
}
