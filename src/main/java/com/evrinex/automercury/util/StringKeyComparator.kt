/*
 * Orders values by String natural order, casting both arguments to String.
 */
package com.evrinex.automercury.util

/**
 * Compare property keys
 *
 */
class StringKeyComparator<T> : Comparator<T> {
    /**
     * A non-String argument throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        (o1 as String).compareTo(o2 as String)
}
