// Stand-in for compose-ui's suspending pointer-input node under its given name: the scope that
// pointer-input blocks run in, which is the library's own PointerInputScope.
package s1

typealias w_2 = androidx.compose.ui.input.pointer.PointerInputScope
