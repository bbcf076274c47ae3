// Lottie's LottieCompositionFactory under a short name with renamed members: d(rawRes, context)
// is fromRawRes, and the task's b(listener) is addListener. Both hand on to the real library.
package f7;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

public final class k_2 {

    private k_2() {
    }

    /** fromRawRes, with the resource id first. */
    public static Task d(int rawRes, Context context) {
        return new Task(LottieCompositionFactory.fromRawRes(context, rawRes));
    }

    /** The loading task; b adds a listener for the loaded composition. */
    public static final class Task {
        public final LottieTask<LottieComposition> task;

        Task(LottieTask<LottieComposition> task) {
            this.task = task;
        }

        /** addListener */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Task b(LottieListener listener) {
            task.addListener(listener);
            return this;
        }
    }
}
