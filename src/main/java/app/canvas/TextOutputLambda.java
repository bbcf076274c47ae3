/*
 * Handles engine text output and prompt events for a CommandSession. Kind 0 prepends non-empty
 * text to pendingText, queues a pending-text notification, and queues the text itself unless it
 * contains the LISP debug marker. Any other kind drops a prompt event equal to the last one;
 * otherwise it builds NamedSubCommand keyword items for the current command and forwards the
 * prompt. The shared text and prompt fields are read from owner, while every queue lookup goes
 * through ownerRef and is skipped once that referent is gone.
 */
package app.canvas;

import app.cad.command.BaseCommand;
import app.cad.command.NamedSubCommand;
import app.ui.compose.ListLambda;
import app.eventargs.ArgsDispatchLambda;
import app.events.EventQueue;
import com.evrinex.autocad.engine.generated.Name;
import com.evrinex.autocad.engine.generated.PromptAndInputEventArgs;
import com.evrinex.autocad.engine.generated.StubNotifyCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class TextOutputLambda extends Lambda implements Function1 {
    public final int kind;
    public final CommandSession owner;
    public final WeakReference ownerRef;

    public TextOutputLambda(CommandSession commandsession, WeakReference weakreference, int i) {
        super(1);
        this.kind = i;
        this.owner = commandsession;
        this.ownerRef = weakreference;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                boolean z = str.length() > 0;
                CommandSession commandsession = this.owner;
                if (z) {
                    // The newest text goes first: pendingText "a" followed by output "b" becomes
                    // "b\na".
                    commandsession.pendingText = str + "\n" + commandsession.pendingText;
                }
                CommandSession commandsession3 = (CommandSession) this.ownerRef.get();
                if (commandsession3 != null) {
                    EventQueue eventQueue = commandsession3.pendingEvents;
                    if (eventQueue != null) {
                        // This notification is queued even for empty text, which leaves
                        // pendingText unchanged.
                        eventQueue.dispatch(new PendingTextLambda(commandsession, 0));
                    }
                }
                // Debug output of LISP routines is not forwarded
                if (!StringsKt.contains(str, "___LISP_debug:", false)) {
                    CommandSession commandsession4 = (CommandSession) this.ownerRef.get();
                    if (commandsession4 != null) {
                        EventQueue eventQueue2 = commandsession4.pendingEvents;
                        if (eventQueue2 != null) {
                            // The raw text is wrapped with the value 20; a case-sensitive marker
                            // match anywhere in the text suppresses this step.
                            eventQueue2.dispatch(new StubNotifyCallback(str, 20));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                PromptAndInputEventArgs promptAndInputEventArgs = (PromptAndInputEventArgs) obj;
                Intrinsics.checkNotNullParameter(promptAndInputEventArgs, "args");
                // Equality uses equals, so a repeated prompt event is dropped entirely, with no
                // keyword list and no forwarding.
                if (!Intrinsics.areEqual(owner.promptArgs, promptAndInputEventArgs)) {
                    // Stored before any dispatch, so the same event arriving again during dispatch
                    // is treated as a repeat.
                    owner.promptArgs = promptAndInputEventArgs;
                    CommandSession commandsession5 = (CommandSession) this.ownerRef.get();
                    if (commandsession5 != null) {
                        BaseCommand baseCommand = commandsession5.state;
                        // With no current command the keyword list is skipped, but the prompt is
                        // still forwarded below.
                        if (baseCommand != null) {
                            Iterable<Name> iterable = (Iterable) promptAndInputEventArgs.getKeywordsList();
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (Name name : iterable) {
                                // A keyword is marked default when its local name equals the
                                // default prompt, so with "Yes" and "No" and default "Yes" only
                                // the first is marked.
                                arrayList.add(new NamedSubCommand(name.getLocal(), name.getGlobal(), Intrinsics.areEqual(name.getLocal(), promptAndInputEventArgs.getDefaultPrompt()), baseCommand));
                            }
                            CommandSession commandsession6 = (CommandSession) this.ownerRef.get();
                            if (commandsession6 != null) {
                                EventQueue eventQueue3 = commandsession6.pendingEvents;
                                if (eventQueue3 != null) {
                                    eventQueue3.dispatch(new ListLambda(3, arrayList));
                                }
                            }
                        }
                    }
                    // Only the prompts text is checked for the marker; the keyword list above has
                    // already been queued either way.
                    if (!StringsKt.contains(promptAndInputEventArgs.getPrompts(), "___LISP_debug:", false)) {
                        CommandSession commandsession7 = (CommandSession) this.ownerRef.get();
                        if (commandsession7 != null) {
                            EventQueue eventQueue4 = commandsession7.pendingEvents;
                            if (eventQueue4 != null) {
                                eventQueue4.dispatch(new ArgsDispatchLambda(14, promptAndInputEventArgs));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
