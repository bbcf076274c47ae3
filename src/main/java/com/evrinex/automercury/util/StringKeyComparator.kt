package com.evrinex.automercury.util

import c.i.a.e.v.d

/**
 * Compare property keys
 *
 */
class StringKeyComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to String, so any other key type throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        d.o0(o1 as String, o2 as String)
}
