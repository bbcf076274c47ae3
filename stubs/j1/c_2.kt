// Compose graphics' GraphicsLayer under a short name: the real class, whose members keep their names.
package j1

typealias c_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
