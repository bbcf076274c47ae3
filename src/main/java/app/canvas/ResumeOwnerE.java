/*
 * Continuation frame for CommandSession.refreshPrompt. On resume, it stores the incoming value in
 * input, sets the sign bit of state, and calls refreshPrompt again with itself, so that method can
 * continue from the fields held here.
 */
package app.canvas;

import app.checks.Ref;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeOwnerE extends ContinuationImpl {

	public final CommandSession owner;
	public Object savedFirst;
	public Object savedSecond;
	public Object savedThird;
	public Ref savedRef;
	public Object input;
	public int state;

	public ResumeOwnerE(CommandSession commandSession, ContinuationImpl continuation) {
		super(continuation);
		this.owner = commandSession;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.input = obj;
		// sign bit flags this call as a resumption of the suspended method
		this.state |= Integer.MIN_VALUE;
		return this.owner.refreshPrompt(this);
	}
}
