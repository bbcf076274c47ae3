package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A feedback listener over a function: each answer is handed to the function it was built with.
 */
public final class FeedbackHandler implements FeedbackListener {
    public final Function1<Integer, Unit> onAnswer;

    public FeedbackHandler(Function1<Integer, Unit> onAnswer) {
        this.onAnswer = onAnswer;
    }

    @Override
    public void onFeedback(int kind) {
        onAnswer.invoke(kind);
    }
}
