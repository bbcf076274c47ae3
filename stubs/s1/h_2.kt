// Compose UI's PointerEventPass under a short name: the real enum, whose constants keep their names.
package s1

typealias h_2 = androidx.compose.ui.input.pointer.PointerEventPass
