// The transform a mapped flow applies to each value (kotlinx.coroutines' Flow.map block), a suspend
// function under a given name.
package app.drawing

typealias j1_2 = suspend (Any?) -> Any?
