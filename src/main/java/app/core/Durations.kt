package app.core

import java.util.concurrent.TimeUnit

/** Time since [startMillis] (a System.currentTimeMillis() value), truncated to whole [unit]s. */
fun elapsedSince(startMillis: Long, unit: TimeUnit): Long =
    unit.convert(System.currentTimeMillis() - startMillis, TimeUnit.MILLISECONDS)
