// Lottie's LottieDrawable under a short name with renamed members: g is setComposition,
// o is setRepeatCount and e is playAnimation. Each hands on to the real drawable.
package f7;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public class t_2 extends LottieDrawable {

    /** setComposition */
    public boolean g(LottieComposition composition) {
        return setComposition(composition);
    }

    /** setRepeatCount */
    public void o(int count) {
        setRepeatCount(count);
    }

    /** playAnimation */
    public void e() {
        playAnimation();
    }
}
