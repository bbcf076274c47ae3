// Stand-in for Compose foundation-layout's internal RowColumnParentData under a short name: a is the
// child's weight, b whether it fills its share.
package app.dispatch

class k0_2(
    @JvmField var a: Float = 0.0f,
    @JvmField var b: Boolean = true,
)
