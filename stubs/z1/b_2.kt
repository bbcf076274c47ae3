// Compose UI's AbstractComposeView under a short name: the real class, whose members keep their names.
package z1

typealias b_2 = androidx.compose.ui.platform.AbstractComposeView
