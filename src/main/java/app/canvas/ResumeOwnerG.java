package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for CommandSession.closeSession; it keeps the resumed value and state between
 * suspensions.
 */
public final class ResumeOwnerG extends ContinuationImpl {

	public final CommandSession machine;
	public CommandSession owner;
	public int state;
	public Object result;

	public ResumeOwnerG(CommandSession commandSession, ContinuationImpl continuation) {
		super(continuation);
		this.machine = commandSession;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Stored before re-entering closeSession so that the method can read the resumed value.
		this.result = obj;
		// sign bit flags this call as a resumption of the suspended method
		this.state |= Integer.MIN_VALUE;
		return this.machine.closeSession(this);
	}
}
