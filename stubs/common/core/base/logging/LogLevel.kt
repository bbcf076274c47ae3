// Stand-in for the engine runtime's shared logging level: the native engine and its libraries
// can't be had here. Each level carries the Android log priority it stands for.
package common.core.base.logging

enum class LogLevel(val value: Int) {
    Debug(3),
    Info(4),
    Warning(5),
    Error(6),
}
