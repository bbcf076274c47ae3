package app.cloud2;

public final class ErrorState extends DialogAction {
	public final SaveTrigger trigger;

	/**
	 * The trigger is stored without a null check.
	 */
	public ErrorState(SaveTrigger trigger) {
		this.trigger = trigger;
	}
}
