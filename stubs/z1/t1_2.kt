// Compose UI's ViewConfiguration under a short name: the real interface, whose members keep their
// names.
package z1

typealias t1_2 = androidx.compose.ui.platform.ViewConfiguration
