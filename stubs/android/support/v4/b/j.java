// AndroidX Fragment under the short name that the SDK viewer's canvas fragment extends.
package android.support.v4.b;

public class j extends androidx.fragment.app.Fragment {
}
