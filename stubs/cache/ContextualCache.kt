// Stand-in for Compose foundation's internal LazySaveableStateHolder under a given name: the keys
// composed before, which a DisposableEffect removes while an item is shown and puts back after.
package cache

class ContextualCache {
    @JvmField
    val activeKeys: MutableSet<Any?> = mutableSetOf()
}
