package app.feedback;

/**
 * Hears the answer the user gives to a feedback prompt: the kind of feedback picked.
 */
public interface FeedbackListener {
    void onFeedback(int kind);
}
