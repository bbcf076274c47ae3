// Renamed androidx.compose.ui.Alignment: a real alignment under the given name.
package ui

class Alignment(@JvmField val alignment: androidx.compose.ui.Alignment) : androidx.compose.ui.Alignment by alignment
