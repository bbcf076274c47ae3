package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for CommandSession.resetSession; it keeps the resumed value and state between
 * suspensions.
 */
public final class ResumeOwnerF extends ContinuationImpl {

	public final CommandSession machine;
	public CommandSession owner;
	public int state;
	public Object result;

	public ResumeOwnerF(CommandSession commandSession, ContinuationImpl continuation) {
		super(continuation);
		this.machine = commandSession;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Stored before re-entering resetSession so that the method can read the resumed value.
		this.result = obj;
		// sign bit flags this call as a resumption of the suspended method
		this.state |= Integer.MIN_VALUE;
		return this.machine.resetSession(this);
	}
}
