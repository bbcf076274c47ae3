// Stand-in for the renamed boxed kotlin.Result that the MSAL listeners hand to a continuation: Java
// cannot call Result's own box, so box() hands on to the real Result (a Result.Failure value boxes
// as a failed Result).
package ao

class m_2 private constructor() {
    companion object {
        @JvmStatic
        fun box(value: Any?): Any = Result.success(value)
    }
}
