// Stand-in for the renamed boxed kotlin.Result made by the MSAL sign-in listeners (sign-in stand-in):
// Java cannot build the real box, so this holder carries the value or the Result.Failure it was given.
package ao;

public final class m_2 {
    public final Object value;

    public m_2(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Result(" + value + ")";
    }
}
